/*
 * Shows a vertical list built from ten SubjectData entries, each a URL and a label, through a
 * native ad adapter once the Mobile Ads SDK is ready. onCreate checks connectivity, builds the
 * entries and an ItemsAdapter, then starts the SDK. Only the SDK's completion callback reaches
 * adsload, which wraps that adapter in an AdmobNativeAdAdapter and attaches it to the
 * RecyclerView. The two fields carry the view and adapter from onCreate into that later call.
 */
package com.veltetro.book.grade7.english.chapter;

import android.content.Context;
import android.content.DialogInterface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.util.Log;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.AdapterStatus;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.veltetro.book.grade7.english.R;
import com.veltetro.book.grade7.english.ad_recyvlerview.AdmobNativeAdAdapter;

import java.util.ArrayList;
import java.util.Map;

public class Chapter46 extends AppCompatActivity {
    private RecyclerView mRecyclerView;
    /**
     * Kept in a field because adsload runs later, from the SDK callback, and needs this adapter to
     * wrap.
     */
    private ItemsAdapter itemsAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout has to be set before findViewById below, which looks up recycler_view inside
        // it.
        setContentView(R.layout.chapter_main);

        // show() returns at once, so when offline the list and SDK setup below still run; only the
        // dialog's button ends the activity.
        if (!isConnected(Chapter46.this)) buildDialog(Chapter46.this).show();
        else {
            setContentView(R.layout.chapter_main);
        }


        // Entries go in display order: four with their own URL and label, then six copies of one
        // URL with the label "blank", ten in all.
        ArrayList<SubjectData> data = new ArrayList<>();
        data.add(new SubjectData("https://1.bp.blogspot.com/-Sk_hJlwQio4/XftwMqCZKkI/AAAAAAAAHLo/RdhzIfOd0bEB0iq-Y5Wu7hPF9hbzZWsJwCLcBGAsYHQ/s3200/New%2BDoc%2B2019-12-17%2B20.09.22_207.jpg","207Bba"));
        data.add(new SubjectData("https://1.bp.blogspot.com/-UYjKhcNC-wg/XftwMhtDi6I/AAAAAAAAHLs/OLiDDysUpNAyYUPfMNIaKotzmw0PIm7AwCLcBGAsYHQ/s3200/New%2BDoc%2B2019-12-17%2B20.09.22_208.jpg","208Bba"));
        data.add(new SubjectData("https://1.bp.blogspot.com/--MnZKpbC2Wk/XftwNpud6dI/AAAAAAAAHLw/QhgUKXwHHVo9HTClyN7qs6mqLSf34nKJgCLcBGAsYHQ/s3200/New%2BDoc%2B2019-12-17%2B20.09.22_209.jpg","209Bba"));
        data.add(new SubjectData("https://1.bp.blogspot.com/-Ch4tKNbDH0o/XftwOj3nnjI/AAAAAAAAHL4/7mVkD4nkT6oAPoh4ckdAdvpNQSq4DXPLwCLcBGAsYHQ/s3200/New%2BDoc%2B2019-12-17%2B20.09.22_210.jpg","210Bba"));

        data.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png","blank"));
        data.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png","blank"));
        data.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png","blank"));
        data.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png","blank"));
        data.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png","blank"));
        data.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png","blank"));


        // Init RecyclerView.

        mRecyclerView = findViewById(R.id.recycler_view);
        // The adapter is created but not attached here, so the RecyclerView has no adapter until
        // adsload sets the wrapper.
        itemsAdapter = new ItemsAdapter(this, data);

        // Initialize the Google Mobile Ads SDK and log each adapter's status.
        MobileAds.initialize(
                this,
                new OnInitializationCompleteListener() {
                    @Override
                    public void onInitializationComplete(InitializationStatus initializationStatus) {
                        Map<String, AdapterStatus> statusMap = initializationStatus.getAdapterStatusMap();
                        for (String adapterClass : statusMap.keySet()) {
                            AdapterStatus status = statusMap.get(adapterClass);
                            // One debug line per entry in the status map; getLatency returns an
                            // int, which matches %d.
                            Log.d(
                                    "MyApp",
                                    String.format(
                                            "Adapter english: %s, Description: %s, Latency: %d",
                                            adapterClass,
                                            status.getDescription(),
                                            status.getLatency()));
                        }

                        // Start loading ads.
                        adsload();
                    }
                });
    }
    /**
     * Must run after onCreate has set both fields: with mRecyclerView still null, setAdapter would
     * throw a NullPointerException.
     */
    private void adsload() {


        // Initialize the Google Mobile Ads SDK.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            // This listener is empty, so nothing waits on this second initialize call and the
            // wrapper is built right after it returns.
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {}
        });

        // Prepare the native ad adapter.

       AdmobNativeAdAdapter admobNativeAdAdapter =
                AdmobNativeAdAdapter.Builder.with(getString(R.string.Native_Advanced_ID),
                       itemsAdapter,
                        "medium").adItemInterval(2).build();
        // The wrapper, not itemsAdapter, becomes the list's adapter, so the entries reach the
        // screen only through it.
        mRecyclerView.setAdapter(admobNativeAdAdapter);
        // Set a LinearLayoutManager with default vertical orientation.
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
    }

    //Code for Check Internet

    public boolean isConnected(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager)
                context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = connectivityManager.getActiveNetworkInfo();
        // With no active network this returns false without checking the per-type networks.
        if (activeNetwork != null && activeNetwork.isConnectedOrConnecting()) {
            NetworkInfo wifi = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
            NetworkInfo mobile = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);

            // True only when the Wi-Fi or mobile network is connected or connecting;
            // getNetworkInfo gives null for a type the device lacks, hence the null checks.
            if ((mobile != null && mobile.isConnectedOrConnecting()) || (wifi != null && wifi.isConnectedOrConnecting()))
                return true;
            else
                return false;
        } else
            return false;
    }

    /**
     * Returns the builder without showing it, so the caller has to call show().
     */
    public AlertDialog.Builder buildDialog(Context c) {

        AlertDialog.Builder builder = new AlertDialog.Builder(c);
        builder.setTitle("សូមមេត្តាជួយបើក អ៊ីនធឺណិត");
        builder.setMessage(getString(R.string.text));
        builder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

                // finish() closes this activity, not the Context passed in as c.
                finish();
            }
        });


        return builder;
    }
}

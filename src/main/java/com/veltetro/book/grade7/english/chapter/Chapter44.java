/*
 * Shows a chapter as a scrolling list built from fixed SubjectData entries, each an image URL and
 * a label. onCreate checks the network, showing the buildDialog dialog when offline, then fills an
 * ItemsAdapter with the entries. Once the Mobile Ads SDK reports that initialisation has finished,
 * adsload places that adapter inside an AdmobNativeAdAdapter and attaches the result, with a
 * vertical LinearLayoutManager, to the RecyclerView. Both fields are set in onCreate before
 * initialisation begins and are read only in adsload.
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

public class Chapter44 extends AppCompatActivity {

    /**
     * Found in onCreate, but it gets an adapter and layout manager only inside adsload.
     */
    private RecyclerView mRecyclerView;
    /**
     * Holds the chapter entries and is only ever displayed wrapped by the ad adapter.
     */
    private ItemsAdapter itemsAdapter;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.chapter_main);
        // When offline the dialog appears, yet the rest of onCreate keeps running. The activity
        // ends only when Ok is tapped.
        if (!isConnected(this)) buildDialog(this).show();
        else {
            setContentView(R.layout.chapter_main);
        }
        // Twelve entries in display order: six labelled 201Bba to 206Bba, then six identical blank
        // entries sharing one image URL.
        ArrayList<SubjectData> data = new ArrayList<>();
        data.add(new SubjectData("https://1.bp.blogspot.com/-OWb36nqJhbw/XftwG5iTD-I/AAAAAAAAHLQ/Pf6KTre_JNwyhaVMZwED4k7lAvzDtZwpgCLcBGAsYHQ/s3200/New%2BDoc%2B2019-12-17%2B20.09.22_201.jpg", "201Bba"));
        data.add(new SubjectData("https://1.bp.blogspot.com/-zRMPdeu5Gd4/XftwHZLALMI/AAAAAAAAHLU/_VadFOEFLzQtUPgRAQpj9fTxXipDTvdaQCLcBGAsYHQ/s3200/New%2BDoc%2B2019-12-17%2B20.09.22_202.jpg", "202Bba"));
        data.add(new SubjectData("https://1.bp.blogspot.com/-4TChJ82K9T0/XftwJXL-s0I/AAAAAAAAHLc/Qfcp0VSIOTknoi-W14GKKn_XXMowUt5JgCLcBGAsYHQ/s3200/New%2BDoc%2B2019-12-17%2B20.09.22_203.jpg", "203Bba"));
        data.add(new SubjectData("https://1.bp.blogspot.com/-wLIRtYgKBaI/XftwJHIbLyI/AAAAAAAAHLY/t3qUTr5Ic7wZEhbU5s_aBviQOvfCeuX2ACLcBGAsYHQ/s3200/New%2BDoc%2B2019-12-17%2B20.09.22_204.jpg", "204Bba"));
        data.add(new SubjectData("https://1.bp.blogspot.com/-3PJ8xL2wlTQ/XftwJtB6nyI/AAAAAAAAHLg/NL4fnrGC0_k3H2HnWiCDUUO3tHo1Gt9vwCLcBGAsYHQ/s3200/New%2BDoc%2B2019-12-17%2B20.09.22_205.jpg", "205Bba"));
        data.add(new SubjectData("https://1.bp.blogspot.com/-qOfCgcx2fVc/XftwL_lerTI/AAAAAAAAHLk/ZfTj7U8DvBEx24SbudMpHXQHxjHaezmPgCLcBGAsYHQ/s3200/New%2BDoc%2B2019-12-17%2B20.09.22_206.jpg", "206Bba"));
        data.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png", "blank"));
        data.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png", "blank"));
        data.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png", "blank"));
        data.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png", "blank"));
        data.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png", "blank"));
        data.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png", "blank"));
// Find the RecyclerView.
        mRecyclerView = findViewById(R.id.recycler_view);
// Create the adapter and pass it your local set of items.
        itemsAdapter = new ItemsAdapter(this, data);
        // The RecyclerView has no adapter until this callback fires, so nothing is listed before
        // SDK initialisation completes.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
                Map<String, AdapterStatus> statusMap = initializationStatus.getAdapterStatusMap();
                // Writes one debug line per adapter reported by the SDK; with an empty map nothing
                // is logged, but adsload still follows.
                for (String adapterClass : statusMap.keySet()) {
                    AdapterStatus status = statusMap.get(adapterClass);
                    Log.d("MyApp", String.format(
                            "Adapter english: %s, Description: %s, Latency: %d",
                            adapterClass, status.getDescription(), status.getLatency()));
                }
                // Relies on mRecyclerView and itemsAdapter already being set, which holds because
                // both are assigned before initialize is called.
                adsload();
            }
        });
    }

    /**
     * Builds the ad-wrapping adapter around itemsAdapter and attaches it, along with a vertical
     * LinearLayoutManager, to the RecyclerView.
     */
    private void adsload() {
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });
        // The ad unit ID is read from string resources, and "medium" and the interval 2 are passed
        // to the builder unchanged.
        AdmobNativeAdAdapter mAdapter = AdmobNativeAdAdapter.Builder.with(getString(R.string.Native_Advanced_ID), itemsAdapter, "medium")
                .adItemInterval(2)
                .build();
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
    }
    /**
     * Returns true only if an active network is connected or connecting and either the mobile or
     * the Wi-Fi network is too. For example, a null active network returns false at once, without
     * checking Wi-Fi or mobile.
     */
    public boolean isConnected(Context context) {
        ConnectivityManager connMgr = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = connMgr.getActiveNetworkInfo();
        if (activeNetwork != null) {
            // connected to the internet
            if (activeNetwork.isConnectedOrConnecting()) {
                NetworkInfo wifi = connMgr.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
                NetworkInfo mobile = connMgr.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
                // && binds tighter than ||, giving (mobile up) or (wifi up), with each side
                // null-checked before use.
                if (mobile != null && mobile.isConnectedOrConnecting()|| (wifi != null && wifi.isConnectedOrConnecting()))
                    return true;
                else return false;
            } else
                return false;
        } else
            return false;
    }
    /**
     * Only builds the dialog; onCreate shows it. The title text is fixed, and the message comes
     * from R.string.text.
     */
    public AlertDialog.Builder buildDialog(Context c) {
        AlertDialog.Builder builder = new AlertDialog.Builder(c);
        builder.setTitle("\u179f\u17bc\u1798\u1798\u17c1\u178f\u17d2\u178f\u17b6\u1787\u17bd\u1799\u1794\u17be\u1780 \u17a2\u17ca\u17b8\u1793\u1792\u17ba\u178e\u17b7\u178f");
        builder.setMessage(getString(R.string.text));
        builder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Closes this activity, which returns the user to whatever screen started it.
                finish();
            }
        });
        return builder;
    }
}

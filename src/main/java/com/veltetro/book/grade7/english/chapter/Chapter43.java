/*
 * Shows a chapter as a scrolling list built from fixed SubjectData entries, each an image URL and
 * a label. onCreate checks the network and, when offline, shows the dialog from buildDialog. It
 * then builds the entry list and wraps it in an ItemsAdapter. When the Mobile Ads SDK reports that
 * initialisation is done, adsload wraps that adapter in an AdmobNativeAdAdapter and attaches it to
 * the RecyclerView. Both fields are written in onCreate before initialisation starts and are read
 * only in adsload.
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

public class Chapter43 extends AppCompatActivity  {

    /**
     * Looked up in onCreate; it receives its adapter and layout manager only later, in adsload.
     */
    private RecyclerView mRecyclerView;
    /**
     * Holds the chapter entries; it is never attached directly, only as the content wrapped by the
     * ad adapter in adsload.
     */
    private ItemsAdapter itemsAdapter;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.chapter_main);
        // onCreate does not return after showing the dialog, so the list and ad setup below still
        // run while offline. The activity closes only when the user taps Ok.
        if (!isConnected(this)) buildDialog(this).show();
        else {
            setContentView(R.layout.chapter_main);
        }
        // Twelve entries in display order: six labelled 195Bba to 200Bba, then six identical
        // entries labelled blank that share one image URL.
        ArrayList<SubjectData> data = new ArrayList<>();

        data.add(new SubjectData("https://1.bp.blogspot.com/-bVSV8hoNZxA/XftwDHTSrtI/AAAAAAAAHKs/KhFlqyJfFyYy-Lw72mlmTKfd9UG0fMM0gCLcBGAsYHQ/s3200/New%2BDoc%2B2019-12-17%2B20.09.22_195.jpg", "195Bba"));
        data.add(new SubjectData("https://1.bp.blogspot.com/-Z5lYliK6NQk/XftwDYkfNGI/AAAAAAAAHKw/vOtljwq9JvAW1kOAGXK4CJV48rXDapSagCLcBGAsYHQ/s3200/New%2BDoc%2B2019-12-17%2B20.09.22_196.jpg", "196Bba"));
        data.add(new SubjectData("https://1.bp.blogspot.com/-eBhwHMhfUYY/XftwDhtz3hI/AAAAAAAAHK0/ddGvJSuDL_gwZiywgI2QZq_EWBJiv7spQCLcBGAsYHQ/s3200/New%2BDoc%2B2019-12-17%2B20.09.22_197.jpg", "197Bba"));
        data.add(new SubjectData("https://1.bp.blogspot.com/-pDl2vo5MG1c/XftwEW2c-TI/AAAAAAAAHK8/DA3RSvbkZRsmHFqZUHTuakzVXqytd5fTQCLcBGAsYHQ/s3200/New%2BDoc%2B2019-12-17%2B20.09.22_198.jpg", "198Bba"));
        data.add(new SubjectData("https://1.bp.blogspot.com/--fuXXdepJTs/XftwFPSWhHI/AAAAAAAAHLE/wVMDYpljw082VkD749hjNwi9Fc4Buu85ACLcBGAsYHQ/s3200/New%2BDoc%2B2019-12-17%2B20.09.22_199.jpg", "199Bba"));
        // The second statement on this line adds the first of the six blank entries.
        data.add(new SubjectData("https://1.bp.blogspot.com/-IrYGNMeItVk/XftwGp4o2LI/AAAAAAAAHLM/GOKgADCvqXoCZst5-XuGPtJNmALsBB8nQCLcBGAsYHQ/s3200/New%2BDoc%2B2019-12-17%2B20.09.22_200.jpg", "200Bba")); data.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png", "blank"));
        data.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png", "blank"));
        data.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png", "blank"));
        data.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png", "blank"));
        data.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png", "blank"));
        data.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png", "blank"));
// Find the RecyclerView.
        mRecyclerView = findViewById(R.id.recycler_view);
// Create the adapter and pass it your local set of items.
        itemsAdapter = new ItemsAdapter(this, data);

        // Nothing is attached to the RecyclerView here. The adapter is set only from this
        // callback, so the list stays empty until the SDK finishes initialising.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
                Map<String, AdapterStatus> statusMap = initializationStatus.getAdapterStatusMap();
                // Writes one debug line per adapter in the status map; an empty map logs nothing,
                // but adsload is still called.
                for (String adapterClass : statusMap.keySet()) {
                    AdapterStatus status = statusMap.get(adapterClass);
                    Log.d("MyApp", String.format(
                            "Adapter english: %s, Description: %s, Latency: %d",
                            adapterClass, status.getDescription(), status.getLatency()));
                }
                // Runs after both fields have been assigned, because they are set before
                // initialize is called above.
                adsload();
            }
        });
    }

    private void adsload() {
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });
        // Wraps itemsAdapter so its rows are shown through the ad adapter. The ad unit ID comes
        // from string resources, and "medium" and the interval 2 are passed to the builder as they
        // stand.
        AdmobNativeAdAdapter mAdapter = AdmobNativeAdAdapter.Builder.with(getString(R.string.Native_Advanced_ID), itemsAdapter, "medium")
                .adItemInterval(2)
                .build();
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
    }

    /**
     * True only when an active network exists and is connected or connecting, and the mobile or
     * Wi-Fi network is also connected or connecting. For example, with an active connected network
     * but Wi-Fi and mobile both down, it returns false.
     */
    public boolean isConnected(Context context) {
        ConnectivityManager connMgr = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = connMgr.getActiveNetworkInfo();
        if (activeNetwork != null) {
            // connected to the internet
            if (activeNetwork.isConnectedOrConnecting()) {
                NetworkInfo wifi = connMgr.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
                NetworkInfo mobile = connMgr.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
                // Since && binds tighter than ||, this reads as (mobile up) or (wifi up), and each
                // null check guards its own side.
                if (mobile != null && mobile.isConnectedOrConnecting() || (wifi != null && wifi.isConnectedOrConnecting()))
                    return true;
                else return false;
            } else
                return false;
        } else
            return false;
    }

    /**
     * Returns the builder without showing it; the caller calls show().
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

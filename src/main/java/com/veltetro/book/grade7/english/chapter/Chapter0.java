/*
 * Shows one chapter as a scrolling list of images, with native ads mixed in, inside an Android
 * activity. onCreate sets the layout and shows a no-connection dialog when isConnected fails. It
 * then builds a fixed list of SubjectData entries from image URLs and labels and wraps it in an
 * ItemsAdapter. The RecyclerView gets an adapter only in adsload, which runs from the Mobile Ads
 * initialization callback, so the list stays empty until the SDK reports completion.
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

public class Chapter0 extends AppCompatActivity {
    /**
     * Both fields are assigned in onCreate before the ads SDK starts, and are read later in
     * adsload from the initialization callback.
     */
    private RecyclerView mRecyclerView;
    private ItemsAdapter itemsAdapter;

    @Override
    protected void onCreate( Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.chapter_main);
        // The layout is already set before the check, so the dialog shows over the chapter screen;
        // when online, the same layout is set a second time.
        if (!isConnected(this)) buildDialog(this).show();
        else {
            setContentView(R.layout.chapter_main);
        }

        // Seven entries: one page image labelled "4Bba", then six entries that all share one blank
        // image and the label "blank".
        ArrayList<SubjectData> data= new ArrayList<SubjectData>();
        data.add(new SubjectData("https://1.bp.blogspot.com/-sGbgGavHuhg/Xftw0zhQVEI/AAAAAAAAHPU/a60Z-G_HhT8fuIV0j50BdNRfcz33UFXFgCLcBGAsYHQ/s3200/New%2BDoc%2B2019-12-17%2B20.09.22_4.jpg"
                ,"4Bba"));
        data.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png"
                ,"blank"));
        data.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png"
                ,"blank"));
        data.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png"
                ,"blank"));
        data.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png"
                ,"blank"));

        data.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png"
                , "blank"));

        data.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png"
                , "blank"));

        // Looked up after the last setContentView, so it refers to the view in the layout now
        // shown.
        mRecyclerView =  findViewById(R.id.recycler_view);

        // Created here but not attached; adsload attaches it inside the ad adapter.
        itemsAdapter = new ItemsAdapter(this, data);

        // Initialize the Mobile Ads SDK.

        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
                Map<String, AdapterStatus> statusMap = initializationStatus.getAdapterStatusMap();
                for (String adapterClass : statusMap.keySet()) {
                    AdapterStatus status = statusMap.get(adapterClass);
                    Log.d("MyApp", String.format( "Adapter english: %s, Description: %s, Latency: %d", adapterClass, status.getDescription(), status.getLatency()));
                }
                // Called only once initialization completes, so if the callback never fires the
                // RecyclerView never gets an adapter.
                adsload();
            }
        });
    }
    private void adsload(){
        // Its callback is empty, and the builder lines below run at once without waiting for it.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });
        AdmobNativeAdAdapter.Builder adapterBuilder =
                AdmobNativeAdAdapter.Builder.with(getString(R.string.Native_Advanced_ID), itemsAdapter, "medium");
        // An adItemInterval of 2 is set on the builder, which wraps itemsAdapter with the native
        // ad unit id from R.string.Native_Advanced_ID and the "medium" setting.
        AdmobNativeAdAdapter admobNativeAdAdapter = adapterBuilder.adItemInterval(2).build();
        mRecyclerView.setAdapter(admobNativeAdAdapter);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
    }

    /**
     * Returns true only when an active network is connected or connecting and the Wi-Fi or mobile
     * network is as well. Example: with only an Ethernet link active, net passes, but wifi and
     * mobile are null or idle, so the result is false.
     */
    public boolean isConnected(Context context) {
        //check connection 
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo net = connectivityManager.getActiveNetworkInfo();
        if (net != null && net.isConnectedOrConnecting()) {
            // getNetworkInfo can return null for a network type the device lacks, which is why
            // both results are null-checked.
            NetworkInfo wifi = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
            NetworkInfo mobile = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
            return (mobile != null && mobile.isConnectedOrConnecting()) || (wifi != null && wifi.isConnectedOrConnecting());
        } else {
            return false;
        }
    }
    //show mssege no internet connection 
    public AlertDialog.Builder buildDialog(Context c) {
        // The builder is returned unshown and the caller calls show. The title is written as
        // Unicode escapes, and the message comes from R.string.text.
        AlertDialog.Builder builder = new AlertDialog.Builder(c);
        builder.setTitle("\u179f\u17bc\u1798\u1798\u17c1\u178f\u17d2\u178f\u17b6\u1787\u17bd\u1799\u1794\u17be\u1780 \u17a2\u17ca\u17b8\u1793\u1792\u17ba\u178e\u17b7\u178f");
        builder.setMessage(getString(R.string.text));
        builder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Tapping Ok closes the activity; by then onCreate has already built the list and
                // started the ads SDK.
                finish();
            }
        });
        return builder;
    }

}

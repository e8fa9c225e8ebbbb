/*
 * Shows a chapter as a vertical list of page images with native ads placed in it. onCreate checks
 * connectivity with isConnected and, when offline, shows the dialog from buildDialog, whose Ok
 * button closes the activity; the page list is built either way. When the Mobile Ads SDK reports
 * that initialization is complete, the callback logs each ad adapter's status and calls adsload,
 * which wraps the list adapter in AdmobNativeAdAdapter and attaches it. Both fields are set in
 * onCreate and read in adsload, so they must be assigned before that callback runs.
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

public class Chapter27 extends AppCompatActivity {


    /**
     * The plain list adapter over the chapter items; adsload wraps it rather than setting it on
     * the view directly.
     */
    private ItemsAdapter itemsAdapter;
    /**
     * The list view from chapter_main, which has no adapter or layout manager until adsload runs.
     */
    private RecyclerView mRecyclerView;

    /**
     * Sets the layout, builds the 12-entry item list and its adapter, then starts SDK
     * initialization, whose completion callback finishes the setup.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.chapter_main);

        // The dialog does not block, so execution goes on and the list is still built; only
        // pressing Ok ends the activity.
        if (!isConnected(Chapter27.this)) buildDialog(Chapter27.this).show();
        else {
            setContentView(R.layout.chapter_main);

        }

        // Each entry pairs an image address with a label, and the order of the add calls is the
        // display order.
        ArrayList<SubjectData> itemList = new ArrayList<>();

        itemList.add(new SubjectData("https://1.bp.blogspot.com/-C2Is4Hf2ZFI/XftvNdlvyJI/AAAAAAAAHFc/GTeJGxkwHIcNDCQ-v6DIP_zQ4Syj-PhXwCLcBGAsYHQ/s3200/New%2BDoc%2B2019-12-17%2B20.09.22_123.jpg","123Bba"));
        itemList.add(new SubjectData("https://1.bp.blogspot.com/-OlTnxnivNvs/XftvNuw91XI/AAAAAAAAHFg/M1KzFg9xDGccDyJx8pnt3RGjkHGwtFWTwCLcBGAsYHQ/s3200/New%2BDoc%2B2019-12-17%2B20.09.22_124.jpg","124Bba"));
        itemList.add(new SubjectData("https://1.bp.blogspot.com/-WbgeiP-Jj5k/XftvOMYmmyI/AAAAAAAAHFk/erXXSXpo_rQ4rGppEbLJVQYUxA6sm_gwwCLcBGAsYHQ/s3200/New%2BDoc%2B2019-12-17%2B20.09.22_125.jpg","125Bba"));
        itemList.add(new SubjectData("https://1.bp.blogspot.com/-qdPIUlbZJac/XftvPKTYh_I/AAAAAAAAHFo/ijlbmbnHDwASHBcedEzZVr7Ka9CuHCtUwCLcBGAsYHQ/s3200/New%2BDoc%2B2019-12-17%2B20.09.22_126.jpg","126Bba"));
        itemList.add(new SubjectData("https://1.bp.blogspot.com/-vxf67ElDiJg/XftvPxWkhUI/AAAAAAAAHFw/4mB0MPGDp5EfWn-WcTxdKW1NkePSCA9mgCLcBGAsYHQ/s3200/New%2BDoc%2B2019-12-17%2B20.09.22_127.jpg","127Bba"));
        itemList.add(new SubjectData("https://1.bp.blogspot.com/-1wX4dTV-Xlc/XftvPnQv6uI/AAAAAAAAHFs/jYyAiOovAm8p8n7d2W1GKMUZXo0v6JV5ACLcBGAsYHQ/s3200/New%2BDoc%2B2019-12-17%2B20.09.22_128.jpg","128Bba"));
        // Six identical entries labelled "blank" follow the six page images, for 12 entries in
        // total.
        itemList.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png","blank"));

        itemList.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png","blank"));
        itemList.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png","blank"));
        itemList.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png","blank"));
        itemList.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png","blank"));
        itemList.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png","blank"));



        // This lookup needs the layout that setContentView has already inflated.
        mRecyclerView = findViewById(R.id.recycler_view);
        itemsAdapter = new ItemsAdapter(this, itemList);
        // adsload is called only from this callback, so the list shows nothing until the SDK
        // reports completion.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
                // The map holds one entry per ad adapter, keyed by the adapter class name.
                Map<String, AdapterStatus> statusMap = initializationStatus.getAdapterStatusMap();
                for (String adapterClass : statusMap.keySet()) {
                    AdapterStatus status = statusMap.get(adapterClass);
                    Log.d("MyApp", String.format(
                            "Adapter english: %s, Description: %s, Latency: %d", adapterClass, status.getDescription(),
                            status.getLatency()));
                }

                // By this point mRecyclerView and itemsAdapter have been assigned above, and
                // adsload depends on both.
                adsload();

            }
        });



    }

    /**
     * Builds the ad-wrapping adapter from the native ad unit string resource, itemsAdapter, the
     * "medium" style and an interval of 2, then installs it with a vertical LinearLayoutManager.
     */
    private void adsload() {
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });



        AdmobNativeAdAdapter admobNativeAdAdapter = AdmobNativeAdAdapter.Builder.with(getString(R.string.Native_Advanced_ID), itemsAdapter, "medium")

                .adItemInterval(2)

                .build();

        mRecyclerView.setAdapter(admobNativeAdAdapter);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
    }


    /**
     * Returns true only when an active network exists and is connected or connecting, and the
     * Wi-Fi or mobile network is also connected or connecting; with no active network, or one of
     * another type, it returns false.
     */
    public boolean isConnected(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = connectivityManager.getActiveNetworkInfo();

        if (activeNetwork != null && activeNetwork.isConnectedOrConnecting()) {

            NetworkInfo wifi = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
            NetworkInfo mobileNetwork = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);

            return mobileNetwork != null && mobileNetwork.isConnectedOrConnecting() || wifi != null && wifi.isConnectedOrConnecting();
        } else return false;
    }

    /**
     * Returns the builder without showing it, so the caller decides when to show it; the message
     * comes from the text string resource.
     */
    public AlertDialog.Builder buildDialog(Context c) {

        AlertDialog.Builder builder = new AlertDialog.Builder(c);

        builder.setTitle("សូមមេត្តាជួយបើក អ៊ីនធឺណិត");
        builder.setMessage(getString(R.string.text));

        builder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Closes this activity whenever Ok is pressed.
                finish();
            }
        });


        return builder;
    }


}

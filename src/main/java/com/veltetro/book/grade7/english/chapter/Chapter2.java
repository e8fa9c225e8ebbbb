/*
 * Lists one chapter's page images with captions in a RecyclerView, with native ads interleaved.
 * onCreate tests the network, fills an ItemsAdapter from a fixed list and starts Mobile Ads
 * initialization. The completion callback then calls adsload, which wraps that adapter for ads and
 * attaches it. Because adsload reads both fields, they are assigned before initialization begins.
 * Without a usable connection a dialog is shown whose button ends the activity, though the list
 * setup continues.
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

public class Chapter2 extends AppCompatActivity {
    /**
     * Holds the page adapter created in onCreate. adsload reads it when wrapping, so it must exist
     * before the callback runs.
     */
    private ItemsAdapter itemsAdapter;
    /**
     * Has neither adapter nor layout manager until adsload, so the screen shows no rows before ad
     * initialization ends.
     */
    private RecyclerView mRecyclerView;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.chapter_main);
        // Takes the dialog branch when no network is active or when the active one is neither
        // Wi-Fi nor mobile. onCreate does not return here, so setup goes on.
        if (!isConnected(this)) {
            buildDialog(this).show();
        } else {
            setContentView(R.layout.chapter_main);
        }

        // Pages 9 to 14 come first, each with a distinct image address and a caption of its number
        // followed by Bba.
        ArrayList<SubjectData> data = new ArrayList<>();
        data.add(new SubjectData("https://1.bp.blogspot.com/-RpUSUc8yA4U/Xftxeu9jXzI/AAAAAAAAHTQ/us9tIIDBQY4cvw4uNPNVKPQzioYaVW77gCLcBGAsYHQ/s3200/New%2BDoc%2B2019-12-17%2B20.09.22_9.jpg", "9Bba"));
        data.add(new SubjectData("https://1.bp.blogspot.com/-_yfbxPojJLg/Xftu8DqOcXI/AAAAAAAAHDw/8FvXExnkBaMLtqi16vudg6WLi16Qrpj4gCLcBGAsYHQ/s3200/New%2BDoc%2B2019-12-17%2B20.09.22_10.jpg", "10Bba"));
        data.add(new SubjectData("https://1.bp.blogspot.com/-Q3nKn-HntxA/XftvFOY4L2I/AAAAAAAAHEg/fnWZFuQq4QYdjbPLFgKRGULVKBP1-rbpwCLcBGAsYHQ/s3200/New%2BDoc%2B2019-12-17%2B20.09.22_11.jpg", "11Bba"));
        data.add(new SubjectData("https://1.bp.blogspot.com/-BJDWqoTi7To/XftvK6f8jmI/AAAAAAAAHFM/x-N3lglYK4sC91d5ceEuY9-q62WdVIHJwCLcBGAsYHQ/s3200/New%2BDoc%2B2019-12-17%2B20.09.22_12.jpg", "12Bba"));
        data.add(new SubjectData("https://1.bp.blogspot.com/-zh4oFxRJYuE/XftvQ3D4jjI/AAAAAAAAHF0/HKZ6eXVsWdMTjkFSk8W575xgEJU7VC4sgCLcBGAsYHQ/s3200/New%2BDoc%2B2019-12-17%2B20.09.22_13.jpg", "13Bba"));
        data.add(new SubjectData("https://1.bp.blogspot.com/-Mjexg27b3hY/XftvX-XfDAI/AAAAAAAAHGk/98sC3cVsx1I79L7bgMVgzx7JcTebwjX3ACLcBGAsYHQ/s3200/New%2BDoc%2B2019-12-17%2B20.09.22_14.jpg", "14Bba"));
        // Six more rows reuse a single image address labeled blank, for twelve rows total.
        data.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png", "blank"));
        data.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png", "blank"));
        data.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png", "blank"));
        data.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png", "blank"));
        data.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png", "blank"));
        data.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png", "blank"));

        // Looked up only after setContentView, so it finds the view inside chapter_main.
        mRecyclerView = findViewById(R.id.recycler_view);
        itemsAdapter = new ItemsAdapter(this,data);
        // The callback logs every ad adapter's class, description and latency under tag MyApp,
        // then calls adsload. The list is attached only at that point.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
                Map<String, AdapterStatus> statusMap = initializationStatus.getAdapterStatusMap();
                for (String adapterClass : statusMap.keySet()) {
                    AdapterStatus status = statusMap.get(adapterClass);
                    Log.d("MyApp", String.format(
                            "Adapter english: %s, Description: %s, Latency: %d",
                            adapterClass, status.getDescription(), status.getLatency()));
                }
                adsload();
            }
        });
    }
    /**
     * Replaces the RecyclerView's content with the ad adapter. itemsAdapter and mRecyclerView must
     * already be set, as onCreate ensures.
     */
    private void adsload() {
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });
        // The builder receives the ad unit id string resource, the page adapter, the medium layout
        // name and an item interval of 2.
        AdmobNativeAdAdapter admobNativeAdAdapter = AdmobNativeAdAdapter.Builder.with(getString(R.string.Native_Advanced_ID),
                itemsAdapter,
                "medium")
                .adItemInterval(2)
                .build();
        mRecyclerView.setAdapter(admobNativeAdAdapter);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));

    }

    /**
     * Both checks must pass: an active network that is connected or connecting, and Wi-Fi or
     * mobile connected or connecting. An active link with Wi-Fi and mobile both off returns false.
     */
    public boolean isConnected(Context context) {
        ConnectivityManager connectivityManager =
                (ConnectivityManager) context.getSystemService(CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = connectivityManager.getActiveNetworkInfo();

        if (activeNetwork != null && activeNetwork.isConnectedOrConnecting()) {
            // Either lookup can be null on a device without that network type, hence the null
            // guards.
            NetworkInfo wifiNetwork = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
            NetworkInfo mobileNetwork = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
            if ((mobileNetwork != null && mobileNetwork.isConnectedOrConnecting())
                    || (wifiNetwork != null && wifiNetwork.isConnectedOrConnecting())) {
                return true;
            } else {
                return false;
            }
        } else {
            return false;
        }
    }

    /**
     * Builds but does not show the dialog; the caller shows it. The title is fixed text and the
     * message is the text resource.
     */
    public AlertDialog.Builder buildDialog(Context c) {

        AlertDialog.Builder builder = new AlertDialog.Builder(c);
        builder.setTitle("សូមមេត្តាជួយបើក អ៊ីនធឺណិត");
        builder.setMessage(getString(R.string.text));
        builder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Ends this chapter activity. The dialog is cancelable by default, so back
                // dismisses it and leaves the activity running.
                Chapter2.this.finish();
            }
        });

        return builder;
    }

}

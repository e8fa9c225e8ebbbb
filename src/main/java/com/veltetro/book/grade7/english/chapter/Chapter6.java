/*
 * Shows one chapter as a scrolling list of page images with native ads placed among them. onCreate
 * checks connectivity and, when offline, shows a dialog whose OK button closes the activity. In
 * either case it builds twelve SubjectData entries, wraps them in an ItemsAdapter and starts
 * Mobile Ads initialization. Only when that initialization reports back does adsload wrap the
 * ItemsAdapter in an AdmobNativeAdAdapter and attach it to the RecyclerView, so the list stays
 * empty until then. The two fields carry the view and the adapter from onCreate into that later
 * callback.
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

public class Chapter6 extends AppCompatActivity {

    private RecyclerView mRecyclerView;
    private ItemsAdapter itemsAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be in place before findViewById below. The connected branch sets the
        // same layout again, which replaces the view tree, so the lookup has to come after this
        // check.
        setContentView(R.layout.chapter_main);

        //Checking Internet Connection
        boolean connected = isConnected(Chapter6.this);
        if (!connected) {
            // show() does not block, so onCreate keeps going while offline: the list is built and
            // ad initialization starts behind the dialog until the user taps OK.
            buildDialog(Chapter6.this).show();
        } else {
            setContentView(R.layout.chapter_main);
        }

        // Twelve entries in all: six page images labelled 27Bba to 32Bba, then six more.
        ArrayList<SubjectData> subjectArrayList = new ArrayList<>();

        //add items subject
        subjectArrayList.add(new SubjectData("https://1.bp.blogspot.com/-1rz_4rS9QU8/Xftwoz8E-3I/AAAAAAAAHOY/zmDKKDJHHNQnDsmoksYZOR9ycGOuOlB4gCLcBGAsYHQ/s3200/New%2BDoc%2B2019-12-17%2B20.09.22_27.jpg", "27Bba"));
        subjectArrayList.add(new SubjectData("https://1.bp.blogspot.com/-PzGp8v-Zu58/Xftwp2uIsKI/AAAAAAAAHOc/gtz_QivkA5sPIjbNwn5TEtKDx3_IWiAZQCLcBGAsYHQ/s3200/New%2BDoc%2B2019-12-17%2B20.09.22_28.jpg", "28Bba"));
        subjectArrayList.add(new SubjectData("https://1.bp.blogspot.com/-sa1k9Y7YV3U/XftwqLnB49I/AAAAAAAAHOk/V64P3s83sd85Dr-wPJ9bbwY_4QutQRSmACLcBGAsYHQ/s3200/New%2BDoc%2B2019-12-17%2B20.09.22_29.jpg", "29Bba"));
        subjectArrayList.add(new SubjectData("https://1.bp.blogspot.com/-U56vhCHkaYE/XftwrwPQ2KI/AAAAAAAAHOo/Ye0ruZUOnKItynRB2BMi1WMn22mi3ExQACLcBGAsYHQ/s3200/New%2BDoc%2B2019-12-17%2B20.09.22_30.jpg", "30Bba"));
        subjectArrayList.add(new SubjectData("https://1.bp.blogspot.com/-RRIL-aGkVVQ/Xftwsff-XtI/AAAAAAAAHOw/RdxNlImjicAKAEQ9hZZQ7NfQTCxgeq87ACLcBGAsYHQ/s3200/New%2BDoc%2B2019-12-17%2B20.09.22_31.jpg", "31Bba"));
        subjectArrayList.add(new SubjectData("https://1.bp.blogspot.com/-rzFhf3FLzNo/XftwsZrIhxI/AAAAAAAAHOs/bQ1uXlaat94tTyhyLlWgTXDver12-xeNQCLcBGAsYHQ/s3200/New%2BDoc%2B2019-12-17%2B20.09.22_32.jpg", "32Bba"));
        // This and the five entries after it repeat the same URL and the label "blank", so they
        // are six identical items at the end of the list.
        subjectArrayList.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png", "blank"));
        subjectArrayList.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png", "blank"));
        subjectArrayList.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png", "blank"));
        subjectArrayList.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png", "blank"));
        subjectArrayList.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png", "blank"));
        subjectArrayList.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png", "blank"));

        // Both fields are set before initialization is requested, and adsload runs only from the
        // completion callback, so it always finds them assigned.
        mRecyclerView = findViewById(R.id.recycler_view);
        itemsAdapter = new ItemsAdapter(Chapter6.this, subjectArrayList);

        // Initialize google ads view ads
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
                // Logs each ad adapter reported by initialization, with its description and
                // latency, under the tag MyApp. This loop does not affect what is shown.
                Map<String, AdapterStatus> statusMap = initializationStatus.getAdapterStatusMap();
                for (String adapterClass : statusMap.keySet()) {
                    AdapterStatus status = statusMap.get(adapterClass);
                    Log.d("MyApp", String.format(
                            "Adapter english: %s, Description: %s, Latency: %d",
                            adapterClass, status.getDescription(), status.getLatency()));
                }
                // Start loading ads here...
                adsload();
            }
        });

    }

    //load native ads show in recycle view
    private void adsload(){
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });
        // Native Ad and Setup Recycle View
        AdmobNativeAdAdapter admobNativeAdAdapter = AdmobNativeAdAdapter.Builder.with(getString(R.string.Native_Advanced_ID), itemsAdapter, "medium")
                .adItemInterval(2)
                .build();
        // The RecyclerView gets its first adapter here, so no pages appear until initialization
        // completes. The native-ad adapter receives itemsAdapter, an interval of 2 and the style
        // name "medium".
        mRecyclerView.setAdapter(admobNativeAdAdapter);
        // A default LinearLayoutManager stacks the pages vertically. Setting it after the adapter
        // works because RecyclerView lays out only once both are present.
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
    }

    /**
     * Returns true only when there is an active network that is connected or connecting and either
     * the Wi-Fi or the mobile entry is also connected or connecting. For example, an active
     * Ethernet link with neither Wi-Fi nor mobile connected gives false.
     */
    public boolean isConnected(Context context) {
        ConnectivityManager connect = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo active = connect.getActiveNetworkInfo();
        if (active != null) {
            if (active.isConnectedOrConnecting()) {
                // getNetworkInfo returns null for a network type the device does not support,
                // hence the null checks in the return expression.
                NetworkInfo wifi = connect.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
                NetworkInfo mobile = connect.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
                return (mobile != null && mobile.isConnectedOrConnecting()) || (wifi != null && wifi.isConnectedOrConnecting());
            }
        }
        // Reached with no active network, or with one that is neither connected nor connecting.
        return false;
    }

    /**
     * Builds the offline dialog but does not show it; the caller calls show(). The title is a
     * fixed string, and the message comes from the string resource text.
     */
    public AlertDialog.Builder buildDialog(Context c) {
        AlertDialog.Builder builder = new AlertDialog.Builder(c);
        builder.setTitle("សូមមេត្តាជួយបើក អ៊ីនធឺណិត");
        builder.setMessage(getString(R.string.text));
        builder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                // OK closes this activity, not just the dialog.
                finish();
            }
        });
        return builder;

    }

}

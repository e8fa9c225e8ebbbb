/*
 * Shows a chapter's pages as a vertical scrolling list of images, with native ads mixed in once
 * the ads SDK reports that it has started. onCreate checks connectivity and, when offline, shows a
 * dialog whose button closes the screen. It then builds the item list and the content adapter
 * either way. The ads initialization callback logs each ad adapter's status and calls adsload.
 * adsload wraps the content adapter in the ad adapter and attaches it to the list.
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

public class Chapter10 extends AppCompatActivity {
    /**
     * Assigned in onCreate before ads initialization starts. The callback reaches it through
     * adsload, so it must be set first.
     */
    private RecyclerView mRecyclerView;

    /**
     * Holds the page and blank entries. adsload hands it to the ad adapter builder as the content
     * to wrap.
     */
    private ItemsAdapter itemsAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
//load layout when screen start up
        setContentView(R.layout.chapter_main);
        // When offline the dialog is shown, but onCreate does not return. The list and ads setup
        // below still run behind the dialog.
        if (!isConnected(Chapter10.this)) buildDialog(Chapter10.this).show();
        else {
            setContentView(R.layout.chapter_main);
        }

        // Each entry pairs an image address with a label, and the order added is the order shown.
        ArrayList<SubjectData> items = new ArrayList<>();
        items.add(new SubjectData("https://1.bp.blogspot.com/-s2n5MsEraEg/Xftw5Ev4K0I/AAAAAAAAHPw/RdvanJdZSGIkS1ZK8jtpPatZwDTzog_lQCLcBGAsYHQ/s3200/New%2BDoc%2B2019-12-17%2B20.09.22_45.jpg", "45Bba"));
        items.add(new SubjectData("https://1.bp.blogspot.com/-SWxM0l8dn-A/Xftw5E8k3kI/AAAAAAAAHP0/4JRod2NrylsEZUdk77hR63NVL62Pe2RDACLcBGAsYHQ/s3200/New%2BDoc%2B2019-12-17%2B20.09.22_46.jpg", "46Bba"));
        items.add(new SubjectData("https://1.bp.blogspot.com/-x1WWPy1ltzc/Xftw6t9PYaI/AAAAAAAAHP4/zfU7F1mvdgcXi56QV8_SXiTzKVOmP8BVACLcBGAsYHQ/s3200/New%2BDoc%2B2019-12-17%2B20.09.22_47.jpg", "47Bba"));
        items.add(new SubjectData("https://1.bp.blogspot.com/-LGog8SSy6AA/Xftw62W0NbI/AAAAAAAAHP8/oXKsdUxj5z4hUdyRfMKFCEWP2V9REbgpQCLcBGAsYHQ/s3200/New%2BDoc%2B2019-12-17%2B20.09.22_48.jpg", "48Bba"));
        items.add(new SubjectData("https://1.bp.blogspot.com/-4jfNETIpJ0E/Xftw7EWTt8I/AAAAAAAAHQA/1MRRt5rj-uoamSCFTmefxeQUpBmApfoFQCLcBGAsYHQ/s3200/New%2BDoc%2B2019-12-17%2B20.09.22_49.jpg", "49Bba"));
        items.add(new SubjectData("https://1.bp.blogspot.com/-0nV69q-eCkw/Xftw9ObkZLI/AAAAAAAAHQM/5Hfn9P4EY10ZUo7jOqWnfmVL1O1mUMEpQCLcBGAsYHQ/s3200/New%2BDoc%2B2019-12-17%2B20.09.22_50.jpg", "50Bba"));

        // Six identical blank entries follow the six pages, so the list holds 12 entries, with the
        // page images first.
        items.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png", "blank"));
        items.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png", "blank"));
        items.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png", "blank"));
        items.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png", "blank"));
        items.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png", "blank"));
        items.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png", "blank"));

        // The view has no adapter until adsload runs, so it shows nothing before then.
        mRecyclerView = findViewById(R.id.recycler_view);

        // Built here, not in adsload, so it exists before the initialization callback can fire.
        itemsAdapter = new ItemsAdapter(Chapter10.this, items);

        // The list is filled only inside this callback. If initialization never completes, no
        // adapter is set and the list stays empty.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
                // The map is keyed by adapter class name, and each entry's description and latency
                // go to the debug log.
                Map<String, AdapterStatus> statusMap = initializationStatus.getAdapterStatusMap();
                for (String adapterClass : statusMap.keySet()) {
                    AdapterStatus status = statusMap.get(adapterClass);
                    Log.d("MyApp", String.format(
                            "Adapter english: %s, Description: %s, Latency: %d",
                            adapterClass, status.getDescription(), status.getLatency()));
                }
                // Runs after logging, so the ad adapter is built only once initialization has
                // completed.
                adsload();
            }
        });
    }

    //Load ads
    private void adsload() {

        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });

        // Uses the native ad unit id from string resources, the content adapter, a "medium" option
        // and an item interval of 2.
        AdmobNativeAdAdapter admobNativeAdAdapter = AdmobNativeAdAdapter.Builder.with(getString(R.string.Native_Advanced_ID), itemsAdapter, "medium").adItemInterval(2).build();

        // The list gets the wrapper rather than itemsAdapter, so every row shown passes through
        // AdmobNativeAdAdapter.
        mRecyclerView.setAdapter(admobNativeAdAdapter);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(Chapter10.this));
    }

    /***** Get Network Connection Staus*******/

    public boolean isConnected(Context context) {
        // Returns true only when an active network is connected or connecting and wifi or mobile
        // is also connected or connecting.
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo netInfo = cm.getActiveNetworkInfo();
        // A null active network means nothing is connected, and the method returns false.
        if (netInfo != null && netInfo.isConnectedOrConnecting()) {
            NetworkInfo wifi = cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
            NetworkInfo mobile = cm.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
            // Either network type may be null on devices without it, so each is null-checked. An
            // active connection that is neither wifi nor mobile passes the first check but fails
            // this one and returns false.
            if ((mobile != null && mobile.isConnectedOrConnecting()) || (wifi != null && wifi.isConnectedOrConnecting()))
                return true;
            else return false;
        } else
            return false;
    }

    public AlertDialog.Builder buildDialog(Context c) {

        // Returns the builder without showing it; onCreate shows it when offline.
        AlertDialog.Builder builder = new AlertDialog.Builder(c);
        builder.setTitle("សូមមេត្តាជួយបើក អ៊ីនធឺណិត");


        // The title is fixed in code, while the message comes from the text string resource.
        builder.setMessage(getString(R.string.text));
        builder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

                // Closes this screen. The dialog stays cancelable by default, so dismissing it
                // with back leaves the screen open.
                finish();

            }
        });


        return builder;
    }
}

/*
 * Presents a scrolling list of page images with native ads placed among them. onCreate sets the
 * layout and, when neither mobile data nor Wi-Fi is connected, shows a dialog whose Ok button
 * closes the screen. It then fills a list with twelve SubjectData entries, six numbered pages from
 * 111 to 116 plus six "blank" entries that share one URL, and wraps them in an ItemsAdapter.
 * Mobile Ads initialization runs next; its completion callback logs every ad adapter's status and
 * calls adsload, which attaches an AdmobNativeAdAdapter built around itemsAdapter. Both fields are
 * set in onCreate and read in that callback.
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

public class Chapter24 extends AppCompatActivity {
    /**
     * Assigned in onCreate before Mobile Ads initialization starts, so it is ready when adsload
     * runs from the completion callback.
     */
    private RecyclerView mRecyclerView;
    /**
     * Holds the page content. It reaches the RecyclerView only through the ad wrapper built in
     * adsload.
     */
    private ItemsAdapter itemsAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.chapter_main);
        // Showing the dialog does not stop onCreate. The list is still built, and only tapping Ok
        // ends the activity.
        if (!isConnected(Chapter24.this)) buildDialog(Chapter24.this).show();
        else {
            // Sets the same layout again on the connected path, and findViewById later reads from
            // this inflated view tree.
            setContentView(R.layout.chapter_main);
        }
        // Display order follows insertion order: pages 111 to 116 first, then the blank entries.
        ArrayList<SubjectData> data = new ArrayList<>();
        data.add(new SubjectData("https://1.bp.blogspot.com/-rIibALwdQ8Q/XftvGM24oyI/AAAAAAAAHEo/gSGVrLdOWLYC28cmeaPjE7VPeimtDtU1ACLcBGAsYHQ/s3200/New%2BDoc%2B2019-12-17%2B20.09.22_111.jpg",
                "111Bba"));
        data.add(new SubjectData("https://1.bp.blogspot.com/-XgMmCeGBvbo/XftvG8CfYvI/AAAAAAAAHEs/AUDZfy8jwhYN55CSDH8IYcf-cq-hnZuTwCLcBGAsYHQ/s3200/New%2BDoc%2B2019-12-17%2B20.09.22_112.jpg",
                "112Bba"));
        data.add(new SubjectData("https://1.bp.blogspot.com/-FE0Xs7umpoA/XftvHbcT-xI/AAAAAAAAHEw/wYg60Aq4xqA8H3_aMlAgigcimLaWZkC1gCLcBGAsYHQ/s3200/New%2BDoc%2B2019-12-17%2B20.09.22_113.jpg",
                "113Bba"));
        data.add(new SubjectData("https://1.bp.blogspot.com/-OUFFbbrvKsU/XftvHs7tsvI/AAAAAAAAHE0/NuKNweE8EpgOEk5ZEbfzHgr9KDXFP4anwCLcBGAsYHQ/s3200/New%2BDoc%2B2019-12-17%2B20.09.22_114.jpg",
                "114Bba"));
        data.add(new SubjectData("https://1.bp.blogspot.com/-t9XPR8qOn9E/XftvIf5JVVI/AAAAAAAAHE4/8R3H_OKpJQcyynkVfyQTvzFgmRMeFX2iACLcBGAsYHQ/s3200/New%2BDoc%2B2019-12-17%2B20.09.22_115.jpg",
                "115Bba"));
        data.add(new SubjectData("https://1.bp.blogspot.com/-j3hyudrHm-k/XftvI0KtN3I/AAAAAAAAHE8/rnhdrcwGnbQqDwZNNyWC7fJ0fszqlfpPwCLcBGAsYHQ/s3200/New%2BDoc%2B2019-12-17%2B20.09.22_116.jpg",
                "116Bba"));
        // All six remaining entries point to the same image and carry the label "blank".
        data.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png",
                "blank"));
        data.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png",
                "blank"));
        data.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png",
                "blank"));
        data.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png",
                "blank"));
        data.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png",
                "blank"));
        data.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png",
                "blank"));
        mRecyclerView = findViewById(R.id.recycler_view);
        itemsAdapter = new ItemsAdapter(Chapter24.this, data);
        // The list stays empty on screen until this callback runs, because the adapter and layout
        // manager are only set in adsload.
        MobileAds.initialize(Chapter24.this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
                Map<String, AdapterStatus> statusMap = initializationStatus.getAdapterStatusMap();
                // One debug log line is written for each entry in the adapter status map, with the
                // adapter name, description and latency.
                for (String adapterClass : statusMap.keySet()) {
                    AdapterStatus status = statusMap.get(adapterClass);
                    Log.d("MyApp", String.format(
                            "Adapter english: %s, Description: %s, Latency: %d",
                            adapterClass, status.getDescription(), status.getLatency()));
                }
                // Runs after logging, so ads and content appear only once initialization has
                // reported completion.
                adsload();
            }
        });
    }

    private void adsload() {
        MobileAds.initialize(Chapter24.this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {

            }
        });
        // The RecyclerView receives this wrapper rather than itemsAdapter. It is built from the
        // native ad unit ID in string resources, the "medium" style and an item interval of 2.
        AdmobNativeAdAdapter adapter = AdmobNativeAdAdapter.Builder
                .with(getString(R.string.Native_Advanced_ID), itemsAdapter, "medium")
                .adItemInterval(2)
                .build();
        mRecyclerView.setAdapter(adapter);
        // Vertical list layout, applied in the same callback that sets the adapter.
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
    }

    /**
     * Gives true only if an active network exists and is connected or connecting, and either the
     * mobile or the Wi-Fi entry is also connected or connecting. For instance, an active network
     * whose Wi-Fi and mobile entries are both null or down gives false.
     */
    public boolean isConnected(Context context) {
        ConnectivityManager connectivityManager =
                (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);

        NetworkInfo activeNetwork = connectivityManager.getActiveNetworkInfo();

        if (null != activeNetwork) {
            if (activeNetwork.isConnectedOrConnecting()) {
                // Either result may be null, and the checks below treat null as not connected.
                NetworkInfo wifiInfo = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
                NetworkInfo mobInfo = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);

                return (null != mobInfo && mobInfo.isConnectedOrConnecting())
                        || (null != wifiInfo && wifiInfo.isConnectedOrConnecting());
            } else {
                return false;
            }
        } else {
            return false;
        }
    }

    /**
     * Returns the builder unshown, leaving the show call to onCreate. The title is a fixed string
     * and the message is a string resource.
     */
    public AlertDialog.Builder buildDialog(Context c) {
        AlertDialog.Builder builder = new AlertDialog.Builder(c);
        builder.setTitle("សូមមេត្តាជួយបើក អ៊ីនធឺណិត");
        builder.setMessage(getString(R.string.text));
        builder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Tapping Ok closes this activity.
                finish();
            }
        });
        return builder;
    }
}

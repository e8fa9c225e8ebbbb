/*
 * Shows a shorter chapter the same way: six numbered page entries and six blank ones go into
 * ItemsAdapter, and once the Mobile Ads SDK reports initialization complete, adsload puts an
 * ad-wrapping adapter on the RecyclerView. Connectivity is checked first with isConnected; when
 * that fails, the dialog from buildDialog offers an Ok button that finishes the activity. Both
 * fields are filled in onCreate before the asynchronous initialization starts, because its
 * callback reads them.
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

public class Chapter22 extends AppCompatActivity {

    /**
     * Stays without an adapter until adsload runs from the initialization callback, so nothing is
     * listed before then.
     */
    private RecyclerView mRecyclerView;
    /**
     * Wrapped by AdmobNativeAdAdapter in adsload rather than set on the RecyclerView itself.
     */
    private ItemsAdapter itemsAdapter;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.chapter_main);

        // The dialog appears over the screen while onCreate keeps going, so the list and ad setup
        // below run whether or not the device is online.
        if (!isConnected(Chapter22.this)) buildDialog(Chapter22.this).show();
        else {
            setContentView(R.layout.chapter_main);
        }

        // Six numbered page entries, then six blank ones, twelve entries in all, each an image URL
        // paired with a label in display order.
        ArrayList<SubjectData> list = new ArrayList<>();
        list.add(new SubjectData("https://1.bp.blogspot.com/-SPcdWVpAh60/Xftxqyid-jI/AAAAAAAAHT4/TXtbDG9kujcXRJU6E6WSN5_Y1DbZ8iAkgCLcBGAsYHQ/s3200/New%2BDoc%2B2019-12-17%2B20.09.22_99.jpg","99Bba"));
        list.add(new SubjectData("https://1.bp.blogspot.com/-N8dGg7YNdJw/Xftu8bZ0PYI/AAAAAAAAHD0/wfOjB_-LujAYkjxsOQ0oj9ONpwKZ9ywzgCLcBGAsYHQ/s3200/New%2BDoc%2B2019-12-17%2B20.09.22_100.jpg","100Bba"));
        list.add(new SubjectData("https://1.bp.blogspot.com/-OKv4ZZOLIN4/Xftu_32tsGI/AAAAAAAAHEE/bW0gdQjYoXItXIN6r_oEhTMtPylahcd0gCLcBGAsYHQ/s3200/New%2BDoc%2B2019-12-17%2B20.09.22_101.jpg","101Bba"));
        list.add(new SubjectData("https://1.bp.blogspot.com/-oIEO1jKpxhQ/Xftu_Y2l1hI/AAAAAAAAHD8/jbG0iQ1JgZYqUE_GRo1YbMmj_YYQAZdngCLcBGAsYHQ/s3200/New%2BDoc%2B2019-12-17%2B20.09.22_102.jpg","102Bba"));
        list.add(new SubjectData("https://1.bp.blogspot.com/-lZr6CvhC2Iw/Xftu_kUj-5I/AAAAAAAAHEA/w7bE8EQ3Z7sFaYq4p1FUWjfckAoBPs7LQCLcBGAsYHQ/s3200/New%2BDoc%2B2019-12-17%2B20.09.22_103.jpg","103Bba"));
        list.add(new SubjectData("https://1.bp.blogspot.com/-6F7fLIh8XYg/XftvAheAsaI/AAAAAAAAHEI/u-qz2Nn2RvwFhQlG8lP5X7intB28jocEgCLcBGAsYHQ/s3200/New%2BDoc%2B2019-12-17%2B20.09.22_104.jpg","104Bba"));

        // The trailing blank entries all share one image URL and one label.
        list.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png","blank"));
        list.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png","blank"));
        list.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png","blank"));
        list.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png","blank"));
        list.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png","blank"));
        list.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png","blank"));

        // Must be set before MobileAds.initialize, since the callback that calls adsload may run
        // after onCreate returns and reads both fields.
        mRecyclerView = findViewById(R.id.recycler_view);
        itemsAdapter = new ItemsAdapter(this, list);

        // Returns immediately; the listener logs each ad adapter's state and then triggers
        // adsload.
        MobileAds.initialize(
                this,
                new OnInitializationCompleteListener() {
                    @Override
                    public void onInitializationComplete(InitializationStatus initializationStatus) {
                        // One MyApp debug line per reported ad adapter, giving its description and
                        // latency.
                        Map<String, AdapterStatus> statusMap = initializationStatus.getAdapterStatusMap();
                        for (String adapterClass : statusMap.keySet()) {
                            AdapterStatus status = statusMap.get(adapterClass);
                            Log.d(
                                    "MyApp",
                                    String.format(
                                            "Adapter english: %s, Description: %s, Latency: %d",
                                            adapterClass,
                                            status.getDescription(),
                                            status.getLatency()));
                        }

                        // Start loading ads here..
                        adsload();
                    }
                });
    }

    /**
     * Attaches the native-ad adapter built around itemsAdapter, with the ad unit ID from
     * resources, and a vertical layout manager; the page entries become visible only after this.
     */
    private void adsload() {

        MobileAds.initialize(
                this,
                new OnInitializationCompleteListener() {
                    @Override
                    public void onInitializationComplete(InitializationStatus status) {}
                });

        // The style medium and interval 2 are passed straight to the builder, which decides how
        // ads are spaced among the entries.
        AdmobNativeAdAdapter mAdmobNativeAdAdapter =
                AdmobNativeAdAdapter.Builder
                        .with(getString(R.string.Native_Advanced_ID), itemsAdapter, "medium")
                        .adItemInterval(2)
                        .build();

        mRecyclerView.setAdapter(mAdmobNativeAdAdapter);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));

    }

    //Internet Connection
    public boolean isConnected(Context context) {
        // True only if an active network is connected or connecting and either the mobile or the
        // Wi-Fi network also is; no active network, or neither of those two up, gives false.
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
        if (activeNetwork != null && activeNetwork.isConnectedOrConnecting()){
            NetworkInfo wifiNetwork = cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
            NetworkInfo mobileNetwork = cm.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
            // Either network alone is enough; each side is null-checked because getNetworkInfo
            // yields null for unsupported types.
            if ((mobileNetwork != null && mobileNetwork.isConnectedOrConnecting()) || (wifiNetwork != null && wifiNetwork.isConnectedOrConnecting()) )
                return true;
            else
                return false;
        } else
            return false;
    }
    /**
     * Hands back an unshown builder whose message comes from the text string resource and whose
     * title is a fixed escaped literal.
     */
    public AlertDialog.Builder buildDialog(Context c) {

        final AlertDialog.Builder builder = new AlertDialog.Builder(c);
        builder.setTitle("\u179f\u17bc\u1798\u1798\u17c1\u178f\u17d2\u178f\u17b6\u1787\u17bd\u1799\u1794\u17be\u1780 \u17a2\u17ca\u17b8\u1793\u1792\u17ba\u178e\u17b7\u178f");
        builder.setMessage(R.string.text);
        builder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

                // Ends the activity, so pressing Ok on the offline warning returns from the
                // chapter instead of staying on an empty list.
                finish();
            }
        });
        return builder;
    }
}

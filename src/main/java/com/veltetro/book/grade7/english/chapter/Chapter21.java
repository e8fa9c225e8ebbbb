/*
 * Shows a chapter as a scrolling list of page images with native ads mixed in, and warns when the
 * device is offline. onCreate checks the network with isConnected and, if that fails, shows the
 * dialog from buildDialog. It then fills a list of page entries, wraps it in ItemsAdapter and
 * starts the Mobile Ads SDK. Only when the SDK's completion callback runs does adsload put the
 * ad-wrapping adapter and a layout manager on the RecyclerView. Both fields are set in onCreate
 * and read later in adsload, so they must be assigned before that callback can fire.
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

public class Chapter21 extends AppCompatActivity {

    /**
     * Looked up in onCreate but given an adapter only in adsload, so the list shows nothing until
     * ad initialization has completed.
     */
    private RecyclerView mRecyclerView;
    /**
     * Holds the chapter's page entries; adsload wraps it instead of attaching it directly, so the
     * RecyclerView reaches these items only through AdmobNativeAdAdapter.
     */
    private ItemsAdapter itemsAdapter;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.chapter_main);

        // show() does not block, so onCreate goes on to build the list and start ads behind the
        // dialog; the screen stays open until Ok is pressed.
        if (!isConnected(Chapter21.this)) buildDialog(Chapter21.this).show();
        else {
            setContentView(R.layout.chapter_main);
        }

        // Eighteen numbered page entries come first, then six entries labelled blank, 24 in all;
        // each pairs an image URL with a text label, in the order added.
        ArrayList<SubjectData> list = new ArrayList<>();
        list.add(new SubjectData("https://1.bp.blogspot.com/-SPcdWVpAh60/Xftxqyid-jI/AAAAAAAAHT4/TXtbDG9kujcXRJU6E6WSN5_Y1DbZ8iAkgCLcBGAsYHQ/s3200/New%2BDoc%2B2019-12-17%2B20.09.22_99.jpg","99Bba"));
        list.add(new SubjectData("https://1.bp.blogspot.com/-N8dGg7YNdJw/Xftu8bZ0PYI/AAAAAAAAHD0/wfOjB_-LujAYkjxsOQ0oj9ONpwKZ9ywzgCLcBGAsYHQ/s3200/New%2BDoc%2B2019-12-17%2B20.09.22_100.jpg","100Bba"));
        list.add(new SubjectData("https://1.bp.blogspot.com/-OKv4ZZOLIN4/Xftu_32tsGI/AAAAAAAAHEE/bW0gdQjYoXItXIN6r_oEhTMtPylahcd0gCLcBGAsYHQ/s3200/New%2BDoc%2B2019-12-17%2B20.09.22_101.jpg","101Bba"));
        list.add(new SubjectData("https://1.bp.blogspot.com/-oIEO1jKpxhQ/Xftu_Y2l1hI/AAAAAAAAHD8/jbG0iQ1JgZYqUE_GRo1YbMmj_YYQAZdngCLcBGAsYHQ/s3200/New%2BDoc%2B2019-12-17%2B20.09.22_102.jpg","102Bba"));
        list.add(new SubjectData("https://1.bp.blogspot.com/-lZr6CvhC2Iw/Xftu_kUj-5I/AAAAAAAAHEA/w7bE8EQ3Z7sFaYq4p1FUWjfckAoBPs7LQCLcBGAsYHQ/s3200/New%2BDoc%2B2019-12-17%2B20.09.22_103.jpg","103Bba"));
        list.add(new SubjectData("https://1.bp.blogspot.com/-6F7fLIh8XYg/XftvAheAsaI/AAAAAAAAHEI/u-qz2Nn2RvwFhQlG8lP5X7intB28jocEgCLcBGAsYHQ/s3200/New%2BDoc%2B2019-12-17%2B20.09.22_104.jpg","104Bba"));
        list.add(new SubjectData("https://1.bp.blogspot.com/-bgwIl52PyJM/XftvCeuJM0I/AAAAAAAAHEQ/plS8Fa2Z3zQ4graFQ77fL09AtLtjFUe3ACLcBGAsYHQ/s3200/New%2BDoc%2B2019-12-17%2B20.09.22_105.jpg","105Bba"));
        list.add(new SubjectData("https://1.bp.blogspot.com/-wHRXuz2S9bw/XftvCNWQ95I/AAAAAAAAHEM/rpxB6PrJpz8QSX2cQrqLibYDHEpI0FVfgCLcBGAsYHQ/s3200/New%2BDoc%2B2019-12-17%2B20.09.22_106.jpg","106Bba"));
        list.add(new SubjectData("https://1.bp.blogspot.com/-q9s0namxHxk/XftvCY6O50I/AAAAAAAAHEU/JGHtLwMfbj0EdQ47cz5MAZ7gZ_VzxfEHgCLcBGAsYHQ/s3200/New%2BDoc%2B2019-12-17%2B20.09.22_107.jpg","107Bba"));
        list.add(new SubjectData("https://1.bp.blogspot.com/-RM2-MhKH3EY/XftvDzpGyFI/AAAAAAAAHEY/IyDL0r1_z4kD26JKT7KkJspGGdGB0LkbQCLcBGAsYHQ/s3200/New%2BDoc%2B2019-12-17%2B20.09.22_108.jpg","108Bba"));
        list.add(new SubjectData("https://1.bp.blogspot.com/-adS_xBsfDyY/XftvEtR5neI/AAAAAAAAHEc/Uo-HE1py3EMVOC3kJxfFD9QxmNwxnZw_ACLcBGAsYHQ/s3200/New%2BDoc%2B2019-12-17%2B20.09.22_109.jpg","109Bba"));
        list.add(new SubjectData("https://1.bp.blogspot.com/-AtADEcKwwbs/XftvFXcKPxI/AAAAAAAAHEk/Qqb-fP13r6wdDEYw5Tk890QD8OHCiL-GgCLcBGAsYHQ/s3200/New%2BDoc%2B2019-12-17%2B20.09.22_110.jpg","110Bba"));
        list.add(new SubjectData("https://1.bp.blogspot.com/-rIibALwdQ8Q/XftvGM24oyI/AAAAAAAAHEo/gSGVrLdOWLYC28cmeaPjE7VPeimtDtU1ACLcBGAsYHQ/s3200/New%2BDoc%2B2019-12-17%2B20.09.22_111.jpg","111Bba"));
        list.add(new SubjectData("https://1.bp.blogspot.com/-XgMmCeGBvbo/XftvG8CfYvI/AAAAAAAAHEs/AUDZfy8jwhYN55CSDH8IYcf-cq-hnZuTwCLcBGAsYHQ/s3200/New%2BDoc%2B2019-12-17%2B20.09.22_112.jpg","112Bba"));
        list.add(new SubjectData("https://1.bp.blogspot.com/-FE0Xs7umpoA/XftvHbcT-xI/AAAAAAAAHEw/wYg60Aq4xqA8H3_aMlAgigcimLaWZkC1gCLcBGAsYHQ/s3200/New%2BDoc%2B2019-12-17%2B20.09.22_113.jpg","113Bba"));
        list.add(new SubjectData("https://1.bp.blogspot.com/-OUFFbbrvKsU/XftvHs7tsvI/AAAAAAAAHE0/NuKNweE8EpgOEk5ZEbfzHgr9KDXFP4anwCLcBGAsYHQ/s3200/New%2BDoc%2B2019-12-17%2B20.09.22_114.jpg","114Bba"));
        list.add(new SubjectData("https://1.bp.blogspot.com/-t9XPR8qOn9E/XftvIf5JVVI/AAAAAAAAHE4/8R3H_OKpJQcyynkVfyQTvzFgmRMeFX2iACLcBGAsYHQ/s3200/New%2BDoc%2B2019-12-17%2B20.09.22_115.jpg","115Bba"));
        list.add(new SubjectData("https://1.bp.blogspot.com/-j3hyudrHm-k/XftvI0KtN3I/AAAAAAAAHE8/rnhdrcwGnbQqDwZNNyWC7fJ0fszqlfpPwCLcBGAsYHQ/s3200/New%2BDoc%2B2019-12-17%2B20.09.22_116.jpg","116Bba"));

        // All six blank entries reuse one image URL and one label, so they differ only by their
        // position at the end of the list.
        list.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png","blank"));
        list.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png","blank"));
        list.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png","blank"));
        list.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png","blank"));
        list.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png","blank"));
        list.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png","blank"));

        // Both fields are assigned here, before MobileAds.initialize below, because its completion
        // callback calls adsload, which reads mRecyclerView and itemsAdapter.
        mRecyclerView = findViewById(R.id.recycler_view);
        itemsAdapter = new ItemsAdapter(this, list);

        // Initialization is asynchronous: this call returns at once, and the listener runs later,
        // logging adapter states and then calling adsload.
        MobileAds.initialize(
                this,
                new OnInitializationCompleteListener() {
                    @Override
                    public void onInitializationComplete(InitializationStatus initializationStatus) {
                        // Writes one debug line per ad adapter the SDK reports, with its
                        // description and latency, under the tag MyApp, before any ads are
                        // requested.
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
     * Builds the ad-wrapping adapter from the native ad unit ID in string resources, itemsAdapter
     * and the style string medium, then attaches it with a vertical LinearLayoutManager; it is
     * called only from the initialization callback in onCreate.
     */
    private void adsload() {

        MobileAds.initialize(
                this,
                new OnInitializationCompleteListener() {
                    @Override
                    public void onInitializationComplete(InitializationStatus status) {}
                });

        // The interval 2 and style medium are handed to the builder as they are; where ads land
        // among the page entries is decided inside AdmobNativeAdAdapter.
        AdmobNativeAdAdapter mAdmobNativeAdAdapter =
                AdmobNativeAdAdapter.Builder
                        .with(getString(R.string.Native_Advanced_ID), itemsAdapter, "medium")
                        .adItemInterval(2)
                        .build();

        // RecyclerView lays out items only once it has both an adapter and a layout manager, so
        // the page entries first appear after both lines here.
        mRecyclerView.setAdapter(mAdmobNativeAdAdapter);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));

    }

    //Internet Connection
    public boolean isConnected(Context context) {
        // Returns true only when an active network exists and is connected or connecting, and the
        // Wi-Fi or mobile network also reports connected or connecting; an active network of
        // another type with neither Wi-Fi nor mobile up gives false.
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
        if (activeNetwork != null && activeNetwork.isConnectedOrConnecting()){
            // getNetworkInfo returns null for a network type the device does not support, hence
            // the null checks before isConnectedOrConnecting.
            NetworkInfo wifiNetwork = cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
            NetworkInfo mobileNetwork = cm.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
            if ((mobileNetwork != null && mobileNetwork.isConnectedOrConnecting()) || (wifiNetwork != null && wifiNetwork.isConnectedOrConnecting()) )
                return true;
            else
                return false;
        } else
            return false;
    }
    /**
     * Returns the builder without showing it, so the caller decides when to call show(); the title
     * is a fixed escaped string literal, while the message comes from the text string resource.
     */
    public AlertDialog.Builder buildDialog(Context c) {

        final AlertDialog.Builder builder = new AlertDialog.Builder(c);
        builder.setTitle("\u179f\u17bc\u1798\u1798\u17c1\u178f\u17d2\u178f\u17b6\u1787\u17bd\u1799\u1794\u17be\u1780 \u17a2\u17ca\u17b8\u1793\u1792\u17ba\u178e\u17b7\u178f");
        builder.setMessage(R.string.text);
        // Ok is the dialog's only button, and pressing it closes the whole chapter screen rather
        // than just the dialog.
        builder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

                finish();
            }
        });
        return builder;
    }
}

/*
 * Shows one chapter as a scrolling list of page images inside an Android activity, with native ads
 * mixed into the list. onCreate loads the layout, warns when there is no usable network, and fills
 * a fixed list of SubjectData entries, each an image URL and a label. It then starts the Mobile
 * Ads SDK. Only once that SDK reports it is initialized does adsload wrap the list adapter in an
 * AdmobNativeAdAdapter and attach it to the RecyclerView. So mRecyclerView and itemsAdapter must
 * be set before that callback runs.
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

/**
 * Activity for one chapter; its state is the RecyclerView and the content adapter, which onCreate
 * sets and adsload later reads.
 */
public class Chapter48 extends AppCompatActivity {
    private RecyclerView mRecyclerView;
    /**
     * Holds only the chapter entries; the ad wrapper built in adsload takes it as its inner
     * adapter.
     */
    private ItemsAdapter itemsAdapter;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.chapter_main);
        // show() does not block, so onCreate carries on and builds the list even while the offline
        // dialog is up.
        if (!isConnected(this)) buildDialog(this).show();
        else {
            setContentView(R.layout.chapter_main);
        }
        // Page order here is the display order: eleven labelled pages from 231Bba to 241Bba, then
        // six entries that share one URL and the label "blank", 17 in all.
        ArrayList<SubjectData> subjectDataArrayList = new ArrayList<>();
        subjectDataArrayList.add(new SubjectData("https://1.bp.blogspot.com/-4Xwy38iMvQ8/XftwgHhNYjI/AAAAAAAAHNc/xkaSri1RleoaOUPMNVwPF7MQuZslNNjggCLcBGAsYHQ/s3200/New%2BDoc%2B2019-12-17%2B20.09.22_231.jpg","231Bba"));
        subjectDataArrayList.add(new SubjectData("https://1.bp.blogspot.com/-EnJcBCoH_PM/XftwgLrQ6jI/AAAAAAAAHNg/JFryaOuy7EIyR2di7amdl_i7LnNYGsEDACLcBGAsYHQ/s3200/New%2BDoc%2B2019-12-17%2B20.09.22_232.jpg","232Bba"));
        subjectDataArrayList.add(new SubjectData("https://1.bp.blogspot.com/-gxRDziajGFc/Xftwgw1OqHI/AAAAAAAAHNk/8t2itIq6ecQVwQUzGg8wI_Ci-QL9idnYgCLcBGAsYHQ/s3200/New%2BDoc%2B2019-12-17%2B20.09.22_233.jpg","233Bba"));
        subjectDataArrayList.add(new SubjectData("https://1.bp.blogspot.com/-S1XSwcO1v7U/XftwiG5qNSI/AAAAAAAAHNo/6ZhnJfoJQOoHhu4c-8mbE2e1Y8k9J3dzACLcBGAsYHQ/s3200/New%2BDoc%2B2019-12-17%2B20.09.22_234.jpg","234Bba"));
        subjectDataArrayList.add(new SubjectData("https://1.bp.blogspot.com/-4G8itCecZCg/XftwiQ1Ut5I/AAAAAAAAHNs/wkm0t7rOS_sNROO5hxbucsOl0V0GI7Q2gCLcBGAsYHQ/s3200/New%2BDoc%2B2019-12-17%2B20.09.22_235.jpg","235Bba"));
        subjectDataArrayList.add(new SubjectData("https://1.bp.blogspot.com/-wk3xeDAnwfs/Xftwi5S0G_I/AAAAAAAAHNw/tsjBbWjvqSAXxAcnxHUYHPL_QyfgLx8RQCLcBGAsYHQ/s3200/New%2BDoc%2B2019-12-17%2B20.09.22_236.jpg","236Bba"));
        subjectDataArrayList.add(new SubjectData("https://1.bp.blogspot.com/-sHdNg1Cfz_g/XftwjU8NxVI/AAAAAAAAHN0/hV54Rg169N8GttKwNii9-2QhI9EZox4zQCLcBGAsYHQ/s3200/New%2BDoc%2B2019-12-17%2B20.09.22_237.jpg","237Bba"));
        subjectDataArrayList.add(new SubjectData("https://1.bp.blogspot.com/-q-PXTyaMUyo/Xftwj-lw5QI/AAAAAAAAHN8/B0SOPJlkfZgYXi9-9aH4qyzN80BBYg2FwCLcBGAsYHQ/s3200/New%2BDoc%2B2019-12-17%2B20.09.22_238.jpg","238Bba"));
        subjectDataArrayList.add(new SubjectData("https://1.bp.blogspot.com/-ITIu7X9edqQ/XftwkzWAhmI/AAAAAAAAHOA/TKptTMEQQHsZyaq8jLmNW26OYTZhPd6iACLcBGAsYHQ/s3200/New%2BDoc%2B2019-12-17%2B20.09.22_239.jpg","239Bba"));
        subjectDataArrayList.add(new SubjectData("https://1.bp.blogspot.com/-z_qAJlvlO3w/XftwmVkiz0I/AAAAAAAAHOI/ILj-V5Zwc6cgjQbyRsThlfS-FYx1se34gCLcBGAsYHQ/s3200/New%2BDoc%2B2019-12-17%2B20.09.22_240.jpg","240Bba"));
        subjectDataArrayList.add(new SubjectData("https://1.bp.blogspot.com/-erVSylS8Ro8/XftwnUdhQ2I/AAAAAAAAHOM/bgagkiqX0uEsE_nUjvwcONNQ5fOaOGC3QCLcBGAsYHQ/s3200/New%2BDoc%2B2019-12-17%2B20.09.22_241.jpg","241Bba"));
        subjectDataArrayList.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png","blank"));
        subjectDataArrayList.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png","blank"));
        subjectDataArrayList.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png","blank"));
        subjectDataArrayList.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png","blank"));
        subjectDataArrayList.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png","blank"));
        subjectDataArrayList.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png","blank"));

        // Must come after setContentView, since the view is looked up in the inflated chapter_main
        // layout.
        mRecyclerView = findViewById(R.id.recycler_view);
        // Built before ads start because the initialization callback reaches adsload, which reads
        // this field.
        itemsAdapter = new ItemsAdapter(this, subjectDataArrayList);
        // The RecyclerView gets no adapter or layout manager here; until this callback fires the
        // list stays empty.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
                // Writes one debug line per mediation adapter, with its description and latency,
                // under the tag "MyApp".
                Map<String, AdapterStatus> statusMap = initializationStatus.getAdapterStatusMap();
                for (String adapterClass : statusMap.keySet()) {
                    AdapterStatus status = statusMap.get(adapterClass);
                    Log.d("MyApp", String.format("Adapter english: %s, Description: %s, Latency: %d", adapterClass, status.getDescription(), status.getLatency()));
                }
                // The ad-wrapped adapter is attached only from inside the completion callback.
                adsload();
            }
        });
    }

    /**
     * Runs only from the SDK initialization callback in onCreate, so itemsAdapter and
     * mRecyclerView are already set.
     */
    private void adsload() {
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });
        // The ad unit id comes from string resources; "medium" and the interval of 2 go straight
        // to the builder, whose handling of them lives in AdmobNativeAdAdapter.
        AdmobNativeAdAdapter admobNativeAdAdapter = AdmobNativeAdAdapter.Builder.with(getString(R.string.Native_Advanced_ID), itemsAdapter, "medium").adItemInterval(2).build();

        // Wrap the content and ad adapters in a single adapter and pass it to the RecyclerView.
        mRecyclerView.setAdapter(admobNativeAdAdapter);
        // A vertical LinearLayoutManager is attached after the adapter; the list lays out no rows
        // until both are set.
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
    }

    /**
     * Gives true only when the active network is connected or connecting and the Wi-Fi or mobile
     * network is as well; an active network of any other type gives false.
     */
    public boolean isConnected(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        // A null active network, as with no connection, goes straight to false.
        if (networkInfo != null && networkInfo.isConnectedOrConnecting()) {
            NetworkInfo wifi = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
            NetworkInfo mobile = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);

            // Each per-type lookup may be null on a device without that radio, so both are
            // null-checked before use.
            if ((mobile != null && mobile.isConnectedOrConnecting()) || (wifi != null && wifi.isConnectedOrConnecting()))
                return true;
            else
                return false;
        } else
            return false;
    }

    /**
     * Returns an unshown builder so the caller decides when to show it; onCreate calls show() at
     * once.
     */
    public AlertDialog.Builder buildDialog(Context c) {

        AlertDialog.Builder builder = new AlertDialog.Builder(c);
        builder.setTitle("សូមមេត្តាជួយបើក អ៊ីនធឺណិត");
        // Title is a fixed literal while the message comes from the text string resource.
        builder.setMessage(getString(R.string.text));

        builder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {

            public void onClick(DialogInterface dialog, int which) {
                // Pressing Ok closes this activity rather than just the dialog, so offline users
                // leave the chapter.
                finish();
            }
        });


        return builder;
    }
}

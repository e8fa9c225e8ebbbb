/*
 * Builds a scrolling list of chapter page images and shows it through a native-ad wrapping adapter
 * once the Mobile Ads SDK reports that it has initialized. onCreate checks connectivity first.
 * When offline it shows a dialog whose OK button closes the activity, but it still goes on to
 * build the list. The page list feeds ItemsAdapter, which adsload later wraps in
 * AdmobNativeAdAdapter, so the RecyclerView gets no adapter or layout manager until the
 * initialization callback fires. The fields mRecyclerView and itemsAdapter carry state from
 * onCreate into that callback, and both must be set before it runs.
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
 * Activity for one chapter; it holds the list view and its content adapter between onCreate and
 * the asynchronous ad setup.
 */
public class Chapter25   extends AppCompatActivity {

    /**
     * Looked up in onCreate but configured only in adsload, after ad initialization completes.
     */
    private RecyclerView mRecyclerView;
    /**
     * Unwrapped content adapter; adsload reads it, so it has to be assigned before
     * MobileAds.initialize is called in onCreate.
     */
    private ItemsAdapter itemsAdapter;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.chapter_main);



        // The dialog only informs; onCreate does not return here, so the data and ad setup below
        // still run, and the activity closes only when the user presses OK.
        if (!isConnected(Chapter25.this)) buildDialog(Chapter25.this).show();
        else{
            setContentView(R.layout.chapter_main);



        }


        // Each entry pairs an image URL with a label, and list order is display order before ads
        // are inserted.
        ArrayList<SubjectData> data = new ArrayList<>();


        // Eighteen labelled page images come first, in ascending label order.
        data.add(new SubjectData( "https://1.bp.blogspot.com/-royzyjgE7I8/XftvJiMh4YI/AAAAAAAAHFA/6M9NQI8t8FIOxnFqdaR-DczOypfpJlfSQCLcBGAsYHQ/s3200/New%2BDoc%2B2019-12-17%2B20.09.22_117.jpg", "117Bba"));
        data.add(new SubjectData( "https://1.bp.blogspot.com/-33l60RPeGdE/XftvJ0d6H2I/AAAAAAAAHFE/fyQ9NerqqiEcaRsMr0aJf_h19kyrMDgMwCLcBGAsYHQ/s3200/New%2BDoc%2B2019-12-17%2B20.09.22_118.jpg", "118Bba"));
        data.add(new SubjectData( "https://1.bp.blogspot.com/-rj07Zy_WgU8/XftvKTT4JmI/AAAAAAAAHFI/UUuoy2gykYIGKzWaRZjcdirgaJEh3AmHgCLcBGAsYHQ/s3200/New%2BDoc%2B2019-12-17%2B20.09.22_119.jpg", "119Bba"));
        data.add(new SubjectData( "https://1.bp.blogspot.com/-WxwKfyrTKxA/XftvLbkp1aI/AAAAAAAAHFQ/uhq-_3yZ9MkSwMo9JZsuaYJ6DMQT_AuOACLcBGAsYHQ/s3200/New%2BDoc%2B2019-12-17%2B20.09.22_120.jpg", "120Bba"));
        data.add(new SubjectData( "https://1.bp.blogspot.com/-PyvWv1VPa74/XftvLnsfloI/AAAAAAAAHFU/cqUVMNXLNcArDP6aQ7MyqZQIIbpddTSlgCLcBGAsYHQ/s3200/New%2BDoc%2B2019-12-17%2B20.09.22_121.jpg", "121Bba"));
        data.add(new SubjectData( "https://1.bp.blogspot.com/-8o12iwYvcdw/XftvMQYGruI/AAAAAAAAHFY/eaHUIQhLGVUoYtgsFtILCRs5oTM0WprUACLcBGAsYHQ/s3200/New%2BDoc%2B2019-12-17%2B20.09.22_122.jpg", "122Bba"));
        data.add(new SubjectData( "https://1.bp.blogspot.com/-C2Is4Hf2ZFI/XftvNdlvyJI/AAAAAAAAHFc/GTeJGxkwHIcNDCQ-v6DIP_zQ4Syj-PhXwCLcBGAsYHQ/s3200/New%2BDoc%2B2019-12-17%2B20.09.22_123.jpg", "123Bba"));
        data.add(new SubjectData( "https://1.bp.blogspot.com/-OlTnxnivNvs/XftvNuw91XI/AAAAAAAAHFg/M1KzFg9xDGccDyJx8pnt3RGjkHGwtFWTwCLcBGAsYHQ/s3200/New%2BDoc%2B2019-12-17%2B20.09.22_124.jpg", "124Bba"));
        data.add(new SubjectData( "https://1.bp.blogspot.com/-WbgeiP-Jj5k/XftvOMYmmyI/AAAAAAAAHFk/erXXSXpo_rQ4rGppEbLJVQYUxA6sm_gwwCLcBGAsYHQ/s3200/New%2BDoc%2B2019-12-17%2B20.09.22_125.jpg", "125Bba"));
        data.add(new SubjectData( "https://1.bp.blogspot.com/-qdPIUlbZJac/XftvPKTYh_I/AAAAAAAAHFo/ijlbmbnHDwASHBcedEzZVr7Ka9CuHCtUwCLcBGAsYHQ/s3200/New%2BDoc%2B2019-12-17%2B20.09.22_126.jpg", "126Bba"));
        data.add(new SubjectData( "https://1.bp.blogspot.com/-vxf67ElDiJg/XftvPxWkhUI/AAAAAAAAHFw/4mB0MPGDp5EfWn-WcTxdKW1NkePSCA9mgCLcBGAsYHQ/s3200/New%2BDoc%2B2019-12-17%2B20.09.22_127.jpg", "127Bba"));
        data.add(new SubjectData( "https://1.bp.blogspot.com/-1wX4dTV-Xlc/XftvPnQv6uI/AAAAAAAAHFs/jYyAiOovAm8p8n7d2W1GKMUZXo0v6JV5ACLcBGAsYHQ/s3200/New%2BDoc%2B2019-12-17%2B20.09.22_128.jpg", "128Bba"));
        data.add(new SubjectData( "https://1.bp.blogspot.com/-x1Bov4fIRFQ/XftvQ1Yr68I/AAAAAAAAHF4/2eYksdw_VdYEuN5oai2JehDhrV-QZNigQCLcBGAsYHQ/s3200/New%2BDoc%2B2019-12-17%2B20.09.22_129.jpg", "129Bba"));
        data.add(new SubjectData( "https://1.bp.blogspot.com/-HjIgA8P8mR8/XftvRcsd_FI/AAAAAAAAHF8/FOWH8ROR-joHAo63SXe1RbCrEBG0c8aLQCLcBGAsYHQ/s3200/New%2BDoc%2B2019-12-17%2B20.09.22_130.jpg", "130Bba"));
        data.add(new SubjectData( "https://1.bp.blogspot.com/-bFiK2-DEN7M/XftvTnzXqsI/AAAAAAAAHGE/RkvnOdPoyFsmqCW-Bg0Qe-vh_ucHifxfgCLcBGAsYHQ/s3200/New%2BDoc%2B2019-12-17%2B20.09.22_131.jpg", "131Bba"));
        data.add(new SubjectData( "https://1.bp.blogspot.com/-Y9_wDHpx6VY/XftvTcWq9VI/AAAAAAAAHGA/AL8-400NBnIOX6Q6p9E8kSMvKbFtGfDMACLcBGAsYHQ/s3200/New%2BDoc%2B2019-12-17%2B20.09.22_132.jpg", "132Bba"));
        data.add(new SubjectData( "https://1.bp.blogspot.com/-JY1jmQmQHPQ/XftvThQoRVI/AAAAAAAAHGI/7GmkDGCbckcoktuoSCutUmENn_3bgbdBQCLcBGAsYHQ/s3200/New%2BDoc%2B2019-12-17%2B20.09.22_133.jpg", "133Bba"));
        data.add(new SubjectData( "https://1.bp.blogspot.com/-lmK_Mj7r1v8/XftvU5qMvNI/AAAAAAAAHGM/R-HRpxfEzbIM0xahLtVG7DpIau4NFfdsACLcBGAsYHQ/s3200/New%2BDoc%2B2019-12-17%2B20.09.22_134.jpg", "134Bba"));

        // Six trailing entries share one image URL and the label "blank".
        data.add(new SubjectData( "https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png", "blank"));
        data.add(new SubjectData( "https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png", "blank"));
        data.add(new SubjectData( "https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png", "blank"));
        data.add(new SubjectData( "https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png", "blank"));
        data.add(new SubjectData( "https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png", "blank"));
        data.add(new SubjectData( "https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png", "blank"));


        // Must be resolved before the initialization callback can run, since adsload dereferences
        // it.
        mRecyclerView = findViewById(R.id.recycler_view);

        // insert ads in rec
        itemsAdapter = new ItemsAdapter(this, data);

        // Initialization is asynchronous; the callback logs each mediation adapter's status and
        // only then calls adsload, so wrapping the list with ads waits for the SDK.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
                Map<String, AdapterStatus> statusMap = initializationStatus.getAdapterStatusMap();
                for (String adapterClass : statusMap.keySet()) {
                    AdapterStatus status = statusMap.get(adapterClass);
                    // Writes one debug line per adapter under the tag MyApp, with its description
                    // and reported latency formatted as a whole number.
                    Log.d("MyApp", String.format(
                            "Adapter english: %s, Description: %s, Latency: %d",
                            adapterClass, status.getDescription(), status.getLatency()));
                }

                adsload();
            }
        });
    }

    /**
     * Wraps itemsAdapter in the native-ad adapter and attaches it, with a vertical linear layout,
     * to the list; it is reached only from the initialization callback in onCreate.
     */
    private void adsload() {
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {

            }
        });

        // Built from the native ad unit ID in string resources, the content adapter, the "medium"
        // style string and an item interval of 2; the RecyclerView displays this wrapper, not
        // itemsAdapter directly.
        AdmobNativeAdAdapter admobNativeAdAdapter =
                AdmobNativeAdAdapter.Builder.with(
                        getString(R.string.Native_Advanced_ID), itemsAdapter, "medium")
                        .adItemInterval(2)
                        .build();

        mRecyclerView.setAdapter(admobNativeAdAdapter);
        // A LinearLayoutManager given only a context lays items out vertically in a single column.
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));

    }


    /**
     * Returns true only when an active network exists and is connected or connecting, and in
     * addition the Wi-Fi or mobile network reports connected or connecting. For example, an active
     * network of some other type, with Wi-Fi and mobile both down, yields false.
     */
    public boolean isConnected(Context context)
    {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
        if (activeNetwork != null && activeNetwork.isConnectedOrConnecting())
        {
            // getNetworkInfo can return null for a network type the device lacks, which is why
            // each result is null-checked below.
            NetworkInfo wifi = cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
            NetworkInfo mobile = cm.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);

            if ((mobile != null && mobile.isConnectedOrConnecting()) || (wifi != null && wifi.isConnectedOrConnecting())) return true;
            else return false;
        }
        else return false;
    }
    /**
     * Returns the builder unshown, so the caller decides when to show it; the OK button calls
     * finish on this activity, not on the context passed in.
     */
    public AlertDialog.Builder buildDialog(Context c) {

        AlertDialog.Builder builder = new AlertDialog.Builder(c);
        // The title is a hard-coded literal, while the message comes from the text string
        // resource.
        builder.setTitle("សូមមេត្តាជួយបើក អ៊ីនធឺណិត");
        builder.setMessage(getString(R.string.text));
        builder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                finish();
            }
        });

        return builder;   }

}

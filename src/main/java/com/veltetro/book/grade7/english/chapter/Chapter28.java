/*
 * Displays a chapter's page images in a vertical list with native ads mixed in. When isConnected
 * reports no usable network, onCreate shows the buildDialog prompt, whose Ok button finishes the
 * activity, but the list setup continues regardless. The item list and its adapter are created
 * first, and Mobile Ads initialization then calls adsload from its completion callback. adsload
 * reads the two fields to wrap the adapter with AdmobNativeAdAdapter and attach it to the view, so
 * the order of assignment matters.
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

public class Chapter28 extends AppCompatActivity {


    /**
     * The list adapter that adsload wraps; it is never set on the view by itself.
     */
    private ItemsAdapter itemsAdapter;
    /**
     * Found in onCreate but only given an adapter and layout manager inside adsload.
     */
    private RecyclerView mRecyclerView;

    /**
     * Prepares the layout, 12 list entries and the adapter, then leaves the final attachment to
     * the SDK initialization callback.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.chapter_main);

        // Showing the dialog returns at once, so the list below is built even when offline.
        if (!isConnected(Chapter28.this)) buildDialog(Chapter28.this).show();
        else {
            setContentView(R.layout.chapter_main);

        }

        // Each SubjectData holds an image address and a label, listed in display order.
        ArrayList<SubjectData> itemList = new ArrayList<>();

        itemList.add(new SubjectData("https://1.bp.blogspot.com/-x1Bov4fIRFQ/XftvQ1Yr68I/AAAAAAAAHF4/2eYksdw_VdYEuN5oai2JehDhrV-QZNigQCLcBGAsYHQ/s3200/New%2BDoc%2B2019-12-17%2B20.09.22_129.jpg","129Bba"));
        itemList.add(new SubjectData("https://1.bp.blogspot.com/-HjIgA8P8mR8/XftvRcsd_FI/AAAAAAAAHF8/FOWH8ROR-joHAo63SXe1RbCrEBG0c8aLQCLcBGAsYHQ/s3200/New%2BDoc%2B2019-12-17%2B20.09.22_130.jpg","130Bba"));
        itemList.add(new SubjectData("https://1.bp.blogspot.com/-bFiK2-DEN7M/XftvTnzXqsI/AAAAAAAAHGE/RkvnOdPoyFsmqCW-Bg0Qe-vh_ucHifxfgCLcBGAsYHQ/s3200/New%2BDoc%2B2019-12-17%2B20.09.22_131.jpg","131Bba"));
        itemList.add(new SubjectData("https://1.bp.blogspot.com/-Y9_wDHpx6VY/XftvTcWq9VI/AAAAAAAAHGA/AL8-400NBnIOX6Q6p9E8kSMvKbFtGfDMACLcBGAsYHQ/s3200/New%2BDoc%2B2019-12-17%2B20.09.22_132.jpg","132Bba"));
        itemList.add(new SubjectData("https://1.bp.blogspot.com/-JY1jmQmQHPQ/XftvThQoRVI/AAAAAAAAHGI/7GmkDGCbckcoktuoSCutUmENn_3bgbdBQCLcBGAsYHQ/s3200/New%2BDoc%2B2019-12-17%2B20.09.22_133.jpg","133Bba"));
        itemList.add(new SubjectData("https://1.bp.blogspot.com/-lmK_Mj7r1v8/XftvU5qMvNI/AAAAAAAAHGM/R-HRpxfEzbIM0xahLtVG7DpIau4NFfdsACLcBGAsYHQ/s3200/New%2BDoc%2B2019-12-17%2B20.09.22_134.jpg","134Bba"));
        // After six page images come six entries with the same image and the label "blank", giving
        // 12 entries.
        itemList.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png","blank"));




        itemList.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png","blank"));
        itemList.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png","blank"));
        itemList.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png","blank"));
        itemList.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png","blank"));
        itemList.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png","blank"));





        // This runs after setContentView, so the view can be found in the inflated layout.
        mRecyclerView = findViewById(R.id.recycler_view);
        itemsAdapter = new ItemsAdapter(this, itemList);
        // The list appears only after this callback fires and calls adsload.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
                // There is one status entry per ad adapter class, logged with its description and
                // latency.
                Map<String, AdapterStatus> statusMap = initializationStatus.getAdapterStatusMap();
                for (String adapterClass : statusMap.keySet()) {
                    AdapterStatus status = statusMap.get(adapterClass);
                    Log.d("MyApp", String.format(
                            "Adapter english: %s, Description: %s, Latency: %d", adapterClass, status.getDescription(),
                            status.getLatency()));
                }

                // Both fields were assigned earlier in onCreate, which adsload requires.
                adsload();

            }
        });



    }

    /**
     * Creates the wrapper from the native ad unit string resource, itemsAdapter, the "medium"
     * style and an interval of 2, then attaches it with a vertical LinearLayoutManager.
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
     * Requires an active network that is connected or connecting, plus a Wi-Fi or mobile network
     * in that state; any other case, including no active network, returns false.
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
     * Only configures the dialog and leaves showing it to the caller; its message is the text
     * string resource.
     */
    public AlertDialog.Builder buildDialog(Context c) {

        AlertDialog.Builder builder = new AlertDialog.Builder(c);

        builder.setTitle("សូមមេត្តាជួយបើក អ៊ីនធឺណិត");
        builder.setMessage(getString(R.string.text));

        builder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Ends this activity when Ok is tapped.
                finish();
            }
        });


        return builder;
    }


}

/*
 * Presents a chapter as a scrolling list of page images with native ads mixed in. The list is
 * built from six page entries followed by six trailing entries that share one image. onCreate sets
 * the layout, shows a dialog that closes the activity if isConnected reports no usable network,
 * fills an ItemsAdapter and starts MobileAds initialization. Only when that initialization
 * completes does adsload wrap the ItemsAdapter in an AdmobNativeAdAdapter and attach it to the
 * RecyclerView, so the two fields bridge onCreate and that callback.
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

public class Chapter38 extends AppCompatActivity {

    /**
     * This view has no adapter or layout manager until adsload runs from the ad initialization
     * callback.
     */
    private RecyclerView mRecyclerView;
    /**
     * Read later by adsload, so it must be set before MobileAds.initialize is called.
     */
    private ItemsAdapter itemsAdapter;


    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.chapter_main);

        // Being offline only adds a dialog on top of the screen; the list below is still assembled
        // and ads still initialize.
        if (!isConnected(this)) {
            buildDialog(this).show();
        } else {
            setContentView(R.layout.chapter_main);
        }

        // Each entry pairs an image URL with a label. The order of the list is the display order,
        // with the pages first.
        ArrayList<SubjectData> data = new ArrayList<>();
        data.add(new SubjectData("https://1.bp.blogspot.com/-g4rJ9n5exM0/Xftvt1Q6uDI/AAAAAAAAHI8/JQ5VMySYk3QC1YElAv4aL1389IRLSWueACLcBGAsYHQ/s3200/New%2BDoc%2B2019-12-17%2B20.09.22_171.jpg","171Bba"));
        data.add(new SubjectData("https://1.bp.blogspot.com/-xW8wSK_JTE8/Xftvup7SQiI/AAAAAAAAHJA/WzmgtpUX4UYn8qStYDHiYEN6Adhih5n7wCLcBGAsYHQ/s3200/New%2BDoc%2B2019-12-17%2B20.09.22_172.jpg","172Bba"));
        data.add(new SubjectData("https://1.bp.blogspot.com/-QT4pEOUodDo/XftvvFe_aLI/AAAAAAAAHJE/byGVftWRcFMvi3wxZeZNmgm5GnOItcoWACLcBGAsYHQ/s3200/New%2BDoc%2B2019-12-17%2B20.09.22_173.jpg","173Bba"));
        data.add(new SubjectData("https://1.bp.blogspot.com/-W4gxY3NIU-A/XftvvUTfLYI/AAAAAAAAHJI/_CvHPPohXFIlvCro6K0A-HijFNlQapdhACLcBGAsYHQ/s3200/New%2BDoc%2B2019-12-17%2B20.09.22_174.jpg","174Bba"));
        data.add(new SubjectData("https://1.bp.blogspot.com/-XLe4N67du3U/Xftvv5Q8EEI/AAAAAAAAHJM/6oQuJWtsOSQj9NZYW5gvV_kG7-zr8YrJQCLcBGAsYHQ/s3200/New%2BDoc%2B2019-12-17%2B20.09.22_175.jpg","175Bba"));
        data.add(new SubjectData("https://1.bp.blogspot.com/-s-0Fs8_9Y1U/XftvxMX4L-I/AAAAAAAAHJQ/WLr1MOhPkt4d6yu3pVXx_7Hlwh7L9g8jwCLcBGAsYHQ/s3200/New%2BDoc%2B2019-12-17%2B20.09.22_176.jpg","176Bba"));

        // Six identical entries labelled blank follow the pages.
        data.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png","blank"));
        data.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png","blank"));
        data.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png","blank"));
        data.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png","blank"));
        data.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png","blank"));
        data.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png","blank"));

        mRecyclerView = findViewById(R.id.recycler_view);


        itemsAdapter = new ItemsAdapter(this, data);

        // Logs each mediation adapter's name, description and latency at debug level, then hands
        // off to adsload to attach the list.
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
                // Start loading ads here...
                adsload();
            }
        });
    }

    /**
     * Builds the ad-wrapping adapter around itemsAdapter, using the ad unit ID from resources, and
     * sets it on the RecyclerView along with a vertical layout manager.
     */
    private void adsload() {
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });


        // The string medium is passed to the builder as its layout argument, together with the
        // content adapter it wraps.
        final AdmobNativeAdAdapter mAdmobNativeAdAdapter = AdmobNativeAdAdapter.Builder.with(getString(R.string.Native_Advanced_ID),
                itemsAdapter,
                "medium")
                .adItemInterval(2) // the number of content items before each ad item
                .build();

        // Set the AdMobAdapter as the adapter for the RecyclerView.
        mRecyclerView.setAdapter(mAdmobNativeAdAdapter);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
    }

    /**
     * Needs both an active network that is connected or connecting and a Wi-Fi or mobile network
     * that is connected or connecting. With no active network it returns false at once. An active
     * network of any other type also gives false when neither Wi-Fi nor mobile is up.
     */
    public boolean isConnected(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        if (networkInfo != null && networkInfo.isConnectedOrConnecting()) {
            NetworkInfo wifi = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
            NetworkInfo mobileNetwork = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
            if ((mobileNetwork != null && mobileNetwork.isConnectedOrConnecting()) || (wifi != null && wifi.isConnectedOrConnecting())) {
                return true;
            } else {
                return false;
            }
        } else {
            return false;
        }
    }

    /**
     * Builds the offline dialog but does not show it; the caller calls show.
     */
    public AlertDialog.Builder buildDialog(Context c) {
        AlertDialog.Builder builder = new AlertDialog.Builder(c);
        builder.setTitle("សូមមេត្តាជួយបើក អ៊ីនធឺណិត");
        builder.setMessage(getString(R.string.text));
        builder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Finishing the activity takes the user out of this chapter.
                finish();
            }
        });
        return builder;
    }
}

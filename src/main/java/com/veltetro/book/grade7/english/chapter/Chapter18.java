/*
 * Shows a RecyclerView list of 12 page images behind a native-ad wrapper, following the same flow
 * as Chapter17. onCreate checks connectivity and shows a closing dialog when offline, then builds
 * the list and starts the Mobile Ads SDK either way. Only the SDK's initialization callback calls
 * adsload, which wraps the shared itemsAdapter and attaches it, with a layout manager, to the
 * shared mRecyclerView. Both fields must therefore be set before that callback runs.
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

public class Chapter18 extends AppCompatActivity {
    /**
     * Set in onCreate; it receives its adapter and layout manager only in adsload.
     */
    private RecyclerView mRecyclerView;
    /**
     * Handed to the ad wrapper in adsload, never attached to the RecyclerView directly.
     */
    private ItemsAdapter itemsAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.chapter_main);
        // No early return follows the dialog, so the list and ads setup still run offline until Ok
        // calls finish().
        if (!isConnected(Chapter18.this)) buildDialog(Chapter18.this).show();
        else {
            setContentView(R.layout.chapter_main);
        }
        // Six numbered pages followed by six entries that share the blank image and label, 12
        // elements in all. Each SubjectData gets an image address first and a label second.
        ArrayList<SubjectData> data = new ArrayList<>();
        data.add(new SubjectData("https://1.bp.blogspot.com/-h-S1BmsY_Us/XftxSwY-KEI/AAAAAAAAHSY/5U7wMllJ6H882tQylCFFwXGtzAoV7z9wgCLcBGAsYHQ/s3200/New%2BDoc%2B2019-12-17%2B20.09.22_81.jpg", "81Bba"));
        data.add(new SubjectData("https://1.bp.blogspot.com/-KeA0pKwwQVI/XftxXV3AwtI/AAAAAAAAHSg/NNU_wTm8gt44mVfYFZe6FAnBbgJNCEBFQCLcBGAsYHQ/s3200/New%2BDoc%2B2019-12-17%2B20.09.22_82.jpg", "82Bba"));
        data.add(new SubjectData("https://1.bp.blogspot.com/-UZcyvrgv74o/XftxYS1CX0I/AAAAAAAAHSk/m4LeCfmzJS4wK6Bn3ECGYztGCJBNMD4uQCLcBGAsYHQ/s3200/New%2BDoc%2B2019-12-17%2B20.09.22_83.jpg","83Bba"));
        data.add(new SubjectData("https://1.bp.blogspot.com/-ksW8oyZCknw/XftxYhqU1gI/AAAAAAAAHSo/JKfPCu-jakY7r2l8TLNAP2_ytXwLnO_IACLcBGAsYHQ/s3200/New%2BDoc%2B2019-12-17%2B20.09.22_84.jpg", "84Bba"));
        data.add(new SubjectData("https://1.bp.blogspot.com/-AQ91peRXjJw/XftxbsnTfUI/AAAAAAAAHS0/-AemNWRuKjYFGKC4pgtmIeCn_T7oC973QCLcBGAsYHQ/s3200/New%2BDoc%2B2019-12-17%2B20.09.22_85.jpg", "85Bba"));
        data.add(new SubjectData("https://1.bp.blogspot.com/-kshZeOof7HY/XftxbpBY2CI/AAAAAAAAHS4/loos6oPdHeI9b_EzH3y7mzLqpipZOXVwQCLcBGAsYHQ/s3200/New%2BDoc%2B2019-12-17%2B20.09.22_86.jpg","86Bba"));
        data.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png","blank"));
        data.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png","blank"));
        data.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png","blank"));
        data.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png","blank"));
        data.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png","blank"));
        data.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png","blank"));
        // RecyclerView
        mRecyclerView = findViewById(R.id.recycler_view);
        // Creating an instance of the ItemsAdapter and passing in the data
        itemsAdapter = new ItemsAdapter(this, data);

        // Initialize the Mobile Ads SDK
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
                // Writes one debug line per reported adapter under the tag MyApp; an empty map
                // logs nothing and adsload still runs.
                Map<String, AdapterStatus> statusMap = initializationStatus.getAdapterStatusMap();
                for (String adapterClass : statusMap.keySet()) {
                    AdapterStatus status = statusMap.get(adapterClass);
                    Log.d("MyApp", String.format(
                            "Adapter english: %s, Description: %s, Latency: %d",
                            adapterClass, status.getDescription(), status.getLatency()));
                }
                // Attaching the wrapper here means it happens only after SDK initialization, using
                // the fields assigned earlier in onCreate.
                adsload();
            }
        });
    }

    /**
     * Wraps itemsAdapter with the native ad unit id from resources, the layout argument "medium"
     * and an interval of 2, then installs the wrapper.
     */
    private void adsload(){
        // Initialize the Mobile Ads SDK
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });
        // The AdMobAdapter wraps the original adapter and inserts ad units
        AdmobNativeAdAdapter admobNativeAdAdapter = AdmobNativeAdAdapter.Builder
                .with(getString(R.string.Native_Advanced_ID),
                        itemsAdapter, "medium")
                .adItemInterval(2)
                .build();

        // Set the AdMobAdapter as the adapter for the RecyclerView
        mRecyclerView.setAdapter(admobNativeAdAdapter);
        // Without a layout manager the RecyclerView would draw nothing; this one lays items out
        // vertically.
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
    }

    /**
     * True only if the active network is connected or connecting and the wifi or mobile entry also
     * is; an active network with both of those entries down gives false.
     */
    public boolean isConnected(Context context){
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        if (networkInfo != null && networkInfo.isConnectedOrConnecting()) {
            NetworkInfo wifiNetworkInfo = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
            NetworkInfo mobileNetworkInfo = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
            return (mobileNetworkInfo != null && mobileNetworkInfo.isConnectedOrConnecting())
                    || (wifiNetworkInfo != null && wifiNetworkInfo.isConnectedOrConnecting());
        }else
            return false;
    }

    /**
     * Returns an unshown builder with a fixed literal title, the resource message text, and an Ok
     * button that finishes this activity.
     */
    public AlertDialog.Builder buildDialog(Context c) {
        AlertDialog.Builder builder = new AlertDialog.Builder(c);
        builder.setTitle("សូមមេត្តាជួយបើក អ៊ីនធឺណិត");
        builder.setMessage(getString(R.string.text));
        builder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                finish();
            }
        });
        return builder;
    }
}

/*
 * Shows a scrolling list of 24 page images in a RecyclerView whose adapter is wrapped by a
 * native-ad adapter. onCreate checks connectivity first and, when offline, shows a dialog whose Ok
 * button closes the activity. It does not stop there: it still builds the item list and starts the
 * Mobile Ads SDK. The list gets its adapter only when the SDK's initialization callback runs
 * adsload, which wraps the shared itemsAdapter and attaches it to the shared mRecyclerView. Both
 * fields must therefore be assigned in onCreate before that callback fires.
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

public class Chapter17 extends AppCompatActivity {
    /**
     * Assigned in onCreate and read in adsload, which gives it both its adapter and its layout
     * manager; until adsload runs it has neither.
     */
    private RecyclerView mRecyclerView;
    /**
     * Plain item adapter over the page list; adsload hands it to the ad wrapper instead of
     * attaching it directly, so the RecyclerView only ever holds the wrapper.
     */
    private ItemsAdapter itemsAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.chapter_main);
        // The connectivity result only decides whether the dialog appears; there is no early
        // return. The list and the ads setup below run whether or not the device is online, and
        // the activity stays open until Ok calls finish().
        if (!isConnected(Chapter17.this)) buildDialog(Chapter17.this).show();
        else {
            setContentView(R.layout.chapter_main);
        }
        // Each SubjectData gets an image address first and a label string second. The list holds
        // 18 numbered pages followed by 6 blank entries, 24 elements in all.
        ArrayList<SubjectData> data = new ArrayList<>();
        data.add(new SubjectData("https://1.bp.blogspot.com/-h-S1BmsY_Us/XftxSwY-KEI/AAAAAAAAHSY/5U7wMllJ6H882tQylCFFwXGtzAoV7z9wgCLcBGAsYHQ/s3200/New%2BDoc%2B2019-12-17%2B20.09.22_81.jpg", "81Bba"));
        data.add(new SubjectData("https://1.bp.blogspot.com/-KeA0pKwwQVI/XftxXV3AwtI/AAAAAAAAHSg/NNU_wTm8gt44mVfYFZe6FAnBbgJNCEBFQCLcBGAsYHQ/s3200/New%2BDoc%2B2019-12-17%2B20.09.22_82.jpg", "82Bba"));
        data.add(new SubjectData("https://1.bp.blogspot.com/-UZcyvrgv74o/XftxYS1CX0I/AAAAAAAAHSk/m4LeCfmzJS4wK6Bn3ECGYztGCJBNMD4uQCLcBGAsYHQ/s3200/New%2BDoc%2B2019-12-17%2B20.09.22_83.jpg","83Bba"));
        data.add(new SubjectData("https://1.bp.blogspot.com/-ksW8oyZCknw/XftxYhqU1gI/AAAAAAAAHSo/JKfPCu-jakY7r2l8TLNAP2_ytXwLnO_IACLcBGAsYHQ/s3200/New%2BDoc%2B2019-12-17%2B20.09.22_84.jpg", "84Bba"));
        data.add(new SubjectData("https://1.bp.blogspot.com/-AQ91peRXjJw/XftxbsnTfUI/AAAAAAAAHS0/-AemNWRuKjYFGKC4pgtmIeCn_T7oC973QCLcBGAsYHQ/s3200/New%2BDoc%2B2019-12-17%2B20.09.22_85.jpg", "85Bba"));
        data.add(new SubjectData("https://1.bp.blogspot.com/-kshZeOof7HY/XftxbpBY2CI/AAAAAAAAHS4/loos6oPdHeI9b_EzH3y7mzLqpipZOXVwQCLcBGAsYHQ/s3200/New%2BDoc%2B2019-12-17%2B20.09.22_86.jpg","86Bba"));
        data.add(new SubjectData("https://1.bp.blogspot.com/-oLMV8fjoasw/Xftxb5JoC8I/AAAAAAAAHS8/NMGFw_2OjsApyD-hTp_PcoNvHYx7Ih7fQCLcBGAsYHQ/s3200/New%2BDoc%2B2019-12-17%2B20.09.22_87.jpg", "87Bba"));
        data.add(new SubjectData("https://1.bp.blogspot.com/-f3_iT6VL-Qw/Xftxd9laktI/AAAAAAAAHTE/dXstHE2DxOwSJe1nvlJUSm2OMlBaK5jnACLcBGAsYHQ/s3200/New%2BDoc%2B2019-12-17%2B20.09.22_88.jpg", "88Bba"));
        data.add(new SubjectData("https://1.bp.blogspot.com/-T_RErmipkdc/Xftxej0Qc2I/AAAAAAAAHTM/7m45mtsKmC0lhSsuFnrxJVkxVKmOdoniACLcBGAsYHQ/s3200/New%2BDoc%2B2019-12-17%2B20.09.22_89.jpg", "89Bba"));
        data.add(new SubjectData("https://1.bp.blogspot.com/-k07Rfiy251Y/XftxfrcS-0I/AAAAAAAAHTU/SxI1SpW3Hr0O-JWuv1YsuECfIu874uBQQCLcBGAsYHQ/s3200/New%2BDoc%2B2019-12-17%2B20.09.22_90.jpg", "90Bba"));
        data.add(new SubjectData("https://1.bp.blogspot.com/-aujOo-Fppr0/Xftxi2wST5I/AAAAAAAAHTc/FhB8v0n21uU0kmVPYm8XQ86OS27w-_D_QCLcBGAsYHQ/s3200/New%2BDoc%2B2019-12-17%2B20.09.22_91.jpg", "91Bba"));
        data.add(new SubjectData("https://1.bp.blogspot.com/-B68_inqRmn0/XftxiT2bc2I/AAAAAAAAHTY/3Ltf7PcaO1455wTHSQT4cCGing8q1YQiwCLcBGAsYHQ/s3200/New%2BDoc%2B2019-12-17%2B20.09.22_92.jpg","92Bba"));
        data.add(new SubjectData("https://1.bp.blogspot.com/-DLdANTBsAw8/XftxjoIpi0I/AAAAAAAAHTg/Ph93Mnc__dYQq5Iv7e_5UmTZguLHKYKPQCLcBGAsYHQ/s3200/New%2BDoc%2B2019-12-17%2B20.09.22_93.jpg", "93Bba"));
        data.add(new SubjectData("https://1.bp.blogspot.com/-Azt4qOpme5g/XftxmWXBL_I/AAAAAAAAHTk/JtyKwEf9NgEWczYKsoLIZymQR7DVwTC5wCLcBGAsYHQ/s3200/New%2BDoc%2B2019-12-17%2B20.09.22_94.jpg", "94Bba"));
        data.add(new SubjectData("https://1.bp.blogspot.com/--5QWeM6LfXk/XftxnkBA0rI/AAAAAAAAHTo/uxNU3MGiSGwxkw8sgxa_qzoPW_2uZsICACLcBGAsYHQ/s3200/New%2BDoc%2B2019-12-17%2B20.09.22_95.jpg","95Bba"));
        data.add(new SubjectData("https://1.bp.blogspot.com/-P874e3pFTJ0/XftxoNysU9I/AAAAAAAAHTs/Ts6LLCMmZsUZoC2sWfz_Y9yuObNxCtnxwCLcBGAsYHQ/s3200/New%2BDoc%2B2019-12-17%2B20.09.22_96.jpg", "96Bba"));
        data.add(new SubjectData("https://1.bp.blogspot.com/-YdYeKWWv8Os/XftxptzpkmI/AAAAAAAAHTw/pnlqPfJvDrAzCs1C1ON2CnNWQ9OjQkJJACLcBGAsYHQ/s3200/New%2BDoc%2B2019-12-17%2B20.09.22_97.jpg", "97Bba"));
        data.add(new SubjectData("https://1.bp.blogspot.com/-KclcZfNMFkQ/XftxrIWRnNI/AAAAAAAAHT0/3UhL9mw48XUslIgEg1dw7nL-gXLR1zVugCLcBGAsYHQ/s3200/New%2BDoc%2B2019-12-17%2B20.09.22_98.jpg", "98Bba"));
        // All six of these entries share the same image address and the label "blank"; ArrayList
        // keeps them as six separate elements rather than merging duplicates.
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
                // Logs one debug line per adapter the SDK reports, with its description and
                // latency, under the tag MyApp. An empty map logs nothing and still falls through
                // to adsload.
                Map<String, AdapterStatus> statusMap = initializationStatus.getAdapterStatusMap();
                for (String adapterClass : statusMap.keySet()) {
                    AdapterStatus status = statusMap.get(adapterClass);
                    Log.d("MyApp", String.format(
                            "Adapter english: %s, Description: %s, Latency: %d",
                            adapterClass, status.getDescription(), status.getLatency()));
                }
                // The ad wrapper is built and attached only here, after initialization completes.
                // This relies on mRecyclerView and itemsAdapter having been assigned earlier in
                // onCreate.
                adsload();
            }
        });
    }

    /**
     * Builds an AdmobNativeAdAdapter from the native ad unit id in string resources, the wrapped
     * itemsAdapter, the layout argument "medium" and an item interval of 2. It then installs that
     * wrapper on the RecyclerView. It reads both fields, so it must not run before onCreate has
     * set them.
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
        // A LinearLayoutManager built with only a context lays items out vertically; a
        // RecyclerView with no layout manager draws no items at all.
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
    }

    /**
     * Returns true only when the active network is connected or connecting and, in addition, the
     * wifi or the mobile network entry reports connected or connecting. For example, if the active
     * network is up but both of those entries are missing or down, the result is false; no active
     * network also gives false.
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
     * Builds the offline dialog but does not show it; the caller does that. The title is a fixed
     * literal, the message comes from the string resource text, and the single Ok button finishes
     * this activity.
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

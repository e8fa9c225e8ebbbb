/*
 * Shows one chapter as a vertical list of captioned page images with native ads mixed in. onCreate
 * checks connectivity, builds a fixed page list into an ItemsAdapter, then starts Mobile Ads
 * initialization. Only that initialization's completion callback calls adsload, which wraps the
 * page adapter in an ad adapter and attaches it to the RecyclerView. Both fields are set in
 * onCreate before the callback can read them. With no usable network, a dialog offers to finish
 * the activity, while the list is still prepared behind it.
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

public class Chapter19 extends AppCompatActivity {
    /**
     * Page adapter built in onCreate. adsload wraps it, so it must be assigned before the
     * initialization callback fires.
     */
    private ItemsAdapter itemsAdapter;
    /**
     * List view from chapter_main. It has no adapter or layout manager until adsload runs, so it
     * stays empty until ad initialization completes.
     */
    private RecyclerView mRecyclerView;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.chapter_main);
        // isConnected is false both when no network is active and when neither Wi-Fi nor mobile is
        // up. Either way the dialog appears and the rest of onCreate still runs.
        if (!isConnected(this)) {
            buildDialog(this).show();
        } else {
            setContentView(R.layout.chapter_main);
        }

        // The first six rows are pages 87 to 92, each with its own image address and a caption of
        // page number plus Bba.
        ArrayList<SubjectData> data = new ArrayList<>();
        data.add(new SubjectData("https://1.bp.blogspot.com/-oLMV8fjoasw/Xftxb5JoC8I/AAAAAAAAHS8/NMGFw_2OjsApyD-hTp_PcoNvHYx7Ih7fQCLcBGAsYHQ/s3200/New%2BDoc%2B2019-12-17%2B20.09.22_87.jpg", "87Bba"));
        data.add(new SubjectData("https://1.bp.blogspot.com/-f3_iT6VL-Qw/Xftxd9laktI/AAAAAAAAHTE/dXstHE2DxOwSJe1nvlJUSm2OMlBaK5jnACLcBGAsYHQ/s3200/New%2BDoc%2B2019-12-17%2B20.09.22_88.jpg", "88Bba"));
        data.add(new SubjectData("https://1.bp.blogspot.com/-T_RErmipkdc/Xftxej0Qc2I/AAAAAAAAHTM/7m45mtsKmC0lhSsuFnrxJVkxVKmOdoniACLcBGAsYHQ/s3200/New%2BDoc%2B2019-12-17%2B20.09.22_89.jpg", "89Bba"));
        data.add(new SubjectData("https://1.bp.blogspot.com/-k07Rfiy251Y/XftxfrcS-0I/AAAAAAAAHTU/SxI1SpW3Hr0O-JWuv1YsuECfIu874uBQQCLcBGAsYHQ/s3200/New%2BDoc%2B2019-12-17%2B20.09.22_90.jpg", "90Bba"));
        data.add(new SubjectData("https://1.bp.blogspot.com/-aujOo-Fppr0/Xftxi2wST5I/AAAAAAAAHTc/FhB8v0n21uU0kmVPYm8XQ86OS27w-_D_QCLcBGAsYHQ/s3200/New%2BDoc%2B2019-12-17%2B20.09.22_91.jpg", "91Bba"));
        data.add(new SubjectData("https://1.bp.blogspot.com/-B68_inqRmn0/XftxiT2bc2I/AAAAAAAAHTY/3Ltf7PcaO1455wTHSQT4cCGing8q1YQiwCLcBGAsYHQ/s3200/New%2BDoc%2B2019-12-17%2B20.09.22_92.jpg", "92Bba"));
        // The remaining six rows share one image address and the caption blank, making twelve
        // items in all.
        data.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png", "blank"));
        data.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png", "blank"));
        data.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png", "blank"));
        data.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png", "blank"));
        data.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png", "blank"));
        data.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png", "blank"));

        // Resolved after setContentView, so the id is looked up in the chapter_main layout.
        mRecyclerView = findViewById(R.id.recycler_view);
        itemsAdapter = new ItemsAdapter(this,data);
        // Runs once initialization finishes. It logs each ad adapter's status and then calls
        // adsload, so the list is filled only from here.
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
                adsload();
            }
        });
    }
    /**
     * Installs the ad-wrapping adapter and a layout manager. It depends on itemsAdapter and
     * mRecyclerView already being set by onCreate.
     */
    private void adsload() {
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });
        // Combines the ad unit id resource, the page adapter and the medium layout name, with an
        // ad item interval of 2.
        AdmobNativeAdAdapter admobNativeAdAdapter = AdmobNativeAdAdapter.Builder.with(getString(R.string.Native_Advanced_ID),
                itemsAdapter,
                "medium")
                .adItemInterval(2)
                .build();
        mRecyclerView.setAdapter(admobNativeAdAdapter);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));

    }

    /**
     * True only if an active network is connected or connecting and Wi-Fi or mobile also is. For
     * example, an active network with both Wi-Fi and mobile down gives false.
     */
    public boolean isConnected(Context context) {
        ConnectivityManager connectivityManager =
                (ConnectivityManager) context.getSystemService(CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = connectivityManager.getActiveNetworkInfo();

        if (activeNetwork != null && activeNetwork.isConnectedOrConnecting()) {
            // getNetworkInfo may return null for a type the device lacks, which the null checks
            // below cover.
            NetworkInfo wifiNetwork = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
            NetworkInfo mobileNetwork = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
            if ((mobileNetwork != null && mobileNetwork.isConnectedOrConnecting())
                    || (wifiNetwork != null && wifiNetwork.isConnectedOrConnecting())) {
                return true;
            } else {
                return false;
            }
        } else {
            return false;
        }
    }

    /**
     * Returns the builder without showing it; onCreate shows it. The message comes from the text
     * string resource.
     */
    public AlertDialog.Builder buildDialog(Context c) {

        AlertDialog.Builder builder = new AlertDialog.Builder(c);
        builder.setTitle("សូមមេត្តាជួយបើក អ៊ីនធឺណិត");
        builder.setMessage(getString(R.string.text));
        builder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Closes this chapter screen. The dialog keeps the default cancelable setting, so
                // pressing back dismisses it without finishing.
                Chapter19.this.finish();
            }
        });

        return builder;
    }

}

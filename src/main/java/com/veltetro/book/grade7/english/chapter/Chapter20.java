/*
 * Displays a chapter as a scrolling list of page images and captions, with native ads placed
 * between rows. onCreate checks the network, builds the page data into an ItemsAdapter and calls
 * MobileAds.initialize. From that call's completion listener, adsload wraps the adapter for ads
 * and gives the RecyclerView its adapter and layout manager. Both fields are set in onCreate ahead
 * of the callback that reads them. If the network check fails, a dialog lets the user finish the
 * activity while setup still proceeds.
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

public class Chapter20 extends AppCompatActivity {
    /**
     * Page adapter built in onCreate and wrapped later by adsload, so it must be set before
     * initialization completes.
     */
    private ItemsAdapter itemsAdapter;
    /**
     * Stays without adapter and layout manager until adsload, so no rows appear before the ad SDK
     * reports completion.
     */
    private RecyclerView mRecyclerView;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.chapter_main);
        // Reached when there is no active network, or the active one is neither Wi-Fi nor mobile.
        // The method continues after showing the dialog.
        if (!isConnected(this)) {
            buildDialog(this).show();
        } else {
            setContentView(R.layout.chapter_main);
        }

        // The first six items are pages 93 to 98, each with its own image address and a
        // number-plus-Bba caption.
        ArrayList<SubjectData> data = new ArrayList<>();
        data.add(new SubjectData("https://1.bp.blogspot.com/-DLdANTBsAw8/XftxjoIpi0I/AAAAAAAAHTg/Ph93Mnc__dYQq5Iv7e_5UmTZguLHKYKPQCLcBGAsYHQ/s3200/New%2BDoc%2B2019-12-17%2B20.09.22_93.jpg", "93Bba"));
        data.add(new SubjectData("https://1.bp.blogspot.com/-Azt4qOpme5g/XftxmWXBL_I/AAAAAAAAHTk/JtyKwEf9NgEWczYKsoLIZymQR7DVwTC5wCLcBGAsYHQ/s3200/New%2BDoc%2B2019-12-17%2B20.09.22_94.jpg", "94Bba"));
        data.add(new SubjectData("https://1.bp.blogspot.com/--5QWeM6LfXk/XftxnkBA0rI/AAAAAAAAHTo/uxNU3MGiSGwxkw8sgxa_qzoPW_2uZsICACLcBGAsYHQ/s3200/New%2BDoc%2B2019-12-17%2B20.09.22_95.jpg", "95Bba"));
        data.add(new SubjectData("https://1.bp.blogspot.com/-P874e3pFTJ0/XftxoNysU9I/AAAAAAAAHTs/Ts6LLCMmZsUZoC2sWfz_Y9yuObNxCtnxwCLcBGAsYHQ/s3200/New%2BDoc%2B2019-12-17%2B20.09.22_96.jpg", "96Bba"));
        data.add(new SubjectData("https://1.bp.blogspot.com/-YdYeKWWv8Os/XftxptzpkmI/AAAAAAAAHTw/pnlqPfJvDrAzCs1C1ON2CnNWQ9OjQkJJACLcBGAsYHQ/s3200/New%2BDoc%2B2019-12-17%2B20.09.22_97.jpg", "97Bba"));
        data.add(new SubjectData("https://1.bp.blogspot.com/-KclcZfNMFkQ/XftxrIWRnNI/AAAAAAAAHT0/3UhL9mw48XUslIgEg1dw7nL-gXLR1zVugCLcBGAsYHQ/s3200/New%2BDoc%2B2019-12-17%2B20.09.22_98.jpg", "98Bba"));
        // The last six items reuse one image address with the caption blank, giving a twelve-item
        // list.
        data.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png", "blank"));
        data.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png", "blank"));
        data.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png", "blank"));
        data.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png", "blank"));
        data.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png", "blank"));
        data.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png", "blank"));

        // Found after setContentView, so the id resolves within chapter_main.
        mRecyclerView = findViewById(R.id.recycler_view);
        itemsAdapter = new ItemsAdapter(this,data);
        // When initialization ends, this listener logs each ad adapter's status, then calls
        // adsload. Until then the list has nothing attached.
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
     * Puts the ad adapter and a vertical layout manager on the list. It needs both fields already
     * assigned by onCreate.
     */
    private void adsload() {
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });
        // Built from the ad unit id resource, the page adapter and the medium layout name, with an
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
     * True only when an active network is connected or connecting and Wi-Fi or mobile is connected
     * or connecting too. An active link with both of those down returns false.
     */
    public boolean isConnected(Context context) {
        ConnectivityManager connectivityManager =
                (ConnectivityManager) context.getSystemService(CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = connectivityManager.getActiveNetworkInfo();

        if (activeNetwork != null && activeNetwork.isConnectedOrConnecting()) {
            // getNetworkInfo can yield null for a network type the device lacks, which the checks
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
     * Hands back an unshown builder for the caller to show. The message text comes from the text
     * string resource.
     */
    public AlertDialog.Builder buildDialog(Context c) {

        AlertDialog.Builder builder = new AlertDialog.Builder(c);
        builder.setTitle("សូមមេត្តាជួយបើក អ៊ីនធឺណិត");
        builder.setMessage(getString(R.string.text));
        builder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Finishes this chapter screen. With the default cancelable dialog, pressing back
                // closes the dialog but keeps the activity open.
                Chapter20.this.finish();
            }
        });

        return builder;
    }

}

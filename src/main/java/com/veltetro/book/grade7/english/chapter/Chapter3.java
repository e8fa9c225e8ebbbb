/*
 * Displays chapter pages 15Bba to 20Bba in a RecyclerView with native ads interleaved, using the
 * same flow as Chapter29. onCreate checks connectivity, fills an ItemsAdapter and starts Mobile
 * Ads initialization. When the SDK callback fires, adsload attaches the ad-wrapping adapter to the
 * list.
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
import java.util.List;
import java.util.Map;

public class Chapter3 extends AppCompatActivity {
    /**
     * Assigned in onCreate before initialization is requested; adsload dereferences it in the
     * callback, so it must not be cleared in between.
     */
    private RecyclerView mRecyclerView;
    /**
     * Holds the chapter content; adsload passes it to the ad wrapper, which then serves as the
     * RecyclerView's adapter.
     */
    private ItemsAdapter itemsAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.chapter_main);

        // When there is no connection, the dialog is shown but execution continues, so the list
        // and the ad setup below still run.
        if (!isConnected(Chapter3.this)) buildDialog(Chapter3.this).show();
        else {
            setContentView(R.layout.chapter_main);
        }
        // Six page entries labelled 15Bba to 20Bba come first, followed by six identical entries
        // labelled blank, all sharing one image.
        List<SubjectData> items = new ArrayList<>();

        items.add(new SubjectData("https://1.bp.blogspot.com/-SCrwNxj-Yss/Xftvd4xW9aI/AAAAAAAAHHU/WVPhNL_7ZdY2kaV4ufybah9HhCiSNR4ZgCLcBGAsYHQ/s3200/New%2BDoc%2B2019-12-17%2B20.09.22_15.jpg", "15Bba"));
        items.add(new SubjectData("https://1.bp.blogspot.com/-o1sxGFbteko/XftvlbN3RVI/AAAAAAAAHIA/_d3NqSRap9MfvrU9DuTXpI-jZjal1manwCLcBGAsYHQ/s3200/New%2BDoc%2B2019-12-17%2B20.09.22_16.jpg", "16Bba"));
        items.add(new SubjectData("https://1.bp.blogspot.com/-EhBNCp3ZL7w/XftvsymYlcI/AAAAAAAAHI0/s2TJ3gXmNxEVLMb2gOT7zMPcJQwV5oQzwCLcBGAsYHQ/s3200/New%2BDoc%2B2019-12-17%2B20.09.22_17.jpg", "17Bba"));
        items.add(new SubjectData("https://1.bp.blogspot.com/-ZmHT4Z_v-fE/Xftvyy4UUKI/AAAAAAAAHJk/zrpQvCYDRYISIeMIQ-2Jr6iZE0nssQ_oQCLcBGAsYHQ/s3200/New%2BDoc%2B2019-12-17%2B20.09.22_18.jpg", "18Bba"));
        items.add(new SubjectData("https://1.bp.blogspot.com/-CVcwTSCxkFg/Xftv7pv4LmI/AAAAAAAAHKM/aSxbTBiNjyoF4LwlXY_7qCg4-3qZ6FSCwCLcBGAsYHQ/s3200/New%2BDoc%2B2019-12-17%2B20.09.22_19.jpg", "19Bba"));
        items.add(new SubjectData("https://1.bp.blogspot.com/-fSM4mMLy7Z0/XftwGF0QuOI/AAAAAAAAHLI/H82KCa_HP98OxKyV-JeC0NJylofdnlGXgCLcBGAsYHQ/s3200/New%2BDoc%2B2019-12-17%2B20.09.22_20.jpg", "20Bba"));

        items.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png", "blank"));
        items.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png", "blank"));
        items.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png", "blank"));
        items.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png", "blank"));
        items.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png", "blank"));
        items.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png", "blank"));

        // Resolved from chapter_main, which setContentView has already inflated above.
        mRecyclerView = findViewById(R.id.recycler_view);
        itemsAdapter = new ItemsAdapter(this, items);



        // Initialize the Mobile Ads SDK.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
                // Each mediation adapter's description and latency is written to the debug log
                // under MyApp. The loop only reads the map.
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
     * Runs only once the SDK callback in onCreate fires, so until then the RecyclerView shows
     * nothing.
     */
    private void adsload() {

        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });

        // itemsAdapter is wrapped together with the ad unit id from R.string.Native_Advanced_ID,
        // the string "medium" and an ad item interval of 2. The wrapper, not itemsAdapter, becomes
        // the RecyclerView adapter.
        final AdmobNativeAdAdapter admobNativeAdAdapter = AdmobNativeAdAdapter.Builder.with(getString(R.string.Native_Advanced_ID), itemsAdapter, "medium")
                .adItemInterval(2)
                .build();

        mRecyclerView.setAdapter(admobNativeAdAdapter);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
    }
    /**
     * Requires both an active connected-or-connecting network and a connected-or-connecting wifi
     * or mobile network. A missing active network short-circuits to false before either type is
     * queried.
     */
    public boolean isConnected(Context context){
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = connectivityManager.getActiveNetworkInfo();

        if (activeNetwork != null && activeNetwork.isConnectedOrConnecting()) {
            NetworkInfo wifiInfo = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
            NetworkInfo mobileInfo = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);

            if ((mobileInfo != null && mobileInfo.isConnectedOrConnecting()) || (wifiInfo != null && wifiInfo.isConnectedOrConnecting())){
                return true;
            }
            else return false;
        }
        else{
            return false;
        }
    }

    /**
     * The builder is returned rather than shown, so onCreate calls show itself. The only button is
     * the positive Ok.
     */
    public AlertDialog.Builder buildDialog(Context c)

    {
        AlertDialog.Builder builder = new AlertDialog.Builder(c);
        builder.setTitle( "សូមមេត្តាជួយបើក អ៊ីនធឺណិត");
        builder.setMessage(getString(R.string.text));
        builder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Finishing here closes this chapter screen when the user acknowledges the offline
                // message.
                Chapter3.this.finish();

            }
        });

        return builder;
    }


}

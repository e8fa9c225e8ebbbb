/*
 * Follows the same flow as Chapter33 for a shorter chapter. A connectivity check may show a dialog
 * that closes the screen, then a fixed list of page images is built. The Mobile Ads initialization
 * callback then installs an AdmobNativeAdAdapter around that list. mRecyclerView and itemsAdapter
 * link onCreate to adsload and are set before the callback can need them.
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

public class Chapter34 extends AppCompatActivity {
    /**
     * Has no adapter until adsload runs from the initialization callback.
     */
    private RecyclerView mRecyclerView;
    private ItemsAdapter itemsAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.chapter_main);
        // The offline branch only shows the dialog, and the rest of onCreate runs anyway.
        if (!isConnected(Chapter34.this)) buildDialog(Chapter34.this).show();
        else {
            setContentView(R.layout.chapter_main);

        }

        // Pages of the chapter: image URL and page name
        ArrayList<SubjectData> dataList = new ArrayList<>();
        // Six pages, 153Bba through 158Bba, are shown in the order they are added.
        dataList.add(new SubjectData("https://1.bp.blogspot.com/-OIRuUZwsgc0/XftvgceSMTI/AAAAAAAAHHk/hnz0xBkewUkz3qavZJIJmwCn4ewryHhmwCLcBGAsYHQ/s3200/New%2BDoc%2B2019-12-17%2B20.09.22_153.jpg", "153Bba"));
        dataList.add(new SubjectData("https://1.bp.blogspot.com/-chdDIyXkWFk/XftvhYStJUI/AAAAAAAAHHo/GdfwwuSP3LAnadrv5uSqLgUF_l3-iJEOQCLcBGAsYHQ/s3200/New%2BDoc%2B2019-12-17%2B20.09.22_154.jpg", "154Bba"));
        dataList.add(new SubjectData("https://1.bp.blogspot.com/-imlDrSH-iy4/XftvjPXdumI/AAAAAAAAHHw/UXzC6T6yOFgAbH5_5F0xOrFMF2Ihr5s7wCLcBGAsYHQ/s3200/New%2BDoc%2B2019-12-17%2B20.09.22_155.jpg", "155Bba"));
        dataList.add(new SubjectData("https://1.bp.blogspot.com/-6DSvzVjA5Xc/Xftvi3l1y6I/AAAAAAAAHHs/vENTHcLhdmgpnvNX_BaoIBb3vwTEOaLpgCLcBGAsYHQ/s3200/New%2BDoc%2B2019-12-17%2B20.09.22_156.jpg", "156Bba"));
        dataList.add(new SubjectData("https://1.bp.blogspot.com/-YV16hZOTrJc/Xftvjb8GGsI/AAAAAAAAHH0/-N6qkYOXKX084MVdCIVrQx-Yb7jONZaZQCLcBGAsYHQ/s3200/New%2BDoc%2B2019-12-17%2B20.09.22_157.jpg", "157Bba"));
        dataList.add(new SubjectData("https://1.bp.blogspot.com/-D8qIsv7n360/XftvkNQB3ZI/AAAAAAAAHH4/WjNxp9uEUVMNBnRRNV7QtO2jPH2ktmn0ACLcBGAsYHQ/s3200/New%2BDoc%2B2019-12-17%2B20.09.22_158.jpg", "158Bba"));

        // Six identical blank entries close the list, which gives 12 items in all.
        dataList.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png", "blank"));
        dataList.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png", "blank"));
        dataList.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png", "blank"));
        dataList.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png", "blank"));
        dataList.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png", "blank"));
        dataList.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png", "blank"));
        // Set here, before initialization starts, because adsload reads it later.
        mRecyclerView = findViewById(R.id.recycler_view);
        itemsAdapter = new ItemsAdapter(this, dataList);

        // Initialize the Mobile Ads SDK.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
                // Looking up each of the map's own keys means each lookup returns a status.
                Map<String, AdapterStatus> statusMap = initializationStatus.getAdapterStatusMap();
                for (String adapterClass : statusMap.keySet()) {
                    AdapterStatus status = statusMap.get(adapterClass);
                    Log.d("MyApp", String.format(
                            "Adapter english: %s, Description: %s, Latency: %d",
                            adapterClass, status.getDescription(), status.getLatency()));
                }

                // The list appears only after this callback; before it the RecyclerView shows
                // nothing.
                adsload();
            }
        });

    }

    /**
     * Wraps itemsAdapter for ads and installs it together with a vertical layout manager, using
     * the fields set in onCreate.
     */
    private void adsload() {
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });
        // The native ad unit id comes from resources, and "medium" and the interval 2 are passed
        // to the builder unchanged.
        AdmobNativeAdAdapter admobNativeAdAdapter = AdmobNativeAdAdapter.Builder.with(getString(R.string.Native_Advanced_ID), itemsAdapter, "medium")
                .adItemInterval(2)
                .build();

        mRecyclerView.setAdapter(admobNativeAdAdapter);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));

    }

    /**
     * Requires an active network plus a Wi-Fi or mobile connection that is connected or
     * connecting; any other case returns false.
     */
    public boolean isConnected(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager)
                context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = connectivityManager.getActiveNetworkInfo();
        if (activeNetwork != null && activeNetwork.isConnectedOrConnecting()) {
            NetworkInfo wifi = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
            NetworkInfo mobile = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
            // Each NetworkInfo may be null, so it is checked before its state is read.
            return (mobile != null && mobile.isConnectedOrConnecting()) || (wifi != null && wifi.isConnectedOrConnecting());
        } else return false;
    }

    /**
     * Hands back an unshown builder, and onCreate calls show on it.
     */
    public AlertDialog.Builder buildDialog(Context c) {

        AlertDialog.Builder builder = new AlertDialog.Builder(c);
        builder.setTitle("សូមមេត្តាជួយបើក អ៊ីនធឺណិត");
        builder.setMessage(getString(R.string.text));

        builder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {


                // The Ok button ends the activity, so an offline user leaves this screen.
                finish();
            }
        });

        return builder;
    }

}

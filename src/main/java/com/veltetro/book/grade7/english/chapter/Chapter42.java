/*
 * Shows a shorter chapter the same way: a connectivity check with a closing dialog, then a list of
 * page images shown through ItemsAdapter. Once the Mobile Ads SDK reports it is ready, adsload
 * wraps the list in a native-ad adapter. onCreate stores the RecyclerView and ItemsAdapter in
 * fields so the later initialization callback can use them in adsload.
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

public class Chapter42 extends AppCompatActivity {
    /**
     * Assigned in onCreate; adsload attaches the adapter and layout manager to it.
     */
    private RecyclerView mRecyclerView;
    /**
     * Created in onCreate from the page list and later wrapped, not attached directly.
     */
    private ItemsAdapter itemsAdapter;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.chapter_main);
        // The dialog does not stop onCreate. The list and SDK setup still run whether or not the
        // device is online, and only the Ok button finishes the activity.
        if (!isConnected(Chapter42.this)) buildDialog(Chapter42.this).show();
        else {
            setContentView(R.layout.chapter_main);
        }
        // The list here holds 6 page entries plus 6 blank entries, 12 items; the order added is
        // the order shown.
        final ArrayList<SubjectData> data = new ArrayList<SubjectData>();
        data.add(new SubjectData("https://1.bp.blogspot.com/-oXeKKeyJ85w/Xftv5F09FpI/AAAAAAAAHKI/QMHxm1G1ZQ4UAnHzSWcI93Dg5EBdDMFAgCLcBGAsYHQ/s3200/New%2BDoc%2B2019-12-17%2B20.09.22_189.jpg", "189Bba"));
        data.add(new SubjectData("https://1.bp.blogspot.com/-L-F3HuNJIrg/Xftv7tJPK9I/AAAAAAAAHKQ/nndJGGCPjn0kHQe-5Cqd1iXNatssdReFwCLcBGAsYHQ/s3200/New%2BDoc%2B2019-12-17%2B20.09.22_190.jpg", "190Bba"));
        data.add(new SubjectData("https://1.bp.blogspot.com/-8_s-lC6ck2c/Xftv8NHyrjI/AAAAAAAAHKY/4I8Z3zZT2P4-2IUVMg7EKRoRli6CwknyACLcBGAsYHQ/s3200/New%2BDoc%2B2019-12-17%2B20.09.22_191.jpg", "191Bba"));
        data.add(new SubjectData("https://1.bp.blogspot.com/-KdapTs5wP78/Xftv-tqFY7I/AAAAAAAAHKg/vKPVZUwwu4cvl1PBV-vpsWHGVx6lchoCQCLcBGAsYHQ/s3200/New%2BDoc%2B2019-12-17%2B20.09.22_192.jpg", "192Bba"));
        data.add(new SubjectData("https://1.bp.blogspot.com/-bcLIF3q1UGY/XftwANf6xSI/AAAAAAAAHKk/npL5lPxaSxICu5ZI0rq5Wo8msO73f-1AQCLcBGAsYHQ/s3200/New%2BDoc%2B2019-12-17%2B20.09.22_193.jpg", "193Bba"));
        data.add(new SubjectData("https://1.bp.blogspot.com/-k7Ndg-zN3Xw/XftwA31SKaI/AAAAAAAAHKo/d8a5mq_pupweIB3OsoeJuxVpr25r5EONACLcBGAsYHQ/s3200/New%2BDoc%2B2019-12-17%2B20.09.22_194.jpg", "194Bba"));

        // Six identical blank entries close the list, each kept as its own row.
        data.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png", "blank"));
        data.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png", "blank"));
        data.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png", "blank"));
        data.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png", "blank"));
        data.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png", "blank"));
        data.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png", "blank"));


        // Depends on chapter_main having been set just above; the lookup uses that layout's
        // recycler_view id.
        mRecyclerView = findViewById(R.id.recycler_view);
        // Create an instance of the RecyclerView itemsAdapter
        itemsAdapter = new ItemsAdapter(Chapter42.this, data);

        // adsload is called only from inside this completion callback, after each adapter's status
        // has been logged, so the ad adapter is never attached before the SDK is ready.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
                Map<String, AdapterStatus> statusMap = initializationStatus.getAdapterStatusMap();
                for (String adapterClass : statusMap.keySet()) {
                    AdapterStatus status = statusMap.get(adapterClass);
                    Log.d("MyApp", String.format(
                            "Adapter english: %s, Description: %s, Latency: %d",
                            adapterClass,
                            status.getDescription(),
                            status.getLatency()));
                }

                // Start loading ads once the SDK is initialized
                adsload();
            }
        });
    }


    /**
     * Wraps itemsAdapter with the native ad unit ID, the "medium" template and an item interval of
     * 2, then sets the wrapper and a LinearLayoutManager on mRecyclerView.
     */
    private void adsload()
    {
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });
        // Wrap the items adapter so native ads are placed between the items
        AdmobNativeAdAdapter nativeAdAdapter = AdmobNativeAdAdapter.Builder.with(
                // Ad Unit ID
                getString(R.string.Native_Advanced_ID),
                // RecyclerView Item Adapter
                itemsAdapter,
                // Ad Template Type
                "medium"
        )
                // Interval between ads
                .adItemInterval(2)
                .build();

        // setting up ad adapter
        mRecyclerView.setAdapter(nativeAdAdapter);

        // use linear layout manager
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
    }

    /**
     * True only when the active network is connected or connecting and either the Wi-Fi or mobile
     * entry is too. No active network, or both entries null or down, gives false.
     */
    public boolean isConnected(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = connectivityManager.getActiveNetworkInfo();
        if (activeNetwork != null && activeNetwork.isConnectedOrConnecting()) {
            NetworkInfo wifi = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
            NetworkInfo mobile = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);

            if ((mobile != null && mobile.isConnectedOrConnecting()) || (wifi != null && wifi.isConnectedOrConnecting()))
                return true;
            else return false;
        } else
            return false;
    }

    /**
     * Hands back an unshown builder whose only button finishes the activity. Back dismisses it,
     * since cancelable stays at its default.
     */
    public AlertDialog.Builder buildDialog(Context c) {

        AlertDialog.Builder builder = new AlertDialog.Builder(c);
        builder.setTitle("សូមមេត្តាជួយបើក អ៊ីនធឺណិត");
        builder.setMessage(getString(R.string.text));

        builder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                finish();
            }
        });


        return builder;

    }

}

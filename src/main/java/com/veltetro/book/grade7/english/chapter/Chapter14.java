/*
 * Shows a shorter chapter the same way as Chapter13. It checks connectivity and shows an offline
 * dialog, builds a fixed SubjectData list wrapped in ItemsAdapter, and sets an
 * AdmobNativeAdAdapter on the RecyclerView once Mobile Ads initialization completes. Here the list
 * holds 12 entries: six pages labelled 63Bba through 68Bba, then six blank entries.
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

public class Chapter14 extends AppCompatActivity {
    /**
     * Read later by adsload inside the initialization callback, so it is assigned in onCreate
     * before MobileAds.initialize is called.
     */
    private RecyclerView mRecyclerView;
    /**
     * The content adapter, which is only ever shown wrapped inside AdmobNativeAdAdapter.
     */
    private ItemsAdapter itemsAdapter;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.chapter_main);
        // The offline dialog does not stop onCreate. Setup continues below, and only the dialog's
        // Ok button closes the activity.
        if (!isConnected(Chapter14.this)){ buildDialog(Chapter14.this).show();}
        else {
            setContentView(R.layout.chapter_main);
        }

        ArrayList<SubjectData> mSubjectDataList = new ArrayList<>();

        // These six entries use the same URLs and labels as the first six entries in Chapter13.
        mSubjectDataList.add(new SubjectData("https://1.bp.blogspot.com/-OToQ5UtRZi0/XftxEyFTKEI/AAAAAAAAHRM/xUuNT_6HX1gV9A5niRMmDvK1LkWFxAcSACLcBGAsYHQ/s3200/New%2BDoc%2B2019-12-17%2B20.09.22_63.jpg", "63Bba"));
        mSubjectDataList.add(new SubjectData("https://1.bp.blogspot.com/-i-SGSE97VlI/XftxE6A4ouI/AAAAAAAAHRI/gjIp5WRXQWYG8w0_hpgayl8jExRrnb0KgCLcBGAsYHQ/s3200/New%2BDoc%2B2019-12-17%2B20.09.22_64.jpg", "64Bba"));
        mSubjectDataList.add(new SubjectData("https://1.bp.blogspot.com/-ZAGxhVjRJHc/XftxF2XcS7I/AAAAAAAAHRQ/8pIT82xz1lQYcFQ0OXLVxDT9OCIzbaM4QCLcBGAsYHQ/s3200/New%2BDoc%2B2019-12-17%2B20.09.22_65.jpg","65Bba"));
        mSubjectDataList.add(new SubjectData("https://1.bp.blogspot.com/-eWuBd_6ZvVo/XftxGxB2GZI/AAAAAAAAHRU/wYGNu51e4Coi3OI9bcvchCK9v8aIeTOBACLcBGAsYHQ/s3200/New%2BDoc%2B2019-12-17%2B20.09.22_66.jpg","66Bba"));
        mSubjectDataList.add(new SubjectData("https://1.bp.blogspot.com/-wKDcX797Q70/XftxHP5m0JI/AAAAAAAAHRY/GNHU-sbztwwa_0IS3FphdeJ0hfJn3chUgCLcBGAsYHQ/s3200/New%2BDoc%2B2019-12-17%2B20.09.22_67.jpg", "67Bba"));
        mSubjectDataList.add(new SubjectData("https://1.bp.blogspot.com/-yQ0VF8sMQGU/XftxHBc37HI/AAAAAAAAHRc/MOUDAikYAZo4xAGDSNefIbf8imBpOe7uwCLcBGAsYHQ/s3200/New%2BDoc%2B2019-12-17%2B20.09.22_68.jpg", "68Bba"));


        // Six identical blank entries follow the pages, giving 6 + 6 = 12 items.
        mSubjectDataList.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png", "blank"));
        mSubjectDataList.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png", "blank"));
        mSubjectDataList.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png", "blank"));
        mSubjectDataList.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png", "blank"));
        mSubjectDataList.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png", "blank"));
        mSubjectDataList.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png", "blank"));

        // If chapter_main has no view with id recycler_view, this is null, and the later
        // setAdapter call in adsload fails.
        this.mRecyclerView = findViewById(R.id.recycler_view);
        this.itemsAdapter = new ItemsAdapter(this, mSubjectDataList);


        // The list stays empty until this callback fires, because the adapter is attached only
        // inside adsload.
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
     * Wraps itemsAdapter for native ads and attaches it together with the layout manager. The
     * nested initialize call's listener does nothing.
     */
    private void adsload() {
        //admob advanced
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });

        // The same ad unit resource, style string medium and interval 2 as Chapter13. Ad placement
        // within the 12 items is decided by AdmobNativeAdAdapter.
        AdmobNativeAdAdapter admobNativeAdAdapter =
                AdmobNativeAdAdapter.Builder.with(getString(R.string.Native_Advanced_ID), itemsAdapter, "medium")
                        .adItemInterval(2)
                        .build();

        // Set the AdMobAdapter on the RecyclerView.
        mRecyclerView.setAdapter(admobNativeAdAdapter);
        // Without a layout manager the RecyclerView lays out no rows, so this call is needed as
        // well as setAdapter.
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
    }
    /**
     * Returns true only if the active network is connected or connecting and the Wi-Fi or mobile
     * network info reports the same. A null at either step yields false.
     */
    public boolean isConnected(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo netInfo = cm.getActiveNetworkInfo();
        if (netInfo != null && netInfo.isConnectedOrConnecting()) {
            NetworkInfo wifi = cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
            NetworkInfo mobile = cm.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
            if ((mobile != null && mobile.isConnectedOrConnecting()) || (wifi != null && wifi.isConnectedOrConnecting()))
                return true;
            else
                return false;
        } else
            return false;
    }
    /**
     * The caller must call show on the returned builder. The message text is read from resource
     * text through this activity.
     */
    public AlertDialog.Builder buildDialog(Context c) {
        AlertDialog.Builder builder = new AlertDialog.Builder(c);
        builder.setTitle("សូមមេត្តាជួយបើក អ៊ីនធឺណិត");
        builder.setMessage(getString(R.string.text));
        builder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Ok closes the activity with finish.
                finish();
            }
        });
        return builder;
    }
}

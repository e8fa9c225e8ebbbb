/*
 * Shows a chapter as a vertical list of page images with native ads mixed in. onCreate first
 * checks the network with isConnected, and when offline it shows the dialog from buildDialog,
 * whose Ok button closes the screen. It then builds 24 SubjectData entries and wraps them in
 * ItemsAdapter. The list is attached to the RecyclerView only after the Mobile Ads SDK reports
 * that initialization is complete: adsload then wraps ItemsAdapter in AdmobNativeAdAdapter and
 * sets it with a LinearLayoutManager. The two fields carry the view and the content adapter from
 * onCreate to that later callback.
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

/**
 * All content is rebuilt from constants on every onCreate, and nothing in this class reads
 * savedInstanceState beyond passing it to the superclass.
 */
public class Chapter13 extends AppCompatActivity {
    /**
     * Assigned in onCreate and used later by adsload, which runs from an asynchronous callback.
     * onCreate assigns it before calling MobileAds.initialize, so the callback sees it set.
     */
    private RecyclerView mRecyclerView;
    /**
     * Holds the page entries. It is never set on the RecyclerView directly; instead it is handed
     * to AdmobNativeAdAdapter, which wraps it.
     */
    private ItemsAdapter itemsAdapter;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.chapter_main);
        // When isConnected returns false the dialog is shown, but onCreate does not return, so the
        // list and ad setup below still run. The activity ends only when the dialog's Ok button
        // calls finish.
        if (!isConnected(Chapter13.this)){ buildDialog(Chapter13.this).show();}
        else {
            setContentView(R.layout.chapter_main);
        }

        // Entries are added in label order: 18 page entries labelled 63Bba through 80Bba, then six
        // entries labelled blank.
        ArrayList<SubjectData> mSubjectDataList = new ArrayList<>();

        // Each SubjectData pairs an image URL with a short label. The number in each label matches
        // the number at the end of that URL's file name, here 63.
        mSubjectDataList.add(new SubjectData("https://1.bp.blogspot.com/-OToQ5UtRZi0/XftxEyFTKEI/AAAAAAAAHRM/xUuNT_6HX1gV9A5niRMmDvK1LkWFxAcSACLcBGAsYHQ/s3200/New%2BDoc%2B2019-12-17%2B20.09.22_63.jpg", "63Bba"));
        mSubjectDataList.add(new SubjectData("https://1.bp.blogspot.com/-i-SGSE97VlI/XftxE6A4ouI/AAAAAAAAHRI/gjIp5WRXQWYG8w0_hpgayl8jExRrnb0KgCLcBGAsYHQ/s3200/New%2BDoc%2B2019-12-17%2B20.09.22_64.jpg", "64Bba"));
        mSubjectDataList.add(new SubjectData("https://1.bp.blogspot.com/-ZAGxhVjRJHc/XftxF2XcS7I/AAAAAAAAHRQ/8pIT82xz1lQYcFQ0OXLVxDT9OCIzbaM4QCLcBGAsYHQ/s3200/New%2BDoc%2B2019-12-17%2B20.09.22_65.jpg","65Bba"));
        mSubjectDataList.add(new SubjectData("https://1.bp.blogspot.com/-eWuBd_6ZvVo/XftxGxB2GZI/AAAAAAAAHRU/wYGNu51e4Coi3OI9bcvchCK9v8aIeTOBACLcBGAsYHQ/s3200/New%2BDoc%2B2019-12-17%2B20.09.22_66.jpg","66Bba"));
        mSubjectDataList.add(new SubjectData("https://1.bp.blogspot.com/-wKDcX797Q70/XftxHP5m0JI/AAAAAAAAHRY/GNHU-sbztwwa_0IS3FphdeJ0hfJn3chUgCLcBGAsYHQ/s3200/New%2BDoc%2B2019-12-17%2B20.09.22_67.jpg", "67Bba"));
        mSubjectDataList.add(new SubjectData("https://1.bp.blogspot.com/-yQ0VF8sMQGU/XftxHBc37HI/AAAAAAAAHRc/MOUDAikYAZo4xAGDSNefIbf8imBpOe7uwCLcBGAsYHQ/s3200/New%2BDoc%2B2019-12-17%2B20.09.22_68.jpg", "68Bba"));
        mSubjectDataList.add(new SubjectData("https://1.bp.blogspot.com/-jLamlFHL3xQ/XftxIDtXC6I/AAAAAAAAHRg/tUbfy2kyDswYHSR6UWMzPTQ6NjcIM74SACLcBGAsYHQ/s3200/New%2BDoc%2B2019-12-17%2B20.09.22_69.jpg", "69Bba"));
        mSubjectDataList.add(new SubjectData("https://1.bp.blogspot.com/-mO6M4M_ZpHY/XftxJEkHCfI/AAAAAAAAHRk/51WPINXvYrYsb4DzXuiGkOczsM0ZgkuFwCLcBGAsYHQ/s3200/New%2BDoc%2B2019-12-17%2B20.09.22_70.jpg", "70Bba"));
        mSubjectDataList.add(new SubjectData("https://1.bp.blogspot.com/-budGjpOFtzo/XftxJzmcMQI/AAAAAAAAHRs/Kxbo8-t5tWEtY4wttcIl20wMWRMynx4hwCLcBGAsYHQ/s3200/New%2BDoc%2B2019-12-17%2B20.09.22_71.jpg", "71Bba"));
        mSubjectDataList.add(new SubjectData("https://1.bp.blogspot.com/-VEu4S1EtLK4/XftxKywXm6I/AAAAAAAAHRw/K0rTLLpGTW8ScQzd68I3CRxaoD3TazCfwCLcBGAsYHQ/s3200/New%2BDoc%2B2019-12-17%2B20.09.22_72.jpg","72Bba"));
        mSubjectDataList.add(new SubjectData("https://1.bp.blogspot.com/-iXd67dOxsGo/XftxLCyR1fI/AAAAAAAAHR0/jNYPTkWlka857oXlrVljuFf2F669MvF0QCLcBGAsYHQ/s3200/New%2BDoc%2B2019-12-17%2B20.09.22_73.jpg", "73Bba"));
        mSubjectDataList.add(new SubjectData("https://1.bp.blogspot.com/-DQmyJVmVVtE/XftxLzg7ToI/AAAAAAAAHR4/TCqiiVvM4s4guO2RM0W5709O1LDU3RszwCLcBGAsYHQ/s3200/New%2BDoc%2B2019-12-17%2B20.09.22_74.jpg", "74Bba"));
        mSubjectDataList.add(new SubjectData("https://1.bp.blogspot.com/-kZBCCIN6930/XftxMjeIcjI/AAAAAAAAHR8/HSvikLZvTCwo2UYmyOQbY7BpEgWbKBpyACLcBGAsYHQ/s3200/New%2BDoc%2B2019-12-17%2B20.09.22_75.jpg", "75Bba"));
        mSubjectDataList.add(new SubjectData("https://1.bp.blogspot.com/-STvmdnWEt1c/XftxM6QD9MI/AAAAAAAAHSA/iGFw8eZO798NbdxekkCNZqFHDyZ7HYd_QCLcBGAsYHQ/s3200/New%2BDoc%2B2019-12-17%2B20.09.22_76.jpg", "76Bba"));
        mSubjectDataList.add(new SubjectData("https://1.bp.blogspot.com/-Rfx20PQKoKg/XftxNrUXDzI/AAAAAAAAHSE/_IuwBIBisRIQDKASli-tZjk8iRmNzh71QCLcBGAsYHQ/s3200/New%2BDoc%2B2019-12-17%2B20.09.22_77.jpg", "77Bba"));
        mSubjectDataList.add(new SubjectData("https://1.bp.blogspot.com/-DXZnEOd8VwQ/XftxOmVbnfI/AAAAAAAAHSI/vQm2S49H6sgBl2qGS1Kx5cx5lW_Zi6rAwCLcBGAsYHQ/s3200/New%2BDoc%2B2019-12-17%2B20.09.22_78.jpg", "78Bba"));
        mSubjectDataList.add(new SubjectData("https://1.bp.blogspot.com/-ibcoc1zC0Kw/XftxPx9b82I/AAAAAAAAHSM/7PeGCSx40ZYCK-InFkFrYlP6t4hHWxTkwCLcBGAsYHQ/s3200/New%2BDoc%2B2019-12-17%2B20.09.22_79.jpg", "79Bba"));
        mSubjectDataList.add(new SubjectData("https://1.bp.blogspot.com/-Cm8KTktOq1U/XftxRltGY_I/AAAAAAAAHSU/knso7yFHOrsnSczLNFwcjdWEGqzT__uPwCLcBGAsYHQ/s3200/New%2BDoc%2B2019-12-17%2B20.09.22_80.jpg", "80Bba"));

        // All six trailing entries share one URL and the label blank, so the list holds 18 + 6 =
        // 24 items.
        mSubjectDataList.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png", "blank"));
        mSubjectDataList.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png", "blank"));
        mSubjectDataList.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png", "blank"));
        mSubjectDataList.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png", "blank"));
        mSubjectDataList.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png", "blank"));
        mSubjectDataList.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png", "blank"));

        // Expects R.layout.chapter_main to contain a RecyclerView with id recycler_view. Otherwise
        // findViewById returns null, and adsload would fail when it calls setAdapter.
        this.mRecyclerView = findViewById(R.id.recycler_view);
        this.itemsAdapter = new ItemsAdapter(this, mSubjectDataList);


        // The RecyclerView gets no adapter until this callback runs, so no items appear until the
        // Mobile Ads SDK finishes initializing. The callback then logs each adapter's status and
        // calls adsload.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
                Map<String, AdapterStatus> statusMap = initializationStatus.getAdapterStatusMap();
                for (String adapterClass : statusMap.keySet()) {
                    AdapterStatus status = statusMap.get(adapterClass);
                    // Writes one debug line per entry in the status map under tag MyApp, with the
                    // int latency formatted by %d.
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
     * Builds the ad-wrapping adapter and attaches it, relying on itemsAdapter and mRecyclerView
     * having been set in onCreate. The inner initialize call has an empty listener, so nothing
     * after it waits on that call.
     */
    private void adsload() {
        //admob advanced
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });

        // The ad unit id comes from string resource Native_Advanced_ID, and the style string
        // medium is passed through. How the interval 2 maps to ad positions among the 24 items is
        // decided by AdmobNativeAdAdapter.
        AdmobNativeAdAdapter admobNativeAdAdapter =
                AdmobNativeAdAdapter.Builder.with(getString(R.string.Native_Advanced_ID), itemsAdapter, "medium")
                        .adItemInterval(2)
                        .build();

        // Set the AdMobAdapter on the RecyclerView.
        mRecyclerView.setAdapter(admobNativeAdAdapter);
        // A vertical LinearLayoutManager is set after the adapter. The RecyclerView lays out no
        // rows until it has both.
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
    }
    /**
     * Returns true only when an active network is connected or connecting and the Wi-Fi or mobile
     * network info also reports connected or connecting. A null result at any step gives false.
     * For example, with no active network, getActiveNetworkInfo returns null and the method
     * returns false without checking either type.
     */
    public boolean isConnected(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo netInfo = cm.getActiveNetworkInfo();
        if (netInfo != null && netInfo.isConnectedOrConnecting()) {
            NetworkInfo wifi = cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
            NetworkInfo mobile = cm.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
            // Either transport is enough. An active network that is neither Wi-Fi nor mobile
            // passes the first check but fails this one, so the method returns false.
            if ((mobile != null && mobile.isConnectedOrConnecting()) || (wifi != null && wifi.isConnectedOrConnecting()))
                return true;
            else
                return false;
        } else
            return false;
    }
    /**
     * Returns the builder without showing it, so the caller decides when to show it. The title is
     * a fixed literal; the message comes from string resource text and is read through this
     * activity, not through c.
     */
    public AlertDialog.Builder buildDialog(Context c) {
        AlertDialog.Builder builder = new AlertDialog.Builder(c);
        builder.setTitle("សូមមេត្តាជួយបើក អ៊ីនធឺណិត");
        builder.setMessage(getString(R.string.text));
        builder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Pressing Ok ends this activity through finish.
                finish();
            }
        });
        return builder;
    }
}

/*
 * Shows one chapter as a vertical list of page images with native ads mixed in. onCreate builds
 * the page list, shows a warning dialog when there is no usable mobile or Wi-Fi connection, and
 * starts the Mobile Ads SDK. The SDK's completion callback logs each ad adapter's state and then
 * calls adsload, which hands ItemsAdapter to an AdmobNativeAdAdapter builder and attaches the
 * result to the RecyclerView. mRecyclerView and itemsAdapter are the state those two steps share,
 * so both are assigned before initialization is started.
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

public class Chapter9 extends AppCompatActivity {

    /**
     * Found in onCreate but given an adapter only later in adsload, so it has no adapter until the
     * Mobile Ads callback has run.
     */
    private RecyclerView mRecyclerView;
    /**
     * The plain page adapter, built in onCreate and passed to the ad adapter builder in adsload.
     */
    private ItemsAdapter itemsAdapter;




    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.chapter_main);

        // The check only warns. The dialog is shown, but onCreate still goes on to build the list
        // and start ads either way.
        if (!isConnected(Chapter9.this)) {
            buildDialog(Chapter9.this).show();
        } else {
            setContentView(R.layout.chapter_main);
        }

        // Each entry pairs an image address with a label, and the order here is the display order.
        // The 18 page entries carry labels 45Bba to 62Bba in sequence, followed by 6 entries
        // labelled blank, 24 in all.
        ArrayList<SubjectData> subjectData = new ArrayList<>();

        subjectData.add(new SubjectData("https://1.bp.blogspot.com/-s2n5MsEraEg/Xftw5Ev4K0I/AAAAAAAAHPw/RdvanJdZSGIkS1ZK8jtpPatZwDTzog_lQCLcBGAsYHQ/s3200/New%2BDoc%2B2019-12-17%2B20.09.22_45.jpg", "45Bba"));
        subjectData.add(new SubjectData("https://1.bp.blogspot.com/-SWxM0l8dn-A/Xftw5E8k3kI/AAAAAAAAHP0/4JRod2NrylsEZUdk77hR63NVL62Pe2RDACLcBGAsYHQ/s3200/New%2BDoc%2B2019-12-17%2B20.09.22_46.jpg", "46Bba"));
        subjectData.add(new SubjectData("https://1.bp.blogspot.com/-x1WWPy1ltzc/Xftw6t9PYaI/AAAAAAAAHP4/zfU7F1mvdgcXi56QV8_SXiTzKVOmP8BVACLcBGAsYHQ/s3200/New%2BDoc%2B2019-12-17%2B20.09.22_47.jpg", "47Bba"));
        subjectData.add(new SubjectData("https://1.bp.blogspot.com/-LGog8SSy6AA/Xftw62W0NbI/AAAAAAAAHP8/oXKsdUxj5z4hUdyRfMKFCEWP2V9REbgpQCLcBGAsYHQ/s3200/New%2BDoc%2B2019-12-17%2B20.09.22_48.jpg", "48Bba"));
        subjectData.add(new SubjectData("https://1.bp.blogspot.com/-4jfNETIpJ0E/Xftw7EWTt8I/AAAAAAAAHQA/1MRRt5rj-uoamSCFTmefxeQUpBmApfoFQCLcBGAsYHQ/s3200/New%2BDoc%2B2019-12-17%2B20.09.22_49.jpg", "49Bba"));
        subjectData.add(new SubjectData("https://1.bp.blogspot.com/-0nV69q-eCkw/Xftw9ObkZLI/AAAAAAAAHQM/5Hfn9P4EY10ZUo7jOqWnfmVL1O1mUMEpQCLcBGAsYHQ/s3200/New%2BDoc%2B2019-12-17%2B20.09.22_50.jpg", "50Bba"));
        subjectData.add(new SubjectData("https://1.bp.blogspot.com/-dskmhk3S9W0/Xftw81CEIPI/AAAAAAAAHQI/sSGG5bsKp4At8eigXAJMC644vhJUVGsfQCLcBGAsYHQ/s3200/New%2BDoc%2B2019-12-17%2B20.09.22_51.jpg", "51Bba"));
        subjectData.add(new SubjectData("https://1.bp.blogspot.com/-KTVL3qMc53o/Xftw9XE1Z7I/AAAAAAAAHQQ/PshJYRYyR-0DPUp1UBX_fyZaPck-T-3pACLcBGAsYHQ/s3200/New%2BDoc%2B2019-12-17%2B20.09.22_52.jpg", "52Bba"));
        subjectData.add(new SubjectData("https://1.bp.blogspot.com/--_1YmGk9Hp8/Xftw-asJRfI/AAAAAAAAHQY/gLIpBr94KcQLpmGD6qUEed3RjZhjy67NgCLcBGAsYHQ/s3200/New%2BDoc%2B2019-12-17%2B20.09.22_53.jpg", "53Bba"));
        subjectData.add(new SubjectData("https://1.bp.blogspot.com/-OljI72kK1ug/Xftw-njaExI/AAAAAAAAHQc/askE1RSzgqALD2CPZY88M1Ob-ZgwXw6oACLcBGAsYHQ/s3200/New%2BDoc%2B2019-12-17%2B20.09.22_54.jpg", "54Bba"));
        subjectData.add(new SubjectData("https://1.bp.blogspot.com/-AZeSVrV-r_8/Xftw-86dq6I/AAAAAAAAHQg/AKl-hxDyaYkz-2eavZ3ZVGV3B8-chDwpgCLcBGAsYHQ/s3200/New%2BDoc%2B2019-12-17%2B20.09.22_55.jpg", "55Bba"));
        subjectData.add(new SubjectData("https://1.bp.blogspot.com/-l1RRjqs5eAE/XftxAI9a5_I/AAAAAAAAHQo/A2VxxI5ZUXE48UY-q3lKkgWzmtH4DRzkQCLcBGAsYHQ/s3200/New%2BDoc%2B2019-12-17%2B20.09.22_56.jpg", "56Bba"));
        subjectData.add(new SubjectData("https://1.bp.blogspot.com/-sTHZlKGfqnc/XftxBYscWKI/AAAAAAAAHQs/wiCgEMya7loABNCzWA_J6WFiP1ovxIPpACLcBGAsYHQ/s3200/New%2BDoc%2B2019-12-17%2B20.09.22_57.jpg", "57Bba"));
        subjectData.add(new SubjectData("https://1.bp.blogspot.com/-O4u3AxOMmU4/XftxBR4K2BI/AAAAAAAAHQw/hKUPshTQ_oI-ZADnkK8vKZcIYHxHrG8xACLcBGAsYHQ/s3200/New%2BDoc%2B2019-12-17%2B20.09.22_58.jpg", "58Bba"));
        subjectData.add(new SubjectData("https://1.bp.blogspot.com/-cr7SNFRHqiQ/XftxBw03nPI/AAAAAAAAHQ0/1IXDmNYrLaACIXr5BtaFS2i4yi8aoDScACLcBGAsYHQ/s3200/New%2BDoc%2B2019-12-17%2B20.09.22_59.jpg", "59Bba"));
        subjectData.add(new SubjectData("https://1.bp.blogspot.com/-mzUZnfaWUOA/XftxCiZllZI/AAAAAAAAHQ8/XUvVu-Bc7fcA1TuRnyVBCEoscQ5WlWPhQCLcBGAsYHQ/s3200/New%2BDoc%2B2019-12-17%2B20.09.22_60.jpg", "60Bba"));
        subjectData.add(new SubjectData("https://1.bp.blogspot.com/-tbnuqDNitfg/XftxDMp3q2I/AAAAAAAAHRA/nmmz4PcKaxkgi1RNM_CUI3cPWtaMaLE8QCLcBGAsYHQ/s3200/New%2BDoc%2B2019-12-17%2B20.09.22_61.jpg", "61Bba"));
        subjectData.add(new SubjectData("https://1.bp.blogspot.com/-J_F4yoYSc8E/XftxEvdFCVI/AAAAAAAAHRE/7R8H4EAh_HEctY7DggpWa0QhwsXrzwbVgCLcBGAsYHQ/s3200/New%2BDoc%2B2019-12-17%2B20.09.22_62.jpg", "62Bba"));
        // The six blank entries all use one image address and sit after the last page, at the end
        // of the list.
        subjectData.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png", "blank"));
        subjectData.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png", "blank"));
        subjectData.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png", "blank"));
        subjectData.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png", "blank"));
        subjectData.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png", "blank"));
        subjectData.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png", "blank"));


        // Both are assigned before MobileAds.initialize below, because its callback calls adsload,
        // which reads them.
        mRecyclerView = findViewById(R.id.recycler_view);
        itemsAdapter = new ItemsAdapter(this, subjectData);

        // The listener runs once initialization completes, and only then does adsload attach an
        // adapter. Until that happens the RecyclerView shows nothing.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
                // Logs every adapter's class name, description and latency under the MyApp tag. It
                // is for diagnosis only and does not affect what is shown.
                Map<String, AdapterStatus> statusMap = initializationStatus.getAdapterStatusMap();
                for (String adapterClass : statusMap.keySet()) {
                    AdapterStatus status = statusMap.get(adapterClass);
                    Log.d("MyApp", String.format(
                            "Adapter english: %s, Description: %s, Latency: %d",
                            adapterClass, status.getDescription(), status.getLatency()));
                }
                // Called last in the callback, so ad loading starts only after the SDK reports
                // that initialization is done.
                adsload();

            }
        });

    }

    /**
     * Builds the ad-aware adapter and installs it with a vertical LinearLayoutManager. It reads
     * mRecyclerView and itemsAdapter, so it must run after onCreate has assigned both.
     */
    private void adsload() {
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });

        // The ad unit id comes from the Native_Advanced_ID string resource. An interval of 2 and
        // the "medium" style name are passed to the builder, and itemsAdapter supplies the page
        // rows.
        AdmobNativeAdAdapter admobNativeAdAdapter =
                AdmobNativeAdAdapter.Builder.with(getString(R.string.Native_Advanced_ID), itemsAdapter, "medium")
                        .adItemInterval(2)
                        .build();

        mRecyclerView.setAdapter(admobNativeAdAdapter);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
    }



    /**
     * Returns true only when an active network is connected or connecting and, in addition, the
     * mobile or the Wi-Fi network is connected or connecting. For example, an active network of
     * some other type with both of those down gives false. No active network at all gives false
     * without checking either type.
     */
    public boolean isConnected(Context context) {

        ConnectivityManager connectivityManager = (ConnectivityManager)context.getSystemService(CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();


        if (networkInfo != null && networkInfo.isConnectedOrConnecting()) {
            // getNetworkInfo returns null for a network type the device does not support, hence
            // the null check before each isConnectedOrConnecting call.
            NetworkInfo wifiInfo = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
            NetworkInfo mobileInfo = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);

            if ((mobileInfo != null && mobileInfo.isConnectedOrConnecting()) || (wifiInfo != null && wifiInfo.isConnectedOrConnecting()))  return true;


            else return false;

        } else
            return false;

    }



    /**
     * Returns the builder without showing it, so the caller decides when to call show. The title
     * is fixed text and the message comes from the text string resource.
     */
    public AlertDialog.Builder buildDialog(Context c) {

        AlertDialog.Builder builder = new AlertDialog.Builder(c);
        builder.setTitle("សូមមេត្តាជួយបើក អ៊ីនធឺណិត");
        builder.setMessage(getString(R.string.text));

        // Ok finishes the activity, so a user without a connection leaves this chapter instead of
        // staying on it.
        builder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                finish();
            }
        });


        return builder;
    }
}

/*
 * Shows one chapter as a scrolling list of page images with native ads mixed in. onCreate checks
 * connectivity first, and when the device is offline it shows a dialog whose button closes the
 * screen. It then builds a fixed list of SubjectData entries and wraps it in an ItemsAdapter.
 * Mobile Ads starts asynchronously, and only its completion callback calls adsload, which attaches
 * the ad-wrapping adapter, so the list shows nothing until then.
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

public class Chapter35 extends AppCompatActivity {


    /**
     * Assigned in onCreate before Mobile Ads starts, so it is already set when adsload wraps it.
     */
    private ItemsAdapter itemsAdapter;
    private RecyclerView mRecyclerView;

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.chapter_main);
        // The offline branch only shows the dialog; the rest of onCreate still runs, so list and
        // ad setup go ahead without a network.
        if (!isConnected(this))
        {
            buildDialog(this).show();
        }
        else {
            setContentView(R.layout.chapter_main);
        }

        // List order is display order: six page images labelled 159Bba to 164Bba, then the rows
        // below.
        ArrayList<SubjectData> data = new ArrayList<>();
        data.add(new SubjectData( "https://1.bp.blogspot.com/-Xq4QS6Oivdg/Xftvk_D3yAI/AAAAAAAAHH8/Plg9EqK436k9H-fwwtovhV8zhzQxGb7KACLcBGAsYHQ/s3200/New%2BDoc%2B2019-12-17%2B20.09.22_159.jpg", "159Bba"));
        data.add(new SubjectData("https://1.bp.blogspot.com/-YfaGRcsPB3o/XftvlkIzrUI/AAAAAAAAHIE/o-wDbhOWym0NOuwmxYGf7gzzpFjA1n5sACLcBGAsYHQ/s3200/New%2BDoc%2B2019-12-17%2B20.09.22_160.jpg", "160Bba"));
        data.add(new SubjectData( "https://1.bp.blogspot.com/-z5Ylb24xpt8/Xftvn5OmjUI/AAAAAAAAHIQ/adL1Y29E0s4xnpPVVbi6HeI8kQH4WQ_kQCLcBGAsYHQ/s3200/New%2BDoc%2B2019-12-17%2B20.09.22_161.jpg", "161Bba"));
        data.add(new SubjectData( "https://1.bp.blogspot.com/-_UDb7TAeOOg/XftvnwAJ9nI/AAAAAAAAHIM/U16vuhAR3RA30DqoyIyI5Ml9zXVdELTSgCLcBGAsYHQ/s3200/New%2BDoc%2B2019-12-17%2B20.09.22_162.jpg", "162Bba"));

        data.add(new SubjectData("https://1.bp.blogspot.com/-iwUrLfvbkyY/XftvoLoIMJI/AAAAAAAAHIU/N4zsrtSvVcQKKHUytJnBNy8czJi7Jby2wCLcBGAsYHQ/s3200/New%2BDoc%2B2019-12-17%2B20.09.22_163.jpg", "163Bba"));
        data.add(new SubjectData("https://1.bp.blogspot.com/-kJ6YcRHAzaM/XftvpfrXQFI/AAAAAAAAHIc/hVQZW5QDbp4ME_nJSc5jcUTt4Wj-ygtPwCLcBGAsYHQ/s3200/New%2BDoc%2B2019-12-17%2B20.09.22_164.jpg", "164Bba"));


        // Six identical entries share one image URL and the label blank, adding rows after the
        // last page.
        data.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png", "blank"));
        data.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png", "blank"));

        data.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png", "blank"));

        data.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png", "blank"));
        data.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png", "blank"));
        data.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png", "blank"));


        mRecyclerView = findViewById(R.id.recycler_view);
        itemsAdapter = new ItemsAdapter(this, data);

        // Until this listener fires, the RecyclerView has neither adapter nor layout manager.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {

                // Logs one debug line per adapter with its description and latency; nothing here
                // changes what loads.
                Map<String, AdapterStatus> statusMap = initializationStatus.getAdapterStatusMap();
                for (String adapterClass : statusMap.keySet()) {
                    AdapterStatus status = statusMap.get(adapterClass);
                    Log.d("MyApp", String.format(
                            "Adapter english: %s, Description: %s, Latency: %d",
                             adapterClass, status.getDescription(), status.getLatency()));
                }


                // Deferring adapter creation to this point means native ads are requested only
                // after initialization completes.
                adsload();


            }
        });



    }
    /**
     * Wraps itemsAdapter in an AdmobNativeAdAdapter built from the resource ad unit ID, the
     * "medium" style name and an interval of 2, then installs it on the list.
     */
    private void adsload() {
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });
        // Create ad adapter.
        AdmobNativeAdAdapter admobAdapter =
                AdmobNativeAdAdapter.Builder.with(
                        getString(R.string.Native_Advanced_ID),
                        itemsAdapter,
                        "medium").adItemInterval(2).build();


        // Set ad adapter in the RecyclerView.
        mRecyclerView.setAdapter(admobAdapter);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));

    }
    /**
     * Returns true only when an active network is connected or connecting and the Wi-Fi or mobile
     * network is too. For example, an active Wi-Fi link gives true, while an active network of
     * another type with Wi-Fi and mobile both down gives false.
     */
    public boolean isConnected(Context context)
    {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(
                Context.CONNECTIVITY_SERVICE);
        // Null when no network is active, which the check below treats as offline.
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();

        if (networkInfo != null && networkInfo.isConnectedOrConnecting())
        {
            // Either lookup may return null on a device without that radio, hence the null checks.
            NetworkInfo wifi = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
            NetworkInfo mobile = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);

            if ((mobile != null && mobile.isConnectedOrConnecting()) || (wifi != null && wifi.isConnectedOrConnecting())) return true;
            else return false;
        }
        else
            return false;
    }
    /**
     * Returns the builder unshown so the caller decides when to display it.
     */
    public AlertDialog.Builder buildDialog(Context c) {

        final AlertDialog.Builder builder = new AlertDialog.Builder(c);
        builder.setTitle("សូមមេត្តាជួយបើក អ៊ីនធឺណិត");
        builder.setMessage(getString(R.string.text));

        builder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {

                // Ok finishes the activity; closing the dialog another way, such as with back,
                // leaves the screen open because cancelable is never turned off.
                finish();
            }
        });

        return builder;
    }

}

/*
 * Presents a chapter as a RecyclerView of page images with native ads inserted among them. On
 * creation it tests connectivity and, if the device is offline, offers a dialog that ends the
 * activity when confirmed. A hard-coded SubjectData list feeds an ItemsAdapter. Once the Mobile
 * Ads SDK reports that it is ready, adsload wraps that adapter for ads and attaches it together
 * with a layout manager, so the list stays blank until then.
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

public class Chapter36 extends AppCompatActivity {


    /**
     * Filled in onCreate before the SDK starts, so adsload always finds it when the callback runs.
     */
    private ItemsAdapter itemsAdapter;
    private RecyclerView mRecyclerView;

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.chapter_main);
        // Showing the dialog does not stop onCreate; the data list and ad setup below still run
        // when offline.
        if (!isConnected(this))
        {
            buildDialog(this).show();
        }
        else {
            setContentView(R.layout.chapter_main);
        }
        // Entries appear in this order: page images labelled 165Bba through 170Bba first.
        ArrayList<SubjectData> data = new ArrayList<>();
        data.add(new SubjectData("https://1.bp.blogspot.com/-IFDBRi1KIl4/XftvqhGiv0I/AAAAAAAAHIk/Ymom7DGCi7c0jRavfQATRFZ1ipPMYcEqgCLcBGAsYHQ/s3200/New%2BDoc%2B2019-12-17%2B20.09.22_165.jpg", "165Bba"));
        data.add(new SubjectData("https://1.bp.blogspot.com/-qDHR7ME-XwM/XftvqEOJTKI/AAAAAAAAHIg/baYSSihqbVsUD4Im460u2E7cyxcOp44owCLcBGAsYHQ/s3200/New%2BDoc%2B2019-12-17%2B20.09.22_166.jpg", "166Bba"));
        data.add(new SubjectData("https://1.bp.blogspot.com/-pOQopD1Lii4/XftvrVyP4MI/AAAAAAAAHIo/fqgZN8uOnbUQm_sp53pGn6jCCgdnVJIVwCLcBGAsYHQ/s3200/New%2BDoc%2B2019-12-17%2B20.09.22_167.jpg", "167Bba"));
        data.add(new SubjectData("https://1.bp.blogspot.com/-q8iane7ZPR8/Xftvr-nyvHI/AAAAAAAAHIs/vcGqTgmwhSUSZ5LNf6157a8J9buJco1agCLcBGAsYHQ/s3200/New%2BDoc%2B2019-12-17%2B20.09.22_168.jpg", "168Bba"));
        data.add(new SubjectData("https://1.bp.blogspot.com/-ZVvNI0Zq3qs/Xftvscim-1I/AAAAAAAAHIw/Hjh8zzIBWj0jajmR5LV6gY6xoj97rbkmQCLcBGAsYHQ/s3200/New%2BDoc%2B2019-12-17%2B20.09.22_169.jpg", "169Bba"));
        data.add(new SubjectData("https://1.bp.blogspot.com/-MoyMt2isWpM/XftvtdXEHvI/AAAAAAAAHI4/eHw7zWbg4skolNnGos7lfDs9Ql_YV4iYQCLcBGAsYHQ/s3200/New%2BDoc%2B2019-12-17%2B20.09.22_170.jpg", "170Bba"));


        // Six identical blank entries share one image URL, adding rows after the final page.
        data.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png", "blank"));
        data.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png", "blank"));
        data.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png", "blank"));

        data.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png", "blank"));
        data.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png", "blank"));
        data.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png", "blank"));


        mRecyclerView = findViewById(R.id.recycler_view);
        itemsAdapter = new ItemsAdapter(this, data);


        // The RecyclerView stays empty until this callback fires, since it gets its adapter only
        // in adsload.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {

                // Writes one debug log line per mediation adapter with its description and
                // latency; this is informational only.
                Map<String, AdapterStatus> statusMap = initializationStatus.getAdapterStatusMap();
                for (String adapterClass : statusMap.keySet()) {
                    AdapterStatus status = statusMap.get(adapterClass);
                    Log.d("MyApp", String.format(
                            "Adapter english: %s, Description: %s, Latency: %d",
                            adapterClass, status.getDescription(), status.getLatency()));
                }


                // Building the ad adapter here ensures ads are requested only after initialization
                // has finished.
                adsload();

            }
        });


    }

    /**
     * Builds an AdmobNativeAdAdapter around itemsAdapter from the ad unit ID in resources, the
     * "medium" style and an interval of 2, and sets it on the list.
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
     * True only when an active network is connected or connecting and, additionally, Wi-Fi or
     * mobile is connected or connecting. For example, an active mobile link returns true, but an
     * active network of a third type with both Wi-Fi and mobile down returns false.
     */
    public boolean isConnected(Context context)
    {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(
                Context.CONNECTIVITY_SERVICE);
        // A null result means no active network and leads straight to false.
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();

        if (networkInfo != null && networkInfo.isConnectedOrConnecting())
        {
            // Each lookup can yield null on hardware lacking that radio, so both are null-checked.
            NetworkInfo wifi = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
            NetworkInfo mobile = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);

            if ((mobile != null && mobile.isConnectedOrConnecting()) || (wifi != null && wifi.isConnectedOrConnecting())) return true;
            else return false;
        }
        else return false;
    }
    /**
     * Hands back an unshown builder so the caller chooses when to show it.
     */
    public AlertDialog.Builder buildDialog(Context c) {

        final AlertDialog.Builder builder = new AlertDialog.Builder(c);
        builder.setTitle("សូមមេត្តាជួយបើក អ៊ីនធឺណិត");
        builder.setMessage(getString(R.string.text));

        builder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {

                // Confirming closes the activity; dismissing by back leaves it open, since the
                // dialog stays cancelable.
                finish();
            }
        });

        return builder;
    }

}

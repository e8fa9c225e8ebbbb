/*
 * Builds a list of chapter page images and shows it with native ads inserted once the Mobile Ads
 * SDK has initialized. onCreate checks connectivity and shows a closing dialog when offline, but
 * still continues. It then fills the data list and starts SDK initialization, whose callback calls
 * adsload to attach the wrapped adapter. mRecyclerView and itemsAdapter are set in onCreate and
 * read in that callback, so both must be assigned before initialization starts.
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

public class Chapter26   extends AppCompatActivity {

    private RecyclerView mRecyclerView;
    private ItemsAdapter itemsAdapter;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.chapter_main);



        // The offline path does not return early; the list and ads are still set up, and only the
        // dialog's OK button ends the activity.
        if (!isConnected(this)) buildDialog(this).show();
        else{
            setContentView(R.layout.chapter_main);



        }


        // Entry order here is display order before ads are inserted between items.
        ArrayList<SubjectData> data = new ArrayList<>();


        // Six labelled page images come first, followed by six entries that share one URL and the
        // label "blank".
        data.add(new SubjectData( "https://1.bp.blogspot.com/-royzyjgE7I8/XftvJiMh4YI/AAAAAAAAHFA/6M9NQI8t8FIOxnFqdaR-DczOypfpJlfSQCLcBGAsYHQ/s3200/New%2BDoc%2B2019-12-17%2B20.09.22_117.jpg", "117Bba"));
        data.add(new SubjectData( "https://1.bp.blogspot.com/-33l60RPeGdE/XftvJ0d6H2I/AAAAAAAAHFE/fyQ9NerqqiEcaRsMr0aJf_h19kyrMDgMwCLcBGAsYHQ/s3200/New%2BDoc%2B2019-12-17%2B20.09.22_118.jpg", "118Bba"));
        data.add(new SubjectData( "https://1.bp.blogspot.com/-rj07Zy_WgU8/XftvKTT4JmI/AAAAAAAAHFI/UUuoy2gykYIGKzWaRZjcdirgaJEh3AmHgCLcBGAsYHQ/s3200/New%2BDoc%2B2019-12-17%2B20.09.22_119.jpg", "119Bba"));
        data.add(new SubjectData( "https://1.bp.blogspot.com/-WxwKfyrTKxA/XftvLbkp1aI/AAAAAAAAHFQ/uhq-_3yZ9MkSwMo9JZsuaYJ6DMQT_AuOACLcBGAsYHQ/s3200/New%2BDoc%2B2019-12-17%2B20.09.22_120.jpg", "120Bba"));
        data.add(new SubjectData( "https://1.bp.blogspot.com/-PyvWv1VPa74/XftvLnsfloI/AAAAAAAAHFU/cqUVMNXLNcArDP6aQ7MyqZQIIbpddTSlgCLcBGAsYHQ/s3200/New%2BDoc%2B2019-12-17%2B20.09.22_121.jpg", "121Bba"));
        data.add(new SubjectData( "https://1.bp.blogspot.com/-8o12iwYvcdw/XftvMQYGruI/AAAAAAAAHFY/eaHUIQhLGVUoYtgsFtILCRs5oTM0WprUACLcBGAsYHQ/s3200/New%2BDoc%2B2019-12-17%2B20.09.22_122.jpg", "122Bba"));
        data.add(new SubjectData( "https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png", "blank"));
        data.add(new SubjectData( "https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png", "blank"));
        data.add(new SubjectData( "https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png", "blank"));
        data.add(new SubjectData( "https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png", "blank"));
        data.add(new SubjectData( "https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png", "blank"));
        data.add(new SubjectData( "https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png", "blank"));


        // adsload reads this field, so it is set before initialization is requested.
        mRecyclerView = findViewById(R.id.recycler_view);

        // insert ads in rec
        itemsAdapter = new ItemsAdapter(this, data);

        // The callback logs every mediation adapter's description and latency, then wraps the list
        // adapter; until then the list has no adapter or layout manager.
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
     * Attaches the ad-wrapping adapter, built around itemsAdapter with an item interval of 2 and
     * the "medium" style, together with a vertical linear layout.
     */
    private void adsload() {
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {

            }
        });

        AdmobNativeAdAdapter admobNativeAdAdapter =
                AdmobNativeAdAdapter.Builder.with(
                        getString(R.string.Native_Advanced_ID), itemsAdapter, "medium")
                        .adItemInterval(2)
                        .build();

        mRecyclerView.setAdapter(admobNativeAdAdapter);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));

    }


    /**
     * Needs an active network that is connected or connecting, and also a Wi-Fi or mobile network
     * in that state; anything else, including no active network at all, gives false.
     */
    public boolean isConnected(Context context)
    {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
        if (activeNetwork != null && activeNetwork.isConnectedOrConnecting())
        {
            // Either lookup can be null on a device without that network type, hence the checks
            // below.
            NetworkInfo wifi = cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
            NetworkInfo mobile = cm.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);

            if ((mobile != null && mobile.isConnectedOrConnecting()) || (wifi != null && wifi.isConnectedOrConnecting())) return true;
            else return false;
        }
        else return false;
    }
    /**
     * Returns the builder unshown; pressing OK finishes this activity, whichever context was
     * passed in.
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

        return builder;   }

}

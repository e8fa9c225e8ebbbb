/*
 * Displays one chapter as a vertical list of image entries, with native ads inserted by a wrapping
 * adapter. onCreate sets the layout and runs a connectivity check; offline, a dialog appears whose
 * Ok button finishes the activity, yet the list is still prepared. The entries are held by an
 * ItemsAdapter field. Only the Mobile Ads initialization callback calls adsload, which wraps that
 * adapter and attaches it to the RecyclerView, so nothing is listed before initialization
 * completes.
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

public class Chapter4 extends AppCompatActivity {
    /**
     * Assigned in onCreate; it has no adapter or layout manager until adsload runs.
     */
    private RecyclerView mRecyclerView;
    /**
     * Kept so adsload can wrap it; it is never placed on the list by itself.
     */
    private ItemsAdapter itemsAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.chapter_main);
        // Online, the layout is simply set again; offline, the dialog is shown, and because show
        // does not wait, the list setup below still runs.
        if (isConnected(this)) {
            setContentView(R.layout.chapter_main);

        } else {
            buildDialog(this).show();


        }

        // Twelve entries in order: pages labelled 21Bba to 26Bba, then six copies of one image
        // address labelled "blank".
        ArrayList<SubjectData> data = new ArrayList<>();
        data.add(new SubjectData("https://1.bp.blogspot.com/-InBYK7c1H9g/XftwOsOdvNI/AAAAAAAAHL0/PBV0jRuIkSciwDmnzKFfCn8XJY_9wrF4QCLcBGAsYHQ/s3200/New%2BDoc%2B2019-12-17%2B20.09.22_21.jpg", "21Bba"));
        data.add(new SubjectData("https://1.bp.blogspot.com/-r0GasqBD88A/XftwWVnSFVI/AAAAAAAAHMk/8aEmOWHHH2Mr8dT4wV29pzrwcHWeGkavACLcBGAsYHQ/s3200/New%2BDoc%2B2019-12-17%2B20.09.22_22.jpg", "22Bba"));
        data.add(new SubjectData("https://1.bp.blogspot.com/-iA9LnaMM2IY/XftwerbCz8I/AAAAAAAAHNQ/5j9TWEEjEdgfpqaE3Zi6Yk-AdOW-ve8gQCLcBGAsYHQ/s3200/New%2BDoc%2B2019-12-17%2B20.09.22_23.jpg", "23Bba"));
        data.add(new SubjectData("https://1.bp.blogspot.com/-_nakkC7TdcM/Xftwll7k9JI/AAAAAAAAHOE/-IRXvMsPwAUmt0IeUixWl9G3P5gs6RXAwCLcBGAsYHQ/s3200/New%2BDoc%2B2019-12-17%2B20.09.22_24.jpg", "24Bba"));
        data.add(new SubjectData("https://1.bp.blogspot.com/-dFikgJz0D40/XftwnoMm65I/AAAAAAAAHOQ/A1bw6_2ve2MheYMKxBdBuNTiPlpsTCLzgCLcBGAsYHQ/s3200/New%2BDoc%2B2019-12-17%2B20.09.22_25.jpg", "25Bba"));
        data.add(new SubjectData("https://1.bp.blogspot.com/-8_rIHAiqgHA/Xftwn_zzuwI/AAAAAAAAHOU/Qc5Jf7K3z3krLk_Ik34LOy_k31ZGzMC1ACLcBGAsYHQ/s3200/New%2BDoc%2B2019-12-17%2B20.09.22_26.jpg", "26Bba"));
        data.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png", "blank"));
        data.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png", "blank"));
        data.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png", "blank"));
        data.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png", "blank"));
        data.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png", "blank"));
        data.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png", "blank"));
        // Set before initialization starts, since the completion callback reaches adsload, which
        // needs both fields.
        mRecyclerView = findViewById(R.id.recycler_view);
        itemsAdapter = new ItemsAdapter(this, data);
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
                // For each adapter in the status map, logs its name, description and latency under
                // MyApp; keys come from the map's keySet, so each lookup succeeds.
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
     * Builds the native ad adapter around itemsAdapter with the ad unit id from
     * R.string.Native_Advanced_ID, the string "medium" and an ad interval of 2, then sets it and a
     * vertical LinearLayoutManager on the list.
     */
    private void adsload(){

        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });

        AdmobNativeAdAdapter admobNativeAdAdapter = AdmobNativeAdAdapter.Builder.with(
                getString(R.string.Native_Advanced_ID),
                itemsAdapter,
                "medium")
                .adItemInterval(2)
                .build();

// Set the adapter
        mRecyclerView.setAdapter(admobNativeAdAdapter);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
    }
    /**
     * Needs an active network that is connected or connecting, plus a non-null Wi-Fi or mobile
     * entry that is also connected or connecting. With no active network, or with both of those
     * entries null or idle, the result is false.
     */
    public boolean isConnected(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
        if (null != activeNetwork) {
            if (activeNetwork.isConnectedOrConnecting()) {
                NetworkInfo wifi = cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
                NetworkInfo mobile = cm.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);

                // Because && groups before ||, this reads as the mobile check or the Wi-Fi check.
                if (null != mobile && mobile.isConnectedOrConnecting() || (null != wifi && wifi.isConnectedOrConnecting()))
                    return true;
                else return false;
            } else return false;
        } else return false;


    }

    /**
     * Hands back the builder without showing it; the message is taken from R.string.text.
     */
    public AlertDialog.Builder buildDialog(Context c) {

        AlertDialog.Builder builder = new AlertDialog.Builder(c);
        builder.setTitle("\u179f\u17bc\u1798\u1798\u17c1\u178f\u17d2\u178f\u17b6\u1787\u17bd\u1799\u1794\u17be\u1780 \u17a2\u17ca\u17b8\u1793\u1792\u17ba\u178e\u17b7\u178f");
        builder.setMessage(getString(R.string.text));

        builder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Ends this activity, whatever Context was passed as c, so Ok leaves the chapter
                // screen.
                finish();
            }
        });

        return builder;
    }
}

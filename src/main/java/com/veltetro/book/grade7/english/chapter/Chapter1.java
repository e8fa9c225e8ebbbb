/*
 * Shows the chapter's page images as a vertical list, with native ads interleaved by
 * AdmobNativeAdAdapter, inside an Android activity. Control runs in a fixed order: onCreate sets
 * the layout, checks connectivity and shows a closing dialog when offline, then fills an ArrayList
 * of SubjectData from URL and label pairs and hands it to ItemsAdapter. Mobile Ads initialization
 * runs next, and only its completion callback reaches adsload, which wraps the adapter and
 * attaches it with a layout manager. The two fields carry state from onCreate into that callback.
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

public class Chapter1 extends AppCompatActivity {
    /**
     * Set in onCreate before MobileAds.initialize is called, so adsload, reached only from that
     * call's callback, sees both assigned.
     */
    private RecyclerView mRecyclerView;
    private ItemsAdapter itemsAdapter;

    @Override
    protected void onCreate( Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.chapter_main);
        // The dialog does not stop onCreate; the list and ads setup below run whether or not the
        // device is online.
        if (!isConnected(this)) buildDialog(this).show();
        else {
            setContentView(R.layout.chapter_main);
        }

        // The ArrayList keeps insertion order, so pages stay in the order they are added here.
        ArrayList<SubjectData> data= new ArrayList<SubjectData>();
        // Eighteen page entries follow, labelled 9Bba through 26Bba in rising order; each URL must
        // stay paired with its label, since SubjectData receives both together.
        data.add(new SubjectData("https://1.bp.blogspot.com/-RpUSUc8yA4U/Xftxeu9jXzI/AAAAAAAAHTQ/us9tIIDBQY4cvw4uNPNVKPQzioYaVW77gCLcBGAsYHQ/s3200/New%2BDoc%2B2019-12-17%2B20.09.22_9.jpg"
                ,"9Bba"));
        data.add(new SubjectData("https://1.bp.blogspot.com/-_yfbxPojJLg/Xftu8DqOcXI/AAAAAAAAHDw/8FvXExnkBaMLtqi16vudg6WLi16Qrpj4gCLcBGAsYHQ/s3200/New%2BDoc%2B2019-12-17%2B20.09.22_10.jpg"
                ,"10Bba"));
        data.add(new SubjectData("https://1.bp.blogspot.com/-Q3nKn-HntxA/XftvFOY4L2I/AAAAAAAAHEg/fnWZFuQq4QYdjbPLFgKRGULVKBP1-rbpwCLcBGAsYHQ/s3200/New%2BDoc%2B2019-12-17%2B20.09.22_11.jpg"
                ,"11Bba"));
        data.add(new SubjectData("https://1.bp.blogspot.com/-BJDWqoTi7To/XftvK6f8jmI/AAAAAAAAHFM/x-N3lglYK4sC91d5ceEuY9-q62WdVIHJwCLcBGAsYHQ/s3200/New%2BDoc%2B2019-12-17%2B20.09.22_12.jpg"
                ,"12Bba"));
        data.add(new SubjectData("https://1.bp.blogspot.com/-zh4oFxRJYuE/XftvQ3D4jjI/AAAAAAAAHF0/HKZ6eXVsWdMTjkFSk8W575xgEJU7VC4sgCLcBGAsYHQ/s3200/New%2BDoc%2B2019-12-17%2B20.09.22_13.jpg"
                ,"13Bba"));
        data.add(new SubjectData("https://1.bp.blogspot.com/-Mjexg27b3hY/XftvX-XfDAI/AAAAAAAAHGk/98sC3cVsx1I79L7bgMVgzx7JcTebwjX3ACLcBGAsYHQ/s3200/New%2BDoc%2B2019-12-17%2B20.09.22_14.jpg"
                ,"14Bba"));
        data.add(new SubjectData("https://1.bp.blogspot.com/-SCrwNxj-Yss/Xftvd4xW9aI/AAAAAAAAHHU/WVPhNL_7ZdY2kaV4ufybah9HhCiSNR4ZgCLcBGAsYHQ/s3200/New%2BDoc%2B2019-12-17%2B20.09.22_15.jpg"
                ,"15Bba"));
        data.add(new SubjectData("https://1.bp.blogspot.com/-o1sxGFbteko/XftvlbN3RVI/AAAAAAAAHIA/_d3NqSRap9MfvrU9DuTXpI-jZjal1manwCLcBGAsYHQ/s3200/New%2BDoc%2B2019-12-17%2B20.09.22_16.jpg"
                ,"16Bba"));
        data.add(new SubjectData("https://1.bp.blogspot.com/-EhBNCp3ZL7w/XftvsymYlcI/AAAAAAAAHI0/s2TJ3gXmNxEVLMb2gOT7zMPcJQwV5oQzwCLcBGAsYHQ/s3200/New%2BDoc%2B2019-12-17%2B20.09.22_17.jpg"
                ,"17Bba"));
        data.add(new SubjectData("https://1.bp.blogspot.com/-ZmHT4Z_v-fE/Xftvyy4UUKI/AAAAAAAAHJk/zrpQvCYDRYISIeMIQ-2Jr6iZE0nssQ_oQCLcBGAsYHQ/s3200/New%2BDoc%2B2019-12-17%2B20.09.22_18.jpg"
                ,"18Bba"));
        data.add(new SubjectData("https://1.bp.blogspot.com/-CVcwTSCxkFg/Xftv7pv4LmI/AAAAAAAAHKM/aSxbTBiNjyoF4LwlXY_7qCg4-3qZ6FSCwCLcBGAsYHQ/s3200/New%2BDoc%2B2019-12-17%2B20.09.22_19.jpg"
                ,"19Bba"));
        data.add(new SubjectData("https://1.bp.blogspot.com/-fSM4mMLy7Z0/XftwGF0QuOI/AAAAAAAAHLI/H82KCa_HP98OxKyV-JeC0NJylofdnlGXgCLcBGAsYHQ/s3200/New%2BDoc%2B2019-12-17%2B20.09.22_20.jpg"
                ,"20Bba"));
        data.add(new SubjectData("https://1.bp.blogspot.com/-InBYK7c1H9g/XftwOsOdvNI/AAAAAAAAHL0/PBV0jRuIkSciwDmnzKFfCn8XJY_9wrF4QCLcBGAsYHQ/s3200/New%2BDoc%2B2019-12-17%2B20.09.22_21.jpg"
                ,"21Bba"));
        data.add(new SubjectData("https://1.bp.blogspot.com/-r0GasqBD88A/XftwWVnSFVI/AAAAAAAAHMk/8aEmOWHHH2Mr8dT4wV29pzrwcHWeGkavACLcBGAsYHQ/s3200/New%2BDoc%2B2019-12-17%2B20.09.22_22.jpg"
                ,"22Bba"));
        data.add(new SubjectData("https://1.bp.blogspot.com/-iA9LnaMM2IY/XftwerbCz8I/AAAAAAAAHNQ/5j9TWEEjEdgfpqaE3Zi6Yk-AdOW-ve8gQCLcBGAsYHQ/s3200/New%2BDoc%2B2019-12-17%2B20.09.22_23.jpg"
                ,"23Bba"));
        data.add(new SubjectData("https://1.bp.blogspot.com/-_nakkC7TdcM/Xftwll7k9JI/AAAAAAAAHOE/-IRXvMsPwAUmt0IeUixWl9G3P5gs6RXAwCLcBGAsYHQ/s3200/New%2BDoc%2B2019-12-17%2B20.09.22_24.jpg"
                ,"24Bba"));
        data.add(new SubjectData("https://1.bp.blogspot.com/-dFikgJz0D40/XftwnoMm65I/AAAAAAAAHOQ/A1bw6_2ve2MheYMKxBdBuNTiPlpsTCLzgCLcBGAsYHQ/s3200/New%2BDoc%2B2019-12-17%2B20.09.22_25.jpg"
                ,"25Bba"));
        data.add(new SubjectData("https://1.bp.blogspot.com/-8_rIHAiqgHA/Xftwn_zzuwI/AAAAAAAAHOU/Qc5Jf7K3z3krLk_Ik34LOy_k31ZGzMC1ACLcBGAsYHQ/s3200/New%2BDoc%2B2019-12-17%2B20.09.22_26.jpg"
                ,"26Bba"));
        // Six entries pointing to one shared blank image close the list, giving 24 entries: 18
        // pages plus 6 blanks.
        data.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png"
                ,"blank"));
        data.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png"
                ,"blank"));
        data.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png"
                ,"blank"));
        data.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png"
                ,"blank"));


        data.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png"
                , "blank"));

        data.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png"
                , "blank"));

        // Resolved after the layout is set on both paths, so the id exists in the current view
        // tree.
        mRecyclerView =  findViewById(R.id.recycler_view);

        // Takes this activity as context along with the full list; nothing is attached to the
        // RecyclerView until adsload.
        itemsAdapter = new ItemsAdapter(this, data);

        // Initialize the Mobile Ads SDK.

        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
                // Keys come from this map's own keySet, so each get below finds an entry.
                Map<String, AdapterStatus> statusMap = initializationStatus.getAdapterStatusMap();
                for (String adapterClass : statusMap.keySet()) {
                    AdapterStatus status = statusMap.get(adapterClass);
                    // Logs one line per adapter under the tag "MyApp"; the latency goes in the %d
                    // slot.
                    Log.d("MyApp", String.format( "Adapter english: %s, Description: %s, Latency: %d", adapterClass, status.getDescription(), status.getLatency()));
                }
                // Placing this call inside the callback delays showing the list until the SDK
                // reports it is ready.
                adsload();
            }
        });
    }
    private void adsload(){
        // This second initialize call has an empty callback, and the lines after it do not wait
        // for it to complete.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });
        // The ad unit id is read from R.string.Native_Advanced_ID; itemsAdapter becomes the
        // wrapped content and "medium" is passed as the third builder argument.
        AdmobNativeAdAdapter.Builder adapterBuilder =
                AdmobNativeAdAdapter.Builder.with(getString(R.string.Native_Advanced_ID), itemsAdapter, "medium");
        // The interval value 2 is set before build, so the built adapter carries it from the
        // start.
        AdmobNativeAdAdapter admobNativeAdAdapter = adapterBuilder.adItemInterval(2).build();
        mRecyclerView.setAdapter(admobNativeAdAdapter);
        // The vertical LinearLayoutManager is set after the adapter; the list lays out no rows
        // until both are present.
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
    }

    public boolean isConnected(Context context) {
        //check connection 
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null result means no active network, which falls to the false branch.
        NetworkInfo net = connectivityManager.getActiveNetworkInfo();
        if (net != null && net.isConnectedOrConnecting()) {
            NetworkInfo wifi = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
            NetworkInfo mobile = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
            // True if either type reports connected or connecting; a null NetworkInfo for a
            // missing radio counts as not connected.
            return (mobile != null && mobile.isConnectedOrConnecting()) || (wifi != null && wifi.isConnectedOrConnecting());
        } else {
            return false;
        }
    }
    //show mssege no internet connection 
    public AlertDialog.Builder buildDialog(Context c) {
        // Built against the given context; the title uses Unicode escapes and the message uses
        // R.string.text.
        AlertDialog.Builder builder = new AlertDialog.Builder(c);
        builder.setTitle("\u179f\u17bc\u1798\u1798\u17c1\u178f\u17d2\u178f\u17b6\u1787\u17bd\u1799\u1794\u17be\u1780 \u17a2\u17ca\u17b8\u1793\u1792\u17ba\u178e\u17b7\u178f");
        builder.setMessage(getString(R.string.text));
        builder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Ending the activity here returns the user to the previous screen; other ways of
                // closing the dialog do not run this listener.
                finish();
            }
        });
        return builder;
    }

}

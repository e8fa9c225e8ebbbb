/*
 * Shows one chapter as a scrolling list of page images with native ads mixed in. onCreate shows a
 * dialog when neither Wi-Fi nor mobile data is up, then builds a fixed list of twelve SubjectData
 * entries and hands it to an ItemsAdapter. The RecyclerView gets no adapter until the Mobile Ads
 * SDK reports that initialization is complete. That callback calls adsload, which wraps
 * itemsAdapter in an AdmobNativeAdAdapter and attaches it with a LinearLayoutManager, so both
 * fields must be set before the callback can fire.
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

public class Chapter30 extends AppCompatActivity {
    /**
     * Assigned in onCreate and read later by adsload from the ads callback, so it must be set
     * before MobileAds.initialize is called.
     */
    private RecyclerView mRecyclerView;
    /**
     * Holds the chapter entries; adsload wraps it in the ad adapter instead of attaching it
     * directly.
     */
    private ItemsAdapter itemsAdapter;
/**
 * The offline dialog does not end this method, so the list and the ad setup still run without a
 * connection, and Ok on the dialog closes the activity.
 */
@Override
protected void onCreate(Bundle savedInstanceState) {
super.onCreate (savedInstanceState);
setContentView (R.layout.chapter_main);
        // isConnected returning false is the only case that shows the dialog built by buildDialog.
        if (!isConnected(Chapter30.this)) buildDialog (Chapter30.this).show();
        else {
            setContentView (R.layout.chapter_main);
        }

//-----------------------------------start adapter-----------------------------
        final ArrayList<SubjectData> dataset = new ArrayList<>();
        // Six page images come first in page order, each paired with a label from 135Bba to
        // 140Bba.
        dataset.add(new SubjectData("https://1.bp.blogspot.com/-AJ0MKbmw_WA/XftvVkzW_6I/AAAAAAAAHGQ/y-h8fIUrRdgdxdGyfz1gw7LZEx2fXlqoQCLcBGAsYHQ/s3200/New%2BDoc%2B2019-12-17%2B20.09.22_135.jpg", "135Bba"));
        dataset.add(new SubjectData("https://1.bp.blogspot.com/-s6hGBWDpvdw/XftvVyKAS4I/AAAAAAAAHGU/cO8wTNuv0cQikuykwe302SSpvaY7JCLwACLcBGAsYHQ/s3200/New%2BDoc%2B2019-12-17%2B20.09.22_136.jpg", "136Bba"));
        dataset.add(new SubjectData("https://1.bp.blogspot.com/-ufnDdyktwKM/XftvWfWDJhI/AAAAAAAAHGY/_QQmYuAnTnsnnnt3F_n1tEDzCJb8_9LHACLcBGAsYHQ/s3200/New%2BDoc%2B2019-12-17%2B20.09.22_137.jpg", "137Bba"));
        dataset.add(new SubjectData("https://1.bp.blogspot.com/-IjmBYVIfe4w/XftvXLTYKYI/AAAAAAAAHGc/HT-JCu-wNrE1Krl9cqzPyAfcNvJ91hevwCLcBGAsYHQ/s3200/New%2BDoc%2B2019-12-17%2B20.09.22_138.jpg", "138Bba"));
        dataset.add(new SubjectData("https://1.bp.blogspot.com/-GmSrxVGPC8U/XftvXeWzl5I/AAAAAAAAHGg/YLzfoZY-smoS6k8ZjXmnIWae0CgOJUSSQCLcBGAsYHQ/s3200/New%2BDoc%2B2019-12-17%2B20.09.22_139.jpg", "139Bba"));
        dataset.add(new SubjectData("https://1.bp.blogspot.com/-ffxsoO_cd04/XftvYsD3U3I/AAAAAAAAHGo/BGKDlLuODdIPiR1XVbhItDXwt2P-UblSgCLcBGAsYHQ/s3200/New%2BDoc%2B2019-12-17%2B20.09.22_140.jpg", "140Bba"));
        // The six entries from here on all use the same blank image and the label "blank", which
        // brings the list to twelve entries after the last page.
        dataset.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png","blank"));
        dataset.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png","blank"));
        dataset.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png","blank"));
        dataset.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png","blank"));
        dataset.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png","blank"));
        dataset.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png","blank"));

        // Looked up after the last setContentView call, so the id resolves in the layout that is
        // on screen.
        mRecyclerView = findViewById(R.id.recycler_view);
        // Assigned before initialize below because the completion callback reaches it through
        // adsload.
        itemsAdapter = new ItemsAdapter(this, dataset);

        // The listener runs later; until it calls adsload the RecyclerView has no adapter or
        // layout manager and shows no rows.
        MobileAds.initialize (this, new OnInitializationCompleteListener () {
@Override
public void onInitializationComplete(InitializationStatus initializationStatus) {
        // Each entry maps an ad adapter class name to its status; the loop only logs its
        // description and latency under the tag MyApp.
        Map<String, AdapterStatus> statusMap = initializationStatus.getAdapterStatusMap();
        for (String adapterClass : statusMap.keySet()) {
        AdapterStatus status = statusMap.get(adapterClass);
        Log.d ("MyApp", String.format("Adapter english: %s, Description: %s, Latency: %d",
        adapterClass, status.getDescription(), status.getLatency()));
        }

// Start loading ads here...
        adsload ();

        }
        });


        }
/**
 * Runs only from the initialization callback in onCreate and relies on mRecyclerView and
 * itemsAdapter already being non-null.
 */
private void adsload(){
        MobileAds.initialize(this,new OnInitializationCompleteListener () {
@Override
public void onInitializationComplete(InitializationStatus initializationStatus) {
        }
        });
        // The ad unit id comes from the Native_Advanced_ID string resource, and adItemInterval(2)
        // sets how far apart the ads sit among the chapter items.
        AdmobNativeAdAdapter admobNativeAdAdapter = AdmobNativeAdAdapter.Builder.with(getString (R.string.Native_Advanced_ID), itemsAdapter, "medium")
        .adItemInterval(2)
        .build();
        mRecyclerView.setAdapter(admobNativeAdAdapter);
        // A RecyclerView lays out no rows without a layout manager; LinearLayoutManager stacks
        // them in one column.
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        }

/**
 * Returns true only when an active network is connected or connecting and, in addition, Wi-Fi or
 * mobile is connected or connecting. Example: an active network of another type, with Wi-Fi and
 * mobile both down, passes the first check, fails both inner checks and falls through to false.
 */
public boolean isConnected(Context context) {

        ConnectivityManager connectivityManager = (ConnectivityManager) context
        .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = connectivityManager.getActiveNetworkInfo();
        // A null active network means there is no default network, so false is returned at once.
        if (activeNetwork != null && activeNetwork.isConnectedOrConnecting()) {

        NetworkInfo wifiNetwork = connectivityManager
        .getNetworkInfo(ConnectivityManager.TYPE_WIFI);
        // Wi-Fi is checked first, and mobile is only queried when Wi-Fi is absent or down.
        if (wifiNetwork != null && wifiNetwork.isConnectedOrConnecting()) {
        return true;
        }

        NetworkInfo mobileNetwork = connectivityManager
        .getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
        if (mobileNetwork != null && mobileNetwork.isConnectedOrConnecting()) {
        return true;
        }
        } else return false;
        return false;

        }
/**
 * Returns the builder without showing it, and onCreate calls show() on it straight away.
 */
public AlertDialog.Builder buildDialog(Context c) {

        AlertDialog.Builder builder = new AlertDialog.Builder (c);

        builder.setTitle ("សូមមេត្តាជួយបើក អ៊ីនធឺណិត");
        builder.setMessage (getString (R.string.text));

        // finish() closes this activity no matter which context c was passed in.
        builder.setPositiveButton ("Ok", new DialogInterface.OnClickListener () {

@Override
public void onClick(DialogInterface dialog, int which) {
        // mean if people don't want to connect don't forget to tap finish or ok the activity will be closed.
        finish ();

        }
        });
        return builder;
        }

        }

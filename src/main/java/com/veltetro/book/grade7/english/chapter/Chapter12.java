/*
 * Shows a chapter's pages as a vertical scrolling image list, with native ads mixed in once the
 * ads SDK reports that it has started. onCreate checks connectivity and, when offline, shows a
 * dialog whose button closes the screen. It then builds the item list and content adapter in
 * either case. The initialization callback logs each ad adapter's status and calls adsload.
 * adsload wraps the content adapter in the ad adapter and sets it on the list.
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

public class Chapter12 extends AppCompatActivity {
    /**
     * Assigned in onCreate before ads initialization starts, because the callback reaches it
     * through adsload.
     */
    private RecyclerView mRecyclerView;
    /**
     * Holds the page and blank entries. adsload gives it to the ad adapter builder as the wrapped
     * content.
     */
    private ItemsAdapter itemsAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
//load layout when screen start up
        setContentView(R.layout.chapter_main);
        // onCreate keeps going after showing the dialog, so the list and ads setup below run
        // behind it.
        if (!isConnected(Chapter12.this)) buildDialog(Chapter12.this).show();
        else {
            setContentView(R.layout.chapter_main);
        }

        // Each entry pairs an image address with a label, and entries appear in the order added.
        ArrayList<SubjectData> items = new ArrayList<>();
        items.add(new SubjectData("https://1.bp.blogspot.com/-sTHZlKGfqnc/XftxBYscWKI/AAAAAAAAHQs/wiCgEMya7loABNCzWA_J6WFiP1ovxIPpACLcBGAsYHQ/s3200/New%2BDoc%2B2019-12-17%2B20.09.22_57.jpg", "57Bba"));
        items.add(new SubjectData("https://1.bp.blogspot.com/-O4u3AxOMmU4/XftxBR4K2BI/AAAAAAAAHQw/hKUPshTQ_oI-ZADnkK8vKZcIYHxHrG8xACLcBGAsYHQ/s3200/New%2BDoc%2B2019-12-17%2B20.09.22_58.jpg", "58Bba"));
        items.add(new SubjectData("https://1.bp.blogspot.com/-cr7SNFRHqiQ/XftxBw03nPI/AAAAAAAAHQ0/1IXDmNYrLaACIXr5BtaFS2i4yi8aoDScACLcBGAsYHQ/s3200/New%2BDoc%2B2019-12-17%2B20.09.22_59.jpg", "59Bba"));
        items.add(new SubjectData("https://1.bp.blogspot.com/-mzUZnfaWUOA/XftxCiZllZI/AAAAAAAAHQ8/XUvVu-Bc7fcA1TuRnyVBCEoscQ5WlWPhQCLcBGAsYHQ/s3200/New%2BDoc%2B2019-12-17%2B20.09.22_60.jpg", "60Bba"));
        items.add(new SubjectData("https://1.bp.blogspot.com/-tbnuqDNitfg/XftxDMp3q2I/AAAAAAAAHRA/nmmz4PcKaxkgi1RNM_CUI3cPWtaMaLE8QCLcBGAsYHQ/s3200/New%2BDoc%2B2019-12-17%2B20.09.22_61.jpg", "61Bba"));
        items.add(new SubjectData("https://1.bp.blogspot.com/-J_F4yoYSc8E/XftxEvdFCVI/AAAAAAAAHRE/7R8H4EAh_HEctY7DggpWa0QhwsXrzwbVgCLcBGAsYHQ/s3200/New%2BDoc%2B2019-12-17%2B20.09.22_62.jpg", "62Bba"));

        // Six identical blank entries follow the six pages, for 12 entries in all, with the pages
        // first.
        items.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png", "blank"));
        items.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png", "blank"));
        items.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png", "blank"));
        items.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png", "blank"));
        items.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png", "blank"));
        items.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png", "blank"));

        // The view stays without an adapter until adsload runs, so nothing shows before then.
        mRecyclerView = findViewById(R.id.recycler_view);

        // Built ahead of the initialize call so it exists when the callback fires.
        itemsAdapter = new ItemsAdapter(Chapter12.this, items);

        // The list is populated only in this callback. If initialization never completes, no
        // adapter is set and the list stays empty.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
                // The map is keyed by adapter class name, and each entry's description and latency
                // go to the debug log.
                Map<String, AdapterStatus> statusMap = initializationStatus.getAdapterStatusMap();
                for (String adapterClass : statusMap.keySet()) {
                    AdapterStatus status = statusMap.get(adapterClass);
                    Log.d("MyApp", String.format(
                            "Adapter english: %s, Description: %s, Latency: %d",
                            adapterClass, status.getDescription(), status.getLatency()));
                }
                // Placed after logging so the ad adapter is built only once initialization has
                // completed.
                adsload();
            }
        });
    }

    //Load ads
    private void adsload() {

        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });

        // Uses the native ad unit id from string resources, the content adapter, a "medium" option
        // and an item interval of 2.
        AdmobNativeAdAdapter admobNativeAdAdapter = AdmobNativeAdAdapter.Builder.with(getString(R.string.Native_Advanced_ID), itemsAdapter, "medium").adItemInterval(2).build();

        // The list gets the wrapper rather than itemsAdapter, so all rows shown pass through
        // AdmobNativeAdAdapter.
        mRecyclerView.setAdapter(admobNativeAdAdapter);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(Chapter12.this));
    }

    /***** Get Network Connection Staus*******/

    public boolean isConnected(Context context) {
        // Returns true only if an active network is connected or connecting and wifi or mobile is
        // also connected or connecting.
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo netInfo = cm.getActiveNetworkInfo();
        // No active network, or one that is not connecting, yields false.
        if (netInfo != null && netInfo.isConnectedOrConnecting()) {
            NetworkInfo wifi = cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
            NetworkInfo mobile = cm.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
            // Lookups for a missing network type can return null, so both are checked. An active
            // link that is neither wifi nor mobile clears the first test but fails here and
            // returns false.
            if ((mobile != null && mobile.isConnectedOrConnecting()) || (wifi != null && wifi.isConnectedOrConnecting()))
                return true;
            else return false;
        } else
            return false;
    }

    public AlertDialog.Builder buildDialog(Context c) {

        // Returns the builder without showing it; onCreate shows it when offline.
        AlertDialog.Builder builder = new AlertDialog.Builder(c);
        builder.setTitle("សូមមេត្តាជួយបើក អ៊ីនធឺណិត");


        // The title is fixed in code, while the message comes from the text string resource.
        builder.setMessage(getString(R.string.text));
        builder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

                // Closes this screen. The dialog is cancelable by default, so dismissing it with
                // back leaves the screen open.
                finish();

            }
        });


        return builder;
    }
}

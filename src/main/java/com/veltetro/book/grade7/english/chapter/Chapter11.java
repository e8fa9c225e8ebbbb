/*
 * Shows a chapter's pages as a vertical scrolling list of images, with native ads mixed in after
 * the ads SDK reports that it has started. onCreate checks connectivity and, if offline, shows a
 * dialog whose button closes the screen. The item list and content adapter are then built either
 * way. The initialization callback logs each ad adapter's status and calls adsload. adsload wraps
 * the content adapter in the ad adapter and attaches it to the list.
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

public class Chapter11 extends AppCompatActivity {
    /**
     * Set in onCreate before ads initialization begins, because adsload reads it from the
     * callback.
     */
    private RecyclerView mRecyclerView;
    /**
     * Holds the page and blank entries. adsload passes it to the ad adapter builder as the content
     * it wraps.
     */
    private ItemsAdapter itemsAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
//load layout when screen start up
        setContentView(R.layout.chapter_main);
        // Showing the dialog does not end onCreate, so the list and ads setup below still run
        // while it is open.
        if (!isConnected(Chapter11.this)) buildDialog(Chapter11.this).show();
        else {
            setContentView(R.layout.chapter_main);
        }

        // Each entry pairs an image address with a label, and insertion order is display order.
        ArrayList<SubjectData> items = new ArrayList<>();
        items.add(new SubjectData("https://1.bp.blogspot.com/-dskmhk3S9W0/Xftw81CEIPI/AAAAAAAAHQI/sSGG5bsKp4At8eigXAJMC644vhJUVGsfQCLcBGAsYHQ/s3200/New%2BDoc%2B2019-12-17%2B20.09.22_51.jpg", "51Bba"));
        items.add(new SubjectData("https://1.bp.blogspot.com/-KTVL3qMc53o/Xftw9XE1Z7I/AAAAAAAAHQQ/PshJYRYyR-0DPUp1UBX_fyZaPck-T-3pACLcBGAsYHQ/s3200/New%2BDoc%2B2019-12-17%2B20.09.22_52.jpg", "52Bba"));
        items.add(new SubjectData("https://1.bp.blogspot.com/--_1YmGk9Hp8/Xftw-asJRfI/AAAAAAAAHQY/gLIpBr94KcQLpmGD6qUEed3RjZhjy67NgCLcBGAsYHQ/s3200/New%2BDoc%2B2019-12-17%2B20.09.22_53.jpg", "53Bba"));
        items.add(new SubjectData("https://1.bp.blogspot.com/-OljI72kK1ug/Xftw-njaExI/AAAAAAAAHQc/askE1RSzgqALD2CPZY88M1Ob-ZgwXw6oACLcBGAsYHQ/s3200/New%2BDoc%2B2019-12-17%2B20.09.22_54.jpg", "54Bba"));
        items.add(new SubjectData("https://1.bp.blogspot.com/-AZeSVrV-r_8/Xftw-86dq6I/AAAAAAAAHQg/AKl-hxDyaYkz-2eavZ3ZVGV3B8-chDwpgCLcBGAsYHQ/s3200/New%2BDoc%2B2019-12-17%2B20.09.22_55.jpg", "55Bba"));
        items.add(new SubjectData("https://1.bp.blogspot.com/-l1RRjqs5eAE/XftxAI9a5_I/AAAAAAAAHQo/A2VxxI5ZUXE48UY-q3lKkgWzmtH4DRzkQCLcBGAsYHQ/s3200/New%2BDoc%2B2019-12-17%2B20.09.22_56.jpg", "56Bba"));

        // Six identical blank entries are appended after the six pages, giving 12 entries with the
        // pages first.
        items.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png", "blank"));
        items.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png", "blank"));
        items.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png", "blank"));
        items.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png", "blank"));
        items.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png", "blank"));
        items.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png", "blank"));

        // The view has no adapter until adsload runs, so it is blank until then.
        mRecyclerView = findViewById(R.id.recycler_view);

        // Created before initialize is called so that it exists whenever the callback fires.
        itemsAdapter = new ItemsAdapter(Chapter11.this, items);

        // The list is filled only from this callback. Without completion no adapter is set and the
        // list stays empty.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
                // The map is keyed by adapter class name, and each description and latency is
                // written to the debug log.
                Map<String, AdapterStatus> statusMap = initializationStatus.getAdapterStatusMap();
                for (String adapterClass : statusMap.keySet()) {
                    AdapterStatus status = statusMap.get(adapterClass);
                    Log.d("MyApp", String.format(
                            "Adapter english: %s, Description: %s, Latency: %d",
                            adapterClass, status.getDescription(), status.getLatency()));
                }
                // Comes after logging, so the ad adapter is built only once initialization has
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

        // The list receives the wrapper rather than itemsAdapter, so every row shown passes
        // through AdmobNativeAdAdapter.
        mRecyclerView.setAdapter(admobNativeAdAdapter);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(Chapter11.this));
    }

    /***** Get Network Connection Staus*******/

    public boolean isConnected(Context context) {
        // The result is true only when an active network is connected or connecting and wifi or
        // mobile is also connected or connecting.
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo netInfo = cm.getActiveNetworkInfo();
        // A null active network means no connection, and the method returns false.
        if (netInfo != null && netInfo.isConnectedOrConnecting()) {
            NetworkInfo wifi = cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
            NetworkInfo mobile = cm.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
            // Each type lookup may return null on devices lacking it, hence the null checks. An
            // active link that is neither wifi nor mobile passes the first test but fails here and
            // returns false.
            if ((mobile != null && mobile.isConnectedOrConnecting()) || (wifi != null && wifi.isConnectedOrConnecting()))
                return true;
            else return false;
        } else
            return false;
    }

    public AlertDialog.Builder buildDialog(Context c) {

        // Returns the builder unshown; onCreate shows it when offline.
        AlertDialog.Builder builder = new AlertDialog.Builder(c);
        builder.setTitle("សូមមេត្តាជួយបើក អ៊ីនធឺណិត");


        // The title is set in code, while the message text comes from the text string resource.
        builder.setMessage(getString(R.string.text));
        builder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

                // Ends this screen. The dialog remains cancelable by default, so backing out of it
                // keeps the screen open.
                finish();

            }
        });


        return builder;
    }
}

/*
 * Shows one chapter as a scrolling list of page images with native ads placed among them. onCreate
 * checks connectivity and, when offline, shows a dialog whose OK button closes the activity. In
 * either case it builds twelve SubjectData entries, wraps them in an ItemsAdapter and starts
 * Mobile Ads initialization. Only the completion callback runs adsload, which wraps the
 * ItemsAdapter in an AdmobNativeAdAdapter and attaches it to the RecyclerView, so the list stays
 * empty until then. The two fields hand the view and the adapter from onCreate to that callback.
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

public class Chapter7 extends AppCompatActivity {

    private RecyclerView mRecyclerView;
    private ItemsAdapter itemsAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Sets the layout before the connectivity check. The connected branch sets it again and
        // replaces the view tree, so findViewById must run after the check, as it does below.
        setContentView(R.layout.chapter_main);

        //Checking Internet Connection
        boolean connected = isConnected(Chapter7.this);
        if (!connected) {
            // The dialog does not stop onCreate: the list is still built and ad initialization
            // still starts while the dialog is showing.
            buildDialog(Chapter7.this).show();
        } else {
            setContentView(R.layout.chapter_main);
        }

        // Holds six page images labelled 33Bba to 38Bba, followed by six more entries.
        ArrayList<SubjectData> subjectArrayList = new ArrayList<>();

        //add items subject
        subjectArrayList.add(new SubjectData("https://1.bp.blogspot.com/-G_ftQrvv_Lc/XftwtYNawtI/AAAAAAAAHO0/xFiwbvgw5zstDQciQrjJxpySKyHcpGgpQCLcBGAsYHQ/s3200/New%2BDoc%2B2019-12-17%2B20.09.22_33.jpg", "33Bba"));
        subjectArrayList.add(new SubjectData("https://1.bp.blogspot.com/-akFaZDqvQwg/Xftwuzwa5WI/AAAAAAAAHO8/nYQd3mJl_9YW2M5HCFqzVwe1BR7zr1dzQCLcBGAsYHQ/s3200/New%2BDoc%2B2019-12-17%2B20.09.22_34.jpg", "34Bba"));
        subjectArrayList.add(new SubjectData("https://1.bp.blogspot.com/-1OXroZInuY4/XftwwABz0qI/AAAAAAAAHPA/T956OfhNCDQ1ANQQB_4Qmf5nPAgcjBLhACLcBGAsYHQ/s3200/New%2BDoc%2B2019-12-17%2B20.09.22_35.jpg", "35Bba"));
        subjectArrayList.add(new SubjectData("https://1.bp.blogspot.com/-9kVOc3jw9gY/XftwwYYjzbI/AAAAAAAAHPE/JXk7HTZYQDYlECwqrep7jOgNmbE65XkVwCLcBGAsYHQ/s3200/New%2BDoc%2B2019-12-17%2B20.09.22_36.jpg", "36Bba"));
        subjectArrayList.add(new SubjectData("https://1.bp.blogspot.com/-nQU2Iol9NNw/XftwzT5fnVI/AAAAAAAAHPI/1N6tFi53QzcV_U2XGqDh3IVPnGFk2JDcACLcBGAsYHQ/s3200/New%2BDoc%2B2019-12-17%2B20.09.22_37.jpg", "37Bba"));
        subjectArrayList.add(new SubjectData("https://1.bp.blogspot.com/-zGmwxG5PxWc/XftwzRq2fSI/AAAAAAAAHPM/t_Pw6b1MZrMuE1-CNNAMYor318fqGPZ1ACLcBGAsYHQ/s3200/New%2BDoc%2B2019-12-17%2B20.09.22_38.jpg", "38Bba"));
        // This and the next five entries share one URL and the label "blank", giving six identical
        // items after the last page.
        subjectArrayList.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png", "blank"));
        subjectArrayList.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png", "blank"));
        subjectArrayList.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png", "blank"));
        subjectArrayList.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png", "blank"));
        subjectArrayList.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png", "blank"));
        subjectArrayList.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png", "blank"));


        // Assigned before MobileAds.initialize is called, so adsload, which reads both fields from
        // the completion callback, sees them set.
        mRecyclerView = findViewById(R.id.recycler_view);
        itemsAdapter = new ItemsAdapter(Chapter7.this, subjectArrayList);

        // Initialize google ads view ads
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
                // Only logs each ad adapter's name, description and latency under the tag MyApp.
                // Nothing here changes the list.
                Map<String, AdapterStatus> statusMap = initializationStatus.getAdapterStatusMap();
                for (String adapterClass : statusMap.keySet()) {
                    AdapterStatus status = statusMap.get(adapterClass);
                    Log.d("MyApp", String.format(
                            "Adapter english: %s, Description: %s, Latency: %d",
                            adapterClass, status.getDescription(), status.getLatency()));
                }
                // Start loading ads here...
                adsload();
            }
        });

    }

    //load native ads show in recycle view
    private void adsload(){
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });
        // Native Ad and Setup Recycle View
        AdmobNativeAdAdapter admobNativeAdAdapter = AdmobNativeAdAdapter.Builder.with(getString(R.string.Native_Advanced_ID), itemsAdapter, "medium")
                .adItemInterval(2)
                .build();
        // First and only place the RecyclerView gets an adapter, so pages show only after
        // initialization completes. The ad adapter is built from itemsAdapter with interval 2 and
        // style "medium".
        mRecyclerView.setAdapter(admobNativeAdAdapter);
        // Pages are stacked vertically by a default LinearLayoutManager. RecyclerView waits for
        // both adapter and layout manager before laying out, so this order is fine.
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
    }

    /**
     * True only when the active network is connected or connecting and the Wi-Fi or mobile entry
     * is too. An active network of another type, say Ethernet, with both of those down yields
     * false.
     */
    public boolean isConnected(Context context) {
        ConnectivityManager connect = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo active = connect.getActiveNetworkInfo();
        if (active != null) {
            if (active.isConnectedOrConnecting()) {
                // Either lookup can be null when the device lacks that network type, which the
                // return expression guards against.
                NetworkInfo wifi = connect.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
                NetworkInfo mobile = connect.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
                return (mobile != null && mobile.isConnectedOrConnecting()) || (wifi != null && wifi.isConnectedOrConnecting());
            }
        }
        // False when there is no active network or it is neither connected nor connecting.
        return false;
    }

    /**
     * Returns an unshown dialog builder; onCreate calls show(). The title is fixed text, and the
     * message is read from the string resource text.
     */
    public AlertDialog.Builder buildDialog(Context c) {
        AlertDialog.Builder builder = new AlertDialog.Builder(c);
        builder.setTitle("សូមមេត្តាជួយបើក អ៊ីនធឺណិត");
        builder.setMessage(getString(R.string.text));
        builder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                // Ends this activity when OK is tapped.
                finish();
            }
        });
        return builder;

    }

}

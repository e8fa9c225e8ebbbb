/*
 * Shows one chapter as a scrolling list of page images with native ads placed among them. onCreate
 * checks connectivity and, when offline, shows a dialog whose OK button closes the activity. It
 * then builds twelve SubjectData entries, wraps them in an ItemsAdapter and starts Mobile Ads
 * initialization. When that initialization reports back, adsload wraps the ItemsAdapter in an
 * AdmobNativeAdAdapter and attaches it to the RecyclerView; before that the list has no adapter
 * and stays empty. The two fields pass the view and the adapter from onCreate to that callback.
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

public class Chapter8 extends AppCompatActivity {

    private RecyclerView mRecyclerView;
    private ItemsAdapter itemsAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must exist before the view lookup below. The connected branch inflates the
        // same layout again, replacing the view tree, so the lookup comes only after this check.
        setContentView(R.layout.chapter_main);

        //Checking Internet Connection
        boolean connected = isConnected(Chapter8.this);
        if (!connected) {
            // show() returns at once, so the rest of onCreate still runs behind the offline
            // dialog, including the start of ad initialization.
            buildDialog(Chapter8.this).show();
        } else {
            setContentView(R.layout.chapter_main);
        }

        // Filled with six page images labelled 39Bba to 44Bba and then six more entries.
        ArrayList<SubjectData> subjectArrayList = new ArrayList<>();

        //add items subject
        subjectArrayList.add(new SubjectData("https://1.bp.blogspot.com/-OiOVMD4oXO0/XftwzWX3B5I/AAAAAAAAHPQ/09XBNWYtH6MJbZ1iIypn3xP1SF5M7DWbQCLcBGAsYHQ/s3200/New%2BDoc%2B2019-12-17%2B20.09.22_39.jpg", "39Bba"));
        subjectArrayList.add(new SubjectData("https://1.bp.blogspot.com/-RhDyu20VtK0/Xftw12ROBkI/AAAAAAAAHPc/pSnJeZcjfCkF_uN8gyV5ZYZgV2Nt2DwVwCLcBGAsYHQ/s3200/New%2BDoc%2B2019-12-17%2B20.09.22_40.jpg", "40Bba"));
        subjectArrayList.add(new SubjectData("https://1.bp.blogspot.com/-G_RkWrDTFoE/Xftw2q5S8RI/AAAAAAAAHPg/VivqAA3HJtsQN_5xtu2FG-uvzIUJ4Bx2QCLcBGAsYHQ/s3200/New%2BDoc%2B2019-12-17%2B20.09.22_41.jpg", "41Bba"));
        subjectArrayList.add(new SubjectData("https://1.bp.blogspot.com/-4pezWLGRiaI/Xftw27tV7II/AAAAAAAAHPk/g4wh69REbtEe2WcHhegLW4jWer4OTIINgCLcBGAsYHQ/s3200/New%2BDoc%2B2019-12-17%2B20.09.22_42.jpg", "42Bba"));
        subjectArrayList.add(new SubjectData("https://1.bp.blogspot.com/-9tGfCaf3M6g/Xftw3jMyUJI/AAAAAAAAHPo/A9dnrL_5w3o_-TePNAoj0gO5yKdExSWLACLcBGAsYHQ/s3200/New%2BDoc%2B2019-12-17%2B20.09.22_43.jpg", "43Bba"));
        subjectArrayList.add(new SubjectData("https://1.bp.blogspot.com/-1ADBCbRxLIo/Xftw4-leeyI/AAAAAAAAHPs/W-yISePOjr49esTH3B6A4WqKDo7XppWUgCLcBGAsYHQ/s3200/New%2BDoc%2B2019-12-17%2B20.09.22_44.jpg", "44Bba"));
        // Six identical entries start here, each with the same URL and the label "blank".
        subjectArrayList.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png", "blank"));
        subjectArrayList.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png", "blank"));
        subjectArrayList.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png", "blank"));
        subjectArrayList.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png", "blank"));
        subjectArrayList.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png", "blank"));
        subjectArrayList.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png", "blank"));

        // Both fields are set before initialization starts, and the callback that calls adsload
        // comes later, so adsload can use them without null checks.
        mRecyclerView = findViewById(R.id.recycler_view);
        itemsAdapter = new ItemsAdapter(Chapter8.this, subjectArrayList);

        // Initialize google ads view ads
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
                // Writes each ad adapter's name, description and latency to the debug log under
                // MyApp. This loop does not change the display.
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
        // Attaching the ad adapter here is what makes the pages appear, and it happens only after
        // initialization completes. The adapter wraps itemsAdapter with interval 2 and style
        // "medium".
        mRecyclerView.setAdapter(admobNativeAdAdapter);
        // A default LinearLayoutManager lays the pages out vertically. It may follow setAdapter
        // because RecyclerView lays out only once both are set.
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
    }

    /**
     * Returns true only if the active network is connected or connecting and the Wi-Fi or mobile
     * entry also is. For example, a connected active network of another type, with Wi-Fi and
     * mobile both down, returns false.
     */
    public boolean isConnected(Context context) {
        ConnectivityManager connect = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo active = connect.getActiveNetworkInfo();
        if (active != null) {
            if (active.isConnectedOrConnecting()) {
                // Null for network types the device does not support, so each result is
                // null-checked before use.
                NetworkInfo wifi = connect.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
                NetworkInfo mobile = connect.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
                return (mobile != null && mobile.isConnectedOrConnecting()) || (wifi != null && wifi.isConnectedOrConnecting());
            }
        }
        // Covers both a missing active network and one that is neither connected nor connecting.
        return false;
    }

    /**
     * Only builds the offline dialog; onCreate shows it. The title is fixed text, and the message
     * comes from the string resource text.
     */
    public AlertDialog.Builder buildDialog(Context c) {
        AlertDialog.Builder builder = new AlertDialog.Builder(c);
        builder.setTitle("សូមមេត្តាជួយបើក អ៊ីនធឺណិត");
        builder.setMessage(getString(R.string.text));
        builder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                // Closing the activity, not only the dialog, is the OK button's effect.
                finish();
            }
        });
        return builder;

    }

}

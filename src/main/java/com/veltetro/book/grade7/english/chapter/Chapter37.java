/*
 * Shows one chapter as a vertical scrolling list of page images. onCreate builds a fixed list of
 * SubjectData entries, each an image URL with a short label, and wraps it in an ItemsAdapter. When
 * isConnected reports no usable network, a dialog from buildDialog is shown, and its Ok button
 * closes the activity; the list is still built either way. The RecyclerView gets an adapter only
 * after MobileAds initialization completes: the callback logs each ad adapter's status and then
 * calls adsload, which wraps itemsAdapter in an AdmobNativeAdAdapter. The two fields carry the
 * view and the content adapter from onCreate into that later callback.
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

public class Chapter37 extends AppCompatActivity {

    /**
     * Looked up in onCreate but given its adapter and layout manager only in adsload, so it shows
     * nothing until ad initialization finishes.
     */
    private RecyclerView mRecyclerView;
    /**
     * Content-only adapter over the chapter's entries. It is created in onCreate and read by
     * adsload, which wraps it, so it must be assigned before the initialization callback can run.
     */
    private ItemsAdapter itemsAdapter;


    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.chapter_main);

        // The connectivity check runs after the layout is set, so the dialog appears over the
        // chapter screen; onCreate goes on to build the list whether or not the device is
        // connected.
        if (!isConnected(this)) {
            buildDialog(this).show();
        } else {
            setContentView(R.layout.chapter_main);
        }

        // Eighteen page entries follow, each pairing an image URL with a label; the order they are
        // added is the order the list shows them.
        ArrayList<SubjectData> data = new ArrayList<>();
        data.add(new SubjectData("https://1.bp.blogspot.com/-g4rJ9n5exM0/Xftvt1Q6uDI/AAAAAAAAHI8/JQ5VMySYk3QC1YElAv4aL1389IRLSWueACLcBGAsYHQ/s3200/New%2BDoc%2B2019-12-17%2B20.09.22_171.jpg","171Bba"));
        data.add(new SubjectData("https://1.bp.blogspot.com/-xW8wSK_JTE8/Xftvup7SQiI/AAAAAAAAHJA/WzmgtpUX4UYn8qStYDHiYEN6Adhih5n7wCLcBGAsYHQ/s3200/New%2BDoc%2B2019-12-17%2B20.09.22_172.jpg","172Bba"));
        data.add(new SubjectData("https://1.bp.blogspot.com/-QT4pEOUodDo/XftvvFe_aLI/AAAAAAAAHJE/byGVftWRcFMvi3wxZeZNmgm5GnOItcoWACLcBGAsYHQ/s3200/New%2BDoc%2B2019-12-17%2B20.09.22_173.jpg","173Bba"));
        data.add(new SubjectData("https://1.bp.blogspot.com/-W4gxY3NIU-A/XftvvUTfLYI/AAAAAAAAHJI/_CvHPPohXFIlvCro6K0A-HijFNlQapdhACLcBGAsYHQ/s3200/New%2BDoc%2B2019-12-17%2B20.09.22_174.jpg","174Bba"));
        data.add(new SubjectData("https://1.bp.blogspot.com/-XLe4N67du3U/Xftvv5Q8EEI/AAAAAAAAHJM/6oQuJWtsOSQj9NZYW5gvV_kG7-zr8YrJQCLcBGAsYHQ/s3200/New%2BDoc%2B2019-12-17%2B20.09.22_175.jpg","175Bba"));
        data.add(new SubjectData("https://1.bp.blogspot.com/-s-0Fs8_9Y1U/XftvxMX4L-I/AAAAAAAAHJQ/WLr1MOhPkt4d6yu3pVXx_7Hlwh7L9g8jwCLcBGAsYHQ/s3200/New%2BDoc%2B2019-12-17%2B20.09.22_176.jpg","176Bba"));
        data.add(new SubjectData("https://1.bp.blogspot.com/-YRf9pIuq4-s/XftvxvUuG3I/AAAAAAAAHJU/7XRAhKhu-7EVXF9rsqbdCm6gL4x44TUVwCLcBGAsYHQ/s3200/New%2BDoc%2B2019-12-17%2B20.09.22_177.jpg","177Bba"));
        data.add(new SubjectData("https://1.bp.blogspot.com/-q8hKByevsvQ/Xftvxo_1CdI/AAAAAAAAHJY/vYkFG15N_R07UxBDY_ylWnUfbA5Qes6lACLcBGAsYHQ/s3200/New%2BDoc%2B2019-12-17%2B20.09.22_178.jpg","178Bba"));
        data.add(new SubjectData("https://1.bp.blogspot.com/-Cbm82kz5lmU/Xftvya-C3TI/AAAAAAAAHJc/ZqceoPDdVGMU1SZz9kRY90zfkoLEwnxTgCLcBGAsYHQ/s3200/New%2BDoc%2B2019-12-17%2B20.09.22_179.jpg","179Bba"));
        data.add(new SubjectData("https://1.bp.blogspot.com/-QF_D1qWSdBA/XftvzKzQ87I/AAAAAAAAHJg/razL5gyiNhMNSokM9T_LDmUZ_WQbt3kUQCLcBGAsYHQ/s3200/New%2BDoc%2B2019-12-17%2B20.09.22_180.jpg","180Bba"));
        data.add(new SubjectData("https://1.bp.blogspot.com/-LHbuLNtKuYg/Xftvz1XXJlI/AAAAAAAAHJo/cNcEHkOUCuUOgoMF4C4PRKLqTBso4FiZQCLcBGAsYHQ/s3200/New%2BDoc%2B2019-12-17%2B20.09.22_181.jpg","181Bba"));
        data.add(new SubjectData("https://1.bp.blogspot.com/-mnbHOW1ogU8/Xftv0rHWqgI/AAAAAAAAHJs/NxLATZyR9cMZaSlavkrfaCcZxAvlK04UwCLcBGAsYHQ/s3200/New%2BDoc%2B2019-12-17%2B20.09.22_182.jpg","182Bba"));
        data.add(new SubjectData("https://1.bp.blogspot.com/-SS-0HhGVgeY/Xftv15CMZAI/AAAAAAAAHJ0/IaB8-vMNh1wzFThEoU-JYxuF223YQDwwACLcBGAsYHQ/s3200/New%2BDoc%2B2019-12-17%2B20.09.22_183.jpg","183Bba"));
        data.add(new SubjectData("https://1.bp.blogspot.com/-eRZdJQQvZb8/Xftv1o9XkcI/AAAAAAAAHJw/D7AvcFtGE8gBl5GKdcfacZXOTkvx1TwhQCLcBGAsYHQ/s3200/New%2BDoc%2B2019-12-17%2B20.09.22_184.jpg","184Bba"));
        data.add(new SubjectData("https://1.bp.blogspot.com/-899tEwIGIio/Xftv2WbXumI/AAAAAAAAHJ4/u34HWBeRsewe3Imfu5CAM-C6RBAApjlAgCLcBGAsYHQ/s3200/New%2BDoc%2B2019-12-17%2B20.09.22_185.jpg","185Bba"));
        data.add(new SubjectData("https://1.bp.blogspot.com/-1940ptdhiV8/Xftv3ClQBJI/AAAAAAAAHJ8/IGqYtkn-jSgNGkZESqaIzzwPfQEjKEPHACLcBGAsYHQ/s3200/New%2BDoc%2B2019-12-17%2B20.09.22_186.jpg","186Bba"));
        data.add(new SubjectData("https://1.bp.blogspot.com/-rTDTFv0cXm0/Xftv4DYshXI/AAAAAAAAHKA/S_L8jySQQbUYyvOMFoBeUsn1aDtxoTKBACLcBGAsYHQ/s3200/New%2BDoc%2B2019-12-17%2B20.09.22_187.jpg","187Bba"));
        data.add(new SubjectData("https://1.bp.blogspot.com/-tap5A-C1qIY/Xftv4GO1ZzI/AAAAAAAAHKE/UIEqhmxIw_0elNkEeM5j92Pxpak2FXUVgCLcBGAsYHQ/s3200/New%2BDoc%2B2019-12-17%2B20.09.22_188.jpg","188Bba"));

        // Six trailing entries all share one image URL and the label blank, and they are placed
        // after the last page entry.
        data.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png","blank"));
        data.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png","blank"));
        data.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png","blank"));
        data.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png","blank"));
        data.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png","blank"));
        data.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png","blank"));

        // Both the view and the adapter are assigned before MobileAds.initialize is called,
        // because its completion callback leads to adsload, which dereferences both.
        mRecyclerView = findViewById(R.id.recycler_view);


        itemsAdapter = new ItemsAdapter(this, data);

        // The callback receives a map of mediation adapter statuses. It logs one debug line per
        // entry with its name, description and latency, and then attaches the list through
        // adsload.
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
                // Start loading ads here...
                adsload();
            }
        });
    }

    /**
     * Wraps the content adapter so that ads appear among the chapter items, then sets that wrapper
     * and a vertical LinearLayoutManager on the RecyclerView. It relies on onCreate having already
     * set both fields.
     */
    private void adsload() {
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });


        // The ad unit ID comes from a string resource, and the builder also takes the content
        // adapter and the layout name medium.
        final AdmobNativeAdAdapter mAdmobNativeAdAdapter = AdmobNativeAdAdapter.Builder.with(getString(R.string.Native_Advanced_ID),
                itemsAdapter,
                "medium")
                .adItemInterval(2) // the number of content items before each ad item
                .build();

        // Set the AdMobAdapter as the adapter for the RecyclerView.
        mRecyclerView.setAdapter(mAdmobNativeAdAdapter);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
    }

    /**
     * Returns true only when there is an active network that is connected or connecting and, in
     * addition, the Wi-Fi or mobile network reports connected or connecting. For example, an
     * active connection of another type with neither Wi-Fi nor mobile up yields false. When there
     * is no active network, it returns false without checking either type.
     */
    public boolean isConnected(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        if (networkInfo != null && networkInfo.isConnectedOrConnecting()) {
            NetworkInfo wifi = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
            NetworkInfo mobileNetwork = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
            if ((mobileNetwork != null && mobileNetwork.isConnectedOrConnecting()) || (wifi != null && wifi.isConnectedOrConnecting())) {
                return true;
            } else {
                return false;
            }
        } else {
            return false;
        }
    }

    /**
     * Returns the builder without showing it, so the caller decides when to call show. The title
     * is a fixed literal and the message comes from a string resource.
     */
    public AlertDialog.Builder buildDialog(Context c) {
        AlertDialog.Builder builder = new AlertDialog.Builder(c);
        builder.setTitle("សូមមេត្តាជួយបើក អ៊ីនធឺណិត");
        builder.setMessage(getString(R.string.text));
        builder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Pressing Ok closes this activity, so the user leaves the chapter after
                // acknowledging that they are offline.
                finish();
            }
        });
        return builder;
    }
}

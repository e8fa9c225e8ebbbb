/*
 * Shows one chapter as a scrolling list of page images with native ads mixed in, and closes itself
 * when the user dismisses the offline prompt. onCreate first checks connectivity. It then builds
 * the SubjectData list, wraps it in ItemsAdapter and starts the Mobile Ads SDK. When the SDK
 * reports completion, adsload wraps ItemsAdapter in AdmobNativeAdAdapter and attaches it to the
 * RecyclerView. Both fields are set in onCreate and read in adsload, so they must be assigned
 * before the initialization callback runs; until it runs, the list shows nothing.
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

public class Chapter41 extends AppCompatActivity {
    /**
     * Looked up in onCreate but given its adapter and layout manager only in adsload.
     */
    private RecyclerView mRecyclerView;
    /**
     * Holds the page entries; it is never attached to the RecyclerView directly, only through the
     * ad wrapper built in adsload.
     */
    private ItemsAdapter itemsAdapter;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.chapter_main);
        // When offline, the dialog is shown but onCreate keeps going, so the list and SDK setup
        // still run behind it. Only pressing Ok in the dialog ends the activity.
        if (!isConnected(Chapter41.this)) buildDialog(Chapter41.this).show();
        else {
            setContentView(R.layout.chapter_main);
        }
        // Each entry pairs an image address with a label, and list order is display order. Here
        // there are 18 page entries followed by 6 blank ones, 24 items in all.
        final ArrayList<SubjectData> data = new ArrayList<SubjectData>();
        data.add(new SubjectData("https://1.bp.blogspot.com/-oXeKKeyJ85w/Xftv5F09FpI/AAAAAAAAHKI/QMHxm1G1ZQ4UAnHzSWcI93Dg5EBdDMFAgCLcBGAsYHQ/s3200/New%2BDoc%2B2019-12-17%2B20.09.22_189.jpg", "189Bba"));
        data.add(new SubjectData("https://1.bp.blogspot.com/-L-F3HuNJIrg/Xftv7tJPK9I/AAAAAAAAHKQ/nndJGGCPjn0kHQe-5Cqd1iXNatssdReFwCLcBGAsYHQ/s3200/New%2BDoc%2B2019-12-17%2B20.09.22_190.jpg", "190Bba"));
        data.add(new SubjectData("https://1.bp.blogspot.com/-8_s-lC6ck2c/Xftv8NHyrjI/AAAAAAAAHKY/4I8Z3zZT2P4-2IUVMg7EKRoRli6CwknyACLcBGAsYHQ/s3200/New%2BDoc%2B2019-12-17%2B20.09.22_191.jpg", "191Bba"));
        data.add(new SubjectData("https://1.bp.blogspot.com/-KdapTs5wP78/Xftv-tqFY7I/AAAAAAAAHKg/vKPVZUwwu4cvl1PBV-vpsWHGVx6lchoCQCLcBGAsYHQ/s3200/New%2BDoc%2B2019-12-17%2B20.09.22_192.jpg", "192Bba"));
        data.add(new SubjectData("https://1.bp.blogspot.com/-bcLIF3q1UGY/XftwANf6xSI/AAAAAAAAHKk/npL5lPxaSxICu5ZI0rq5Wo8msO73f-1AQCLcBGAsYHQ/s3200/New%2BDoc%2B2019-12-17%2B20.09.22_193.jpg", "193Bba"));
        data.add(new SubjectData("https://1.bp.blogspot.com/-k7Ndg-zN3Xw/XftwA31SKaI/AAAAAAAAHKo/d8a5mq_pupweIB3OsoeJuxVpr25r5EONACLcBGAsYHQ/s3200/New%2BDoc%2B2019-12-17%2B20.09.22_194.jpg", "194Bba"));
        data.add(new SubjectData("https://1.bp.blogspot.com/-bVSV8hoNZxA/XftwDHTSrtI/AAAAAAAAHKs/KhFlqyJfFyYy-Lw72mlmTKfd9UG0fMM0gCLcBGAsYHQ/s3200/New%2BDoc%2B2019-12-17%2B20.09.22_195.jpg", "195Bba"));
        data.add(new SubjectData("https://1.bp.blogspot.com/-Z5lYliK6NQk/XftwDYkfNGI/AAAAAAAAHKw/vOtljwq9JvAW1kOAGXK4CJV48rXDapSagCLcBGAsYHQ/s3200/New%2BDoc%2B2019-12-17%2B20.09.22_196.jpg", "196Bba"));
        data.add(new SubjectData("https://1.bp.blogspot.com/-eBhwHMhfUYY/XftwDhtz3hI/AAAAAAAAHK0/ddGvJSuDL_gwZiywgI2QZq_EWBJiv7spQCLcBGAsYHQ/s3200/New%2BDoc%2B2019-12-17%2B20.09.22_197.jpg", "197Bba"));
        data.add(new SubjectData("https://1.bp.blogspot.com/-pDl2vo5MG1c/XftwEW2c-TI/AAAAAAAAHK8/DA3RSvbkZRsmHFqZUHTuakzVXqytd5fTQCLcBGAsYHQ/s3200/New%2BDoc%2B2019-12-17%2B20.09.22_198.jpg", "198Bba"));
        data.add(new SubjectData("https://1.bp.blogspot.com/--fuXXdepJTs/XftwFPSWhHI/AAAAAAAAHLE/wVMDYpljw082VkD749hjNwi9Fc4Buu85ACLcBGAsYHQ/s3200/New%2BDoc%2B2019-12-17%2B20.09.22_199.jpg", "199Bba"));
        data.add(new SubjectData("https://1.bp.blogspot.com/-IrYGNMeItVk/XftwGp4o2LI/AAAAAAAAHLM/GOKgADCvqXoCZst5-XuGPtJNmALsBB8nQCLcBGAsYHQ/s3200/New%2BDoc%2B2019-12-17%2B20.09.22_200.jpg", "200Bba"));
        data.add(new SubjectData("https://1.bp.blogspot.com/-OWb36nqJhbw/XftwG5iTD-I/AAAAAAAAHLQ/Pf6KTre_JNwyhaVMZwED4k7lAvzDtZwpgCLcBGAsYHQ/s3200/New%2BDoc%2B2019-12-17%2B20.09.22_201.jpg", "201Bba"));
        data.add(new SubjectData("https://1.bp.blogspot.com/-zRMPdeu5Gd4/XftwHZLALMI/AAAAAAAAHLU/_VadFOEFLzQtUPgRAQpj9fTxXipDTvdaQCLcBGAsYHQ/s3200/New%2BDoc%2B2019-12-17%2B20.09.22_202.jpg", "202Bba"));
        data.add(new SubjectData("https://1.bp.blogspot.com/-4TChJ82K9T0/XftwJXL-s0I/AAAAAAAAHLc/Qfcp0VSIOTknoi-W14GKKn_XXMowUt5JgCLcBGAsYHQ/s3200/New%2BDoc%2B2019-12-17%2B20.09.22_203.jpg", "203Bba"));
        data.add(new SubjectData("https://1.bp.blogspot.com/-wLIRtYgKBaI/XftwJHIbLyI/AAAAAAAAHLY/t3qUTr5Ic7wZEhbU5s_aBviQOvfCeuX2ACLcBGAsYHQ/s3200/New%2BDoc%2B2019-12-17%2B20.09.22_204.jpg", "204Bba"));
        data.add(new SubjectData("https://1.bp.blogspot.com/-3PJ8xL2wlTQ/XftwJtB6nyI/AAAAAAAAHLg/NL4fnrGC0_k3H2HnWiCDUUO3tHo1Gt9vwCLcBGAsYHQ/s3200/New%2BDoc%2B2019-12-17%2B20.09.22_205.jpg", "205Bba"));
        data.add(new SubjectData("https://1.bp.blogspot.com/-qOfCgcx2fVc/XftwL_lerTI/AAAAAAAAHLk/ZfTj7U8DvBEx24SbudMpHXQHxjHaezmPgCLcBGAsYHQ/s3200/New%2BDoc%2B2019-12-17%2B20.09.22_206.jpg", "206Bba"));
        // The same blank image and label are added six times in a row; the ArrayList keeps each
        // duplicate as a separate row.
        data.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png", "blank"));
        data.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png", "blank"));
        data.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png", "blank"));
        data.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png", "blank"));
        data.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png", "blank"));
        data.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png", "blank"));



        // Must run after setContentView, since the view is looked up in the chapter_main layout
        // that was just set.
        mRecyclerView = findViewById(R.id.recycler_view);
        // Create an instance of the RecyclerView itemsAdapter
        itemsAdapter = new ItemsAdapter(Chapter41.this, data);

        // Initialization is asynchronous. The callback first logs each mediation adapter's state,
        // then calls adsload, so the ad-wrapped adapter is attached only once the SDK is ready.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
                Map<String, AdapterStatus> statusMap = initializationStatus.getAdapterStatusMap();
                for (String adapterClass : statusMap.keySet()) {
                    AdapterStatus status = statusMap.get(adapterClass);
                    // Writes one debug line per adapter in the status map, with its description
                    // and latency; getLatency reports milliseconds.
                    Log.d("MyApp", String.format(
                            "Adapter english: %s, Description: %s, Latency: %d",
                            adapterClass,
                            status.getDescription(),
                            status.getLatency()));
                }

                // Start loading ads once the SDK is initialized
                adsload();
            }
        });
    }


    /**
     * Builds the ad wrapper from the ad unit ID in string resources, the items adapter, the
     * "medium" template and an interval of 2. It then sets that wrapper and a vertical
     * LinearLayoutManager on the RecyclerView. Because it reads itemsAdapter, it must not run
     * before onCreate has created it.
     */
    private void adsload()
    {
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });
        // Wrap the items adapter so native ads are placed between the items
        AdmobNativeAdAdapter nativeAdAdapter = AdmobNativeAdAdapter.Builder.with(
                // Ad Unit ID
                getString(R.string.Native_Advanced_ID),
                // RecyclerView Item Adapter
                itemsAdapter,
                // Ad Template Type
                "medium"
        )
                // Interval between ads
                .adItemInterval(2)
                .build();

        // setting up ad adapter
        mRecyclerView.setAdapter(nativeAdAdapter);

        // use linear layout manager
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
    }

    /**
     * Returns true only if an active network exists and is connected or connecting, and the Wi-Fi
     * or mobile network info also reports connected or connecting. For example, an active network
     * whose Wi-Fi and mobile entries are both disconnected or null yields false. A null active
     * network also yields false.
     */
    public boolean isConnected(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = connectivityManager.getActiveNetworkInfo();
        if (activeNetwork != null && activeNetwork.isConnectedOrConnecting()) {
            NetworkInfo wifi = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
            NetworkInfo mobile = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);

            // Each network info is null-checked because getNetworkInfo can return null when the
            // device lacks that network type.
            if ((mobile != null && mobile.isConnectedOrConnecting()) || (wifi != null && wifi.isConnectedOrConnecting()))
                return true;
            else return false;
        } else
            return false;
    }

    /**
     * Returns the builder rather than a dialog, so the caller must call show(). The title is a
     * fixed string and the message comes from R.string.text. The builder keeps its default
     * cancelable setting, so Back dismisses the dialog without closing the activity.
     */
    public AlertDialog.Builder buildDialog(Context c) {

        AlertDialog.Builder builder = new AlertDialog.Builder(c);
        builder.setTitle("សូមមេត្តាជួយបើក អ៊ីនធឺណិត");
        builder.setMessage(getString(R.string.text));

        builder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Ends this activity, which is the only action the dialog offers apart from
                // dismissing it.
                finish();
            }
        });


        return builder;

    }

}

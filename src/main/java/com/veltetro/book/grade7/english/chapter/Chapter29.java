/*
 * Shows one chapter as a vertical list of page images with native ads mixed in. onCreate checks
 * connectivity, builds a list of SubjectData entries (each an image address plus a label) and
 * wraps them in ItemsAdapter. The RecyclerView gets no adapter until the Mobile Ads SDK reports
 * that initialization is complete. At that point adsload wraps itemsAdapter in an
 * AdmobNativeAdAdapter and attaches it with a linear layout. mRecyclerView and itemsAdapter are
 * the state that onCreate and adsload share, so both are assigned before initialization is
 * requested.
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
import java.util.List;
import java.util.Map;

public class Chapter29 extends AppCompatActivity {
    /**
     * List view looked up in onCreate; it stays without an adapter until adsload runs.
     */
    private RecyclerView mRecyclerView;
    /**
     * Content adapter created in onCreate and read only by adsload, which wraps it instead of
     * attaching it directly.
     */
    private ItemsAdapter itemsAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.chapter_main);

        // The offline branch only shows the dialog and does not return, so the list is still built
        // and ad initialization still requested. The activity closes only when the user taps Ok.
        if (!isConnected(Chapter29.this)) buildDialog(Chapter29.this).show();
        else {
            setContentView(R.layout.chapter_main);
        }
        // Entries appear in the order they are added: page images labelled 135Bba through 152Bba,
        // then six entries that all repeat the same image with the label blank.
        List<SubjectData> items = new ArrayList<>();
        items.add(new SubjectData("https://1.bp.blogspot.com/-AJ0MKbmw_WA/XftvVkzW_6I/AAAAAAAAHGQ/y-h8fIUrRdgdxdGyfz1gw7LZEx2fXlqoQCLcBGAsYHQ/s3200/New%2BDoc%2B2019-12-17%2B20.09.22_135.jpg", "135Bba"));
        items.add(new SubjectData("https://1.bp.blogspot.com/-s6hGBWDpvdw/XftvVyKAS4I/AAAAAAAAHGU/cO8wTNuv0cQikuykwe302SSpvaY7JCLwACLcBGAsYHQ/s3200/New%2BDoc%2B2019-12-17%2B20.09.22_136.jpg", "136Bba"));
        items.add(new SubjectData("https://1.bp.blogspot.com/-ufnDdyktwKM/XftvWfWDJhI/AAAAAAAAHGY/_QQmYuAnTnsnnnt3F_n1tEDzCJb8_9LHACLcBGAsYHQ/s3200/New%2BDoc%2B2019-12-17%2B20.09.22_137.jpg", "137Bba"));
        items.add(new SubjectData("https://1.bp.blogspot.com/-IjmBYVIfe4w/XftvXLTYKYI/AAAAAAAAHGc/HT-JCu-wNrE1Krl9cqzPyAfcNvJ91hevwCLcBGAsYHQ/s3200/New%2BDoc%2B2019-12-17%2B20.09.22_138.jpg", "138Bba"));
        items.add(new SubjectData("https://1.bp.blogspot.com/-GmSrxVGPC8U/XftvXeWzl5I/AAAAAAAAHGg/YLzfoZY-smoS6k8ZjXmnIWae0CgOJUSSQCLcBGAsYHQ/s3200/New%2BDoc%2B2019-12-17%2B20.09.22_139.jpg", "139Bba"));
        items.add(new SubjectData("https://1.bp.blogspot.com/-ffxsoO_cd04/XftvYsD3U3I/AAAAAAAAHGo/BGKDlLuODdIPiR1XVbhItDXwt2P-UblSgCLcBGAsYHQ/s3200/New%2BDoc%2B2019-12-17%2B20.09.22_140.jpg", "140Bba"));
        items.add(new SubjectData("https://1.bp.blogspot.com/-XK4soIETJF8/XftvZAM1ViI/AAAAAAAAHGs/-9XTd0K8h3033P8wccLAyfESyPd297Y9gCLcBGAsYHQ/s3200/New%2BDoc%2B2019-12-17%2B20.09.22_141.jpg", "141Bba"));
        items.add(new SubjectData("https://1.bp.blogspot.com/-9PIUd3Bq3Fs/XftvZa7MqaI/AAAAAAAAHGw/osUDYh8imfAa-x7blsiNaDeEHmTVi9DngCLcBGAsYHQ/s3200/New%2BDoc%2B2019-12-17%2B20.09.22_142.jpg", "142Bba"));
        items.add(new SubjectData("https://1.bp.blogspot.com/-vKJi8PntcQ8/XftvaN0uOuI/AAAAAAAAHG0/3Delj2aeOl8jGwIpJ-Y_6JEJ2hdfV2yYACLcBGAsYHQ/s3200/New%2BDoc%2B2019-12-17%2B20.09.22_143.jpg", "143Bba"));
        items.add(new SubjectData("https://1.bp.blogspot.com/-qipQwfxEa60/Xftvaj5vPTI/AAAAAAAAHG8/0Z6iECceFuUUoidIrE6Rhe70pd_cbLtWQCLcBGAsYHQ/s3200/New%2BDoc%2B2019-12-17%2B20.09.22_144.jpg", "144Bba"));
        items.add(new SubjectData("https://1.bp.blogspot.com/-LCr_G--GsT8/XftvawKL-RI/AAAAAAAAHHA/SfHjsM5iJDcvZWZbhQ_JffCKxH_LMtpCACLcBGAsYHQ/s3200/New%2BDoc%2B2019-12-17%2B20.09.22_145.jpg", "145Bba"));
        items.add(new SubjectData("https://1.bp.blogspot.com/--TcFKLSMZw8/XftvbXyN4iI/AAAAAAAAHHE/tdGOfAbH6fkZWM86Zgzqv-JsQFRLEQfugCLcBGAsYHQ/s3200/New%2BDoc%2B2019-12-17%2B20.09.22_146.jpg", "146Bba"));
        items.add(new SubjectData("https://1.bp.blogspot.com/-DoEVMdbjhB8/XftvcSs1bsI/AAAAAAAAHHI/xrXarO4Z_CEDWP2_lFr3h1q5A9zGr9KjQCLcBGAsYHQ/s3200/New%2BDoc%2B2019-12-17%2B20.09.22_147.jpg", "147Bba"));
        items.add(new SubjectData("https://1.bp.blogspot.com/-9jeJOZs_UlQ/XftvdJXJSZI/AAAAAAAAHHM/6-2ROVjFhZ0L31kOIYx4vVTq9PG5AlHfgCLcBGAsYHQ/s3200/New%2BDoc%2B2019-12-17%2B20.09.22_148.jpg", "148Bba"));
        items.add(new SubjectData("https://1.bp.blogspot.com/-szYI2Md2Bvk/XftvdR1t9wI/AAAAAAAAHHQ/4Y7y-t1EJ7Y5uods5Kq3J6OoXd5WI4MrgCLcBGAsYHQ/s3200/New%2BDoc%2B2019-12-17%2B20.09.22_149.jpg", "149Bba"));
        items.add(new SubjectData("https://1.bp.blogspot.com/-Q-WxggqMx8c/XftvevbPTLI/AAAAAAAAHHY/lY1wvHhY9wYmNGwRRsXKn5j9zQCVziz5ACLcBGAsYHQ/s3200/New%2BDoc%2B2019-12-17%2B20.09.22_150.jpg", "150Bba"));
        items.add(new SubjectData("https://1.bp.blogspot.com/-VF8uCQt4oU0/XftvgMtUZiI/AAAAAAAAHHg/doFImvGcqY8pj0w2oqckf7xm2q4QVozfACLcBGAsYHQ/s3200/New%2BDoc%2B2019-12-17%2B20.09.22_151.jpg", "151Bba"));
        items.add(new SubjectData("https://1.bp.blogspot.com/-tNOdv49biwg/Xftvf6_4gzI/AAAAAAAAHHc/v9drL4ysEiYYRsqBZfPdcf2H6XMG2LQMwCLcBGAsYHQ/s3200/New%2BDoc%2B2019-12-17%2B20.09.22_152.jpg", "152Bba"));
        items.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png", "blank"));
        items.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png", "blank"));
        items.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png", "blank"));
        items.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png", "blank"));
        items.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png", "blank"));
        items.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png", "blank"));

        // Looked up after setContentView so that R.id.recycler_view resolves inside the
        // chapter_main layout.
        mRecyclerView = findViewById(R.id.recycler_view);
        itemsAdapter = new ItemsAdapter(this, items);

        // Initialize the Mobile Ads SDK.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
                // The status map holds one entry per mediation adapter. Each one is logged under
                // the tag MyApp with its description and latency, and nothing else reads these
                // values.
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
     * Called only from the initialization callback in onCreate, so the list is populated only
     * after the SDK has finished initializing.
     */
    private void adsload() {

        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });

        // The wrapper receives the ad unit id from R.string.Native_Advanced_ID, the style string
        // "medium" and an ad item interval of 2. The original itemsAdapter stays the source of
        // content rows.
        final AdmobNativeAdAdapter admobNativeAdAdapter = AdmobNativeAdAdapter.Builder.with(getString(R.string.Native_Advanced_ID), itemsAdapter, "medium")
                .adItemInterval(2)
                .build();

        // Setting the adapter and the layout manager in either order works, because RecyclerView
        // lays out nothing until it has both.
        mRecyclerView.setAdapter(admobNativeAdAdapter);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
    }
    /**
     * Returns true only when an active network exists and is connected or connecting, and the wifi
     * or the mobile network is also connected or connecting. For example, active wifi gives true,
     * while no active network returns false without querying either type. An active network of any
     * other type on its own gives false. The null checks cover devices where getNetworkInfo has no
     * network of the requested type.
     */
    public boolean isConnected(Context context){
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = connectivityManager.getActiveNetworkInfo();

        if (activeNetwork != null && activeNetwork.isConnectedOrConnecting()) {
            NetworkInfo wifiInfo = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
            NetworkInfo mobileInfo = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);

            if ((mobileInfo != null && mobileInfo.isConnectedOrConnecting()) || (wifiInfo != null && wifiInfo.isConnectedOrConnecting())){
                return true;
            }
            else return false;
        }
        else{
            return false;
        }
    }

    /**
     * Returns the builder unshown, so the caller decides when to call show. The title is a fixed
     * literal and the message comes from R.string.text.
     */
    public AlertDialog.Builder buildDialog(Context c)

    {
        AlertDialog.Builder builder = new AlertDialog.Builder(c);
        builder.setTitle( "សូមមេត្តាជួយបើក អ៊ីនធឺណិត");
        builder.setMessage(getString(R.string.text));
        builder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Tapping Ok ends this activity. Because the builder never calls
                // setCancelable(false), back or an outside tap dismisses the dialog without
                // finishing the activity.
                Chapter29.this.finish();

            }
        });

        return builder;
    }


}

/*
 * Builds a vertical list from 26 SubjectData entries, each a URL and a label, and shows it through
 * a native ad adapter once the Mobile Ads SDK is ready. onCreate first checks connectivity and,
 * when offline, shows a dialog whose button finishes the activity. Because show() does not block,
 * the list and SDK setup still go ahead. The ItemsAdapter made in onCreate is kept in a field and
 * attached only later: the SDK's completion callback logs each ad adapter's status and calls
 * adsload, which wraps the adapter and sets it on the RecyclerView together with a
 * LinearLayoutManager.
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

public class Chapter47 extends AppCompatActivity {
    /**
     * Looked up in onCreate and used again in adsload; it has no adapter until that method runs.
     */
    private RecyclerView mRecyclerView;
    /**
     * Shared with adsload, which wraps it rather than setting it on the list directly.
     */
    private ItemsAdapter itemsAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be in place before findViewById below, which searches it for
        // recycler_view.
        setContentView(R.layout.chapter_main);

        // isConnected is false when there is no active network or when neither Wi-Fi nor mobile is
        // connected or connecting; the dialog then appears over the layout while the rest of
        // onCreate carries on.
        if (!isConnected(Chapter47.this)) buildDialog(Chapter47.this).show();
        else {
            setContentView(R.layout.chapter_main);
        }


        // Order here is display order: twenty entries with distinct URLs, labeled 211Bba through
        // 230Bba in sequence, then six identical "blank" entries, 26 in all.
        ArrayList<SubjectData> data = new ArrayList<>();
        data.add(new SubjectData("https://1.bp.blogspot.com/-AsdrgBJ6-RI/XftwPTIpnoI/AAAAAAAAHL8/93veT26gvIo7ptlecCffbJ5H3wN1yqBRgCLcBGAsYHQ/s3200/New%2BDoc%2B2019-12-17%2B20.09.22_211.jpg","211Bba"));
        data.add(new SubjectData("https://1.bp.blogspot.com/-1zrSn8eR4M8/XftwQk_FS-I/AAAAAAAAHMA/MKCJTQo4icotumQNW9OEtYpun1eSQarpQCLcBGAsYHQ/s3200/New%2BDoc%2B2019-12-17%2B20.09.22_212.jpg","212Bba"));
        data.add(new SubjectData("https://1.bp.blogspot.com/-Xo-mb8Iwl9M/XftwRIwbYPI/AAAAAAAAHME/4tY6OT4sncME1K9TGb60bStqi6nWDuXpQCLcBGAsYHQ/s3200/New%2BDoc%2B2019-12-17%2B20.09.22_213.jpg","213Bba"));
        data.add(new SubjectData("https://1.bp.blogspot.com/-DzM7Xq52NwM/XftwRW9PHNI/AAAAAAAAHMI/8GV1YWsVrlwy850LqwlRl6lmPgv2cuTiACLcBGAsYHQ/s3200/New%2BDoc%2B2019-12-17%2B20.09.22_214.jpg","214Bba"));
        data.add(new SubjectData("https://1.bp.blogspot.com/-M4Q47zEtTDI/XftwTm0CztI/AAAAAAAAHMM/Ru29rJaS1NkjGNokb1Woa339UtjAU8OiwCLcBGAsYHQ/s3200/New%2BDoc%2B2019-12-17%2B20.09.22_215.jpg","215Bba"));
        data.add(new SubjectData("https://1.bp.blogspot.com/-6MrAhXZ9Sb8/XftwT8Ddc0I/AAAAAAAAHMQ/Hv-uDW5G2qMt_0__81n1yc5bcERN22izwCLcBGAsYHQ/s3200/New%2BDoc%2B2019-12-17%2B20.09.22_216.jpg","216Bba"));
        data.add(new SubjectData("https://1.bp.blogspot.com/-AElRNNT8bmU/XftwTxRnpGI/AAAAAAAAHMU/tbfr4YiRL-kbm7vCwHgDBQ_ouVVUrSv0wCLcBGAsYHQ/s3200/New%2BDoc%2B2019-12-17%2B20.09.22_217.jpg","217Bba"));
        data.add(new SubjectData("https://1.bp.blogspot.com/-WpPCk3Nmt1M/XftwVEog8SI/AAAAAAAAHMc/WpcJOgXneDUg5SYCe5Qi9PimilNcr7p4wCLcBGAsYHQ/s3200/New%2BDoc%2B2019-12-17%2B20.09.22_218.jpg","218Bba"));
        data.add(new SubjectData("https://1.bp.blogspot.com/-fCtSE0FHcLU/XftwWSTaUzI/AAAAAAAAHMg/HxQbh7fPzj0iUV9hVmlSLf1Gev6baSODACLcBGAsYHQ/s3200/New%2BDoc%2B2019-12-17%2B20.09.22_219.jpg","219Bba"));
        data.add(new SubjectData("https://1.bp.blogspot.com/-6gIQj5VEVVE/XftwXBRN95I/AAAAAAAAHMo/w7s0DhxkSJQZI1Z5EjokklVVSQxlTit0QCLcBGAsYHQ/s3200/New%2BDoc%2B2019-12-17%2B20.09.22_220.jpg","220Bba"));
        data.add(new SubjectData("https://1.bp.blogspot.com/-SlnsKdt2lng/XftwZDAwW4I/AAAAAAAAHMs/2DpBRtIfYyoFB_V9XrrtvaZdDCFIwufCACLcBGAsYHQ/s3200/New%2BDoc%2B2019-12-17%2B20.09.22_221.jpg","221Bba"));
        data.add(new SubjectData("https://1.bp.blogspot.com/-FVcU3G5TUIU/XftwZQmcdGI/AAAAAAAAHMw/yQSw6UXn2I8T-WKlsIc6UNcDaUAjLKcuwCLcBGAsYHQ/s3200/New%2BDoc%2B2019-12-17%2B20.09.22_222.jpg","222Bba"));
        data.add(new SubjectData("https://1.bp.blogspot.com/-T0I-TT38jHY/XftwZnB7ZbI/AAAAAAAAHM0/ChtG9cfuUEQJo-padrGXpgTJoDIC7cISgCLcBGAsYHQ/s3200/New%2BDoc%2B2019-12-17%2B20.09.22_223.jpg","223Bba"));
        data.add(new SubjectData("https://1.bp.blogspot.com/-7u7FLvT5S-c/XftwbJfOysI/AAAAAAAAHM4/XF1xQ5HNx0s-xAZDO70PMx0MQJeLIf1zACLcBGAsYHQ/s3200/New%2BDoc%2B2019-12-17%2B20.09.22_224.jpg","224Bba"));
        data.add(new SubjectData("https://1.bp.blogspot.com/-KhI1ENR5k8s/Xftwb07UiDI/AAAAAAAAHM8/7s_Hlg7iJb87Gvub_sAWV1FoLxrs4EAZwCLcBGAsYHQ/s3200/New%2BDoc%2B2019-12-17%2B20.09.22_225.jpg","225Bba"));
        data.add(new SubjectData("https://1.bp.blogspot.com/-YEGV6y-5TdA/XftwcGftEgI/AAAAAAAAHNA/xu6DXQ2Ec6c0MHT1Bs4v_2yvbWpqQBalQCLcBGAsYHQ/s3200/New%2BDoc%2B2019-12-17%2B20.09.22_226.jpg","226Bba"));
        data.add(new SubjectData("https://1.bp.blogspot.com/-ThYo7UPGO-k/XftwcsszCqI/AAAAAAAAHNE/PrJKOgXxkCALXgFsynuCx4ZNmCFT0atcwCLcBGAsYHQ/s3200/New%2BDoc%2B2019-12-17%2B20.09.22_227.jpg","227Bba"));
        data.add(new SubjectData("https://1.bp.blogspot.com/-sythtyWWGvw/XftweKk356I/AAAAAAAAHNI/kgT_gZghxioyGOSJBdKmi9kRvK06x-xnACLcBGAsYHQ/s3200/New%2BDoc%2B2019-12-17%2B20.09.22_228.jpg","228Bba"));
        data.add(new SubjectData("https://1.bp.blogspot.com/-r1FlRCUAO_A/XftweQfub4I/AAAAAAAAHNM/k0AclYt5FlIuNQk1r-hiO-cxB8HBIx1AwCLcBGAsYHQ/s3200/New%2BDoc%2B2019-12-17%2B20.09.22_229.jpg","229Bba"));
        data.add(new SubjectData("https://1.bp.blogspot.com/-JUxPQLGufKg/XftwfiPSDlI/AAAAAAAAHNY/KZrNlRIrR9U8JdX1sfIGutC48dsHnyLpQCLcBGAsYHQ/s3200/New%2BDoc%2B2019-12-17%2B20.09.22_230.jpg","230Bba"));

        // The last six entries share one URL and the label "blank", so positions 21 to 26 of the
        // data carry the same values.
        data.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png","blank"));
        data.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png","blank"));
        data.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png","blank"));
        data.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png","blank"));
        data.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png","blank"));
        data.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png","blank"));


        // Init RecyclerView.

        mRecyclerView = findViewById(R.id.recycler_view);
        // The adapter gets the full list now, but nothing is set on mRecyclerView until adsload,
        // so the list stays empty until then.
        itemsAdapter = new ItemsAdapter(this, data);

        // Initialize the Google Mobile Ads SDK and log each adapter's status.
        MobileAds.initialize(
                this,
                new OnInitializationCompleteListener() {
                    // Called by the SDK once initialization finishes; adsload is reached only
                    // through this callback.
                    @Override
                    public void onInitializationComplete(InitializationStatus initializationStatus) {
                        // Keys are ad adapter class names, each mapped to that adapter's status.
                        Map<String, AdapterStatus> statusMap = initializationStatus.getAdapterStatusMap();
                        for (String adapterClass : statusMap.keySet()) {
                            AdapterStatus status = statusMap.get(adapterClass);
                            // Writes one debug line per adapter under the tag "MyApp"; getLatency
                            // returns an int to match %d and getDescription a String to match %s.
                            Log.d(
                                    "MyApp",
                                    String.format(
                                            "Adapter english: %s, Description: %s, Latency: %d",
                                            adapterClass,
                                            status.getDescription(),
                                            status.getLatency()));
                        }

                        // Start loading ads.
                        adsload();
                    }
                });
    }
    /**
     * Both fields must already be set by onCreate; if mRecyclerView were still null, setAdapter
     * would throw a NullPointerException.
     */
    private void adsload() {


        // Initialize the Google Mobile Ads SDK.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            // An empty listener, so this second initialize call is not waited on and the wrapper
            // below is built as soon as it returns.
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {}
        });

        // Prepare the native ad adapter.

       AdmobNativeAdAdapter admobNativeAdAdapter =
                AdmobNativeAdAdapter.Builder.with(getString(R.string.Native_Advanced_ID),
                       itemsAdapter,
                        "medium").adItemInterval(2).build();
        // Only the wrapper around itemsAdapter becomes the list's adapter; changing the ad unit
        // means editing the Native_Advanced_ID string resource, not this code.
        mRecyclerView.setAdapter(admobNativeAdAdapter);
        // Set a LinearLayoutManager with default vertical orientation.
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
    }

    //Code for Check Internet

    public boolean isConnected(Context context) {
        // The lookup goes through the Context passed in, so any Context can be used, not only this
        // activity.
        ConnectivityManager connectivityManager = (ConnectivityManager)
                context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null result means there is no default network, and the method then returns false
        // without looking further.
        NetworkInfo activeNetwork = connectivityManager.getActiveNetworkInfo();
        if (activeNetwork != null && activeNetwork.isConnectedOrConnecting()) {
            // getNetworkInfo returns null for a network type the device does not support, such as
            // mobile on a Wi-Fi-only tablet, hence the null checks below.
            NetworkInfo wifi = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
            NetworkInfo mobile = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);

            // Example: active Wi-Fi that is connected, with mobile null, makes the Wi-Fi side true
            // and returns true; an active network of another type, with Wi-Fi and mobile both
            // down, returns false even though activeNetwork was connected.
            if ((mobile != null && mobile.isConnectedOrConnecting()) || (wifi != null && wifi.isConnectedOrConnecting()))
                return true;
            else
                return false;
        } else
            return false;
    }

    /**
     * Builds but does not show the dialog; onCreate calls show() on the result.
     */
    public AlertDialog.Builder buildDialog(Context c) {

        AlertDialog.Builder builder = new AlertDialog.Builder(c);
        // The title is a fixed literal, while the message comes from the text string resource, so
        // only the message can change through resources.
        builder.setTitle("សូមមេត្តាជួយបើក អ៊ីនធឺណិត");
        builder.setMessage(getString(R.string.text));
        // The dialog keeps the AlertDialog default of being cancelable, so dismissing it with back
        // leaves the activity open; only this button calls finish().
        builder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

                // Ends this activity, not the Context c, because finish() is called on the
                // enclosing Chapter47.
                finish();
            }
        });


        return builder;
    }
}

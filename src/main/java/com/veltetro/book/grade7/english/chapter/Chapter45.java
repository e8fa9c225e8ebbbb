/*
 * Shows one chapter as a scrolling list of page images with native ads mixed into the list.
 * onCreate first checks connectivity and, when offline, shows a dialog whose Ok button closes the
 * screen. It then builds a fixed list of image URL and label pairs and wraps that list in
 * ItemsAdapter. Finally it starts Mobile Ads initialization, and only the completion callback
 * calls adsload, which wraps ItemsAdapter in AdmobNativeAdAdapter and attaches it with a linear
 * layout manager. The recycler view therefore stays empty until the ads SDK reports back, and
 * itemsAdapter must be assigned before that happens.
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

public class Chapter45 extends AppCompatActivity {

    /**
     * Receives its adapter and layout manager only in adsload, so it shows no rows until ads
     * initialization completes.
     */
    private RecyclerView mRecyclerView;
    /**
     * Holds the plain page list; adsload passes it to the ad wrapper as the content to show, so
     * onCreate must set it before initialization finishes.
     */
    private ItemsAdapter itemsAdapter;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The layout is inflated before the connectivity check, so the offline dialog appears over
        // this screen and the recycler view lookup below works in either branch.
        setContentView(R.layout.chapter_main);

        // When offline the dialog is shown but onCreate does not return, so the list and ad setup
        // below still run; the screen closes only when Ok is pressed.
        if (!isConnected(this)) buildDialog(this).show();
        else {
            // Inflating the same layout again replaces the whole view tree, so views must be
            // looked up after this line, as the recycler view lookup below is.
            setContentView(R.layout.chapter_main);
        }


        // Each entry pairs a page image URL with a label, and the order here is the display order.
        // Pages labeled 207 to 241 give 35 entries, and six more follow, for 41 content rows in
        // all.
        ArrayList<SubjectData> data = new ArrayList<>();
        data.add(new SubjectData("https://1.bp.blogspot.com/-Sk_hJlwQio4/XftwMqCZKkI/AAAAAAAAHLo/RdhzIfOd0bEB0iq-Y5Wu7hPF9hbzZWsJwCLcBGAsYHQ/s3200/New%2BDoc%2B2019-12-17%2B20.09.22_207.jpg", "207Bba"));
        data.add(new SubjectData("https://1.bp.blogspot.com/-UYjKhcNC-wg/XftwMhtDi6I/AAAAAAAAHLs/OLiDDysUpNAyYUPfMNIaKotzmw0PIm7AwCLcBGAsYHQ/s3200/New%2BDoc%2B2019-12-17%2B20.09.22_208.jpg", "208Bba"));
        data.add(new SubjectData("https://1.bp.blogspot.com/--MnZKpbC2Wk/XftwNpud6dI/AAAAAAAAHLw/QhgUKXwHHVo9HTClyN7qs6mqLSf34nKJgCLcBGAsYHQ/s3200/New%2BDoc%2B2019-12-17%2B20.09.22_209.jpg", "209Bba"));
        data.add(new SubjectData("https://1.bp.blogspot.com/-Ch4tKNbDH0o/XftwOj3nnjI/AAAAAAAAHL4/7mVkD4nkT6oAPoh4ckdAdvpNQSq4DXPLwCLcBGAsYHQ/s3200/New%2BDoc%2B2019-12-17%2B20.09.22_210.jpg", "210Bba"));
        data.add(new SubjectData("https://1.bp.blogspot.com/-AsdrgBJ6-RI/XftwPTIpnoI/AAAAAAAAHL8/93veT26gvIo7ptlecCffbJ5H3wN1yqBRgCLcBGAsYHQ/s3200/New%2BDoc%2B2019-12-17%2B20.09.22_211.jpg", "211Bba"));
        data.add(new SubjectData("https://1.bp.blogspot.com/-1zrSn8eR4M8/XftwQk_FS-I/AAAAAAAAHMA/MKCJTQo4icotumQNW9OEtYpun1eSQarpQCLcBGAsYHQ/s3200/New%2BDoc%2B2019-12-17%2B20.09.22_212.jpg", "212Bba"));
        data.add(new SubjectData("https://1.bp.blogspot.com/-Xo-mb8Iwl9M/XftwRIwbYPI/AAAAAAAAHME/4tY6OT4sncME1K9TGb60bStqi6nWDuXpQCLcBGAsYHQ/s3200/New%2BDoc%2B2019-12-17%2B20.09.22_213.jpg", "213Bba"));
        data.add(new SubjectData("https://1.bp.blogspot.com/-DzM7Xq52NwM/XftwRW9PHNI/AAAAAAAAHMI/8GV1YWsVrlwy850LqwlRl6lmPgv2cuTiACLcBGAsYHQ/s3200/New%2BDoc%2B2019-12-17%2B20.09.22_214.jpg", "214Bba"));
        data.add(new SubjectData("https://1.bp.blogspot.com/-M4Q47zEtTDI/XftwTm0CztI/AAAAAAAAHMM/Ru29rJaS1NkjGNokb1Woa339UtjAU8OiwCLcBGAsYHQ/s3200/New%2BDoc%2B2019-12-17%2B20.09.22_215.jpg", "215Bba"));
        data.add(new SubjectData("https://1.bp.blogspot.com/-6MrAhXZ9Sb8/XftwT8Ddc0I/AAAAAAAAHMQ/Hv-uDW5G2qMt_0__81n1yc5bcERN22izwCLcBGAsYHQ/s3200/New%2BDoc%2B2019-12-17%2B20.09.22_216.jpg", "216Bba"));
        data.add(new SubjectData("https://1.bp.blogspot.com/-AElRNNT8bmU/XftwTxRnpGI/AAAAAAAAHMU/tbfr4YiRL-kbm7vCwHgDBQ_ouVVUrSv0wCLcBGAsYHQ/s3200/New%2BDoc%2B2019-12-17%2B20.09.22_217.jpg", "217Bba"));
        data.add(new SubjectData("https://1.bp.blogspot.com/-WpPCk3Nmt1M/XftwVEog8SI/AAAAAAAAHMc/WpcJOgXneDUg5SYCe5Qi9PimilNcr7p4wCLcBGAsYHQ/s3200/New%2BDoc%2B2019-12-17%2B20.09.22_218.jpg", "218Bba"));
        data.add(new SubjectData("https://1.bp.blogspot.com/-fCtSE0FHcLU/XftwWSTaUzI/AAAAAAAAHMg/HxQbh7fPzj0iUV9hVmlSLf1Gev6baSODACLcBGAsYHQ/s3200/New%2BDoc%2B2019-12-17%2B20.09.22_219.jpg", "219Bba"));
        data.add(new SubjectData("https://1.bp.blogspot.com/-6gIQj5VEVVE/XftwXBRN95I/AAAAAAAAHMo/w7s0DhxkSJQZI1Z5EjokklVVSQxlTit0QCLcBGAsYHQ/s3200/New%2BDoc%2B2019-12-17%2B20.09.22_220.jpg", "220Bba"));
        data.add(new SubjectData("https://1.bp.blogspot.com/-SlnsKdt2lng/XftwZDAwW4I/AAAAAAAAHMs/2DpBRtIfYyoFB_V9XrrtvaZdDCFIwufCACLcBGAsYHQ/s3200/New%2BDoc%2B2019-12-17%2B20.09.22_221.jpg", "221Bba"));
        data.add(new SubjectData("https://1.bp.blogspot.com/-FVcU3G5TUIU/XftwZQmcdGI/AAAAAAAAHMw/yQSw6UXn2I8T-WKlsIc6UNcDaUAjLKcuwCLcBGAsYHQ/s3200/New%2BDoc%2B2019-12-17%2B20.09.22_222.jpg", "222Bba"));
        data.add(new SubjectData("https://1.bp.blogspot.com/-T0I-TT38jHY/XftwZnB7ZbI/AAAAAAAAHM0/ChtG9cfuUEQJo-padrGXpgTJoDIC7cISgCLcBGAsYHQ/s3200/New%2BDoc%2B2019-12-17%2B20.09.22_223.jpg", "223Bba"));
        data.add(new SubjectData("https://1.bp.blogspot.com/-7u7FLvT5S-c/XftwbJfOysI/AAAAAAAAHM4/XF1xQ5HNx0s-xAZDO70PMx0MQJeLIf1zACLcBGAsYHQ/s3200/New%2BDoc%2B2019-12-17%2B20.09.22_224.jpg", "224Bba"));
        data.add(new SubjectData("https://1.bp.blogspot.com/-KhI1ENR5k8s/Xftwb07UiDI/AAAAAAAAHM8/7s_Hlg7iJb87Gvub_sAWV1FoLxrs4EAZwCLcBGAsYHQ/s3200/New%2BDoc%2B2019-12-17%2B20.09.22_225.jpg", "225Bba"));
        data.add(new SubjectData("https://1.bp.blogspot.com/-YEGV6y-5TdA/XftwcGftEgI/AAAAAAAAHNA/xu6DXQ2Ec6c0MHT1Bs4v_2yvbWpqQBalQCLcBGAsYHQ/s3200/New%2BDoc%2B2019-12-17%2B20.09.22_226.jpg", "226Bba"));
        data.add(new SubjectData("https://1.bp.blogspot.com/-ThYo7UPGO-k/XftwcsszCqI/AAAAAAAAHNE/PrJKOgXxkCALXgFsynuCx4ZNmCFT0atcwCLcBGAsYHQ/s3200/New%2BDoc%2B2019-12-17%2B20.09.22_227.jpg", "227Bba"));
        data.add(new SubjectData("https://1.bp.blogspot.com/-sythtyWWGvw/XftweKk356I/AAAAAAAAHNI/kgT_gZghxioyGOSJBdKmi9kRvK06x-xnACLcBGAsYHQ/s3200/New%2BDoc%2B2019-12-17%2B20.09.22_228.jpg", "228Bba"));
        data.add(new SubjectData("https://1.bp.blogspot.com/-r1FlRCUAO_A/XftweQfub4I/AAAAAAAAHNM/k0AclYt5FlIuNQk1r-hiO-cxB8HBIx1AwCLcBGAsYHQ/s3200/New%2BDoc%2B2019-12-17%2B20.09.22_229.jpg", "229Bba"));
        data.add(new SubjectData("https://1.bp.blogspot.com/-JUxPQLGufKg/XftwfiPSDlI/AAAAAAAAHNY/KZrNlRIrR9U8JdX1sfIGutC48dsHnyLpQCLcBGAsYHQ/s3200/New%2BDoc%2B2019-12-17%2B20.09.22_230.jpg", "230Bba"));
        data.add(new SubjectData("https://1.bp.blogspot.com/-4Xwy38iMvQ8/XftwgHhNYjI/AAAAAAAAHNc/xkaSri1RleoaOUPMNVwPF7MQuZslNNjggCLcBGAsYHQ/s3200/New%2BDoc%2B2019-12-17%2B20.09.22_231.jpg", "231Bba"));
        data.add(new SubjectData("https://1.bp.blogspot.com/-EnJcBCoH_PM/XftwgLrQ6jI/AAAAAAAAHNg/JFryaOuy7EIyR2di7amdl_i7LnNYGsEDACLcBGAsYHQ/s3200/New%2BDoc%2B2019-12-17%2B20.09.22_232.jpg", "232Bba"));
        data.add(new SubjectData("https://1.bp.blogspot.com/-gxRDziajGFc/Xftwgw1OqHI/AAAAAAAAHNk/8t2itIq6ecQVwQUzGg8wI_Ci-QL9idnYgCLcBGAsYHQ/s3200/New%2BDoc%2B2019-12-17%2B20.09.22_233.jpg", "233Bba"));
        data.add(new SubjectData("https://1.bp.blogspot.com/-S1XSwcO1v7U/XftwiG5qNSI/AAAAAAAAHNo/6ZhnJfoJQOoHhu4c-8mbE2e1Y8k9J3dzACLcBGAsYHQ/s3200/New%2BDoc%2B2019-12-17%2B20.09.22_234.jpg", "234Bba"));
        data.add(new SubjectData("https://1.bp.blogspot.com/-4G8itCecZCg/XftwiQ1Ut5I/AAAAAAAAHNs/wkm0t7rOS_sNROO5hxbucsOl0V0GI7Q2gCLcBGAsYHQ/s3200/New%2BDoc%2B2019-12-17%2B20.09.22_235.jpg", "235Bba"));
        data.add(new SubjectData("https://1.bp.blogspot.com/-wk3xeDAnwfs/Xftwi5S0G_I/AAAAAAAAHNw/tsjBbWjvqSAXxAcnxHUYHPL_QyfgLx8RQCLcBGAsYHQ/s3200/New%2BDoc%2B2019-12-17%2B20.09.22_236.jpg", "236Bba"));
        data.add(new SubjectData("https://1.bp.blogspot.com/-sHdNg1Cfz_g/XftwjU8NxVI/AAAAAAAAHN0/hV54Rg169N8GttKwNii9-2QhI9EZox4zQCLcBGAsYHQ/s3200/New%2BDoc%2B2019-12-17%2B20.09.22_237.jpg", "237Bba"));
        data.add(new SubjectData("https://1.bp.blogspot.com/-q-PXTyaMUyo/Xftwj-lw5QI/AAAAAAAAHN8/B0SOPJlkfZgYXi9-9aH4qyzN80BBYg2FwCLcBGAsYHQ/s3200/New%2BDoc%2B2019-12-17%2B20.09.22_238.jpg", "238Bba"));
        data.add(new SubjectData("https://1.bp.blogspot.com/-ITIu7X9edqQ/XftwkzWAhmI/AAAAAAAAHOA/TKptTMEQQHsZyaq8jLmNW26OYTZhPd6iACLcBGAsYHQ/s3200/New%2BDoc%2B2019-12-17%2B20.09.22_239.jpg", "239Bba"));
        data.add(new SubjectData("https://1.bp.blogspot.com/-z_qAJlvlO3w/XftwmVkiz0I/AAAAAAAAHOI/ILj-V5Zwc6cgjQbyRsThlfS-FYx1se34gCLcBGAsYHQ/s3200/New%2BDoc%2B2019-12-17%2B20.09.22_240.jpg", "240Bba"));
        data.add(new SubjectData("https://1.bp.blogspot.com/-erVSylS8Ro8/XftwnUdhQ2I/AAAAAAAAHOM/bgagkiqX0uEsE_nUjvwcONNQ5fOaOGC3QCLcBGAsYHQ/s3200/New%2BDoc%2B2019-12-17%2B20.09.22_241.jpg", "241Bba"));
        // These six entries repeat the same URL and the label blank, so each one becomes a
        // separate row showing the same image.
        data.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png", "blank"));
        data.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png", "blank"));
        data.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png", "blank"));
        data.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png", "blank"));
        data.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png", "blank"));
        data.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png", "blank"));

        // Looked up after the last setContentView call, so it refers to the view tree that is
        // actually on screen.
        mRecyclerView = findViewById(R.id.recycler_view);

        // The adapter is built here but not attached; adsload attaches it only inside the native
        // ad wrapper.
        itemsAdapter = new ItemsAdapter(this, data);

        // Initialization runs asynchronously, and this callback fires once it completes. This is
        // the only place that calls adsload, so the list appears only after the SDK responds.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
                // Logs each mediation adapter's class name, description and latency at debug
                // level; the logging has no effect on the list.
                Map<String, AdapterStatus> statusMap = initializationStatus.getAdapterStatusMap();
                for (String adapterClass : statusMap.keySet()) {
                    AdapterStatus status = statusMap.get(adapterClass);
                    Log.d("MyApp", String.format(
                            "Adapter english: %s, Description: %s, Latency: %d",
                            adapterClass, status.getDescription(), status.getLatency()));
                }
                // Called last, so the status logging finishes before the list is attached.
                adsload();
            }
        });
    }

    /**
     * Wraps itemsAdapter in the native ad adapter and attaches it to the recycler view; it relies
     * on onCreate having already set both fields.
     */
    private void adsload() {


        // A second initialize call with an empty callback; the setup below does not wait for it
        // and runs straight on.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });


        // The builder gets the native ad unit id from string resources, the content adapter, the
        // style string medium and an ad interval of 2. The wrapper it returns, not itemsAdapter,
        // becomes the adapter the recycler view talks to.
        AdmobNativeAdAdapter admobNativeAdAdapter = AdmobNativeAdAdapter.Builder.with(getString(R.string.Native_Advanced_ID),
                itemsAdapter,
                "medium")
                .adItemInterval(2)
                .build();

        // The recycler view lays out no rows until it has both an adapter and a layout manager, so
        // the list appears only after the next line runs.
        mRecyclerView.setAdapter(admobNativeAdAdapter);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
    }


    /**
     * Returns true only when there is an active network that is connected or connecting, and the
     * Wi-Fi or mobile network is also connected or connecting. Example: an active network of
     * another type, with Wi-Fi and mobile both down, yields false. With no active network it
     * returns false without checking either type.
     */
    public boolean isConnected(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        if (networkInfo != null && networkInfo.isConnectedOrConnecting()) {
            // getNetworkInfo can return null for a network type the device does not have, hence
            // the null checks on both results.
            NetworkInfo wifiInfo = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
            NetworkInfo mobileInfo = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
            if ((mobileInfo != null && mobileInfo.isConnectedOrConnecting()) || (wifiInfo != null && wifiInfo.isConnectedOrConnecting())) {
                return true;
            } else return false;
        } else return false;
    }

    /**
     * Returns the builder without showing it, so the caller decides when to display it; onCreate
     * shows it at once. The title is a fixed Unicode string and the message comes from resources.
     */
    public AlertDialog.Builder buildDialog(Context c) {

        AlertDialog.Builder builder = new AlertDialog.Builder(c);
        builder.setTitle("\u179f\u17bc\u1798\u1798\u17c1\u178f\u17d2\u178f\u17b6\u1787\u17bd\u1799\u1794\u17be\u1780 \u17a2\u17ca\u17b8\u1793\u1792\u17ba\u178e\u17b7\u178f");
        builder.setMessage(getString(R.string.text));

        // Pressing Ok finishes this activity; closing the dialog any other way leaves the screen
        // open with its list still loading.
        builder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                finish();

            }
        });

        return builder;
    }
}

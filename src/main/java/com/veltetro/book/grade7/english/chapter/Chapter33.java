/*
 * Shows one chapter as a vertically scrolling list of page images with native ads mixed in.
 * onCreate checks connectivity through isConnected and, when offline, shows the dialog from
 * buildDialog, whose only button closes the screen. It then builds the page list, wraps it in an
 * ItemsAdapter and starts the Mobile Ads SDK. Only inside the SDK's completion callback does
 * adsload wrap that adapter in an AdmobNativeAdAdapter and attach it to the RecyclerView.
 * mRecyclerView and itemsAdapter are the state shared between onCreate and adsload, so both must
 * be set before that callback runs.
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

public class Chapter33 extends AppCompatActivity {
    /**
     * Found in onCreate but given its adapter and layout manager only in adsload, after SDK
     * initialization; until then the list shows nothing.
     */
    private RecyclerView mRecyclerView;
    /**
     * Holds the chapter pages; adsload wraps it instead of setting it on the RecyclerView
     * directly.
     */
    private ItemsAdapter itemsAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.chapter_main);
        // When offline, the dialog is shown but onCreate keeps going, so the list and ad setup
        // below run in either case.
        if (!isConnected(Chapter33.this)) buildDialog(Chapter33.this).show();
        else {
            setContentView(R.layout.chapter_main);

        }

        // Pages of the chapter: image URL and page name
        ArrayList<SubjectData> dataList = new ArrayList<>();
        // Each entry pairs an image address with a page name, and the order of the add calls is
        // the display order, so 153Bba comes first.
        dataList.add(new SubjectData("https://1.bp.blogspot.com/-OIRuUZwsgc0/XftvgceSMTI/AAAAAAAAHHk/hnz0xBkewUkz3qavZJIJmwCn4ewryHhmwCLcBGAsYHQ/s3200/New%2BDoc%2B2019-12-17%2B20.09.22_153.jpg", "153Bba"));
        dataList.add(new SubjectData("https://1.bp.blogspot.com/-chdDIyXkWFk/XftvhYStJUI/AAAAAAAAHHo/GdfwwuSP3LAnadrv5uSqLgUF_l3-iJEOQCLcBGAsYHQ/s3200/New%2BDoc%2B2019-12-17%2B20.09.22_154.jpg", "154Bba"));
        dataList.add(new SubjectData("https://1.bp.blogspot.com/-imlDrSH-iy4/XftvjPXdumI/AAAAAAAAHHw/UXzC6T6yOFgAbH5_5F0xOrFMF2Ihr5s7wCLcBGAsYHQ/s3200/New%2BDoc%2B2019-12-17%2B20.09.22_155.jpg", "155Bba"));
        dataList.add(new SubjectData("https://1.bp.blogspot.com/-6DSvzVjA5Xc/Xftvi3l1y6I/AAAAAAAAHHs/vENTHcLhdmgpnvNX_BaoIBb3vwTEOaLpgCLcBGAsYHQ/s3200/New%2BDoc%2B2019-12-17%2B20.09.22_156.jpg", "156Bba"));
        dataList.add(new SubjectData("https://1.bp.blogspot.com/-YV16hZOTrJc/Xftvjb8GGsI/AAAAAAAAHH0/-N6qkYOXKX084MVdCIVrQx-Yb7jONZaZQCLcBGAsYHQ/s3200/New%2BDoc%2B2019-12-17%2B20.09.22_157.jpg", "157Bba"));
        dataList.add(new SubjectData("https://1.bp.blogspot.com/-D8qIsv7n360/XftvkNQB3ZI/AAAAAAAAHH4/WjNxp9uEUVMNBnRRNV7QtO2jPH2ktmn0ACLcBGAsYHQ/s3200/New%2BDoc%2B2019-12-17%2B20.09.22_158.jpg", "158Bba"));
        dataList.add(new SubjectData("https://1.bp.blogspot.com/-Xq4QS6Oivdg/Xftvk_D3yAI/AAAAAAAAHH8/Plg9EqK436k9H-fwwtovhV8zhzQxGb7KACLcBGAsYHQ/s3200/New%2BDoc%2B2019-12-17%2B20.09.22_159.jpg", "159Bba"));
        dataList.add(new SubjectData("https://1.bp.blogspot.com/-YfaGRcsPB3o/XftvlkIzrUI/AAAAAAAAHIE/o-wDbhOWym0NOuwmxYGf7gzzpFjA1n5sACLcBGAsYHQ/s3200/New%2BDoc%2B2019-12-17%2B20.09.22_160.jpg", "160Bba"));
        dataList.add(new SubjectData("https://1.bp.blogspot.com/-z5Ylb24xpt8/Xftvn5OmjUI/AAAAAAAAHIQ/adL1Y29E0s4xnpPVVbi6HeI8kQH4WQ_kQCLcBGAsYHQ/s3200/New%2BDoc%2B2019-12-17%2B20.09.22_161.jpg", "161Bba"));
        dataList.add(new SubjectData("https://1.bp.blogspot.com/-_UDb7TAeOOg/XftvnwAJ9nI/AAAAAAAAHIM/U16vuhAR3RA30DqoyIyI5Ml9zXVdELTSgCLcBGAsYHQ/s3200/New%2BDoc%2B2019-12-17%2B20.09.22_162.jpg", "162Bba"));
        dataList.add(new SubjectData("https://1.bp.blogspot.com/-iwUrLfvbkyY/XftvoLoIMJI/AAAAAAAAHIU/N4zsrtSvVcQKKHUytJnBNy8czJi7Jby2wCLcBGAsYHQ/s3200/New%2BDoc%2B2019-12-17%2B20.09.22_163.jpg", "163Bba"));
        dataList.add(new SubjectData("https://1.bp.blogspot.com/-kJ6YcRHAzaM/XftvpfrXQFI/AAAAAAAAHIc/hVQZW5QDbp4ME_nJSc5jcUTt4Wj-ygtPwCLcBGAsYHQ/s3200/New%2BDoc%2B2019-12-17%2B20.09.22_164.jpg", "164Bba"));
        dataList.add(new SubjectData("https://1.bp.blogspot.com/-IFDBRi1KIl4/XftvqhGiv0I/AAAAAAAAHIk/Ymom7DGCi7c0jRavfQATRFZ1ipPMYcEqgCLcBGAsYHQ/s3200/New%2BDoc%2B2019-12-17%2B20.09.22_165.jpg", "165Bba"));
        dataList.add(new SubjectData("https://1.bp.blogspot.com/-qDHR7ME-XwM/XftvqEOJTKI/AAAAAAAAHIg/baYSSihqbVsUD4Im460u2E7cyxcOp44owCLcBGAsYHQ/s3200/New%2BDoc%2B2019-12-17%2B20.09.22_166.jpg", "166Bba"));
        dataList.add(new SubjectData("https://1.bp.blogspot.com/-pOQopD1Lii4/XftvrVyP4MI/AAAAAAAAHIo/fqgZN8uOnbUQm_sp53pGn6jCCgdnVJIVwCLcBGAsYHQ/s3200/New%2BDoc%2B2019-12-17%2B20.09.22_167.jpg", "167Bba"));
        dataList.add(new SubjectData("https://1.bp.blogspot.com/-q8iane7ZPR8/Xftvr-nyvHI/AAAAAAAAHIs/vcGqTgmwhSUSZ5LNf6157a8J9buJco1agCLcBGAsYHQ/s3200/New%2BDoc%2B2019-12-17%2B20.09.22_168.jpg", "168Bba"));
        dataList.add(new SubjectData("https://1.bp.blogspot.com/-ZVvNI0Zq3qs/Xftvscim-1I/AAAAAAAAHIw/Hjh8zzIBWj0jajmR5LV6gY6xoj97rbkmQCLcBGAsYHQ/s3200/New%2BDoc%2B2019-12-17%2B20.09.22_169.jpg", "169Bba"));
        dataList.add(new SubjectData("https://1.bp.blogspot.com/-MoyMt2isWpM/XftvtdXEHvI/AAAAAAAAHI4/eHw7zWbg4skolNnGos7lfDs9Ql_YV4iYQCLcBGAsYHQ/s3200/New%2BDoc%2B2019-12-17%2B20.09.22_170.jpg", "170Bba"));
        // Six identical entries named blank follow the last page, 170Bba, which makes 24 items in
        // all: 18 pages plus 6 blanks.
        dataList.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png", "blank"));
        dataList.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png", "blank"));
        dataList.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png", "blank"));
        dataList.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png", "blank"));
        dataList.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png", "blank"));
        dataList.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png", "blank"));
        // Must be assigned before MobileAds.initialize, because the callback reaches this field
        // through adsload.
        mRecyclerView = findViewById(R.id.recycler_view);
        itemsAdapter = new ItemsAdapter(this, dataList);

        // Initialize the Mobile Ads SDK.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
                // The loop iterates the map's own key set, so each get call finds a status for its
                // key.
                Map<String, AdapterStatus> statusMap = initializationStatus.getAdapterStatusMap();
                for (String adapterClass : statusMap.keySet()) {
                    AdapterStatus status = statusMap.get(adapterClass);
                    // Only writes to the debug log; nothing here changes what is shown.
                    Log.d("MyApp", String.format(
                            "Adapter english: %s, Description: %s, Latency: %d",
                            adapterClass, status.getDescription(), status.getLatency()));
                }

                // Runs only after initialization reports back, so the list appears only once the
                // SDK is ready; if the callback never fires, the RecyclerView stays empty.
                adsload();
            }
        });

    }

    /**
     * Builds the ad-wrapping adapter around itemsAdapter and installs it with a vertical
     * LinearLayoutManager; it relies on both fields having been set in onCreate.
     */
    private void adsload() {
        // Starts initialization again with a listener that does nothing; the lines below do not
        // wait for it.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });
        // The ad unit id is read from the Native_Advanced_ID string resource, and the "medium"
        // argument and an interval of 2 are passed to the builder as they stand;
        // AdmobNativeAdAdapter decides how ads are mixed into the list.
        AdmobNativeAdAdapter admobNativeAdAdapter = AdmobNativeAdAdapter.Builder.with(getString(R.string.Native_Advanced_ID), itemsAdapter, "medium")
                .adItemInterval(2)
                .build();

        // The RecyclerView talks to the wrapper, not to itemsAdapter directly, and the layout
        // manager set next lays the rows out vertically.
        mRecyclerView.setAdapter(admobNativeAdAdapter);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));

    }

    /**
     * True only when there is an active network that is connected or connecting and, in addition,
     * the Wi-Fi or mobile network is connected or connecting. With an active network of some other
     * type and both of those down, the result is false.
     */
    public boolean isConnected(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager)
                context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = connectivityManager.getActiveNetworkInfo();
        // A null active network, or one that is neither connected nor connecting, goes straight to
        // false.
        if (activeNetwork != null && activeNetwork.isConnectedOrConnecting()) {
            NetworkInfo wifi = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
            NetworkInfo mobile = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
            // Either NetworkInfo may be null if the device reports no network of that type, so
            // each is null-checked before use.
            return (mobile != null && mobile.isConnectedOrConnecting()) || (wifi != null && wifi.isConnectedOrConnecting());
        } else return false;
    }

    /**
     * Returns the builder without showing it, so the caller decides when to show it; onCreate
     * shows it right away.
     */
    public AlertDialog.Builder buildDialog(Context c) {

        AlertDialog.Builder builder = new AlertDialog.Builder(c);
        builder.setTitle("សូមមេត្តាជួយបើក អ៊ីនធឺណិត");
        // The title is a fixed string, while the message comes from the text string resource.
        builder.setMessage(getString(R.string.text));

        builder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {


                // Ends this activity, so the only way past the offline dialog is to leave the
                // chapter screen.
                finish();
            }
        });

        return builder;
    }

}

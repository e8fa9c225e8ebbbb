/*
 * Activity that lists one chapter's page images and inserts native ads between them. onCreate
 * inflates chapter_main and, when no Wi-Fi or mobile network is up, shows a dialog whose button
 * closes the activity. It then builds a fixed list of SubjectData entries (an image URL and a
 * label each) and hands it to ItemsAdapter. The list is only shown after the Mobile Ads SDK
 * reports that initialization is complete. At that point adsload wraps ItemsAdapter in an
 * AdmobNativeAdAdapter and gives the RecyclerView its adapter and layout manager, so both fields
 * must already be assigned.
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

/**
 * Same flow as the other chapter screens; only the entries in the list differ.
 */
public class Chapter5 extends AppCompatActivity {
    private RecyclerView mRecyclerView;
    /**
     * Set in onCreate and read later by adsload when it builds the ad wrapper; a null here at that
     * point would reach the builder.
     */
    private ItemsAdapter itemsAdapter;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.chapter_main);
        // The dialog is non-modal in flow terms: list building below runs whether or not it is
        // shown.
        if (!isConnected(this)) buildDialog(this).show();
        else {
            setContentView(R.layout.chapter_main);
        }
        // Entries run 27Bba through 44Bba, eighteen pages, followed by six identical "blank"
        // entries, giving ItemsAdapter 24 items in this order.
        ArrayList<SubjectData> subjectDataArrayList = new ArrayList<>();
        subjectDataArrayList.add(new SubjectData("https://1.bp.blogspot.com/-1rz_4rS9QU8/Xftwoz8E-3I/AAAAAAAAHOY/zmDKKDJHHNQnDsmoksYZOR9ycGOuOlB4gCLcBGAsYHQ/s3200/New%2BDoc%2B2019-12-17%2B20.09.22_27.jpg","27Bba"));
        subjectDataArrayList.add(new SubjectData("https://1.bp.blogspot.com/-PzGp8v-Zu58/Xftwp2uIsKI/AAAAAAAAHOc/gtz_QivkA5sPIjbNwn5TEtKDx3_IWiAZQCLcBGAsYHQ/s3200/New%2BDoc%2B2019-12-17%2B20.09.22_28.jpg","28Bba"));
        subjectDataArrayList.add(new SubjectData("https://1.bp.blogspot.com/-sa1k9Y7YV3U/XftwqLnB49I/AAAAAAAAHOk/V64P3s83sd85Dr-wPJ9bbwY_4QutQRSmACLcBGAsYHQ/s3200/New%2BDoc%2B2019-12-17%2B20.09.22_29.jpg","29Bba"));
        subjectDataArrayList.add(new SubjectData("https://1.bp.blogspot.com/-U56vhCHkaYE/XftwrwPQ2KI/AAAAAAAAHOo/Ye0ruZUOnKItynRB2BMi1WMn22mi3ExQACLcBGAsYHQ/s3200/New%2BDoc%2B2019-12-17%2B20.09.22_30.jpg","30Bba"));
        subjectDataArrayList.add(new SubjectData("https://1.bp.blogspot.com/-RRIL-aGkVVQ/Xftwsff-XtI/AAAAAAAAHOw/RdxNlImjicAKAEQ9hZZQ7NfQTCxgeq87ACLcBGAsYHQ/s3200/New%2BDoc%2B2019-12-17%2B20.09.22_31.jpg","31Bba"));
        subjectDataArrayList.add(new SubjectData("https://1.bp.blogspot.com/-rzFhf3FLzNo/XftwsZrIhxI/AAAAAAAAHOs/bQ1uXlaat94tTyhyLlWgTXDver12-xeNQCLcBGAsYHQ/s3200/New%2BDoc%2B2019-12-17%2B20.09.22_32.jpg","32Bba"));
        subjectDataArrayList.add(new SubjectData("https://1.bp.blogspot.com/-G_ftQrvv_Lc/XftwtYNawtI/AAAAAAAAHO0/xFiwbvgw5zstDQciQrjJxpySKyHcpGgpQCLcBGAsYHQ/s3200/New%2BDoc%2B2019-12-17%2B20.09.22_33.jpg","33Bba"));
        subjectDataArrayList.add(new SubjectData("https://1.bp.blogspot.com/-akFaZDqvQwg/Xftwuzwa5WI/AAAAAAAAHO8/nYQd3mJl_9YW2M5HCFqzVwe1BR7zr1dzQCLcBGAsYHQ/s3200/New%2BDoc%2B2019-12-17%2B20.09.22_34.jpg","34Bba"));
        subjectDataArrayList.add(new SubjectData("https://1.bp.blogspot.com/-1OXroZInuY4/XftwwABz0qI/AAAAAAAAHPA/T956OfhNCDQ1ANQQB_4Qmf5nPAgcjBLhACLcBGAsYHQ/s3200/New%2BDoc%2B2019-12-17%2B20.09.22_35.jpg","35Bba"));
        subjectDataArrayList.add(new SubjectData("https://1.bp.blogspot.com/-9kVOc3jw9gY/XftwwYYjzbI/AAAAAAAAHPE/JXk7HTZYQDYlECwqrep7jOgNmbE65XkVwCLcBGAsYHQ/s3200/New%2BDoc%2B2019-12-17%2B20.09.22_36.jpg","36Bba"));
        subjectDataArrayList.add(new SubjectData("https://1.bp.blogspot.com/-nQU2Iol9NNw/XftwzT5fnVI/AAAAAAAAHPI/1N6tFi53QzcV_U2XGqDh3IVPnGFk2JDcACLcBGAsYHQ/s3200/New%2BDoc%2B2019-12-17%2B20.09.22_37.jpg","37Bba"));
        subjectDataArrayList.add(new SubjectData("https://1.bp.blogspot.com/-zGmwxG5PxWc/XftwzRq2fSI/AAAAAAAAHPM/t_Pw6b1MZrMuE1-CNNAMYor318fqGPZ1ACLcBGAsYHQ/s3200/New%2BDoc%2B2019-12-17%2B20.09.22_38.jpg","38Bba"));
        subjectDataArrayList.add(new SubjectData("https://1.bp.blogspot.com/-OiOVMD4oXO0/XftwzWX3B5I/AAAAAAAAHPQ/09XBNWYtH6MJbZ1iIypn3xP1SF5M7DWbQCLcBGAsYHQ/s3200/New%2BDoc%2B2019-12-17%2B20.09.22_39.jpg","39Bba"));
        subjectDataArrayList.add(new SubjectData("https://1.bp.blogspot.com/-RhDyu20VtK0/Xftw12ROBkI/AAAAAAAAHPc/pSnJeZcjfCkF_uN8gyV5ZYZgV2Nt2DwVwCLcBGAsYHQ/s3200/New%2BDoc%2B2019-12-17%2B20.09.22_40.jpg","40Bba"));
        subjectDataArrayList.add(new SubjectData("https://1.bp.blogspot.com/-G_RkWrDTFoE/Xftw2q5S8RI/AAAAAAAAHPg/VivqAA3HJtsQN_5xtu2FG-uvzIUJ4Bx2QCLcBGAsYHQ/s3200/New%2BDoc%2B2019-12-17%2B20.09.22_41.jpg","41Bba"));
        subjectDataArrayList.add(new SubjectData("https://1.bp.blogspot.com/-4pezWLGRiaI/Xftw27tV7II/AAAAAAAAHPk/g4wh69REbtEe2WcHhegLW4jWer4OTIINgCLcBGAsYHQ/s3200/New%2BDoc%2B2019-12-17%2B20.09.22_42.jpg","42Bba"));
        subjectDataArrayList.add(new SubjectData("https://1.bp.blogspot.com/-9tGfCaf3M6g/Xftw3jMyUJI/AAAAAAAAHPo/A9dnrL_5w3o_-TePNAoj0gO5yKdExSWLACLcBGAsYHQ/s3200/New%2BDoc%2B2019-12-17%2B20.09.22_43.jpg","43Bba"));
        subjectDataArrayList.add(new SubjectData("https://1.bp.blogspot.com/-1ADBCbRxLIo/Xftw4-leeyI/AAAAAAAAHPs/W-yISePOjr49esTH3B6A4WqKDo7XppWUgCLcBGAsYHQ/s3200/New%2BDoc%2B2019-12-17%2B20.09.22_44.jpg","44Bba"));
        subjectDataArrayList.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png","blank"));
        subjectDataArrayList.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png","blank"));
        subjectDataArrayList.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png","blank"));
        subjectDataArrayList.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png","blank"));
        subjectDataArrayList.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png","blank"));
        subjectDataArrayList.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png","blank"));

        // Looked up after the layout is set; calling this before setContentView would return null.
        mRecyclerView = findViewById(R.id.recycler_view);
        itemsAdapter = new ItemsAdapter(this, subjectDataArrayList);
        // The listener is the only path to adsload, so the list is not attached until the SDK
        // finishes initializing.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
                // For a status map with, say, two adapters, the loop logs two lines, each with the
                // class name, its description and latency as an integer.
                Map<String, AdapterStatus> statusMap = initializationStatus.getAdapterStatusMap();
                for (String adapterClass : statusMap.keySet()) {
                    AdapterStatus status = statusMap.get(adapterClass);
                    Log.d("MyApp", String.format("Adapter english: %s, Description: %s, Latency: %d", adapterClass, status.getDescription(), status.getLatency()));
                }
                // Both fields used by adsload were assigned earlier in onCreate, before this
                // callback could fire.
                adsload();
            }
        });
    }

    /**
     * Builds the combined content-and-ad adapter and installs it together with the layout manager.
     */
    private void adsload() {
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });
        // Takes the ad unit id from resources and the chapter adapter as inner content, with
        // "medium" and an interval of 2 passed to the builder unchanged.
        AdmobNativeAdAdapter admobNativeAdAdapter = AdmobNativeAdAdapter.Builder.with(getString(R.string.Native_Advanced_ID), itemsAdapter, "medium").adItemInterval(2).build();

        // Wrap the content and ad adapters in a single adapter and pass it to the RecyclerView.
        mRecyclerView.setAdapter(admobNativeAdAdapter);
        // The RecyclerView needs this layout manager before it will lay out any rows.
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
    }

    /**
     * Two checks must both pass: the active network is connected or connecting, and the Wi-Fi or
     * mobile network reports the same. Otherwise it returns false.
     */
    public boolean isConnected(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(CONNECTIVITY_SERVICE);
        // getActiveNetworkInfo can return null when nothing is connected, which the null check
        // turns into false.
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        if (networkInfo != null && networkInfo.isConnectedOrConnecting()) {
            NetworkInfo wifi = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
            NetworkInfo mobile = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);

            // If only the mobile network is up, the first clause is true and the method returns
            // true without the Wi-Fi result mattering.
            if ((mobile != null && mobile.isConnectedOrConnecting()) || (wifi != null && wifi.isConnectedOrConnecting()))
                return true;
            else
                return false;
        } else
            return false;
    }

    /**
     * Builds but does not show the offline warning; onCreate shows it.
     */
    public AlertDialog.Builder buildDialog(Context c) {

        AlertDialog.Builder builder = new AlertDialog.Builder(c);
        // Title is a fixed literal; the message text comes from the text string resource.
        builder.setTitle("សូមមេត្តាជួយបើក អ៊ីនធឺណិត");
        builder.setMessage(getString(R.string.text));

        // Only a positive button is set, so pressing it is the one way out through the dialog's
        // own controls.
        builder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {

            public void onClick(DialogInterface dialog, int which) {
                // finish() ends the whole activity, returning the user to whatever screen launched
                // it.
                finish();
            }
        });


        // The caller gets the builder, not a dialog, and must call show() on it.
        return builder;
    }
}

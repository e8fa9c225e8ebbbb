/*
 * Shows a list of textbook titles split into groups, each led by a header row, and opens one fixed
 * web page when any row is tapped, showing an interstitial ad first if one is loaded. onCreate
 * starts the Mobile Ads SDK. Its completion callback loads the interstitial through
 * createPersonalized and createInterstitialAds. The loaded ad is kept in mInterstitialAd, which
 * the click handler reads and the ad callbacks set or clear. The adapter colours header rows by
 * their fixed positions in the title array. isConnected checks network state, and buildDialog
 * prepares a dialog whose button closes the activity.
 */
package com.veltetro.book.grade7.english;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.AdapterStatus;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import java.util.Map;

public class AllBook extends AppCompatActivity {
    ListView listView;
    private static final String TAG = "AllBook";
    private static final String TEXTBOOKS_URL = "https://textbooks.example/2021/07/blog-post.html";
    /**
     * Null until a load succeeds, and set back to null when the ad is shown, fails to show or
     * fails to load; the click handler uses this null check to decide between showing the ad and
     * opening the page directly.
     */
    private InterstitialAd mInterstitialAd;
    @SuppressLint("SetTextI18n")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.allbook_activity);
        // Initialization runs asynchronously. The callback logs each mediation adapter's state and
        // only then starts the ad load, so the ad request never goes out before the SDK is ready.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
                Map<String, AdapterStatus> statusMap = initializationStatus.getAdapterStatusMap();
                for (String adapterClass : statusMap.keySet()) {
                    AdapterStatus status = statusMap.get(adapterClass);
                    // One debug line per adapter with its class name, description and latency;
                    // nothing else reads these values.
                    Log.d("MyApp", String.format(
                            "Adapter english: %s, Description: %s, Latency: %d",
                            adapterClass, status.getDescription(), status.getLatency()));
                }
             // Until this load finishes, mInterstitialAd is still null, so taps made early open
             // the page without an ad.
             createPersonalized();
            }
        });
        // Entries without leading spaces are group headers, and the indented entries sit under
        // them. The index of each header must match the positions coloured in getView below.
        String[] title = new String[]{
                        "ថ្នាក់ទី១",
                        "សៀវភៅភាសាខ្មែរ","សៀវភៅគណិតវិទ្យា","សៀវភៅវិទ្យាសាស្ត្រ-សិក្សាសង្គម",

                        "ថ្នាក់ទី២",
                        "សៀវភៅភាសាខ្មែរ","សៀវភៅគណិតវិទ្យា","សៀវភៅវិទ្យាសាស្ត្រ-សិក្សាសង្គម",

                        "ថ្នាក់ទី៣",
                        "សៀវភៅភាសាខ្មែរ","សៀវភៅគណិតវិទ្យា","សៀវភៅវិទ្យាសាស្ត្រ-សិក្សាសង្គម",
                        "    កំណែភាសាខ្មែរ","    កំណែគណិតវិទ្យា","    កំណែវិទ្យាសាស្ត្រ-សិក្សាសង្គម",

                        "ថ្នាក់ទី៤",
                        "សៀវភៅភាសាខ្មែរ","សៀវភៅគណិតវិទ្យា","សៀវភៅវិទ្យាសាស្ត្រ","សៀវភៅសិក្សាសង្គម","សៀវភៅអង់គ្លេស",
                        "    កំណែភាសាខ្មែរ","    កំណែគណិតវិទ្យា","    កំណែវិទ្យាសាស្ត្រ","    កំណែសិក្សាសង្គម",

                        "ថ្នាក់ទី៥",
                        "សៀវភៅភាសាខ្មែរ","សៀវភៅគណិតវិទ្យា","សៀវភៅវិទ្យាសាស្ត្រ","សៀវភៅសិក្សាសង្គម","សៀវភៅអង់គ្លេស",
                        "    កំណែភាសាខ្មែរ","    កំណែគណិតវិទ្យា","    កំណែវិទ្យាសាស្ត្រ","    កំណែសិក្សាសង្គម",

                        "ថ្នាក់ទី៦",
                        "សៀវភៅភាសាខ្មែរ","សៀវភៅគណិតវិទ្យា","សៀវភៅវិទ្យាសាស្ត្រ","សៀវភៅសិក្សាសង្គម","សៀវភៅអង់គ្លេស",
                        "    កំណែភាសាខ្មែរ","    កំណែគណិតវិទ្យា","    កំណែវិទ្យាសាស្ត្រ","    កំណែសិក្សាសង្គម",

                        "ថ្នាក់ទី៧",
                        "សៀវភៅភាសាខ្មែរ","សៀវភៅគណិតវិទ្យា","សៀវភៅគីមីវិទ្យា","សៀវភៅរូបវិទ្យា","សៀវភៅជីវវិទ្យា","សៀវភៅផែនដី","សៀវភៅភូមិវិទ្យា","សៀវភៅប្រវត្តិវិទ្យា","សៀវភៅពលរដ្ឋវិទ្យា","សៀវភៅគេហវិទ្យា","សៀវភៅអង់គ្លេស",
                        "    កំណែភាសាខ្មែរ","    កំណែគណិតវិទ្យា","    កំណែគីមីវិទ្យា","    កំណែរូបវិទ្យា","    កំណែជីវវិទ្យា","    កំណែផែនដី","    កំណែភូមិវិទ្យា","    កំណែប្រវត្តិវិទ្យា","    កំណែពលរដ្ឋវិទ្យា",

                        "ថ្នាក់ទី៨",
                        "សៀវភៅភាសាខ្មែរ","សៀវភៅគណិតវិទ្យា","សៀវភៅគីមីវិទ្យា","សៀវភៅរូបវិទ្យា","សៀវភៅជីវវិទ្យា","សៀវភៅផែនដី","សៀវភៅភូមិវិទ្យា","សៀវភៅប្រវត្តិវិទ្យា","សៀវភៅពលរដ្ឋវិទ្យា","សៀវភៅគេហវិទ្យា","សៀវភៅអង់គ្លេស",
                        "    កំណែភាសាខ្មែរ","    កំណែគណិតវិទ្យា","    កំណែគីមីវិទ្យា","    កំណែរូបវិទ្យា","    កំណែជីវវិទ្យា","    កំណែផែនដី","    កំណែភូមិវិទ្យា","    កំណែប្រវត្តិវិទ្យា","    កំណែពលរដ្ឋវិទ្យា",

                        "ថ្នាក់ទី៩",
                        "សៀវភៅភាសាខ្មែរ","សៀវភៅគណិតវិទ្យា","សៀវភៅគីមីវិទ្យា","សៀវភៅរូបវិទ្យា","សៀវភៅជីវវិទ្យា","សៀវភៅផែនដី","សៀវភៅភូមិវិទ្យា","សៀវភៅប្រវត្តិវិទ្យា","សៀវភៅពលរដ្ឋវិទ្យា","សៀវភៅគេហវិទ្យា","សៀវភៅអង់គ្លេស",
                        "    កំណែភាសាខ្មែរ","    កំណែគណិតវិទ្យា","    កំណែគីមីវិទ្យា","    កំណែរូបវិទ្យា","    កំណែជីវវិទ្យា","    កំណែផែនដី","    កំណែភូមិវិទ្យា","    កំណែប្រវត្តិវិទ្យា","    កំណែពលរដ្ឋវិទ្យា","    កំណែគេហវិទ្យា",

                        "ថ្នាក់ទី១០",
                        "សៀវភៅភាសាខ្មែរ","សៀវភៅគណិតវិទ្យា ភាគ១","សៀវភៅគណិតវិទ្យា ភាគ២","សៀវភៅគីមីវិទ្យា","សៀវភៅរូបវិទ្យា",
                        "សៀវភៅជីវវិទ្យា","សៀវភៅផែនដី","សៀវភៅភូមិវិទ្យា","សៀវភៅប្រវត្តិវិទ្យា","សៀវភៅពលរដ្ឋវិទ្យា",
                        "សៀវភៅគេហវិទ្យា","សៀវភៅអង់គ្លេស","    កំណែភាសាខ្មែរ","    កំណែគណិតវិទ្យា ភាគ១","    កំណែគណិតវិទ្យា ភាគ២",
                        "    កំណែគីមីវិទ្យា","    កំណែរូបវិទ្យា","    កំណែជីវវិទ្យា","    កំណែផែនដី","    កំណែភូមិវិទ្យា",
                        "    កំណែប្រវត្តិវិទ្យា","    កំណែពលរដ្ឋវិទ្យា","    កំណែគេហវិទ្យា",

                        "ថ្នាក់ទី១១",
                        "សៀវភៅភាសាខ្មែរ","សៀវភៅគណិតវិទ្យា ភាគ១","សៀវភៅគណិតវិទ្យា ភាគ២","សៀវភៅគីមីវិទ្យា","សៀវភៅរូបវិទ្យា",
                        "សៀវភៅជីវវិទ្យា","សៀវភៅផែនដី","សៀវភៅភូមិវិទ្យា","សៀវភៅប្រវត្តិវិទ្យា","សៀវភៅពលរដ្ឋវិទ្យា",
                        "សៀវភៅសេដ្ឋកិច្ចវិទ្យា","សៀវភៅអង់គ្លេស","    កំណែភាសាខ្មែរ","    កំណែគណិតវិទ្យា ភាគ១","    កំណែគណិតវិទ្យា ភាគ២",
                        "    កំណែគីមីវិទ្យា","    កំណែរូបវិទ្យា","    កំណែជីវវិទ្យា","    កំណែផែនដី","    កំណែភូមិវិទ្យា",
                        "    កំណែប្រវត្តិវិទ្យា","    កំណែពលរដ្ឋវិទ្យា",

                        "ថ្នាក់ទី១២",
                        "សៀវភៅភាសាខ្មែរ","សៀវភៅគណិតវិទ្យា ភាគ១","សៀវភៅគណិតវិទ្យា ភាគ២","សៀវភៅគីមីវិទ្យា","សៀវភៅរូបវិទ្យា",
                        "សៀវភៅជីវវិទ្យា","សៀវភៅផែនដី","សៀវភៅភូមិវិទ្យា","សៀវភៅប្រវត្តិវិទ្យា","សៀវភៅពលរដ្ឋវិទ្យា",
                        "សៀវភៅសេដ្ឋកិច្ចវិទ្យា","សៀវភៅអង់គ្លេស","    កំណែភាសាខ្មែរ","    កំណែគណិតវិទ្យា ភាគ១","    កំណែគណិតវិទ្យា ភាគ២",
                        "    កំណែគីមីវិទ្យា","    កំណែរូបវិទ្យា","    កំណែជីវវិទ្យា","    កំណែផែនដី","    កំណែភូមិវិទ្យា",
                        "    កំណែប្រវត្តិវិទ្យា","    កំណែពលរដ្ឋវិទ្យា",
        };

        listView = findViewById(R.id.list);
        final ArrayAdapter<String> adapter = new ArrayAdapter<String>(
                this,R.layout.title_layout,R.id.title_text,title){
            @SuppressLint("ResourceAsColor")
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                View view = super.getView(position, convertView, parent);
                // These numbers are the indices of the header entries in title. The first header
                // is at 0 and has three entries after it, so the next header is at 4. The third
                // group has six entries, so the header after it is at 8 + 1 + 6 = 15. The last
                // header is at 156, and the array ends at index 178. Adding or removing any title
                // shifts every later header, so this list has to be updated to match.
                if (position == 0){
                    view.setBackgroundColor(Color.parseColor("#00BFFF"));
                }else if (position == 4){
                    view.setBackgroundColor(Color.parseColor("#00BFFF"));
                }else if (position==8){
                    view.setBackgroundColor(Color.parseColor("#00BFFF"));
                }else if (position==15){
                    view.setBackgroundColor(Color.parseColor("#00BFFF"));
                }else if (position==25){
                    view.setBackgroundColor(Color.parseColor("#00BFFF"));
                }else if (position==35){
                    view.setBackgroundColor(Color.parseColor("#00BFFF"));
                }else if (position==45) {
                    view.setBackgroundColor(Color.parseColor("#00BFFF"));
                }else if (position==66){
                    view.setBackgroundColor(Color.parseColor("#00BFFF"));
                }else if (position==87){
                    view.setBackgroundColor(Color.parseColor("#00BFFF"));
                }else if (position==109){
                    view.setBackgroundColor(Color.parseColor("#00BFFF"));
                }else if (position==133){
                    view.setBackgroundColor(Color.parseColor("#00BFFF"));
                }else if (position==156){
                    view.setBackgroundColor(Color.parseColor("#00BFFF"));
                }else {
                    // Rows are recycled through convertView, so every non-header row must reset
                    // its background. Without this branch, a view that last showed a header would
                    // keep the header colour on an ordinary row.
                    view.setBackgroundResource(R.color.background);
                }
                return view;
            }
        };
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                if (mInterstitialAd != null) {
                    // When an ad is shown, the same page opens from onAdDismissedFullScreenContent
                    // (or onAdFailedToShowFullScreenContent) instead of here.
                    mInterstitialAd.show(AllBook.this);
                } else {
                    // Path taken when no ad is ready: the page opens in whatever app handles
                    // ACTION_VIEW for the URL.
                    Intent web = new Intent(Intent.ACTION_VIEW, Uri.parse(TEXTBOOKS_URL));
                    startActivity(web);
                }
            }
        });
    }
    private void createPersonalized(){
    // A default request with no extra targeting or extras set on the builder.
    AdRequest adRequest = new AdRequest.Builder().build();
        createInterstitialAds(adRequest);
    }
    private void createInterstitialAds(AdRequest adRequest){
        // The ad unit id comes from a string resource. The load is asynchronous and reports back
        // through one of the two callbacks below.
        InterstitialAd.load(this, getResources().getString(R.string.Interstitial_ID), adRequest, new InterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
                mInterstitialAd = interstitialAd;
                // This callback decides what follows a tap that showed an ad: the page opens once
                // the ad is dismissed or fails to show.
                mInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                    @Override
                    public void onAdDismissedFullScreenContent() {
                        Intent web = new Intent(Intent.ACTION_VIEW, Uri.parse(TEXTBOOKS_URL));
                        startActivity(web);
                    }
                    @Override
                    public void onAdFailedToShowFullScreenContent(AdError adError) {
                        // Clearing the field here means the next tap skips the ad and opens the
                        // page directly.
                        mInterstitialAd = null;
                        Intent web = new Intent(Intent.ACTION_VIEW, Uri.parse(TEXTBOOKS_URL));
                        startActivity(web);
                    }
                    @Override
                    public void onAdShowedFullScreenContent() {
                        // Cleared as soon as the ad is on screen. No shown code loads another ad,
                        // so after one ad has been shown, later taps open the page directly.
                        mInterstitialAd = null;
                    }
                });
            }
            @Override
            public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                // With the field left null after a failed load, taps open the page without an ad,
                // and no retry is made.
                mInterstitialAd = null;
            }
        });

    }
    /**
     * Returns true only when there is an active network and either the Wi-Fi or the mobile network
     * reports connected or connecting. An active network of any other type reaches the final
     * return false.
     */
    public boolean isConnected(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        // A missing active network returns false right away, without querying the per-type network
        // info.
        if (networkInfo != null && networkInfo.isConnectedOrConnecting()) {
            NetworkInfo wifiNetwork = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
            if (wifiNetwork != null && wifiNetwork.isConnectedOrConnecting()) {
                return true;
            }
            NetworkInfo mobileNetwork = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
            if (mobileNetwork != null && mobileNetwork.isConnectedOrConnecting()) {
                return true;
            }
        } else {
            return false ;
        }
        return false;
    }
    /**
     * Returns the builder without showing it, so the caller must call create() and show() itself.
     * The message text comes from a string resource.
     */
    public AlertDialog.Builder buildDialog(Context c) {

        AlertDialog.Builder builder = new AlertDialog.Builder(c);
        builder.setTitle("សូមមេត្តាជួយបើក អ៊ីនធឺណិត");
        builder.setMessage(this.getString (R.string.text));
        builder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Pressing OK closes this activity, not just the dialog.
                finish();
            }
        });

        return builder;
    }
}

// Stand-in for the Google Mobile Ads SDK (see MobileAds): loads native ads. With no fill, the
// default, a load delivers nothing; a test's own setTestFill call gives the ad that loads deliver.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.nativead.NativeAd;

public class AdLoader {
    private static NativeAd testFill;
    private final NativeAd.OnNativeAdLoadedListener listener;

    private AdLoader(NativeAd.OnNativeAdLoadedListener listener) {
        this.listener = listener;
    }

    /** For a test's own call only: the ad every load delivers, or null for no fill. */
    public static void setTestFill(NativeAd ad) {
        testFill = ad;
    }

    public void loadAd(AdRequest request) {
        final NativeAd ad = testFill;
        // The real SDK reports this failure to an AdListener instead.
        if (ad == null) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onNativeAdLoaded(ad);
            }
        });
    }

    public static class Builder {
        private NativeAd.OnNativeAdLoadedListener listener;

        public Builder(Context context, String adUnitId) {
        }

        public Builder forNativeAd(NativeAd.OnNativeAdLoadedListener listener) {
            this.listener = listener;
            return this;
        }

        public AdLoader build() {
            return new AdLoader(listener);
        }
    }
}

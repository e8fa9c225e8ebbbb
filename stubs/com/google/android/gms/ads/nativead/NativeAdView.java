// Stand-in for the Google Mobile Ads SDK (see MobileAds): the frame a native ad is shown in. It
// only keeps the ad it shows; there is no ad network to report clicks to.
package com.google.android.gms.ads.nativead;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class NativeAdView extends FrameLayout {
    private NativeAd nativeAd;

    /**
     * Only the inflation constructor exists here.
     */
    public NativeAdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setNativeAd(NativeAd nativeAd) {
        this.nativeAd = nativeAd;
    }
}

// Stand-in for the Google Mobile Ads SDK (see MobileAds): a request carries no options here.
package com.google.android.gms.ads;

public class AdRequest {
    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}

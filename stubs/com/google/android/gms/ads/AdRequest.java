// Stand-in for the Google Mobile Ads SDK class com.google.android.gms.ads.AdRequest.
package com.google.android.gms.ads;

public class AdRequest {
    protected AdRequest(Builder builder) {
    }

    public static class Builder {
        public AdRequest build() {
            return new AdRequest(this);
        }
    }
}

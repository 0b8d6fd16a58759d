/*
 * Completes an interstitial load started elsewhere. In both outcomes it clears AdHolder.isLoading
 * so another load may start. On success it stores the ad and attaches an InterstitialAdLoader,
 * which reloads after the ad is dismissed or fails to show.
 */
package app.core;

import app.ads.AdHolder;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

public final class AdLoadCallback extends InterstitialAdLoadCallback {
  @Override
  public final void onAdFailedToLoad(final LoadAdError error) {
    AdHolder.isLoading = false;
    AdHolder.interstitialAd = null;
  }

  @Override
  public final void onAdLoaded(InterstitialAd ad) {
    AdHolder.isLoading = false;
    AdHolder.interstitialAd = ad;
    ad.setFullScreenContentCallback(new InterstitialAdLoader());
  }
}

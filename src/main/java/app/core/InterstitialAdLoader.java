/*
 * AdLoadCallback attaches this full-screen callback to every interstitial it loads, and this class
 * closes the loop. When the ad is dismissed or cannot be shown, it clears AdHolder.interstitialAd
 * and starts a new load, whose AdLoadCallback attaches a fresh InterstitialAdLoader.
 * AdHolder.appContext and AdHolder.interstitialAdUnitId must be set before either event, or the
 * handler throws.
 */
package app.core;

import android.content.Context;

import app.ads.AdHolder;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import kotlin.jvm.internal.Intrinsics;

public final class InterstitialAdLoader extends FullScreenContentCallback {
  @Override
  public final void onAdShowedFullScreenContent() {
  }

  // Drops the shown ad and starts loading the next one.
  @Override
  public final void onAdDismissedFullScreenContent() {
    // The ad counter restarts only after a dismissal.
    AppConfig.adCounter = 0;
    AdHolder.interstitialAd = null;

    // A null context or unit id means the first load was never set up. Kotlin's
    // uninitialized-property exception is thrown, so the trailing throw null is never reached.
    Context context = AdHolder.appContext;
    if (context == null) {
      Intrinsics.throwUninitializedPropertyAccessException("appContext");
      throw null;
    }
    String unitId = AdHolder.interstitialAdUnitId;
    if (unitId == null) {
      Intrinsics.throwUninitializedPropertyAccessException("interstitialAdUnitId");
      throw null;
    }

    // The ad was just cleared, so only a load already in flight prevents a second request here.
    if (AdHolder.isLoading || AdHolder.interstitialAd != null) {
      return;
    }

    AdHolder.interstitialAdUnitId = unitId;
    // AdHolder now keeps the application context instead of whichever context was stored, while
    // the load call below still uses the context read earlier.
    Context applicationContext = context.getApplicationContext();
    Intrinsics.checkNotNullExpressionValue(applicationContext, "context.applicationContext");
    AdHolder.appContext = applicationContext;
    // The flag is set before load() so any later call sees a load in progress; AdLoadCallback
    // clears it on both success and failure.
    AdHolder.isLoading = true;
    AdRequest.Builder request = new AdRequest.Builder();
    InterstitialAd.load(
        context, unitId, request.build(), new AdLoadCallback());
  }

  /**
   * Same reload path as onAdDismissedFullScreenContent(), but adCounter is left unchanged.
   */
  @Override
  public final void onAdFailedToShowFullScreenContent(final AdError error) {
    AdHolder.interstitialAd = null;

    Context context = AdHolder.appContext;
    if (context == null) {
      Intrinsics.throwUninitializedPropertyAccessException("appContext");
      throw null;
    }
    String unitId = AdHolder.interstitialAdUnitId;
    if (unitId == null) {
      Intrinsics.throwUninitializedPropertyAccessException("interstitialAdUnitId");
      throw null;
    }

    if (AdHolder.isLoading || AdHolder.interstitialAd != null) {
      return;
    }

    AdHolder.interstitialAdUnitId = unitId;
    Context applicationContext = context.getApplicationContext();
    Intrinsics.checkNotNullExpressionValue(applicationContext, "context.applicationContext");
    AdHolder.appContext = applicationContext;
    AdHolder.isLoading = true;
    AdRequest.Builder request = new AdRequest.Builder();
    InterstitialAd.load(
        context, unitId, request.build(), new AdLoadCallback());
  }
}

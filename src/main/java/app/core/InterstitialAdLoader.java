package app.core;

import android.content.Context;

import c8.k_2;
import f7.e_2;
import f7.f_2;
import pb.AdHolder;
import r7.a_2;
import t8.b0_2;

public final class InterstitialAdLoader extends b0_2 {
  @Override
  public final void u() {
  }

  // Drops the shown ad and starts loading the next one.
  @Override
  public final void r() {
    AppConfig.adCounter = 0;
    AdHolder.interstitialAd = null;

    // Both statics must be set before this runs; if either is null, the method ends by throwing.
    Context context = AdHolder.appContext;
    if (context == null) {
      hb.c_2.C("appContext");
      throw null;
    }
    String unitId = AdHolder.interstitialAdUnitId;
    if (unitId == null) {
      hb.c_2.C("interstitialAdUnitId");
      throw null;
    }

    // Skips when a load is running or an ad is held; since interstitialAd was just cleared, only
    // isLoading can stop it here.
    if (AdHolder.isLoading || AdHolder.interstitialAd != null) {
      return;
    }

    AdHolder.interstitialAdUnitId = unitId;
    Context applicationContext = context.getApplicationContext();
    hb.c_2.h(applicationContext, "context.applicationContext");
    AdHolder.appContext = applicationContext;
    // Set before the request so overlapping calls return early; AdLoadCallback clears it on
    // success and failure.
    AdHolder.isLoading = true;
    e_2 request = new e_2();
    a_2.a(
        context, unitId, new f_2(request), new AdLoadCallback());
  }

  /**
   * Same reload path as r(), but adCounter is left unchanged.
   */
  @Override
  public final void s(final k_2 error) {
    AdHolder.interstitialAd = null;

    Context context = AdHolder.appContext;
    if (context == null) {
      hb.c_2.C("appContext");
      throw null;
    }
    String unitId = AdHolder.interstitialAdUnitId;
    if (unitId == null) {
      hb.c_2.C("interstitialAdUnitId");
      throw null;
    }

    if (AdHolder.isLoading || AdHolder.interstitialAd != null) {
      return;
    }

    AdHolder.interstitialAdUnitId = unitId;
    Context applicationContext = context.getApplicationContext();
    hb.c_2.h(applicationContext, "context.applicationContext");
    AdHolder.appContext = applicationContext;
    AdHolder.isLoading = true;
    e_2 request = new e_2();
    a_2.a(
        context, unitId, new f_2(request), new AdLoadCallback());
  }
}

package app.core;

import f7.k_2;
import h7.a_2;
import pb.AdHolder;

/**
 * Both outcomes clear isLoading, so the loader can issue another request.
 */
public final class AdLoadCallback extends a_2 {
  @Override
  public final void F(final k_2 error) {
    AdHolder.isLoading = false;
    AdHolder.interstitialAd = null;
  }

  @Override
  public final void G(Object v) {
    r7.a_2 ad = (r7.a_2) v;
    AdHolder.isLoading = false;
    AdHolder.interstitialAd = ad;
    ad.b(new InterstitialAdLoader());
  }
}

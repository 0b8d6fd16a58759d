/*
 * A location listener that passes the first update it receives to a ResultHandler. It then
 * unregisters itself from the LocationManager held on GPSState, when that manager is set.
 */
package app.core;

import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;

import app.dialog.ResultHandler;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import utils.GPSState;

public final class SingleLocationListener implements LocationListener {
  public final Function1 callback;
  public final GPSState binding;

  public SingleLocationListener(final ResultHandler handler,
      final GPSState binding) {
    this.callback = handler;
    this.binding = binding;
  }

  // Delivers the first fix, then stops listening.
  @Override
  public final void onLocationChanged(Location location) {
    Intrinsics.checkNotNullParameter(location, "location");
    // The handler runs before the listener is removed, so it receives this update in every case.
    this.callback.invoke(location);
    LocationManager manager = (LocationManager) this.binding.locationManager;

    // With no manager stored, the listener stays registered, and each further update reaches the
    // handler again.
    if (manager != null) {
      manager.removeUpdates(this);
    }
  }

  /**
   * Provider on and off events are ignored apart from the null check.
   */
  @Override
  public final void onProviderDisabled(String provider) {
    Intrinsics.checkNotNullParameter(provider, "provider");
  }

  @Override
  public final void onProviderEnabled(String provider) {
    Intrinsics.checkNotNullParameter(provider, "provider");
  }

  @Override
  public final void onStatusChanged(String provider, int status, Bundle extras) {
  }
}

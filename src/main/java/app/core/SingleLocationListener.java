package app.core;

import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;

import app.dialog.ResultHandler;

import xc.l_2;

public final class SingleLocationListener implements LocationListener {
  public final l_2 callback;
  public final ConstraintBinding binding;

  /**
   * callback receives each Location; binding supplies the manager to unregister from.
   */
  public SingleLocationListener(final ResultHandler handler,
      final ConstraintBinding binding) {
    this.callback = handler;
    this.binding = binding;
  }

  // Delivers the first fix, then stops listening.
  @Override
  public final void onLocationChanged(Location location) {
    hb.c_2.i(location, "location");
    this.callback.b(location);
    // With a null manager, updates stay registered and later fixes keep reaching the callback.
    LocationManager manager = (LocationManager) this.binding.locationManager;

    if (manager != null) {
      manager.removeUpdates(this);
    }
  }

  /**
   * Provider changes are ignored.
   */
  @Override
  public final void onProviderDisabled(String provider) {
    hb.c_2.i(provider, "provider");
  }

  @Override
  public final void onProviderEnabled(String provider) {
    hb.c_2.i(provider, "provider");
  }

  @Override
  public final void onStatusChanged(String provider, int status, Bundle extras) {
  }
}

package app.core;

import android.location.Address;
import android.location.Geocoder;

import app.dialog.ValueMapper;

import java.io.IOException;
import java.util.List;

import xc.l_2;

/**
 * getFromLocation blocks on a lookup, so run this task off the main thread.
 */
public final class GeocodeTask implements Runnable {
  public final ConstraintBinding binding;
  public final double latitude;
  public final double longitude;
  public final l_2 callback;

  public GeocodeTask(final ConstraintBinding binding, double latitude, double longitude) {
    ValueMapper mapper = ValueMapper.INSTANCE;
    this.binding = binding;
    this.latitude = latitude;
    this.longitude = longitude;
    this.callback = mapper;
  }

  // Looks up the country of the coordinates and hands its name (or null) to the callback.
  @Override
  public final void run() {
    List<Address> foundLocation;
    double lat = latitude;
    double lon = longitude;
    ConstraintBinding binding = this.binding;
    hb.c_2.i(binding, "this$0");
    l_2 callback2 = this.callback;
    hb.c_2.i(callback2, "$callback");

    try {
      // At most one result is requested.
      foundLocation = ((Geocoder) binding.geocoder).getFromLocation(lat, lon, 1);
      hb.c_2.f(foundLocation);
      // An empty result and an IOException both report null, so the callback sees a single
      // "unknown" value.
      if (foundLocation.isEmpty()) {
        callback2.b(null);
      } else {
        Address address = (Address) pc.k_2.N0(foundLocation);
        String countryName;
        if (address != null) {
          // The country name itself can also be null.
          countryName = address.getCountryName();
        } else {
          countryName = null;
        }

        callback2.b(countryName);
      }
    } catch (IOException e) {
      e.printStackTrace();
      callback2.b(null);
    }
  }
}

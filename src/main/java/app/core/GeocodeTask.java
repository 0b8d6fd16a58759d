/*
 * Reverse-geocodes one coordinate on whatever thread runs it, using the Geocoder stored on the
 * given GPSState. The callback receives a country name, or null when nothing is found or the
 * lookup throws an IOException. The constructor fixes the callback to ValueMapper.egyptFilter, so
 * the coordinates are the only per-task input.
 */
package app.core;

import android.location.Address;
import android.location.Geocoder;

import app.dialog.ValueMapper;

import java.io.IOException;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import utils.GPSState;

public final class GeocodeTask implements Runnable {
  public final GPSState binding;
  public final double latitude;
  public final double longitude;
  public final Function1 callback;

  public GeocodeTask(final GPSState binding, double latitude, double longitude) {
    // Every instance uses this same callback; callers cannot supply another.
    ValueMapper mapper = ValueMapper.egyptFilter;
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
    GPSState binding = this.binding;
    Intrinsics.checkNotNullParameter(binding, "this$0");
    Function1 callback2 = this.callback;
    Intrinsics.checkNotNullParameter(callback2, "$callback");

    try {
      // Geocoder.getFromLocation blocks while it queries, so this task belongs off the main
      // thread. At most one result is requested.
      foundLocation = ((Geocoder) binding.geocoder).getFromLocation(lat, lon, 1);
      Intrinsics.checkNotNull(foundLocation);
      if (foundLocation.isEmpty()) {
        callback2.invoke(null);
      } else {
        // The list is non-empty here, so address is null only if the list holds a null entry.
        Address address = (Address) CollectionsKt.firstOrNull(foundLocation);
        String countryName;
        if (address != null) {
          countryName = address.getCountryName();
        } else {
          countryName = null;
        }

        callback2.invoke(countryName);
      }
    } catch (IOException e) {
      e.printStackTrace();
      callback2.invoke(null);
    }
  }
}

package utils;

import android.content.Context;
import android.location.Geocoder;
import android.location.LocationManager;

import java.util.Locale;

/**
 * What a location lookup needs: the context, its location manager and a geocoder.
 */
public final class GPSState {
    public final Context context;
    public final LocationManager locationManager;
    public final Geocoder geocoder;

    public GPSState(Context context) {
        this.context = context;
        this.locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        this.geocoder = new Geocoder(context, Locale.getDefault());
    }
}

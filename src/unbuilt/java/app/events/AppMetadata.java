/*
 * Carries one app's measurement settings (ids, version, install, reset and creation times, session
 * timeouts, flags, consent, event filters and store details) in final fields and writes them into
 * an Android Parcel. The first constructor copies every argument unchanged. The second checks the
 * package name, turns an empty GMP id into null, and fixes the minimum session timeout and the
 * referrer. writeToParcel writes the fields in ascending numbered order between an opening call
 * and a final call that receives the opening call's result.
 */
package app.events;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.bumptech.glide.f_2;
import creator.ParcelableCreator;
import parcel.BaseParcelable;
import util.Validation;

import java.util.ArrayList;
import java.util.List;

public final class AppMetadata
    extends BaseParcelable
{

    /**
     * Android's Parcelable contract looks up this static CREATOR field to rebuild instances read
     * from a parcel.
     */
    public static final Parcelable.Creator<AppMetadata> CREATOR = new ParcelableCreator(8);

    public final String packageName;

    public final String gmpAppId;

    public final String appInstanceId;

    public final String appVersion;

    public final long installTimestamp;

    public final long resetTimestamp;

    public final String countryCode;

    public final boolean analyticsEnabled;

    public final boolean adIdEnabled;

    public final long createdTimestamp;

    public final String appId;

    public final long minSessionTimeout;

    public final long maxSessionTimeout;

    public final int eventLimit;

    public final boolean analyticsCollectionEnabled;

    public final boolean limitAdTracking;

    public final String userId;

    /**
     * Has three states: true, false or null. A null value means writeToParcel writes nothing at
     * all for it.
     */
    public final Boolean consentState;

    public final long lastLoginTime;

    /**
     * Stores the list reference handed to the constructor, so final fixes the reference but not
     * the list's contents.
     */
    public final List eventFilters;

    public final String referrer;

    public final String firebaseInstanceToken;

    public final String gmsVersion;

    public final String appStore;

    /**
     * Copies every argument straight into its field with no checks, so an empty gmpAppId stays
     * empty and minSessionTimeout and referrer come from the caller. Its parameter order differs
     * from the other constructor, which takes createdTimestamp fourth, before appVersion.
     */
    public AppMetadata(String packageName,
                       String gmpAppId,
                       String appInstanceId,
                       String appVersion,
                       long installTimestamp,
                       long resetTimestamp,
                       String countryCode,
                       boolean analyticsEnabled,
                       boolean adIdEnabled,
                       long createdTimestamp,
                       String appId,
                       long minSessionTimeout,
                       long maxSessionTimeout,
                       int eventLimit,
                       boolean analyticsCollectionEnabled,
                       boolean limitAdTracking,
                       String userId,
                       Boolean consentState,
                       long lastLoginTime,
                       ArrayList eventFilters,
                       String referrer,
                       String firebaseInstanceToken,
                       String gmsVersion,
                       String appStore)
    {
        this.packageName = packageName;
        this.gmpAppId = gmpAppId;
        this.appInstanceId = appInstanceId;
        this.createdTimestamp = createdTimestamp;
        this.appVersion = appVersion;
        this.installTimestamp = installTimestamp;
        this.resetTimestamp = resetTimestamp;
        this.countryCode = countryCode;
        this.analyticsEnabled = analyticsEnabled;
        this.adIdEnabled = adIdEnabled;
        this.appId = appId;
        this.minSessionTimeout = minSessionTimeout;
        this.maxSessionTimeout = maxSessionTimeout;
        this.eventLimit = eventLimit;
        this.analyticsCollectionEnabled = analyticsCollectionEnabled;
        this.limitAdTracking = limitAdTracking;
        this.userId = userId;
        this.consentState = consentState;
        this.lastLoginTime = lastLoginTime;
        this.eventFilters = eventFilters;
        this.referrer = referrer;
        this.firebaseInstanceToken = firebaseInstanceToken;
        this.gmsVersion = gmsVersion;
        this.appStore = appStore;
    }

    /**
     * Passes packageName through Validation.checkNotEmpty before any field is assigned. It takes
     * no minSessionTimeout or referrer, so these are fixed at 0 and null.
     */
    public AppMetadata(String packageName,
                       String gmpAppId,
                       String appInstanceId,
                       long createdTimestamp,
                       String appVersion,
                       long installTimestamp,
                       long resetTimestamp,
                       String countryCode,
                       boolean analyticsEnabled,
                       boolean adIdEnabled,
                       String appId,
                       long maxSessionTimeout,
                       int eventLimit,
                       boolean analyticsCollectionEnabled,
                       boolean limitAdTracking,
                       String userId,
                       Boolean consentState,
                       long lastLoginTime,
                       List eventFilters,
                       String firebaseInstanceToken,
                       String gmsVersion,
                       String appStore)
    {
        Validation.checkNotEmpty(packageName);
        this.packageName = packageName;
        // TextUtils.isEmpty is true for both null and an empty string, so either one is stored as
        // null. Any other value is kept as given, including a single space.
        this.gmpAppId = !TextUtils.isEmpty(gmpAppId) ? gmpAppId : null;
        this.appInstanceId = appInstanceId;
        this.createdTimestamp = createdTimestamp;
        this.appVersion = appVersion;
        this.installTimestamp = installTimestamp;
        this.resetTimestamp = resetTimestamp;
        this.countryCode = countryCode;
        this.analyticsEnabled = analyticsEnabled;
        this.adIdEnabled = adIdEnabled;
        this.appId = appId;
        this.minSessionTimeout = 0L;
        this.maxSessionTimeout = maxSessionTimeout;
        this.eventLimit = eventLimit;
        this.analyticsCollectionEnabled = analyticsCollectionEnabled;
        this.limitAdTracking = limitAdTracking;
        this.userId = userId;
        this.consentState = consentState;
        this.lastLoginTime = lastLoginTime;
        this.eventFilters = eventFilters;
        this.referrer = null;
        this.firebaseInstanceToken = firebaseInstanceToken;
        this.gmsVersion = gmsVersion;
        this.appStore = appStore;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i)
    {
        // The result of this opening call is kept in j and handed to the D0 call at the end, and
        // every field write sits between the two.
        int j=f_2.u0(parcel,20293);
        // Each write passes the parcel, a field number and the value. The numbers rise from 2 to
        // 27, 17 and 20 are never written, and 21 is handled by hand below.
        f_2.o0(parcel,2,packageName);
        f_2.o0(parcel,3,gmpAppId);
        f_2.o0(parcel,4,appInstanceId);
        f_2.o0(parcel,5,appVersion);
        f_2.m0(parcel,6,installTimestamp);
        f_2.m0(parcel,7,resetTimestamp);
        f_2.o0(parcel,8,countryCode);
        f_2.h0(parcel,9,analyticsEnabled);
        f_2.h0(parcel,10,adIdEnabled);
        f_2.m0(parcel,11,createdTimestamp);
        f_2.o0(parcel,12,appId);
        f_2.m0(parcel,13,minSessionTimeout);
        f_2.m0(parcel,14,maxSessionTimeout);
        f_2.l0(parcel,15,eventLimit);
        f_2.h0(parcel,16,analyticsCollectionEnabled);
        f_2.h0(parcel,18,limitAdTracking);
        f_2.o0(parcel,19,userId);
        Boolean bool = consentState;
        // Only a non-null consentState is written, as 1 for true and 0 for false. A null value
        // adds nothing under field 21.
        if (bool!=null)
        {
            // header for field 21 with a four-byte payload
            parcel.writeInt(262165);
            parcel.writeInt(bool ? 1 : 0);
        }
        f_2.m0(parcel,22,lastLoginTime);
        f_2.q0(parcel,23,eventFilters);
        f_2.o0(parcel,24,referrer);
        f_2.o0(parcel,25,firebaseInstanceToken);
        f_2.o0(parcel,26,gmsVersion);
        f_2.o0(parcel,27,appStore);
        f_2.D0(parcel, j);
    }
}

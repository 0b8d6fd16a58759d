/*
 * Client side of a Binder link to a remote service. Each method writes its arguments in a fixed
 * order into the Parcel from X() and sends it with its own transaction number. Methods with no
 * result hand the parcel to L1. Methods that return data read the result from the Parcel that j0
 * returns, then recycle that reply.
 */
package app.events;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.internal.ads.oc_2;

import java.util.ArrayList;
import java.util.List;

public final class MeasurementServiceProxy
        extends oc_2
        implements MeasurementServiceApi {
    /**
     * Binder parcels are read back sequentially, so this long followed by three strings is the
     * layout tied to code 10.
     */
    @Override
    public final void logEventWithTimestamp(final long timestamp,final String name,final String origin,final String eventName) {
        Parcel x=X();
        x.writeLong(timestamp);
        x.writeString(name);
        x.writeString(origin);
        x.writeString(eventName);
        L1(x,10);
    }
    @Override
    public final String getAppInstanceId(final AppMetadata params) throws RemoteException {
        Parcel x=X();
        com.google.android.gms.internal.measurement.z_2.c(x,params);
        // readString yields null if the service wrote a null string, and the reply is recycled
        // only after the value has been read out.
        Parcel parcel=j0(x,11);
        String result=parcel.readString();
        parcel.recycle();
        return result;
    }
    @Override
    public final List getConditionalUserProperties(final String packageName,final String name,final AppMetadata params) throws RemoteException {
        Parcel x=X();
        x.writeString(packageName);
        x.writeString(name);
        com.google.android.gms.internal.measurement.z_2.c(x,params);
        Parcel y=this.j0(x,16);
        // createTypedArrayList rebuilds each element through ConditionalUserProperty.CREATOR. It
        // returns null, not an empty list, when the reply carries a negative length.
        ArrayList list=y.createTypedArrayList(ConditionalUserProperty.CREATOR);
        y.recycle();
        return list;
    }
    @Override
    public final void setUserProperty(final UserAttribute params,final AppMetadata params2) {
        Parcel z=X();
        com.google.android.gms.internal.measurement.z_2.c(z,params);
        com.google.android.gms.internal.measurement.z_2.c(z,params2);
        L1(z,2);

    }
    @Override
    public final void resetAnalyticsData(final AppMetadata params) {
        Parcel z=X();
        com.google.android.gms.internal.measurement.z_2.c(z,params);
        L1(z,4);
    }
    @Override
    public final void initializeAppMeasurement(final AppMetadata params) {
        Parcel z=X();
        com.google.android.gms.internal.measurement.z_2.c(z,params);
        L1(z,20);
    }
    @Override
    public final void startSession(final AppMetadata params) {
        Parcel z=X();
        com.google.android.gms.internal.measurement.z_2.c(z,params);
        L1(z,18);
    }
    @Override
    public final void setConsentSettings(final Bundle params,final AppMetadata params2) {
        Parcel z=X();
        com.google.android.gms.internal.measurement.z_2.c(z,params);
        com.google.android.gms.internal.measurement.z_2.c(z,params2);
        L1(z,19);
    }
    @Override
    public final void uploadEvent(final EventParams params,final AppMetadata params2) {
        Parcel z=X();
        com.google.android.gms.internal.measurement.z_2.c(z,params);
        com.google.android.gms.internal.measurement.z_2.c(z,params2);
        L1(z,1);
    }
    @Override
    public final byte[] getEventBytes(final EventParams params,final String s) throws RemoteException {
        Parcel z=X();
        com.google.android.gms.internal.measurement.z_2.c(z,params);
        z.writeString(s);
        Parcel y=j0(z,9);
        byte[] result=y.createByteArray();
        y.recycle();
        return result;
    }
    @Override
    public final List getUserProperties(final String packageName,final String name,final String name2,final boolean params) throws RemoteException {
       Parcel x=X();
       x.writeString(null);
        x.writeString(name);
        x.writeString(name2);
        ClassLoader classLoader=com.google.android.gms.internal.measurement.z_2.a;
        // The flag is sent as 1 or 0 after the three strings.
        x.writeInt(params?1:0);
        Parcel y=this.j0(x,15);
        ArrayList list=y.createTypedArrayList(UserAttribute.CREATOR);
        y.recycle();
        return list;
    }
    @Override
    public final List getConditionalUserPropertiesByApp(final String packageName,final String name,final String name2) throws RemoteException {
        Parcel x=X();
        x.writeString(null);
        x.writeString(name);
        x.writeString(name2);
        Parcel y=j0(x,17);
        ArrayList list=y.createTypedArrayList(ConditionalUserProperty.CREATOR);
        y.recycle();
        return list;
    }
    @Override
    public final void clearConditionalUserProperty(final ConditionalUserProperty params,final AppMetadata params2) {
        Parcel z=X();
        com.google.android.gms.internal.measurement.z_2.c(z,params);
        com.google.android.gms.internal.measurement.z_2.c(z,params2);
        L1(z,12);
    }
    @Override
    public final List fetchUserProperties(final String packageName,final String name,final boolean z,final AppMetadata params) throws RemoteException {
        Parcel x=X();
        x.writeString(packageName);
        x.writeString(name);
        ClassLoader classLoader=com.google.android.gms.internal.measurement.z_2.a;
        // Unlike code 15, here the flag sits between the two strings and the AppMetadata
        // parcelable.
        x.writeInt(z?1:0);
        com.google.android.gms.internal.measurement.z_2.c(x,params);
        Parcel y=this.j0(x,14);
        ArrayList list=y.createTypedArrayList(UserAttribute.CREATOR);
        y.recycle();
        return list;
    }
    @Override
    public final void onAppStart(final AppMetadata params) {
        Parcel x=X();
        com.google.android.gms.internal.measurement.z_2.c(x,params);
        L1(x,6);
    }
    /**
     * The binder, the remote interface's descriptor string and 3 are all handed to the superclass.
     */
    public MeasurementServiceProxy(IBinder binder)
    {
        super(binder,"com.google.android.gms.measurement.internal.IMeasurementService",3);
    }
}

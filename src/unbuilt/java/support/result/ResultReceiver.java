package support.result;

import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcels as a strong binder; read back in the same process it resolves to the local
 * IResultReceiver, elsewhere to a ResultReceiverProxy.
 */
public class ResultReceiver implements Parcelable {
    public static final Creator<ResultReceiver> CREATOR = new android.support.v4.media.a_2(4);
    public IResultReceiver receiver;

    /**
     * Create a new ResultReceive to receive results.
     *
     * @param in input
     */
    public ResultReceiver(Parcel in) {
        IBinder binder = in.readStrongBinder();
        IResultReceiver result;
        // A null binder leaves receiver null; writing this object later creates a
        // ResultReceiverStub for it.
        if (binder == null) {
            result = null;
        } else {
            // Use the receiver of this process if there is one, else wrap the remote binder.
            IInterface local = binder.queryLocalInterface("android.support.v4.os.IResultReceiver");
            result = local != null && local instanceof IResultReceiver
                    ? (IResultReceiver) local
                    : new ResultReceiverProxy(binder);
        }
        receiver = result;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public final int describeContents() {
        return 0;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public final void writeToParcel(Parcel out, int flags) {
        // Locked so two concurrent writes cannot each create a stub, and both parcels carry the
        // same binder.
        synchronized (this) {
            if (receiver == null) {
                receiver = new ResultReceiverStub(this);
            }
            out.writeStrongBinder(receiver.asBinder());
        }
    }

    /**
     * Override to receive results.
     *
     * @param resultCode The integer result code returned by the operation.
     * @param resultData Any additional data provided by the operation.
     */
    public void onReceiveResult(int resultCode, Bundle resultData) {
    }
}

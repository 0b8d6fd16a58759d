package support.result;

import android.os.IBinder;

/**
 * Wraps a binder with no local receiver; asBinder hands back that same binder.
 */
public final class ResultReceiverProxy implements IResultReceiver {
    public final IBinder binder;

    /**
     * Create a new Proxy. This is a remote {@link ResultReceiver ResultReceiver}.
     *
     * @param remote IBinder remote object
     */
    public ResultReceiverProxy(IBinder remote) {
        binder = remote;
    }

    @Override
    public final IBinder asBinder() {
        return binder;
    }
}

/*
 * A local ResultReceiverStub is its own binder, while RemoteProxy wraps a binder from elsewhere
 * and hands it back from asBinder; neither adds calls beyond asBinder.
 */
package ipc;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

/**
 * The binder interface behind ParcelableResultReceiver: a local stub and a proxy for a remote one.
 */
public interface IResultReceiver extends IInterface {

    class ResultReceiverStub extends Binder implements IResultReceiver {

        public ResultReceiverStub() {
            // Registering itself under this descriptor lets queryLocalInterface with the same
            // string return this object directly.
            attachInterface(this, "android.support.v4.os.IResultReceiver");
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        public static class RemoteProxy implements IResultReceiver {
            public final IBinder remote;

            public RemoteProxy(IBinder remote) {
                this.remote = remote;
            }

            @Override
            public IBinder asBinder() {
                return remote;
            }
        }
    }
}

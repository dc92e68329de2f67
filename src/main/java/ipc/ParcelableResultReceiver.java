/*
 * Wraps a result-receiver binder so it can be written into and read back from a Parcel. Reading
 * resolves the binder to a local IResultReceiver when this process owns it, or to a RemoteProxy
 * otherwise. Writing creates a ReceiverProxy stub if no receiver exists yet, then writes its
 * binder. onReceiveResult does nothing here.
 */
package ipc;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;

@SuppressLint("BanParcelableUsage")
public class ParcelableResultReceiver implements Parcelable {

    public IResultReceiver receiver;

    public ParcelableResultReceiver(Parcel parcel) {
        IBinder binder = parcel.readStrongBinder();
        // A parcel carrying a null binder gives a null receiver, which the next writeToParcel
        // replaces with a new ReceiverProxy.
        if (binder == null) {
            receiver = null;
        } else {
            // Use the local receiver when it lives in this process, otherwise talk to it over the binder
            IInterface localInterface = binder.queryLocalInterface("android.support.v4.os.IResultReceiver");
            receiver = localInterface instanceof IResultReceiver
                    ? (IResultReceiver) localInterface
                    : new IResultReceiver.ResultReceiverStub.RemoteProxy(binder);
        }
    }

    public void onReceiveResult(int i, Bundle bundle) {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        // The lock makes concurrent writes create at most one ReceiverProxy, so every write sends
        // the same binder.
        synchronized (this) {
            if (receiver == null) {
                receiver = new ReceiverProxy();
            }
            out.writeStrongBinder(receiver.asBinder());
        }
    }

    public class ReceiverProxy extends IResultReceiver.ResultReceiverStub {
    }

    public static final Creator<ParcelableResultReceiver> CREATOR = new Creator() {
        @Override
        public ParcelableResultReceiver createFromParcel(Parcel source) {
            return new ParcelableResultReceiver(source);
        }

        @Override
        public Object[] newArray(int n) {
            return new ParcelableResultReceiver[n];
        }
    };
}

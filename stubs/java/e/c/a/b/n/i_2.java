// Stand-in for Play services' Task under its shrunk name: a result or a failure, delivered to
// complete listeners on the main thread.
package e.c.a.b.n;

import android.os.Handler;
import android.os.Looper;

public class i_2<T> {
    public final T result;
    public final Exception failure;

    public i_2(T result, Exception failure) {
        this.result = result;
        this.failure = failure;
    }

    /** The result, or the failure when it is of the given type. */
    public <X extends Throwable> T l(Class<X> type) throws X {
        if (type.isInstance(failure)) {
            throw type.cast(failure);
        }
        if (failure != null) {
            // Other failures raise IllegalStateException here, while Play services raises
            // RuntimeExecutionException.
            throw new IllegalStateException(failure);
        }
        return result;
    }

    public i_2<T> addOnCompleteListener(d_2<T> listener) {
        new Handler(Looper.getMainLooper()).post(() -> listener.a(this));
        return this;
    }
}

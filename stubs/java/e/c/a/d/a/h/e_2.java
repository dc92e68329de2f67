// Stand-in for Play Core's Task: its result reaches success listeners on the main thread.
package e.c.a.d.a.h;

import android.os.Handler;
import android.os.Looper;

public class e_2<T> {
    public final T result;

    public e_2(T result) {
        this.result = result;
    }

    public e_2<T> addOnSuccessListener(b_2 listener) {
        new Handler(Looper.getMainLooper()).post(() -> listener.b(result));
        return this;
    }
}

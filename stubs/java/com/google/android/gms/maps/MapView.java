// Stand-in for the Maps SDK's MapView: a blank view that hands its map over asynchronously on the
// main thread, as the real one does once the map is ready.
package com.google.android.gms.maps;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;

public class MapView extends View {
    public final GoogleMap map = new GoogleMap();

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void getMapAsync(OnMapReadyCallback callback) {
        // No main-thread check, unlike the Maps SDK, which throws when getMapAsync is called off
        // it.
        new Handler(Looper.getMainLooper()).post(() -> {
            e.c.a.b.d.q.e_2.h = new e.c.a.b.i.e.a_2();
            callback.onMapReady(map);
        });
    }

    public interface OnMapReadyCallback {
        void onMapReady(GoogleMap map);
    }
}

// Stand-in for Play services' ResolvableApiException under its shrunk name.
package e.c.a.b.d.m;

import com.google.android.gms.common.api.Status;

public class h_2 extends b_2 {
    public h_2(Status status) {
        super(status);
    }
}

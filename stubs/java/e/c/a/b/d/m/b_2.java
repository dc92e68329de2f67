// Stand-in for Play services' ApiException under its shrunk name: field c is the status.
package e.c.a.b.d.m;

import com.google.android.gms.common.api.Status;

public class b_2 extends Exception {
    public final Status c;

    public b_2(Status status) {
        // The message leaves out the status message that Play services appends.
        super(status.getStatusCode() + ": location settings are not satisfied");
        c = status;
    }
}

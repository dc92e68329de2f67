// Stand-in for Play services' security ProviderInstaller under its shrunk name: this platform's
// security provider is current, so there is nothing to install.
package e.c.a.b.k;

import android.content.Context;

public class a_2 {
    public static void a(Context context) {
    }
}

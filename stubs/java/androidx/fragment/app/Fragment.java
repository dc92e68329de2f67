// Stand-in for AndroidX Fragment under the shrunk members the app calls; the served AAR lacks these
// names. It is the framework Fragment, whose lifecycle runs the app's hooks U(), a0() and e0().
package androidx.fragment.app;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

public class Fragment extends android.app.Fragment {
    /** Set by the hooks, as the framework's own "super was called" flag. */
    public boolean D;

    public Context o() {
        return getContext();
    }

    public Activity l() {
        return getActivity();
    }

    public Context x() {
        return getContext();
    }

    public String C(int resId) {
        return getString(resId);
    }

    public void A0(Intent intent) {
        startActivity(intent);
    }

    /** Runs when the fragment detaches. */
    public void U() {
        D = true;
    }

    /** Runs when the fragment pauses. */
    public void a0() {
        D = true;
    }

    /** Runs when the fragment resumes. */
    public void e0() {
        D = true;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Nothing checks D after the hook, unlike AndroidX, which throws SuperNotCalledException
        // when an override skips its super call.
        U();
    }

    @Override
    public void onPause() {
        super.onPause();
        a0();
    }

    @Override
    public void onResume() {
        super.onResume();
        e0();
    }
}

/*
 * Handles a click on the update-database preference. With a network it shows the fragment's
 * loading dialog, builds a query from the fragment's dbReference with a DbUpdateCallback bound to
 * the fragment, records it under a lock in the map held by postAsyncListener, and only then hands
 * it to the reference to run; without a network it just toasts. Both paths return true.
 */
package app.bus.ui;

import android.widget.Toast;

import androidx.preference.Preference;

import com.evlavio.studios.dhakawheelsfi.R;

import app.common.shared.util.AppUtils;
import e.c.b.n.p.p0;
import e.c.b.n.p.t0;

import java.util.ArrayList;
import java.util.List;

/*
 A class to determine what happens when
 a user chooses to update the database
 */
public final class DatabaseUpdateListener implements Preference.OnPreferenceClickListener {
    public final SettingsFragment owner;

    public DatabaseUpdateListener(SettingsFragment owner) {
        this.owner = owner;
    }

    @Override
    public final boolean onPreferenceClick(Preference preference) {
        SettingsFragment settingsFragment = this.owner;
        // The check uses the fragment's context; when it fails no dialog is shown and nothing is
        // registered.
        if (app.common.shared.util.ActivityUtils.isNetworkAvailable(settingsFragment.l())) {
            settingsFragment.loadingDialog.setMessage(settingsFragment.C(R.string.checking_new_database));
            settingsFragment.loadingDialog.showDialog();
            e.c.b.n.k databaseReference = settingsFragment.dbReference;
            DbUpdateCallback callback = new DbUpdateCallback(settingsFragment);
            p0 query = new p0(databaseReference.a, new e.c.b.n.h_2(databaseReference, callback), new e.c.b.n.p.x0.k(databaseReference.b, databaseReference.c));
            t0 postAsyncListener = t0.b;
            // register the query (and its default query, if it differs) before it is run
            synchronized (postAsyncListener.a) {
                List<e.c.b.n.p.j> dependentQueries = postAsyncListener.a.get(query);
                // A key seen for the first time gets a new list, so later registrations under the
                // same key append to it.
                if (dependentQueries == null) {
                    dependentQueries = new ArrayList<>();
                    postAsyncListener.a.put(query, dependentQueries);
                }
                dependentQueries.add(query);
                if (!query.e().b()) {
                    e.c.b.n.p.j parent = query.a(e.c.b.n.p.x0.k.a(query.e().a));
                    dependentQueries = postAsyncListener.a.get(parent);
                    if (dependentQueries == null) {
                        dependentQueries = new ArrayList<>();
                        postAsyncListener.a.put(parent, dependentQueries);
                    }
                    dependentQueries.add(query);
                }
                query.c = true;
                e.c.b.n.p.w0.j.b(!query.g(), "");
                e.c.b.n.p.w0.j.b(query.b == null, "");
                query.b = postAsyncListener;
            }
            // Called after the synchronized block ends, so the query is fully recorded before it
            // is passed on.
            databaseReference.a.l(new e.c.b.n.j(databaseReference, query));
        } else {
            Toast.makeText(settingsFragment.l(), settingsFragment.C(R.string.netwprd_connection_required), Toast.LENGTH_SHORT).show();
        }
        return true;
    }

}

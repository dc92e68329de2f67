/*
 * Handles the two outcomes of a database update check for SettingsFragment. a shows the error text
 * as a toast; b reads db_version, download_url and an optional db_version_int into the fragment
 * and starts a DatabaseCheckTask when they are usable. Both outcomes dismiss the loading dialog.
 */
package app.bus.ui;

import android.widget.Toast;

import com.evlavio.studios.dhakawheelsfi.R;

public class DbUpdateCallback implements e.c.b.n.l {
    public final SettingsFragment settingsFragment;

    public DbUpdateCallback(SettingsFragment settingsFragment) {
        this.settingsFragment = settingsFragment;
    }

    @Override
    public void a(e.c.b.n.b_2 anError) {
        Toast.makeText(settingsFragment.l(), anError.toString(), Toast.LENGTH_SHORT).show();
        settingsFragment.loadingDialog.dismissDialog();
    }

    @Override
    public void b(e.c.b.n.a_2 response) {
        settingsFragment.loadingDialog.dismissDialog();

        // Any failed check here is reported to the user as already running the latest database,
        // not as an error.
        if (response.a.c.isEmpty() || !response.c("db_version") || !response.c("download_url")) {
            Toast.makeText(settingsFragment.l(), settingsFragment.C(R.string.you_are_using_the_latest_database), Toast.LENGTH_SHORT).show();
        } else {
            settingsFragment.dbVersionName = response.a("db_version").b().toString();
            settingsFragment.dbUrl = response.a("download_url").b().toString();
            if (response.c("db_version_int")) {
                settingsFragment.dbVersionInt = Integer.valueOf(response.a("db_version_int").b().toString());
            } else {
                // Without db_version_int the integer version is set to 0.
                settingsFragment.dbVersionInt = 0;
            }
            // Values that are present but empty count as a server error, and no task is started.
            if (settingsFragment.dbVersionName.isEmpty() || settingsFragment.dbUrl.isEmpty()) {
                Toast.makeText(settingsFragment.l(), settingsFragment.C(R.string.server_error), Toast.LENGTH_SHORT).show();
            } else {
                // Each usable response creates a new task and stores it in checkTask before
                // execute is called.
                settingsFragment.checkTask = settingsFragment.new DatabaseCheckTask();
                settingsFragment.checkTask.execute(settingsFragment.l());
            }
        }

    }
}

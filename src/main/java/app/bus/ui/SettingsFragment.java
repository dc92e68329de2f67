/*
 * Settings screen that builds its preference hierarchy, syncs two switches with stored flags,
 * seeds a default database version, opens a reference to the DhakaWheels node of Firebase Realtime
 * Database, and attaches preference listeners. DatabaseCheckTask and DownloadTask share the
 * fragment's fields. The check opens the local database only when the stored version number is at
 * least dbVersionInt; otherwise it offers a download. A successful download stores the new version
 * and starts a fresh check. S cancels unfinished tasks, closes both dialogs and releases the
 * database.
 */
package app.bus.ui;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.XmlResourceParser;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;
import android.widget.Toast;

import androidx.preference.Preference;
import androidx.preference.PreferenceGroup;
import androidx.preference.PreferenceScreen;
import androidx.preference.SwitchPreference;

import app.ui.DhakaWheelsDatabase;
import app.ui.HorizontalProgressDialog;
import app.ui.LoadingDialog;

import com.evlavio.studios.dhakawheelsfi.R;

import app.common.shared.util.AppUtils;
import e.c.a.c.n.b_2;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Objects;

import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;

public class SettingsFragment extends d.r.f_2 {

    /**
     * Set only by DatabaseCheckTask after a successful open, and closed and cleared in S.
     */
    public DhakaWheelsDatabase database = null;
    /**
     * Target version that DatabaseCheckTask compares the stored number against and that
     * DownloadTask saves after success; it must be set before either task runs.
     */
    public int dbVersionInt;
    public String dbVersionName, dbUrl;
    public DownloadTask downloadTask = null;
    public DatabaseCheckTask checkTask = null;
    public LoadingDialog loadingDialog = null;
    /**
     * Becomes true after a successful download, which switches the check task to its loading
     * dialog and restart toast.
     */
    public boolean dbDownloaded = false;
    public e.c.b.n.d_2 dbReference;
    public HorizontalProgressDialog progressDialog;

    @Override
    public void B0(Bundle bundle, String rootKey) {
        // Building the preferences needs the manager, so a null one fails fast with the message
        // below.
        d.r.j preferenceManager = this.V;
        if (preferenceManager == null) {
            throw new RuntimeException("This should be called after super.onCreate.");
        }
        Context context = o();
        // This flag is set true only while the XML is inflated and attached, then reset at the
        // end; any pending editor is applied in between.
        preferenceManager.e = true;
        d.r.i_2 inflater = new d.r.i_2(context, preferenceManager);
        XmlResourceParser xml = context.getResources().getXml(R.xml.preference_settings);
        Preference inflated;
        try {
            inflated = inflater.c(xml, null);
        } finally {
            xml.close();
        }
        PreferenceScreen preferenceScreen = (PreferenceScreen) inflated;
        inflated.K(preferenceManager);
        SharedPreferences.Editor editor = preferenceManager.d;
        if (editor != null) {
            editor.apply();
        }
        preferenceManager.e = false;
        boolean screenChanged = false;
        // With a key, only that nested screen is shown, and a key naming any other preference type
        // throws.
        if (rootKey != null) {
            Preference rootPreference = preferenceScreen.c0(rootKey);
            if (!(rootPreference instanceof PreferenceScreen)) {
                throw new IllegalArgumentException("Preference object with key " + rootKey + " is not a PreferenceScreen");
            }
            preferenceScreen = (PreferenceScreen) rootPreference;
        }
        d.r.j currentManager = this.V;
        PreferenceGroup preferenceGroup = currentManager.g;
        // The old group is detached before the new screen replaces it; an identical screen skips
        // all of this.
        if (preferenceScreen != preferenceGroup) {
            if (preferenceGroup != null) {
                preferenceGroup.O();
            }
            currentManager.g = preferenceScreen;
            screenChanged = true;
        }
        if (screenChanged) {
            if (preferenceScreen != null) {
                this.X = true;
                // Message 1 is posted only when Y is set and none is already queued, so repeated
                // calls never stack duplicates.
                if (this.Y && !this.a0.hasMessages(1)) {
                    this.a0.obtainMessage(1).sendToTarget();
                }
            }
        }
        this.loadingDialog = new LoadingDialog(l());
        this.progressDialog = new HorizontalProgressDialog(l());

        // Preferences must be initialised here, before the reads below use AppUtils.getBoolean and
        // AppUtils.preferences.
        AppUtils.initPreferences(l());

        // Firebase database reference to the "DhakaWheels" node
        e.c.b.c_2 firebaseApp = e.c.b.c_2.b();
        firebaseApp.a();
        // The configured URL is preferred; if it is missing, a default host is built from the
        // project id, and having neither throws.
        String databaseUrl = firebaseApp.c.c;
        if (databaseUrl == null) {
            firebaseApp.a();
            if (firebaseApp.c.g == null) {
                throw new e.c.b.n.c_2("Failed to get FirebaseDatabase instance: Can't determine Firebase Database URL. Be sure to include a Project ID in your configuration.");
            }
            StringBuilder urlBuilder = new StringBuilder("https://");
            firebaseApp.a();
            urlBuilder.append(firebaseApp.c.g);
            urlBuilder.append("-default-rtdb.firebaseio.com");
            databaseUrl = urlBuilder.toString();
        }
        e.c.b.n.f_2 firebaseDatabase;
        // The lookup is locked on the class so concurrent callers share one instance per URL, and
        // a URL that carries a path is rejected.
        synchronized (e.c.b.n.f_2.class) {
            if (TextUtils.isEmpty(databaseUrl)) {
                throw new e.c.b.n.c_2("Failed to get FirebaseDatabase instance: Specify DatabaseURL within FirebaseApp or from your getInstance() call.");
            }
            d.r.m.h(firebaseApp, "Provided FirebaseApp must not be null.");
            firebaseApp.a();
            e.c.b.n.g_2 databaseComponent = firebaseApp.d_5.a(e.c.b.n.g_2.class);
            d.r.m.h(databaseComponent, "Firebase Database component is not present.");
            e.c.b.n.p.w0.f_2 parsedUrl = e.c.b.n.p.w0.j.c(databaseUrl);
            if (!parsedUrl.b.isEmpty()) {
                throw new e.c.b.n.c_2("Specified Database URL '" + databaseUrl
                        + "' is invalid. It should point to the root of a Firebase Database but it includes a path: "
                        + parsedUrl.b.toString());
            }
            firebaseDatabase = databaseComponent.a(parsedUrl.a);
        }
        // The repo is created lazily, once, under the instance lock.
        synchronized (firebaseDatabase) {
            if (firebaseDatabase.c == null) {
                Objects.requireNonNull(firebaseDatabase.a);
                firebaseDatabase.c = e.c.b.n.p.w.a(firebaseDatabase.b, firebaseDatabase.a, firebaseDatabase);
            }
        }
        e.c.b.n.p.n repo = firebaseDatabase.c;
        e.c.b.n.p.l rootPath = e.c.b.n.p.l.f;
        e.c.b.n.p.x0.j defaultParams = e.c.b.n.p.x0.j.i;
        Objects.requireNonNull("DhakaWheels", "Can't pass null for argument 'pathString' in child()");
        // The child name is checked by one of two validators, depending on whether the current
        // path is the root.
        if (rootPath.isEmpty()) {
            e.c.b.n.p.w0.k.b("DhakaWheels");
        } else {
            e.c.b.n.p.w0.k.a("DhakaWheels");
        }
        e.c.b.n.p.l childPath = rootPath.o(new e.c.b.n.p.l("DhakaWheels"));
        dbReference = new e.c.b.n.d_2(repo, childPath);

        // The suggestion switch defaults to off, while the traffic switch below defaults to on,
        // matching what their listeners write.
        if (AppUtils.getBoolean("BUS_SUGGESTION_ALWAYS_KEY", false)) {

            ((SwitchPreference) f(C(R.string.allow_suggestion_key))).c0(true);
        } else {
            ((SwitchPreference) f(C(R.string.allow_suggestion_key))).c0(false);
        }

        if (AppUtils.getBoolean("TRAFFIC_VIEW_KEY", true)) {

            ((SwitchPreference) f(C(R.string.traffic_view_key))).c0(true);
        } else {
            ((SwitchPreference) f(C(R.string.traffic_view_key))).c0(false);
        }
        // Seeds version 7 when either the name or the number is missing; for example, an empty
        // name with number 5 is still overwritten to 7.
        if (AppUtils.preferences.getString("DB_VERSION_KEY", "").isEmpty() || AppUtils.preferences.getInt("DB_VERSION_INT_KEY", 0) == 0) {


            AppUtils.putString("DB_VERSION_KEY", "DhakaWheels7.db");
            SharedPreferences.Editor versionEditor = AppUtils.preferences.edit();
            versionEditor.putInt("DB_VERSION_INT_KEY", 7);
            versionEditor.apply();
        }
        f(C(R.string.clear_search_key)).h = new ClearHistoryListener(this);
        f(C(R.string.new_db_key)).h = new DatabaseUpdateListener(this);
        f(C(R.string.allow_suggestion_key)).g = new SuggestionToggleListener(this);
        f(C(R.string.traffic_view_key)).g = new TrafficViewChangeListener(this);
    }


    @Override
    public void S() {
        // Teardown runs in order: tasks, then dialogs, then the database, so neither task can
        // report back to a closed screen.
        this.D = true;

        // Finished tasks are left alone; running ones are cancelled with interruption allowed.
        if (downloadTask != null && downloadTask.getStatus() != AsyncTask.Status.FINISHED) {
            downloadTask.cancel(true);
        }
        if (checkTask != null && checkTask.getStatus() != AsyncTask.Status.FINISHED) {
            checkTask.cancel(true);
        }
        loadingDialog.dismissDialog();
        Dialog dialog = progressDialog.dialog;
        if (dialog != null && dialog.isShowing()) {
            progressDialog.dialog.dismiss();
        }

        if (database != null) {
            database.close();
            database = null;
        }
    }

    public class DatabaseCheckTask extends AsyncTask<Context, Void, DhakaWheelsDatabase> {

        /**
         * Fallback when no number is stored, so any positive dbVersionInt makes the check return
         * null.
         */
        public static final int defaultCode = 0;
        public final SettingsFragment settingsFragment = SettingsFragment.this;

        @Override
        public DhakaWheelsDatabase doInBackground(Context... contexts) {
            try {
                // For example, a stored 7 against dbVersionInt 8 returns null, which leads to the
                // download prompt; opening failures also return null.
                if (AppUtils.preferences.getInt("DB_VERSION_INT_KEY", defaultCode) >= dbVersionInt) {
                    return  new DhakaWheelsDatabase(contexts[0]);
                } else {
                    return null;
                }
            } catch (Exception e) {
                return null;
            }
        }

        @Override
        public void onPreExecute() {
            // The loading dialog is shown only after a download, and any showing copy is dismissed
            // before the message is set and it is shown again.
            if (dbDownloaded) {
                Dialog dialog = loadingDialog.dialog;
                if (dialog != null && dialog.isShowing()) {
                    loadingDialog.dismissDialog();
                }
                loadingDialog.setMessage(C(R.string.loading_db));
                loadingDialog.showDialog();
            }
        }

        @Override
        public void onPostExecute(DhakaWheelsDatabase db) {
            // Dismissed unconditionally, including when it was never shown.
            loadingDialog.dismissDialog();
            // A null result clears the field and builds a prompt offering to download now or
            // cancel.
            if (db == null) {
                database = null;
                b_2 builder = new b_2(l());
                builder.a.e = C(R.string.downloadDatabase);
                builder.a.l = false;
                builder.a.g = C(R.string.wantToDownloadDatabaseNow);
                builder.j(C(R.string.download_now), new ConfirmDialogListener(this));
                builder.i(C(R.string.cancel), DialogDismissListener.instance);
                builder.h();
            } else {
                database = db;
                // The toast tells a freshly downloaded database apart from one that was already
                // current.
                if (dbDownloaded) {
                    Toast.makeText(l(), C(R.string.please_restart_app_to_use_the_new_db), Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(l(), C(R.string.you_are_using_the_latest_database), Toast.LENGTH_SHORT).show();
                }
            }
        }
    }

    public class DownloadTask extends AsyncTask<Context, Integer, Boolean> {

        @Override
        public void onPreExecute() {
            String message = C(R.string.downloading_database);
            TextView messageTv = progressDialog.messageView;
            if (messageTv != null) {
                messageTv.setText(message);
            }
            Dialog dialog = progressDialog.dialog;
            if (dialog != null && !dialog.isShowing()) {
                progressDialog.dialog.show();
            }
        }

        @Override
        public Boolean doInBackground(Context... contexts) {
            InputStream inputStream = null;
            FileOutputStream fileOutputStream = null;
            BasicHttpParams basicHttpParams = new BasicHttpParams();
            HttpConnectionParams.setConnectionTimeout(basicHttpParams, 5000);
            HttpConnectionParams.setSoTimeout(basicHttpParams, 5000);
            try {
                DefaultHttpClient defaultHttpClient = new DefaultHttpClient(basicHttpParams);
                HttpResponse downloadResponse = defaultHttpClient.execute(new HttpGet(dbUrl));
                if (downloadResponse.getStatusLine().getStatusCode() != HttpStatus.SC_OK) {
                    return null;
                }
                inputStream = downloadResponse.getEntity().getContent();
                long fileLength = downloadResponse.getEntity().getContentLength();
                String databaseDir = l().getApplicationInfo().dataDir + "/databases/";
                // Written beside the live database and moved over it only when complete, so a
                // broken download leaves the live one as it was.
                File downloadFile = new File(databaseDir + "DhakaWheels7.db.download");
                fileOutputStream = new FileOutputStream(downloadFile);

                // Copies in 256-byte chunks; for example, 512 of 1024 bytes publishes 50.
                byte chunk[] = new byte[256];
                long totalByteDownloaded = 0;
                int count;
                while ((count = inputStream.read(chunk)) != -1 ) {
                    fileOutputStream.write(chunk, 0, count);
                    totalByteDownloaded += count;
                    // The length is -1 when the server does not send it.
                    if (fileLength > 0) {
                        publishProgress((int) (100L * totalByteDownloaded / fileLength));
                    }
                }
                fileOutputStream.flush();
                fileOutputStream.close();

                inputStream.close();
                // The result depends on the rename, so a failed move reports failure even though
                // every byte arrived.
                return downloadFile.renameTo(new File(databaseDir + "DhakaWheels7.db"));
            } catch (Exception e) {
                // Any error closes whichever streams were opened and falls through to return
                // false.
                e.printStackTrace();
                if (fileOutputStream != null) {
                    try {
                        fileOutputStream.close();
                    } catch (IOException closeError) {
                        closeError.printStackTrace();
                    }
                }
                if (inputStream != null) {
                    try {
                        inputStream.close();
                    } catch (IOException closeError) {
                        closeError.printStackTrace();
                    }
                }
            }
            return false;
        }

        @Override
        public void onProgressUpdate(Integer... values) {
            HorizontalProgressDialog dialog = progressDialog;
            int percentage = values[0];
            // Updates are skipped unless the views exist and the dialog is still showing.
            if (dialog.progressBar != null && dialog.percentageView != null && dialog.dialog.isShowing()) {
                dialog.progressBar.setProgress(percentage);
                dialog.percentageView.setText(percentage + "%");
            }
        }

        @Override
        public void onPostExecute(Boolean result) {
            Dialog dialog = progressDialog.dialog;
            if (dialog != null && dialog.isShowing()) {
                progressDialog.dialog.dismiss();
            }
            // Only Boolean.TRUE counts as success; the stored version name and number are updated
            // before the flag is set and a new check is started.
            if (Boolean.TRUE.equals(result)) {
                AppUtils.putString("DB_VERSION_KEY", dbVersionName);
                SharedPreferences.Editor editor = AppUtils.preferences.edit();
                editor.putInt("DB_VERSION_INT_KEY", dbVersionInt);
                editor.apply();

                dbDownloaded = true;
                Toast.makeText(l(), C(R.string.database_download_success), Toast.LENGTH_LONG).show();
                // Because the stored number now equals dbVersionInt, this check passes the
                // comparison and opens the new file.
                checkTask = new DatabaseCheckTask();
                checkTask.execute(l());
            } else {
                Toast.makeText(l(), C(R.string.database_download_fail), Toast.LENGTH_LONG).show();
            }
        }
    }
}

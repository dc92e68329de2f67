package e.c.a.c;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import app.ui.DhakaWheelsDatabase;

/**
 * The app's preferences and its one route database helper.
 */
public class a_2 {

    public static SharedPreferences b;

    /**
     * The helper is made once; its database is copied from assets on first use.
     */
    public static DhakaWheelsDatabase a(Context context) {
        if (DhakaWheelsDatabase.instance == null) {
            DhakaWheelsDatabase.instance = new DhakaWheelsDatabase(context);
            DhakaWheelsDatabase.instance.copyDatabaseFromAssets();
        }
        return DhakaWheelsDatabase.instance;
    }

    public static void H(Context context) {
        b = PreferenceManager.getDefaultSharedPreferences(context);
    }

    public static void q0(String key, String value) {
        b.edit().putString(key, value).apply();
    }

    public static void r0(String key, boolean value) {
        b.edit().putBoolean(key, value).apply();
    }

    public static boolean X(String key, boolean defaultValue) {
        return b.getBoolean(key, defaultValue);
    }

    /**
     * Hides the soft keyboard from whichever view of the activity holds it.
     */
    public static void G(Activity activity) {
        View view = activity.getCurrentFocus();
        if (view == null) {
            view = activity.getWindow().getDecorView();
        }
        InputMethodManager manager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        manager.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }
}

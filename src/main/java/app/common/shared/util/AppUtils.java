/*
 * Holds the shared preferences in a static field, gives access to the single database helper, and
 * hides the keyboard.
 */
package app.common.shared.util;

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
public class AppUtils {

    /**
     * Null until initPreferences runs, so putString, putBoolean and getBoolean throw
     * NullPointerException if called first; MainActivity and MapsActivity call initPreferences in
     * onCreate.
     */
    public static SharedPreferences preferences;

    /**
     * The helper is made once; its database is copied from assets on first use.
     */
    public static DhakaWheelsDatabase getDatabase(Context context) {
        // The copy runs only when the helper is made, so later calls return the same instance
        // without copying.
        if (DhakaWheelsDatabase.instance == null) {
            DhakaWheelsDatabase.instance = new DhakaWheelsDatabase(context);
            DhakaWheelsDatabase.instance.copyDatabaseFromAssets();
        }
        return DhakaWheelsDatabase.instance;
    }

    public static void initPreferences(Context context) {
        preferences = PreferenceManager.getDefaultSharedPreferences(context);
    }

    public static void putString(String key, String value) {
        // apply updates the in-memory values at once and writes to disk in the background.
        preferences.edit().putString(key, value).apply();
    }

    public static void putBoolean(String key, boolean value) {
        preferences.edit().putBoolean(key, value).apply();
    }

    public static boolean getBoolean(String key, boolean defaultValue) {
        return preferences.getBoolean(key, defaultValue);
    }

    /**
     * Hides the soft keyboard from whichever view of the activity holds it.
     */
    public static void hideKeyboard(Activity activity) {
        View view = activity.getCurrentFocus();
        if (view == null) {
            // With nothing focused, the decor view still supplies the window token that
            // hideSoftInputFromWindow needs.
            view = activity.getWindow().getDecorView();
        }
        InputMethodManager manager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        manager.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }
}

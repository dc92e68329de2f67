// Stand-in for Firebase's FirebaseOptions: database URL (c) and project id (g) from the app's string resources.
package e.c.b;

import android.content.Context;

public final class Options {
    public final String c, g;

    Options(Context context) {
        c = read(context, "firebase_database_url");
        g = read(context, "project_id");
    }

    private static String read(Context context, String name) {
        int id = context.getResources().getIdentifier(name, "string", context.getPackageName());
        String s = id == 0 ? null : context.getString(id);
        return s == null || s.isEmpty() ? null : s;
    }
}

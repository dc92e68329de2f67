/*
 * Serves a read-only SQLite file that ships in the app's assets. copyDatabaseFromAssets removes
 * other DhakaWheels database files and copies the asset into the database directory when it is
 * absent. Callers call openDatabase before a query and close afterwards. The search methods read
 * through the database field, so they throw NullPointerException if openDatabase has not run.
 * onCreate and onUpgrade are empty because the schema comes entirely from the copied file.
 */
package app.ui;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class DhakaWheelsDatabase extends SQLiteOpenHelper {

    public static DhakaWheelsDatabase instance;
    public final Context context;
    public final String databasePath;
    /**
     * openDatabase sets this field and close closes it; both queries run through it.
     */
    public SQLiteDatabase database;

    /**
     * Deleting DhakaWheels.db through DhakaWheels6.db leaves DhakaWheels7.db as the only database
     * this helper keeps.
     */
    public void copyDatabaseFromAssets() {
        String databaseName = "DhakaWheels7.db";
        context.deleteDatabase("DhakaWheels.db");
        context.deleteDatabase("DhakaWheels1.db");
        context.deleteDatabase("DhakaWheels2.db");
        context.deleteDatabase("DhakaWheels3.db");
        context.deleteDatabase("DhakaWheels4.db");
        context.deleteDatabase("DhakaWheels5.db");
        context.deleteDatabase("DhakaWheels6.db");
        File database = context.getDatabasePath(databaseName);

        if (!database.exists()) {
            // Opening and closing through the helper creates the database directory, so the raw
            // copy below has somewhere to write.
            getReadableDatabase();
            close();

            try (InputStream myInput = context.getAssets().open(databaseName);
                 OutputStream myOutput = new FileOutputStream(databasePath)) {
                // The copy moves 1 KB at a time. read returns -1 at end of stream, which ends the
                // loop.
                byte[] buffer = new byte[1024];
                int length;

                while ((length = myInput.read(buffer)) > 0) {
                    myOutput.write(buffer, 0, length);
                }
                myOutput.flush();
            } catch (IOException e) {
                e.printStackTrace();
                // A partial copy would pass for the database at the next start.
                context.deleteDatabase(databaseName);
                // An Error is thrown rather than an exception, so callers that catch Exception do
                // not absorb a failed copy.
                throw new Error(e);
            }
        }
    }

    public DhakaWheelsDatabase(Context context) {
        // Version 1 with empty onCreate and onUpgrade means the helper never changes the schema
        // itself.
        super(context, "DhakaWheels7.db", null, 1);
        this.context = context;
        this.databasePath = this.context.getDatabasePath("DhakaWheels7.db").getPath();
    }

    public void openDatabase() {
        // Each call replaces the field with a new read-only connection, and writes through it
        // throw.
        database = SQLiteDatabase.openDatabase(databasePath, null, SQLiteDatabase.OPEN_READONLY);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {

    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

    }

    @Override
    public synchronized void close() {
        // Closes the raw connection from openDatabase as well as any connection the helper opened
        // itself.
        if (database != null)
            database.close();
        super.close();
    }

    /**
     * Each term is wrapped in % and bound as a parameter, so it matches anywhere in its column. A
     * % or _ typed by the user also acts as a wildcard. Rows with status 1 are excluded.
     */
    public Cursor searchByRoutes(String source, String destination) {
        return database.rawQuery("SELECT * FROM search_bus WHERE (source_route LIKE ? AND desti_route LIKE ? ) AND status != 1  ORDER BY bus_name ASC",
                new String[]{"%" + source + "%", "%" + destination + "%"});
    }

    public Cursor searchByDestination(String destination) {
        return database.rawQuery("SELECT * FROM search_bus WHERE desti_route LIKE ? AND status != 1 ORDER BY bus_name ASC",
                new String[] {"%" + destination + "%"});
    }
}

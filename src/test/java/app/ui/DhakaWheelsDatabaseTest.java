/*
 * Runs DhakaWheelsDatabase against the database shipped in the app's assets, copying it, opening
 * it and checking the bus names returned by the route and destination queries.
 */
package app.ui;

import static org.junit.Assert.assertEquals;

import android.database.Cursor;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class DhakaWheelsDatabaseTest {

    /**
     * Collects column 1 of every row as a bus name and closes the cursor, so callers can compare
     * whole result lists.
     */
    static List<String> names(Cursor cursor) {
        List<String> names = new ArrayList<>();
        while (cursor.moveToNext()) names.add(cursor.getString(1));
        cursor.close();
        return names;
    }

    @Test
    public void shippedDatabaseFindsBusesByRouteAndDestination() {
        DhakaWheelsDatabase db = new DhakaWheelsDatabase(RuntimeEnvironment.getApplication());
        // The copy must come before the open; the database opens from the copied file.
        db.copyDatabaseFromAssets();
        db.openDatabase();
        assertEquals(List.of("6 Number", "Akash", "Projapoti"), names(db.searchByRoutes("Farmgate", "Shahbag")));
        // Raida (status 1) also goes to Uttara, but stays hidden.
        assertEquals(List.of("Bahon"), names(db.searchByDestination("Uttara")));
        db.close();
    }
}

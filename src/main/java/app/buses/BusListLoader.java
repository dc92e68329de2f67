/*
 * Loads every search_bus row whose status is not 1, sorted by bus name, into a list and hands that
 * list to the all-buses screen. The loader opens the shared read-only database, walks the cursor,
 * and closes the database after a success or any caught failure.
 */
package app.buses;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabaseCorruptException;
import android.widget.Toast;

import com.evlavio.studios.dhakawheelsfi.ModelClass.BusModel;
import com.evlavio.studios.dhakawheelsfi.R;

import app.bus.ui.AllBusFragment;
import app.ui.DhakaWheelsDatabase;
import app.view.BusListView;
import app.common.shared.util.AppUtils;

import java.util.ArrayList;

public class BusListLoader {

    public DhakaWheelsDatabase database;
    public ArrayList<BusModel> buses = new ArrayList<>();
    public BusListView view;
    public Context context;

    public BusListLoader (BusListView view, Context context) {
        this.view = view;
        database = AppUtils.getDatabase(context);
        this.context = context;
    }

    public void loadBuses() {
        try {
            database.openDatabase();
            Cursor cursor = database.database.rawQuery("SELECT * FROM search_bus WHERE status != 1 ORDER BY bus_name asc", null);
            while (cursor.moveToNext()) {
                // Columns are read by position 0 to 4, so the table's column order must match the
                // BusModel constructor's parameter order. Rows with an empty bus name are dropped.
                BusModel bus = new BusModel(cursor.getString(0), cursor.getString(1), cursor.getString(2), cursor.getString(3), cursor.getString(4));
                if (!bus.getBusName().isEmpty())
                    buses.add(bus);
            }

            // The cursor is closed before the screen is updated. The cast that follows requires
            // the view to be an AllBusFragment; any other BusListView throws ClassCastException,
            // and the generic catch turns that into a toast.
            cursor.close();

            ((AllBusFragment)view).showBuses(buses);
        } catch (SQLiteDatabaseCorruptException e) {
            // Corruption goes to the shared handler instead of the generic toast.
            app.common.shared.util.ActivityUtils.onDatabaseCorrupted(context);
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(context, context.getString(R.string.something_went_wrong), Toast.LENGTH_SHORT).show();
        }
        // This runs after success and after either catch, so the database is closed even when the
        // query throws.
        database.close();
    }
}

/*
 * Holds the bus detail view, the context and the shared database handle for the detail screen. No
 * queries are run here.
 */
package app.buses;

import android.content.Context;

import app.ui.DhakaWheelsDatabase;
import app.view.BusDetailView;
import app.common.shared.util.AppUtils;

public class BusViewPresenter {

    public BusDetailView view;
    public DhakaWheelsDatabase database;
    public Context context;

    public BusViewPresenter(BusDetailView view, Context context) {
        this.view = view;
        database = AppUtils.getDatabase(context);
        this.context = context;
    }
}

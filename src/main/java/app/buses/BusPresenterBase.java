/*
 * Holds the view, the context and the shared database handle that a bus presenter needs, and runs
 * no queries itself.
 */
package app.buses;

import android.content.Context;

import app.ui.DhakaWheelsDatabase;
import app.view.BusPresenterView;
import app.common.shared.util.AppUtils;

public class BusPresenterBase {

    public BusPresenterView view;
    public Context context;
    public DhakaWheelsDatabase database;

    public BusPresenterBase (BusPresenterView view, Context context) {
        this.view = view;
        this.context = context;
        database = AppUtils.getDatabase(context);
    }
}

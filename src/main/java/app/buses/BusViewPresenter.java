package app.buses;

import android.content.Context;

import app.ui.DhakaWheelsDatabase;
import app.view.BusDetailView;
import e.c.a.c.a_2;

/**
 * Keeps the detail view, the context and the database obtained in the constructor.
 */
public class BusViewPresenter {

    public BusDetailView view;
    public DhakaWheelsDatabase database;
    public Context context;

    public BusViewPresenter(BusDetailView view, Context context) {
        this.view = view;
        database = a_2.a(context);
        this.context = context;
    }
}

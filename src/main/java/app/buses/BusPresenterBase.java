package app.buses;

import android.content.Context;

import app.ui.DhakaWheelsDatabase;
import app.view.BusPresenterView;
import e.c.a.c.a_2;

/**
 * Keeps the view, the context and the database obtained in the constructor.
 */
public class BusPresenterBase {

    public BusPresenterView view;
    public Context context;
    public DhakaWheelsDatabase database;

    public BusPresenterBase (BusPresenterView view, Context context) {
        this.view = view;
        this.context = context;
        database = a_2.a(context);
    }
}

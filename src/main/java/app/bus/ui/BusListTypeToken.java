package app.bus.ui;

import com.evlavio.studios.dhakawheelsfi.ModelClass.BusModel;

import java.util.ArrayList;

/**
 * The element type ArrayList<BusModel> is fixed here; the constructor argument is not stored.
 */
public class BusListTypeToken extends e.c.c.b0.a_2<ArrayList<BusModel>> {

    public BusListTypeToken(BusSearchFragment busSearchFragment) {
    }
}

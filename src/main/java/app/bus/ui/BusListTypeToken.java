/*
 * Captures the ArrayList<BusModel> type at runtime so that Gson builds BusModel elements when the
 * saved search list is parsed.
 */
package app.bus.ui;

import com.evlavio.studios.dhakawheelsfi.ModelClass.BusModel;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

public class BusListTypeToken extends TypeToken<ArrayList<BusModel>> {

    public BusListTypeToken(BusSearchFragment busSearchFragment) {
    }
}

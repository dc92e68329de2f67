/*
 * Empty marker interface; BusListLoader casts it to AllBusFragment to show results.
 */
package app.view;

public interface BusListView {
}

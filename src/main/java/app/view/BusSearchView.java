/*
 * Empty marker interface; BusSearchPresenter casts it to BusSearchFragment to update the screen.
 */
package app.view;

public interface BusSearchView {
}

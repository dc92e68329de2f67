/*
 * Empty marker interface used as the view type held by BusViewPresenter.
 */
package app.view;

public interface BusDetailView {
}

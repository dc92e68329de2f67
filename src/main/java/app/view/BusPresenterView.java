/*
 * Empty marker interface used as the view type held by BusPresenterBase.
 */
package app.view;

public interface BusPresenterView {
}

/*
 * Host that keeps the back-press handlers fragments add and remove.
 */
package app.host;

public interface FragmentHost {
    void register(BackPressHandler handler);

    void unregister(BackPressHandler handler);
}

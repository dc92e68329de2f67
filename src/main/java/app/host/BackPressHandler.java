/*
 * A fragment that may consume a back press, returning true.
 */
package app.host;

public interface BackPressHandler {
    boolean onBackPressed();
}

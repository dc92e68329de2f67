/*
 * Exposes one constant: the hash code of the class object, computed once when the class loads.
 */
package app.ui;

public class AppConstants {

    public static final int classHash = AppConstants.class.hashCode();
}

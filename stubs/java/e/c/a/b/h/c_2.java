// Stand-in for Play services' LocationSettingsResponse under its shrunk name.
package e.c.a.b.h;

public class c_2 {
}

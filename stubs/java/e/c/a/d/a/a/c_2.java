// Stand-in for Play Core's AppUpdateOptions under its shrunk name: the update type (0 flexible, 1 immediate).
package e.c.a.d.a.a;

public class c_2 {
    public final int type;

    public c_2(int type) {
        this.type = type;
    }

    public static c_2 c(int type) {
        return new c_2(type);
    }
}

// Stand-in for Play Core's InstallStateUpdatedListener under its shrunk name.
package e.c.a.d.a.f;

public interface a_2 {
    void a(Object state);
}

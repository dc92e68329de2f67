// Stand-in for Play services' OnCompleteListener under its shrunk name.
package e.c.a.b.n;

public interface d_2<T> {
    void a(i_2<T> task);
}

package d.e.a.a;

/** Stand-in for the shrunk name of the MVP library's presenter: a(view) attaches its view, b() detaches it. */
public interface c_2<V extends d_2> {
    void a(V view);

    void b();
}

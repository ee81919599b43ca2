package d.e.a.a;

/** Stand-in for the shrunk name of the MVP library's base presenter, which keeps its attached view. */
public class b_2<V extends d_2> implements c_2<V> {
    private V view;

    @Override
    public void a(V view) {
        this.view = view;
    }

    @Override
    public void b() {
        view = null;
    }

    /** The attached view, or null. */
    public V c() {
        return view;
    }

    /** Whether a view is attached. */
    public boolean d() {
        return view != null;
    }
}

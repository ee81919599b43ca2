package androidx.fragment.app;

/** Stand-in for the fragment library's FragmentManager, under its shrunk member names: hands on to the framework's. */
@SuppressWarnings("deprecation")
public final class FragmentManager {
    private final android.app.FragmentManager manager;

    public FragmentManager(android.app.FragmentManager manager) {
        this.manager = manager;
    }

    /** Begins a transaction. */
    public w m() {
        return new w(manager.beginTransaction());
    }

    /** The back stack's size. */
    public int m0() {
        return manager.getBackStackEntryCount();
    }

    /** Pops the back stack at once. */
    public boolean U0() {
        return manager.popBackStackImmediate();
    }
}

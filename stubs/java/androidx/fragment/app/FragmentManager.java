/*
 * Calls go to the framework's manager, unlike the library's own.
 */
package androidx.fragment.app;

/** Stand-in for the fragment library's FragmentManager: hands on to the framework's. */
@SuppressWarnings("deprecation")
public final class FragmentManager {
    private final android.app.FragmentManager manager;

    public FragmentManager(android.app.FragmentManager manager) {
        this.manager = manager;
    }

    public FragmentTransaction beginTransaction() {
        return new FragmentTransaction(manager.beginTransaction());
    }

    public int getBackStackEntryCount() {
        return manager.getBackStackEntryCount();
    }

    public boolean popBackStackImmediate() {
        return manager.popBackStackImmediate();
    }
}

package androidx.fragment.app;

import android.app.FragmentTransaction;

/** Stand-in for the shrunk name of the fragment library's transaction: hands on to the framework's. */
@SuppressWarnings("deprecation")
public final class w {
    private final FragmentTransaction transaction;

    w(FragmentTransaction transaction) {
        this.transaction = transaction;
    }

    /** Replaces what the container holds with the fragment. */
    public w l(int containerId, Fragment fragment, String tag) {
        transaction.replace(containerId, fragment, tag);
        return this;
    }

    /** Commits. */
    public int f() {
        return transaction.commit();
    }
}

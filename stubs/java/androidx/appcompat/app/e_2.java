package androidx.appcompat.app;

import android.app.ActionBar;

/** Stand-in for the shrunk name of AppCompat's action bar: hands on to the framework's ActionBar. */
public final class e_2 {
    private final ActionBar actionBar;

    public e_2(ActionBar actionBar) {
        this.actionBar = actionBar;
    }

    /** Hides the action bar. */
    public void l() {
        actionBar.hide();
    }
}

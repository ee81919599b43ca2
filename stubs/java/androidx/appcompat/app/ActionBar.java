package androidx.appcompat.app;

/** Stand-in for AppCompat's action bar: hands on to the framework's ActionBar. */
public final class ActionBar {
    private final android.app.ActionBar actionBar;

    public ActionBar(android.app.ActionBar actionBar) {
        this.actionBar = actionBar;
    }

    public void hide() {
        actionBar.hide();
    }
}

package androidx.appcompat.app;

import androidx.fragment.app.FragmentActivity;

/** Stand-in for AppCompat's activity: its action bar is the framework's, or null when the window has none. */
public class AppCompatActivity extends FragmentActivity {
    public ActionBar getSupportActionBar() {
        android.app.ActionBar actionBar = getActionBar();
        return actionBar != null ? new ActionBar(actionBar) : null;
    }
}

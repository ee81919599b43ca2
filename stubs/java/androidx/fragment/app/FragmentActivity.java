package androidx.fragment.app;

import android.app.Activity;

/** Stand-in for the fragment library's activity, over android.app.Activity: its fragments are the framework's. */
@SuppressWarnings("deprecation")
public class FragmentActivity extends Activity {
    public FragmentManager getSupportFragmentManager() {
        return new FragmentManager(getFragmentManager());
    }
}

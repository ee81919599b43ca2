package d.e.a.a;

import android.app.ActionBar;
import android.app.Activity;
import android.os.Bundle;

import androidx.appcompat.app.e_2;
import androidx.fragment.app.FragmentManager;

/**
 * Stand-in for the shrunk name of the MVP library's base activity, over android.app.Activity:
 * the presenter that b() makes is attached to this activity as its view in onCreate and
 * detached in onDestroy.
 */
public abstract class a<V extends d_2, P extends c_2<V>> extends Activity implements d_2 {
    protected P J;

    /** Makes the presenter. */
    public abstract P b();

    public P q() {
        return J;
    }

    @SuppressWarnings("unchecked")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        J = b();
        J.a((V) this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        J.b();
    }

    /** The fragment manager. */
    public FragmentManager L() {
        return new FragmentManager(getFragmentManager());
    }

    /** The action bar, or null when the window has none. */
    public e_2 U() {
        ActionBar actionBar = getActionBar();
        return actionBar != null ? new e_2(actionBar) : null;
    }
}

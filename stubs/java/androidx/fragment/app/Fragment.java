package androidx.fragment.app;

import android.content.Context;
import android.os.Bundle;

/** Stand-in for the fragment library's Fragment, over the framework's android.app.Fragment. */
@SuppressWarnings("deprecation")
public class Fragment extends android.app.Fragment {
    /** Instantiates the named Fragment class with the given arguments. */
    public static Fragment instantiate(Context context, String name, Bundle args) {
        return (Fragment) android.app.Fragment.instantiate(context, name, args);
    }
}

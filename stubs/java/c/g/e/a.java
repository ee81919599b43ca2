package c.g.e;

import android.content.Context;

import androidx.core.content.ContextCompat;

/** Stand-in for the shrunk name of androidx.core's permission check: hands on to ContextCompat. */
public final class a {
    private a() {
    }

    public static int a(Context context, String permission) {
        return ContextCompat.checkSelfPermission(context, permission);
    }
}

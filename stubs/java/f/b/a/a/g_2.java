package f.b.a.a;

import android.content.Context;
import android.content.ContextWrapper;

/**
 * Stand-in for the shrunk name of a view-interceptor library's context wrapper. It wraps the
 * activity's base context; nothing in the app registers view interceptors, so it adds nothing.
 */
public final class g_2 extends ContextWrapper {
    private g_2(Context base) {
        super(base);
    }

    public static final class c {
        private c() {
        }

        /** Wraps the base context. */
        public static Context a(Context base) {
            return new g_2(base);
        }
    }
}

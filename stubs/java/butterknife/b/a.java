package butterknife.b;

import android.view.View;

import butterknife.internal.Utils;

/** Stand-in for the shrunk name of butterknife.internal.Utils, to which it hands on. */
public final class a {
    private a() {
    }

    public static View b(View source, int id, String who) {
        return Utils.findRequiredView(source, id, who);
    }

    public static <T> T c(View source, int id, String who, Class<T> type) {
        return Utils.findRequiredViewAsType(source, id, who, type);
    }
}

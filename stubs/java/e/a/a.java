package e.a;

import dagger.internal.DoubleCheck;
import dagger.internal.Provider;

/** Stand-in for the shrunk name of dagger.internal.DoubleCheck, to which it hands on. */
public final class a {
    private a() {
    }

    /** A provider that calls the given one once and keeps its value. */
    public static <T> g.a.a<T> a(g.a.a<T> delegate) {
        Provider<T> once = DoubleCheck.provider((Provider<T>) delegate::get);
        return once::get;
    }
}

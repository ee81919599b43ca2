package e.a;

import dagger.internal.Preconditions;

/** Stand-in for the shrunk name of dagger.internal.Preconditions, to which it hands on. */
public final class b_2 {
    private b_2() {
    }

    /** Throws when a builder's required module was not set. */
    public static <T> void a(T module, Class<T> type) {
        Preconditions.checkBuilderRequirement(module, type);
    }

    public static <T> T b(T value) {
        return Preconditions.checkNotNull(value);
    }

    public static <T> T c(T value) {
        return Preconditions.checkNotNullFromProvides(value);
    }
}

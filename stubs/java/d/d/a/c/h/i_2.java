package d.d.a.c.h;

import java.util.function.Consumer;

/** Stand-in for the shrunk name of the push service's task, here one already done: e(listener) hands it its result. */
public final class i_2<T> {
    private final T result;

    public i_2(T result) {
        this.result = result;
    }

    public i_2<T> e(Consumer<T> listener) {
        listener.accept(result);
        return this;
    }
}

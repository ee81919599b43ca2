package d.f.b;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.CompletableFuture;
import java.util.concurrent.CompletionException;

/** Part of the HTTP client stand-in: a request in flight; h(callback) delivers its outcome on the main thread. */
public final class ResponseFuture {
    private final CompletableFuture<p> future;

    public ResponseFuture(CompletableFuture<p> future) {
        this.future = future;
    }

    /** The future of the whole response: status, headers and body. */
    public ResponseFuture j() {
        return this;
    }

    public void h(FutureCallback callback) {
        Handler mainThread = new Handler(Looper.getMainLooper());
        future.whenComplete((response, failure) -> mainThread.post(() -> callback.a(unwrap(failure), response)));
    }

    private static Exception unwrap(Throwable failure) {
        Throwable cause = failure;
        while ((cause instanceof CompletionException || cause instanceof java.io.UncheckedIOException)
                && cause.getCause() != null) {
            cause = cause.getCause();
        }
        return cause == null || cause instanceof Exception ? (Exception) cause : new Exception(cause);
    }
}

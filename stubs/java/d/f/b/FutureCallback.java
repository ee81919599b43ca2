package d.f.b;

/** Part of the HTTP client stand-in: receives a request's failure, or else its response. */
public interface FutureCallback {
    void a(Exception e, p response);
}

package d.f.b.t;

/** Stand-in for the shrunk name of the HTTP client's first step: a(method, url) starts a request. */
public interface e_2<T> {
    T a(String method, String url);
}

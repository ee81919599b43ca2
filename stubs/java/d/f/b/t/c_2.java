package d.f.b.t;

import d.f.b.ResponseFuture;

/** Stand-in for the shrunk name of the HTTP client's last step: b() sends the request off the main thread. */
public interface c_2 {
    ResponseFuture b();
}

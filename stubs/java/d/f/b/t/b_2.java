package d.f.b.t;

import d.d.c.o;

/** Stand-in for the shrunk name of the HTTP client's request builder: headers, a JSON body, then b() sends. */
public interface b_2 extends c_2 {
    b_2 setHeader(String name, String value);

    c_2 c(o json);
}

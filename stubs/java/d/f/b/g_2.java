package d.f.b;

import android.content.Context;

import d.f.b.t.HttpRequest;
import d.f.b.t.b_2;
import d.f.b.t.e_2;

/**
 * Stand-in for the shrunk name of an asynchronous HTTP client, handing on to
 * java.net.HttpURLConnection: j(context) gives a request builder.
 */
public final class g_2 {
    private g_2() {
    }

    public static e_2<b_2> j(Context context) {
        return new HttpRequest();
    }
}

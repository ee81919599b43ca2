package d.f.b;

import java.util.Map;

/** Stand-in for the shrunk name of the HTTP client's response: a() its status and headers, b() its body as text. */
public final class p {
    private final Head head;
    private final String body;

    public p(int status, Map<String, String> headers, String body) {
        this.head = new Head(status, new Headers(headers));
        this.body = body;
    }

    public Head a() {
        return head;
    }

    public String b() {
        return body;
    }

    public static final class Head {
        private final int status;
        private final Headers headers;

        Head(int status, Headers headers) {
            this.status = status;
            this.headers = headers;
        }

        public int a() {
            return status;
        }

        public Headers b() {
            return headers;
        }
    }

    public static final class Headers {
        private final Map<String, String> values;

        Headers(Map<String, String> values) {
            this.values = values;
        }

        /** The named header, or null. */
        public String d(String name) {
            return values.get(name);
        }
    }
}

package d.f.b.t;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import d.d.c.o;
import d.f.b.ResponseFuture;
import d.f.b.p;

/** Part of the HTTP client stand-in: one request, sent with java.net.HttpURLConnection on a background thread. */
public final class HttpRequest implements e_2<b_2>, b_2 {
    private static final ExecutorService EXECUTOR = Executors.newCachedThreadPool(runnable -> {
        Thread thread = new Thread(runnable, "http-client");
        thread.setDaemon(true);
        return thread;
    });

    private final Map<String, String> headers = new LinkedHashMap<>();
    private String method;
    private String url;
    private byte[] body;

    @Override
    public b_2 a(String method, String url) {
        this.method = method;
        this.url = url;
        return this;
    }

    @Override
    public b_2 setHeader(String name, String value) {
        headers.put(name, value);
        return this;
    }

    @Override
    public c_2 c(o json) {
        headers.put("Content-Type", "application/json");
        body = json.toString().getBytes(StandardCharsets.UTF_8);
        return this;
    }

    @Override
    public ResponseFuture b() {
        return new ResponseFuture(CompletableFuture.supplyAsync(() -> {
            try {
                return send();
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        }, EXECUTOR));
    }

    private p send() throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        try {
            connection.setRequestMethod(method);
            headers.forEach(connection::setRequestProperty);
            if (body != null) {
                connection.setDoOutput(true);
                try (OutputStream out = connection.getOutputStream()) {
                    out.write(body);
                }
            }
            int status = connection.getResponseCode();
            Map<String, String> responseHeaders = new TreeMap<>(String.CASE_INSENSITIVE_ORDER);
            connection.getHeaderFields().forEach((name, values) -> {
                if (name != null && !values.isEmpty()) {
                    responseHeaders.put(name, values.get(0));
                }
            });
            InputStream in = status >= 400 ? connection.getErrorStream() : connection.getInputStream();
            String text = "";
            if (in != null) {
                try (InputStream stream = in) {
                    ByteArrayOutputStream bytes = new ByteArrayOutputStream();
                    stream.transferTo(bytes);
                    text = bytes.toString(StandardCharsets.UTF_8);
                }
            }
            return new p(status, responseHeaders, text);
        } finally {
            connection.disconnect();
        }
    }
}

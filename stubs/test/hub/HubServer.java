package hub;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Stand-in for the hub's mobile API, which can't be had here: an HTTP server on this machine at
 * the port of current_hub_url. POST /token issues a JWT for the session named by the session
 * cookie; push_tokens and clear_badge, called with such a token, record the device's push token
 * and clear the badge of that session. Everything else answers 401 or 404. It keeps what it
 * recorded for the tests and logs each request on one line.
 */
public final class HubServer implements AutoCloseable {
    public static final String SESSION_COOKIE = "_hub_session";

    private final HttpServer server;
    private final Map<String, String> sessionsByJwt = new ConcurrentHashMap<>();
    private final Map<String, JSONObject> pushTokens = new ConcurrentHashMap<>();
    private final Map<String, Integer> badges = new ConcurrentHashMap<>();
    private final List<String> requests = new ArrayList<>();

    /** Listens on this machine at the port of the hub's URL. */
    public HubServer(String hubUrl) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), URI.create(hubUrl).getPort()), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    private void handle(HttpExchange exchange) throws IOException {
        String request = exchange.getRequestMethod() + " " + exchange.getRequestURI().getPath();
        String session = sessionsByJwt.get(String.valueOf(exchange.getRequestHeaders().getFirst("X_JWT_TOKEN")));
        String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        int status = session == null ? 401 : 200;
        String answer = "";
        switch (request) {
            case "POST /token":
                session = session(exchange.getRequestHeaders().getFirst("Cookie"));
                status = session == null ? 401 : 200;
                if (session != null) {
                    answer = UUID.randomUUID().toString();
                    sessionsByJwt.put(answer, session);
                    exchange.getResponseHeaders().set("Content-Type", "application/jwt");
                }
                break;
            case "PUT /mobile_app_api/users/push_tokens":
                if (session != null) {
                    try {
                        pushTokens.put(session, new JSONObject(body));
                    } catch (JSONException e) {
                        status = 400;
                    }
                }
                break;
            case "PUT /mobile_app_api/users/clear_badge":
                if (session != null) {
                    badges.put(session, 0);
                }
                break;
            default:
                status = 404;
        }
        System.out.println("hub: " + request + " platform=" + exchange.getRequestHeaders().getFirst("X-INFL-PLATFORM")
                + " -> " + status);
        synchronized (requests) {
            requests.add(request + " " + status);
        }
        byte[] bytes = answer.getBytes(StandardCharsets.UTF_8);
        exchange.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static String session(String cookies) {
        for (String cookie : String.valueOf(cookies).split(";")) {
            String[] pair = cookie.trim().split("=", 2);
            if (pair.length == 2 && pair[0].equals(SESSION_COOKIE) && !pair[1].isEmpty()) {
                return pair[1];
            }
        }
        return null;
    }

    /** Each request so far, as "METHOD path status". */
    public List<String> requests() {
        synchronized (requests) {
            return new ArrayList<>(requests);
        }
    }

    /** The push-token body recorded for the session, or null. */
    public JSONObject pushToken(String session) {
        return pushTokens.get(session);
    }

    /** The session's badge, or null when it was never cleared. */
    public Integer badge(String session) {
        return badges.get(session);
    }

    @Override
    public void close() {
        server.stop(0);
    }
}

// Stand-in for the statistics server (the game's server is not rebuilt): a small working replacement on
// 127.0.0.1. /as/init answers the app's config, /as/login gives each uuid its own uid with the config,
// /ae/* take events; every request is kept in order, path, authorization and JSON body.
package server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONObject;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CountDownLatch;

public class StatisticsServer {

    /** The config that /as/init and /as/login answer; a test may change it. */
    public final Map<String, Object> config = Collections.synchronizedMap(new LinkedHashMap<String, Object>());
    public final List<Request> received = Collections.synchronizedList(new ArrayList<Request>());
    /** While set, each answer waits until it is counted down (stop does); a test may set it. */
    public volatile CountDownLatch hold;
    private final Map<String, Integer> uids = new HashMap<>();
    private final HttpServer server;

    public static class Request {
        public final String path;
        public final String authorization;
        public final JSONObject body;

        Request(String path, String authorization, JSONObject body) {
            this.path = path;
            this.authorization = authorization;
            this.body = body;
        }

        @Override
        public String toString() {
            return path + " " + body;
        }
    }

    public StatisticsServer(int port) throws IOException {
        config.put("event_level", true);
        config.put("event_ad", true);
        config.put("event_custom", true);
        config.put("event_heartbeat", true);
        config.put("event_ad_time", 30);
        config.put("session_continue_seconds", 30);
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    public int getPort() {
        return server.getAddress().getPort();
    }

    public void stop() {
        if (hold != null) {
            hold.countDown();
        }
        server.stop(0);
    }

    /** The requests that reached one path, in order. */
    public List<JSONObject> bodies(String path) {
        List<JSONObject> bodies = new ArrayList<>();
        synchronized (received) {
            for (Request request : received) {
                if (request.path.equals(path)) {
                    bodies.add(request.body);
                }
            }
        }
        return bodies;
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        int status = 200;
        JSONObject answer = new JSONObject();
        try {
            JSONObject body = new JSONObject(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
            received.add(new Request(path, exchange.getRequestHeaders().getFirst("Authorization"), body));
            if (hold != null) {
                hold.await();
            }
            answer.put("code", 0);
            if (path.equals("/as/init")) {
                answer.put("data", new JSONObject(config));
            } else if (path.equals("/as/login")) {
                JSONObject data = new JSONObject(config);
                data.put("uid", uidOf(body.getString("uuid")));
                answer.put("data", data);
            } else if (!path.startsWith("/ae/")) {
                status = 404;
            }
        } catch (Exception e) {
            status = 400;
            answer = new JSONObject(Collections.singletonMap("code", 1));
        }
        byte[] bytes = answer.toString().getBytes(StandardCharsets.UTF_8);
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private synchronized int uidOf(String uuid) {
        Integer uid = uids.get(uuid);
        if (uid == null) {
            uid = uids.size() + 1;
            uids.put(uuid, uid);
        }
        return uid;
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8765;
        new StatisticsServer(port);
        System.out.println("statistics server on http://127.0.0.1:" + port);
    }
}

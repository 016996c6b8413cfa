// Stand-in for the SDK's own server, which this project only calls: a small HTTP server on this
// machine, at the addresses that src/main/assets/ZSmultil names. It logs players of its games in,
// makes orders, and delivers each paid order once. Its records outlive a stop and a new start.
package sdkserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.UUID;

public class SdkServer {
    private final List<String> gameIds;
    private final Map<String, String> uids = new HashMap<>();
    /** order id -> goods id and money */
    private final Map<String, String[]> orders = new HashMap<>();
    /** each delivery asked for: "order status" */
    public final List<String> deliveries = new ArrayList<>();
    private HttpServer server;

    public SdkServer(String... gameIds) {
        this.gameIds = Arrays.asList(gameIds);
    }

    public void start() throws IOException {
        Properties settings = new Properties();
        try (InputStream in = new FileInputStream("src/main/assets/ZSmultil")) {
            settings.load(in);
        }
        URI address = URI.create(settings.getProperty("server_url"));
        server = HttpServer.create(new InetSocketAddress(address.getHost(), address.getPort()), 0);
        server.createContext("/login", handler("login"));
        server.createContext("/order", handler("order"));
        server.createContext(URI.create(settings.getProperty("test_payurl")).getPath(), handler("deliver"));
        server.createContext(URI.create(settings.getProperty("online_payurl")).getPath(), handler("deliver"));
        server.start();
    }

    public void stop() {
        server.stop(0);
    }

    private HttpHandler handler(final String what) {
        return new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                Map<String, String> form = new HashMap<>();
                String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
                for (String pair : body.split("&")) {
                    String[] kv = pair.split("=", 2);
                    form.put(URLDecoder.decode(kv[0], "UTF-8"), kv.length > 1 ? URLDecoder.decode(kv[1], "UTF-8") : "");
                }
                byte[] reply;
                try {
                    reply = answer(what, form).toString().getBytes(StandardCharsets.UTF_8);
                } catch (JSONException e) {
                    throw new IOException(e);
                }
                exchange.sendResponseHeaders(200, reply.length);
                try (OutputStream out = exchange.getResponseBody()) {
                    out.write(reply);
                }
            }
        };
    }

    private synchronized JSONObject answer(String what, Map<String, String> form) throws JSONException {
        JSONObject reply = new JSONObject().put("status", 1);
        if (what.equals("login")) {
            String openId = form.get("openId");
            if (!isEmpty(form.get("token")) && !isEmpty(openId) && gameIds.contains(form.get("gid"))) {
                if (!uids.containsKey(openId)) {
                    uids.put(openId, "uid" + (uids.size() + 1));
                }
                reply.put("status", 0).put("uid", uids.get(openId));
            } else {
                reply.put("msg", "login refused");
            }
        } else if (what.equals("order")) {
            String order = UUID.randomUUID().toString().replace("-", "");
            orders.put(order, new String[]{form.get("goodsId"), form.get("money")});
            reply.put("status", 0).put("order", order);
        } else {
            String order = form.get("miyaOrderId");
            String[] goods = orders.get(order);
            if (goods != null && !isEmpty(form.get("purchaseToken")) && goods[0].equals(form.get("productId"))
                    && !deliveries.contains(order + " 0")) {
                reply.put("status", 0);
            }
            deliveries.add(order + " " + reply.getInt("status"));
        }
        return reply;
    }

    private static boolean isEmpty(String text) {
        return text == null || text.isEmpty();
    }
}

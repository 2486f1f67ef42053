// Stand-in for the maker's version server behind Constant.version_link (not reachable from here).
// Run: java stubs/server/VersionServer.java [port]   (default 8080, on 127.0.0.1)
// Answers every request with {"code":0,"data":N}; N comes from TABLE, keyed by the request's
// channelId/version (headers, as the app sends them, or query parameters); 2 switches ads off.
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

/**
 * Single-file program that answers every request on the loopback address with the same JSON shape,
 * varying only the data number.
 */
public class VersionServer {

    /**
     * Keys are channelId and version joined by "/", in that order; a pair absent from the table
     * gets data 1.
     */
    static final Map<String, Integer> TABLE = new HashMap<>();

    static {
        TABLE.put("1/kl_weather_vivo", 2);
    }

    public static void main(String[] args) throws Exception {
        // A first argument that is not a number throws before anything binds.
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        // The root context matches every path, so the printed /version path is only a suggestion.
        server.createContext("/", VersionServer::answer);
        server.start();
        System.out.println("version server on http://127.0.0.1:" + port + "/version");
    }

    static void answer(HttpExchange exchange) throws java.io.IOException {
        Map<String, String> values = new HashMap<>();
        // The raw query keeps each pair intact; only values are URL-decoded below, keys are used
        // as sent.
        String query = exchange.getRequestURI().getRawQuery();
        if (query != null) {
            for (String pair : query.split("&")) {
                // Limit 2 keeps any later "=" inside the value; a pair without "=" stores an empty
                // value.
                String[] kv = pair.split("=", 2);
                values.put(kv[0], kv.length > 1 ? java.net.URLDecoder.decode(kv[1], "UTF-8") : "");
            }
        }
        // Headers are read after the query, so a header overrides a query parameter of the same
        // name.
        for (String name : new String[]{"channelId", "version"}) {
            String header = exchange.getRequestHeaders().getFirst(name);
            if (header != null) {
                values.put(name, header);
            }
        }
        // A missing value concatenates as "null": channelId 1 with no version looks up "1/null"
        // and gets 1.
        int data = TABLE.getOrDefault(values.get("channelId") + "/" + values.get("version"), 1);
        byte[] body = ("{\"code\":0,\"data\":" + data + "}").getBytes(StandardCharsets.UTF_8);
        System.out.println(exchange.getRequestURI() + " " + values + " -> data " + data);
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        // The exact body length is announced, so the response is sent fixed-length rather than
        // chunked.
        exchange.sendResponseHeaders(200, body.length);
        // Closing the body stream completes the exchange.
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}

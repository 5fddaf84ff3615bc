// Stands in for the game's leaderboard server: GET /write?data={"name":score} keeps each name's best
// score, GET /read answers the table; both answer it as a JSON object of name to score.
package leaderboard;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.Iterator;

import org.json.JSONObject;

public class LeaderboardServer {
    static JSONObject table;
    static HttpServer server;

    public static int start(int port) throws Exception {
        table = new JSONObject();
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", LeaderboardServer::handle);
        server.start();
        return server.getAddress().getPort();
    }

    public static void stop() {
        server.stop(0);
    }

    static synchronized void handle(HttpExchange exchange) {
        try (exchange) {
            String query = exchange.getRequestURI().getRawQuery();
            if (exchange.getRequestURI().getPath().equals("/write") && query != null && query.startsWith("data=")) {
                JSONObject data = new JSONObject(URLDecoder.decode(query.substring(5), StandardCharsets.UTF_8));
                for (Iterator<String> names = data.keys(); names.hasNext(); ) {
                    String name = names.next();
                    table.put(name, Math.max(data.getLong(name), table.optLong(name, Long.MIN_VALUE)));
                }
            }
            byte[] body = table.toString().getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "application/json");
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void main(String[] args) throws Exception {
        System.out.println("leaderboard on http://127.0.0.1:" + start(args.length > 0 ? Integer.parseInt(args[0]) : 49150));
    }
}

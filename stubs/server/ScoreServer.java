// Stand-in for the game's global scorecard server, which is not to be had here: one small Java SE
// program on loopback that keeps the entries sent to it in memory, best first. Every request is
// answered with its table of six name/score pairs in the format that SumoCanvas.loadScores parses;
// a POST whose body is "name&score" enters that entry first.
// Start it with: java stubs/server/ScoreServer.java [port]   (the port is 8090 unless given)
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

public final class ScoreServer {
    public static void main(String[] args) throws IOException {
        HttpServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8090);
        System.out.println("Global scorecard stand-in on http://127.0.0.1:" + server.getAddress().getPort() + "/");
    }

    /** Serves the scorecard on a loopback port; port 0 takes a free one. */
    static HttpServer start(int port) throws IOException {
        List<String> names = new ArrayList<>();
        List<Integer> scores = new ArrayList<>();
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", exchange -> {
            String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            String markers = "@/*~^()!#%&";
            StringBuilder table = new StringBuilder();
            synchronized (names) {
                if (!body.isEmpty()) {
                    int split = body.lastIndexOf('&');
                    int score = Integer.parseInt(body.substring(split + 1));
                    // A new entry goes above those that it ties, as on the phone.
                    int place = 0;
                    while (place < scores.size() && scores.get(place) > score) place++;
                    names.add(place, body.substring(0, split));
                    scores.add(place, score);
                }
                for (int i = 0; i < 6; i++) {
                    table.append(i < names.size() ? names.get(i) : "-").append(markers.charAt(2 * i));
                    table.append(i < scores.size() ? scores.get(i) : 0);
                    if (i < 5) table.append(markers.charAt(2 * i + 1));
                }
            }
            byte[] answer = table.toString().getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, answer.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(answer);
            }
        });
        server.start();
        return server;
    }
}

/*
 * Stand-in for the airport's backend at http://flights.example/api/index.php, which can't be had
 * here. It serves the tables of data.json beside this file: a POST of form fields on
 * /api/index.php answers the table that `tip` names (an unknown tip: an empty array), and
 * tip=cautare searches the flights table by optiune, zi and locatie. The app keeps its URLs; the
 * JVM's http.proxyHost/http.proxyPort point them at this server.
 */
package backend;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Backend {
    private static final String[] FOUND = {"id_zbor", "numar", "oras", "ora_sosire", "ora_plecare"};

    private final JSONObject tables;
    private final HttpServer server;
    /** The form of every request received, in order. */
    public final List<Map<String, String>> requests = Collections.synchronizedList(new ArrayList<>());

    /** Serves on 127.0.0.1:port (0 takes a free port) and points the JVM's HTTP proxy at it. */
    public Backend(int port) throws IOException, JSONException {
        tables = new JSONObject(new String(Files.readAllBytes(Paths.get("stubs/backend/data.json")), StandardCharsets.UTF_8));
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/api/index.php", this::handle);
        server.start();
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", "" + server.getAddress().getPort());
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        Map<String, String> form = new HashMap<>();
        String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        for (String pair : body.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                form.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            }
        }
        requests.add(form);
        byte[] answer;
        try {
            answer = answer(form).toString().getBytes(StandardCharsets.UTF_8);
        } catch (JSONException e) {
            throw new IOException(e);
        }
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(200, answer.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(answer);
        }
    }

    private JSONArray answer(Map<String, String> form) throws JSONException {
        String tip = form.get("tip");
        JSONArray table = tip == null ? null : tables.optJSONArray(tip);
        if (table == null) {
            return new JSONArray();
        }
        if (!tip.equals("cautare")) {
            return table;
        }
        String locatie = form.getOrDefault("locatie", "");
        JSONArray found = new JSONArray();
        for (int i = 0; i < table.length(); i++) {
            JSONObject flight = table.getJSONObject(i);
            if (flight.getString("optiune").equals(form.get("optiune"))
                    && contains(flight.getJSONArray("zile"), form.get("zi"))
                    && (locatie.isEmpty() || flight.getString("id_locatie").equals(locatie))) {
                JSONObject match = new JSONObject();
                for (String field : FOUND) {
                    match.put(field, flight.get(field));
                }
                found.put(match);
            }
        }
        return found;
    }

    private static boolean contains(JSONArray days, String day) throws JSONException {
        for (int i = 0; i < days.length(); i++) {
            if (days.getString(i).equals(day)) {
                return true;
            }
        }
        return false;
    }
}

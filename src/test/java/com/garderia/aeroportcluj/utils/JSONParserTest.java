/*
 * Checks that JSONParser's POST returns the backend's array, and that a refused connection or a
 * non-JSON body yields an empty array. Each case is switched by rewriting the JVM's
 * http.proxyPort, so the three checks depend on running in this order.
 */
package com.garderia.aeroportcluj.utils;

import static org.junit.Assert.assertEquals;

import com.garderia.aeroportcluj.AppTest;
import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.junit.After;
import org.junit.Test;

public class JSONParserTest extends AppTest {
    private static final String URL = "http://flights.example/api/index.php";
    private final String backendPort = System.getProperty("http.proxyPort");

    @After
    public void pointAtTheBackendAgain() {
        System.setProperty("http.proxyPort", backendPort);
    }

    private static int length(String tip) {
        List<NameValuePair> params = new ArrayList<>();
        params.add(new BasicNameValuePair("tip", tip));
        return new JSONParser().makeHttpRequestToArray(URL, "POST", params).length();
    }

    @Test
    public void answersTheBackendsArrayAndEmptyOnError() throws Exception {
        assertEquals(3, length("locatii"));

        // The socket closes when the try block ends, leaving its free port with no listener, so
        // the connection is refused.
        try (ServerSocket closed = new ServerSocket(0)) {
            System.setProperty("http.proxyPort", "" + closed.getLocalPort());
        }
        assertEquals(0, length("locatii"));

        HttpServer notJson = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        notJson.createContext("/", exchange -> {
            // A 200 reply whose body isn't JSON, so parsing fails rather than the connection.
            byte[] answer = "<html>eroare</html>".getBytes("UTF-8");
            exchange.sendResponseHeaders(200, answer.length);
            exchange.getResponseBody().write(answer);
            exchange.close();
        });
        notJson.start();
        System.setProperty("http.proxyPort", "" + notJson.getAddress().getPort());
        try {
            assertEquals(0, length("locatii"));
        } finally {
            notJson.stop(0);
        }
    }
}

package backend;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.FileInputStream;
import java.net.InetSocketAddress;
import java.security.KeyStore;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

/**
 * The backend replacement: one in-memory server for every host the app calls (stubs/host/hosts points
 * them all at 127.0.0.1, or at -Dbackend.address with -Dhosts.file). It listens on 443 (TLS, certificate target/stub.p12 made by resources.sh) and on
 * the plain http ports the code names, and routes each request by its Host header and path prefix to the
 * area that serves it. Every request is recorded in {@link #requests()}.
 */
public final class Backend {

    /** One endpoint: reads the exchange and answers it. */
    public interface Route {
        void handle(Exchange ex) throws Exception;
    }

    private static Backend instance;

    private final Map<String, Route> routes = new ConcurrentHashMap<>();
    private final List<String> requests = Collections.synchronizedList(new ArrayList<String>());

    /** Starts the server once per JVM and returns it. */
    public static synchronized Backend start() {
        if (instance == null) {
            try {
                Backend b = new Backend();
                b.listen();
                Areas.install(b);
                instance = b;
            } catch (Exception e) {
                throw new IllegalStateException("backend replacement did not start", e);
            }
        }
        return instance;
    }

    /** Serves {@code host} (or "*" for any host) for paths that start with {@code pathPrefix}. */
    public void route(String host, String pathPrefix, Route route) {
        routes.put(host + pathPrefix, route);
    }

    /** "METHOD host path" of every request received, oldest first. */
    public List<String> requests() {
        synchronized (requests) {
            return new ArrayList<>(requests);
        }
    }

    private void listen() throws Exception {
        KeyStore ks = KeyStore.getInstance("PKCS12");
        try (FileInputStream in = new FileInputStream("target/stub.p12")) {
            ks.load(in, "changeit".toCharArray());
        }
        KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        kmf.init(ks, "changeit".toCharArray());
        SSLContext ctx = SSLContext.getInstance("TLS");
        ctx.init(kmf.getKeyManagers(), null, null);
        String address = System.getProperty("backend.address", "127.0.0.1");
        HttpsServer https = HttpsServer.create(new InetSocketAddress(address, 443), 0);
        https.setHttpsConfigurator(new HttpsConfigurator(ctx));
        serve(https);
        for (int port : new int[] {80, 7500}) {
            serve(HttpServer.create(new InetSocketAddress(address, port), 0));
        }
    }

    private void serve(HttpServer server) {
        server.createContext("/", this::dispatch);
        server.setExecutor(Executors.newCachedThreadPool());
        server.start();
    }

    private void dispatch(HttpExchange http) {
        try {
            Exchange ex = new Exchange(http);
            requests.add(ex.method + " " + ex.host + " " + ex.path);
            Route best = null;
            int bestLength = -1;
            for (Map.Entry<String, Route> e : routes.entrySet()) {
                for (String host : new String[] {ex.host, "*"}) {
                    String key = e.getKey();
                    if (key.startsWith(host + "/") && ex.path.startsWith(key.substring(host.length()))
                            && key.length() - host.length() > bestLength) {
                        best = e.getValue();
                        bestLength = key.length() - host.length();
                    }
                }
            }
            if (best == null) {
                ex.send(404, "text/plain", ("no route for " + ex.host + ex.path).getBytes("UTF-8"));
            } else {
                best.handle(ex);
            }
        } catch (Exception e) {
            e.printStackTrace();
            try {
                byte[] b = String.valueOf(e).getBytes("UTF-8");
                http.sendResponseHeaders(500, b.length);
                http.getResponseBody().write(b);
            } catch (Exception ignored) {
                // the client went away
            }
        } finally {
            http.close();
        }
    }
}

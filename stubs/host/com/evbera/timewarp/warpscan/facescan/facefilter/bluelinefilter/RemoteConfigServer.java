package com.evbera.timewarp.warpscan.facescan.facefilter.bluelinefilter;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONException;
import org.json.JSONObject;
import org.junit.runner.notification.RunListener;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.MalformedURLException;
import java.net.Proxy;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLStreamHandler;
import java.net.UnknownHostException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Iterator;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.zip.GZIPInputStream;

/**
 * Stand-in (host side) for the Firebase servers that the Remote Config SDK calls, which can't be had here: Firebase
 * Installations, then the Remote Config fetch endpoint. The SDK's HTTPS requests to those two hosts go to a loopback
 * HTTP server that answers as they do: an installation gets a generated refresh token and auth token, a fetch that
 * carries an issued auth token gets the key/values of the served JSON file (read at each fetch; a value that is not a
 * string is served as its JSON text). With no file served (the `config` command serves one), those hosts can't be
 * resolved, as on a device that is offline. Other hosts keep Java's own handler. The handler is installed once per
 * process, outside Robolectric's sandbox (the start's main, and the tests' run listener); the served file is a system
 * property, which both sides see.
 */
public final class RemoteConfigServer {
    private static final String FILE = "remoteconfig.file";
    private static final Set<String> hosts = Set.of("firebaseinstallations.googleapis.com", "firebaseremoteconfig.googleapis.com");
    private static final Set<String> refreshTokens = ConcurrentHashMap.newKeySet();
    private static final Set<String> authTokens = ConcurrentHashMap.newKeySet();
    private static HttpServer server;

    /** Serves the key/values of this JSON file to the SDK's fetches from now on. */
    public static void serve(File file) throws IOException, JSONException {
        System.setProperty(FILE, file.getAbsolutePath());
        System.out.println("remote config serves " + new JSONObject(Files.readString(file.toPath())).names() + " from " + file);
    }

    /** Installs the HTTPS handler (once per process). */
    public static void install() throws MalformedURLException {
        URL java = new URL("https://localhost/");
        URL.setURLStreamHandlerFactory(protocol -> !protocol.equals("https") ? null : new URLStreamHandler() {
            @Override
            protected URLConnection openConnection(URL u) throws IOException {
                return openConnection(u, null);
            }

            @Override
            protected URLConnection openConnection(URL u, Proxy proxy) throws IOException {
                URL url = new URL(java, u.toExternalForm());
                if (!hosts.contains(u.getHost())) return proxy == null ? url.openConnection() : url.openConnection(proxy);
                if (System.getProperty(FILE) == null) throw new UnknownHostException(u.getHost());
                return new URL("http", "127.0.0.1", server().getAddress().getPort(), "/" + u.getHost() + u.getFile()).openConnection();
            }
        });
    }

    /** The tests' run listener (app/pom.xml): their Remote Config fetches fail as offline too. */
    public static final class Listener extends RunListener {
        public Listener() throws MalformedURLException {
            install();
        }
    }

    private static synchronized HttpServer server() throws IOException {
        if (server == null) {
            server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
            server.createContext("/", exchange -> {
                try {
                    answer(exchange);
                } catch (JSONException e) {
                    reply(exchange, 400, new JSONObject());
                }
            });
            server.start();
        }
        return server;
    }

    private static void answer(HttpExchange exchange) throws IOException, JSONException {
        String path = exchange.getRequestURI().getPath();
        InputStream in = exchange.getRequestBody();
        if ("gzip".equals(exchange.getRequestHeaders().getFirst("Content-Encoding"))) in = new GZIPInputStream(in);
        JSONObject request = new JSONObject(new String(in.readAllBytes(), StandardCharsets.UTF_8));
        if (path.endsWith("/installations")) {
            String fid = request.getString("fid");
            reply(exchange, 200, new JSONObject().put("name", path.substring(path.indexOf("projects/")) + "/" + fid).put("fid", fid)
                    .put("refreshToken", issue(refreshTokens)).put("authToken", token()));
        } else if (path.endsWith("/authTokens:generate")) {
            String refresh = String.valueOf(exchange.getRequestHeaders().getFirst("Authorization")).replaceFirst("^FIS_v2 ", "");
            if (refreshTokens.contains(refresh)) reply(exchange, 200, token());
            else reply(exchange, 401, new JSONObject());
        } else if (path.endsWith(":fetch") && authTokens.contains(exchange.getRequestHeaders().getFirst("X-Goog-Firebase-Installations-Auth"))) {
            JSONObject file = new JSONObject(Files.readString(new File(System.getProperty(FILE)).toPath()));
            JSONObject entries = new JSONObject();
            for (Iterator<String> keys = file.keys(); keys.hasNext(); ) {
                String key = keys.next();
                entries.put(key, String.valueOf(file.get(key)));
            }
            reply(exchange, 200, new JSONObject().put("state", "UPDATE").put("entries", entries));
        } else {
            reply(exchange, path.endsWith(":fetch") ? 401 : 404, new JSONObject());
        }
    }

    private static JSONObject token() throws JSONException {
        return new JSONObject().put("token", issue(authTokens)).put("expiresIn", "604800s");
    }

    private static String issue(Set<String> issued) {
        String token = UUID.randomUUID().toString();
        issued.add(token);
        return token;
    }

    private static void reply(HttpExchange exchange, int code, JSONObject body) throws IOException {
        byte[] bytes = body.toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(code, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}

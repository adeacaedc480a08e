// Stand-in for the app's own server, which is not here: one small HTTP server on loopback that the
// app reaches as its HTTP proxy (plain requests with an absolute URI, and CONNECT followed by TLS on
// the same socket), so every host the app names is answered here. Replies are computed by the
// handlers each area registers (Accounts, Catalogue, Mall, Trade), from their state and from
// catalogue.json; images get a placeholder PNG and APKs a small file served with Range.
package server;

import com.google.gson.Gson;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.KeyStore;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocket;

/**
 * Each accepted connection runs on a daemon pool thread that reads requests in a loop, so one
 * socket carries several; a CONNECT swaps it for a server-side TLS socket over the same
 * connection, and later requests take the tunnel's host. The constructor loads the key store into
 * the TLS context, then builds the areas, Catalogue before Trade because Trade's constructor reads
 * it, and starts the accept loop last. respond picks APK and image paths by suffix, else tries the
 * exact path, then "ct/ac", then "ct"; no handler or a null reply gives a 404 JSON reply.
 */
public class PortalServer {
    public interface Handler {
        Object handle(Request request);
    }

    /** One request: the body's form values win over the query's (queries end in an empty "&uid="). */
    public static class Request {
        public final String method;
        public final String host;
        public final String path;
        public final Map<String, String> params = new HashMap<>();

        Request(String method, String host, String path) {
            this.method = method;
            this.host = host;
            this.path = path;
        }

        public String get(String name) {
            String value = params.get(name);
            return value == null ? "" : value;
        }
    }

    public static final int APK_SIZE = 256 * 1024;
    private static final Gson gson = new Gson();

    private final Map<String, Handler> handlers = new HashMap<>();
    private final ExecutorService pool = Executors.newCachedThreadPool(runnable -> {
        Thread thread = new Thread(runnable, "portal-server");
        thread.setDaemon(true);
        return thread;
    });
    private final ServerSocket serverSocket;
    private final Set<Socket> open = ConcurrentHashMap.newKeySet();
    private final SSLContext tls;
    public final Catalogue catalogue;
    public final Accounts accounts;
    public final Mall mall;
    public final Trade trade;
    /** The API calls ("ct/ac") that came over plain HTTP rather than through a TLS tunnel; tests read it. */
    public final List<String> plainCalls = new CopyOnWriteArrayList<>();

    public PortalServer(int port, String keyStore) throws Exception {
        serverSocket = new ServerSocket(port, 50, InetAddress.getLoopbackAddress());
        tls = SSLContext.getInstance("TLS");
        KeyStore keys = KeyStore.getInstance("PKCS12");
        try (InputStream in = new FileInputStream(keyStore)) {
            keys.load(in, "changeit".toCharArray());
        }
        KeyManagerFactory keyManagers = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        keyManagers.init(keys, "changeit".toCharArray());
        tls.init(keyManagers.getKeyManagers(), null, null);
        catalogue = new Catalogue(this);
        accounts = new Accounts(this);
        mall = new Mall(this);
        trade = new Trade(this);
        pool.execute(this::acceptLoop);
    }

    public int getPort() {
        return serverSocket.getLocalPort();
    }

    /** Points this JVM's HTTP and HTTPS traffic at the server. */
    public void useAsProxy() {
        String port = String.valueOf(getPort());
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", port);
        System.setProperty("https.proxyHost", "127.0.0.1");
        System.setProperty("https.proxyPort", port);
    }

    public void stop() throws IOException {
        serverSocket.close();
        pool.shutdownNow();
        for (Socket socket : open) {
            socket.close();
        }
    }

    /** Registers a handler for "ct", "ct/ac", or a path such as "/pay/trade/alipay.php". */
    public void on(String route, Handler handler) {
        handlers.put(route, handler);
    }

    /** A reply object whose values are all sent as JSON strings, as the app's parsers expect. */
    public static Map<String, Object> reply(Object... keysAndValues) {
        Map<String, Object> map = new LinkedHashMap<>();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            Object value = keysAndValues[i + 1];
            map.put((String) keysAndValues[i], value instanceof Number || value instanceof Boolean ? value.toString() : value);
        }
        return map;
    }

    private void acceptLoop() {
        while (!serverSocket.isClosed()) {
            try {
                Socket socket = serverSocket.accept();
                open.add(socket);
                pool.execute(() -> serve(socket));
            } catch (IOException e) {
                return;
            }
        }
    }

    private void serve(Socket socket) {
        try (Socket plain = socket) {
            Socket current = plain;
            String tunnelHost = null;
            while (true) {
                InputStream in = current.getInputStream();
                String requestLine = readLine(in);
                if (requestLine == null || requestLine.isEmpty()) {
                    return;
                }
                String[] parts = requestLine.split(" ");
                Map<String, String> headers = new HashMap<>();
                for (String line = readLine(in); line != null && !line.isEmpty(); line = readLine(in)) {
                    int colon = line.indexOf(':');
                    headers.put(line.substring(0, colon).trim().toLowerCase(Locale.ROOT), line.substring(colon + 1).trim());
                }
                if (parts[0].equals("CONNECT")) {
                    current.getOutputStream().write("HTTP/1.1 200 Connection established\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1));
                    current.getOutputStream().flush();
                    SSLSocket secure = (SSLSocket) tls.getSocketFactory().createSocket(current, null, current.getPort(), false);
                    secure.setUseClientMode(false);
                    current = secure;
                    tunnelHost = parts[1].split(":")[0];
                    continue;
                }
                byte[] body = new byte[headers.containsKey("content-length") ? Integer.parseInt(headers.get("content-length")) : 0];
                for (int read = 0; read < body.length; ) {
                    int n = in.read(body, read, body.length - read);
                    if (n < 0) {
                        return;
                    }
                    read += n;
                }
                URI uri = URI.create(parts[1]);
                String host = uri.getHost() != null ? uri.getHost() : tunnelHost != null ? tunnelHost : headers.get("host");
                Request request = new Request(parts[0], host, uri.getRawPath() == null || uri.getRawPath().isEmpty() ? "/" : uri.getRawPath());
                parseForm(uri.getRawQuery(), request.params);
                String type = headers.get("content-type");
                if (type != null && type.startsWith("application/x-www-form-urlencoded")) {
                    parseForm(new String(body, StandardCharsets.UTF_8), request.params);
                }
                if (tunnelHost == null && !request.get("ct").isEmpty()) {
                    plainCalls.add(request.get("ct") + "/" + request.get("ac"));
                }
                respond(current.getOutputStream(), request, headers.get("range"));
            }
        } catch (IOException e) {
            // the client went away
        } finally {
            open.remove(socket);
        }
    }

    private void respond(OutputStream out, Request request, String range) throws IOException {
        String path = request.path.toLowerCase(Locale.ROOT);
        int status = 200;
        String type = "application/json; charset=utf-8";
        String extra = "";
        byte[] body;
        if (path.endsWith(".apk")) {
            type = "application/vnd.android.package-archive";
            long start = range != null && range.startsWith("bytes=") ? Long.parseLong(range.substring(6, range.indexOf('-'))) : 0;
            body = new byte[(int) (APK_SIZE - start)];
            for (int i = 0; i < body.length; i++) {
                body[i] = (byte) (start + i);
            }
            if (range != null) {
                status = 206;
                extra = "Content-Range: bytes " + start + "-" + (APK_SIZE - 1) + "/" + APK_SIZE + "\r\n";
            }
        } else if (path.matches(".*\\.(png|jpe?g|gif|webp|bmp)$")) {
            type = "image/png";
            body = Placeholder.PNG;
        } else {
            String ct = request.get("ct");
            Handler handler = handlers.get(request.path);
            if (handler == null) {
                handler = handlers.get(ct + "/" + request.get("ac"));
            }
            if (handler == null) {
                handler = handlers.get(ct);
            }
            Object reply = handler == null ? null : handler.handle(request);
            if (reply == null) {
                status = 404;
                reply = reply("code", "0", "message", "没有这个接口");
            }
            if (reply instanceof String) {
                type = "text/html; charset=utf-8";
                body = ((String) reply).getBytes(StandardCharsets.UTF_8);
            } else {
                body = gson.toJson(reply).getBytes(StandardCharsets.UTF_8);
            }
        }
        String head = "HTTP/1.1 " + status + (status == 404 ? " Not Found" : status == 206 ? " Partial Content" : " OK") + "\r\n"
                + "Content-Type: " + type + "\r\nContent-Length: " + body.length + "\r\n" + extra + "\r\n";
        out.write(head.getBytes(StandardCharsets.ISO_8859_1));
        // An APK goes out at a download's pace, 8 KB every 20 ms, so a download can be paused midway.
        int chunk = path.endsWith(".apk") ? 8192 : body.length;
        for (int offset = 0; offset < body.length; offset += chunk) {
            out.write(body, offset, Math.min(chunk, body.length - offset));
            out.flush();
            if (chunk < body.length) {
                try {
                    Thread.sleep(20);
                } catch (InterruptedException e) {
                    return;
                }
            }
        }
        out.flush();
    }

    private static void parseForm(String form, Map<String, String> into) throws IOException {
        if (form == null || form.isEmpty()) {
            return;
        }
        for (String pair : form.split("&")) {
            int eq = pair.indexOf('=');
            String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
            String value = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8");
            if (!value.isEmpty() || !into.containsKey(key)) {
                into.put(key, value);
            }
        }
    }

    private static String readLine(InputStream in) throws IOException {
        ByteArrayOutputStream line = new ByteArrayOutputStream();
        for (int c = in.read(); c != '\n'; c = in.read()) {
            if (c < 0) {
                return line.size() == 0 ? null : line.toString("ISO-8859-1");
            }
            if (c != '\r') {
                line.write(c);
            }
        }
        return line.toString("ISO-8859-1");
    }

    /** Starts the server alone: args are the port (default 8888) and the key store (default target/server.p12). */
    public static void main(String[] args) throws Exception {
        PortalServer server = new PortalServer(args.length > 0 ? Integer.parseInt(args[0]) : 8888,
                args.length > 1 ? args[1] : "target/server.p12");
        System.out.println("portal server on 127.0.0.1:" + server.getPort());
        Thread.currentThread().join();
    }
}

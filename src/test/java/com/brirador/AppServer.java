package com.brirador;

import java.net.CookieManager;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLEncoder;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.nio.charset.StandardCharsets;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.Statement;

import org.eclipse.jetty.server.Server;
import org.eclipse.jetty.server.ServerConnector;
import org.eclipse.jetty.webapp.WebAppContext;

/**
 * Starts the program once for all tests, as `mvn jetty:run` does: Jetty with src/main/webapp
 * (web.xml, hence the Spring configuration, Shiro, Jersey and the servlets) at /ns-face-sys.
 * The services of bin/services.sh must be running.
 */
public final class AppServer {

    /** The database: ns_face_sys, or the one NS_DB names (bin/services.sh loads the same one). */
    static final String DB = System.getenv().getOrDefault("NS_DB", "ns_face_sys");

    private static Server server;
    private static String base;

    private AppServer() {
    }

    public static synchronized String base() throws Exception {
        if (server == null) {
            if (System.getenv("NS_DB") != null) {
                System.setProperty("jdbc.url", "jdbc:mariadb://127.0.0.1:3306/" + DB + "?useUnicode=true&characterEncoding=utf8");
            }
            Server s = new Server(new InetSocketAddress("127.0.0.1", 0));
            WebAppContext context = new WebAppContext("src/main/webapp", "/ns-face-sys");
            // the classes are on the test class path: one class loader, as CGLIB proxies need
            context.setClassLoader(AppServer.class.getClassLoader());
            context.setThrowUnavailableOnStartupException(true);
            s.setHandler(context);
            s.start();
            server = s;
            base = "http://127.0.0.1:" + ((ServerConnector) s.getConnectors()[0]).getLocalPort() + "/ns-face-sys";
        }
        return base;
    }

    /** A client that keeps its cookies, as a browser session does. */
    public static HttpClient newClient() {
        return HttpClient.newBuilder().cookieHandler(new CookieManager()).build();
    }

    public static HttpResponse<String> post(HttpClient client, String path, String contentType, String body) throws Exception {
        HttpRequest request = HttpRequest.newBuilder(URI.create(base() + path))
                .header("Content-Type", contentType)
                .POST(HttpRequest.BodyPublishers.ofString(body, StandardCharsets.UTF_8)).build();
        return client.send(request, HttpResponse.BodyHandlers.ofString(StandardCharsets.UTF_8));
    }

    public static HttpResponse<String> get(HttpClient client, String path) throws Exception {
        HttpRequest request = HttpRequest.newBuilder(URI.create(base() + path)).GET().build();
        return client.send(request, HttpResponse.BodyHandlers.ofString(StandardCharsets.UTF_8));
    }

    /** A JSON request to HttpServiceServlet. */
    public static String service(String json) throws Exception {
        return post(newClient(), "/httpService", "application/json; charset=UTF-8", json).body();
    }

    /** The JSON request of one request code with its data. */
    public static String request(String code, String dataJson) {
        return "{\"Request\":{\"Head\":{\"NWCode\":\"" + code + "\"},\"Data\":" + dataJson + "}}";
    }

    /** A batch of one request, as the web client sends it (RequestUtil reads the data of a batch). */
    public static String batch(String code, String dataJson) throws Exception {
        return service("[" + request(code, dataJson) + "]");
    }

    public static String form(String name, String value) {
        return name + "=" + URLEncoder.encode(value, StandardCharsets.UTF_8);
    }

    /** A connection to the program's database (the settings of server.properties). */
    public static Connection db() throws Exception {
        return DriverManager.getConnection("jdbc:mariadb://127.0.0.1:3306/" + DB, "nsface", "nsface");
    }

    /** Runs an update and returns the generated key, if any. */
    public static long update(String sql) throws Exception {
        try (Connection c = db(); Statement st = c.createStatement()) {
            st.executeUpdate(sql, Statement.RETURN_GENERATED_KEYS);
            try (ResultSet keys = st.getGeneratedKeys()) {
                return keys.next() ? keys.getLong(1) : 0L;
            }
        }
    }

    /** The first column of the first row of a query, as a string (null if no row). */
    public static String value(String sql) throws Exception {
        try (Connection c = db(); Statement st = c.createStatement(); ResultSet rs = st.executeQuery(sql)) {
            return rs.next() ? rs.getString(1) : null;
        }
    }
}

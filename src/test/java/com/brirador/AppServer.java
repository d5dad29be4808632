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

    /**
     * Runs a cron job once through the program's own scheduler: a cron_job row for bean.method whose cron fires once,
     * three seconds on, is enabled with Quartz_updateJob; returns when QuartzJobListener has logged the run's end.
     */
    public static void runJob(String beanClass, String methodName, long enterpriseId) throws Exception {
        base();
        String jobName = methodName + System.nanoTime() % 1000000000L;
        String cron = new java.text.SimpleDateFormat("s m H d M '?' yyyy").format(new java.util.Date(System.currentTimeMillis() + 3000));
        long id = update("INSERT INTO cron_job (enterpriseId, jobName, jobGroup, jobStatus, cronExpression, beanClass, methodName) VALUES ("
                + enterpriseId + ", '" + jobName + "', 'test', 0, '" + cron + "', '" + beanClass + "', '" + methodName + "')");
        batch("Quartz_updateJob", "{\"id\":" + id + ",\"jobStatus\":1}");
        String done = null;
        for (int i = 0; i < 600 && done == null; i++) {
            Thread.sleep(100);
            done = value("SELECT fireId FROM execution_log WHERE cronjobID = " + id + " AND endTime IS NOT NULL");
        }
        if (done == null) {
            throw new IllegalStateException("job " + beanClass + "." + methodName + " did not finish in 60 s");
        }
    }
    /**
     * Signs the client in as a user does (POST /rest/system/SYS_checkLoginMessage); the client keeps the session cookie,
     * so the REST gateway /rest/system/ then serves request codes for this user. Returns the sign-in answer.
     */
    public static String signIn(HttpClient client, String account, String password, long enterpriseId) throws Exception {
        com.alibaba.fastjson.JSONObject body = new com.alibaba.fastjson.JSONObject();
        body.put("username", account);
        body.put("password", password);
        body.put("enterpriseId", String.valueOf(enterpriseId));
        String answer = post(client, "/rest/system/SYS_checkLoginMessage", "application/json; charset=UTF-8", body.toJSONString()).body();
        if (!answer.contains("\"code\":\"0000\"")) {
            throw new IllegalStateException("sign-in of " + account + " failed: " + answer);
        }
        return answer;
    }

    /** The Data block of an answer, or of the first one of a list. */
    public static com.alibaba.fastjson.JSONObject data(String answer) {
        String a = answer.trim();
        com.alibaba.fastjson.JSONObject first = a.startsWith("[") ? com.alibaba.fastjson.JSON.parseArray(a).getJSONObject(0)
                : com.alibaba.fastjson.JSON.parseObject(a);
        return first.getJSONObject("Response").getJSONObject("Data");
    }

    /** A request to a stand-in (stubs/): its answer; json (may be null) goes as a JSON body. */
    public static String stub(String method, String url, String json) throws Exception {
        HttpRequest.Builder b = HttpRequest.newBuilder(URI.create(url));
        b = json == null ? b.method(method, HttpRequest.BodyPublishers.noBody())
                : b.header("Content-Type", "application/json").method(method, HttpRequest.BodyPublishers.ofString(json, StandardCharsets.UTF_8));
        return HttpClient.newHttpClient().send(b.build(), HttpResponse.BodyHandlers.ofString(StandardCharsets.UTF_8)).body();
    }

    /** A request code through the REST gateway (form field "request", a batch of one) with the client's session. */
    public static String rest(HttpClient client, String code, String dataJson) throws Exception {
        return post(client, "/rest/system/", "application/x-www-form-urlencoded", form("request", "[" + request(code, dataJson) + "]")).body();
    }
}

package com.microsoft.sqlserver.jdbc;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.sql.Connection;
import java.sql.Driver;
import java.sql.DriverManager;
import java.sql.DriverPropertyInfo;
import java.sql.SQLException;
import java.sql.SQLFeatureNotSupportedException;
import java.util.HashSet;
import java.util.Properties;
import java.util.Set;
import java.util.logging.Logger;

import org.h2.tools.RunScript;

/**
 * Stand-in for the SQL Server JDBC driver of the V9 property-management database (read by WyglDbUtil), which
 * can't be had on this machine. It carries the driver class name the code loads and hands every
 * jdbc:sqlserver://host[:port][;databaseName=NAME] URL to an in-memory H2 database in its SQL Server mode, so
 * the SQL the code sends (ISNULL, REPLACE, [..] names) runs as it is. Each database lives as long as the JVM;
 * the first connection to it loads the V9 rows of v9db-seed.sql (beside this folder, on the class path).
 */
public class SQLServerDriver implements Driver {

    private static final String PREFIX = "jdbc:sqlserver:";
    private static final String SEED = "/v9db-seed.sql";
    private static final Set<String> SEEDED = new HashSet<>();

    static {
        try {
            DriverManager.registerDriver(new SQLServerDriver());
        } catch (SQLException e) {
            throw new ExceptionInInitializerError(e);
        }
    }

    private final Driver h2 = new org.h2.Driver();

    @Override
    public Connection connect(String url, Properties info) throws SQLException {
        if (!acceptsURL(url)) {
            return null;
        }
        String database = databaseName(url);
        String h2Url = "jdbc:h2:mem:v9_" + database
                + ";MODE=MSSQLServer;DATABASE_TO_UPPER=FALSE;CASE_INSENSITIVE_IDENTIFIERS=TRUE;DB_CLOSE_DELAY=-1";
        Connection connection = h2.connect(h2Url, info);
        synchronized (SEEDED) {
            if (SEEDED.add(database)) {
                seed(connection);
            }
        }
        return connection;
    }

    /** databaseName (or database) from the URL's ;key=value properties; "wygl" when none is given. */
    static String databaseName(String url) {
        for (String part : url.substring(PREFIX.length()).split(";")) {
            int eq = part.indexOf('=');
            if (eq > 0) {
                String key = part.substring(0, eq).trim();
                if (key.equalsIgnoreCase("databaseName") || key.equalsIgnoreCase("database")) {
                    return part.substring(eq + 1).trim().replaceAll("\\W", "_");
                }
            }
        }
        return "wygl";
    }

    private static void seed(Connection connection) throws SQLException {
        try (InputStream in = SQLServerDriver.class.getResourceAsStream(SEED)) {
            if (in != null) {
                RunScript.execute(connection, new InputStreamReader(in, StandardCharsets.UTF_8));
            }
        } catch (java.io.IOException e) {
            throw new SQLException("V9 seed not readable: " + e.getMessage(), e);
        }
    }

    @Override
    public boolean acceptsURL(String url) {
        return url != null && url.startsWith(PREFIX);
    }

    @Override
    public DriverPropertyInfo[] getPropertyInfo(String url, Properties info) {
        // This stub lists no properties, unlike the SQL Server driver, which describes its
        // connection properties.
        return new DriverPropertyInfo[0];
    }

    @Override
    public int getMajorVersion() {
        return 1;
    }

    @Override
    public int getMinorVersion() {
        return 0;
    }

    @Override
    public boolean jdbcCompliant() {
        return false;
    }

    @Override
    public Logger getParentLogger() throws SQLFeatureNotSupportedException {
        // This stub always throws, unlike the SQL Server driver, which returns its package logger.
        throw new SQLFeatureNotSupportedException();
    }
}

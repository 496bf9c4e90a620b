// Stand-in for the app's back end: starts the one server that answers for every host the app's amx_server setting points at.
package server;

import com.google.gson.JsonElement;
import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.net.URI;

/**
 * java -cp ... server.Main [http://localhost:8080]  (or -Damx.server=...; the port is taken from
 * it). Data: -Damx.server.data=stubs/server/data. Requests are served one at a time.
 */
public final class Main {
    private Main() { }

    public static void main(String[] args) throws Exception {
        String server = args.length > 0 ? args[0] : System.getProperty("amx.server", "http://localhost:8080");
        URI uri = URI.create(server);
        int port = uri.getPort() > 0 ? uri.getPort() : ("https".equals(uri.getScheme()) ? 443 : 80);

        Store.file("core");
        Store.file("login");
        Router router = new Router();
        router.signedIn("/api/");
        LoginRoutes.register(router);
        RemittanceRoutes.register(router);
        BeneficiaryRoutes.register(router);
        MapsRoutes.register(router);
        ProfileRoutes.register(router);
        OrderRoutes.register(router);

        HttpServer http = HttpServer.create(new InetSocketAddress(port), 0);
        http.createContext("/", router);
        http.setExecutor(null);
        http.start();
        System.out.println("Stand-in back end on " + server + " (port " + port + "), data " + Data.folder().toAbsolutePath());
        for (JsonElement e : Store.customers()) {
            System.out.println("  customer civil ID " + e.getAsJsonObject().get("civilId").getAsString()
                    + "  password " + e.getAsJsonObject().get("password").getAsString()
                    + "  MPIN " + e.getAsJsonObject().get("mpin").getAsString());
        }
    }

    /** One console line per request: method, path and query, and the lang / x-debug-did headers when present. */
    static void logRequest(Router.Call c) {
        StringBuilder line = new StringBuilder(c.method).append(' ').append(c.path);
        String q = c.exchange.getRequestURI().getRawQuery();
        if (q != null) line.append('?').append(q.replaceAll("\\s", ""));
        if (c.header("lang") != null) line.append("  lang=").append(c.header("lang"));
        if (c.header("x-debug-did") != null) line.append("  x-debug-did=").append(c.header("x-debug-did"));
        System.out.println(line);
    }
}

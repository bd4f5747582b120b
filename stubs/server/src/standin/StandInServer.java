// Stand-in for the app's backends (login.example, auth.example, gateway.example, api.example, ... — see HOSTS):
// one server that keeps its state in memory and computes every answer from the requests it got.
package standin;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The app's host names stay as the code writes them; a run's JVM reaches this server through its
 * proxy setting (see {@link #settings()}): http and https both go to one local port, https is
 * served under a certificate made at start and trusted through the JVM's trust-store setting.
 * <p>
 * Standalone: {@code mvn -q -B test-compile exec:java -Dexec.mainClass=standin.StandInServer
 * -Dexec.classpathScope=test [-Dstandin.port=8787 -Dstandin.dir=target/stand-in -Dstandin.account=PHONE:PASSWORD,...]}
 * (or {@code java -cp ... standin.StandInServer --port N --dir D --account PHONE:PASSWORD}).
 * It writes DIR/jvm.options (the settings, one per line, for {@code java @DIR/jvm.options}) and
 * DIR/stand-in.log (every exchange and every SMS it sends).
 * <p>
 * In-process (tests): {@code StandInServer s = StandInServer.start(dir, 0); s.useSettings();} before
 * the app makes its first connection; {@code s.log().lastSms(phone)} reads a code as a user reads a
 * text message; {@code s.stop()} at the end.
 */
public final class StandInServer {
    /** Every host the app's code names (the two upgrade addresses are IPs and take their own setting). */
    public static final String[] HOSTS = {
            "login.example", "auth.example", "gateway.example", "api.example", "print.example", "push.example",
            "eptgateway.courier.example", "japi.courier.example", "mapi.courier.example", "hdgateway.courier.example",
            "upgrade.example", "upgrade-test.example", "ems.example", "ems.courier.example", "statement.example",
            "m.courier.example", "q.courier.example", "eprint.example", "docs.example", "app.example",
            "print-service.example", "libs.example", "socket.example", "socket.cloudprint.example"};

    /** One area per part of the backend; add yours here. */
    private static List<Area> areas() {
        List<Area> list = new ArrayList<>();
        list.add(new LoginArea());
        list.add(new DeviceArea());
        list.add(new BillingArea());
        list.add(new RegionArea());
        OrdersArea orders = new OrdersArea();
        list.add(orders);
        list.add(new PrintArea(orders));
        list.add(new ConsoleArea());
        list.add(new PhoneArea(list));
        list.add(new UpgradeArea());
        return list;
    }

    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

    private final Path dir;
    private final Log log;
    private final State state;
    private final Routes routes = new Routes();
    private final List<Area> areas = areas();
    private final ExecutorService pool = Executors.newCachedThreadPool(r -> {
        Thread t = new Thread(r, "stand-in");
        t.setDaemon(true);
        return t;
    });
    private HttpServer http;
    private HttpsServer https;
    private ProxyFront front;
    private PushSocket push;

    private StandInServer(Path dir) throws IOException {
        Files.createDirectories(dir);
        this.dir = dir.toAbsolutePath();
        this.log = new Log(this.dir.resolve("stand-in.log"));
        this.state = new State(log);
        for (Area a : areas) a.register(routes, state);
    }

    /** Starts the server; {@code port} 0 takes a free port. Files go to {@code dir}. */
    public static StandInServer start(Path dir, int port) throws Exception {
        StandInServer s = new StandInServer(dir);
        InetSocketAddress any = new InetSocketAddress(InetAddress.getLoopbackAddress(), 0);
        s.http = HttpServer.create(any, 0);
        s.http.createContext("/", ex -> s.exchange(ex, "http"));
        s.http.setExecutor(s.pool);
        s.https = HttpsServer.create(any, 0);
        s.https.setHttpsConfigurator(new HttpsConfigurator(Tls.make(s.dir)));
        s.https.createContext("/", ex -> s.exchange(ex, "https"));
        s.https.setExecutor(s.pool);
        s.http.start();
        s.https.start();
        s.push = new PushSocket(s.area(PrintArea.class), s.log, s.pool);
        s.front = new ProxyFront(port, s.http.getAddress().getPort(), s.https.getAddress().getPort(), s.pool, s.log);
        // Raw sockets (not HTTP) resolve the app's host names through this file instead of DNS.
        Files.write(s.dir.resolve("hosts"), List.of("127.0.0.1 " + String.join(" ", HOSTS)), StandardCharsets.UTF_8);
        Files.write(s.dir.resolve("jvm.options"), s.settings(), StandardCharsets.UTF_8);
        s.log.line("listening on 127.0.0.1:" + s.port() + " for " + String.join(" ", HOSTS));
        return s;
    }

    public int port() {
        return front.port();
    }

    /** The push socket (socket.example:9989 in the app; its own port here). */
    public PushSocket push() {
        return push;
    }

    public State state() {
        return state;
    }

    public Log log() {
        return log;
    }

    /** The area of that class, to reach its own methods (e.g. DeviceArea.postNotice). */
    public <A extends Area> A area(Class<A> type) {
        for (Area a : areas) if (type.isInstance(a)) return type.cast(a);
        throw new IllegalArgumentException(type.getName());
    }

    /** The JVM settings that point a run at this server. */
    public List<String> settings() {
        List<String> l = new ArrayList<>();
        for (Map.Entry<String, String> e : properties().entrySet()) l.add("-D" + e.getKey() + "=" + e.getValue());
        return l;
    }

    private Map<String, String> properties() {
        Map<String, String> m = new LinkedHashMap<>();
        m.put("http.proxyHost", "127.0.0.1");
        m.put("http.proxyPort", String.valueOf(port()));
        m.put("https.proxyHost", "127.0.0.1");
        m.put("https.proxyPort", String.valueOf(port()));
        m.put("jdk.net.hosts.file", dir.resolve("hosts").toString());
        m.put("javax.net.ssl.trustStore", dir.resolve("trust.p12").toString());
        m.put("javax.net.ssl.trustStorePassword", Tls.PASSWORD);
        m.put("javax.net.ssl.trustStoreType", "PKCS12");
        // The push socket is a raw TCP connection (no proxy): MyWaterBearCallback reads these two.
        m.put("socket.host", "127.0.0.1");
        m.put("socket.port", String.valueOf(push.port()));
        return m;
    }

    /**
     * Puts the settings into this JVM's system properties (in-process runs; before the first TLS
     * connection). jdk.net.hosts.file only counts when given at JVM start; HTTP does not need it.
     */
    public void useSettings() {
        for (Map.Entry<String, String> e : properties().entrySet()) {
            if (!replaced.containsKey(e.getKey())) replaced.put(e.getKey(), System.getProperty(e.getKey()));
            System.setProperty(e.getKey(), e.getValue());
        }
    }

    /** The values useSettings replaced; stop() puts them back (the trust store may go with its folder). */
    private final Map<String, String> replaced = new LinkedHashMap<>();

    public void stop() {
        for (Map.Entry<String, String> e : replaced.entrySet()) {
            if (e.getValue() == null) System.clearProperty(e.getKey()); else System.setProperty(e.getKey(), e.getValue());
        }
        replaced.clear();
        push.close();
        try {
            front.close();
        } catch (IOException ignored) {
        }
        http.stop(0);
        https.stop(0);
        pool.shutdownNow();
        log.close();
    }

    private void exchange(HttpExchange ex, String scheme) throws IOException {
        try {
            byte[] body = ex.getRequestBody().readAllBytes();
            String host = ex.getRequestHeaders().getFirst("Host");
            host = host == null ? "" : host.replaceFirst(":\\d+$", "");
            String path = ex.getRequestURI().getPath();
            if (path.length() > 1 && path.endsWith("/")) path = path.substring(0, path.length() - 1);
            Call call = new Call(ex.getRequestMethod(), scheme, host, path, ex.getRequestURI().getRawQuery(),
                    ex.getRequestHeaders(), body);
            Endpoint e = routes.find(host, path);
            Object answer;
            try {
                if (e == null) throw new Fail("S207", "API不存在: " + path);
                answer = e.handle(call);
            } catch (Fail f) {
                answer = f;
            }
            String in = call.form.isEmpty() ? call.body : call.form.toString();
            if (answer instanceof Raw) {
                Raw raw = (Raw) answer;
                log.line(call.method + " " + scheme + "://" + host + path + " " + in + "\n    -> " + raw.status + " "
                        + raw.contentType + " (" + raw.body.length + " bytes)");
                send(ex, raw.status, raw.contentType, raw.body);
                return;
            }
            Map<String, Object> env = new LinkedHashMap<>();
            if (answer instanceof Fail) {
                env.put("status", false);
                env.put("statusCode", ((Fail) answer).code);
                env.put("message", ((Fail) answer).getMessage());
                env.put("success", false);
            } else {
                Ok ok = answer instanceof Ok ? (Ok) answer : new Ok(answer, "成功");
                env.put("status", true);
                env.put("statusCode", "");
                env.put("message", ok.message);
                env.put("success", true);
                env.put("result", ok.result);
            }
            String json = GSON.toJson(env);
            log.line(call.method + " " + scheme + "://" + host + path + " " + in + "\n    -> " + json);
            send(ex, 200, "application/json; charset=utf-8", json.getBytes(StandardCharsets.UTF_8));
        } catch (RuntimeException t) {
            log.line("stand-in failed on " + ex.getRequestURI() + ": " + t);
            send(ex, 500, "text/plain; charset=utf-8", String.valueOf(t).getBytes(StandardCharsets.UTF_8));
        } finally {
            ex.close();
        }
    }

    private static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }

    public static void main(String[] args) throws Exception {
        // Options as arguments or as -Dstandin.port/.dir/.account (exec:java passes -D to this JVM;
        // -Dexec.args would also reach the build's own exec:exec steps).
        int port = Integer.parseInt(System.getProperty("standin.port", "8787"));
        Path dir = Path.of(System.getProperty("standin.dir", "target/stand-in"));
        List<String> accounts = new ArrayList<>();
        for (String a : System.getProperty("standin.account", "").split(",")) if (!a.isEmpty()) accounts.add(a);
        for (int i = 0; i + 1 < args.length; i += 2) {
            switch (args[i]) {
                case "--port": port = Integer.parseInt(args[i + 1]); break;
                case "--dir": dir = Path.of(args[i + 1]); break;
                case "--account": accounts.add(args[i + 1]); break;
                default: throw new IllegalArgumentException("unknown option " + args[i]);
            }
        }
        StandInServer s = start(dir, port);
        for (String a : accounts) {
            int colon = a.indexOf(':');
            s.state().addAccount(a.substring(0, colon), a.substring(colon + 1));
        }
        System.out.println("[stand-in] settings for a run (also in " + s.dir.resolve("jvm.options") + "):");
        System.out.println("  " + String.join(" ", s.settings()));
        Runtime.getRuntime().addShutdownHook(new Thread(s::stop));
        Thread.currentThread().join();
    }
}

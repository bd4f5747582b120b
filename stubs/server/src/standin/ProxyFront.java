// Stand-in for the app's backends: the port a run's JVM uses as its HTTP and HTTPS proxy (-Dhttp(s).proxyHost/Port).
package standin;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Locale;
import java.util.concurrent.ExecutorService;

/**
 * The app's URLs keep their host names; the JVM's proxy setting sends every request here. A CONNECT
 * to a stand-in host (https) is answered 200 and its bytes are relayed to the HttpsServer; a plain
 * request (http, absolute URL or direct) is relayed to the HttpServer. Hosts that the stand-in does
 * not serve get 502, so a run never leaves this machine.
 */
final class ProxyFront {
    private final ServerSocket socket;
    private final int httpPort, httpsPort;
    private final ExecutorService pool;
    private final Log log;

    ProxyFront(int port, int httpPort, int httpsPort, ExecutorService pool, Log log) throws IOException {
        this.socket = new ServerSocket();
        this.socket.setReuseAddress(true);
        this.socket.bind(new InetSocketAddress(InetAddress.getLoopbackAddress(), port));
        this.httpPort = httpPort;
        this.httpsPort = httpsPort;
        this.pool = pool;
        this.log = log;
        pool.execute(this::acceptLoop);
    }

    int port() {
        return socket.getLocalPort();
    }

    void close() throws IOException {
        socket.close();
    }

    private void acceptLoop() {
        while (!socket.isClosed()) {
            try {
                Socket client = socket.accept();
                pool.execute(() -> serve(client));
            } catch (IOException e) {
                if (!socket.isClosed()) log.line("proxy accept failed: " + e);
            }
        }
    }

    private void serve(Socket client) {
        try {
            InputStream in = client.getInputStream();
            OutputStream out = client.getOutputStream();
            byte[] head = readHead(in);
            if (head == null) {
                client.close();
                return;
            }
            String text = new String(head, StandardCharsets.ISO_8859_1);
            String first = text.substring(0, text.indexOf("\r\n"));
            String[] parts = first.split(" ");
            boolean connect = parts[0].equals("CONNECT");
            String host = connect ? parts[1] : hostOf(parts.length > 1 ? parts[1] : "", text);
            host = host.replaceFirst(":\\d+$", "").toLowerCase(Locale.ROOT);
            if (!served(host)) {
                log.line("proxy: " + host + " is not served here (502)");
                out.write("HTTP/1.1 502 Bad Gateway\r\nContent-Length: 0\r\nConnection: close\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1));
                out.flush();
                client.close();
                return;
            }
            Socket server = new Socket(InetAddress.getLoopbackAddress(), connect ? httpsPort : httpPort);
            if (connect) {
                out.write("HTTP/1.1 200 Connection established\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1));
                out.flush();
            } else {
                server.getOutputStream().write(head);
            }
            pool.execute(() -> pipe(server, client));
            pipe(client, server);
        } catch (IOException | RuntimeException e) {
            try {
                client.close();
            } catch (IOException ignored) {
            }
        }
    }

    private static boolean served(String host) {
        return host.equals("127.0.0.1") || host.equals("localhost") || Arrays.asList(StandInServer.HOSTS).contains(host);
    }

    /** The host of an absolute-form target ("http://host/path"), else the Host header. */
    private static String hostOf(String target, String head) {
        if (target.startsWith("http://")) {
            String rest = target.substring(7);
            int slash = rest.indexOf('/');
            return slash < 0 ? rest : rest.substring(0, slash);
        }
        for (String line : head.split("\r\n")) {
            if (line.toLowerCase(Locale.ROOT).startsWith("host:")) return line.substring(5).trim();
        }
        return "";
    }

    /** The request line and headers, up to and including the empty line. */
    private static byte[] readHead(InputStream in) throws IOException {
        ByteArrayOutputStream b = new ByteArrayOutputStream();
        int c, n = 0;
        while ((c = in.read()) != -1) {
            b.write(c);
            n = (c == '\r' || c == '\n') ? n + 1 : 0;
            if (n == 4) return b.toByteArray();
            if (b.size() > 65536) return null;
        }
        return null;
    }

    private static void pipe(Socket from, Socket to) {
        byte[] buf = new byte[16384];
        try {
            InputStream in = from.getInputStream();
            OutputStream out = to.getOutputStream();
            int n;
            while ((n = in.read(buf)) != -1) {
                out.write(buf, 0, n);
                out.flush();
            }
        } catch (IOException ignored) {
        } finally {
            // Either side ending ends the relay (HTTP clients and servers here do not half-close).
            closeQuietly(from);
            closeQuietly(to);
        }
    }

    private static void closeQuietly(Socket s) {
        try {
            s.close();
        } catch (IOException ignored) {
        }
    }
}

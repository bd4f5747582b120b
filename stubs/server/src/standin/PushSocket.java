// Stand-in for the app's backends: the push socket (socket.example:9989) that commands devices over one text line per message.
package standin;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ExecutorService;

/**
 * The codec of print.service.mina.ConnectManager: UTF-8 lines ended by "\n". A device says who it is
 * with its keep-alive {@code {"sessionId":deviceId,"messge":"<HeartBeatRequest JSON>"}}; from then on,
 * each print task the print service ({@link PrintArea}) holds for that device and has not announced
 * yet is announced once as {@code {"prots":[{"id":1,"val":batchCode}]}} (1 = fetch and print orders).
 */
public final class PushSocket {
    private final ServerSocket server;
    private final PrintArea print;
    private final Log log;
    /** Keep-alives received per device id. */
    public final Map<String, Integer> keepAlives = new LinkedHashMap<>();
    private final Map<String, OutputStream> devices = new LinkedHashMap<>();
    private final Set<String> announced = new HashSet<>();
    private final List<Socket> sockets = new ArrayList<>();
    private volatile boolean open = true;

    PushSocket(PrintArea print, Log log, ExecutorService pool) throws IOException {
        this.print = print;
        this.log = log;
        server = new ServerSocket(0, 50, InetAddress.getLoopbackAddress());
        pool.execute(this::accept);
        pool.execute(this::announce);
    }

    public int port() {
        return server.getLocalPort();
    }

    private void accept() {
        while (open) {
            try {
                Socket s = server.accept();
                synchronized (this) {
                    sockets.add(s);
                }
                new Thread(() -> read(s), "stand-in push").start();
            } catch (IOException e) {
                return;
            }
        }
    }

    private void read(Socket s) {
        try (BufferedReader in = new BufferedReader(new InputStreamReader(s.getInputStream(), StandardCharsets.UTF_8))) {
            String line;
            while ((line = in.readLine()) != null) {
                if (line.trim().isEmpty()) continue;
                JsonObject o;
                try {
                    o = JsonParser.parseString(line).getAsJsonObject();
                } catch (RuntimeException e) {
                    log.line("push socket: not JSON: " + line);
                    continue;
                }
                String device = Call.str(o, "sessionId");
                if (device == null || device.isEmpty()) continue;
                synchronized (this) {
                    keepAlives.merge(device, 1, Integer::sum);
                    devices.put(device, s.getOutputStream());
                }
                log.line("push socket: keep-alive from " + device + " " + Call.str(o, "messge"));
            }
        } catch (IOException ignored) {
        }
    }

    /** Every 100 ms: tells each known device of its tasks not announced yet. */
    private void announce() {
        while (open) {
            Map<String, OutputStream> now;
            synchronized (this) {
                now = new LinkedHashMap<>(devices);
            }
            for (Map.Entry<String, OutputStream> d : now.entrySet()) {
                for (PrintArea.Task t : print.waiting(d.getKey())) {
                    synchronized (this) {
                        if (!announced.add(t.batchCode)) continue;
                    }
                    String line = "{\"prots\":[{\"id\":1,\"val\":\"" + t.batchCode + "\"}]}\n";
                    try {
                        d.getValue().write(line.getBytes(StandardCharsets.UTF_8));
                        d.getValue().flush();
                        log.line("push socket: to " + d.getKey() + " " + line.trim());
                    } catch (IOException e) {
                        synchronized (this) {
                            announced.remove(t.batchCode);
                            devices.remove(d.getKey());
                        }
                    }
                }
            }
            try {
                Thread.sleep(100);
            } catch (InterruptedException e) {
                return;
            }
        }
    }

    void close() {
        open = false;
        try {
            server.close();
        } catch (IOException ignored) {
        }
        synchronized (this) {
            for (Socket s : sockets) {
                try {
                    s.close();
                } catch (IOException ignored) {
                }
            }
        }
    }
}

// Stand-in for the app's backends: the stand-in server's log (stdout, a file, and memory for in-process runs).
package standin;

import java.io.IOException;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardOpenOption;
import java.time.LocalTime;
import java.util.ArrayList;
import java.util.List;

/** Text messages the server "sends" are written here, where a run reads them as a user reads an SMS. */
public final class Log {
    private final List<String> lines = new ArrayList<>();
    private final Writer file;

    Log(Path file) throws IOException {
        this.file = file == null ? null : Files.newBufferedWriter(file, StandardCharsets.UTF_8,
                StandardOpenOption.CREATE, StandardOpenOption.TRUNCATE_EXISTING, StandardOpenOption.WRITE);
    }

    public synchronized void line(String text) {
        String l = LocalTime.now().withNano(0) + " " + text;
        lines.add(l);
        System.out.println("[stand-in] " + l);
        if (file != null) {
            try {
                file.write(l + "\n");
                file.flush();
            } catch (IOException ignored) {
            }
        }
    }

    /** An SMS: "SMS to <phone>: <text>". */
    public void sms(String to, String text) {
        line("SMS to " + to + ": " + text);
    }

    /** The text of the last SMS sent to {@code phone}, or null. */
    public synchronized String lastSms(String phone) {
        String prefix = "SMS to " + phone + ": ";
        for (int i = lines.size() - 1; i >= 0; i--) {
            String l = lines.get(i);
            int at = l.indexOf(prefix);
            if (at >= 0) return l.substring(at + prefix.length());
        }
        return null;
    }

    public synchronized List<String> lines() {
        return new ArrayList<>(lines);
    }

    synchronized void close() {
        if (file != null) {
            try {
                file.close();
            } catch (IOException ignored) {
            }
        }
    }
}

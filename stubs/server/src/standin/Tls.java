// Stand-in for the app's backends: the stand-in server's TLS certificate, made at each start with the JDK's keytool.
package standin;

import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.KeyStore;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

/**
 * One self-signed certificate naming every host of {@link StandInServer#HOSTS}: server.p12 holds
 * the key, trust.p12 holds the certificate only and is what a run's JVM trusts
 * (-Djavax.net.ssl.trustStore).
 */
final class Tls {
    static final String PASSWORD = "stand-in";

    /** Made once per JVM: a JVM reads its trust store once, so a second server in it keeps the same certificate. */
    private static byte[] keyBytes, crtBytes, trustBytes;

    static synchronized SSLContext make(Path dir) throws Exception {
        Path key = dir.resolve("server.p12"), crt = dir.resolve("stand-in.crt"), trust = dir.resolve("trust.p12");
        if (keyBytes == null) {
            generate(key, crt, trust);
            keyBytes = Files.readAllBytes(key);
            crtBytes = Files.readAllBytes(crt);
            trustBytes = Files.readAllBytes(trust);
        } else {
            Files.write(key, keyBytes);
            Files.write(crt, crtBytes);
            Files.write(trust, trustBytes);
        }
        KeyStore ks = KeyStore.getInstance("PKCS12");
        try (InputStream in = Files.newInputStream(key)) {
            ks.load(in, PASSWORD.toCharArray());
        }
        KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        kmf.init(ks, PASSWORD.toCharArray());
        SSLContext ssl = SSLContext.getInstance("TLS");
        ssl.init(kmf.getKeyManagers(), null, null);
        // Sets up the JDK's TLS tables now: started before Robolectric puts Conscrypt first (@BeforeClass),
        // the JDK engine made at the first exchange would read its curves from Conscrypt and fail.
        ssl.createSSLEngine();
        return ssl;
    }

    private static void generate(Path key, Path crt, Path trust) throws Exception {
        Files.deleteIfExists(key);
        Files.deleteIfExists(crt);
        Files.deleteIfExists(trust);
        StringBuilder san = new StringBuilder("SAN=ip:127.0.0.1,dns:localhost");
        for (String h : StandInServer.HOSTS) san.append(",dns:").append(h);
        keytool("-genkeypair", "-alias", "stand-in", "-keyalg", "RSA", "-keysize", "2048", "-validity", "30",
                "-dname", "CN=stand-in", "-ext", san.toString(),
                "-keystore", key.toString(), "-storetype", "PKCS12", "-storepass", PASSWORD, "-keypass", PASSWORD);
        keytool("-exportcert", "-alias", "stand-in", "-keystore", key.toString(), "-storepass", PASSWORD,
                "-file", crt.toString());
        keytool("-importcert", "-noprompt", "-alias", "stand-in", "-file", crt.toString(),
                "-keystore", trust.toString(), "-storetype", "PKCS12", "-storepass", PASSWORD);
    }

    private static void keytool(String... args) throws Exception {
        List<String> cmd = new ArrayList<>();
        cmd.add(Path.of(System.getProperty("java.home"), "bin", "keytool").toString());
        for (String a : args) cmd.add(a);
        Process p = new ProcessBuilder(cmd).redirectErrorStream(true).start();
        String out = new String(p.getInputStream().readAllBytes());
        if (!p.waitFor(60, TimeUnit.SECONDS) || p.exitValue() != 0) {
            throw new IllegalStateException("keytool " + args[0] + " failed: " + out);
        }
    }
}

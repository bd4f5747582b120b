/*
 * The common base for the login tests. Before each test it starts a new StandInServer in a
 * temporary folder, fills the app's context holders and device id, and makes RxJava's io work run
 * on the calling thread. It also registers the two named Retrofit setups the app's requests go
 * through. After each test it restores RxJava's schedulers and stops the server. Subclasses read
 * codes back with smsCode(), read toast text with latestToast(), and drain the main looper with
 * idle() after each UI action.
 */
package com.brivitro.login;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.brivitro.base.AppConfig;
import com.brivitro.basebiz.sp.AppSettings;
import com.brivitro.login.client.HttpClientFactory;
import com.brivitro.net.client.BaseRetrofitConfig;
import com.brivitro.net.client.RetrofitConfig;
import com.brivitro.net.client.RetrofitManager;
import com.brivitro.net.client.RetrofitRegistry;
import com.brivitro.zqprinter.net.client.TokenClientFactory;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.rules.TemporaryFolder;
import org.robolectric.RuntimeEnvironment;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import standin.StandInServer;

/** The stand-in server in-process and the app's network set up as App.initNetwork does. */
public abstract class StandInLoginTest {

    /**
     * This device id is stored in AppSettings and used by subclasses to look up the server's
     * record for the same device.
     */
    protected static final String DEVICE = "ZQ0001";

    @Rule
    public TemporaryFolder dir = new TemporaryFolder();

    protected StandInServer server;

    @Before
    public void startServer() throws Exception {
        // The server keeps its state under the temporary folder, which JUnit deletes after each
        // test, so no accounts or sessions carry from one test to the next.
        server = StandInServer.start(dir.getRoot().toPath(), 0);
        server.useSettings();
        Application app = RuntimeEnvironment.getApplication();
        // Both context holders are set before AppSettings.getInstance() is first used on the next
        // lines.
        AppConfig.context = app;
        AppSettings.setContext(app);
        AppSettings.getInstance().setDeviceId(DEVICE);
        // Trampoline runs io-scheduled work at once on the calling thread. A request therefore
        // completes during the click that starts it, and idle() only has to run what was posted to
        // the main looper.
        RxJavaPlugins.setIoSchedulerHandler(s -> Schedulers.trampoline());
        RetrofitManager manager = RetrofitManager.getInstance();
        manager.setBaseUrl(" https://gateway.example");
        RetrofitRegistry registry = manager.getRegistry();
        // Registered under the name "NET_DATADIGEST", this setup replaces the base URL and swaps
        // in the client built by HttpClientFactory.
        registry.addRetrofit("NET_DATADIGEST", new RetrofitConfig() {
            @Override
            public Retrofit configureRetrofit(Retrofit retrofit) {
                return retrofit.newBuilder().baseUrl("http://api.example").build();
            }

            @Override
            public OkHttpClient configureClient(OkHttpClient okHttpClient) {
                return new HttpClientFactory().createClient();
            }
        });
        // The "NET_TOKEN" setup keeps BaseRetrofitConfig's defaults and replaces only the client,
        // with the one from TokenClientFactory.
        registry.addRetrofit("NET_TOKEN", new BaseRetrofitConfig() {
            @Override
            public OkHttpClient configureClient(OkHttpClient okHttpClient) {
                return new TokenClientFactory().createClient();
            }
        });
    }

    @After
    public void stopServer() {
        // Resetting removes the trampoline handler so it does not leak into later test classes.
        // The server is stopped afterwards.
        RxJavaPlugins.reset();
        server.stop();
    }

    /** The code in the last text message the server sent to {@code phone}, read as a user reads it. */
    protected String smsCode(String phone) {
        String text = server.log().lastSms(phone);
        // No SMS to that phone fails the test at once, naming the phone.
        if (text == null) {
            throw new AssertionError("no SMS to " + phone);
        }
        // Takes the first run of six digits. For example, a text containing "code 482915, valid 5
        // min" yields "482915". A longer digit run yields its first six.
        Matcher m = Pattern.compile("\\d{6}").matcher(text);
        if (!m.find()) {
            throw new AssertionError("no code in " + text);
        }
        return m.group();
    }

    /** The text the latest toast shows (Toasty puts it in a view of its own). */
    protected static String latestToast() {
        android.widget.Toast toast = org.robolectric.shadows.ShadowToast.getLatestToast();
        // Returns null when no toast has been shown.
        if (toast == null) {
            return null;
        }
        String text = org.robolectric.shadows.ShadowToast.getTextOfLatestToast();
        // A toast built around its own view leaves the shadow's text empty or null, so the text is
        // then searched for inside that view.
        if (text != null && !text.isEmpty()) {
            return text;
        }
        return textIn(toast.getView());
    }

    /**
     * Searches depth-first in child order and returns the first non-empty TextView text. A view
     * with no such text, or a null view, gives null.
     */
    private static String textIn(android.view.View v) {
        if (v instanceof android.widget.TextView) {
            return ((android.widget.TextView) v).getText().toString();
        }
        if (v instanceof android.view.ViewGroup) {
            android.view.ViewGroup g = (android.view.ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                String t = textIn(g.getChildAt(i));
                if (t != null && !t.isEmpty()) {
                    return t;
                }
            }
        }
        return null;
    }

    /**
     * Runs every task now due on the main looper, such as callbacks posted by clicks and request
     * results delivered there. It does not move the clock forward.
     */
    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}

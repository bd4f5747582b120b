/*
 * Runs LoginActivity without StandInLoginTest. setUp swaps the private service field of the
 * LoginApiImpl singleton for a dynamic proxy that records each call and answers every call with
 * one fixed HttpResult: status false, code P04. The test logs in from the password page and checks
 * the single recorded login request's JSON fields. It then confirms the dialog showing the
 * server's message and checks the intent for ForgetPasswordActivity.
 */
package com.brivitro.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import org.robolectric.RuntimeEnvironment;
import androidx.viewpager.widget.ViewPager;

import com.brivitro.base.AppConfig;
import com.brivitro.basebiz.sp.AppSettings;
import com.brivitro.login.api.entity.response.UserLoginResponse;
import com.brivitro.login.mvp.view.login.ForgetPasswordActivity;
import com.brivitro.login.mvp.view.login.LoginActivity;
import com.brivitro.login.mvp.view.login.fragment.PasswordLoginFragment;
import com.brivitro.login.remote.LoginRemoteService;
import com.brivitro.login.service.impl.LoginApiImpl;
import com.brivitro.net.HttpResult;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

import io.reactivex.Observable;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

/**
 * A password login that the server refuses with P04 offers a password reset, which opens
 * ForgetPasswordActivity with the phone locked. The server's answer is given to the login service
 * in place of the network.
 */
@RunWith(RobolectricTestRunner.class)
public class PasswordLoginResetTest {

    /**
     * Each entry is the method name, a space, then args[0] as a string, which the test parses as
     * JSON after cutting the six characters of "login ".
     */
    private final List<String> sentRequests = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // AppConfig and AppSettings both get the Robolectric application before any screen is
        // built.
        AppConfig.context = app;
        AppSettings.setContext(app);
        AppSettings.getInstance().setDeviceId("ZQ0001");
        // Swapping the io scheduler for trampoline runs io work on the calling thread, so one
        // main-looper idle after the click delivers the answer. tearDown undoes this with
        // RxJavaPlugins.reset.
        RxJavaPlugins.setIoSchedulerHandler(s -> Schedulers.trampoline());

        // Parsed through a TypeToken so the generic HttpResult keeps its UserLoginResponse type;
        // only status, statusCode and message are set.
        HttpResult<UserLoginResponse> answer = new Gson().fromJson(
                "{\"status\":false,\"statusCode\":\"P04\",\"message\":\"密码错误次数过多，请重置密码\"}",
                new TypeToken<HttpResult<UserLoginResponse>>() { }.getType());
        // Every method returns the same Observable, so only the recorded name shows which call was
        // made. A method called with no arguments would get a null args array and fail at args[0].
        LoginRemoteService server = (LoginRemoteService) Proxy.newProxyInstance(
                LoginRemoteService.class.getClassLoader(), new Class<?>[]{LoginRemoteService.class},
                (proxy, method, args) -> {
                    sentRequests.add(method.getName() + " " + args[0]);
                    return Observable.just(answer);
                });
        // Reflection reaches the private field service on the singleton. If the field is renamed,
        // getDeclaredField throws NoSuchFieldException and setUp fails.
        Field service = LoginApiImpl.class.getDeclaredField("service");
        service.setAccessible(true);
        service.set(LoginApiImpl.getInstance(), server);
    }

    @After
    public void tearDown() {
        RxJavaPlugins.reset();
    }

    @Test
    public void p04AnswerOffersResetThatOpensForgetPasswordLocked() {
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ViewPager pager = activity.findViewById(R.id.viewPager);
        // The password page is item 1. Idling the main looper lets its fragment be created before
        // the search below.
        pager.setCurrentItem(1);
        shadowOf(Looper.getMainLooper()).idle();
        PasswordLoginFragment page = null;
        // If more than one PasswordLoginFragment is present, the last one found is used.
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof PasswordLoginFragment) {
                page = (PasswordLoginFragment) f;
            }
        }
        assertNotNull(page);

        ((EditText) page.getView().findViewById(R.id.phone)).setText("13800000000");
        ((EditText) page.getView().findViewById(R.id.password)).setText("abc123");
        ((CheckBox) page.getView().findViewById(R.id.ck_checked)).setChecked(true);
        Button login = page.getView().findViewById(R.id.login);
        // Checks that the typed phone, password and ticked checkbox enable the button before it is
        // clicked.
        assertTrue(login.isEnabled());
        login.performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // Exactly one call must reach the service, and it must be login. substring(6) removes
        // "login " before the JSON is parsed.
        assertEquals(1, sentRequests.size());
        assertTrue(sentRequests.get(0).startsWith("login "));
        JsonObject sent = new Gson().fromJson(sentRequests.get(0).substring(6), JsonObject.class);
        assertEquals("13800000000", sent.get("account").getAsString());
        assertEquals("abc123", sent.get("password").getAsString());
        // The sent body must carry the typed account and password and loginWay 2.
        assertEquals(2, sent.get("loginWay").getAsInt());

        Dialog offer = ShadowDialog.getLatestDialog();
        assertTrue(offer.isShowing());
        TextView label = offer.getWindow().getDecorView().findViewById(R.id.label);
        // The label must show the message from the P04 answer word for word.
        assertEquals("密码错误次数过多，请重置密码", label.getText().toString());
        offer.getWindow().getDecorView().findViewById(R.id.tv_sure).performClick();

        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(ForgetPasswordActivity.class.getName(), next.getComponent().getClassName());
        // Only the intent is checked: the forget extra must be true and phone must be the number
        // typed on the login page.
        assertTrue(next.getBooleanExtra("forget", false));
        assertEquals("13800000000", next.getStringExtra("phone"));
    }
}

/*
 * Sets up the app once per process, and does the real work only in the main process.
 * attachBaseContext installs MultiDex first. onCreate then stores the context in AppConfig and,
 * only when the process name equals the package name, runs initComponents. That method wires
 * utilities, settings, the printer database, two named Retrofit configurations, an address-area
 * sync and a receiver for print cancel/continue broadcasts. Printing, the X5 web environment and
 * the foreground keep-alive service start only once the user has agreed to the privacy terms.
 */
package com.brivitro.zqprinter.app;

import android.app.ActivityManager;
import android.app.Application;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.provider.Settings;

import androidx.multidex.MultiDex;

import com.tencent.smtt.sdk.QbSdk;
import com.brivitro.base.ActivityStack;
import com.brivitro.base.AppConfig;
import com.brivitro.basebiz.sp.AppSettings;
import com.brivitro.db.manager.PrinterManagerProvider;
import com.brivitro.login.client.HttpClientFactory;
import com.brivitro.net.client.BaseRetrofitConfig;
import com.brivitro.net.client.RetrofitConfig;
import com.brivitro.net.client.RetrofitManager;
import com.brivitro.net.client.RetrofitRegistry;
import com.brivitro.print.serial.manager.PrintManager;
import com.brivitro.print.serial.receiver.PrintReceiver;
import com.brivitro.print.service.MyWaterBearCallback;
import com.brivitro.utils.common.UtilsManager;
import com.brivitro.waterbear.WaterBear;
import com.brivitro.zqprinter.net.client.TokenClientFactory;
import com.brivitro.zqprinter.util.AddressAreaSync;

import java.util.List;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;

public class App extends Application implements QbSdk.PreInitCallback
{

    /**
     * Scans the running app processes for the entry whose pid matches this process; returns an
     * empty string if the ActivityManager is null or nothing matches, which makes isMainProcess
     * return false.
     */
    private String getCurrentProcessName()
    {
        int pid = android.os.Process.myPid();
        ActivityManager mActivityManager = (ActivityManager) getApplicationContext().getSystemService(Context.ACTIVITY_SERVICE);
        String processName = "";
        if(mActivityManager!=null)
        {
            List<ActivityManager.RunningAppProcessInfo> infos=mActivityManager.getRunningAppProcesses();
            for (ActivityManager.RunningAppProcessInfo info:infos) {
                if(info.pid == pid){
                    processName = info.processName;
                }
            }

        }
        return processName;
    }

    /**
     * 初始化 服务，用户后台运行
     */
    private void setupNotification()
    {
        // Opens the system app-details settings page for this package; it becomes the
        // notification's tap action below.
        Intent   intent  =  new  Intent().setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS).setData(Uri.fromParts("package",getPackageName(), null));
        WaterBear waterBear=WaterBear.getInstance();
        // The process id doubles as the service id.
        waterBear.setServiceId(android.os.Process.myPid());
        waterBear.setTitle("云打印正在运行");
        waterBear.setContent("点击查看详情");
        waterBear.setSmallIcon(com.brivitro.basebiz.R.drawable.biz_print);
        waterBear.hideNotificationAfterO(false);
        // 30000L milliseconds, i.e. a repeat every 30 seconds.
        waterBear.setRepeatInterval(30000L);
        waterBear.setChannelName("云打印");
        waterBear.setChannelId("云打印");
        waterBear.setDebug(false);
        waterBear.addCallback(new MyWaterBearCallback(this));
        // Request code 0 with FLAG_UPDATE_CURRENT means repeated setups reuse one PendingIntent
        // and replace its contents rather than stacking new ones.
        waterBear.setPendingIntent(PendingIntent.getActivity(this,0,intent,PendingIntent.FLAG_UPDATE_CURRENT));
        // Called last, once every setting above has been applied to the singleton.
        waterBear.start(this);
    }
    /**
     * Sets a default base URL and no HTTP logging on the shared RetrofitManager, then registers
     * two keyed overrides. "NET_DATADIGEST" swaps both base URL and client. "NET_TOKEN" swaps only
     * the client.
     */
    private void initNetwork()
    {
        RetrofitManager  manager =RetrofitManager.getInstance();
        manager.setBaseUrl(" https://gateway.example");
        manager.setLogLevel(HttpLoggingInterceptor.Level.NONE);
        RetrofitRegistry registry = manager.getRegistry();
        registry.addRetrofit("NET_DATADIGEST", new RetrofitConfig() {
            @Override
            public Retrofit configureRetrofit(Retrofit retrofit) {
                // newBuilder keeps the rest of the shared Retrofit setup and replaces only the
                // base URL, for this key alone.
                return retrofit.newBuilder().baseUrl("http://api.example").build();
            }

            @Override
            public OkHttpClient configureClient(OkHttpClient okHttpClient) {
                // The incoming client is ignored and a fresh one from the factory is used instead.
                return new HttpClientFactory().createClient();
            }
        });
        // Only the client is overridden here; the Retrofit side comes from BaseRetrofitConfig.
        registry.addRetrofit("NET_TOKEN", new BaseRetrofitConfig() {
            @Override
            public OkHttpClient configureClient(OkHttpClient okHttpClient) {
                return new TokenClientFactory().createClient();
            }
        });
    }
    /**
     * 开始初始化各组件
     */
    private void initComponents()
    {
        // Debug bridge set up before anything else in the main process.
        com.facebook.stetho.Stetho.initializeWithDefaults(this);
        //工具类
        UtilsManager.getInstance().init(getApplicationContext());
        // 功能配置
        AppSettings.setContext(getApplicationContext());
        //初始化多数据库
        PrinterManagerProvider.init(getApplicationContext());
        // Runs after AppSettings.setContext, since it reads the privacy flag through
        // AppSettings.getInstance.
        initPrinterIfLoggedIn();
        // When the activity stack reports it has finished, the printer connection is dropped.
        ActivityStack.getInstance().setFinishListener(() -> PrintManager.getInstance().disConnect());
        //网络层初始化
        initNetwork();
        // Placed after initNetwork, so the Retrofit registry configured there is in place by the
        // time the sync starts.
        AddressAreaSync.syncAddressArea(getApplicationContext());
        IntentFilter filter=new IntentFilter();
        filter.addAction("com.print_cancel");
        filter.addAction("com.print_continue");
        // Registered on the Application, so the receiver gets the two custom print actions for as
        // long as the process lives.
        this.registerReceiver(new PrintReceiver(),filter);
    }

    private void initX5()
    {
        // Passes this as the PreInitCallback, so X5 results arrive in onCoreInitFinished and
        // onViewInitFinished, both of which do nothing.
        com.tencent.smtt.sdk.QbSdk.initX5Environment(this, this);
    }

    /**
     * Gated on the privacy-agreement flag: when it is false, X5, the print manager and the
     * notification service are all skipped.
     */
    private void initPrinterIfLoggedIn()
    {
        if (AppSettings.getInstance().isAgreePrivacy())
        {
            initX5();
            PrintManager.getInstance().init(getApplicationContext());
            //初始化 运行于前台的 服务
            setupNotification();
        }

    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Done in attachBaseContext so classes from secondary dex files load before onCreate runs.
        MultiDex.install(base);
    }

    public boolean isMainProcess()
    {
        // Secondary processes of the app carry a different process name, so they return false here
        // and skip component setup.
        return getApplicationContext().getPackageName().equals(getCurrentProcessName());
    }

    @Override
    public void onCreate()
    {
        super.onCreate();
        // Set in every process, before the main-process check.
        AppConfig.context=this;
        // Android creates an Application instance in each app process, so without this check every
        // secondary process would repeat the setup.
        if (isMainProcess())
        {
            initComponents();
        }
    }

    @Override
    public void onTerminate()
    {
        // The platform only calls onTerminate in emulated environments, so it cannot be relied on
        // for cleanup.
        super.onTerminate();
    }

    @Override
    public void onCoreInitFinished() {

    }

    @Override
    public void onViewInitFinished(boolean b) {
    }
}

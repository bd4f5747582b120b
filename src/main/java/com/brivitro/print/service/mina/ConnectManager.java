/*
 * Owns one Apache MINA TCP connector to the print server. init wires the address, session
 * settings, a line-based UTF-8 codec, a heartbeat filter, the message handler and a reconnect
 * listener; connect then blocks until one attempt finishes. State goes out through
 * BroadcastSender.sendWifiState: 0 when there is no network or the host is unresolved, 1 on a
 * failed attempt, 3 once connected. Received lines are parsed as JSON and their task lists posted
 * on EventBus, and each opened session is handed to SessionManager for writes. disConnect ends
 * reconnecting and releases the connector, so connecting again needs a new ConnectManager.
 */
package com.brivitro.print.service.mina;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.brivitro.base.AppConfig;
import com.brivitro.base.BroadcastSender;
import com.brivitro.base.PrinterTypes;
import com.brivitro.basebiz.sp.AppSettings;
import com.brivitro.net.util.JsonUtil;
import com.brivitro.print.api.entity.request.HeartBeatRequest;
import com.brivitro.print.api.entity.request.SocketRequest;
import com.brivitro.print.api.entity.response.MessageProtocolModel;
import com.brivitro.print.api.entity.response.SocketResponse;
import com.brivitro.print.mvp.contract.MainContract;
import com.brivitro.print.mvp.presenter.MainPresenterImpl;
import com.brivitro.print.mvp.view.window.ExceptionActivity;
import com.brivitro.utils.common.FileLogger;
import com.brivitro.utils.common.NetworkUtils;
import com.brivitro.web.mvp.view.window.FansNotityActivity;

import java.lang.ref.WeakReference;
import java.net.InetSocketAddress;
import java.nio.charset.Charset;
import java.util.ArrayList;

import org.apache.mina.core.future.ConnectFuture;
import org.apache.mina.core.service.IoHandlerAdapter;
import org.apache.mina.core.service.IoService;
import org.apache.mina.core.service.IoServiceListener;
import org.apache.mina.core.session.IdleStatus;
import org.apache.mina.core.session.IoSession;
import org.apache.mina.filter.codec.ProtocolCodecFilter;
import org.apache.mina.filter.codec.textline.LineDelimiter;
import org.apache.mina.filter.codec.textline.TextLineCodecFactory;
import org.apache.mina.filter.keepalive.KeepAliveFilter;
import org.apache.mina.filter.keepalive.KeepAliveMessageFactory;
import org.apache.mina.filter.keepalive.KeepAliveRequestTimeoutHandler;
import org.apache.mina.filter.logging.LoggingFilter;
import org.apache.mina.transport.socket.nio.NioSocketConnector;
import org.greenrobot.eventbus.EventBus;

public class ConnectManager {

    private static MainContract.Presenter presenter = new MainPresenterImpl();
    private static String TAG = "ConnectManager";
    /**
     * Read once in init to give the handler its Context, and set to null by disConnect.
     */
    private WeakReference<Context> mContext;
    public final static String BROADCAST_ACTION = "com.brivitro.zqprinter.heart";
    public final static String MESSAGE = "message";


    private NioSocketConnector mConnection;
    private ConnectFuture future;
    private InetSocketAddress mAddress;
    private ConnectConfig mConfig;
    /**
     * Cached heartbeat JSON, built on the first heartbeat after a device id exists and reused for
     * every heartbeat after that.
     */
    private String HEARTBEATREQUEST = "";
    // 是否继续断线重连
    private boolean isRun = true;
    /**
     * Session from the latest successful connect; isCloseSession reads it to decide whether the
     * reconnect loop should try again.
     */
    private IoSession mSessioin;

    public ConnectManager(ConnectConfig connectConfig) {
        mConfig = connectConfig;
        mContext = new WeakReference<>(mConfig.getmContext());
        init();
    }

    private void init() {
        // 创建一个socket连接
        mConnection = new NioSocketConnector();
        mAddress = new InetSocketAddress(mConfig.getIp(), mConfig.getPort());
        //判断网络解析失败
        if (mAddress.isUnresolved()) {
            BroadcastSender.sendWifiState(mConfig.getmContext(), 0);
            showException("网络错误，域名解析失败");
        }
        // 设置连接服务器的远程地址
        mConnection.setDefaultRemoteAddress(mAddress);
        // 设置读取数据的缓冲区大小
        mConnection.getSessionConfig().setReadBufferSize(mConfig.getReadBufferSize());
        // 读写通道10秒内无操作进入空闲状态
        mConnection.getSessionConfig().setIdleTime(IdleStatus.BOTH_IDLE, 10);
        //开启读通道
        mConnection.getSessionConfig().setUseReadOperation(true);
        // 设置连接超时时间
        mConnection.setConnectTimeoutMillis(mConfig.getConnectionTimeout());
        // 添加日志过滤器
        mConnection.getFilterChain().addLast("logger", new LoggingFilter());
        // 添加编解码器
        mConnection.getFilterChain().addLast(
                "codec",
                new ProtocolCodecFilter(new TextLineCodecFactory(Charset.forName("UTF-8"), LineDelimiter.UNIX.getValue(),
                        LineDelimiter.UNIX.getValue())));
        // 添加处理器
        mConnection.setHandler(new DefaultHandler(mContext.get()));
        // 自定义心跳工厂
        KeepAliveMessageFactory heartBeatFactory = new KeepAliveMessageFactory() {

            @Override
            public boolean isRequest(IoSession session, Object message) {
                return false;
            }

            @Override
            public boolean isResponse(IoSession session, Object message) {
                return false;
            }

            @Override
            public Object getRequest(IoSession session) {
                // The request is built only when a device id is known and nothing is cached; until
                // then the cached value, as first initialised, is what gets sent.
                String deviceId = AppSettings.getInstance().getDeviceId();
                if(!TextUtils.isEmpty(deviceId) && TextUtils.isEmpty(HEARTBEATREQUEST)){
                    HeartBeatRequest model = new HeartBeatRequest();
                    model.setDeviceId(deviceId);
                    // Device type 3 is set only for printers that pass isNotSpecialPrinter;
                    // otherwise the field keeps the HeartBeatRequest default.
                    if (PrinterTypes.isNotSpecialPrinter()) {
                        model.setDeviceType(3);
                    }
                    SocketRequest socketRequest = new SocketRequest();
                    socketRequest.setSessionId(deviceId);
                    socketRequest.setMessge(JsonUtil.toJson(model));
                    // The outer JSON carries the device id as session id and the heartbeat JSON as
                    // a string in its message field, so the heartbeat is JSON encoded twice.
                    HEARTBEATREQUEST = JsonUtil.toJson(socketRequest);
                }
                FileLogger.debug(TAG, HEARTBEATREQUEST);
                return HEARTBEATREQUEST;
            }

            @Override
            public Object getResponse(IoSession iosession, Object obj) {
                return null;
            }
        };

        // 构造一个心跳过滤器传入构造器中
        KeepAliveFilter keepAliveFilter = new KeepAliveFilter(heartBeatFactory);
        // LOG only records a heartbeat that got no reply in time; it does not close the session.
        keepAliveFilter.setRequestTimeoutHandler(KeepAliveRequestTimeoutHandler.LOG);
        // 是否回发
        keepAliveFilter.setForwardEvent(true);
        // 发送频率
        keepAliveFilter.setRequestInterval(mConfig.getHeartBeatRate());
        keepAliveFilter.setRequestTimeout(mConfig.getHeartTimeOut());
        // 心跳
        mConnection.getFilterChain().addLast("heartbeat", keepAliveFilter);
        mConnection.addListener(new IoServiceListener() {
            @Override
            public void serviceActivated(IoService service) throws Exception {

            }

            @Override
            public void serviceDeactivated(IoService service) throws Exception {

            }

            @Override
            public void serviceIdle(IoService service, IdleStatus status) throws Exception {

            }

            @Override
            public void sessionClosed(IoSession session) throws Exception {

            }

            @Override
            public void sessionCreated(IoSession session) throws Exception {

            }

            // Fires for each session the connector destroys; when disConnect has already cleared
            // isRun, the thread started below exits without trying to reconnect.
            @Override
            public void sessionDestroyed(IoSession session) throws Exception {
                FileLogger.verbose(TAG, "断开连接");
                // On its own thread, so the I/O thread that reports the destroyed session is not
                // held: loops every 5 seconds while isRun is true. connect() is tried only when
                // isCloseSession() reports that the stored session is closing; otherwise the loop
                // just sleeps and repeats.
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        while (isRun) {
                            FileLogger.debug(TAG, "重连。。。");
                            if (isCloseSession()) {
                                if (connect()) {
                                    FileLogger.debug(TAG, "重连成功");
                                    break;
                                }
                            }
                            try {
                                Thread.sleep(5000);
                            } catch (Exception ie) {
                            }
                        }
                    }
                }).start();
            }
        });

    }

    /**
     * 只弹出提示
     */
    private void showException(String error) {
        // Nothing is shown unless AppConfig.showErrorDialog is on, and any failure while starting
        // the activity is dropped.
        if (!AppConfig.showErrorDialog) {
            return;
        }
        try {
            // The screen gets a fixed prefix, a line break and the error text in its "info" extra.
            String msg = "无法与服务器建立连接，失败原因：\r\n" + error;
            Intent intent = new Intent(mConfig.getmContext(), ExceptionActivity.class);
            intent.putExtra("info", msg);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            mConfig.getmContext().startActivity(intent);
        } catch (Exception e) {
        }
    }

    /**
     * 只弹出提示
     */
    private void showNotice(String notice) {
        // Passes the notice text to FansNotityActivity in its "info" extra, in a new task since
        // the Context may not be an Activity.
        Intent intent = new Intent(mConfig.getmContext(), FansNotityActivity.class);
        intent.putExtra("info", notice);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        mConfig.getmContext().startActivity(intent);
    }


    /**
     * 连接服务端
     */
    public boolean connect() {
        // Without network it reports state 0 and returns false without using the connector.
        if (!NetworkUtils.isNetworkAvailable(mConfig.getmContext())) {
            BroadcastSender.sendWifiState(mConfig.getmContext(), 0);
            return false;
        }
        try {
            //连接等待
            future = mConnection.connect();
            // Blocks the caller until the attempt succeeds, fails or hits the connect timeout set
            // in init, so callers run it off the main thread, as the connect thread and the
            // reconnect thread do.
            future.awaitUninterruptibly();
            mSessioin = future.getSession();
            // Only a non-null, connected session counts as success; anything else reports state 1
            // and shows the future's exception, and a thrown exception takes the same path in the
            // catch.
            if (mSessioin != null && mSessioin.isConnected()) {
                BroadcastSender.sendWifiState(mConfig.getmContext(),
                        3);
                return true;
            }
            BroadcastSender.sendWifiState(mConfig.getmContext(), 1);
            showException(future.getException().toString());
            return false;
        } catch (Exception e) {
            BroadcastSender.sendWifiState(mConfig.getmContext(), 1);
            showException(e.toString());
            return false;
        }
    }

    /**
     * 释放连接
     */
    public void disConnect() {
        // isRun goes false first, so a reconnect loop started by sessionDestroyed leaves at its
        // next check instead of connecting again.
        isRun = false;
        if (mConnection != null) {
            mConnection.dispose();
        }
        if (future != null) {
            future.cancel();
        }
        // After these are cleared, isCloseSession returns false and a later connect ends in the
        // catch branch with false.
        mConnection = null;
        mSessioin = null;
        mAddress = null;
        mContext = null;
    }

    /**
     * 验证当前连接是否关闭。。
     */
    public boolean isCloseSession() {
        // False when no session is stored, including after disConnect; otherwise true once the
        // stored session has started closing.
        if (mSessioin != null) {
            return mSessioin.isClosing();
        }
        return false;
    }


    /**
     * Handles connector events: incoming lines are parsed and dispatched, opened sessions are
     * published, and the other callbacks only log.
     */
    private class DefaultHandler extends IoHandlerAdapter {



        private Context context;

        public DefaultHandler(Context context){
            this.context = context;
        }


        @Override
        public void messageReceived(IoSession session, Object message) throws Exception {
            FileLogger.verbose(TAG, "---接收消息---" + message);
            // Each line is parsed as one SocketResponse; only a non-empty task list is posted, and
            // EventBus delivers it to subscribers whose parameter type is ArrayList or a supertype
            // such as List.
            SocketResponse response = JsonUtil
                    .fromJson(message.toString(), SocketResponse.class);
            ArrayList<MessageProtocolModel> mTask = response.getProts();
            if(mTask != null && !mTask.isEmpty()){
                // 分发收到的任务
                EventBus.getDefault().post(mTask);
            }
        }

        @Override
        public void messageSent(IoSession session, Object message)
                throws Exception {
            FileLogger.verbose(TAG, "---发送消息---"+message);
        }

        @Override
        public void sessionClosed(IoSession session) throws Exception {
            super.sessionClosed(session);
            FileLogger.error(TAG, "---关闭连接---");
        }

        @Override
        public void sessionCreated(IoSession session) throws Exception {
            FileLogger.verbose(TAG, "---创建连接---");
        }

        @Override
        public void sessionIdle(IoSession session, IdleStatus status)
                throws Exception {
            FileLogger.verbose(TAG, "---空闲---");
        }

        @Override
        public void sessionOpened(IoSession session) throws Exception {
            // Each newly opened session, including one from a reconnect, replaces the one
            // SessionManager holds, so writeToServer always targets the latest.
            SessionManager.getInstance().setIoSession(session);
            FileLogger.verbose(TAG, "---打开连接---");
        }
    }

}

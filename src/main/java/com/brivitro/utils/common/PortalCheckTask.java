/*
 * Checks in the background whether web access is being redirected to a portal page, and reports
 * the answer to a listener. start creates and runs a new task each time, since an AsyncTask runs
 * only once. doInBackground calls isPortalRedirect off the main thread, and onPostExecute then
 * passes the result to the listener on the main thread.
 */
package com.brivitro.utils.common;

import android.os.AsyncTask;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * 检测网络是否被门户页面重定向
 */
public class PortalCheckTask extends AsyncTask<Integer, Integer, Boolean> {

    private PortalListener listener;

    public PortalCheckTask(PortalListener listener) {
        this.listener = listener;
    }

    public static void start(PortalListener portalListener) {
        new PortalCheckTask(portalListener).execute();
    }

    private boolean isPortalRedirect() {
        HttpURLConnection connection = null;
        try {
            URL url = new URL("https://www.baidu.com");
            connection = (HttpURLConnection) url.openConnection();
            // Redirects are not followed, so a 302 from a portal shows up in the response code.
            connection.setInstanceFollowRedirects(false);
            connection.setConnectTimeout(10 * 1000);
            connection.setReadTimeout(10 * 1000);
            connection.setUseCaches(false);
            connection.getInputStream();  //获取输入流
            //此处发送真正请求
            int responseCode = connection.getResponseCode();  //在此获取状态码
            if (responseCode == 302) {  //表示被重定向
                return true;
            }
        } catch (IOException e) {
            // Any IOException, such as a 10-second timeout or no network, is reported as
            // redirected.
            return true;
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
        return false;
    }

    @Override
    protected Boolean doInBackground(Integer... integers) {
        return isPortalRedirect();
    }

    @Override
    protected void onPostExecute(Boolean aBoolean) {
        if (listener != null) {
            listener.portalNetWork(aBoolean);
        }
    }


    public interface PortalListener {
        void portalNetWork(boolean isRedirect);
    }
}

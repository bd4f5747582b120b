/*
 * Holds the settings for a socket connection: server host and port, read buffer size, connect
 * timeout, heartbeat interval, heartbeat timeout and heartbeat payload, plus an Android Context.
 * Values are written only through the nested Builder, which starts from defaults and copies every
 * field into a new config on bulid; the outer class has getters alone, so a built config stays as
 * it was built.
 */
package com.brivitro.print.service.mina;

import android.content.Context;

/**
 * mina连接器配置模型
 */
public class ConnectConfig {
    private String ip;
    private int port;
    private int readBufferSize;
    /**
     * In milliseconds: the builder default is 10000 and ConnectManager passes it to
     * setConnectTimeoutMillis.
     */
    private long connectionTimeout;
    private Context mContext;
    private int heartBeatRate;// 心跳间隔（单位：秒）
    private int heartTimeOut;// 心跳超时时间（单位：秒）
    private String heartRequest;// 心跳请求内容


    public long getConnectionTimeout() {
        return connectionTimeout;
    }

    public int getHeartBeatRate() {
        return heartBeatRate;
    }

    public String getHeartRequest() {
        return heartRequest;
    }

    public int getHeartTimeOut() {
        return heartTimeOut;
    }

    public String getIp() {
        return ip;
    }

    public int getPort() {
        return port;
    }

    public int getReadBufferSize() {
        return readBufferSize;
    }

    public Context getmContext() {
        return mContext;
    }

    public static class Builder {
        /**
         * Defaults used when no setter is called: empty host, port 9123, 10240-byte buffer, 10000
         * ms timeout, 1-second heartbeat interval and timeout, and heartbeat payload "1".
         */
        private String ip = "";
        private int port = 9123;
        private int readBufferSize = 10240;
        private long connectionTimeout = 10000;
        private Context mContext;
        private int heartBeatRate = 1;// 心跳间隔（单位：秒）
        private int heartTimeOut = 1;// 心跳超时时间（单位：秒）
        private String heartRequest = "1";// 心跳请求内容

        public Builder(Context context){
            mContext = context;
        }

        /**
         * Each call copies the builder's current values into a fresh ConnectConfig, so one builder
         * can yield several configs, and later setter calls do not touch configs already built.
         */
        public ConnectConfig bulid(){
            ConnectConfig config = new ConnectConfig();
            config.connectionTimeout =connectionTimeout;
            config.ip = ip;
            config.port = port;
            config.mContext = mContext;
            config.readBufferSize = readBufferSize;
            config.heartBeatRate =heartBeatRate;
            config.heartTimeOut =heartTimeOut;
            config.heartRequest = heartRequest;
            return config;
        }

        public Builder setConnectionTimeout(long connectionTimeout) {
            this.connectionTimeout = connectionTimeout;
            return this;
        }

        public Builder setHeartBeatRate(int heartBeatRate) {
            this.heartBeatRate = heartBeatRate;
            return this;
        }

        public Builder setHeartRequest(String heartRequest) {
            this.heartRequest = heartRequest;
            return this;
        }

        public Builder setHeartTimeOut(int heartTimeOut) {
            this.heartTimeOut = heartTimeOut;
            return this;
        }

        public Builder setIp(String ip) {
            this.ip = ip;
            return this;
        }

        public Builder setPort(int port) {
            this.port = port;
            return this;
        }

        public Builder setReadBufferSize(int readBufferSize) {
            this.readBufferSize = readBufferSize;
            return this;
        }

        /**
         * Replaces the Context given to the constructor for configs built afterwards.
         */
        public Builder setmContext(Context mContext) {
            this.mContext = mContext;
            return this;
        }
    }
}

/*
 * Pairs a session id with a message string; the accessors keep the field's messge spelling, and
 * both values stay null until set.
 */
package com.brivitro.print.api.entity.request;

/**
 * 长连接消息: messge 为 json 字符串(字段名与服务端一致)
 */
public class SocketRequest {

    private String sessionId;
    private String messge;

    public String getSessionId() {
        return sessionId;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    public String getMessge() {
        return messge;
    }

    public void setMessge(String messge) {
        this.messge = messge;
    }
}

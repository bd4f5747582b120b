/*
 * Models a socket message as a protocol type number, its content string, an attachment holding a
 * notify string, and a list of MessageProtocolModel id/value pairs. Object fields stay null until
 * their setters run.
 */
package com.brivitro.print.api.entity.response;

import java.util.ArrayList;

public class SocketResponse {

    private AttachmentBean           attachment;
    private String                   protocolContent;
    /**
     * A primitive int, so an unset value reads as 0 and cannot be told apart from a real type 0.
     */
    private int                      protocolType;
    /**
     * getProts returns this list itself, so edits made through the getter change this message.
     */
    private ArrayList<MessageProtocolModel> prots;

    public AttachmentBean getAttachment() {
        return attachment;
    }

    public String getProtocolContent() {
        return protocolContent;
    }

    public int getProtocolType() {
        return protocolType;
    }

    public ArrayList<MessageProtocolModel> getProts() {
        return prots;
    }

    public void setAttachment(AttachmentBean attachment) {
        this.attachment = attachment;
    }

    public void setProtocolContent(String protocolContent) {
        this.protocolContent = protocolContent;
    }

    public void setProtocolType(int protocolType) {
        this.protocolType = protocolType;
    }

    public void setProts(ArrayList<MessageProtocolModel> prots) {
        this.prots = prots;
    }

    /**
     * Static nested class, so an attachment can be created without an enclosing SocketResponse.
     */
    public static class AttachmentBean {

        private String notify;

        public String getNotify() {
            return notify;
        }

        public void setNotify(String notify) {
            this.notify = notify;
        }
    }
}

package com.brivitro.zqprinter.api.entity.response;

/**
 * Server notices for the device: the confidential notice (shown first) and the function notice.
 * Either may be absent.
 */
public class NotifyResp {
    private InfoBean appConcealInfo;
    private InfoBean appNotifyInfo;

    public InfoBean getAppConcealInfo() {
        return appConcealInfo;
    }

    public InfoBean getAppNotifyInfo() {
        return appNotifyInfo;
    }

    public static class InfoBean {
        private String id;
        private String title;
        private String content;
        private String url;

        public String getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getContent() {
            return content;
        }

        public String getUrl() {
            return url;
        }
    }
}

/*
 * Holds a status and a list of notifications, each kept as four strings: a time, a title, a body
 * and an image address, with no parsing or validation here.
 */
package com.DalneTor.model.response;

import java.util.List;

public class PushNotificationDetailResponse {
    private String status;
    private List<ResponseListObject> responseListObject;

    public String getStatus() {
        return status;
    }

    public List<ResponseListObject> getResponseListObject() {
        return responseListObject;
    }

    public static class ResponseListObject {
        /**
         * The time is raw text, so any ordering by time needs it parsed first.
         */
        private String notifydatetime;
        private String notifyTitle;
        private String notifyBody;
        private String imageURL;

        public String getNotifydatetime() {
            return notifydatetime;
        }

        public String getNotifyTitle() {
            return notifyTitle;
        }

        public String getNotifyBody() {
            return notifyBody;
        }

        public String getImageURL() {
            return imageURL;
        }
    }
}

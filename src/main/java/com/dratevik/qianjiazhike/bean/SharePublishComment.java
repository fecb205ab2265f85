/*
 * Holds the reply to adding a comment to a shared post: a status code and message, plus the stored
 * comment in Model with its ID, author and text. The fields have no setters; Gson-style parsing
 * fills them by field name, so the capitalized names must match the reply keys.
 */
package com.dratevik.qianjiazhike.bean;

/**
 * Reply of /Api/ShareCircle/AddComment: the comment just stored.
 */
public class SharePublishComment {

    private int ErrCode;
    private String ErrMsg;
    /**
     * Gson leaves this null when the reply carries no Model key.
     */
    private ModelBean Model;

    public int getErrCode() {
        return ErrCode;
    }

    public String getErrMsg() {
        return ErrMsg;
    }

    public ModelBean getModel() {
        return Model;
    }

    public static class ModelBean {

        private int ID;
        private int MemberId;
        private String MemberName;
        private String Avatar;
        private String Content;

        public int getID() {
            return ID;
        }

        public int getMemberId() {
            return MemberId;
        }

        public String getMemberName() {
            return MemberName;
        }

        public String getAvatar() {
            return Avatar;
        }

        public String getContent() {
            return Content;
        }
    }
}

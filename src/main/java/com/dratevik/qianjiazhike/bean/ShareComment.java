/*
 * Models the comments reply of one share: an error code and message, a count, and comment rows.
 * Each row has getters and setters, while the outer fields have getters only.
 */
package com.dratevik.qianjiazhike.bean;

import java.util.List;

/**
 * Reply of /Api/ShareCircle/GetComments: the newest comments of one share.
 */
public class ShareComment {

    private int ErrCode;
    private String ErrMsg;
    private int Count;
    /**
     * Null until filled, since it has no initializer.
     */
    private List<DataSetBean> DataSet;

    public int getErrCode() {
        return ErrCode;
    }

    public String getErrMsg() {
        return ErrMsg;
    }

    public int getCount() {
        return Count;
    }

    public List<DataSetBean> getDataSet() {
        return DataSet;
    }

    public static class DataSetBean {

        /**
         * Spelled ID, with getter getID, unlike the Id fields of the other beans.
         */
        private int ID;
        private int MemberId;
        private String MemberName;
        /**
         * Spelled Avatar here, while the other beans use Avator.
         */
        private String Avatar;
        private String Content;

        public int getID() {
            return ID;
        }

        public void setID(int ID) {
            this.ID = ID;
        }

        public int getMemberId() {
            return MemberId;
        }

        public void setMemberId(int MemberId) {
            this.MemberId = MemberId;
        }

        public String getMemberName() {
            return MemberName;
        }

        public void setMemberName(String MemberName) {
            this.MemberName = MemberName;
        }

        public String getAvatar() {
            return Avatar;
        }

        public void setAvatar(String Avatar) {
            this.Avatar = Avatar;
        }

        public String getContent() {
            return Content;
        }

        public void setContent(String Content) {
            this.Content = Content;
        }
    }
}

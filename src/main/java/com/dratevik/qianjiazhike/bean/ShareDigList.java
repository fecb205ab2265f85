/*
 * Holds a list result with a count, an int code, a message string and DataSetBean entries. Each
 * entry has an avatar string, a member name, a time string and three int ids. Unlike GetSystemMsg
 * and Ranking, it has no Model field. Accessors only read or replace fields, and the order of
 * getters in DataSetBean differs from the field order without any effect on behavior.
 */
package com.dratevik.qianjiazhike.bean;

import java.util.List;

public class ShareDigList {

    private int Count;
    private int ErrCode;
    private String ErrMsg;
    private List<DataSetBean> DataSet;

    public int getCount() {
        return Count;
    }

    public void setCount(int Count) {
        this.Count = Count;
    }

    public int getErrCode() {
        return ErrCode;
    }

    public void setErrCode(int ErrCode) {
        this.ErrCode = ErrCode;
    }

    public String getErrMsg() {
        return ErrMsg;
    }

    public void setErrMsg(String ErrMsg) {
        this.ErrMsg = ErrMsg;
    }

    /**
     * Returns the stored list itself, or null if setDataSet was never called, so code that
     * iterates it must handle null.
     */
    public List<DataSetBean> getDataSet() {
        return DataSet;
    }

    public void setDataSet(List<DataSetBean> DataSet) {
        this.DataSet = DataSet;
    }

    public static class DataSetBean {

        private String MemberAvatar;
        private String MemberName;
        private String AddTime;
        private int MID;
        /**
         * MID, ZanID and SharedID are independent ints that default to 0. A caller sees 0 for any
         * id that was never set.
         */
        private int ZanID;
        private int SharedID;

        public String getAddTime() {
            return AddTime;
        }

        public void setAddTime(String AddTime) {
            this.AddTime = AddTime;
        }

        public int getMID() {
            return MID;
        }

        public void setMID(int MID) {
            this.MID = MID;
        }

        public String getMemberAvatar() {
            return MemberAvatar;
        }

        public void setMemberAvatar(String MemberAvatar) {
            this.MemberAvatar = MemberAvatar;
        }

        public String getMemberName() {
            return MemberName;
        }

        public void setMemberName(String MemberName) {
            this.MemberName = MemberName;
        }

        public int getSharedID() {
            return SharedID;
        }

        public void setSharedID(int SharedID) {
            this.SharedID = SharedID;
        }

        public int getZanID() {
            return ZanID;
        }

        public void setZanID(int ZanID) {
            this.ZanID = ZanID;
        }
    }
}

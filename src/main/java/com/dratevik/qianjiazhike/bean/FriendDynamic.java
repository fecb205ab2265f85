/*
 * Wraps a page of friend activity records: an error code and message, an untyped Model, a Count,
 * and a DataSet list of DataSetBean rows. Each row carries a friend's name and id, an int Type, a
 * message, an add time and an activity id. It is a pure holder; getters return the stored
 * references as they are.
 */
package com.dratevik.qianjiazhike.bean;

import java.util.List;

public class FriendDynamic {

    private int ErrCode;
    private String ErrMsg;
    /**
     * Typed as Object, so its content is not read or converted anywhere in this class.
     */
    private Object Model;
    private int Count;
    /**
     * Null until set; callers iterating it must handle a missing list.
     */
    private List<DataSetBean> DataSet;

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

    public Object getModel() {
        return Model;
    }

    public void setModel(Object Model) {
        this.Model = Model;
    }

    public int getCount() {
        return Count;
    }

    public void setCount(int Count) {
        this.Count = Count;
    }

    public List<DataSetBean> getDataSet() {
        return DataSet;
    }

    public void setDataSet(List<DataSetBean> DataSet) {
        this.DataSet = DataSet;
    }

    /**
     * A static nested row class; its fields are independent and unvalidated.
     */
    public static class DataSetBean {

        private String FriendName;
        /**
         * The meaning of the Type values is not defined in this class; it defaults to 0.
         */
        private int Type;
        private String Msg;
        /**
         * A raw string, not parsed into a time.
         */
        private String AddTime;
        private int FriendId;
        /**
         * FriendId and ActivityId are plain ints that default to 0 when absent.
         */
        private int ActivityId;

        public String getFriendName() {
            return FriendName;
        }

        public void setFriendName(String FriendName) {
            this.FriendName = FriendName;
        }

        public int getType() {
            return Type;
        }

        public void setType(int Type) {
            this.Type = Type;
        }

        public String getMsg() {
            return Msg;
        }

        public void setMsg(String Msg) {
            this.Msg = Msg;
        }

        public String getAddTime() {
            return AddTime;
        }

        public void setAddTime(String AddTime) {
            this.AddTime = AddTime;
        }

        public int getFriendId() {
            return FriendId;
        }

        public void setFriendId(int FriendId) {
            this.FriendId = FriendId;
        }

        public int getActivityId() {
            return ActivityId;
        }

        public void setActivityId(int ActivityId) {
            this.ActivityId = ActivityId;
        }
    }
}

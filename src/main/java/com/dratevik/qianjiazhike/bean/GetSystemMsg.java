/*
 * Holds a result envelope made of an int code, a message string, an untyped Model, an int Count
 * and a list of DataSetBean entries. Each entry carries a member name, a type number, a message
 * text, a time string and two int ids. Every accessor reads or replaces one field and does no
 * checks, so whoever fills the object must keep Count and the list size consistent.
 */
package com.dratevik.qianjiazhike.bean;

import java.util.List;

public class GetSystemMsg {

    private int ErrCode;
    private String ErrMsg;
    /**
     * Declared as Object, so a caller must test the runtime type before casting. It stays null
     * until setModel is called.
     */
    private Object Model;
    private int Count;
    /**
     * Starts null until setDataSet runs. getDataSet hands back this same list, so changes made
     * through the returned list show up in later reads.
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
     * One list entry. Its int fields read 0 and its strings read null until set, so a Type of 0
     * cannot be told apart from a Type that was never stored.
     */
    public static class DataSetBean {

        private String MemberName;
        private int Type;
        private String Msg;
        private String AddTime;
        private int Mid;
        private int ActivityId;

        public String getMemberName() {
            return MemberName;
        }

        public void setMemberName(String MemberName) {
            this.MemberName = MemberName;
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

        public int getMid() {
            return Mid;
        }

        public void setMid(int Mid) {
            this.Mid = Mid;
        }

        public int getActivityId() {
            return ActivityId;
        }

        public void setActivityId(int ActivityId) {
            this.ActivityId = ActivityId;
        }
    }
}

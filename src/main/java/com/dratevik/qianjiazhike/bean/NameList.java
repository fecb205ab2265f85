/*
 * Models the applicants reply for one activity: an error code and message, Count, and one
 * DataSetBean row per applicant.
 */
package com.dratevik.qianjiazhike.bean;

import java.util.List;

/**
 * The applicants of one of my activities (/Api/UserCenter/GetNameList).
 */
public class NameList {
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

    /**
     * One applicant: name, phone, tag and a check-in flag.
     */
    public static class DataSetBean {
        private String Name;
        private String Phone;
        private String Tag;
        /**
         * A primitive, so it reads false unless set to true.
         */
        private boolean CheckIn;

        public String getName() {
            return Name;
        }

        public String getPhone() {
            return Phone;
        }

        public String getTag() {
            return Tag;
        }

        public boolean isCheckIn() {
            return CheckIn;
        }
    }
}

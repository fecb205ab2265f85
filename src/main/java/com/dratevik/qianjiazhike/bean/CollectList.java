/*
 * Models one page of the collected activities reply: an error code and message, the two counts,
 * and the page's rows as DataSetBean items, all exposed through getters only.
 */
package com.dratevik.qianjiazhike.bean;

import java.util.List;

/**
 * 收藏的活动 (/Api/UserCenter/GetCollected): Model is the total number of collected activities,
 * Count the rows of this page.
 */
public class CollectList {

    private int ErrCode;
    private String ErrMsg;
    private int Model;
    private int Count;
    /**
     * No initializer, so getDataSet returns null until the list is filled.
     */
    private List<DataSetBean> DataSet;

    public int getErrCode() {
        return ErrCode;
    }

    public String getErrMsg() {
        return ErrMsg;
    }

    public int getModel() {
        return Model;
    }

    public int getCount() {
        return Count;
    }

    public List<DataSetBean> getDataSet() {
        return DataSet;
    }

    /**
     * One collected activity; compared with the signed-up list's rows it adds Province, City and
     * Street beside Address.
     */
    public static class DataSetBean {
        private int Id;
        private String Poster;
        private String Title;
        /**
         * Start and end times stay strings; no parsing or format check happens here.
         */
        private String StartTime;
        private String EndTime;
        private String Address;
        /**
         * Province, City and Street are separate fields from Address, and no code here links them.
         */
        private String Province;
        private String City;
        private String Street;

        public int getId() {
            return Id;
        }

        public String getPoster() {
            return Poster;
        }

        public String getTitle() {
            return Title;
        }

        public String getStartTime() {
            return StartTime;
        }

        public String getEndTime() {
            return EndTime;
        }

        public String getAddress() {
            return Address;
        }

        public String getProvince() {
            return Province;
        }

        public String getCity() {
            return City;
        }

        public String getStreet() {
            return Street;
        }
    }
}

/*
 * Models the recommended-activities reply: an error code and message, a count, and a list of
 * banner items, each with id, title, image address and times. Every field has a getter and a
 * setter.
 */
package com.dratevik.qianjiazhike.bean;

import java.util.List;

/**
 * Recommended activities for the home banner (GetRecommendModel).
 */
public class RecommendData {

    private int ErrCode;
    private String ErrMsg;
    /**
     * Stored as received; setDataSet does not update it, so it can disagree with the list size.
     */
    private int Count;
    /**
     * No initializer, so getDataSet returns null until the list is set.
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
     * One banner item; its image comes from ImgUrl, while other beans use Poster or PosterUrl for
     * their pictures.
     */
    public static class DataSetBean {

        private int Id;
        private String Title;
        private String ImgUrl;
        /**
         * Times are kept as strings, unparsed.
         */
        private String StartTime;
        private String EndTime;

        public int getId() {
            return Id;
        }

        public void setId(int Id) {
            this.Id = Id;
        }

        public String getTitle() {
            return Title;
        }

        public void setTitle(String Title) {
            this.Title = Title;
        }

        public String getImgUrl() {
            return ImgUrl;
        }

        public void setImgUrl(String ImgUrl) {
            this.ImgUrl = ImgUrl;
        }

        public String getStartTime() {
            return StartTime;
        }

        public void setStartTime(String StartTime) {
            this.StartTime = StartTime;
        }

        public String getEndTime() {
            return EndTime;
        }

        public void setEndTime(String EndTime) {
            this.EndTime = EndTime;
        }
    }
}

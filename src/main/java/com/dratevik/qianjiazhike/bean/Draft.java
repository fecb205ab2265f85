/*
 * Wraps one draft activity with a count, an error code and message, and a ModelBean holding the
 * draft's editable fields. Like the other beans it only stores values; it neither validates nor
 * interprets ErrCode. The ModelBean names differ from ActivityInfo's for related data, for example
 * FirstImg versus PosterUrl and HasSignGift versus IsSignGift, so any copying between the two must
 * pair fields by hand.
 */
package com.dratevik.qianjiazhike.bean;

public class Draft {
    /**
     * Count and ErrCode default to 0, and ErrMsg and Model to null, when absent; nothing here
     * checks ErrCode before Model is read.
     */
    private int Count;
    private int ErrCode;
    private String ErrMsg;
    /**
     * Model is a single ModelBean, unlike FriendDynamic and FriendWall, which carry a DataSet
     * list.
     */
    private ModelBean Model;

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

    public ModelBean getModel() {
        return Model;
    }

    public void setModel(ModelBean Model) {
        this.Model = Model;
    }

    /**
     * A static nested class, so it can be created without an outer Draft. Every field is
     * independent, and times are plain strings with no parsing or ordering check between the
     * enrollment and event times.
     */
    public static class ModelBean {
        private String ApproachTime; //集合时间
        /**
         * An int that defaults to 0 when unset; the valid codes are not defined here.
         */
        private int CateId;  //分类编码
        private String City; //活动市区
        private String Content; //活动内容
        /**
         * The field name is kept as spelled; its getter and setter are getDistince and
         * setDistince.
         */
        private String Distince; //区域
        private String EndTime; //结束时间
        private String EnrollEndTime; //报名结束时间
        private String EnrollStartTime; //报名开始时间
        private String FirstImg; //封面图片路径
        private boolean HasSignGift; //是否签到有礼
        /**
         * The upper limit is stored only; no code here rejects zero or negative values.
         */
        private int HeadCount; //人数上限
        /**
         * An int that defaults to 0 when the draft has no id set.
         */
        private int Id;
        /**
         * The accessor is named isIsDraft because of the field name.
         */
        private boolean IsDraft; //是否为草稿
        /**
         * Held as a single string; any splitting into separate keywords is left to callers.
         */
        private String Keywords; //关键词
        private String Province; //活动省份
        private String Remark; //报名须知
        private String StartTime; //开始时间
        private String Street; //街道
        private String Title; //标题

        public String getApproachTime() {
            return ApproachTime;
        }

        public void setApproachTime(String ApproachTime) {
            this.ApproachTime = ApproachTime;
        }

        public int getCateId() {
            return CateId;
        }

        public void setCateId(int CateId) {
            this.CateId = CateId;
        }

        public String getCity() {
            return City;
        }

        public void setCity(String City) {
            this.City = City;
        }

        public String getContent() {
            return Content;
        }

        public void setContent(String Content) {
            this.Content = Content;
        }

        public String getDistince() {
            return Distince;
        }

        public void setDistince(String Distince) {
            this.Distince = Distince;
        }

        public String getEndTime() {
            return EndTime;
        }

        public void setEndTime(String EndTime) {
            this.EndTime = EndTime;
        }

        public String getEnrollEndTime() {
            return EnrollEndTime;
        }

        public void setEnrollEndTime(String EnrollEndTime) {
            this.EnrollEndTime = EnrollEndTime;
        }

        public String getEnrollStartTime() {
            return EnrollStartTime;
        }

        public void setEnrollStartTime(String EnrollStartTime) {
            this.EnrollStartTime = EnrollStartTime;
        }

        public String getFirstImg() {
            return FirstImg;
        }

        public void setFirstImg(String FirstImg) {
            this.FirstImg = FirstImg;
        }

        /**
         * The accessor reads isHasSignGift, following the field name.
         */
        public boolean isHasSignGift() {
            return HasSignGift;
        }

        public void setHasSignGift(boolean HasSignGift) {
            this.HasSignGift = HasSignGift;
        }

        public int getHeadCount() {
            return HeadCount;
        }

        public void setHeadCount(int HeadCount) {
            this.HeadCount = HeadCount;
        }

        public int getId() {
            return Id;
        }

        public void setId(int Id) {
            this.Id = Id;
        }

        public boolean isIsDraft() {
            return IsDraft;
        }

        public void setIsDraft(boolean IsDraft) {
            this.IsDraft = IsDraft;
        }

        public String getKeywords() {
            return Keywords;
        }

        public void setKeywords(String Keywords) {
            this.Keywords = Keywords;
        }

        public String getProvince() {
            return Province;
        }

        public void setProvince(String Province) {
            this.Province = Province;
        }

        public String getRemark() {
            return Remark;
        }

        public void setRemark(String Remark) {
            this.Remark = Remark;
        }

        public String getStartTime() {
            return StartTime;
        }

        public void setStartTime(String StartTime) {
            this.StartTime = StartTime;
        }

        public String getStreet() {
            return Street;
        }

        public void setStreet(String Street) {
            this.Street = Street;
        }

        public String getTitle() {
            return Title;
        }

        public void setTitle(String Title) {
            this.Title = Title;
        }
    }
}

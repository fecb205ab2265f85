/*
 * Holds the detail of one activity: live-stream fields, schedule and enrollment times, location
 * parts, head counts, text content, counters, and per-user collect and sign flags. It is a plain
 * getter-and-setter holder with no logic, so every value is taken exactly as set. The live fields
 * use lowercase setter parameters and the accessor names isLive/setLive. The other boolean fields
 * get doubled accessor names such as isIsSignGift.
 */
package com.dratevik.qianjiazhike.bean;

public class ActivityInfo {
    private boolean IsLive; //是否直播流
    private String StreamName; //直播流名称
    private String LiveHistoryUrl; //视频历史流

    /**
     * An int code whose values are not defined in this class; it defaults to 0.
     */
    private int ActivitySponsType;
    private int Id;
    private String Code;
    private String Title;
    private String PosterUrl;
    /**
     * All time fields, including the enrollment window and ApproachTime, are unparsed strings;
     * nothing checks that EnrollEndTime precedes StartTime or that StartTime precedes EndTime.
     */
    private String StartTime;
    private String EndTime;
    private String EnrollStartTime;
    private String EnrollEndTime;
    private String ApproachTime;
    private String Address;
    private String Province;
    private String City;
    /**
     * Typed as Object, unlike the String Province, City and Street beside it, so a caller must
     * check the runtime type before using it as text.
     */
    private Object District;
    private String Street;
    private int HeadCount;
    /**
     * Nothing keeps ApplyCount at or below HeadCount; each is an independent int that defaults to
     * 0.
     */
    private int ApplyCount;
    private String Remark;
    private String Content;
    /**
     * CollectCount and CommentCount are stored counts only; changing UserIsCollect does not adjust
     * CollectCount here.
     */
    private int CollectCount;
    private int CommentCount;
    private boolean IsSignGift;
    private boolean UserIsCollect;
    private boolean UserIsSign;

    /**
     * The name drops the "Is" prefix here, unlike the other boolean accessors in this class.
     */
    public boolean isLive() {
        return IsLive;
    }

    public void setLive(boolean live) {
        IsLive = live;
    }

    public String getStreamName() {
        return StreamName;
    }

    public void setStreamName(String streamName) {
        StreamName = streamName;
    }

    public String getLiveHistoryUrl() {
        return LiveHistoryUrl;
    }

    public void setLiveHistoryUrl(String liveHistoryUrl) {
        LiveHistoryUrl = liveHistoryUrl;
    }

    public int getActivitySponsType() {
        return ActivitySponsType;
    }

    public void setActivitySponsType(int ActivitySponsType) {
        this.ActivitySponsType = ActivitySponsType;
    }

    public int getId() {
        return Id;
    }

    public void setId(int Id) {
        this.Id = Id;
    }

    public String getCode() {
        return Code;
    }

    public void setCode(String Code) {
        this.Code = Code;
    }

    public String getTitle() {
        return Title;
    }

    public void setTitle(String Title) {
        this.Title = Title;
    }

    public String getPosterUrl() {
        return PosterUrl;
    }

    public void setPosterUrl(String PosterUrl) {
        this.PosterUrl = PosterUrl;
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

    public String getEnrollStartTime() {
        return EnrollStartTime;
    }

    public void setEnrollStartTime(String EnrollStartTime) {
        this.EnrollStartTime = EnrollStartTime;
    }

    public String getEnrollEndTime() {
        return EnrollEndTime;
    }

    public void setEnrollEndTime(String EnrollEndTime) {
        this.EnrollEndTime = EnrollEndTime;
    }

    public String getApproachTime() {
        return ApproachTime;
    }

    public void setApproachTime(String ApproachTime) {
        this.ApproachTime = ApproachTime;
    }

    public String getAddress() {
        return Address;
    }

    public void setAddress(String Address) {
        this.Address = Address;
    }

    public String getProvince() {
        return Province;
    }

    public void setProvince(String Province) {
        this.Province = Province;
    }

    public String getCity() {
        return City;
    }

    public void setCity(String City) {
        this.City = City;
    }

    /**
     * Returns whatever object was last set, or null, with no conversion.
     */
    public Object getDistrict() {
        return District;
    }

    public void setDistrict(Object District) {
        this.District = District;
    }

    public String getStreet() {
        return Street;
    }

    public void setStreet(String Street) {
        this.Street = Street;
    }

    public int getHeadCount() {
        return HeadCount;
    }

    public void setHeadCount(int HeadCount) {
        this.HeadCount = HeadCount;
    }

    public int getApplyCount() {
        return ApplyCount;
    }

    public void setApplyCount(int ApplyCount) {
        this.ApplyCount = ApplyCount;
    }

    public String getRemark() {
        return Remark;
    }

    public void setRemark(String Remark) {
        this.Remark = Remark;
    }

    public String getContent() {
        return Content;
    }

    public void setContent(String Content) {
        this.Content = Content;
    }

    public int getCollectCount() {
        return CollectCount;
    }

    public void setCollectCount(int CollectCount) {
        this.CollectCount = CollectCount;
    }

    public int getCommentCount() {
        return CommentCount;
    }

    public void setCommentCount(int CommentCount) {
        this.CommentCount = CommentCount;
    }

    /**
     * Accessor names for IsSignGift, UserIsCollect and UserIsSign follow the isIs… and isUser…
     * pattern produced from their field names.
     */
    public boolean isIsSignGift() {
        return IsSignGift;
    }

    public void setIsSignGift(boolean IsSignGift) {
        this.IsSignGift = IsSignGift;
    }

    public boolean isUserIsCollect() {
        return UserIsCollect;
    }

    public void setUserIsCollect(boolean UserIsCollect) {
        this.UserIsCollect = UserIsCollect;
    }

    public boolean isUserIsSign() {
        return UserIsSign;
    }

    public void setUserIsSign(boolean UserIsSign) {
        this.UserIsSign = UserIsSign;
    }
}

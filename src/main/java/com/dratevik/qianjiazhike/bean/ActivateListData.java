/*
 * Plain data holder for one activity entry in a list: ids, system and category names, title, start
 * and end times, applicant count, address, poster URL, add and update times, and a recommend flag.
 * It has no logic; each getter returns the field and each setter overwrites it, with no checks.
 * Field names keep their capitalized spelling, and nothing here converts between them and other
 * naming styles.
 */
package com.dratevik.qianjiazhike.bean;

public class ActivateListData {
    private int MID;
    private int Id;
    private String SysName;
    private String CateName;
    private String Title;
    /**
     * StartTime, EndTime, AddTime and UpdateTime are kept as raw strings; nothing here parses them
     * or checks their order.
     */
    private String StartTime;
    private String EndTime;
    /**
     * Defaults to 0 when never set; no bound or sign is enforced.
     */
    private int ApplyHeadCount;
    private String Address;
    private String PosterUrl;
    private String AddTime;
    private String UpdateTime;
    private boolean IsRecommend;

    public int getMID() {
        return MID;
    }

    public void setMID(int MID) {
        this.MID = MID;
    }

    public int getId() {
        return Id;
    }

    public void setId(int Id) {
        this.Id = Id;
    }

    public String getSysName() {
        return SysName;
    }

    public void setSysName(String SysName) {
        this.SysName = SysName;
    }

    public String getCateName() {
        return CateName;
    }

    public void setCateName(String CateName) {
        this.CateName = CateName;
    }

    public String getTitle() {
        return Title;
    }

    public void setTitle(String Title) {
        this.Title = Title;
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

    public int getApplyHeadCount() {
        return ApplyHeadCount;
    }

    public void setApplyHeadCount(int ApplyHeadCount) {
        this.ApplyHeadCount = ApplyHeadCount;
    }

    public String getAddress() {
        return Address;
    }

    public void setAddress(String Address) {
        this.Address = Address;
    }

    public String getPosterUrl() {
        return PosterUrl;
    }

    public void setPosterUrl(String PosterUrl) {
        this.PosterUrl = PosterUrl;
    }

    public String getAddTime() {
        return AddTime;
    }

    public void setAddTime(String AddTime) {
        this.AddTime = AddTime;
    }

    public String getUpdateTime() {
        return UpdateTime;
    }

    public void setUpdateTime(String UpdateTime) {
        this.UpdateTime = UpdateTime;
    }

    /**
     * The accessor is named isIsRecommend because the boolean field is called IsRecommend;
     * renaming the field changes this name for every caller.
     */
    public boolean isIsRecommend() {
        return IsRecommend;
    }

    public void setIsRecommend(boolean IsRecommend) {
        this.IsRecommend = IsRecommend;
    }
}

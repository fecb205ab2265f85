/*
 * Read-only model of one managed activity: every field has a getter and none has a setter.
 */
package com.dratevik.qianjiazhike.bean;

/**
 * One of my activities in the manage list (/Api/UserCenter/GetActivityList, a root array).
 */
public class ActivateManageData {
    private int Id;
    private String Title;
    private String PosterUrl;
    private String StartTime;
    private String EndTime;
    /**
     * The getter is named getIsAllow rather than isAllow and returns the flag as stored.
     */
    private boolean IsAllow;
    private String QrCode;

    public int getId() {
        return Id;
    }

    public String getTitle() {
        return Title;
    }

    public String getPosterUrl() {
        return PosterUrl;
    }

    public String getStartTime() {
        return StartTime;
    }

    public String getEndTime() {
        return EndTime;
    }

    public boolean getIsAllow() {
        return IsAllow;
    }

    public String getQrCode() {
        return QrCode;
    }
}

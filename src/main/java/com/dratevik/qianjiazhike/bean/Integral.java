/*
 * Holds one record with a read flag, two ids, a message text and title, an integer amount, a type
 * number, two time strings and a further int. All ten fields are private and reachable only
 * through plain get/set pairs, with numbers defaulting to 0 and strings to null.
 */
package com.dratevik.qianjiazhike.bean;

public class Integral {

    /**
     * IsRead is an int, not a boolean, so callers compare it numerically. A freshly built object
     * reports 0.
     */
    private int IsRead;
    private int ID;
    private int MemberID;
    private String Message;
    private String MsgTitle;
    private int Integration;
    private int MsgType;
    /**
     * Both time fields are raw strings that are neither parsed nor format-checked here. Ordering
     * AddTime against UpdateTime is therefore a text comparison unless the caller parses them.
     */
    private String AddTime;
    private String UpdateTime;
    private int WebSys;

    public String getAddTime() {
        return AddTime;
    }

    public void setAddTime(String AddTime) {
        this.AddTime = AddTime;
    }

    public int getID() {
        return ID;
    }

    public void setID(int ID) {
        this.ID = ID;
    }

    public int getIntegration() {
        return Integration;
    }

    public void setIntegration(int Integration) {
        this.Integration = Integration;
    }

    public int getIsRead() {
        return IsRead;
    }

    public void setIsRead(int IsRead) {
        this.IsRead = IsRead;
    }

    public int getMemberID() {
        return MemberID;
    }

    public void setMemberID(int MemberID) {
        this.MemberID = MemberID;
    }

    public String getMessage() {
        return Message;
    }

    public void setMessage(String Message) {
        this.Message = Message;
    }

    public String getMsgTitle() {
        return MsgTitle;
    }

    public void setMsgTitle(String MsgTitle) {
        this.MsgTitle = MsgTitle;
    }

    public int getMsgType() {
        return MsgType;
    }

    public void setMsgType(int MsgType) {
        this.MsgType = MsgType;
    }

    public String getUpdateTime() {
        return UpdateTime;
    }

    public void setUpdateTime(String UpdateTime) {
        this.UpdateTime = UpdateTime;
    }

    public int getWebSys() {
        return WebSys;
    }

    public void setWebSys(int WebSys) {
        this.WebSys = WebSys;
    }
}

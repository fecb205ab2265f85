/*
 * Read-only model of one followed member: id, nick, full name and avatar, through getters only.
 */
package com.dratevik.qianjiazhike.bean;

/**
 * One member the user follows (/Api/ShareCircle/GetFriends).
 */
public class FriendBean {

    private int Id;
    private String Nick;
    private String FullName;
    private String Avator;

    public int getId() {
        return Id;
    }

    public String getNick() {
        return Nick;
    }

    public String getFullName() {
        return FullName;
    }

    public String getAvator() {
        return Avator;
    }
}

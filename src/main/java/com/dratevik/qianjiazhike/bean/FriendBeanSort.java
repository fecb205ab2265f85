package com.dratevik.qianjiazhike.bean;

import android.support.annotation.NonNull;

import java.util.Collections;

/**
 * A friend of the friend list, with the pinyin (upper case, no tones) of its name, the full name or else the
 * nick. The pinyin is "" when the name does not start with a letter or a Chinese character, so the list groups
 * it under "#". Friends sort by pinyin, those without one last.
 */
public class FriendBeanSort implements Comparable<FriendBeanSort> {

    private final String nick;
    private final String fullName;
    private final String avator;
    private final int id;
    private final String pinyin;

    public FriendBeanSort(String nick, String fullName, String avator, int id) {
        this.nick = nick;
        this.fullName = fullName;
        this.avator = avator == null ? "" : avator;
        this.id = id;
        this.pinyin = City.toPinyin(fullName == null || fullName.isEmpty() ? nick : fullName, Collections.<Character, String>emptyMap());
    }

    public String getNick() {
        return nick;
    }

    public String getFullName() {
        return fullName;
    }

    public String getAvator() {
        return avator;
    }

    public int getId() {
        return id;
    }

    public String getPinyin() {
        return pinyin;
    }

    @Override
    public int compareTo(@NonNull FriendBeanSort o) {
        if (pinyin.isEmpty() != o.pinyin.isEmpty()) return pinyin.isEmpty() ? 1 : -1;
        return pinyin.compareTo(o.pinyin);
    }
}

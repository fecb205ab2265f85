package com.dratevik.qianjiazhike.bean;

import android.support.annotation.NonNull;

import net.sourceforge.pinyin4j.PinyinHelper;
import net.sourceforge.pinyin4j.format.HanyuPinyinCaseType;
import net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat;
import net.sourceforge.pinyin4j.format.HanyuPinyinToneType;
import net.sourceforge.pinyin4j.format.exception.BadHanyuPinyinOutputFormatCombination;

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
        this.pinyin = toPinyin(fullName == null || fullName.isEmpty() ? nick : fullName);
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

    private static String toPinyin(String name) {
        if (name == null) return "";
        HanyuPinyinOutputFormat format = new HanyuPinyinOutputFormat();
        format.setCaseType(HanyuPinyinCaseType.UPPERCASE);
        format.setToneType(HanyuPinyinToneType.WITHOUT_TONE);
        StringBuilder sb = new StringBuilder();
        for (char ch : name.toCharArray()) {
            String reading;
            try {
                String[] all = PinyinHelper.toHanyuPinyinStringArray(ch, format);
                reading = all != null && all.length > 0 ? all[0] : String.valueOf(ch).toUpperCase();
            } catch (BadHanyuPinyinOutputFormatCombination e) {
                reading = String.valueOf(ch).toUpperCase();
            }
            sb.append(reading);
        }
        String s = sb.toString();
        return s.isEmpty() || s.charAt(0) < 'A' || s.charAt(0) > 'Z' ? "" : s;
    }
}

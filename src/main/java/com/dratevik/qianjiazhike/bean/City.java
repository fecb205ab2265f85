package com.dratevik.qianjiazhike.bean;

import android.support.annotation.NonNull;

import net.sourceforge.pinyin4j.PinyinHelper;
import net.sourceforge.pinyin4j.format.HanyuPinyinCaseType;
import net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat;
import net.sourceforge.pinyin4j.format.HanyuPinyinToneType;
import net.sourceforge.pinyin4j.format.HanyuPinyinVCharType;
import net.sourceforge.pinyin4j.format.exception.BadHanyuPinyinOutputFormatCombination;

import java.util.HashMap;
import java.util.Map;

/**
 * A city of the city list, built from its name (GetCityPresenter). Its pinyin (upper case, no tones, e.g.
 * "GUANGZHOU") is derived from the name with pinyin4j; it is "" when the name does not start with a letter or a
 * Chinese character, so the list groups it under "#". Cities sort by pinyin, then by name.
 */
public class City implements Comparable<City> {

    /** Readings of characters whose first pinyin4j reading is not the one used in place names. */
    private static final Map<Character, String> PLACE_READINGS = new HashMap<>();

    static {
        PLACE_READINGS.put('重', "CHONG");
        PLACE_READINGS.put('厦', "XIA");
        PLACE_READINGS.put('长', "CHANG");
        PLACE_READINGS.put('蚌', "BENG");
        PLACE_READINGS.put('六', "LU");
        PLACE_READINGS.put('乐', "LE");
    }

    private final String cityName;
    private final String pinyin;

    public City(String cityName) {
        this.cityName = cityName;
        this.pinyin = toPinyin(cityName, PLACE_READINGS);
    }

    public String getCityName() {
        return cityName;
    }

    public String getPinyin() {
        return pinyin;
    }

    @Override
    public int compareTo(@NonNull City o) {
        int c = pinyin.compareTo(o.pinyin);
        return c != 0 ? c : cityName.compareTo(o.cityName);
    }

    /**
     * The pinyin of a name (upper case, no tones, ü as V), with the given readings of some characters; "" when it
     * does not start with a letter or a Chinese character. Also used for friends' names (FriendBeanSort).
     */
    static String toPinyin(String name, Map<Character, String> readings) {
        if (name == null) return "";
        HanyuPinyinOutputFormat format = new HanyuPinyinOutputFormat();
        format.setCaseType(HanyuPinyinCaseType.UPPERCASE);
        format.setToneType(HanyuPinyinToneType.WITHOUT_TONE);
        format.setVCharType(HanyuPinyinVCharType.WITH_V);
        StringBuilder sb = new StringBuilder();
        for (char ch : name.toCharArray()) {
            String reading = readings.get(ch);
            if (reading == null) {
                try {
                    String[] all = PinyinHelper.toHanyuPinyinStringArray(ch, format);
                    reading = all != null && all.length > 0 ? all[0] : String.valueOf(ch).toUpperCase();
                } catch (BadHanyuPinyinOutputFormatCombination e) {
                    reading = String.valueOf(ch).toUpperCase();
                }
            }
            sb.append(reading);
        }
        String s = sb.toString();
        return s.isEmpty() || s.charAt(0) < 'A' || s.charAt(0) > 'Z' ? "" : s;
    }
}

/*
 * Converts strings to initial letters with pinyin4j: each Chinese character becomes the first
 * letter of its first pinyin reading, and other characters are kept. The result is uppercased, or
 * its first letter is sorted into one of five groups. setTextbg puts the last two characters of a
 * name on a round avatar background.
 */
package com.cn.cs.ui.util;

import android.text.TextUtils;
import android.widget.TextView;

import com.cn.cs.ui.R;

import net.sourceforge.pinyin4j.PinyinHelper;

public class PinYinUtils {
    /**
     * 获得汉字首字母
     */
    public static String getPinYinHeadChar(String str) {
        String convert = "";
        for (int j = 0; j < str.length(); j++) {
            char word = str.charAt(j);
            // pinyin4j returns null for a character that is not Chinese and several readings for
            // one with more than one; index 0 picks the first.
            String[] pinyinArray = PinyinHelper.toHanyuPinyinStringArray(word);
            if (pinyinArray != null) {
                convert += pinyinArray[0].charAt(0);
            } else {
                convert += word;
            }
        }
        // For example "中a1": 中 reads zhong1, which gives "za1" and then "ZA1".
        return convert.toUpperCase();
    }

    /**
     * 获得汉字首字母分类
     */
    public static int getPinYinHead(String str) {
        String convert = "";
        for (int j = 0; j < str.length(); j++) {
            char word = str.charAt(j);
            String[] pinyinArray = PinyinHelper.toHanyuPinyinStringArray(word);
            if (pinyinArray != null) {
                convert += pinyinArray[0].charAt(0);
            } else {
                convert += word;
            }
        }
        char[] convertarra = convert.toUpperCase().toCharArray();
        // The ranges are half-open, so 'G' lands in group 2, not 1; 李 (li3) gives 'L' and group 2;
        // digits and other characters give 5.
        if (ifBetween(convertarra[0], 'A', 'G')) {
            return 1;
        } else if (ifBetween(convertarra[0], 'G', 'N')) {
            return 2;
        } else if (ifBetween(convertarra[0], 'N', 'T')) {
            return 3;
        } else if (ifBetween(convertarra[0], 'T', 'Z')) {
            return 4;
        } else {
            return 5;
        }
    }

    private static boolean ifBetween(char chn, char min, char max) {
        return chn >= min && chn < max;
    }

    /**
     * 根据头像显示头像框壳子
     */
    public static void setTextbg(TextView user, String username) {
        String name = username.toString().trim();
        if (!TextUtils.isEmpty(name)) {
            // A name of two or more characters shows only its last two, so "abcd" shows "cd"; the
            // background is set either way.
            if (name.length() >= 2) {
                user.setText(name.substring(name.length() - 2, name.length() ));
                getPinYinHead(name.substring(name.length() - 2,name.length()));

            } else {
                user.setText(name);
                getPinYinHead(name);
            }
            user.setBackgroundResource(R.drawable.xml_ui_shape_round_avatar);
        } else {

            user.setBackgroundResource(R.drawable.xml_ui_shape_round_avatar);
        }
    }
}

/*
 * Builds area-code data from the area_code string array: getAreaCodeList splits each entry and
 * sorts the result. The other two methods walk that sorted list to find each entry's index letter,
 * which is the first pinyin letter for a Chinese name and otherwise the first character.
 * getAreaCodeItemList marks an item as a head when its letter differs from the one before, and
 * getIndexList keeps one letter per run. Both therefore need equal letters next to each other.
 */
package com.cn.cs.login.view.areacode;

import android.content.Context;
import android.text.TextUtils;

import com.cn.cs.login.R;
import com.github.promeg.pinyinhelper.Pinyin;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class DataSource {

    public static List<AreaCode> getAreaCodeList(Context context) {
        List<AreaCode> areaCodeList = new ArrayList<>();
        String[] areaCodes = context.getResources().getStringArray(R.array.area_code);
        for (int i = 0; i < areaCodes.length; i++) {
            // 在最后一个空格处拆分为地区名和区号
            int end = areaCodes[i].length();
            int start = end;
            // For "Albania 355" (length 11), start stops at 8, giving area "Albania " with its
            // trailing space and code "355". With no space at all, the scan stops at 2, so the
            // first two characters become the area.
            while (start > 2 && areaCodes[i].charAt(start - 1) != ' ') {
                --start;
            }
            String area = areaCodes[i].substring(0, start);
            String code = areaCodes[i].substring(start, end);
            areaCodeList.add(new AreaCode(area, code));
        }

        Collections.sort(areaCodeList, new Comparator<AreaCode>() {
            @Override
            public int compare(AreaCode o1, AreaCode o2) {
                // Only the first character is compared, through its pinyin, when o1 starts with a
                // Chinese character; otherwise the whole names are compared as plain strings.
                if (Pinyin.isChinese(o1.getArea().charAt(0))) {
                    return Pinyin.toPinyin(o1.getArea().charAt(0)).compareTo(Pinyin.toPinyin(o2.getArea().charAt(0)));
                } else {
                    return o1.getArea().compareTo(o2.getArea());
                }
            }
        });
        return areaCodeList;
    }

    /**
     * 转换成列表条目的集合
     */
    public static List<AreaCodeItem> getAreaCodeItemList(List<AreaCode> areaCodeList) {
        List<AreaCodeItem> areaCodeItemList = new ArrayList<>(areaCodeList.size());
        String preIndex = null;
        for (int i = 0; i < areaCodeList.size(); i++) {
            AreaCode areaCode = areaCodeList.get(i);
            String index;
            if (Pinyin.isChinese(areaCode.getArea().charAt(0))) {
                index = String.valueOf(Pinyin.toPinyin(areaCode.getArea().charAt(0)).charAt(0));
            } else {
                index = areaCode.getArea().substring(0, 1);
            }
            // preIndex starts as null, so the first item is always a head.
            boolean isHead = !TextUtils.equals(index, preIndex);
            areaCodeItemList.add(new AreaCodeItem(areaCode, index, isHead));
            preIndex = index;
        }
        return areaCodeItemList;
    }


    public static List<String> getIndexList(List<AreaCode> areaCodeList) {
        List<String> indexList = new ArrayList<>();
        String preIndex = null;
        for (int i = 0; i < areaCodeList.size(); i++) {
            AreaCode areaCode = areaCodeList.get(i);
            String index;
            if (Pinyin.isChinese(areaCode.getArea().charAt(0))) {
                index = String.valueOf(Pinyin.toPinyin(areaCode.getArea().charAt(0)).charAt(0));
            } else {
                index = areaCode.getArea().substring(0, 1);
            }
            // Adds a letter only when it differs from the previous one, so a run such as A, A, B
            // yields A, B.
            if (!TextUtils.equals(index, preIndex))
                indexList.add(index);
            preIndex = index;
        }
        return indexList;
    }

}

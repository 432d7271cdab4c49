/*
 * Maps the JVM default locale to one of three language keys, zh-Hans, zh-Hant or en, by checking
 * language first, then script, then region.
 */
package com.cn.cs.common.utils;

import java.util.Locale;

/**
 * 当前语言：zh-Hans、zh-Hant 或 en（与更新说明的语言键一致）
 */
public class LangUtils {

    private static final LangUtils instance = new LangUtils();

    private LangUtils() {
    }

    public static LangUtils getInstance() {
        return instance;
    }

    /**
     * Chinese goes by script, else by region (TW/HK/MO are traditional); other languages give
     * "en".
     */
    public String getLanguage() {
        Locale locale = Locale.getDefault();
        // Any language other than Chinese gives en, including an empty language.
        if (!"zh".equals(locale.getLanguage())) {
            return "en";
        }
        String script = locale.getScript();
        // getScript returns an empty string, not null, when there is none: zh-Hant-HK returns here
        // on its script, while a plain zh_HK falls through to the region check and also gives
        // zh-Hant.
        if (!script.isEmpty()) {
            return "Hant".equals(script) ? "zh-Hant" : "zh-Hans";
        }
        String country = locale.getCountry();
        if ("TW".equals(country) || "HK".equals(country) || "MO".equals(country)) {
            return "zh-Hant";
        }
        return "zh-Hans";
    }
}

// Stand-in for hbb20 android-country-picker (com.hbb20:android-country-picker, not served by the
// Maven registry): one country, by its ISO 3166 alpha-2 code.
package com.hbb20.countrypicker.models;

import java.util.Locale;

public class CPCountry {
    private final String alpha2;

    public CPCountry(String alpha2) {
        this.alpha2 = alpha2;
    }

    // Upper case, e.g. "NL".
    public String getAlpha2() {
        return alpha2;
    }

    public String getEnglishName() {
        return new Locale("", alpha2).getDisplayCountry(Locale.ENGLISH);
    }

    // The two regional indicator symbols that make up the country's flag.
    public String getFlagEmoji() {
        StringBuilder flag = new StringBuilder();
        for (char c : alpha2.toCharArray()) {
            flag.appendCodePoint(0x1F1E6 + c - 'A');
        }
        return flag.toString();
    }
}

package app.common.utils;

import java.util.Locale;

import s8.a_2;

import j8.m_2;

public final class CapitalizeKt {
    /**
     * Only the first UTF-16 unit is considered, and only when it is lower-case, using the default
     * locale. Empty strings are returned unchanged.
     */
    public static final String capitalize(String str) {
        m_2.g(str, "<this>");
        if (str.length() > 0) {
            StringBuilder sb = new StringBuilder();
            char charAt = str.charAt(0);
            String valueOf = Character.isLowerCase(charAt) ? a_2.d(charAt, Locale.getDefault()) : String.valueOf(charAt);
            StringBuilder append = sb.append(valueOf);
            String substring = str.substring(1);
            m_2.f(substring, "substring(...)");
            str = append.append(substring).toString();
        }
        return str;
    }
}

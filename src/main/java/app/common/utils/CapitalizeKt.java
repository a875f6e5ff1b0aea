/*
 * Capitalizes the first character of a string and leaves the rest as it is.
 */
package app.common.utils;

import java.util.Locale;

import kotlin.text.CharsKt;

import kotlin.jvm.internal.Intrinsics;

public final class CapitalizeKt {
    public static final String capitalize(String str) {
        Intrinsics.checkNotNullParameter(str, "<this>");
        // An empty string skips the rebuild and is returned unchanged.
        if (str.length() > 0) {
            StringBuilder sb = new StringBuilder();
            char charAt = str.charAt(0);
            // Only a lowercase first character changes; it is titlecased in the default locale and
            // may become more than one character. For example, "hello" gives "Hello", while
            // "Hello" and "1abc" come back with the same text.
            String valueOf = Character.isLowerCase(charAt) ? CharsKt.titlecase(charAt, Locale.getDefault()) : String.valueOf(charAt);
            StringBuilder append = sb.append(valueOf);
            String substring = str.substring(1);
            Intrinsics.checkNotNullExpressionValue(substring, "substring(...)");
            str = append.append(substring).toString();
        }
        return str;
    }
}

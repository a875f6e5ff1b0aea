/*
 * Turns inline markup into styled text and tints Lottie animations. Each span method uses a lazy
 * regex to find delimited runs (#...#, *...* or _..._). For each match, appendReplacement writes
 * the text before the match plus the inner text without delimiters into a cleared buffer, which is
 * appended to a SpannableStringBuilder. The span then covers the last substring.length()
 * characters, and appendTail adds whatever follows the final match. Text with no match is returned
 * unstyled. bindColorFilter registers a Lottie callback that returns a color filter on every
 * frame.
 */
package animation;

import android.content.Context;
import android.graphics.ColorFilter;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.UnderlineSpan;

import androidx.core.content.res.ResourcesCompat;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieProperty;
import com.airbnb.lottie.model.KeyPath;
import com.airbnb.lottie.value.LottieFrameInfo;
import com.privalio.R;
import com.privalio.util.views.CustomTypefaceSpan;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.Regex;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * This file contains various methods to create spans.
 *
 */

public final class MarkupSpansKt {
    public static final void bindColorFilter(LottieAnimationView lottieAnimationView, KeyPath keyPath, int colorValue) {
        Intrinsics.checkNotNullParameter(lottieAnimationView, "<this>");
        Intrinsics.checkNotNullParameter(keyPath, "keyPath");

        // keyPath selects which layers are tinted. The callback ignores frameInfo and returns a
        // filter of the same color each time.
        lottieAnimationView.addValueCallback(keyPath, LottieProperty.COLOR_FILTER, frameInfo -> colorFilter(colorValue, frameInfo));
    }

    private static final ColorFilter colorFilter(int colorValue, LottieFrameInfo frameInfo) {
        // SRC_ATOP paints the color only where the layer already has content, so its shape and
        // transparency are kept.
        return new PorterDuffColorFilter(colorValue, PorterDuff.Mode.SRC_ATOP);
    }

    public static final SpannableStringBuilder applyHashSpans(Context context, String str) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(str, "stringToParse");
        StringBuffer stringBuffer = new StringBuffer();
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
        // The lazy .*? pairs delimiters closest first: "#a# and #b#" gives the runs "a" and "b",
        // not one run "a# and #b". The dot does not match line breaks, so delimiters on different
        // lines never pair, and a lone # stays as text.
        Pattern compile = Pattern.compile("#(.*?)#");
        Intrinsics.checkNotNullExpressionValue(compile, "compile(...)");
        Matcher matcher = compile.matcher(str);
        Intrinsics.checkNotNullExpressionValue(matcher, "matcher(...)");
        // Uses its own matcher on the same pattern, so the matcher below still starts from the
        // beginning.
        if (!new Regex(compile).containsMatchIn(str)) {
            return new SpannableStringBuilder(new SpannableString(str));
        }
        while (matcher.find()) {
            // Cleared on each pass so that only the text since the previous match is appended.
            // Without it, earlier text would be appended again.
            stringBuffer.setLength(0);
            String group = matcher.group();
            Intrinsics.checkNotNull(group);
            // Removes the first and last character, the delimiters. "##" yields an empty run and a
            // zero-length span.
            String substring = group.substring(1, group.length() - 1);
            Intrinsics.checkNotNullExpressionValue(substring, "substring(...)");
            // quoteReplacement makes $ and \ in the inner text literal rather than group
            // references.
            matcher.appendReplacement(stringBuffer, Matcher.quoteReplacement(substring));
            spannableStringBuilder.append(stringBuffer.toString());
            // Start of the unwrapped run. Example: for "Buy #now# please", the buffer holds "Buy
            // now", the builder length becomes 7, and the substring length is 3, so the span
            // covers 4 to 7; appendTail then adds " please".
            int length = spannableStringBuilder.length() - substring.length();
            // The font is looked up again for every match.
            Typeface typeface = ResourcesCompat.getFont(context, R.font.bold);
            if (typeface != null) {
                // With SPAN_EXCLUSIVE_EXCLUSIVE, text inserted at either edge later does not
                // take the style. If the font cannot be loaded, the text is kept without bold.
                spannableStringBuilder.setSpan(new CustomTypefaceSpan("", typeface), length, spannableStringBuilder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        // Appends the text after the last match, or the remaining text unchanged if it holds no
        // delimiter.
        stringBuffer.setLength(0);
        matcher.appendTail(stringBuffer);
        spannableStringBuilder.append((CharSequence) stringBuffer.toString());
        return spannableStringBuilder;
    }

    /**
     *
     * Apply color span to the text between the *
     */
    public static final SpannableStringBuilder colorAsteriskSpans(String str, int color) {
        Intrinsics.checkNotNullParameter(str, "stringToParse");
        StringBuffer stringBuffer = new StringBuffer();
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
        // The asterisks are escaped so they match literally rather than acting as quantifiers.
        Pattern compile = Pattern.compile("\\*(.*?)\\*");
        Intrinsics.checkNotNullExpressionValue(compile, "compile(...)");
        Matcher matcher = compile.matcher(str);
        Intrinsics.checkNotNullExpressionValue(matcher, "matcher(...)");
        if (!new Regex(compile).containsMatchIn(str)) {
            return new SpannableStringBuilder(new SpannableString(str));
        }
        while (matcher.find()) {
            stringBuffer.setLength(0);
            String group = matcher.group();
            Intrinsics.checkNotNull(group);
            String substring = group.substring(1, group.length() - 1);
            Intrinsics.checkNotNullExpressionValue(substring, "substring(...)");
            matcher.appendReplacement(stringBuffer, Matcher.quoteReplacement(substring));
            spannableStringBuilder.append(stringBuffer.toString());
            int length = spannableStringBuilder.length() - substring.length();
            // Only the color span is applied here; no font lookup is involved.
            spannableStringBuilder.setSpan(new ForegroundColorSpan(color), length, spannableStringBuilder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        stringBuffer.setLength(0);
        matcher.appendTail(stringBuffer);
        spannableStringBuilder.append((CharSequence) stringBuffer.toString());
        return spannableStringBuilder;
    }

    /**
     *
     * Apply color span and bold span to the text between the *
     */
    public static final SpannableStringBuilder colorAndBoldAsterisks(Context context, String str, int color) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(str, "stringToParse");
        StringBuffer stringBuffer = new StringBuffer();
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
        Pattern compile = Pattern.compile("\\*(.*?)\\*");
        Intrinsics.checkNotNullExpressionValue(compile, "compile(...)");
        Matcher matcher = compile.matcher(str);
        Intrinsics.checkNotNullExpressionValue(matcher, "matcher(...)");
        if (!new Regex(compile).containsMatchIn(str)) {
            return new SpannableStringBuilder(new SpannableString(str));
        }
        while (matcher.find()) {
            stringBuffer.setLength(0);
            String group = matcher.group();
            Intrinsics.checkNotNull(group);
            String substring = group.substring(1, group.length() - 1);
            Intrinsics.checkNotNullExpressionValue(substring, "substring(...)");
            matcher.appendReplacement(stringBuffer, Matcher.quoteReplacement(substring));
            spannableStringBuilder.append(stringBuffer.toString());
            int length = spannableStringBuilder.length() - substring.length();
            Typeface typeface = ResourcesCompat.getFont(context, R.font.bold);
            // The color span is also set inside this check, so a run gets no color when the bold
            // font fails to load.
            if (typeface != null) {
                spannableStringBuilder.setSpan(new ForegroundColorSpan(color), length, spannableStringBuilder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                spannableStringBuilder.setSpan(new CustomTypefaceSpan("", typeface), length, spannableStringBuilder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        stringBuffer.setLength(0);
        matcher.appendTail(stringBuffer);
        spannableStringBuilder.append((CharSequence) stringBuffer.toString());
        return spannableStringBuilder;
    }

    /**
     *
     * Apply color span and light span to the text between the *
     */
    public static final SpannableStringBuilder colorAndLightAsterisks(Context context, String str, int color) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(str, "stringToParse");
        StringBuffer stringBuffer = new StringBuffer();
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
        Pattern compile = Pattern.compile("\\*(.*?)\\*");
        Intrinsics.checkNotNullExpressionValue(compile, "compile(...)");
        Matcher matcher = compile.matcher(str);
        Intrinsics.checkNotNullExpressionValue(matcher, "matcher(...)");
        if (!new Regex(compile).containsMatchIn(str)) {
            return new SpannableStringBuilder(new SpannableString(str));
        }
        while (matcher.find()) {
            stringBuffer.setLength(0);
            String group = matcher.group();
            Intrinsics.checkNotNull(group);
            String substring = group.substring(1, group.length() - 1);
            Intrinsics.checkNotNullExpressionValue(substring, "substring(...)");
            matcher.appendReplacement(stringBuffer, Matcher.quoteReplacement(substring));
            spannableStringBuilder.append(stringBuffer.toString());
            int length = spannableStringBuilder.length() - substring.length();
            // Same scheme as the bold variant, but with the light font. Here too, the color
            // depends on the font loading.
            Typeface typeface = ResourcesCompat.getFont(context, R.font.light);
            if (typeface != null) {
                spannableStringBuilder.setSpan(new ForegroundColorSpan(color), length, spannableStringBuilder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                spannableStringBuilder.setSpan(new CustomTypefaceSpan("", typeface), length, spannableStringBuilder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }

        }
        stringBuffer.setLength(0);
        matcher.appendTail(stringBuffer);
        spannableStringBuilder.append((CharSequence) stringBuffer.toString());
        return spannableStringBuilder;
    }

    /**
     *
     * Apply Underline span to the text between the _
     */
    public static final SpannableStringBuilder underlineUnderscoreSpans(String str) {
        Intrinsics.checkNotNullParameter(str, "stringToParse");
        StringBuffer stringBuffer = new StringBuffer();
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
        // Any pair of underscores counts. "file_name_here" becomes "filenamehere" with "name"
        // underlined.
        Pattern compile = Pattern.compile("_(.*?)_");
        Intrinsics.checkNotNullExpressionValue(compile, "compile(...)");
        Matcher matcher = compile.matcher(str);
        Intrinsics.checkNotNullExpressionValue(matcher, "matcher(...)");
        if (!new Regex(compile).containsMatchIn(str)) {
            return new SpannableStringBuilder(new SpannableString(str));
        }
        while (matcher.find()) {
            stringBuffer.setLength(0);
            String group = matcher.group();
            Intrinsics.checkNotNull(group);
            String substring = group.substring(1, group.length() - 1);
            Intrinsics.checkNotNullExpressionValue(substring, "substring(...)");
            matcher.appendReplacement(stringBuffer, Matcher.quoteReplacement(substring));
            spannableStringBuilder.append(stringBuffer.toString());
            int length = spannableStringBuilder.length() - substring.length();
            spannableStringBuilder.setSpan(new UnderlineSpan(), length, spannableStringBuilder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        stringBuffer.setLength(0);
        matcher.appendTail(stringBuffer);
        spannableStringBuilder.append((CharSequence) stringBuffer.toString());
        return spannableStringBuilder;
    }
}

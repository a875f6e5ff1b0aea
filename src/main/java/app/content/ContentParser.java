/*
 * Turns newline-separated markup text into a CTContentModel with one top-level body, a list of
 * swipe pages and an optional button. parseContent walks the trimmed lines once and keeps tmpModel
 * pointing at the section being filled: the top-level body at first, a fresh page after each
 * ===SWIPE_ITEM===, and the body again after ===SWIPE_ITEMS_END===. Marker lines switch sections
 * or set the title, image and button; every other line is appended to the current section's body
 * text, and extractImageUrl pulls the link out of image lines.
 */
package app.content;

import kotlin.collections.CollectionsKt;

import com.privalio.drarorio.sdk.data.CTContentBody;
import com.privalio.drarorio.sdk.data.CTContentButtonModel;
import com.privalio.drarorio.sdk.data.CTContentModel;

import androidx.core.util.PatternsCompat;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;

import kotlin.text.StringsKt;

public final class ContentParser {
    public final CTContentModel parseContent(String content) {
        Intrinsics.checkNotNullParameter(content, "content");

        // Splitting only on '\n' leaves any '\r' on a line; the trim below removes it before the
        // marker checks.
        List<String> list = StringsKt.split(content, new char[] { '\n' }, false, 0);

        CTContentModel model = new CTContentModel(null, null, null, 7, null);
        model.setPages(new ArrayList<>());
        model.setBody(new CTContentBody(null, null, null, 7,null));

        // Set by an ===ACTION=== line while no button exists; the next non-empty line is then
        // spent on button parsing instead of being added as content.
        boolean executeButtonPending = false;
        CTContentBody tmpModel = model.getBody();

        for ( String element1 : list) {

            String element;
            element = StringsKt.trim(element1).toString();

            if(!StringsKt.startsWith(element,"===SWIPE_ITEMS_START===", false) && !element.isEmpty()){

                if(executeButtonPending) {
                    // Parse the button from the lines starting at the action marker
                    int index = list.indexOf("===ACTION===");
                    Iterable lines = (Iterable) list;
                    String  buttonText;
                    String  elementWithoutAction ;
                    ArrayList<String> actionLines = new ArrayList();


                    int position = 0;

                    for(Object item : lines) {
                        int current = position++;
                        if(current < 0) {
                            CollectionsKt.throwIndexOverflow();
                        }

                        String line = (String)item;
                        if(current >= index) {
                            actionLines.add(line);
                        }
                    }

                    for (String actionLine : actionLines) {
                            if(StringsKt.startsWith(actionLine, "[", false) && StringsKt.endsWith(actionLine, ")", false)) {
                                String regex = actionLine.substring( StringsKt.indexOf(actionLine, "[", 0, false) + 1, StringsKt.indexOf(actionLine, "]", 0, false));
                                Intrinsics.checkNotNullExpressionValue(regex, "substring(...)");

                                elementWithoutAction = StringsKt.trim(regex).toString();

                                String regex2 = actionLine.substring(StringsKt.indexOf(actionLine, "(", 0, false) + 1, StringsKt.indexOf(actionLine, ")", 0, false));
                                Intrinsics.checkNotNullExpressionValue(regex2, "substring(...)");

                                buttonText = StringsKt.trim(regex2).toString();

                                model.setButton(new CTContentButtonModel(elementWithoutAction, buttonText));


                            }
                    }
                    executeButtonPending = false;
                }else{

                    if(StringsKt.startsWith(element, "# ", false)) {
                        // Only the first "# " line of a section becomes its title, and later ones
                        // are dropped. For "# Welcome", substring(1) gives " Welcome", which is
                        // trimmed to "Welcome".
                        if (tmpModel != null && tmpModel.getTitle() == null) {
                            String title = element.substring(1);
                            Intrinsics.checkNotNullExpressionValue(title, "substring(...)");

                            tmpModel.setTitle(StringsKt.trim(title).toString());
                        }
                        continue;
                    }
                    if (StringsKt.startsWith(element, "===ACTION===", false)) {
                        // Once a button is set, further ===ACTION=== markers are ignored.
                        if (model.getButton() == null) {
                            executeButtonPending = true;
                        }
                        continue;
                    }else{
                        if (StringsKt.startsWith(element, "===SWIPE_ITEMS_END===", false)) {
                            tmpModel = model.getBody();
                            continue;
                        }
                        if (StringsKt.startsWith(element, "===SWIPE_ITEM===", false)) {
                            // Each swipe item starts a new, empty page appended to pages, and
                            // later lines fill it until the next marker.
                            tmpModel = new CTContentBody(null, null, null, 7, null);

                            model.getPages().add(tmpModel);
                            continue;
                        }
                        if (StringsKt.startsWith(element, "![alt text](", false)) {
                            String imageUrl = extractImageUrl(element);
                            // A line with no http URL leaves the image unchanged; a later image
                            // line in the same section replaces an earlier one.
                            if (!(imageUrl==null || imageUrl.length() == 0) && tmpModel!=null) {
                                tmpModel.setImage(imageUrl);
                            }
                            continue;
                        }

                        // Lines are joined with '\n' and the result is trimmed. A first line "Hi"
                        // gives trim("\nHi") = "Hi", and a second line "There" then gives
                        // "Hi\nThere".
                        if(tmpModel != null && tmpModel.getBody() == null)   tmpModel.setBody("");
                        if(tmpModel != null) tmpModel.setBody( StringsKt.trim(tmpModel.getBody() + "\n" + element).toString() );

                    }
                }
            }
        }

        // A top-level body with no title, image or text is replaced by null, while empty pages
        // stay in the list.
        if(model.getBody() == null || (model.getBody().getBody() == null && model.getBody().getImage()== null && model.getBody().getTitle() == null)){
            model.setBody(null);
        }

        return model;
    }

    /**
     * Returns the last match of PatternsCompat.WEB_URL that passes the "http" check, or null when there is no such
     * match or element is null.
     */
    private final String extractImageUrl(String element) {
        String returnUrl = null;
        if (element != null) {
            Matcher matcher = PatternsCompat.WEB_URL.matcher(element);
            while(matcher.find()) {

                String part = matcher.group();
                Intrinsics.checkNotNullExpressionValue(part, "group(...)");

                // PatternsCompat.WEB_URL also matches bare hosts without a scheme; the http prefix
                // check skips those, so only scheme-qualified links, https included, are kept.
                if(StringsKt.startsWith(part, "http", false)) {
                    part = matcher.group();
                    Intrinsics.checkNotNullExpressionValue(part, "group(...)");
                    returnUrl = StringsKt.trim(part).toString();
                }
            }
        }

        return returnUrl;
    }
}

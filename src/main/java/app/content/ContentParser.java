package app.content;

import X7.l_2;

import com.privalio.drarorio.sdk.data.CTContentBody;
import com.privalio.drarorio.sdk.data.CTContentButtonModel;
import com.privalio.drarorio.sdk.data.CTContentModel;

import pool.d_2;

import j8.m_2;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;

import s8.h_2;

/**
 * Turns line-based markup into a CTContentModel holding a main body, swipe pages, images and one
 * action button.
 */
public final class ContentParser {
    public final CTContentModel parseContent(String content) {
        m_2.g(content, "content");

        List<String> list = h_2.s0(content, new char[] { '\n' }, false, 0, 6, (Object) null);

        CTContentModel model = new CTContentModel(null, null, null, 7, null);
        model.setPages(new ArrayList<>());
        model.setBody(new CTContentBody(null, null, null, 7,null));

        boolean executeButtonPending = false;
        // This is the body currently being filled: the main body, or the newest swipe page until
        // the SWIPE_ITEMS_END marker switches back.
        CTContentBody tmpModel = model.getBody();

        for ( String element1 : list) {

            String element;
            element = h_2.H0(element1).toString();

            // Lines matching the SWIPE_ITEMS_START marker are dropped entirely. Pages begin only
            // at SWIPE_ITEM.
            if(!h_2.G(element,"===SWIPE_ITEMS_START===", false, 2, (Object) null) && element != ""){

                if(executeButtonPending) {
                    // Parse the button from the lines starting at the action marker
                    int index = list.indexOf("===ACTION===");
                    // index comes from an exact match on the untrimmed lines. When none matches it
                    // is -1, and every line is collected.
                    Iterable lines = (Iterable) list;
                    String  buttonText;
                    String  elementWithoutAction ;
                    ArrayList<String> actionLines = new ArrayList();


                    int position = 0;

                    for(Object item : lines) {
                        int current = position++;
                        if(current < 0) {
                            l_2.p();
                        }

                        String line = (String)item;
                        // Collects the marker line and everything after it.
                        if(current >= index) {
                            actionLines.add(line);
                        }
                    }

                    for (String actionLine : actionLines) {
                            // For a line like "[a](b)", the bracket text goes to the button first
                            // and the parenthesised text second. A later matching line overwrites
                            // an earlier one.
                            if(h_2.G(actionLine, "[", false, 2, (Object) null) && h_2.t(actionLine, ")", false, 2, (Object) null)) {
                                String regex = actionLine.substring( h_2.V(actionLine, "[", 0, false, 6, (Object) null) + 1, h_2.V(actionLine, "]", 0, false, 6, (Object) null));
                                m_2.f(regex, "substring(...)");

                                elementWithoutAction = h_2.H0(regex).toString();

                                String regex2 = actionLine.substring(h_2.V(actionLine, "(", 0, false, 6, (Object) null) + 1, h_2.V(actionLine, ")", 0, false, 6, (Object) null));
                                m_2.f(regex2, "substring(...)");

                                buttonText = h_2.H0(regex2).toString();

                                model.setButton(new CTContentButtonModel(elementWithoutAction, buttonText));


                            }
                    }
                    // Reset so the button is parsed only once. The line that triggered parsing is
                    // not added to the body.
                    executeButtonPending = false;
                }else{

                    if(h_2.G(element, "# ", false, 2, (Object) null)) {
                        // Only the first title of each body is kept; later title lines are
                        // dropped. The leading '#' is cut before the title is stored.
                        if (tmpModel != null && tmpModel.getTitle() == null) {
                            String title = element.substring(1);
                            m_2.f(title, "substring(...)");

                            tmpModel.setTitle(h_2.H0(title).toString());
                        }
                        continue;
                    }
                    if (h_2.G(element, "===ACTION===", false, 2, (Object) null)) {
                        // Once a button exists, further action markers are ignored.
                        if (model.getButton() == null) {
                            executeButtonPending = true;
                        }
                        continue;
                    }else{
                        if (h_2.G(element, "===SWIPE_ITEMS_END===", false, 2, (Object) null)) {
                            tmpModel = model.getBody();
                            continue;
                        }
                        if (h_2.G(element, "===SWIPE_ITEM===", false, 2, (Object) null)) {
                            tmpModel = new CTContentBody(null, null, null, 7, null);

                            model.getPages().add(tmpModel);
                            continue;
                        }
                        if (h_2.G(element, "![alt text](", false, 2, (Object) null)) {
                            String imageUrl = extractImageUrl(element);
                            // Each body keeps only one image, so a later image line replaces the
                            // earlier one. Lines with no extracted URL leave the image unchanged.
                            if (!(imageUrl==null || imageUrl.length() == 0) && tmpModel!=null) {
                                tmpModel.setImage(imageUrl);
                            }
                            continue;
                        }

                        // Starts from "" so that each line is joined to the existing body with a
                        // newline.
                        if(tmpModel != null && tmpModel.getBody() == null)   tmpModel.setBody("");
                        if(tmpModel != null) tmpModel.setBody( h_2.H0(tmpModel.getBody() + "\n" + element).toString() );

                    }
                }
            }
        }

        // An empty main body becomes null, so callers get null instead of a body with no title,
        // text or image.
        if(model.getBody() == null || (model.getBody().getBody() == null && model.getBody().getImage()== null && model.getBody().getTitle() == null)){
            model.setBody(null);
        }

        return model;
    }

    /**
     * Returns the last match of d_2.c that passes the "http" check, or null when there is no such
     * match or element is null.
     */
    private final String extractImageUrl(String element) {
        String returnUrl = null;
        if (element != null) {
            Matcher matcher = d_2.c.matcher(element);
            while(matcher.find()) {

                String part = matcher.group();
                m_2.f(part, "group(...)");

                if(h_2.G(part, "http", false, 2, (Object) null)) {
                    part = matcher.group();
                    m_2.f(part, "group(...)");
                    returnUrl = h_2.H0(part).toString();
                }
            }
        }

        return returnUrl;
    }
}

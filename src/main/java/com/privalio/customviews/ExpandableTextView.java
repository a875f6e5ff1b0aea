/*
 * A text view that tracks whether its last visible line is ellipsized, reports that to an
 * ExpandListener, and can flip between one line and unlimited lines. Each text change posts the
 * check so it runs after layout, because getLayout may be null or out of date before then. The
 * check and toggleMaxLines both go through the overridden setMaxLines, which keeps the maxLines
 * field in step with the widget.
 */
package com.privalio.customviews;

import android.content.Context;
import android.text.Layout;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class ExpandableTextView extends AppCompatTextView {
    /**
     * Copy of the last value passed to setMaxLines; Integer.MAX_VALUE means the text is expanded.
     */
    private int maxLines;
    private boolean ellipsized;
    private ExpandableTextView.ExpandListener expandListener;

    public interface ExpandListener {
        void onEllipsizedChanged(boolean ellipsize);
    }

    public ExpandableTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        maxLines = Integer.MAX_VALUE;
        ellipsized = false;
        expandListener = null;
    }

    private int getMyMaxLines() {
        return maxLines;
    }

    private void updateEllipsisState() {
        Layout layout = getLayout();
        if (layout != null) {
            int lines = layout.getLineCount();
            if (lines > 0) {
                // An ellipsis count on the last line shows that text was cut off; no layout or no
                // lines counts as not ellipsized.
                ellipsized = layout.getEllipsisCount(lines - 1) > 0;
            } else {
                ellipsized = false;
            }
        } else {
            ellipsized = false;
        }

        // The view collapses to one line after measuring and before the listener hears the result.
        setMaxLines(1);
        if (expandListener != null) {
            expandListener.onEllipsizedChanged(ellipsized);
        }
    }

    @Override
    protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        post(this::updateEllipsisState);
    }

    public void setExpandableListener(ExpandableTextView.ExpandListener listener) {
        expandListener = listener;
        updateEllipsisState();
    }

    @Override
    public void setMaxLines(int maxLines) {
        this.maxLines = maxLines;
        super.setMaxLines(maxLines);
    }

    public void toggleMaxLines() {
        if (getMyMaxLines() == Integer.MAX_VALUE) {
            setMaxLines(1);
        } else {
            setMaxLines(Integer.MAX_VALUE);
        }
    }
}

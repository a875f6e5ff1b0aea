// Stand-in for StickyHeaderGrid (com.codewaves.stickyheadergrid:stickyheadergrid, not served by
// the Maven registry): a vertical grid of spanCount columns. The app's adapter has no sections or
// headers, so the whole list is one section and each item takes the spans its SpanSizeLookup
// gives for (section 0, adapter position).
package com.codewaves.stickyheadergrid;

import androidx.recyclerview.widget.GridLayoutManager;

public class StickyHeaderGridLayoutManager extends GridLayoutManager {

    public abstract static class SpanSizeLookup {
        public abstract int getSpanSize(int section, int position);
    }

    // GridLayoutManager does not use the context it takes.
    public StickyHeaderGridLayoutManager(int spanCount) {
        super(null, spanCount);
    }

    public void setSpanSizeLookup(final SpanSizeLookup spanSizeLookup) {
        super.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                return spanSizeLookup.getSpanSize(0, position);
            }
        });
    }
}

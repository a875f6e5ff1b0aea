// Stand-in for daimajia AndroidSwipeLayout (com.daimajia.swipe:library, not served by the Maven
// registry): keeps at most one row of a RecyclerView adapter open. Opening a row closes the
// others; closeAllItems closes every row.
package com.daimajia.swipe.implments;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.daimajia.swipe.SwipeLayout;

import java.util.HashSet;
import java.util.Set;

public class SwipeItemRecyclerMangerImpl {
    private final Set<SwipeLayout> layouts = new HashSet<>();
    private final SwipeLayout.SwipeListener singleOpen = new SwipeLayout.SwipeListener() {
        @Override
        public void onOpen(SwipeLayout layout) {
            for (SwipeLayout other : layouts) {
                if (other != layout) {
                    other.close();
                }
            }
        }

        @Override
        public void onClose(SwipeLayout layout) {
        }
    };

    public SwipeItemRecyclerMangerImpl(RecyclerView.Adapter adapter) {
    }

    // target is the row's SwipeLayout. A recycled row is shown closed for its new position.
    public void bindView(View target, int position) {
        SwipeLayout layout = (SwipeLayout) target;
        if (layouts.add(layout)) {
            layout.addSwipeListener(singleOpen);
        } else {
            layout.close(false);
        }
    }

    public void closeAllItems() {
        for (SwipeLayout layout : layouts) {
            layout.close();
        }
    }
}

/*
 * Records, once after the first layout pass, the measured heights of a list screen's toolbar item
 * card and content layout into a FriendListFragment through its static setters.
 */
package invite.ui;

import app.databinding.ListLoadingBinding;

import android.view.View;
import android.view.ViewTreeObserver;

public final class ViewHeightListener implements ViewTreeObserver.OnGlobalLayoutListener {
    final ListLoadingBinding binding;
    final FriendListFragment fragment;

    ViewHeightListener(final ListLoadingBinding binding, final FriendListFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public void onGlobalLayout() {
        ViewTreeObserver viewTreeObserver = binding.getRoot().getViewTreeObserver();
        if (viewTreeObserver != null) {
            // Removes itself so the heights are stored only once, even if the layout runs again.
            viewTreeObserver.removeOnGlobalLayoutListener(this);
        }
        View itemCard = binding.toolbarItem.itemCard;
        FriendListFragment.setCardHeight(fragment, itemCard.getMeasuredHeight());
        View contentLayout = binding.contentLayout;
        FriendListFragment.setPendingHeight(fragment, contentLayout.getMeasuredHeight());
    }
}

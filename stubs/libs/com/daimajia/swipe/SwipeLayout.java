// Stand-in for daimajia AndroidSwipeLayout (com.daimajia.swipe:library, not served by the Maven
// registry): a row whose last child (the surface) can be swiped to the left to show the first
// child (the bottom view) at the right edge. Let go past half of the bottom view's width and the
// row opens, otherwise it closes. LayDown keeps the bottom view in place under the surface;
// PullOut slides it in with the surface.
package com.daimajia.swipe;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Tracks the swipe in its own touch handlers and settles with a 200 ms ValueAnimator. It knows
 * only the one left swipe that shows the first child at the right edge, while the library lets
 * several edges each carry their own bottom view.
 */
public class SwipeLayout extends FrameLayout {
    public enum ShowMode {
        LayDown, PullOut
    }

    /**
     * Only two callbacks here, where the library's SwipeListener also has onStartOpen,
     * onStartClose, onUpdate and onHandRelease.
     */
    public interface SwipeListener {
        void onOpen(SwipeLayout layout);

        void onClose(SwipeLayout layout);
    }

    private ShowMode showMode = ShowMode.PullOut;
    private boolean swipeEnabled = true;
    private final List<SwipeListener> listeners = new ArrayList<>();
    private final int touchSlop;
    private float downX;
    private float downY;
    private float startOffset;
    private boolean dragging;
    // Surface translation: 0 when closed, minus the bottom view's width when open.
    private float offset;
    private boolean open;
    private ValueAnimator settling;

    public SwipeLayout(Context context) {
        this(context, null);
    }

    public SwipeLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SwipeLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setShowMode(ShowMode mode) {
        showMode = mode;
        applyOffset();
    }

    public void setSwipeEnabled(boolean enabled) {
        swipeEnabled = enabled;
    }

    public void addSwipeListener(SwipeListener l) {
        listeners.add(l);
    }

    public void close() {
        close(true);
    }

    public void close(boolean smooth) {
        settle(false, smooth);
    }

    private View surface() {
        return getChildAt(getChildCount() - 1);
    }

    private View bottomView() {
        return getChildCount() > 1 ? getChildAt(0) : null;
    }

    private float dragDistance() {
        View bottom = bottomView();
        return bottom != null ? bottom.getWidth() : 0f;
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        View bottomView = bottomView();
        if (bottomView != null) {
            bottomView.layout(getWidth() - bottomView.getMeasuredWidth(), bottomView.getTop(), getWidth(), bottomView.getBottom());
        }
        if (!dragging && (settling == null || !settling.isRunning())) {
            offset = open ? -dragDistance() : 0f;
        }
        applyOffset();
    }

    private void applyOffset() {
        if (getChildCount() == 0) {
            return;
        }
        surface().setTranslationX(offset);
        View bottom = bottomView();
        if (bottom != null) {
            bottom.setTranslationX(showMode == ShowMode.PullOut ? dragDistance() + offset : 0f);
        }
    }

    // Starts a drag once the finger moved further sideways than up or down, by more than the slop.
    private boolean startsDrag(MotionEvent ev) {
        float dx = Math.abs(ev.getX() - downX);
        if (dx > touchSlop && dx > Math.abs(ev.getY() - downY)) {
            dragging = true;
            getParent().requestDisallowInterceptTouchEvent(true);
        }
        return dragging;
    }

    private void onDown(MotionEvent ev) {
        if (settling != null) {
            settling.cancel();
        }
        downX = ev.getX();
        downY = ev.getY();
        startOffset = offset;
        dragging = false;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (!swipeEnabled || getChildCount() < 2) {
            return false;
        }
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            onDown(ev);
            return false;
        }
        return ev.getActionMasked() == MotionEvent.ACTION_MOVE ? startsDrag(ev) : dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!swipeEnabled || getChildCount() < 2) {
            return super.onTouchEvent(ev);
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                onDown(ev);
                break;
            case MotionEvent.ACTION_MOVE:
                if (dragging || startsDrag(ev)) {
                    offset = Math.max(-dragDistance(), Math.min(0f, startOffset + ev.getX() - downX));
                    applyOffset();
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (dragging) {
                    settle(offset < -dragDistance() / 2f, true);
                    dragging = false;
                }
                break;
        }
        return true;
    }

    private void settle(boolean toOpen, boolean smooth) {
        if (settling != null) {
            settling.cancel();
        }
        float target = toOpen ? -dragDistance() : 0f;
        boolean changed = toOpen != open;
        open = toOpen;
        if (!smooth) {
            offset = target;
            applyOffset();
            notifyListeners(changed);
            return;
        }
        settling = ValueAnimator.ofFloat(offset, target);
        settling.setDuration(200);
        settling.addUpdateListener(a -> {
            offset = (float) a.getAnimatedValue();
            applyOffset();
        });
        settling.start();
        // Listeners hear of the new state when the animation starts rather than when the surface
        // arrives, as they do in the library.
        notifyListeners(changed);
    }

    private void notifyListeners(boolean changed) {
        if (!changed) {
            return;
        }
        for (SwipeListener l : new ArrayList<>(listeners)) {
            if (open) {
                l.onOpen(this);
            } else {
                l.onClose(this);
            }
        }
    }
}

/*
 * Uses the single-argument LinearLayoutManager constructor, so lists lay out vertically in normal
 * order. The only change is to onLayoutChildren.
 */
package com.privalio.customviews;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;
import timber.log.Timber;

/**
 * A LinearLayoutManager that logs and swallows an IndexOutOfBoundsException
 * thrown by RecyclerView during layout.
 */
public final class WrapContentLinearLayoutManager extends LinearLayoutManager {

    public WrapContentLinearLayoutManager(Context context) {
        super(context);
        Intrinsics.checkNotNullParameter(context, "context");
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        try {
            // After a caught exception, the children laid out so far stay in place until the next
            // layout pass; other exception types still propagate.
            super.onLayoutChildren(recycler, state);
        } catch (IndexOutOfBoundsException e) {
            Timber.Forest.e("meet a IOOBE in RecyclerView");
        }
    }
}

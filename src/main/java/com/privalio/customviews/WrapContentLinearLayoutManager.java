package com.privalio.customviews;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import j8.Intrinsics;

/**
 * A LinearLayoutManager that logs and swallows an IndexOutOfBoundsException
 * thrown by RecyclerView during layout.
 */
public final class WrapContentLinearLayoutManager extends LinearLayoutManager {

    public WrapContentLinearLayoutManager(Context context) {
        super(context);
        Intrinsics.g(context, "context");
    }

    @Override
    public void g1(RecyclerView.w_2 recycler, RecyclerView.A_2 state) {
        // Only IndexOutOfBoundsException is logged and not rethrown, so that layout pass ends
        // wherever it stopped; other exceptions still propagate.
        try {
            super.g1(recycler, state);
        } catch (IndexOutOfBoundsException e) {
            k9.a_2.a.c("meet a IOOBE in RecyclerView");
        }
    }
}

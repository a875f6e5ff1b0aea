package com.privalio.customviews;

import W7.Unit;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ProgressBar;

import i8.a_2;
import i8.l_2;

import j8.Intrinsics;

import java.util.concurrent.TimeUnit;

import y7.CompositeDisposable;

public final class CntProgressBar extends ProgressBar {
    private final CompositeDisposable disposables;

    public CntProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        Intrinsics.g(context, "context");
        Intrinsics.g(attrs, "attrs");
        this.disposables = new CompositeDisposable();
    }

    private static final Unit onTimerTick(CntProgressBar this$0, a_2<Unit> callback, Long it) {
        Intrinsics.g(this$0, "this$0");
        this$0.advanceProgress(callback);
        return Unit.INSTANCE;
    }

    private static final void invokeCallback(l_2 tmp0, Object p0) {
        Intrinsics.g(tmp0, "$tmp0");
        tmp0.invoke(p0);
    }

    /**
     * Each call adds 20, capped at 100, then schedules the next call after nextProgress / 10 ms.
     * From 0 that is 20 (2 ms), 40 (4), 60 (6), 80 (8), 100 (10); the call after that sees 100 and
     * runs the callback.
     */
    public final void advanceProgress(a_2<Unit> callback) {

        if (this.getProgress() < 100) {
            int nextProgress = this.getProgress() + 20;
            // Starting from 90, 90 + 20 = 110 is clipped to 100.
            if (nextProgress > 100) {
                nextProgress = 100;
            }
            this.setProgress(nextProgress);

            CompositeDisposable compositeDisposable = disposables;

            io.reactivex.m_2<Long> delayObservable = io.reactivex.m_2.timer(nextProgress / 10, TimeUnit.MILLISECONDS);
            CntProgressBar cntProgressBar = this;
            l_2<Long, Unit> single = it -> onTimerTick(cntProgressBar, callback, it);

            // Disposable milliseconds timer
            compositeDisposable.a((delayObservable.subscribe(o -> invokeCallback(single, o))));

        } else if (callback != null) {
            callback.b();
        }

    }

    @Override
    protected void onDetachedFromWindow() {
        this.disposables.d();
        super.onDetachedFromWindow();
    }


}

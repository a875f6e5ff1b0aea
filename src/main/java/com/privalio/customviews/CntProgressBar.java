/*
 * Animates a ProgressBar up to 100 in steps of 20 and then runs an optional callback.
 * advanceProgress sets the new value and subscribes an RxJava timer whose tick calls
 * advanceProgress again, so a single call drives the whole chain. Every timer goes into a
 * CompositeDisposable that is cleared when the view leaves the window, which stops a chain still
 * in flight.
 */
package com.privalio.customviews;

import kotlin.Unit;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ProgressBar;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import java.util.concurrent.TimeUnit;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.Observable;

public final class CntProgressBar extends ProgressBar {
    /**
     * Holds every pending step timer so that detaching can cancel them all at once.
     */
    private final CompositeDisposable disposables;

    public CntProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(attrs, "attrs");
        this.disposables = new CompositeDisposable();
    }

    private static final Unit onTimerTick(CntProgressBar this$0, Function0<Unit> callback, Long it) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        this$0.advanceProgress(callback);
        return Unit.INSTANCE;
    }

    private static final void invokeCallback(Function1 tmp0, Object p0) {
        Intrinsics.checkNotNullParameter(tmp0, "$tmp0");
        tmp0.invoke(p0);
    }

    public final void advanceProgress(Function0<Unit> callback) {

        if (this.getProgress() < 100) {
            // A start value such as 90 would give 110, so it is clamped to end at 100.
            int nextProgress = this.getProgress() + 20;
            if (nextProgress > 100) {
                nextProgress = 100;
            }
            this.setProgress(nextProgress);

            CompositeDisposable compositeDisposable = disposables;

            // The delay grows with progress: starting from 0, the steps reach 20, 40, 60, 80 and
            // 100 after 2, 4, 6, 8 and 10 ms. The tick after 100 takes the else branch and runs
            // the callback.
            Observable<Long> delayObservable = Observable.timer(nextProgress / 10, TimeUnit.MILLISECONDS);
            CntProgressBar cntProgressBar = this;
            Function1<Long, Unit> single = it -> onTimerTick(cntProgressBar, callback, it);

            // Disposable milliseconds timer
            compositeDisposable.add((delayObservable.subscribe(o -> invokeCallback(single, o))));

        } else if (callback != null) {
            callback.invoke();
        }

    }

    @Override
    protected void onDetachedFromWindow() {
        // clear cancels the pending timers but leaves the composite usable, so a re-attached bar
        // can animate again.
        this.disposables.clear();
        super.onDetachedFromWindow();
    }


}

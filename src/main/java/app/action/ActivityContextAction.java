/*
 * Bundles an Activity and a Context into one immutable store action that reducers or middleware
 * can read through its getters. Both arguments must be non-null, and a null Activity is reported
 * under the label "payload".
 */
package app.action;

import android.app.Activity;
import android.content.Context;
import org.rekotlin.Action;
import kotlin.jvm.internal.Intrinsics;

public final class ActivityContextAction implements Action {

    private final Activity activity;
    private final Context context;

    public ActivityContextAction(Activity activity, Context context) {
        Intrinsics.checkNotNullParameter(activity, "payload");
        Intrinsics.checkNotNullParameter(context, "context");
        this.activity = activity;
        this.context = context;
    }

    public final Context getContext() {
        return this.context;
    }

    public final Activity getActivity() {
        return this.activity;
    }
}

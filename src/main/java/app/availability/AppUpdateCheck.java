/*
 * Reports through an Observable a flag that Play Core's update info can clear. A success listener
 * on the update-info task may set the shared flag to false, while a completion listener added per
 * subscriber emits the flag once and completes. If the task fails, no success listener runs, so
 * subscribers receive true.
 */
package app.availability;

import android.content.Context;

import com.google.android.gms.tasks.Task;
import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;

import app.status2.ConnectionChecker;

import io.reactivex.Observable;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Ref;

public final class AppUpdateCheck implements ConnectionChecker {

    private static final void invokeListener(Function1 listener, Object p0) {
        listener.invoke(p0);
    }

    /**
     * Clears the flag only when updateAvailability() returns 2. Nothing here ever sets it back to true.
     */
    private static final Unit applyUpdateInfo(Ref.BooleanRef isUpToDate, AppUpdateInfo appUpdateInfo) {
        if (appUpdateInfo.updateAvailability() == 2) {
            isUpToDate.element = false;
        }
        return Unit.INSTANCE;
    }

    @Override
    public Observable<Boolean> checkAvailable(Context context) {
        AppUpdateManager appUpdateManager = AppUpdateManagerFactory.create(context);

        Task<AppUpdateInfo> appUpdateInfoTask = appUpdateManager.getAppUpdateInfo();

        // A mutable holder shared by both lambdas; it starts true, so a failed task or any
        // availability other than 2 reports true.
        Ref.BooleanRef isUpToDate = new Ref.BooleanRef();
        isUpToDate.element = true;

        Function1<AppUpdateInfo, Unit> listener = appUpdateInfo -> applyUpdateInfo(isUpToDate, appUpdateInfo);

        appUpdateInfoTask.addOnSuccessListener(p0 -> invokeListener(listener, p0));

        // Observable.create runs this for each subscription, so every subscriber adds its own
        // completion listener on the same task and gets exactly one value.
        Observable<Boolean> just = Observable.create(emitter -> appUpdateInfoTask.addOnCompleteListener(task -> {
            emitter.onNext(isUpToDate.element);
            emitter.onComplete();
        }));
        return just;
    }
}

/*
 * Sends an activation code through BikeRepository.sendSupportRequest and publishes the outcome as
 * a Boolean LiveData. activate subscribes on the io scheduler and observes on the main thread.
 * Completion posts true, and an error posts false and logs the error.
 */
package activation;

import app.api.BikeRepository;

import app.base2.BikeViewModel;

import logging.Logger;

import io.reactivex.Completable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.schedulers.Schedulers;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ActivationViewModel extends BikeViewModel {
    /**
     * Holds no value until the first activate call finishes. After that, it holds the latest
     * outcome.
     */
    private final MutableLiveData<Boolean> activationSucceeded = new MutableLiveData<>();

    private static final void onActivated(ActivationViewModel this$0) {
        // postValue works from any thread and delivers the value on the main thread.
        this$0.activationSucceeded.postValue(Boolean.TRUE);
    }

    private static final Unit onActivationFailed(ActivationViewModel this$0, Throwable error) {
        this$0.activationSucceeded.postValue(Boolean.FALSE);
        Logger.INSTANCE.d(error);
        return Unit.INSTANCE;
    }

    private static final void invokeCallback(Function1 callback, Object value) {
        callback.invoke(value);
    }

    public final LiveData<Boolean> getActivationResult() {
        return this.activationSucceeded;
    }

    public final void activate(String activationCode) {
        // A new repository is created on each call, and each call starts its own request.
        Completable observeOn = new BikeRepository().sendSupportRequest(activationCode).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
        Action onComplete = () -> onActivated(this);
        Function1<Throwable, Unit> onError = error -> onActivationFailed(this, error);
        // The error lambda is passed through invokeCallback. The disposable is added to the
        // inherited set so it can be cleared along with the others.
        Disposable disposable = observeOn.subscribe(onComplete, value -> invokeCallback(onError, value));
        getDisposables().add(disposable);
    }
}

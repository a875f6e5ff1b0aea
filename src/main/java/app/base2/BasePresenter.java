package app.base2;

import io.reactivex.disposables.CompositeDisposable;

public abstract class BasePresenter<V extends BaseView> {
    private V view;
    private CompositeDisposable disposables = new CompositeDisposable();

    /**
     * Clears the view and then calls clear() on the same container. The container is kept, so
     * attachView can follow.
     */
    public void detach() {
        this.view = null;
        CompositeDisposable compositeDisposable = this.disposables;
        if (compositeDisposable != null) {
            compositeDisposable.clear();
        }
    }

    /**
     * The subscriptions that detach disposes.
     */
    protected final CompositeDisposable getDisposables() {
        return this.disposables;
    }

    /**
     * Null before attachView and after detach.
     */
    protected final V getView() {
        return this.view;
    }

    public void attachView(V view) {
        this.view = view;
    }
}

package app.base2;

import io.reactivex.disposables.CompositeDisposable;

public abstract class ScopedPresenter<V> {
    protected V view;
    protected CompositeDisposable disposables = new CompositeDisposable();

    protected ScopedPresenter() {
    }

    /**
     * Clears the view and calls clear() on the disposables. The container itself is kept for a later
     * attachView.
     */
    public void detach() {
        this.view = null;
        CompositeDisposable compositeDisposable = this.disposables;
        if (compositeDisposable != null) {
            compositeDisposable.clear();
        }
    }

    public void attachView(V view) {
        this.view = view;
        // Runs after view is set, so subclasses can use view inside onViewAttached.
        onViewAttached();
    }

    protected abstract void onViewAttached();
}

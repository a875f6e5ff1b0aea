package app.base2;

import y7.b_2;

public abstract class ScopedPresenter<V> {
    protected V view;
    protected b_2 disposables = new b_2();

    protected ScopedPresenter() {
    }

    /**
     * Clears the view and calls d() on the disposables. The container itself is kept for a later
     * attachView.
     */
    public void detach() {
        this.view = null;
        b_2 compositeDisposable = this.disposables;
        if (compositeDisposable != null) {
            compositeDisposable.d();
        }
    }

    public void attachView(V view) {
        this.view = view;
        // Runs after view is set, so subclasses can use view inside onViewAttached.
        onViewAttached();
    }

    protected abstract void onViewAttached();
}

package app.base2;

import y7.b_2;

public abstract class BasePresenter<V extends BaseView> {
    private V view;
    private b_2 disposables = new b_2();

    /**
     * Clears the view and then calls d() on the same container. The container is kept, so
     * attachView can follow.
     */
    public void detach() {
        this.view = null;
        b_2 compositeDisposable = this.disposables;
        if (compositeDisposable != null) {
            compositeDisposable.d();
        }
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

package app.webcontent;

import app.api.ContentRepository;
import app.base2.ScopedPresenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Loads content by identifier (CNT GET /{id}, whose token the content kit gets from RK jwt/contentapi)
 * and hands its HTML to the view.
 */
public final class HtmlPresenter extends ScopedPresenter<ResultListener> {
    private final ContentRepository repository = new ContentRepository();

    @Override
    protected void onViewAttached() {
    }

    public void loadContent(String id) {
        if (view != null) {
            view.onLoadStarted();
        }
        disposables.add(repository.fetchContentText(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(html -> {
                    if (view != null) {
                        view.showHtml(html);
                    }
                }, e -> {
                    if (view != null) {
                        view.onError(e);
                    }
                }));
    }
}

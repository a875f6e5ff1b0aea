package app.webcontent;

/**
 * View of HtmlPresenter: told when content starts loading, then given its HTML or the error.
 */
public interface ResultListener {
    void onLoadStarted();

    void showHtml(String html);

    void onError(Throwable e);
}

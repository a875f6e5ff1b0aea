/*
 * Three callbacks for the start, finish and failure of loading.
 */
package app.listener;

public interface LoadingListener {
   void onLoadingStarted();

   void onLoadingFinished();

   void onLoadingFailed();
}

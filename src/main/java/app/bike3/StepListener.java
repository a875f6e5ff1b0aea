/*
 * Four no-argument notifications that an implementer must all provide.
 */
package app.bike3;

public interface StepListener {
    void onPrepare();

    void onStartReport();

    void onFinish();

    void onRetry();
}

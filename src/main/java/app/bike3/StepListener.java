package app.bike3;

/**
 * Four step notifications with no arguments; every implementer must handle all, including retry.
 */
public interface StepListener {
    void onPrepare();

<<<<<<< HEAD
    void onHeaderClicked();
=======
    void onStartReport();
>>>>>>> bind3

    void onFinish();

    void onRetry();
}

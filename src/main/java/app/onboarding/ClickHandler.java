package app.onboarding;

/**
 * View model of the location onboarding pager: the pager's button hands its click on here.
 */
public interface ClickHandler {
    void onButtonClick();
}

package onboarding;

/**
 * The pager screen that the onboarding layout's next button moves on.
 */
public interface OnboardingPage {
    void onNext();
}

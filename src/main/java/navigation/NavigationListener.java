package navigation;

/**
 * The delete account screen behind its layout: the confirmation row was tapped (its check box
 * flips), or the delete button was clicked.
 */
public interface NavigationListener {
    void onContainerClicked();

    void onButtonClicked();
}

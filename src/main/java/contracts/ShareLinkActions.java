package contracts;

/**
 * The actions of the invitation link panel: share it, copy it (true when it was copied), remove it
 * and reset it.
 */
public interface ShareLinkActions {
    void shareLink();

    boolean copyLink();

    void disableEmail();

    void disableSms();
}

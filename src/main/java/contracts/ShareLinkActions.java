package contracts;

/**
 * The actions on an invitation link: share it, or copy it (true when it was copied).
 */
public interface ShareLinkActions {
    void shareLink();

    boolean copyLink();
}

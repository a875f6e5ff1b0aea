package contracts;

import com.privalio.drarorio.sdk.data.InviteModel;

/**
 * Answers to a pending share request shown in the friend list.
 */
public interface PendingInviteListener {
    void acceptRequest(InviteModel friend);

    void cancelRequest(InviteModel friend);
}

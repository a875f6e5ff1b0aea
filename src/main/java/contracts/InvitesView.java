package contracts;

import com.privalio.drarorio.sdk.data.InviteModel;

import java.util.ArrayList;

/**
 * The friend list screen as its invites presenter sees it: the bike's name, the accepted friends,
 * the pending requests, the empty sections and errors.
 */
public interface InvitesView {
    void onError(Throwable throwable);

    void popBackStack();

    void setBikeName(String bikeName);

    void showFriends(ArrayList<InviteModel> friends);

    void showPendingRequests(ArrayList<InviteModel> pendingRequests);

    /** No pending requests: the pending section is hidden. */
    void showLoading();

    /** No friends: the friends section is hidden. */
    void hideLoading();

    void onCleared();
}

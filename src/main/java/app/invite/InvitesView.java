/*
 * Display contract for an invite screen, covering loading state, loaded invites, empty state,
 * errors, and what happens when an invite is selected or declined.
 */
package app.invite;

import com.privalio.drarorio.sdk.data.InviteModel;

import java.util.List;

public interface InvitesView {
    void onInviteDeclined();

    void onInviteSelected(InviteModel inviteModel);

    void onError(Throwable throwable);

    void onInvitesLoaded(List<InviteModel> inviteModels);

    void showEmptyState();

    void showLoading();

    void hideLoading();
}

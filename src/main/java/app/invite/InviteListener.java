/*
 * Callbacks through which an invite screen receives loaded invites, pending invites, errors,
 * progress changes and refresh requests.
 */
package app.invite;

import com.privalio.drarorio.sdk.data.InviteModel;

import java.util.List;

public interface InviteListener {
    void onError(Throwable throwable);

    void hideProgress();

    void showInvites(List<InviteModel> inviteModels);

    void showPendingInvites(List<InviteModel> inviteModels);

    void onRefresh();
}

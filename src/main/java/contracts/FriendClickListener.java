package contracts;

import com.privalio.drarorio.sdk.data.InviteModel;

/**
 * A friend's row was tapped.
 */
public interface FriendClickListener {
    void showFriendName(InviteModel friend);
}

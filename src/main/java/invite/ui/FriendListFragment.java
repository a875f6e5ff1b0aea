package invite.ui;

import actions.ActionCallbacks;

import actions.ActionItem;
import contracts.FriendClickListener;
import contracts.InvitesView;
import contracts.PendingInviteListener;

import app.bike2.InvitesPresenter;

import app.databinding.ActionCardBinding;
import app.databinding.ListLoadingBinding;
import app.databinding.ToggleRowBinding;

import app.friends.list.FriendListAdapter;
import app.friends.list.PendingInviteAdapter;

import app.features.FriendRowModel;

import app.level.LevelLayoutHelper;

import animation.ViewAnimations;

import app.analytics.Analytics;

import app.base2.BaseFragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.privalio.drarorio.sdk.data.InviteModel;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;

/**
 * Invite list screen. It shows pending invites in recyclerView and friends in listView, and acts
 * as the view, row listener and action-card model for InvitesPresenter. The presenter is created
 * once per instance and attached again to each new view.
 */
public final class FriendListFragment extends
        BaseFragment<Object> implements InvitesView, PendingInviteListener, FriendClickListener, ActionItem, ActionCallbacks {
    public static final Factory FACTORY = new Factory();
    private ListLoadingBinding binding;
    private InvitesPresenter presenter;
    private PendingInviteAdapter pendingAdapter;
    private FriendListAdapter friendsAdapter;
    /**
     * Holds the friends list last passed to showFriends; friendItems is rebuilt from it.
     */
    private ArrayList<InviteModel> friends = new ArrayList<>();
    /**
     * PendingInviteAdapter holds this exact list object, so it is refilled with clear and addAll.
     * Assigning a new list would leave the adapter drawing the old rows.
     */
    private ArrayList<InviteModel> pendingRequests = new ArrayList<>();
    private String bikeName = "";
    private ViewAnimations animationHelper;
    private  InviteModel selectedFriend;
    /**
     * Set by showLoading and not cleared anywhere in this class. While it is set, every
     * hideLoading opens the invite screen.
     */
    private boolean inviteRequested;
    /**
     * FriendListAdapter holds this exact list object, so it is rebuilt in place on every
     * showFriends.
     */
    private ArrayList<FriendRowModel> friendItems = new ArrayList<>();
    /**
     * Written once by ViewHeightListener after the first layout pass.
     */
    private int cardHeight;
    private int pendingHeight;

    public FriendListFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        presenter = new InvitesPresenter();
        pendingAdapter = new PendingInviteAdapter(this.pendingRequests, this);
        // Uses the same row building as showFriends, so friendItems always has one row per entry
        // in friends.
        Iterator<InviteModel> it = this.friends.iterator();
        while (it.hasNext()) {
            // mask 2: the second argument takes its default value
            this.friendItems.add(new FriendRowModel(it.next(), false, 2, null));
        }
        friendsAdapter = new FriendListAdapter(this.friendItems, this, "com.privalio.FriendListFragment");
        animationHelper = new ViewAnimations();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.binding = ListLoadingBinding.inflate(inflater, container, false);
        ListLoadingBinding listLoadingBinding = binding;
        if (listLoadingBinding != null) {
            View root = listLoadingBinding.getRoot();
            if (root != null) {
                // mask 4: the third argument takes its default value
                LevelLayoutHelper.Companion.applyLevelStyle(root, requireActivity(), null);
            }
        }
        ListLoadingBinding listLoadingBinding3 = this.binding;
        return listLoadingBinding3 != null ? listLoadingBinding3.getRoot() : null;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        subscribeKeyboard();
        final ListLoadingBinding listLoadingBinding = this.binding;
        if (listLoadingBinding != null) {
            listLoadingBinding.setViewModel(this);
            listLoadingBinding.toolbarItem.setActionItem(this);
            listLoadingBinding.setLoading(false);
            // Paired with detach in onDestroyView, so the presenter holds this fragment only while
            // it has a view.
            InvitesPresenter invitesPresenter = this.presenter;
            if (invitesPresenter != null) {
                invitesPresenter.attach(this);
            }
            RecyclerView recyclerView = listLoadingBinding.recyclerView;
            recyclerView.setHasFixedSize(true);
            recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext()));
            recyclerView.setAdapter(this.pendingAdapter);
            RecyclerView listView = listLoadingBinding.listView;
            listView.setHasFixedSize(true);
            listView.setLayoutManager(new LinearLayoutManager(listView.getContext()));
            listView.setAdapter(this.friendsAdapter);
            ViewTreeObserver viewTreeObserver = listLoadingBinding.getRoot().getViewTreeObserver();
            if (viewTreeObserver != null) {
                // Heights are read after the first layout pass, when measured sizes are known. The
                // listener removes itself after one call.
                viewTreeObserver.addOnGlobalLayoutListener(new ViewHeightListener(listLoadingBinding, this));
            }
            listLoadingBinding.headerView.setModel(this);
            ToggleRowBinding toggleRowBinding = listLoadingBinding.headerView;
            Context context = getContext();
            // The subtitle stays null when the fragment has no context.
            toggleRowBinding.setSubtitle(context != null ? context.getString(2131952445) : null);
            // The header's action button has no action here.
            toggleRowBinding.actionButton.setVisibility(View.GONE);
        }
    }

    @Override
    public void onError(Throwable throwable) {
        // Shows a cancelable alert whose single button only dismisses it.
        BaseFragment.Companion.buildAlertDialog(getContext(),
                getString(2131952616),
                getString(2131952615)).setPositiveButton(getString(2131952355),
                (dialog, which) -> dialog.dismiss()).setCancelable(true).show();
    }

    @Override
    public void popBackStack() {
        // Does nothing when the fragment is not attached to an activity.
        FragmentActivity activity = getActivity();
        if (activity != null) {
            FragmentManager it = activity.getSupportFragmentManager();
            if (it != null) {
                it.popBackStack();
            }
        }
    }

    @Override
    public void setBikeName(String bikeName) {
        this.bikeName = bikeName;
    }

    @Override
    public void showFriends(ArrayList<InviteModel> friends) {
        ListLoadingBinding listLoadingBinding = this.binding;
        if (listLoadingBinding != null) {
            listLoadingBinding.emptyText.setVisibility(0);
            listLoadingBinding.listView.setVisibility(0);
            listLoadingBinding.setLoading(false);
        }
        this.friends.clear();
        this.friends.addAll(friends);
        this.friendItems.clear();
        Iterator<InviteModel> iterator = this.friends.iterator();
        while (iterator.hasNext()) {
            // mask 2: the second argument takes its default value
            this.friendItems.add(new FriendRowModel(iterator.next(), false, 2, null));
        }
        RecyclerView.Adapter adapter = this.friendsAdapter;
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void showPendingRequests(ArrayList<InviteModel> pendingRequests) {
        ListLoadingBinding listLoadingBinding = this.binding;
        if (listLoadingBinding != null) {
            listLoadingBinding.titleText.setVisibility(0);
            listLoadingBinding.recyclerView.setVisibility(0);
        }
        this.pendingRequests.clear();
        this.pendingRequests.addAll(pendingRequests);
        RecyclerView.Adapter adapter = this.pendingAdapter;
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void showFriendName(InviteModel friend) {
        ActionCardBinding actionCardBinding;
        ActionCardBinding actionCardBinding2;
        this.selectedFriend = friend;
        ListLoadingBinding listLoadingBinding = this.binding;
        TextView toolbarText = (listLoadingBinding == null || (actionCardBinding2 = listLoadingBinding.toolbarItem) == null) ? null : actionCardBinding2.itemTitleText;
        if (toolbarText != null) {
            // The format string takes the friend's display name first and the bike name second.
            // bikeName is whatever setBikeName set last.
            String string = getString(2131952954);
            Object[] objArr = {friend.getDisplayName(), this.bikeName};
            String formatted = String.format(string, Arrays.copyOf(objArr, objArr.length));
            toolbarText.setText(formatted);
        }
        ViewAnimations viewAnimations = this.animationHelper;
        if (viewAnimations != null) {
            Context context = getContext();
            ListLoadingBinding listLoadingBinding2 = this.binding;
            viewAnimations.showViewAnimated(context, (listLoadingBinding2 == null || (actionCardBinding = listLoadingBinding2.toolbarItem) == null) ? null : actionCardBinding.itemCard);
        }
    }

    @Override
    public void showLoading() {
        this.inviteRequested = true;
        ListLoadingBinding listLoadingBinding = this.binding;
        if (listLoadingBinding != null) {
            listLoadingBinding.titleText.setVisibility(8);
            listLoadingBinding.recyclerView.setVisibility(8);
        }
    }

    @Override
    public void onSecondaryClicked() {
        ActionCardBinding actionCardBinding;
        ViewAnimations viewAnimations = this.animationHelper;
        if (viewAnimations != null) {
            Context context = getContext();
            ListLoadingBinding listLoadingBinding = this.binding;
            viewAnimations.hideViewAnimated(context, (listLoadingBinding == null || (actionCardBinding = listLoadingBinding.toolbarItem) == null) ? null : actionCardBinding.itemCard);
        }
    }

    @Override
    public void hideLoading() {
        ListLoadingBinding listLoadingBinding = this.binding;
        if (listLoadingBinding != null) {
            listLoadingBinding.emptyText.setVisibility(8);
            listLoadingBinding.listView.setVisibility(8);
            listLoadingBinding.setLoading(false);
        }
        if (this.inviteRequested) {
            openInviteScreen();
        }
    }

    @Override
    public void onCleared() {
    }

    @Override
    public void onResume() {
        super.onResume();
        // Logged on every resume, including returns from the back stack.
        Analytics.INSTANCE.trackScreen("share.friendList");
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        InvitesPresenter invitesPresenter = this.presenter;
        if (invitesPresenter != null) {
            invitesPresenter.detach();
        }
    }

    @Override
    public void acceptRequest(InviteModel friend) {
        String id = friend.getId();
        if (id != null) {
            InvitesPresenter invitesPresenter = this.presenter;
            if (invitesPresenter != null) {
                invitesPresenter.acceptInvite(id);
            }
        }
    }

    @Override
    public void cancelRequest(InviteModel friend) {
        String id = friend.getId();
        if (id != null) {
            InvitesPresenter invitesPresenter = this.presenter;
            if (invitesPresenter != null) {
                invitesPresenter.declineInvite(id);
            }
        }
    }

    @Override
    public void onPrimaryClicked() {
        ActionCardBinding actionCardBinding;
        InviteModel inviteModel = this.selectedFriend;
        String friendsString;
        if (inviteModel != null && (friendsString = inviteModel.getId()) != null) {
            ListLoadingBinding listLoadingBinding = this.binding;
            if (listLoadingBinding != null) {
                listLoadingBinding.setLoading(true);
            }
            InvitesPresenter mPresenter = this.presenter;
            if (mPresenter != null) {
                mPresenter.removeInvite(friendsString);
            }
            ViewAnimations viewAnimations = this.animationHelper;
            if (viewAnimations != null) {
                Context context = getContext();
                ListLoadingBinding listLoadingBinding2 = this.binding;
                viewAnimations.hideViewAnimated(context, (listLoadingBinding2 == null || (actionCardBinding = listLoadingBinding2.toolbarItem) == null) ? null : actionCardBinding.itemCard);
            }
        }
    }

    /**
     * Static setter so that ViewHeightListener, a separate top-level class, can write this private
     * field.
     */
    public static final void setCardHeight(final FriendListFragment fragment, final int height) {
        fragment.cardHeight = height;
    }

    public static final void setPendingHeight(final FriendListFragment fragment, final int height) {
        fragment.pendingHeight = height;
    }

    public static final class Factory {
        private Factory() {
        }

        /**
         * Creates the fragment with no arguments bundle.
         */
        public final FriendListFragment newInstance() {
            return new FriendListFragment();
        }
    }

    /**
     * Pushes BikeShareFragment under the given tag. This throws IllegalStateException if the
     * fragment is no longer attached.
     */
    private final void openInviteScreen() {
        LevelLayoutHelper.Companion companion = LevelLayoutHelper.Companion;
        final FragmentActivity requireActivity = requireActivity();
        // mask 24: the fourth and fifth arguments take their default values
        LevelLayoutHelper.Companion.showLevel(requireActivity, BikeShareFragment.FACTORY.newInstance(),
                "com.privalio.InviteFriendFragment", null, app.R.id.appContainer);
    }
}

/*
 * Shows a list of notification toggles and saves changes through NotificationSettingsPresenter.
 * onCreate builds a fixed list of five rows (a title, three setting rows and a section) and an
 * adapter over it, and onCreateView and onViewCreated inflate and wire that list, show loading and
 * attach the presenter. onSettingsLoaded stores the settings, binds them into the three rows and
 * refreshes the list. onSettingChanged edits that same settings object and schedules a save 500 ms
 * later on a main-thread handler. onDestroyView sends any save still pending and detaches the
 * presenter.
 */
package app.notifications.ui;

import app.toolbar.ActionCallbacks;

import app.databinding.ListBinding;
import app.databinding.ToggleRowBinding;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import animation.ViewAnimations;

import app.analytics.Analytics;
import app.base2.BaseFragment;
import app.level.LevelLayoutHelper;
import app.notifications.NotificationSettingsPresenter;

import app.listeners.SettingsLoadedListener;
import app.listeners.SettingsToggleListener;

import com.privalio.drarorio.sdk.data.NotificationSettings;

import app.items.SettingItem;
import app.items.SettingItemModel;

import app.adapters.SettingsAdapter;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

public final class NotificationSettingsFragment extends BaseFragment<Object> implements SettingsToggleListener, SettingsLoadedListener, ActionCallbacks {
    /**
     * Callers obtain new fragments through this shared Factory's create().
     */
    public static final Factory Companion = new Factory(null);
    private SettingsAdapter adapter;
    private ViewAnimations analytics;
    private ListBinding binding;
    private final Handler handler;
    private ArrayList<SettingItemModel> items;
    private SettingItem movingItem;
    private SettingItem motionItem;
    private NotificationSettingsPresenter settingsPresenter;
    private SettingItem speedItem;
    private int measuredHeight;
    private NotificationSettings settings;
    /**
     * Set by a toggle and cleared when the delayed save runs or onDestroyView sends the settings;
     * onDestroyView checks it to decide whether to flush.
     */
    private boolean savePending;

    public static final class Factory {
        /**
         * The marker argument is ignored; this constructor only delegates to the private one.
         */
        public Factory(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        private Factory() {
        }

        public final NotificationSettingsFragment create() {
            return new NotificationSettingsFragment();
        }
    }

    public NotificationSettingsFragment() {
        // Main-looper handler that runs the delayed saves; onDestroyView clears every callback
        // queued on it.
        this.handler = new Handler(Looper.getMainLooper());
        // This same list instance is passed to the adapter in onCreate, so rows added to it appear
        // after a notify.
        this.items = new ArrayList<>();
    }

    /**
     * Runs 500 ms after a toggle: it clears savePending and saves the object captured at toggle
     * time, which is the same object that later toggles keep changing.
     */
    private static final void onSettingChanged$lambda$9$lambda$8(NotificationSettingsFragment this$0, NotificationSettings $this_apply) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Intrinsics.checkNotNullParameter($this_apply, "$this_apply");
        this$0.savePending = false;
        NotificationSettingsPresenter notificationSettingsPresenter = this$0.settingsPresenter;
        if (notificationSettingsPresenter != null) {
            notificationSettingsPresenter.saveSettings($this_apply);
        }
    }

    private static final void onViewCreated$lambda$3(NotificationSettingsFragment this$0, ListBinding binding) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Intrinsics.checkNotNullParameter(binding, "$this_apply");
        // Records the container height on each global layout pass.
        this$0.measuredHeight = binding.container.getMeasuredHeight();
    }

    private final void buildItems() {
        String title = getString(2131953087);
        Intrinsics.checkNotNullExpressionValue(title, "getString(...)");
        // The three rows receive this.settings, which is still null for a new fragment;
        // onSettingsLoaded later binds them to the real object.
        this.movingItem = new SettingItem(title, this.settings);
        String title2 = getString(2131952623);
        Intrinsics.checkNotNullExpressionValue(title2, "getString(...)");
        this.motionItem = new SettingItem(title2, this.settings);
        String title3 = getString(2131952625);
        Intrinsics.checkNotNullExpressionValue(title3, "getString(...)");
        this.speedItem = new SettingItem(title3, this.settings);
        // Positions map to rows in order: 0 title, 1 moving, 2 motion, 3 speed, 4 section. Items
        // are appended without clearing, so this must run once per instance, and onCreate is its
        // only caller here.
        int position = 0;
        while (position < 5) {
            if (position != 0) {
                if (position != 1) {
                    if (position != 2) {
                        if (position != 3) {
                            if (position == 4) {
                                ArrayList<SettingItemModel> arrayList = this.items;
                                SettingItemModel.SettingItemFactory settingItemFactory = SettingItemModel.factory;
                                String title4 = getString(2131952327);
                                Intrinsics.checkNotNullExpressionValue(title4, "getString(...)");
                                arrayList.add(settingItemFactory.createSection(title4));
                            }
                        } else {
                            SettingItem settingItem = this.speedItem;
                            if (settingItem != null) {
                                this.items.add(SettingItemModel.factory.createItem(settingItem));
                            }
                        }
                    } else {
                        SettingItem settingItem2 = this.motionItem;
                        if (settingItem2 != null) {
                            this.items.add(SettingItemModel.factory.createItem(settingItem2));
                        }
                    }
                } else {
                    SettingItem settingItem3 = this.movingItem;
                    if (settingItem3 != null) {
                        this.items.add(SettingItemModel.factory.createItem(settingItem3));
                    }
                }
            } else {
                ArrayList<SettingItemModel> arrayList2 = this.items;
                SettingItemModel.SettingItemFactory settingItemFactory2 = SettingItemModel.factory;
                String title5 = getString(2131952487);
                Intrinsics.checkNotNullExpressionValue(title5, "getString(...)");
                arrayList2.add(settingItemFactory2.createTitle(title5));
            }
            position++;
        }
    }

    @Override
    public void onActionClicked() {
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        this.settingsPresenter = new NotificationSettingsPresenter();
        this.analytics = new ViewAnimations();
        buildItems();
        subscribeKeyboard();
        this.adapter = new SettingsAdapter(this.items, this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup viewGroup, Bundle bundle) {
        View root;
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        ListBinding inflate = ListBinding.inflate(inflater, viewGroup, false);
        this.binding = inflate;
        // The level style is applied only when inflation produced a root; a null binding makes the
        // method return null.
        if (inflate != null && (root = inflate.getRoot()) != null) {
            LevelLayoutHelper.Companion.applyLevelStyle(root, requireActivity(), null);
        }
        ListBinding listBinding = this.binding;
        if (listBinding != null) {
            return listBinding.getRoot();
        }
        return null;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        NotificationSettingsPresenter notificationSettingsPresenter = this.settingsPresenter;
        // A save the handler has not yet run is sent now, with the flag cleared first; this needs
        // both loaded settings and a presenter.
        if (this.savePending && this.settings != null && notificationSettingsPresenter != null) {
            this.savePending = false;
            notificationSettingsPresenter.saveSettings(this.settings);
        }
        if (notificationSettingsPresenter != null) {
            notificationSettingsPresenter.detach();
        }
        // A pending save was sent above, so the delayed saves are dropped and none runs after
        // the view is gone. The presenter is kept and attached again in onViewCreated.
        this.handler.removeCallbacksAndMessages(null);
    }

    @Override
    public void onError(Throwable t) {
        Intrinsics.checkNotNullParameter(t, "t");
        ListBinding listBinding = this.binding;
        if (listBinding != null) {
            // A failed load or save hides the loading indicator and only logs the throwable.
            listBinding.setLoading(false);
        }
        t.printStackTrace();
    }

    @Override
    public void onPause() {
        super.onPause();
        // The screen is tracked each time the fragment pauses.
        Analytics.INSTANCE.trackScreen("settings.notifications");
    }

    @Override
    public void onSettingChanged(int type, boolean enabled) {
        // Toggles are ignored until onSettingsLoaded has stored settings.
        final NotificationSettings notificationSettings = this.settings;
        if (notificationSettings != null) {
            // Type 1 maps to moving, 2 to motion, 3 to speed, and every other value to battery
            // low; for example, type 4 or 0 sets battery low.
            if (type == 1) {
                notificationSettings.setMovingNotify(enabled);
            } else if (type == 2) {
                notificationSettings.setMotionNotify(enabled);
            } else if (type != 3) {
                notificationSettings.setBatteryLowNotify(enabled);
            } else {
                notificationSettings.setSpeedNotify(enabled);
            }
            ListBinding listBinding = this.binding;
            if (listBinding != null) {
                // The loading indicator stays on until onSettingsLoaded or onError turns it off.
                listBinding.setLoading(true);
            }
            // Saving is delayed so that quick successive toggles are sent after the UI settles
            this.savePending = true;
            // Each toggle posts a separate save, so three toggles within 500 ms give three saves,
            // each sending the object's state at the moment it runs.
            this.handler.postDelayed(() -> onSettingChanged$lambda$9$lambda$8(this, notificationSettings), 500L);
        }
    }

    @Override
    public void onSettingsLoaded(NotificationSettings notificationSettings) {
        Intrinsics.checkNotNullParameter(notificationSettings, "notificationSettings");
        ListBinding listBinding = this.binding;
        if (listBinding != null) {
            listBinding.setLoading(false);
        }
        // Later toggles edit this same instance, which any queued saves also hold.
        this.settings = notificationSettings;
        SettingItem settingItem = this.movingItem;
        if (settingItem != null) {
            // Each row is rebound to the new object before the adapter redraws.
            settingItem.bind(notificationSettings);
        }
        SettingItem settingItem2 = this.motionItem;
        if (settingItem2 != null) {
            settingItem2.bind(notificationSettings);
        }
        SettingItem settingItem3 = this.speedItem;
        if (settingItem3 != null) {
            settingItem3.bind(notificationSettings);
        }
        RecyclerView.Adapter settingsAdapter = this.adapter;
        if (settingsAdapter != null) {
            settingsAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        final ListBinding listBinding = this.binding;
        if (listBinding != null) {
            listBinding.setSelection(this);
            // Loading stays visible until onSettingsLoaded or onError clears it.
            listBinding.setLoading(true);
            RecyclerView recyclerView2 = listBinding.recyclerView;
            recyclerView2.setHasFixedSize(true);
            recyclerView2.setLayoutManager(new LinearLayoutManager(recyclerView2.getContext()));
            recyclerView2.setAdapter(this.adapter);
            // The listener stays registered, so measuredHeight follows every later layout pass.
            listBinding.getRoot().getViewTreeObserver().addOnGlobalLayoutListener(() -> onViewCreated$lambda$3(this, listBinding));
            listBinding.header.setModel(this);
            ToggleRowBinding toggleRowBinding = listBinding.header;
            Context context = getContext();
            // Without a context the subtitle is set to null.
            toggleRowBinding.setSubtitle(context != null ? context.getString(2131952739) : null);
        }
        NotificationSettingsPresenter notificationSettingsPresenter = this.settingsPresenter;
        if (notificationSettingsPresenter != null) {
            // The presenter is attached last, once the list and header are wired; it is created
            // once in onCreate and attached again for each new view.
            notificationSettingsPresenter.attach(this);
        }
    }

    @Override
    public void onBackClicked() {
        // Pops the top back stack entry of the activity's fragment manager.
        requireActivity().getSupportFragmentManager().popBackStack();
    }
}

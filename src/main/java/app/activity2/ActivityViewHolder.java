/*
 * Binds one activity entry to an expandable, swipeable list row and turns the row's interactions
 * into calls on an ActivityActionCallback. bind stores the ActivityState, clears old texts and
 * fills the header, subheader, date, icon and optional button. It then allows swiping only for
 * dismissable entries. The two text views report expansion through listeners that set
 * headerExpanded and subheaderExpanded, which updateExpandState combines with the model's expanded
 * flag to show and turn the arrow, while onStop toggles that flag. onStart turns the button's
 * action string into one of three callbacks, and onRetry sends one click per bind.
 */
package app.activity2;

import app.databinding.ExpandableItemBinding;

import app.common.utils.UiUtils;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.privalio.drarorio.sdk.data.CTActivityButtonModel;
import com.privalio.drarorio.sdk.data.CTActivityModel;
import com.daimajia.swipe.SwipeLayout;

import java.util.Arrays;

import kotlin.text.StringsKt;

import app.callbacks3.ActivityActionCallback;
import app.callbacks3.LifecycleCallback;

import app.activity.ActivityState;

public final class ActivityViewHolder extends RecyclerView.ViewHolder
    implements LifecycleCallback {
    private final Context context;
    /**
     * Every method except the constructor checks it for null before using it.
     */
    private ExpandableItemBinding binding;
    public final SwipeLayout swipeLayout;
    /**
     * Set by bind and null until then, so before the first bind onStart, onRetry and
     * updateExpandState do nothing and updateSwipeState turns swiping off.
     */
    private ActivityState activityModel;
    private ActivityActionCallback listener;
    /**
     * Local copy of the model's expanded flag: updateExpandState sets it from the model, and
     * onStop flips it and writes it back.
     */
    private boolean expanded;
    /**
     * Last flags reported by the footerText and bodyText listeners; the arrow is shown while
     * either one is true.
     */
    private boolean headerExpanded;
    private boolean subheaderExpanded;

    public ActivityViewHolder(ExpandableItemBinding binding, Context context) {
        super(binding.getRoot());
        this.context = context;
        this.binding = binding;
        this.swipeLayout = binding.swipeLayout;
        this.binding.setItem(this);
    }

    /**
     * Called from bind after clearTexts, so the empty checks below only ever see text from this
     * model.
     */
    private void bindContent(ActivityState activityModel) {
        ExpandableItemBinding binding = this.binding;
        if (binding != null) {
            binding.setListener(activityModel);
            UiUtils utils = UiUtils.INSTANCE;
            String originalTitle = activityModel.getData().getHeader();
            Context context2 = binding.footerText.getContext();
            // The resolved header goes into the body slot, and the subheader further down goes
            // into the footer slot.
            String title = utils.resolveNotificationText(originalTitle, context2);
            binding.setBody(title);
            String originalContent = activityModel.getData().getSubheader();
            Context context3 = binding.bodyText.getContext();
            String content = utils.resolveNotificationText(originalContent, context3);
            // Only one or two subheader arguments are formatted in. With zero, or three or more,
            // the footer stays null from clearTexts and the fallback below shows the raw
            // subheader. Example: content "%s left" with args [3] gives "3 left".
            switch (activityModel.getData().getSubHeaderArgs().size()) {
                case 1:
                    String format = String.format(content,
                        Arrays.copyOf(new Object[]{activityModel.getData().getSubHeaderArgs().get(0)}, 1));
                    binding.setFooter(format);
                    break;
                case 2:
                    String format2 = String.format(content,
                        Arrays.copyOf(new Object[]{activityModel.getData().getSubHeaderArgs().get(0),
                            activityModel.getData().getSubHeaderArgs().get(1)}, 2));
                    binding.setFooter(format2);
                    break;
            }
            CharSequence bodyText = binding.getBody();
            // If resolving or formatting produced nothing, the unresolved model text is used
            // instead.
            if (bodyText == null || bodyText.length() == 0) {
                binding.setBody(activityModel.getData().getHeader());
            }
            CharSequence subheaderText = binding.getFooter();
            if (subheaderText == null || subheaderText.length() == 0) {
                binding.setFooter(activityModel.getData().getSubheader());
            }
            // footerText drives headerExpanded and bodyText drives subheaderExpanded, and each
            // report reruns updateExpandState.
            binding.footerText.setExpandableListener(expanded -> onHeaderExpandChanged(this, expanded));
            binding.bodyText.setExpandableListener(expanded -> onSubheaderExpandChanged(this, expanded));
            Context context4 = binding.getRoot().getContext();
            // The creation date is formatted by UiUtils with a fixed resource id and shown in the
            // title slot.
            binding.setTitle(utils.formatDate(context4, 2131952178, activityModel.getData().getCreationDate()));
            String iconUrl = activityModel.getData().getIconUrl();
            // Glide loads a non-empty URL; otherwise the image is cleared, so a recycled row does
            // not keep the previous entry's icon.
            if (iconUrl != null && iconUrl.length() > 0) {
                Glide.with(binding.iconImage.getContext())
                        .load(iconUrl)
                        .into(binding.iconImage);
            } else {
                Glide.with(binding.iconImage.getContext()).clear(binding.iconImage);
            }
            // Reset first, so a recycled row whose entry has no button hides it; a button makes
            // the row expanded and shows it.
            binding.deleteButton.setVisibility(View.GONE);
            binding.setExpanded(false);
            CTActivityButtonModel button = activityModel.getData().getButton();
            if (button != null) {
                binding.setExpanded(true);
                binding.deleteButton.setVisibility(View.VISIBLE);
                // The button text is treated as a string resource name. When one is found, it is
                // used as a format string, with getTextArgs() passed as a single argument. If no
                // resource is found, or the lookup throws, the raw text is shown.
                int res = context.getResources().getIdentifier(button.getText(), "string", context.getPackageName());
                if (res > 0) {
                    try {
                        TextView textView = binding.deleteButton;
                        String string = context.getResources().getString(res);
                        String format3 = String.format(string, Arrays.copyOf(new Object[]{button.getTextArgs()}, 1));
                        textView.setText(format3);
                    } catch (Resources.NotFoundException e) {
                        binding.deleteButton.setText(button.getText());
                    }
                } else {
                    binding.deleteButton.setText(button.getText());
                }
            }
            // Enables the badge card again after onRetry disabled it, so each bind allows one more
            // click.
            binding.badgeCard.setEnabled(true);
            // swipeEnabled was set from isFresh in bind just before this call, so fresh entries
            // are bold and the others are normal weight.
            if (binding.getSwipeEnabled()) {
                binding.footerText.setTypeface(null, Typeface.BOLD);
                binding.bodyText.setTypeface(null, Typeface.BOLD);
                binding.subtitleText.setTypeface(null, Typeface.BOLD);
                binding.titleText.setTypeface(null, Typeface.BOLD);
            } else {
                binding.footerText.setTypeface(null, Typeface.NORMAL);
                binding.bodyText.setTypeface(null, Typeface.NORMAL);
                binding.subtitleText.setTypeface(null, Typeface.NORMAL);
                binding.titleText.setTypeface(null, Typeface.NORMAL);
            }
        }
    }

    /**
     * Both handlers store the reported flag on the holder and then recompute the arrow.
     */
    private static void onHeaderExpandChanged(ActivityViewHolder holder, boolean expanded) {
        holder.headerExpanded = expanded;
        holder.updateExpandState();
    }

    private static void onSubheaderExpandChanged(ActivityViewHolder holder, boolean expanded) {
        holder.subheaderExpanded = expanded;
        holder.updateExpandState();
    }

    private void clearTexts() {
        ExpandableItemBinding binding = this.binding;
        if (binding != null) {
            binding.setBody(null);
            binding.setFooter(null);
        }
    }

    /**
     * Sets the LayDown show mode, then allows swiping only when a model is bound and its data is
     * dismissable; a null model or null data disables it.
     */
    private void updateSwipeState() {
        SwipeLayout swipeLayout;
        ExpandableItemBinding binding = this.binding;
        if (!(binding == null || (swipeLayout = binding.swipeLayout) == null)) {
            swipeLayout.setShowMode(SwipeLayout.ShowMode.LayDown);
        }
        ExpandableItemBinding binding2 = this.binding;
        if (binding2 != null) {
            SwipeLayout swipeLayout2 = binding2.swipeLayout;
            if (swipeLayout2 != null) {
                ActivityState activityState = this.activityModel;
                boolean z = false;
                if (activityState != null) {
                    CTActivityModel CTActivityModel = activityState.getData();
                    if (CTActivityModel != null && CTActivityModel.isDismissable()) {
                        z = true;
                    }
                }
                swipeLayout2.setSwipeEnabled(z);
            }
        }
    }

    /**
     * When either text is expandable, the arrow is shown and follows the model: 180 degrees and
     * unlimited lines when expanded, 0 degrees when not. When neither is expandable, the arrow is
     * hidden and the expanded copy keeps its old value.
     */
    private void updateExpandState() {
        ExpandableItemBinding binding = this.binding;
        if (binding != null) {
            ActivityState activityModel = this.activityModel;
            if (activityModel != null) {
                if (headerExpanded || subheaderExpanded) {
                    if (binding != null) {
                        View thumbImage = binding.thumbImage;
                        if (thumbImage != null) {
                            thumbImage.setVisibility(View.VISIBLE);
                        }
                    }
                    if (activityModel.isExpanded()) {
                        binding.thumbImage.setRotation(180.0f);
                        expanded = true;
                        binding.footerText.setMaxLines(Integer.MAX_VALUE);
                        binding.bodyText.setMaxLines(Integer.MAX_VALUE);
                    } else {
                        binding.thumbImage.setRotation(0.0f);
                        expanded = false;
                    }
                } else if (binding != null) {
                    View thumbImage2 = binding.thumbImage;
                    if (thumbImage2 != null) {
                        thumbImage2.setVisibility(View.GONE);
                    }
                }
            }
        }
    }

    /**
     * Dispatches the button's action. The forms are checked in this order: the app's webshop URL,
     * anything starting with "http", then everything else. Without a bound model, data or button
     * nothing happens.
     */
    @Override
    public void onStart() {
        ActivityState activityState = this.activityModel;
        if (activityState != null) {
            CTActivityModel CTActivityModel = activityState.getData();
            if (CTActivityModel != null) {
                CTActivityButtonModel CTActivityButtonModel = CTActivityModel.getButton();
                if (CTActivityButtonModel != null) {
                    String action = CTActivityButtonModel.getAction();
                    String string = context.getString(2131951676);
                    // The scheme-and-host prefix is built from a string resource, so the match
                    // follows that resource value.
                    String webshopUrl = "app://" + string + "/webshop";
                    // Webshop links may carry a bike_id query parameter
                    if (StringsKt.startsWith(action, webshopUrl, false)) {
                        int bike_id = 0;
                        // Only the text after the first '?' is kept and put back after webshopUrl
                        // so Uri.parse sees a query; a second '?' cuts it there. bike_id stays 0
                        // when absent. Example: "…/webshop?bike_id=7" gives 7.
                        if (StringsKt.contains(action, "?", false)) {
                            String actionPath = webshopUrl + "?" + StringsKt.split(action, new String[]{"?"}, false, 0).get(1);
                            Uri uri = Uri.parse(actionPath);
                            UiUtils utils = UiUtils.INSTANCE;
                            String s = utils.parseQueryParams(uri).get("bike_id");
                            bike_id = s != null ? Integer.parseInt(s) : 0;
                        }
                        ActivityActionCallback activityActionCallback = this.listener;
                        if (activityActionCallback != null) {
                            activityActionCallback.onPositionChanged(bike_id);
                            return;
                        }
                        return;
                    }
                    // The prefix test is case-sensitive because ignoreCase is false, and the full
                    // action string goes to onSelected.
                    if (StringsKt.startsWith(action, "http", false)) {
                        ActivityActionCallback activityActionCallback2 = this.listener;
                        if (activityActionCallback2 != null) {
                            activityActionCallback2.onSelected(action);
                            return;
                        }
                        return;
                    }
                    int bike_id2 = 0;
                    // For any other action, the query is parsed under a fixed https host only to
                    // read bike_id, and the action is cut down to the part before '?'.
                    if (StringsKt.contains(action, "?", false)) {
                        Uri uri2 = Uri.parse("https://host.example?" + StringsKt.split(action, new String[]{"?"}, false, 0).get(1));
                        UiUtils utils2 = UiUtils.INSTANCE;
                        String s2 = utils2.parseQueryParams(uri2).get("bike_id");
                        int bike_id3 = s2 != null ? Integer.parseInt(s2) : 0;
                        bike_id2 = bike_id3;
                        String substring = action.substring(0, StringsKt.indexOf(action, "?", 0, false));
                        action = substring;
                    }
                    // If what remains names a string resource, that resource's value replaces it.
                    int res = context.getResources().getIdentifier(action, "string", context.getPackageName());
                    if (res > 0) {
                        action = context.getResources().getString(res);
                    }
                    // Everything after the first ':' becomes the item key; with no ':', indexOf
                    // gives -1 and the whole string is kept. Example: "open:garage?bike_id=5",
                    // with no resource of that name, yields onItemChanged("garage", 5).
                    String substring2 = action.substring(StringsKt.indexOf(action, ":", 0, false) + 1);
                    ActivityActionCallback activityActionCallback3 = this.listener;
                    if (activityActionCallback3 != null) {
                        activityActionCallback3.onItemChanged(substring2, bike_id2);
                    }
                }
            }
        }
    }

    /**
     * Toggles expansion. It flips the local copy and stores it on the model so later
     * updateExpandState calls read it, turns the arrow to 180 or 0 degrees over 200 ms, and
     * toggles max lines on both texts.
     */
    @Override
    public void onStop() {
        ExpandableItemBinding binding = this.binding;
        if (binding != null) {
            expanded = !expanded;
            ActivityState activityState = this.activityModel;
            if (activityState != null) {
                activityState.setExpanded(expanded);
            }
            binding.thumbImage.animate().rotation(expanded ? 180.0f : 0.0f).setDuration(200);
            binding.bodyText.toggleMaxLines();
            binding.footerText.toggleMaxLines();
        }
    }

    /**
     * Order matters here. The model is stored before anything reads it, texts are cleared before
     * bindContent's empty checks, and swipeEnabled is set before bindContent picks typefaces from
     * it. The action bar is hidden while the content is filled and shown afterwards.
     */
    public final void bind(ActivityState activityModel) {
        ExpandableItemBinding binding = this.binding;
        if (binding != null) {
            String string = context.getString(2131952694);
            binding.dateText.setText(string + "!");
            this.activityModel = activityModel;
            clearTexts();
            binding.actionBar.setVisibility(View.GONE);
            binding.setSwipeEnabled(activityModel.isFresh());
            bindContent(activityModel);
            binding.actionBar.setVisibility(View.VISIBLE);
            updateSwipeState();
        }
    }

    /**
     * Sends one click per bind: the badge card is disabled before onActivityClicked gets the data
     * and adapter position, and only bindContent enables it again. With no model, no binding or an
     * already disabled card, nothing happens.
     */
    @Override
    public void onRetry() {
        ActivityState activityModel = this.activityModel;
        if (activityModel != null) {
            ExpandableItemBinding binding = this.binding;
            if (binding == null || !binding.badgeCard.isEnabled()) {
                return;
            }
            binding.badgeCard.setEnabled(false);
            ActivityActionCallback activityActionCallback = this.listener;
            if (activityActionCallback != null) {
                activityActionCallback.onActivityClicked(activityModel.getData(), getAdapterPosition());
            }
        }
    }

    public final void setListener(ActivityActionCallback listener) {
        this.listener = listener;
    }
}

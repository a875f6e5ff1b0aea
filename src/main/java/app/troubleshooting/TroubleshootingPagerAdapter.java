/*
 * Drives a ViewPager of troubleshooting pages and also acts as the click, message and dealer
 * listener for their bindings. instantiateItem inflates a TroubleShootingBinding per page and
 * binds this adapter as its model. It singles out two pages by matching expandTitle against string
 * resources: one shows the two dealers nearest the bike's last location, the other shows the
 * selected dealer's email and phone. Each binding is recorded in pageViews, so onViewClicked can
 * find the page whose footer was tapped. For that page it either expands or collapses the action
 * card, or opens location history. setDealers has to be called before the dealer page is created,
 * because the list is read when the page is inflated.
 */
package app.troubleshooting;

import app.databinding.TroubleShootingBinding;

import app.bike.view.MessageView;

import app.listener.DealerListener;
import app.listener.ViewClickListener;

import kotlin.collections.CollectionsKt;

import animation.ViewAnimations;

import kotlin.comparisons.ComparisonsKt;

import app.history.ui.LocationHistoryFragment;

import app.level.LevelLayoutHelper;

import app.actions.AppStore;

import app.common.utils.UiUtils;

import app.web.WebPageFragment;

import android.content.Context;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.PagerAdapter;

import com.privalio.component.troubleshooting.service.model.TroubleShootingPage;
import com.privalio.drarorio.sdk.data.Bike;
import com.privalio.drarorio.sdk.data.Dealer;
import com.privalio.drarorio.sdk.data.LatLong;
import com.privalio.drarorio.sdk.data.Location;
import com.privalio.customviews.IndicatorView;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.Iterator;

public final class TroubleshootingPagerAdapter
        extends PagerAdapter
        implements IndicatorView.IndicatorViewAdapter,
        ViewClickListener,
        MessageView,
        DealerListener {

  private final Context context;
  private final FragmentActivity activity;
  /**
   * Grows with every instantiated page and is never trimmed. The dealer page's binding is added
   * twice, once in setupDealerPage and once in instantiateItem, and onViewClicked stops at the
   * first match.
   */
  private final ArrayList<TroubleShootingBinding> pageViews;
  private final ArrayList<TroubleShootingPage> pages;
  /**
   * Kept by reference and sorted in place by setupDealerPage, so the caller's list is reordered
   * too.
   */
  private ArrayList<Dealer> dealers;

  public TroubleshootingPagerAdapter(
      final ArrayList<TroubleShootingPage> pages,
      final Context context,
      final FragmentActivity activity) {
    super();
    this.pages = pages;
    this.context = context;
    this.activity = activity;

    pageViews = new ArrayList<>();
    dealers = new ArrayList<>();
  }

  @Override
  public int getIconResId(final int index) {
    return 2131231242;
  }

  @Override
  public void destroyItem(final ViewGroup container,
                          final int position,
                          final Object any) {
    container.removeView((View) any);
  }

  @Override
  public int getCount() {
    return pages.size();
  }

  private final void openHistoryOrToast(
      final TroubleShootingBinding view) {
    TroubleShootingPage page = view.getPage();

    // A null page, or any page other than the dealer page, shows the toast; only the dealer page
    // opens location history.
    if (!Intrinsics.areEqual(page != null ? page.getExpandTitle() : null, context.getString(2131953323))) {
      UiUtils.INSTANCE.showToast(activity, 2131362760, Toast.LENGTH_SHORT);
    } else {
      LevelLayoutHelper.Companion.showLevel(
          activity,
          LocationHistoryFragment.Companion.newInstance(true, true),
          "com.privalio.component.history.fragment",
          2, app.R.id.appContainer);
    }
  }

  private final void setupDealerPage(final TroubleShootingBinding view) {
    // Read from the global store at inflate time, so a bike or location that arrives later does
    // not re-sort an existing page.
    final Bike bike = AppStore.getStore().getState().getBikeState().getBike();
    ArrayList<Dealer> dealers = this.dealers;
    final Location lastLocation = bike != null ? bike.getLastLocation() : null;

    // Nearest dealers to the bike's last known position come first
    if (lastLocation != null && !dealers.isEmpty() && dealers.size() > 1) {
      CollectionsKt.sortWith(dealers, new DealerDistanceComparator(lastLocation));
    }

    view.footerSection.setContact(this);
    // The nearest dealer fills the second slot and the next nearest the third. For example,
    // dealers at 3 km, 1 km and 8 km sort to 1, 3, 8, so the 1 km and 3 km dealers are shown. An
    // empty list leaves the second slot null and skips the third.
    view.setSecondDealer(CollectionsKt.firstOrNull(dealers));
    if (dealers.size() > 1) {
      view.setThirdDealer(dealers.get(1));
    }
    this.pageViews.add(view);

  }

  private final void bindDealerContact(
      final TroubleShootingBinding view) {

    // The selected dealer is read once from the store, so a later selection shows only when the
    // page is created again.
    view.setDealer(AppStore.getStore().getState().getDealerListState().getSelectedDealer());
    view.contentSection.dataName.setListener(this);
    Dealer dealer = view.contentSection
        .getDealer();

    if (dealer != null) {
      final String email = dealer.getEmail();
      if (email != null) {
        final UiUtils instance = UiUtils.INSTANCE;
        final AppCompatTextView dataNameText = view.contentSection.dataName.nameText;
        instance.setUnderlinedText(dataNameText, email);
      }

    }
    view.contentSection.dataPhone.setListener(this);
    final Dealer dealer1 = view.contentSection
        .getDealer();
    if (dealer1 != null) {
      final String phoneNumber = dealer1.getPhoneNumber();
      if (phoneNumber != null) {
        final UiUtils instance = UiUtils.INSTANCE;
        final AppCompatTextView dataNameText = view.contentSection.dataPhone.nameText;
        instance.setUnderlinedText(dataNameText, phoneNumber);
      }

    }
    view.contentSection.dataExtra.setListener(this);

  }

  @Override
  public Object instantiateItem(final ViewGroup container, final int position) {
    TroubleShootingBinding view = TroubleShootingBinding.inflate(
        LayoutInflater.from(this.context), container, false);
    container.addView(view.getRoot());
    view.setModel(this);
    TroubleShootingPage page = this.pages.get(position);
    view.setPage(page);

    // Pages are identified by their localized expand title, so page data must use the same strings
    // as these resources.
    if (Intrinsics.areEqual(page.getExpandTitle(), context.getString(2131953323))) {
      setupDealerPage(view);
    }
    if (Intrinsics.areEqual(page.getExpandTitle(), context.getString(2131953260))) {
      bindDealerContact(view);
      // Hiding the footer removes the only view onViewClicked responds to, so this contact page
      // cannot be expanded.
      view.footerLayout.setVisibility(View.GONE);
      view.separator.setVisibility(View.GONE);
    }

    if (page.getActionItems().isEmpty()) {
      // Pages without action items keep the arrow at -90 degrees instead of the 0/180 used by
      // expandable pages, and onViewClicked opens history for them rather than toggling.
      view.logoView.setRotation(-90.0F);
    }

    ArrayList<String> actionItems = page.getActionItems();

    if (!actionItems.isEmpty()) {
      // Items 0, 1 and 2 fill title, subtitle and footer; getOrNull leaves missing ones null. With
      // two items, the footer is null.
      view.setTitleText(CollectionsKt.getOrNull(actionItems, 0));
      view.setSubtitle(CollectionsKt.getOrNull(actionItems, 1));
      view.setFooter(CollectionsKt.getOrNull(actionItems, 2));
    }

    String imageName = page.getImageName();

    if (imageName != null) {
      Resources resource = view.iconView.getContext().getResources();
      int resId = resource.getIdentifier(imageName, "drawable", this.context.getPackageName());

      if (resId > 0) {
        view.iconView.setImageResource(resId);
      }
    }

    this.pageViews.add(view);
    return view.getRoot();
  }

  @Override
  public boolean isViewFromObject(final View view, final Object any) {
    return Intrinsics.areEqual(view, any);
  }

  @Override
  public void showMessage(final String tag, final String message) {
    // The tag picks the action, and message is passed on as the URL, phone number or email
    // address; tags matching none of the three are ignored.
    if (Intrinsics.areEqual(tag, this.context.getString(2131952198))) {
      LevelLayoutHelper.Companion.showLevel(activity,
          WebPageFragment.Companion.newInstance(message, (String) null, (String) null),
          "com.privalio.CustomWebViewFragment",
          2, app.R.id.appContainer);
    } else if (Intrinsics.areEqual(tag, this.context.getString(2131952196))) {
      UiUtils.INSTANCE.dialNumber(this.context, message);
    } else if (Intrinsics.areEqual(tag, this.context.getString(2131952195))) {
      UiUtils.INSTANCE.sendEmail(this.context, message);
    }

  }

  @Override
  public void onDealerSelected(final Dealer dealer) {
    // Opens the same history screen, tag, level and container as openHistoryOrToast.
    LevelLayoutHelper.Companion.showLevel(
        activity,
        LocationHistoryFragment.Companion.newInstance(true, true),
        "com.privalio.component.history.fragment",
        2, app.R.id.appContainer);
  }

  @Override
  public void onViewClicked(final View view) {
    // Finds the binding whose footerLayout is the clicked view; a click from any other view leaves
    // binding null and does nothing.
    Iterator<TroubleShootingBinding> iterator = pageViews.iterator();
    TroubleShootingBinding binding = null;

    while (iterator.hasNext()) {
      TroubleShootingBinding item = iterator.next();

      if (Intrinsics.areEqual(item.footerLayout, view)) {
        binding = item;
        break;
      }

    }

    if (binding != null) {
      TroubleShootingPage page = binding.getPage();

      // Pages with no action items behave as links; every other page, including one with a null
      // page model, toggles its card.
      if (page != null && page.getActionItems() != null && page.getActionItems().isEmpty()) {
        openHistoryOrToast(binding);
      } else {
        // getEnabled can be null, and areEqual(null, true) is false, so the first click turns it
        // on: null to true, then true to false.
        binding.setEnabled(!Intrinsics.areEqual(binding.getEnabled(), true));
        if (Intrinsics.areEqual(binding.getEnabled(), true)) {
          ViewAnimations viewAnimations = new ViewAnimations();
          CardView cvCard = binding.actionSection.cardView;
          viewAnimations.expandWithAnimator(cvCard, 300L, null);
        } else {
          ViewAnimations viewAnimations = new ViewAnimations();
          CardView cvCard = binding.actionSection.cardView;
          viewAnimations.collapseWithAnimator(cvCard, 300L, null);
        }

        // The 250 ms fade on the arrow runs alongside the 300 ms card expand or collapse.
        Animation arrowAnimation = AnimationUtils.loadAnimation(this.context, app.R.anim.fadein_anim);
        arrowAnimation.setDuration(250L);
        binding.logoView.startAnimation(arrowAnimation);

        if (Intrinsics.areEqual(binding.getEnabled(), true)) {
          // 180 degrees marks an expanded card and 0 a collapsed one; these match the enabled flag
          // set above.
          binding.logoView.setRotation(180.0F);
        } else {
          binding.logoView.setRotation(0.0F);
        }

      }

    }

  }

  public final void setDealers(final ArrayList<Dealer> dealers) {
    // Does not call notifyDataSetChanged, so only dealer pages created after this call see the new
    // list.
    this.dealers = dealers;
  }

  public static final class DealerDistanceComparator<T> implements Comparator {
    final Location lastLocation;

    public DealerDistanceComparator(Location location) {
      this.lastLocation = location;
    }

    @Override
    public final int compare(Object t, Object t1) {
      LatLong a = ((Dealer) t).getLocation();
      Double aDistance = a != null
          ? UiUtils.INSTANCE.greatCircleDistance(
          a.getLat(),
          a.getLon(),
          this.lastLocation
              .getLat(),
          this.lastLocation.getLon()) : null;

      LatLong b = ((Dealer) t1).getLocation();
      Double bDistance = b != null
          ? UiUtils.INSTANCE.greatCircleDistance(
          b.getLat(),
          b.getLon(),
          this.lastLocation
              .getLat(),
          this.lastLocation.getLon()) : null;

      // Dealers are ordered by great-circle distance to the bike. A dealer without a location gets
      // a null distance, and compareValues treats null as smallest, so such dealers sort ahead of
      // every located one and can fill the shown slots.
      return ComparisonsKt.compareValues(aDistance, bDistance);
    }
  }
}

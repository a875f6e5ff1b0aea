/*
 * Feeds a ViewPager with one onboarding page per entry in the given list, inflating an
 * IconTextBinding for each. Title and description go through UiUtils text resolution, and the
 * image is found by its drawable resource name at runtime. instantiateItem adds the root view to
 * the container and returns that same view as the page key, which is why isViewFromObject compares
 * the two directly and destroyItem casts the key back to a View. The indicator icon is the same
 * for every index.
 */
package app.troubleshooting;

import app.databinding.IconTextBinding;

import app.common.utils.UiUtils;

import android.content.Context;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import com.privalio.component.troubleshooting.service.model.TroubleshootingOnboardingPages;
import com.privalio.customviews.IndicatorView;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

public final class OnboardingPagerAdapter
        extends PagerAdapter
        implements IndicatorView.IndicatorViewAdapter {

  private final Context context;
  /**
   * Stored as given and read live by getCount, so a caller that changes the list must call
   * notifyDataSetChanged.
   */
  private final ArrayList<TroubleshootingOnboardingPages> pages;

  public OnboardingPagerAdapter(
      final Context mContext,
      final ArrayList<TroubleshootingOnboardingPages> mPages) {
    super();
    context = mContext;
    pages = mPages;
  }

  @Override
  public int getIconResId(final int index) {
    return 2131231242;
  }

  @Override
  public void destroyItem(final ViewGroup container, final int position,
                          final Object any) {
    container.removeView((View) any);
  }

  @Override
  public int getCount() {
    return pages.size();
  }

  @Override
  public Object instantiateItem(final ViewGroup container, final int position) {
    IconTextBinding binding =
        IconTextBinding.inflate(LayoutInflater.from(this.context), container, false);
    container.addView(binding.getRoot());
    TroubleshootingOnboardingPages page = this.pages.get(position);

    String title = page.getTitle();
    if (title != null) {
      binding.label
          .setText(UiUtils.INSTANCE.resolveNotificationText(title, this.context));
    }

    String image = page.getImage();
    if (image != null) {
      Resources resource = binding.icon.getContext().getResources();
      // getIdentifier returns 0 when no drawable has that name, for example a misspelled image
      // value, so the check leaves the layout's default icon in place.
      int resId = resource.getIdentifier(image, "drawable",
          this.context.getPackageName());
      if (resId > 0) {
        binding.icon.setImageResource(resId);
      }

    }

    String description = page.getDescription();
    if (description != null) {
      binding.value
          .setText(UiUtils.INSTANCE.resolveNotificationText(description, this.context));
    }

    return binding.getRoot();
  }

  @Override
  public boolean isViewFromObject(final View view, final Object any) {
    // Comparing the two works because instantiateItem returns the root view itself as the key.
    return Intrinsics.areEqual(view, any);
  }
}

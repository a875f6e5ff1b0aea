/*
 * Supplies ViewPager pages for the location history onboarding, parsed once from a JSON asset,
 * keeping only entries whose range-available flag is true. Pages are inflated on demand in
 * instantiateItem, added to the container, and their root view is returned as the page key, so
 * isViewFromObject compares identity and destroyItem removes that same view. As an indicator
 * adapter it returns one dot selector drawable for every index.
 */
package app.history;

import kotlin.Unit;

import android.content.Context;
import android.content.res.AssetManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import app.R;
import app.attributes.AppExtensionsKt;
import app.common.utils.UiUtils;
import app.databinding.OnboardingPageBinding;
import app.onboarding.LocationOnboardingModel;

import com.privalio.customviews.IndicatorView;

import kotlin.io.TextStreamsKt;

import kotlin.jvm.internal.Intrinsics;

import kotlin.text.Charsets;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;

import org.json.JSONArray;

public final class OnBoardingPagerAdapter extends PagerAdapter implements IndicatorView.IndicatorViewAdapter {

    /**
     * Filled only by the constructor; if loading fails part way, it holds the pages parsed before
     * the failure and getCount reflects that.
     */
    private ArrayList<LocationOnboardingModel> pages = new ArrayList<>();
    private final Context context;

    public OnBoardingPagerAdapter(Context context) {
        this.context = context;

        try {
            AssetManager assetManager = context.getAssets();
            InputStream inputStream = assetManager.open("location_history_on_boarding.json");
            String jsonString;
            try (BufferedReader reader = new BufferedReader(
                    new InputStreamReader(inputStream, Charsets.UTF_8))) {
                jsonString = TextStreamsKt.readText(reader);
            }

            AppExtensionsKt.forEachJsonObject(new JSONArray(jsonString), it -> {
                LocationOnboardingModel model = new LocationOnboardingModel(it);
                // A null flag counts as false, so that entry gets no page.
                if (Intrinsics.areEqual(model.getRangeAvailable(), true)) {
                    pages.add(model);
                }
                return Unit.INSTANCE;
            });

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public int getCount() {
        return pages.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object obj) {
        return view == obj;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        // Inflated without attaching so the view can be added explicitly, since PagerAdapter
        // expects instantiateItem to put the page into the container itself.
        OnboardingPageBinding binding = OnboardingPageBinding.inflate(LayoutInflater.from(context), container, false);
        container.addView(binding.getRoot());
        LocationOnboardingModel model = pages.get(position);

        binding.actionView.setAnimated(false);
        binding.title.setText(UiUtils.INSTANCE.resolveNotificationText(model.getTitle(), binding.title.getContext()));

        // Looks the drawable up by the name stored in the model, in this app's package;
        // getIdentifier returns 0 when no such drawable exists.
        int resId = binding.image.getContext().getResources().getIdentifier(
                model.getImage(), "drawable", binding.image.getContext().getPackageName());
        // The description is set only when the image was found, so a page with an unknown image
        // name keeps the layout's default image and description text.
        if (resId > 0) {
            binding.image.setImageResource(resId);
            binding.description.setText(UiUtils.INSTANCE.resolveNotificationText(model.getDescription(), binding.description.getContext()));
        }

        // This root view is the key object later given back to isViewFromObject and destroyItem.
        return binding.getRoot();
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object any) {
        container.removeView((View) any);
    }

    @Override
    public int getIconResId(int index) {
        // The index is ignored: every dot uses the same selector drawable.
        return R.drawable.selector_location_history_on_boarding_dot;
    }
}

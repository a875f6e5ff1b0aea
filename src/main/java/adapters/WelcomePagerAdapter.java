package adapters;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import app.infopage.InfoPageFragment;

import com.privalio.R;

/**
 * Pages of the welcome tour: one InfoPageFragment per entry of the welcome_pages titles, with the
 * description and image named at the same place in welcome_page_descriptions and
 * welcome_page_images.
 */
public final class WelcomePagerAdapter extends FragmentStateAdapter {
    private final String[] titles;
    private final String[] descriptions;
    private final String[] images;

    public WelcomePagerAdapter(Fragment fragment, Context context) {
        super(fragment);
        this.titles = context.getResources().getStringArray(R.array.welcome_pages);
        this.descriptions = context.getResources().getStringArray(R.array.welcome_page_descriptions);
        this.images = context.getResources().getStringArray(R.array.welcome_page_images);
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        return InfoPageFragment.Companion.newInstance(titles[position], descriptions[position], images[position]);
    }

    @Override
    public int getItemCount() {
        return titles.length;
    }
}

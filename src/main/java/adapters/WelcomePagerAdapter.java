package adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.privalio.R;

/**
 * Pages of the welcome tour, one per entry of the welcome_pages string array.
 */
public final class WelcomePagerAdapter extends RecyclerView.Adapter<WelcomePagerAdapter.PageHolder> {
    private final String[] pages;

    public WelcomePagerAdapter(Fragment fragment, Context context) {
        this.pages = context.getResources().getStringArray(R.array.welcome_pages);
    }

    @NonNull
    @Override
    public PageHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new PageHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_welcome_page, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull PageHolder holder, int position) {
        holder.text.setText(pages[position]);
    }

    @Override
    public int getItemCount() {
        return pages.length;
    }

    static final class PageHolder extends RecyclerView.ViewHolder {
        final TextView text;

        PageHolder(View view) {
            super(view);
            text = (TextView) view;
        }
    }
}

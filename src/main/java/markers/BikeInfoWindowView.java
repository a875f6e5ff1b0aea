/*
 * Builds a new vertical view for a map info window on each call: the bike's name and, if the
 * location has a date, how long ago it was recorded. Context, location and name are fixed at
 * construction, and selected only changes the colours.
 */
package markers;

import android.content.Context;
import android.text.format.DateUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.privalio.R;
import com.privalio.drarorio.sdk.data.Location;

/**
 * Info window above the bike's last location: the bike's name and, when known, how long ago the
 * location was recorded. A selected window is drawn in the app colour.
 */
public final class BikeInfoWindowView {
    private final Context context;
    private final Location location;
    private final String name;

    public BikeInfoWindowView(Context context, Location location, String name) {
        this.context = context;
        this.location = location;
        this.name = name;
    }

    public final View createView(boolean selected) {
        // The padding is half of item_margin on all four sides, so a 16 px margin gives 8 px.
        int padding = context.getResources().getDimensionPixelSize(R.dimen.item_margin) / 2;
        // When selected, white text sits on colorPrimary; otherwise colorTextPrimary text sits on
        // white.
        int textColor = ContextCompat.getColor(context, selected ? R.color.white : R.color.colorTextPrimary);
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setPadding(padding, padding, padding, padding);
        layout.setBackgroundColor(ContextCompat.getColor(context, selected ? R.color.colorPrimary : R.color.white));
        TextView nameView = new TextView(context);
        nameView.setText(name);
        nameView.setTextColor(textColor);
        layout.addView(nameView);
        // With no date the window shows only the name. Otherwise the time is relative to now, such
        // as "5 minutes ago", and is fixed when the view is built.
        if (location.getDate() != null) {
            TextView timeView = new TextView(context);
            timeView.setText(DateUtils.getRelativeTimeSpanString(location.getDate().getTime()));
            timeView.setTextColor(textColor);
            layout.addView(timeView);
        }
        return layout;
    }
}

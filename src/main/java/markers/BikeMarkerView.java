package markers;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.privalio.R;

/**
 * The bike's map marker: its name on a label in the app colour. The overlay draws the view into a
 * bitmap.
 */
public final class BikeMarkerView {
    private final Context context;
    private final String name;

    public BikeMarkerView(Context context, String name) {
        this.context = context;
        this.name = name;
    }

    public final View createView() {
        int padding = context.getResources().getDimensionPixelSize(R.dimen.item_margin) / 2;
        TextView view = new TextView(context);
        view.setText(name);
        view.setGravity(Gravity.CENTER);
        view.setPadding(padding, padding, padding, padding);
        view.setTextColor(ContextCompat.getColor(context, R.color.white));
        view.setBackgroundColor(ContextCompat.getColor(context, R.color.colorPrimary));
        return view;
    }
}

/*
 * Gives a view a rounded-rectangle outline covering its full bounds, with a corner radius from the
 * dp16 dimension converted to pixels on each getOutline call. The outline shapes shadows, and it
 * clips the view only when clipToOutline is enabled.
 */
package animation;

import android.content.Context;

import com.privalio.R;
import android.graphics.Outline;
import android.view.View;
import android.view.ViewOutlineProvider;

public class RoundOutlineProvider extends ViewOutlineProvider {


    private final Context mContext;

    public RoundOutlineProvider(Context context) {
        this.mContext = context;
    }

    @Override
    public void getOutline(View view, Outline outline) {
        int radius = mContext.getResources().getDimensionPixelSize(R.dimen.dp16);
        outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), radius);
    }
}

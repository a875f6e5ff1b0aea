package listeners;

import android.view.View;

/**
 * Click handler of a checkable setting row.
 */
public interface CheckItemModel {
    void onClick(View view);
}

/*
 * Single-method callback that is handed the Android View that was clicked.
 */
package app.listener;

import android.view.View;

public interface ViewClickListener {
   void onViewClicked(View view);
}

/*
 * Callbacks for a troubleshooting flow: lifecycle events (opened, closed, refresh, retry),
 * per-category statuses and item lists keyed by TroubleshootingCategory, an empty result, an error
 * message, and the chosen TroubleshootingAction. The maps and lists use the concrete HashMap and
 * ArrayList types.
 */
package app.listener;

import troubleshooting.model.TroubleshootingCategory;
import troubleshooting.model.TroubleshootingAction;
import troubleshooting.model.TroubleshootingStatus;

import com.privalio.component.troubleshooting.service.model.TroubleshootingItemModel;

import java.util.ArrayList;
import java.util.HashMap;

public interface TroubleshootingListener {
   void onTroubleshootingOpened();

   void onStatisticsLoaded(HashMap<TroubleshootingCategory, TroubleshootingStatus> statuses);

   void onTroubleshootingLoaded(HashMap<TroubleshootingCategory, ArrayList<TroubleshootingItemModel>> items);

   void onTroubleshootingEmpty();

   void onTroubleshootingRetry();

   void onTroubleshootingError(String message);

   void onTroubleshootingSelected(TroubleshootingAction item);

   void onTroubleshootingClosed();

   void onTroubleshootingRefresh();
}

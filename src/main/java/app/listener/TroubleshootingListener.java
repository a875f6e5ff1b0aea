package app.listener;

import app.troubleshooting.TroubleshootingCategory;
import app.troubleshooting.TroubleshootingItem;
import app.troubleshooting.TroubleshootingStatus;

import com.privalio.component.troubleshooting.service.model.TroubleshootingItemModel;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Statuses and items arrive in separate maps keyed by TroubleshootingCategory. Empty and error
 * cases have their own callbacks.
 */
public interface TroubleshootingListener {
   void onTroubleshootingOpened();

   void onStatisticsLoaded(HashMap<TroubleshootingCategory, TroubleshootingStatus> statuses);

   /**
    * The parameter is a concrete HashMap of ArrayList, so callers cannot pass other Map or List
    * types.
    */
   void onTroubleshootingLoaded(HashMap<TroubleshootingCategory, ArrayList<TroubleshootingItemModel>> items);

   void onTroubleshootingEmpty();

   void onTroubleshootingRetry();

   void onTroubleshootingError(String message);

   void onTroubleshootingSelected(TroubleshootingItem item);

   void onTroubleshootingClosed();

   void onTroubleshootingRefresh();
}

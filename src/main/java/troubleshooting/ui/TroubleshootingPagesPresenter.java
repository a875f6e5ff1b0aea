/*
 * Gives the troubleshooting pages screen two lookups: the dealer list, read straight from the
 * store's current DealerListState, and the TroubleShootingPage list for a category, taken from the
 * TroubleshootingManager. Neither call caches or subscribes; each reads the current value when
 * called, and attaching a view does nothing.
 */
package troubleshooting.ui;

import app.actions.AppStore;
import app.base2.ScopedPresenter;
import app.listener.RefreshListener;
import app.troubleshooting3.TroubleshootingManager;
import com.privalio.component.troubleshooting.service.model.TroubleShootingPage;
import com.privalio.drarorio.sdk.data.Dealer;
import kotlin.jvm.internal.Intrinsics;
import troubleshooting.model.TroubleshootingCategory;
import java.util.ArrayList;

public final class TroubleshootingPagesPresenter extends ScopedPresenter<RefreshListener> {

    private final TroubleshootingManager troubleshootingService;

    public TroubleshootingPagesPresenter(TroubleshootingManager troubleshootingService) {
        Intrinsics.checkNotNullParameter(troubleshootingService, "troubleshootingService");
        this.troubleshootingService = troubleshootingService;
    }

    @Override
    protected void onViewAttached() {

    }

    public final ArrayList<Dealer> getDealers() {
        return AppStore.getStore().getState().getDealerListState().getDealers();
    }

    public final ArrayList<TroubleShootingPage> getTroubleshootingPages(TroubleshootingCategory type) {
        Intrinsics.checkNotNullParameter(type, "type");
        // A null category is rejected before the manager is asked.
        return this.troubleshootingService.getTroubleShootingPages(type);
    }
}

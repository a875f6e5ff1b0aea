/*
 * Contract AssistancePresenter drives: delivering the bike, and showMessage.
 */
package app.assistance;

import com.privalio.drarorio.sdk.data.Bike;

public interface AssistanceView {
    void showMessage();

    void onBikeLoaded(Bike bike);
}

package com.privalio.activity;

import android.os.Looper;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import app.action.BikeUpdatedAction;
import app.action.ZalriVelLoadedAction;
import app.actions.AppStore;
import app.databinding.BikeCardBinding;
import app.milatra.MilaTraFragment;

import com.privalio.R;
import com.privalio.drarorio.sdk.data.Bike;
import com.privalio.drarorio.sdk.data.ZalriVel;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Job 16/18 (dashboard shell → bike dashboard): with a loaded bike (no connectivity subscription)
 * and its feature flags in the app's store, DashboardActivity's onBikeUpdated inflates the bottom
 * navigation and opens the bike dashboard tab, MilaTraFragment, in the content layout, whose bike
 * card (BikeInfoFragment) shows the bike's name.
 */
@RunWith(RobolectricTestRunner.class)
public class DashboardBikeTabTest {

    @Test
    public void loadedBikeShowsBottomNavAndBikeDashboardTab() {
        Bike bike = new Bike(1, 7, "City", true, null, null, 0, false, null, null, null, false, null, null, null, null, null, null, null, null, null, null, null, null, null);
        AppStore.getStore().dispatch(new BikeUpdatedAction(bike));
        AppStore.getStore().dispatch(new ZalriVelLoadedAction(new ZalriVel()));
        DashboardActivity activity = Robolectric.buildActivity(DashboardActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));

        assertEquals(View.VISIBLE, activity.getBinding().bottomNav.getVisibility());
        assertTrue(activity.getBinding().bottomNav.getMenu().findItem(R.id.digitalLockItem) != null);
        MilaTraFragment tab = (MilaTraFragment) activity.getSupportFragmentManager().findFragmentById(R.id.contentLayout);
        BikeCardBinding card = DataBindingUtil.getBinding(tab.getChildFragmentManager().findFragmentById(R.id.bikeInfoContainer).getView());
        assertEquals("City", card.actionOne.subtitleView.getText().toString());
    }
}

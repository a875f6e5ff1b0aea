package com.privalio.activity;

import backend.AppBackend;

import android.view.View;

import androidx.databinding.DataBindingUtil;

import app.api.BikeRepository;
import app.auth3.PasswordAuthRepository;
import app.dashboard.DashboardStart;
import app.databinding.BikeCardBinding;
import app.milatra.MilaTraFragment;

import com.privalio.R;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * Job 16/18 (dashboard shell → bike dashboard): from the app's start, signed in with a bike that has
 * no connectivity subscription, MainActivity opens DashboardActivity, whose first bike load
 * (onBikeUpdated) inflates the bottom navigation and opens the bike dashboard tab, MilaTraFragment, in
 * the content layout, whose bike card (BikeInfoFragment) shows the bike's name from the back end.
 */
@RunWith(RobolectricTestRunner.class)
public class DashboardBikeTabTest {

    @BeforeClass
    public static void startBackend() throws Exception {
        AppBackend.start();
    }

    @Test
    public void loadedBikeShowsBottomNavAndBikeDashboardTab() throws Exception {
        new PasswordAuthRepository().loginWithPassword("rider@mail.example", "Pedal-2024").blockingFirst();
        new BikeRepository().createBike2("Commuter", "359120010000011", "ACT-4F7Q-9K2M").blockingFirst();
        DashboardActivity activity = DashboardStart.open();

        View lockTab = activity.getBinding().bottomNav.findViewById(R.id.digitalLockItem);
        assertTrue(lockTab.isShown() && lockTab.getHeight() > 0);
        MilaTraFragment tab = (MilaTraFragment) activity.getSupportFragmentManager().findFragmentById(R.id.contentLayout);
        BikeCardBinding card = DataBindingUtil.getBinding(tab.getChildFragmentManager().findFragmentById(R.id.bikeInfoContainer).getView());
        assertEquals("Commuter", card.actionOne.subtitleView.getText().toString());
    }
}

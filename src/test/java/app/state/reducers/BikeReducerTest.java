/*
 * Builds a rekotlin Store around BikeReducer::reduce from BikeStateFactory.initial() and
 * dispatches bike actions in sequence, reading selected and list after each step; each assertion
 * relies on the state the earlier dispatches left, so the steps cannot be reordered.
 */
package app.state.reducers;

import app.action.BikeHolder;
import app.action.BikeNotFoundAction;
import app.action.BikeUpdatedAction;
import app.action.BikesLoadedAction;
import app.state.BikeState;
import app.state.BikeStateFactory;

import com.privalio.drarorio.sdk.data.Bike;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.rekotlin.Store;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.Collections;

import static org.junit.Assert.*;

// The bike slice as the dashboard reads it: the selected bike follows the back end's copy of it
// through reloads and saves, and goes when the back end no longer knows it.
@RunWith(RobolectricTestRunner.class)
public class BikeReducerTest {
    /**
     * Only id and name vary between calls; every other constructor argument stays fixed.
     */
    private static Bike bike(int id, String name) {
        return new Bike(id, 7, name, true, null, null, 0, false, null, null, null, false, null, null, null, null, null, null, null, null, null, null, null, null, null);
    }

    @Test public void selectionFollowsTheBikeThroughReloadSaveAndRemoval() {
        Store<BikeState> store = new Store<>(BikeReducer::reduce, BikeStateFactory.initial(), Collections.emptyList(), true);

        store.dispatch(new BikesLoadedAction(Arrays.asList(bike(1, "City"), bike(2, "Trekking"))));
        // This update is followed by the check that id 2 is selected, the bike the later steps
        // follow.
        store.dispatch(new BikeUpdatedAction(bike(2, "Trekking")));
        assertEquals(2, store.getState().getSelected().getId());

        // The reload renames bike 2 to Tour, and the selection keeps id 2 and takes the new name.
        store.dispatch(new BikesLoadedAction(Arrays.asList(bike(1, "City"), bike(2, "Tour"))));
        assertEquals("Tour", store.getState().getSelected().getName());

        store.dispatch(new BikeHolder(bike(2, "Commuter")));
        assertEquals("Commuter", store.getState().getSelected().getName());
        assertEquals("Commuter", store.getState().getList().get(1).getName());

        // Removing id 2 clears the selection and leaves only bike 1 in the list.
        store.dispatch(new BikeNotFoundAction(2));
        assertNull(store.getState().getSelected());
        assertEquals(1, store.getState().getList().size());
    }
}

/*
 * Exposes the bike and bike type held in the app store to a view, read once when the view model is
 * created.
 */
package app.theft;

import app.actions.AppStore;

import androidx.annotation.Nullable;

import com.privalio.drarorio.sdk.data.Bike;
import com.privalio.drarorio.sdk.data.BikeType;
import com.privalio.drarorio.sdk.data.User;

import app.base2.BikeViewModel;

public final class BikeDataViewModel extends BikeViewModel {
  /**
   * Each of these fields is a snapshot taken at construction, so later store changes are not seen
   * until a new instance is made.
   */
  @Nullable private final Bike bike =
      AppStore.getStore().getState().getBikeState().getBike();
  @Nullable private final User owner =
    AppStore.getStore().getState().getUserState().getUser();
  @Nullable private final BikeType bikeType =
      AppStore.getStore().getState().getBikeTypeState().getBikeType();

  @Nullable
  public final Bike getBike() {
    return bike;
  }

  @Nullable
  public final BikeType getBikeType() {
    return bikeType;
  }

}

/*
 * Answers questions about the current store state for the theft actions screen and forwards an
 * activity and context to the store. The query methods read the store each time they are called,
 * so their results follow the latest state.
 */
package app.theft;

import app.actions.AppStore;

import app.action.ActivityContextAction;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.privalio.drarorio.sdk.data.Bike;
import com.privalio.drarorio.sdk.data.BranoVo;

import app.base2.BikeViewModel;

public final class TheftActionsViewModel extends BikeViewModel {
  public final boolean hasMultipleBikes() {
    // True only with two or more bikes in the store's list.
    return AppStore.getStore().getState().getBikeState().getList().size() > 1;
  }

  public final boolean isBikeOwner() {
    Bike currentBike = AppStore.getStore().getState().getBikeState().getBike();
    return currentBike != null && currentBike.isOwner();
  }

  public final void openTheftReport(@NonNull final Activity activity,
      @NonNull final Context context) {
    AppStore.getStore().dispatch(new ActivityContextAction(activity, context));
  }

  @Nullable
  public final BranoVo getBranoVo() {
    return AppStore.getStore().getState().getBranoVoState().getBranoVo();
  }
}

/*
 * Submits a theft report gathered in TheftReportHolder. It uploads the report's photos, creates
 * the case on the server, and copies report details into the user's profile and the bike's color.
 * uploadBikeImages is the entry point. Once every photo is uploaded, onUploadFinished stores the
 * collected URLs in the report and calls uploadBranoVo, which starts the case request and then,
 * without waiting for it, the profile and color updates. saved turns true when the case is
 * created; finished turns true when the upload or the case request fails.
 */
package app.theft;

import app.api.BikeRepository;
import app.api.ImageUploadRepository;
import app.api.AuthManager;
import app.api.BranoVoRepository;

import app.data.lookup.BikeColors;
import app.data.lookup.TheftReportHolder;

import app.ride.model.BikeColor;

import app.actions.AppStore;

import app.action.BikeDeletedAction;
import app.action.BikeUpdatedAction;
import app.action.BranoVoState;
import app.action.UserHolder;

import kotlin.Unit;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.privalio.drarorio.sdk.data.Bike;
import com.privalio.drarorio.sdk.data.BikeType;
import com.privalio.drarorio.sdk.data.BranoVo;
import com.privalio.drarorio.sdk.data.UploadedFile;
import com.privalio.drarorio.sdk.data.User;

import kotlin.jvm.functions.Function1;
import kotlin.text.StringsKt;

import io.reactivex.Observable;

import kotlin.jvm.internal.Ref.ObjectRef;

import java.io.File;
import java.util.ArrayList;
import java.util.Objects;

import app.base2.BikeViewModel;

import animation.ImageCompressor;

import logging.Logger;

import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;

import collection.CollectionUtils;

import io.reactivex.disposables.Disposable;

public final class BranoVoViewModel extends BikeViewModel {
  @NonNull private final MutableLiveData<Boolean> saved = new MutableLiveData<>();
  @NonNull private final MutableLiveData<Boolean> finished = new MutableLiveData<>();
  /**
   * Captured at construction, so uploadBranoVo checks this snapshot and not the store's bike at
   * submit time.
   */
  @Nullable private final Bike bike =
      AppStore.getStore().getState().getBikeState().getBike();

  @NonNull
  public final LiveData<Boolean> getFinished() {
    return finished;
  }

  @NonNull
  public final LiveData<Boolean> getSaved() {
    return saved;
  }

  public final void uploadBikeImages(@NonNull Context context) {
    ArrayList<File> images = TheftReportHolder.INSTANCE.getPhotos();
    ArrayList<String> imagesToUpload = new ArrayList<>();

    // A mutable holder, so the lambdas below can read the chosen bike image URL.
    ObjectRef<String> bikeImage = new ObjectRef<>();

    BikeType bikeType = AppStore.getStore().getState().getBikeTypeState().getBikeType();
    // The first image of the bike type is preferred. The bike's own image URL is used only when
    // the type gives none.
    if (bikeType != null && bikeType.getImages() != null) {
      bikeImage.element = CollectionUtils.firstImage(bikeType.getImages());
    }

    if (bikeImage.element == null) {
      Bike currentBike = AppStore.getStore().getState().getBikeState().getBike();
      if (currentBike != null) {
        bikeImage.element = currentBike.getBikeImageUrl();
      }
    }

    // Photos are read on the IO scheduler, so the filter runs off the main thread while results
    // arrive on it. For that reason imagesToUpload is guarded by synchronized in both places.
    Observable<File> imagesObservable =
        Observable.fromIterable(images).subscribeOn(Schedulers.io());
    // Each remaining photo is compressed to bytes and uploaded under the name file.png. flatMap
    // lets uploads finish in any order, so the URL list need not follow the photo order.
    // doOnComplete fires only after every upload has succeeded, on the main thread.
    Observable<UploadedFile> uploadObservable =
        imagesObservable
            // The photo that already is the bike image is kept by its URL instead of uploaded again.
            .filter(
                image -> {
                  if (bikeImage.element != null) {
                    if (image.getPath()
                        .equals(new File(bikeImage.element).getPath())) {
                      synchronized (imagesToUpload) {
                        imagesToUpload.add(bikeImage.element);
                      }
                      return false;
                    } else {
                      return true;
                    }
                  } else {
                    return true;
                  }
                })
            .flatMap(image -> Observable.just(new File(image.getPath())))
            .flatMap(
                file ->
                    ImageCompressor.instance.compressToBytes(file.getPath())
            )
            .flatMap(
                file ->
                    new ImageUploadRepository().uploadImage(file, "file.png")
            )
            .observeOn(AndroidSchedulers.mainThread())
            .doOnComplete(() -> onUploadFinished(imagesToUpload, context));

    Disposable subscribe =
        uploadObservable.subscribe(
            uploadedFile -> {
              // An upload without a download URL is dropped silently, so the case can end up with
              // fewer images than photos.
              if (uploadedFile.getDownloadUrl() != null) {
                synchronized (imagesToUpload) {
                  imagesToUpload.add(uploadedFile.getDownloadUrl());
                }
              }
            },
            throwable -> {
              // Any failed compression or upload ends the whole chain. doOnComplete never runs, no
              // case is created, and only finished is posted.
              Logger.INSTANCE.error(throwable);
              finished.postValue(Boolean.TRUE);
            });

    if (subscribe != null) {
      getDisposables().add(subscribe);
    }
  }

  private void onUploadFinished(
      @NonNull ArrayList<String> images,
      @NonNull Context context) {
    // The URL list, including any kept bike image URL, replaces the report's images before the
    // case is sent.
    TheftReportHolder.INSTANCE.getBranoVo().setImages(images);

    uploadBranoVo(context);
  }

  private void uploadBranoVo(@NonNull Context context) {
    BranoVo branoVoRequest = TheftReportHolder.INSTANCE.getBranoVo();

    Bike currentBike = bike;
    // With no captured bike, no case is created, yet the profile and color updates below still
    // run.
    if (currentBike != null) {
      BranoVoRepository repository = new BranoVoRepository();
      Observable<BranoVo> request =
          repository.createCase(branoVoRequest)
              .subscribeOn(Schedulers.io())
              .observeOn(AndroidSchedulers.mainThread());

        Function1<BranoVo, Unit> onBranoVo = branoVo1 -> {
              // The holder's report is replaced by the server's reply, so later readers see the
              // created case.
              TheftReportHolder.INSTANCE.setBranoVo(branoVo1);
              AppStore.getStore().dispatch(new BranoVoState(branoVo1));
                Bike currentBike1=AppStore.getStore().getState().getBikeState().getBike();
                // BikeUpdatedAction is sent only if the store still shows the same bike by id; if
                // the user switched bikes meanwhile, that bike is left alone. The captured bike
                // object is what gets dispatched.
                if (currentBike1 != null && currentBike1.getId() == currentBike.getId()) {
                    AppStore.getStore().dispatch(new BikeUpdatedAction(currentBike));
                }

              // saved is the success signal, and finished is not posted on this path.
              saved.postValue(Boolean.TRUE);
              return Unit.INSTANCE;
            };
            Function1<Throwable, Unit> onBranoVoException = throwable -> {
                Logger.INSTANCE.error(throwable);
                finished.postValue(Boolean.TRUE);
                return Unit.INSTANCE;
            };
            request.subscribe(
                branoVo1 -> onBranoVo.invoke(branoVo1),
                throwable -> onBranoVoException.invoke(throwable));
    }
    // These start right after the case request is subscribed and do not wait for its result, so
    // they run even if case creation later fails.
    updateOwnerFromBranoVo();
    saveBikeColor(context);
  }

  private void updateOwnerFromBranoVo() {
    BranoVo branoVo = TheftReportHolder.INSTANCE.getBranoVo();
    User currentUser = AppStore.getStore().getState().getUserState().getUser();
    if (currentUser != null) {
      // Each profile field below is overwritten only when the report value differs and is
      // non-empty, so a blank report field never clears profile data.
      if (!Objects.equals(currentUser.getName(), branoVo.getOwnerName()) &&
          branoVo.getOwnerName() != null &&
          !branoVo.getOwnerName().equals("")) {
        currentUser.setName(branoVo.getOwnerName());
      }

      if (!Objects.equals(currentUser.getPhoneNumber(), branoVo.getOwnerPhone()) &&
          branoVo.getOwnerPhone() != null &&
          !branoVo.getOwnerPhone().equals("")) {
        currentUser.setPhoneNumber(branoVo.getOwnerPhone());
      }

      // A house number that is not a whole number, such as "12a", does not fit the profile's
      // number and leaves it as it is.
      Integer houseNumber = TheftReportHolder.INSTANCE.getReportLink() != null
          ? StringsKt.toIntOrNull(TheftReportHolder.INSTANCE.getReportLink())
          : null;
      if (!Objects.equals(currentUser.getHouseNumber(), houseNumber)) {
        if (houseNumber != null) {
          currentUser.setHouseNumber(houseNumber);
        }
      }

      if (!Objects.equals(currentUser.getAddress(), TheftReportHolder.INSTANCE.getReportNumber()) &&
          TheftReportHolder.INSTANCE.getReportNumber() != null &&
          !TheftReportHolder.INSTANCE.getReportNumber().equals("")) {
        currentUser.setAddress(TheftReportHolder.INSTANCE.getReportNumber());
      }

      if (!Objects.equals(currentUser.getCity(), branoVo.getOwnerCity()) &&
          branoVo.getOwnerCity() != null &&
          !branoVo.getOwnerCity().equals("")) {
        currentUser.setCity(branoVo.getOwnerCity());
      }

      if (!Objects.equals(currentUser.getCountry(), branoVo.getOwnerCountry()) &&
          branoVo.getOwnerCountry() != null &&
          !branoVo.getOwnerCountry().equals("")) {
        currentUser.setCountry(branoVo.getOwnerCountry());
      }

      if (!Objects.equals(currentUser.getPostalCode(), branoVo.getOwnerPostalCode()) &&
          branoVo.getOwnerPostalCode() != null &&
          !branoVo.getOwnerPostalCode().equals("")) {
        currentUser.setPostalCode(branoVo.getOwnerPostalCode());
      }

      // The store's user object was changed in place above. updateUser is sent whenever there is a
      // current user, even if no field changed.
      AuthManager repository = new AuthManager();
      Observable<User> request = repository.updateUser(currentUser)
          .subscribeOn(Schedulers.io())
          .observeOn(AndroidSchedulers.mainThread());
      Function1<User, Unit> onUserUpdated = user -> {
        AppStore.getStore().dispatch(new UserHolder(user));
        return Unit.INSTANCE;
      };
      request.subscribe(
          user -> onUserUpdated.invoke(user),
          throwable -> {
            Logger.INSTANCE.error(throwable);
          });
    }
  }

  private void saveBikeColor(@NonNull Context context) {
    Bike b = AppStore.getStore().getState().getBikeState().getBike();
    if (b != null) {
      String savedColor = TheftReportHolder.INSTANCE.getBranoVo().getBikeColor();
      if (savedColor != null) {
        BikeColor color = null;
        for (BikeColor bikeColor : BikeColors.INSTANCE.getColors()) {
          // The report holds a color by its displayed name, so each known color's string resource
          // is resolved with the context and compared. The first match wins, and no match leaves
          // the bike unchanged.
          if (context.getString(bikeColor.getColorName()).equals(savedColor)) {
            color = bikeColor;
            break;
          }
        }
        if (color != null) {
          // An update is sent only when the hex differs and is non-empty, so an unchanged color
          // costs no request.
          if (!Objects.equals(b.getColorHex(), color.getHexColor()) &&
              !Objects.equals(color.getHexColor(), "")) {
            b.setColorHex(color.getHexColor());

            BikeRepository bikeRepository = new BikeRepository();
            Observable<Bike> request = bikeRepository.updateBike(b)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
            Function1<Bike, Unit> onBikeUpdated = (bike -> {
              AppStore.getStore().dispatch(new BikeDeletedAction(bike));
              return Unit.INSTANCE;
            });
              request.subscribe(
                  bike -> {
                      onBikeUpdated.invoke(bike);
                  },
                  e -> Logger.INSTANCE.error(e)
              );
          }
        }
      }
    }
  }

}

/*
 * Presenter for the bike edit screen that shows the store's current bike on the view and saves the
 * user's edits. After attach subscribes it to AppStore, each new state binds the loaded bike and
 * the selected bike type to the view. saveBikeEdit takes a renamed copy of the bike and may first
 * compress and upload a new image. saveBike then dispatches the store actions and raises
 * awaitingSave, so the next loaded state reports the edited copy through onBikeUpdated. detach
 * unsubscribes before the parent detaches, and only attach, not attachView alone, starts the store
 * updates.
 */
package app.bike

import app.api.ImageUploadRepository
import views.BikeEditView
import app.actions.AppState
import app.actions.AppStore
import app.action.BikeDeletedAction
import app.action.RefreshDealerAction
import com.privalio.drarorio.sdk.data.Bike
import animation.ImageCompressor
import app.base2.ScopedPresenter
import io.reactivex.Observable
import java.io.File
import io.reactivex.schedulers.Schedulers
import io.reactivex.android.schedulers.AndroidSchedulers
import timber.log.Timber
import org.rekotlin.StoreSubscriber

class BikeEditPresenter: ScopedPresenter<BikeEditView>(), StoreSubscriber<AppState> {

    private var bike: Bike? = null
    private var awaitingSave: Boolean = false
    private var editedBike: Bike? = null

    /**
     * The selector hands over the whole AppState, so newState is skipped only when the entire
     * state equals the previous one.
     */
    private fun subscribeToState(){
        // só notifica quando o estado realmente muda
        AppStore.store.subscribe(this) { state ->
            state.select { it }
                .skipRepeats { old, new ->
                    old == new
                }
        }
    }

    override fun onViewAttached() {
        // The distance is read straight from the store and shown only when the odometer flag is
        // true and a bike is present.
        val zalriVel = AppStore.store.state.zalriVelState.zalriVel
        if (zalriVel?.odometer == true) {
            val bike = AppStore.store.state.bikeState.bike
            bike?.let {
                this.view?.showDistance(bike.odo)
            }
        }
    }


    override fun newState(state: AppState) {
        // The view is rebound on every distinct loaded state, and the bike type comes from the
        // live store rather than from the state argument.
        if (state.bikeState.loaded) {
            state.bikeState.bike?.let {
                this.bike = it
                this.view?.bindBike(this.bike!!)
                AppStore.store.state.bikeTypeState.bikeType?.let {
                    this.view?.onBikeTypeSelected(it)
                }
            }
        }
        // This fires once per save, because the flag is cleared before the view is told.
        if (state.bikeState.loaded && awaitingSave) {
            awaitingSave = false
            editedBike?.let {
                this.view?.onBikeUpdated(it)
            }
        }
    }

    fun attach(view: BikeEditView) {
        super.attachView(view)
        subscribeToState()
    }

    override fun detach() {
        AppStore.store.unsubscribe(this)
        super.detach()
    }

    fun saveBikeEdit(bikeName: String, bikeImage: File?) {
        // If no bike has arrived yet, the copy is null and saveBike does nothing.
        this.editedBike = this.bike?.copy(name = bikeName)
        if (bikeImage != null) {
            // Compression and upload run on the io scheduler and the result comes back on the main
            // thread. The subscription is kept in AppStore.disposables, not by this presenter.
            AppStore.disposables.add(Observable.just(bikeImage)
                .subscribeOn(Schedulers.io())
                .flatMap { file ->
                    return@flatMap ImageCompressor.instance.compressToBytes(file.path)
                }
                .flatMap { bytes ->
                    return@flatMap ImageUploadRepository().uploadImage(bytes, "file.png")
                }.doOnError { Timber.Forest.e(it) }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    // The download URL is written into the edited copy, not the bound bike, before
                    // it is saved.
                    this.editedBike?.bikeImageUrl = it.downloadUrl
                    saveBike(this.editedBike)
                }
            )
        } else {
            saveBike(this.editedBike)
        }
    }

    private fun saveBike(bike: Bike?){
        if (bike != null) {
            // The flag is raised before dispatching, so the next loaded state reports the edit.
            this.awaitingSave = true
            AppStore.store.dispatch(BikeDeletedAction(bike))
            AppStore.store.dispatch(RefreshDealerAction())
        }
    }
    
}

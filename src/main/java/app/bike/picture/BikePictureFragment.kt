/*
 * Shows the last step of a bike setup flow: a data-bound pair of action buttons with this fragment
 * as their handler. The primary button swaps in a camera fragment. That fragment's photo callback
 * writes the uploaded URL onto the held bike, dispatches a BikeDeletedAction for it to the app
 * store and moves on to a BikeCreatedFragment. The secondary button skips the photo and moves on
 * directly. Both paths read the bike passed to setBike, so it must be set before a click for
 * either to navigate.
 */
package app.bike.picture

import actions.ActionHandler
import app.callbacks.PhotoCallback
import app.capture.ImageCaptureHelper
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import animation.ViewAnimations
import app.action.BikeDeletedAction
import app.actions.AppStore
import app.analytics.Analytics
import app.analytics.TrackingEvent
import app.base2.BaseFragment
import app.databinding.ActionButtonsBinding2
import com.privalio.R
import com.privalio.component.bikecustomise.activity.BikeCustomiseActivity
import com.privalio.drarorio.sdk.data.Bike

class BikePictureFragment : BaseFragment<Any>(), ActionHandler {

    private var binding: ActionButtonsBinding2? = null


    /**
     * Stays null until setBike is called; while null, neither click handler navigates to the bike
     * profile.
     */
    private var bike: Bike? = null

    private var imageCapturer: ImageCaptureHelper? = null

    /**
     * Skipping the photo still navigates only when the bike already has an image URL, which
     * becomes the profile fragment's image.
     */
    override fun onSecondaryClick() {
        Analytics.track(TrackingEvent.PICTURE_SKIPPED)
        bike?.let { bike ->
            bike.bikeImageUrl?.let {
                val newBike = bike?.let { it2 -> BikeCreatedFragment.Companion.newInstance(it, it2.id) }
                newBike?.setModel(getModel())
                activity?.supportFragmentManager?.let {
                    ViewAnimations().replaceFragmentAnimated(it,
                            R.id.viewContainer,
                            newBike!!,
                            "view_bike_profile",
                            true)
                }
            }
        }
    }

    override fun setBike(bike: Bike?) {
        this.bike = bike
    }

    override fun onPrimaryClick() {
        // A null argument and setCloseOnUpload(false) leave the camera in place after upload, so
        // the callback below drives the navigation instead.
        val fragment = CameraFragment.Companion.newInstance(null)
        fragment.setCloseOnUpload(false)
        fragment.setPhotoCallback(object : PhotoCallback{
            override fun onPhotoReady(url: String) {
                // The URL is written onto the bike before the dispatch, so the bike sent with
                // BikeDeletedAction already carries the new image URL.
                bike?.bikeImageUrl = url
                bike?.let { oldBike -> AppStore.getStore().dispatch(BikeDeletedAction(oldBike)) }
                Analytics.track(TrackingEvent.PICTURE_TAKEN)
                bike?.let {
                    val newBike = bike?.let { it2 -> BikeCreatedFragment.Companion.newInstance(url, it2.id) }
                    newBike?.setModel(getModel())
                    activity?.supportFragmentManager?.let {
                        ViewAnimations().replaceFragmentAnimated(it,
                                R.id.viewContainer,
                                newBike!!,
                                "view_bike_profile",
                                true)
                    }
                }
            }
        })
        // The camera replaces this fragment under the "capture_picture" tag; the profile later
        // replaces the camera in the same container.
        activity?.supportFragmentManager?.let {
            ViewAnimations().replaceFragmentAnimated(it,
                    R.id.viewContainer,
                    fragment,
                    "capture_picture",
                    true)
        }
    }

    companion object Factory {
        fun newInstance() = BikePictureFragment().apply {
            // An empty Bundle is attached even though nothing is read from it.
            arguments = Bundle()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        binding = ActionButtonsBinding2.inflate(inflater, container, false)
        binding?.let {
            // Passing this fragment as the layout item routes the buttons to onPrimaryClick and
            // onSecondaryClick.
            it.setItem(this@BikePictureFragment)
        }
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        Analytics.trackScreen("bikeCreate.snapPicture")
        imageCapturer = ImageCaptureHelper()
        imageCapturer?.attach(this)

        binding?.let {
            // Assumes the host is a BikeCustomiseActivity; any other host throws a
            // ClassCastException here. The buttons are enabled only during registration.
            it.setEnabled((activity as BikeCustomiseActivity).inRegistration)

            // All three header bars are filled to 100, marking this as the final step.
            it.headerInclude.firstBar.setProgress(100)
            it.headerInclude.secondBar.setProgress(100)
            it.headerInclude.thirdBar.setProgress(100)
        }

    }
}

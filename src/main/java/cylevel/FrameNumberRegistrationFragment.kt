/*
 * Registers a bike from three string arguments and then sends the user on, either to bike
 * customisation, to Bluetooth onboarding or to an activation-code error screen. newInstance writes
 * the arguments and onCreate reads them. onViewCreated creates a BikeSetupPresenter, attaches this
 * fragment as its view, starts registration and shows a loader. Presenter callbacks then decide
 * the route. A success callback dismisses the loader and moves on. An error callback opens an
 * alert, and cancelling that alert replaces the screen with ActivationCodeErrorFragment.
 */
package cylevel

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentManager
import animation.LoadingDialogFragment
import animation.ViewAnimations
import app.R
import app.analytics.Analytics
import app.base2.BaseFragment
import app.bike.callback.BikeSelectionListener
import app.bike4.BikeSetupPresenter
import app.cylevel.CyleVelFragment
import app.dorretia.CyleVelNavigator
import app.callbacks.ActionCallbacks
import app.common.utils.UiUtils
import app.databinding.SwitchItemBinding
import app.error.ApiException2
import com.privalio.component.bikecustomise.activity.BikeCustomiseActivity
import com.privalio.drarorio.sdk.data.Bike
import com.privalio.drarorio.sdk.data.BikeType

class FrameNumberRegistrationFragment : BaseFragment<Any>(), BikeSelectionListener, ActionCallbacks {

    /**
     * Filled from the arguments in onCreate. Each stays null when there are no arguments or its
     * key is absent, and is passed to registerBike as it is.
     */
    private var registrationName: String? = null
    private var partialImei: String? = null
    private var bikeTypeName: String? = null
    private var presenter: BikeSetupPresenter? = null
    private var binding: SwitchItemBinding? = null
    /**
     * Shown in onViewCreated and dismissed on success, on error or when the view is destroyed. It
     * stays null when there is no parent fragment, and then every dismiss call does nothing.
     */
    private var loadingDialog: LoadingDialogFragment? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        arguments?.let { bundle ->
            registrationName = bundle.getString("name_bike_registration")
            partialImei = bundle.getString("partial_imei_bike_registration")
            bikeTypeName = bundle.getString("bike_type_name")
        }

        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = SwitchItemBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onBikeSelected(error: ApiException2) {
        // Error callbacks go through showErrorDialog, so closing the dialog leads on to the name
        // warning screen.
        showErrorDialog(this.getString(R.string.error), error.description)
    }

    override fun onBikeAdded(bike: Bike, bikeType: BikeType?) {
        // Takes the type's first image, e.g. ["a.png", "b.png"] gives "a.png". With no image, no
        // update is sent and the intent falls back to the bike's own URL.
        val imageUrl = bikeType?.images?.firstOrNull()
        imageUrl?.let {
            presenter?.updateBike(bike.copy(bikeImageUrl = it))
        }

        loadingDialog?.dismiss()
        // The activity launch is the completion callback of advanceProgress, so nothing starts
        // when the binding is already null.
        binding?.switchView?.secondBar?.advanceProgress {
            val intent = Intent(requireActivity(), BikeCustomiseActivity::class.java).apply {
                putExtra("image", imageUrl ?: bike.bikeImageUrl)
                putExtra("inRegistration", CyleVelFragment.inRegistration)
                // If BikeCustomiseActivity is already in the task, the activities above it are
                // cleared rather than a second copy being stacked.
                addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                putExtra("bike_id", bike.id)
            }
            requireActivity().startActivity(intent)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Keeps the loader from outliving the view it was shown for.
        UiUtils.dismissLoader(loadingDialog)
    }

    override fun onResume() {
        super.onResume()
        Analytics.trackScreen("bikeCreate.activationCodeManualInput")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A new presenter is made for every view. registerBike runs before the loader below is
        // created, so loadingDialog is still null at that point.
        presenter = BikeSetupPresenter()
        presenter?.attachView(this)
        presenter?.registerBike(bikeTypeName, partialImei, registrationName)

        binding?.let {
            it.setEnabled(CyleVelFragment.inRegistration)
            it.switchView.firstBar.setProgress(100)

            // The loader is placed in the parent fragment's parentFragmentManager, two levels up
            // from this fragment.
            loadingDialog =
                parentFragment?.parentFragmentManager?.let { it1 ->
                    UiUtils.showLoader(
                        it1,
                        getString(R.string.signInPleaseWait)
                    )
                }

            it.footerView.setModel(this)
            it.footerView.rootLayout.setBackgroundColor(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.privalio_red
                )
            )

            // The footer keeps this fragment as its model but hides its action button.
            it.footerView.actionButton.visibility = View.GONE
            it.switchView.firstBar.setProgress(100)
            it.switchView.secondBar.setProgress(100)
        }
    }

    override fun onSelectionCleared() {
        // Uses the error string for both the title and the message.
        showErrorDialog(this.getString(R.string.error), this.getString(R.string.error))
    }

    companion object {
        /**
         * framenumber is stored under the same key that onCreate reads into registrationName.
         */
        fun newInstance(framenumber: String, partialImei: String?, bikeTypeName: String): FrameNumberRegistrationFragment {
            return FrameNumberRegistrationFragment().apply {
                arguments = Bundle().apply {
                    putString("bike_type_name", bikeTypeName)
                    putString("name_bike_registration", framenumber)
                    putString("partial_imei_bike_registration", partialImei)
                }
            }
        }
    }

    override fun onBikeUpdated(bike: Bike, bikeType: BikeType?) {
        // As in onBikeAdded, the image is updated only when the type has one. This path then opens
        // Bluetooth onboarding instead of customisation.
        bikeType?.images?.firstOrNull()?.let {
            presenter?.updateBike(bike.copy(bikeImageUrl = it))
        }

        loadingDialog?.dismiss()
        activity?.let {
            CyleVelNavigator.instance.showBluetoothOnBoarding(it, false, true)
        }
    }

    override fun closeScreen() = Unit

    override fun onSkip() = Unit

    /**
     * runOnUiThread lets this be called from any thread. The OK button cancels the dialog, so both
     * OK and back trigger the cancel listener, which shows the name warning when registrationName
     * is set.
     */
    private fun showErrorDialog(title: String, description: String) {
        UiUtils.dismissLoader(loadingDialog)
        requireActivity().runOnUiThread {
            BaseFragment.buildAlertDialog(context, title, description)
                .setPositiveButton(android.R.string.ok) { dialog, _ -> dialog.cancel() }
                .setOnCancelListener { registrationName?.let { showNameWarning(it) } }
                .show()
        }
    }

    private fun showNameWarning(name: String) {
        loadingDialog?.dismiss()

        val activationCodeErrorFragment = ActivationCodeErrorFragment.FACTORY.newInstance(name)
        // The error screen replaces fragment_container in the manager two levels up, the same one
        // that holds the loader.
        val parentFragmentManager: FragmentManager? = parentFragment?.parentFragmentManager
        parentFragmentManager?.let {
            ViewAnimations().replaceFragmentAnimated(it, R.id.fragment_container, activationCodeErrorFragment, "Frame_search_warning_fragment", false)
        }
    }
}

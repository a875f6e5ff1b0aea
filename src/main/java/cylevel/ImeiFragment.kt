/*
 * Drives the IMEI step of bike registration. It shows a bike-type image and title, and either
 * opens a scanner or hands off to manual input. Arguments from newInstance are read in onCreate
 * and again in onCreateView, which also seeds imei with the partial value. onViewCreated attaches
 * a BikePairingPresenter, and onDestroy detaches it. onDisconnected opens ScanFragment with this
 * fragment as listener, and scanned text comes back through onResult into validateImei.
 * validateImei calls activateBike only for 15 digits that start with the partial IMEI. Every
 * failure goes through showErrorMessage, which shows ImeiErrorFragment in the parent's container.
 * The companion flag scannerOpen is shared by every instance.
 */
package cylevel

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import animation.LoadingDialogFragment
import animation.ViewAnimations
import app.R
import app.analytics.Analytics
import app.analytics.TrackingEvent
import app.base2.BaseFragment
import app.bike.callback.BikeEventListener
import app.bike4.BikePairingPresenter
import app.cylevel.CyleVelFragment
import app.callbacks.ActionCallbacks
import app.common.utils.UiUtils
import app.databinding.AnimationBinding
import app.features.FeatureManager
import com.bumptech.glide.Glide
import com.privalio.component.bikecustomise.activity.BikeCustomiseActivity
import com.privalio.drarorio.sdk.data.Bike
import com.privalio.drarorio.sdk.data.BikeType
import java.util.regex.Pattern

class ImeiFragment : BaseFragment<Any>(),
    BikeEventListener, ScanFragment.ScanListener, ActionCallbacks {
    private var imei: String? = null
    private var binding: AnimationBinding? = null
    private var presenter: BikePairingPresenter? = null
    private var loadingDialog: LoadingDialogFragment? = null
    /**
     * find() is used rather than matches(), so the first run of 15 digits anywhere in the text is
     * taken. For example, "ID 123456789012345X" yields "123456789012345", and 16 digits yield
     * their first 15.
     */
    private val IMEI_PATTERN = Pattern.compile("[0-9]{15}")
    private var registrationName: String? = null
    private var partialImei: String? = null
    private var bikeTypeName: String? = null

    /**
     * Set by onBikeTypeChanged and copied onto any ImeiInputFragment this fragment creates.
     */
    private var bikeType: BikeType? = null

    override fun onBikeTypeChanged(bikeType: BikeType?) {
        // Only the first non-null type is kept. A null argument leaves the field null, so later
        // calls are still accepted.
        if (this.bikeType != null) return
        if (this.bikeType != null && this.bikeType?.id.toString() != KEY_BIKE_TYPE_ID) return
        this.bikeType = bikeType
        // If the feature manager or its registration feature is null, the type is stored but the
        // UI is not updated.
        val canEnterImei = FeatureManager.Companion.getInstance()?.bikeRegistrationFeature?.hasImeiScan ?: return
        if (canEnterImei) {
            loadSecondFactorImage()
            showSecondFactorTitle()
        } else {
            showRegistrationFragment()
        }
    }

    override fun onResume() {
        super.onResume()

        Analytics.trackScreen("bikeCreate.imeiFlowStart")

        // Runs on every resume. Before a type arrives, no image loads and the title falls back to
        // the default string.
        loadSecondFactorImage()
        showSecondFactorTitle()
    }

    private fun showRegistrationFragment() {
        val shouldScanImei = FeatureManager.Companion.getInstance()?.bikeRegistrationFeature?.hasImeiScan
        // Only an explicit false proceeds. A null result, such as when there is no feature
        // manager, does nothing.
        if (shouldScanImei == false) {
            var imeiInputFragment: ImeiInputFragment? = null
            // The input fragment is built only when all three arguments are non-null. Otherwise no
            // screen change happens.
            registrationName?.let { registrationName ->
                partialImei?.let { partialImei ->
                    bikeTypeName?.let { bikeTypeName ->
                        imeiInputFragment = ImeiInputFragment.newInstance(
                            registrationName,
                            partialImei,
                            bikeTypeName
                        )
                    }
                }
            }

            imeiInputFragment?.bikeType = bikeType
            // Replaces the parent's container directly, with no back-stack entry added in this
            // transaction.
            imeiInputFragment?.let { inputFragment ->
                parentFragment?.childFragmentManager?.let { manager ->
                    manager
                        .beginTransaction()
                        .setCustomAnimations(R.anim.slide_in_right, R.anim.slide_out_left, R.anim.slide_in_left, R.anim.slide_out_right)
                        .replace(R.id.container, inputFragment)
                        .commit()
                }
            }
        }
    }

    override fun onSkip() {
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        arguments?.let { bundle ->
            partialImei = bundle.getString(KEY_PARTIAL_IMEI)
            bikeTypeName = bundle.getString(KEY_BIKE_TYPE_NAME)
            registrationName = bundle.getString(KEY_NAME)
        }
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = AnimationBinding.inflate(inflater, container, false)
        binding?.setDetails(this)

        // The loading state is true only when hasImeiScan is true, and false when the manager is
        // missing.
        val showLoading = FeatureManager.Companion.getInstance()?.bikeRegistrationFeature?.hasImeiScan == true
        binding?.setLoading(showLoading)

        arguments?.let { bundle ->
            partialImei = bundle.getString(KEY_PARTIAL_IMEI)
            // Seeding imei with the partial value means the error screen shows it before any scan
            // has succeeded.
            imei = partialImei

            bikeTypeName = bundle.getString(KEY_BIKE_TYPE_NAME)
            registrationName = bundle.getString(KEY_NAME)
        }

        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The presenter is created per view but is detached only in onDestroy.
        presenter = BikePairingPresenter()
        presenter?.attachView(this)

        binding?.let {
            it.setExpanded(CyleVelFragment.inRegistration)

            it.optionsInclude.setModel(this)
            it.optionsInclude.rootLayout.setBackgroundColor(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.privalio_red
                )
            )

            it.optionsInclude.setEnabled(true)
            it.headerInclude.firstBar.setProgress(100)
            it.headerInclude.secondBar.setProgress(100)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        presenter?.detach()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the shared flag lets the scanner open again once a new view exists.
        scannerOpen = false
    }

    override fun onCancelled() {
        UiUtils.openSupportWebView(requireActivity(), R.id.container)
    }

    // Opens the IMEI scanner only once until the view is destroyed.
    override fun onDisconnected() {
        if (scannerOpen) return
        scannerOpen = true
        // Passing this fragment as listener routes onResult, onScanFinished and the other scanner
        // callbacks back here.
        val scannerFragment = ScanFragment.newInstance(getString(R.string.scanImeiTitle), this)
        parentFragment?.childFragmentManager?.let {
            ViewAnimations().replaceFragmentAnimated(it, R.id.container, scannerFragment, "com.privalio.component.cylevel.fragment.ScannerFragmentIMEI", true)
        }
    }

    override fun onStarted() {
        // onStarted is treated as a failure and shows the generic error screen.
        showErrorMessage(R.string.error)
    }

    override fun onStopped() {

        // Builds the manual input screen the same way showRegistrationFragment does, but swaps it
        // in through ViewAnimations with a class-name tag.
        var imeiInputFragment: ImeiInputFragment? = null
        registrationName?.let { registrationName ->
            partialImei?.let { partialImei ->
                bikeTypeName?.let { bikeTypeName ->
                    imeiInputFragment = ImeiInputFragment.newInstance(
                        registrationName,
                        partialImei,
                        bikeTypeName
                    )
                }
            }
        }

        imeiInputFragment?.bikeType = bikeType
        imeiInputFragment?.let { inputFragment ->
            parentFragment?.childFragmentManager?.let {
                ViewAnimations().replaceFragmentAnimated(it, R.id.container, inputFragment, ImeiInputFragment.fragmentClassName, true)
            }
        }
    }

    /**
     * Example: with partial "35123456", the scan " 351234567890123 " is trimmed and matched,
     * passes the prefix check and activates the bike. "999999999999999" fails the prefix check,
     * and a null partial always fails it. The loader is shown before that check, so the error path
     * dismisses it again.
     */
    private fun validateImei(imei: String) {
        val matcher = IMEI_PATTERN.matcher(imei.trim())
        if (matcher.find()) {
            this.imei = matcher.group(0)
            loadingDialog =
                parentFragment?.parentFragmentManager?.let {
                    UiUtils.showLoader(
                        it,
                        getString(R.string.signInVerifyingImei)
                    )
                }
            val partial = partialImei
            if (partial != null && this.imei?.startsWith(partial) == true) {
                this.imei?.let {
                    // A missing registration name is sent as an empty string.
                    presenter?.activateBike(it, registrationName ?: "", bikeTypeName)
                }
            } else {
                showErrorMessage(R.string.registrationNumberInvalid)
            }
        } else {
            showErrorMessage(R.string.registrationNumberInvalid)
        }
    }

    override fun onResult(data: String?) {
        // The scan event is tracked even when data is null, and null data shows no error.
        Analytics.track(TrackingEvent.IMEI_SCANNED)
        data?.let {
            validateImei(it)
        }
    }

    override fun onScanFinished() {
        // The scanner finishing without an accepted result is reported as an invalid number.
        showErrorMessage(R.string.registrationNumberInvalid)
    }

    override fun onBikeRemoved(bike: Bike) {
        // Only the copy sent to updateBike gets the type image. The intent below carries the URL
        // of the bike as it was received.
        bikeType?.images?.firstOrNull()?.let {
            presenter?.updateBike(bike.copy(bikeImageUrl = it))
        }

        UiUtils.dismissLoader(loadingDialog)

        val intent = Intent(requireActivity(), BikeCustomiseActivity::class.java).apply {
            putExtra("image", bike.bikeImageUrl)
            putExtra("inRegistration", CyleVelFragment.inRegistration)
            putExtra("bike_id", bike.id)
            addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        }

        requireActivity().startActivity(intent)
    }

    private fun showErrorMessage(errorMessage: Int) {
        UiUtils.dismissLoader(loadingDialog)
        // The error screen receives the current imei, either the matched value or the partial one.
        // The value is then reset to the partial so the next attempt starts fresh.
        val imeiErrorFragment = ImeiErrorFragment.Companion.newInstance(imei, errorMessage)
        parentFragment?.childFragmentManager?.let { fragmentManager ->
            ViewAnimations()
                .replaceFragmentAnimated(fragmentManager, R.id.container, imeiErrorFragment, "imeiErrorFragment", true)
        }
        imei = partialImei
    }


    private fun loadBikeImage(url: String) {
        binding?.let {
            // A URL ending in ".json", e.g. "x/anim.json", is played as an animation with the
            // image hidden. Any other URL, e.g. "x/pic.png", is loaded into imageView by Glide.
            if (url.endsWith(".json")) {
                it.imageView.visibility = View.GONE
                it.loadingAnimation.visibility = View.GONE
                it.successAnimation.setAnimationFromUrl(url)
                it.successAnimation.playAnimation()
            } else {
                it.loadingAnimation.visibility = View.GONE
                it.successAnimation.visibility = View.GONE
                it.loadingAnimation.visibility = View.GONE
                Glide.with(requireContext()).asDrawable()
                    .load(url).into(it.imageView)
            }
        }
    }

    private fun showSecondFactorTitle() {
        bikeType?.let {
            it.secondFactorTranslationKeyOverride?.let { override ->
                val context = requireActivity()
                // The override is a string resource name looked up at runtime. getIdentifier
                // returns 0 when there is no such resource, and the default title is then used.
                val resourceId = context.resources.getIdentifier(override,
                    "string", context.packageName
                )
                binding?.let { imei ->
                    if (resourceId != 0) {
                        imei.footerInclude.setTitle(getString(resourceId))
                        // Returning here skips the default title set below.
                        return
                    }
                }
            }
        }

        binding?.let { imeiBinding ->
            imeiBinding.footerInclude.setTitle(getString(R.string.secondFactorTitle))
        }
    }

    private fun loadSecondFactorImage() {
        // secondFactorOverride wins over secondFactorLocationImage. With neither set, the current
        // image is left as it is.
        bikeType?.let { item ->
            item.secondFactorOverride?.let {
                loadBikeImage(it)
                return
            }
        }

        bikeType?.let { item ->
            item.secondFactorLocationImage?.let {
                loadBikeImage(it)
            }

        }
    }

    override fun closeScreen() {
        // Pops the back stack of the manager two levels up, not the parent's own child manager.
        parentFragment?.parentFragmentManager?.popBackStack()
    }

    companion object {
        /**
         * Lives in the companion, so one flag guards the scanner for all ImeiFragment instances.
         */
        var scannerOpen = false

        var KEY_NAME: String = "name"
        var KEY_PARTIAL_IMEI: String = "partial_imei"
        var KEY_BIKE_TYPE_NAME: String = "bike_type_name"
        var TAG_IMEI_FRAGMENT: String = "com.privalio.component.cylevel.fragment.ImeiFragment"
        var KEY_BIKE_TYPE_ID: String = "bike_type_id"

        fun newInstance(name: String, partialImei: String, bikeTypeName: String, bikeTypeId: Int): ImeiFragment {
            return ImeiFragment().apply {
                arguments = Bundle().apply {
                    putString(KEY_NAME, name)
                    putString(KEY_PARTIAL_IMEI, partialImei)
                    putString(KEY_BIKE_TYPE_NAME, bikeTypeName)
                    // The id is stored as its decimal string, e.g. 7 becomes "7".
                    putString(KEY_BIKE_TYPE_ID, bikeTypeId.toString())
                }
            }
        }
    }
}

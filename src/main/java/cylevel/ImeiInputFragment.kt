/*
 * Collects the remaining digits of a bike's 15-digit IMEI, joins them to a partial IMEI passed in
 * the arguments, and registers the bike through BikeActivationViewModel. onCreateView reads name,
 * partialImei and bikeTypeName from the arguments. onViewCreated then splits partialImei across
 * two read-only fields, loads the second-factor image and hint from bikeType, and watches
 * nameField to enable the submit button. onUnpairingFinished starts submitImei, which validates
 * the digits and shows a loader. Success opens BikeCustomiseActivity; failure puts
 * ImeiErrorFragment into the parent's container. bikeType is read in onViewCreated, so overrides
 * apply only if it is set before then.
 */
package cylevel

import app.callbacks.ActionCallbacks
import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.inputmethod.EditorInfo
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import animation.LoadingDialogFragment
import animation.ViewAnimations
import app.R
import app.analytics.Analytics
import app.base2.BaseFragment
import app.bike.activation.BikeActivationViewModel
import app.bike.callback.ShutdownListener
import app.bike.callback.UnpairingListener
import app.cylevel.CyleVelFragment
import app.common.utils.UiUtils
import app.databinding.LoginFormBinding
import app.status.ApiError
import com.bumptech.glide.Glide
import com.privalio.component.bikecustomise.activity.BikeCustomiseActivity
import com.privalio.drarorio.sdk.data.Bike
import com.privalio.drarorio.sdk.data.BikeType
import java.util.regex.Pattern
import net.yslibrary.android.keyboardvisibilityevent.KeyboardVisibilityEvent

/**
 * Acts as its own text watcher and as the listener for unpairing, shutdown and footer actions, so
 * those callbacks arrive on this instance.
 */
class ImeiInputFragment : BaseFragment<Any>(),
        UnpairingListener,
        TextWatcher,
        ShutdownListener,
        ActionCallbacks {

    private val viewModel by viewModels<BikeActivationViewModel>()
    private var binding: LoginFormBinding? = null
    private var loadingDialog: LoadingDialogFragment? = null
    private var name: String? = null
    private var partialImei: String? = null
    /**
     * Last trimmed nameField text that was submitted, kept so the same input is not sent twice in
     * a row.
     */
    private var currentInput: String? = null
    /**
     * Starts as partialImei and is reset to it after every error; submitImei replaces it with the
     * 15-digit match.
     */
    private var lastMatchedImei: String? = null
    private var bikeTypeName: String? = null
    /**
     * Public and nullable; when null, no second-factor image is loaded and the default hint is
     * shown.
     */
    var bikeType: BikeType? = null



    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // attachToRoot is false because the fragment manager attaches the returned view itself.
        val layout = LoginFormBinding.inflate(inflater, container, false)
        binding = layout

        val rootView = binding?.root

        binding?.apply {
            setViewState(this@ImeiInputFragment)
            setBusy(CyleVelFragment.inRegistration)

            // Returning false leaves the event unconsumed, so the keyboard's own Done handling
            // still runs after the hint is shown.
            nameField.setOnEditorActionListener { _, actionId, _ ->
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    showImeiHint()
                }
                return@setOnEditorActionListener false
            }
        }

        // Keys match those written by newInstance; missing arguments leave every field null.
        getArguments()?.apply {
            partialImei = getString(partialImeiKey)
            lastMatchedImei  = partialImei
            bikeTypeName = getString(bikeTypeNameKey)
            name = getString(nameKey)
        }

        return rootView
    }

    private fun loadSecondFactorImage() {
        // The override wins over the location image; if both are null nothing is loaded.
        if (bikeType?.secondFactorOverride != null) {
            bikeType?.secondFactorOverride?.let { loadImage(it) }
        } else {
            bikeType?.secondFactorLocationImage?.let { loadImage(it) }
        }
    }

    private fun navigateToCustomise(bike: Bike) {

        // Only the first image of the bike type is used; with no images, no update is published.
        bikeType?.images?.let { images ->
            images.firstOrNull()?.let { image ->
                bike.copy(bikeImageUrl = image).apply {
                    viewModel.publishBikeUpdate(this)
                }
            }
        }
        UiUtils.dismissLoader(loadingDialog)

        // CLEAR_TOP drops activities above an existing BikeCustomiseActivity instead of stacking a
        // second one.
        val redirectIntent = Intent(requireActivity(), BikeCustomiseActivity::class.java).apply {
            putExtra("image", bike.bikeImageUrl)
            putExtra("inRegistration", CyleVelFragment.inRegistration)
            putExtra("bike_id", bike.id)
            addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        }
        requireActivity().startActivity(redirectIntent)
    }

    private fun showRegistrationError(error: ApiError) {
        // Only StandardError gets the registration message; every other ApiError falls back to the
        // generic text.
        when (error) {
            ApiError.StandardError -> showErrorDialog(R.string.regiter_bike_error)
            else -> showErrorDialog(R.string.generic_error)
        }
    }

    private fun showErrorDialog(messageRes: Int) {
        UiUtils.dismissLoader(loadingDialog)

        // The error screen receives the plain concatenation, e.g. partialImei "35123456" plus
        // input "7890123" gives "351234567890123".
        val fragment = ImeiErrorFragment.Companion.newInstance(
            partialImei + currentInput,
            messageRes
        )

        getParentFragment()?.getChildFragmentManager()?.apply {
            ViewAnimations().replaceFragmentAnimated(
                this,
                R.id.container,
                fragment,
                "imeiErrorFragment",
                true
            )
        }

        // errorShown lives in the companion, so it stays set for every instance in the process,
        // not just this one.
        errorShown = true
        lastMatchedImei  = partialImei
    }

    private fun submitImei(imei: String) {
        // find() takes the first run of 15 digits anywhere, so "123456789012345678" yields
        // "123456789012345" and shorter input fails.
        val matcher = Pattern.compile("[0-9]{15}").matcher(imei.trim())
        if (matcher.find()) {
            lastMatchedImei  = matcher.group(0)

            // The loader lives in the parent's child fragment manager; without a parent it stays
            // null and dismissLoader receives null.
            loadingDialog = getParentFragment()?.getChildFragmentManager()?.let { loader ->
                UiUtils.showLoader(loader, getString(R.string.checking_imei))
            }

            // The match must begin with partialImei, e.g. partial "35123456" with match
            // "351234567890123" passes, while "991234567890123" fails.
            val amIGonnaRegisterMeLaterChecker = partialImei != null && lastMatchedImei?.startsWith(partialImei ?: "") == true
            if (!amIGonnaRegisterMeLaterChecker) {
                showErrorDialog(R.string.regiter_bike_error)
                return
            }

            // Proceed with API call if we have valid data
            if (lastMatchedImei  != null && bikeTypeName != null) {
                val bikeName = name ?: ""
                viewModel.register(
                        lastMatchedImei ?: "",
                        bikeName,
                        bikeTypeName ?:""
                ) { err, bike ->
                    when {
                        err != null -> showRegistrationError(err)
                        bike != null -> navigateToCustomise(bike)
                    }
                }
            }
        } else {
            showErrorDialog(R.string.regiter_bike_error)
        }
    }

    private fun loadImage(url: String) {
        binding?.apply {
            // URLs ending in ".json" are played as an animation in successAnimation; anything else
            // is loaded by Glide into logoView.
            if (url.endsWith(".json")) {
                logoView.visibility = View.GONE
                loadingAnimation.visibility = View.GONE
                successAnimation.apply {
                    setAnimationFromUrl(url)
                    playAnimation()
                }
            } else {
                loadingAnimation.visibility = View.GONE
                successAnimation.visibility = View.GONE
                loadingAnimation.visibility = View.GONE
                Glide.with(requireContext())
                        .asDrawable()
                        .load(url)
                        .into(logoView)
            }
        }
    }

    private fun showImeiHint() {
        // getIdentifier returns 0 for an unknown name; takeIf turns that into null so the default
        // imeiDescription string is used.
        val resId =
               bikeType?.secondFactorTranslationKeyOverride?.let { key ->
                   val context = requireActivity()
                    context.resources.getIdentifier(key, "string", context.packageName).takeIf { it != 0 }
                }
               ?: R.string.imeiDescription

        binding?.toolbar?.setSubtitle(getString(resId))
    }

    private fun observeKeyboard() {
        // Observe keyboard events to show/hide hint
        KeyboardVisibilityEvent.setEventListener(requireActivity(), this) { isOpen ->
            if (isOpen) {
                binding?.toolbar?.setSubtitle(null)
            } else {
                showImeiHint()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        getActivity()?.window?.apply {
            // Panning keeps the focused field visible without resizing the layout.
            setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        loadSecondFactorImage()
        showImeiHint()

        binding?.apply {
            nameField.addTextChangedListener(this@ImeiInputFragment)

            progressSection.apply {
                firstBar.progress = 100
            }

            partialImei?.let {
                // Integer halving gives the first field the shorter half for odd lengths: a
                // 7-character partial puts 3 characters in emailField and 4 in passwordField.
                val divider = it.length / 2
                emailField.setText(it.substring(0, divider))
                passwordField.setText(it.substring(divider, it.length))
            }

            footerSection.apply {
                setModel(this@ImeiInputFragment)

                rootLayout.setBackgroundColor(
                        ContextCompat.getColor(requireContext(), R.color.grey)
                )
                // The footer is marked busy here, apart from the binding's own busy state, which
                // comes from CyleVelFragment.inRegistration.
                setBusy(true)

                progressSection.firstBar.progress = 100
                progressSection.secondBar.progress = 100

            }
        }

        observeKeyboard()
    }

    companion object {
         /**
          * Argument keys are shared by newInstance and onCreateView.
          */
         val bikeTypeNameKey = "bike_type_name"
         val nameKey = "name"
        var errorShown = false

        val partialImeiKey = "partial_imei"
        val fragmentClassName = "com.privalio.component.cylevel.fragment.ImeiInputFragment"

        fun newInstance(name: String, partialImei: String, bikeTypeName: String): ImeiInputFragment {
            val fragment = ImeiInputFragment()

            val args = Bundle()
            args.putString(nameKey, name)
            args.putString(partialImeiKey, partialImei)
            args.putString(bikeTypeNameKey, bikeTypeName)
            fragment.setArguments(args)

            return fragment
        }
    }

    override fun afterTextChanged(editable: Editable) {
        binding?.apply {
            // Whitespace-only text keeps the button disabled; the stroke and text colour follow
            // the enabled state.
            submitButton.isEnabled = editable.toString().trim().isNotEmpty()

            val color = if (submitButton.isEnabled) {
                Color.WHITE
            } else {
                ContextCompat.getColor(requireContext(), R.color.semi_transparent)
            }

            val colorStateList = ColorStateList.valueOf(color)
            submitButton.apply {
                strokeColor = colorStateList
                setTextColor(colorStateList)
            }
        }
    }

    override fun beforeTextChanged(charSequence: CharSequence, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(charSequence: CharSequence, start: Int, count: Int, after: Int) {}


    /**
     * Starting unpairing opens the support web view in R.id.container.
     */
    override fun onUnpairingStarted() {
        UiUtils.openSupportWebView(requireActivity(), R.id.container)
    }
    override fun onUnpairingFinished() {
        dismissKeyboard()

        // When the binding is gone newInput is null, and on a first call currentInput is also
        // null, so that pair counts as a repeat and shows the error.
        val newInput = binding?.nameField?.text?.toString()?.trim()
        when {
            currentInput == newInput -> showRegistrationError(ApiError.StandardError)
            else -> {
                currentInput = newInput
                // Submits partialImei followed by the typed digits; submitImei then re-validates
                // the combined string.
                submitImei("$partialImei$currentInput")
            }
        }
    }

    override fun onDismissed() {}

    /**
     * Makes the logo, animation and close button visible again and pushes the form down by
     * margin_72 above and margin_16 below.
     */
    override fun onShutdown() {
        binding?.apply {
            logoView.visibility = View.VISIBLE
            successAnimation.visibility = View.VISIBLE

            footerSection.closeButton.visibility = View.VISIBLE

            formContainer.layoutParams = LinearLayoutCompat.LayoutParams(
                    LinearLayoutCompat.LayoutParams.MATCH_PARENT,
                    LinearLayoutCompat.LayoutParams.WRAP_CONTENT
            ).apply {
                setMargins(
                        0,
                        requireActivity().resources.getDimension(R.dimen.margin_72).toInt(),
                        0,
                        requireActivity().resources.getDimension(R.dimen.margin_16).toInt()
                )
            }
        }
    }

    override fun onBackPressed() {
        dismissKeyboard()
        // Back pops the parent's child back stack instead of finishing the activity.
        getParentFragment()?.getChildFragmentManager()?.popBackStack()
    }

    override fun onDestroy() {
        super.onDestroy()

        // The screen is tracked when the fragment is destroyed, not when it is shown.
        Analytics.trackScreen("bikeCreate.imeiFlow")
    }
}

/*
 * A fragment that walks the user through a theft report for the bike held in the shared AppStore
 * state. The user can add a comment, share the report message through a chooser and open a
 * country-specific police report page in a Custom Tab. onViewCreated sets everything up: it hands
 * the fragment to the binding as presenter, picks the report URL from the mobile network's country
 * and feeds view-model results into the binding's message. The SessionState and StepListener
 * callbacks then switch the screen between a footer info panel and a card view, using Lottie and
 * view animations. The binding exists only between onCreateView and onDestroyView, so most helpers
 * go through binding?.let and do nothing outside that window.
 */
package app.branovo.ui

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.telephony.TelephonyManager
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.widget.AppCompatEditText
import androidx.browser.customtabs.CustomTabColorSchemeParams
import androidx.browser.customtabs.CustomTabsIntent
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.viewModels
import app.R
import app.action.DeletedBike
import app.actions.AppState
import app.actions.AppStore
import app.bike3.StepListener
import app.base2.BaseFragment
import app.base2.SessionState
import app.common.utils.UiUtils
import app.data.lookup.CountryLookupTables
import app.data.lookup.BranoVoInfo
import app.databinding.BranoVoDetailBinding
import app.navigation.ActivityNavigator
import prefs.AppPrefs
import app.theft.BranoVoViewModel2
import com.privalio.activity.DashboardActivity
import com.privalio.activity.MainActivity
import com.privalio.drarorio.sdk.data.Bike
import java.util.Date

/**
 * The overridden callbacks (onPrepare, isSignedIn, onStartReport, onRetry, onFinish) are the
 * fragment's side of SessionState and StepListener, and this instance is passed to the binding
 * through setPresenter.
 */
class TheftReportFragment : BaseFragment<Any?>(), SessionState, StepListener {
    /**
     * Set in onCreateView and cleared in onDestroyView, so it is null whenever the view does not
     * exist.
     */
    private var binding: BranoVoDetailBinding? = null
    /**
     * Assigned in onViewCreated only when the country lookup finds a URL; onPrepare reads it.
     */
    private var countryUrl: String? = null
    private val viewModel: BranoVoViewModel2 by viewModels()

    /**
     * Registered as a property initializer, so it exists before the fragment is created, as the
     * Activity Result API requires; results go to onShareActivityResult.
     */
    private val shareLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result -> onShareActivityResult(result) }

    /**
     * Inside MainActivity this just pops the fragment. In any other host it first dispatches
     * DeletedBike for the store's current bike, if there is one, then opens the main screen and
     * finishes the host.
     */
    private fun navigateBack() {
        val activity = activity
        if (activity is MainActivity) {
            activity.supportFragmentManager.popBackStack()
        } else {
            // The non-null assertion throws if the store has no state yet.
            val bike: Bike? = (AppStore.store.state!! as AppState).bikeState.bike
            if (bike != null) {
                AppStore.store.dispatch(DeletedBike(bike))
            }
            if (activity != null) {
                ActivityNavigator.openMain(activity)
                activity.finish()
            }
        }
    }

    /**
     * Only RESULT_OK shows the banner; cancelled or other result codes leave the screen unchanged.
     */
    private fun onShareActivityResult(result: ActivityResult) {
        if (result.resultCode == Activity.RESULT_OK) {
            showSuccessBanner()
        }
    }

    /**
     * Puts the screen into its starting state: a disabled primary button with the police email
     * title, the footer sliding in, and the cards and header gone.
     */
    private fun hideResults() {
        binding?.let { b ->
            b.primaryButton.text = getString(R.string.caseEmailPoliceTitle)
            b.primaryButton.isEnabled = false
            showInfoPanel()
            b.cards.visibility = android.view.View.GONE
            b.headerLayout.visibility = android.view.View.GONE
        }
    }

    /**
     * Anchors the cards directly below the Lottie container with no margin; -1 clears the opposing
     * top-to-top constraint so only one vertical anchor applies.
     */
    private fun layoutCardsTop() {
        binding?.let { b ->
            val params = b.cards.layoutParams as ConstraintLayout.LayoutParams
            params.topToBottom = R.id.lottieContainer
            params.topMargin = 0
            params.topToTop = -1
            b.cards.layoutParams = params
        }
    }

    /**
     * The opposite of layoutCardsTop: it pins the cards to the container's top with a 700 margin,
     * clears top-to-bottom and jumps the Lottie view to frame 120.
     */
    private fun layoutCardsBottom() {
        binding?.let { b ->
            b.animationView.frame = 120
            val params = b.cards.layoutParams as ConstraintLayout.LayoutParams
            params.topToTop = R.id.lottieContainer
            params.topMargin = 700
            params.topToBottom = -1
            b.cards.layoutParams = params
        }
    }

    /**
     * Returning true consumes the long click, so no normal click follows the clipboard copy.
     */
    private fun onLongClickShare(b: BranoVoDetailBinding, v: android.view.View): Boolean {
        val activity = activity
        if (activity != null) {
            UiUtils.copyToClipboard(activity, b.shareButton.text.toString())
        }
        return true
    }

    /**
     * Submits only when focus leaves the field and the text has non-whitespace content.
     */
    private fun onEditFocusLost(editText: AppCompatEditText, v: android.view.View, hasFocus: Boolean) {
        if (!hasFocus) {
            val text = editText.text
            if (text != null && !text.isBlank()) {
                viewModel.submitComment(editText.text.toString())
            }
        }
    }

    /**
     * For the three accepted action ids, any non-empty text is submitted, including
     * whitespace-only text that the focus handler would skip. Returning true consumes the action;
     * false lets the default IME handling run.
     */
    private fun onEditorAction(editText: AppCompatEditText, v: android.widget.TextView, actionId: Int, event: android.view.KeyEvent?): Boolean {
        if (actionId == 6 || actionId == 5 || actionId == 2) {
            val text: CharSequence? = editText.text
            if (text != null && text.length > 0) {
                viewModel.submitComment(editText.text.toString())
                return true
            }
        }
        return false
    }

    private fun onCloseClick(v: android.view.View) {
        dismissKeyboard()
    }

    private fun onCardsClick(v: android.view.View) {
        dismissKeyboard()
    }

    /**
     * Fed by the view-model observer; onRetry later reads the same message back from the binding
     * to share it.
     */
    private fun applyText(message: String) {
        if (binding != null) {
            binding!!.message = message
        }
    }

    /**
     * Entry path used when the fragment is created with animate=false: it skips the footer stage
     * and shows the cards, header and playing animation straight away.
     */
    private fun showCards() {
        binding?.let { b ->
            b.animationView.playAnimation()
            layoutCardsBottom()
            b.footerLayout.visibility = android.view.View.GONE
            b.cards.visibility = android.view.View.VISIBLE
            b.headerLayout.visibility = android.view.View.VISIBLE
        }
    }

    private fun revealCards() {
        // Posts to the main looper so the cards slide in 300 ms after the footer has finished
        // leaving.
        Handler(Looper.getMainLooper()).postDelayed({
            startCardsAnimation()
        }, 300L)
    }

    private fun startCardsAnimation() {
        // The binding is checked again when the delayed call runs, so a view destroyed during the
        // delay is simply skipped.
        binding?.let { b ->
            val v: android.view.View? = b.cards
            if (v != null) {
                // Visibility is set before starting the slide-in, because an animation on a GONE
                // view would not be drawn.
                if (v.visibility != android.view.View.VISIBLE) {
                    v.visibility = android.view.View.VISIBLE
                }
                v.startAnimation(
                    AnimationUtils.loadAnimation(context, R.anim.card_slide_in)
                )
                b.confirmButton.invalidate()
                b.primaryButton.invalidate()
            }
        }
    }

    /**
     * Shows the details for 3000 ms, then hides them using the binding captured when the banner
     * was shown.
     */
    private fun showSuccessBanner() {
        binding?.let { b ->
            b.setShowDetails(true)
            Handler(Looper.getMainLooper()).postDelayed({
                b.setShowDetails(false)
            }, 3000L)
        }
    }

    private fun showInfoPanel() {
        binding?.let { b ->
            val footerContainer = b.footerLayout
            if (footerContainer != null) {
                val animation = AnimationUtils.loadAnimation(context, R.anim.footer_slide_up)
                footerContainer.visibility = android.view.View.VISIBLE
                footerContainer.startAnimation(animation)
            }
        }
    }

    /**
     * Called from onStartReport to halt the Lottie animation when the report starts.
     */
    private fun stopLottie() {
        if (binding != null) {
            binding!!.animationView.cancelAnimation()
        }
    }

    /**
     * Called from onFinish while the footer animates out.
     */
    private fun cancelLottie() {
        if (binding != null) {
            binding!!.animationView.cancelAnimation()
        }
    }

    /**
     * Moves from the footer to the cards. The primary button shows the verifying text and stays
     * disabled until the footer slide-down ends. Then the footer goes GONE, the cards are revealed
     * after 300 ms, the header appears and the button is re-enabled.
     */
    private fun animateOut() {
        binding?.let { b ->
            val targetView: View? = b.footerLayout
            if (targetView != null) {
                b.primaryButton.text = getString(R.string.strVerifying)
                b.primaryButton.isEnabled = false
                val animation = AnimationUtils.loadAnimation(context, R.anim.footer_slide_down)
                targetView.startAnimation(animation)
                // The listener is attached through the view's current animation, so if that
                // animation is null none of the end-of-animation steps run.
                val anim = targetView.animation
                if (anim != null) {
                    anim.setAnimationListener(object : Animation.AnimationListener {
                        override fun onAnimationStart(animation: Animation?) {}
                        override fun onAnimationRepeat(animation: Animation?) {}
                        override fun onAnimationEnd(animation: Animation?) {
                            targetView.visibility = android.view.View.GONE
                            revealCards()
                            binding?.headerLayout?.visibility = android.view.View.VISIBLE
                            binding?.primaryButton?.isEnabled = true
                        }
                    })
                }
            }
        }
    }

    /**
     * The message serves as subject, body and chooser title. The share time is stored both as
     * epoch milliseconds under "share_date" in AppPrefs and on BranoVoInfo, right after the
     * chooser launches and before any result arrives.
     */
    private fun shareReport(message: String) {
        val share = Intent(Intent.ACTION_SEND)
        share.type = "text/plain"
        share.putExtra(Intent.EXTRA_SUBJECT, message)
        share.putExtra(Intent.EXTRA_TEXT, message)
        shareLauncher.launch(Intent.createChooser(share, message))
        
        val sharedPrefs = AppPrefs.getPrefs(requireContext())
        sharedPrefs.edit().putLong("share_date", Date().time).apply()
        
        val branoVoInfo = BranoVoInfo.getOrCreate(null, requireContext())
        branoVoInfo?.shareDate = Date()
    }

    /**
     * Opens countryUrl in a Custom Tab whose toolbar uses the textPurple colour.
     */
    override fun onPrepare() {
        val intentBuilder = CustomTabsIntent.Builder()
        val params = CustomTabColorSchemeParams.Builder()
            .setToolbarColor(androidx.core.content.ContextCompat.getColor(requireContext(), R.color.textPurple))
            .build()
        intentBuilder.setDefaultColorSchemeParams(params)
        val customTabsIntent = intentBuilder.build()
        customTabsIntent.launchUrl(requireContext(), Uri.parse(countryUrl))
    }

    /**
     * Not a pure query: outside DashboardActivity it pops the back stack before returning true.
     */
    override fun isSignedIn(): Boolean {
        val activity = activity
        return if (activity is DashboardActivity) {
            false
        } else {
            if (activity != null) {
                activity.supportFragmentManager.popBackStack()
            }
            true
        }
    }

    /**
     * Order matters: results are hidden and the cards re-anchored under the container before the
     * Lottie animation is stopped.
     */
    override fun onStartReport() {
        hideResults()
        layoutCardsTop()
        stopLottie()
    }

    /**
     * Each call replaces the share button's long-click listener, then shares the current message
     * if the binding holds one.
     */
    override fun onRetry() {
        binding?.let { b ->
            b.shareButton.setOnLongClickListener { v -> onLongClickShare(b, v) }
            val message = b.getMessage()
            if (message != null) {
                shareReport(message)
            }
        }
    }

    /**
     * A second call after the cards are showing leaves the screen; the first call runs the
     * footer-to-cards transition.
     */
    override fun onFinish() {
        binding?.let { b ->
            if (b.cards.visibility == android.view.View.VISIBLE) {
                navigateBack()
            } else {
                animateOut()
                layoutCardsBottom()
                cancelLottie()
            }
        }
    }

    override fun onCreateView(inflater: android.view.LayoutInflater, container: android.view.ViewGroup?, savedInstanceState: android.os.Bundle?): android.view.View? {
        binding = BranoVoDetailBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: android.view.View, savedInstanceState: android.os.Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.setPresenter(this)
        
        // Only an explicit false skips the intro; missing arguments give null, which takes the
        // animated path like newInstance's default.
        if (arguments?.getBoolean("animate") == false) {
            showCards()
        }
        
        // The network country ISO code is the key into the police report URL table.
        val telephonyManager = activity?.getSystemService("phone") as TelephonyManager
        val country = telephonyManager.networkCountryIso
        val url = CountryLookupTables.getPoliceReportUrls()[country]
        
        // Without a known report URL for the network's country the link is hidden
        if (url == null) {
            binding?.confirmButton?.visibility = android.view.View.GONE
        } else {
            countryUrl = url
        }
        
        binding?.animationView?.setOnClickListener { v -> onCloseClick(v) }
        binding?.cards?.setOnClickListener { v -> onCardsClick(v) }
        
        binding?.let { b ->
            b.setBike(AppStore.store.state!!.bikeState.bike)
            b.setBranoVo(AppStore.store.state!!.branoVoState.branoVo)
            
            // Observing with viewLifecycleOwner ties delivery to the view's lifetime, so applyText
            // does not run after onDestroyView.
            viewModel.results().observe(viewLifecycleOwner) { message -> applyText(message) }
            
            // The linked case is loaded only when linkable is exactly true; a null case or a null
            // or false flag skips it.
            if (b.getBranoVo() != null && b.getBranoVo()!!.linkable == true) {
                viewModel.loadLinkedCase(b.getBranoVo()!!.id)
            }
            
            // Each time the Lottie animation ends it is restarted and the primary button is
            // enabled.
            b.animationView.addAnimatorListener(object : android.animation.Animator.AnimatorListener {
                override fun onAnimationRepeat(animation: android.animation.Animator) {}
                override fun onAnimationCancel(animation: android.animation.Animator) {}
                override fun onAnimationStart(animation: android.animation.Animator) {}
                override fun onAnimationEnd(animation: android.animation.Animator) {
                    binding?.let { b1 ->
                        val lottie = b1.animationView
                        if (lottie != null) {
                            lottie.playAnimation()
                        }
                    }
                    b.primaryButton.isEnabled = true
                }
            })
        }
        
        binding?.let { b ->
            val commentInput = b.step5Value
            if (commentInput != null) {
                commentInput.setOnFocusChangeListener { v, hasFocus -> onEditFocusLost(commentInput, v, hasFocus) }
                commentInput.setOnEditorActionListener { v, actionId, event -> onEditorAction(commentInput, v, actionId, event) }
            }
        }
    }

    companion object {
        /**
         * The animate flag travels in the arguments bundle so it survives fragment recreation;
         * onViewCreated reads it.
         */
        fun newInstance(animate: Boolean = true): TheftReportFragment {
            val arguments = Bundle()
            arguments.putBoolean("animate", animate)
            val fragment = TheftReportFragment()
            fragment.arguments = arguments
            return fragment
        }
    }
}

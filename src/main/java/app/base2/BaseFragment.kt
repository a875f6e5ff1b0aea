/*
 * Base fragment for screens that carry an optional model of type T and an app toolbar. In
 * onViewCreated it installs the view's R.id.toolbar as the activity's support action bar, hides
 * the built-in title and writes the string from getTitleResId into R.id.toolbar_title;
 * onDestroyView drops these view references. Between onStart and onStop it listens to the
 * activity's back stack and turns on the up arrow when there are entries. It also forwards
 * keyboard helpers and the host's connectivity check, and it builds alert dialogs with custom
 * title and message views.
 */
package app.base2

import android.app.AlertDialog
import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import app.common.utils.KeyboardUtil
import com.privalio.R
import io.reactivex.disposables.CompositeDisposable

/**
 * Base rx fragment
 */
abstract class BaseFragment<T> : Fragment(), FragmentManager.OnBackStackChangedListener {
    /**
     * Held only in this instance and not saved, so it is null again after the fragment is
     * recreated.
     */
    private var model: T? = null

    private var titleResId: Int? = 0

    private var toolbar: Toolbar? = null

    private var titleView: TextView? = null

    private var actionBar: androidx.appcompat.app.ActionBar? = null

    private var disposables: CompositeDisposable? = null


    /**
     * Does nothing when the host is not a BaseActivity; requireActivity throws if the fragment is
     * not attached.
     */
    fun subscribeKeyboard() {
        if (requireActivity() is BaseActivity)
            (requireActivity() as BaseActivity).observeKeyboard()
    }

    open fun setTitleResId(titleResId: Int?) {
        this.titleResId = titleResId
    }

    fun setModel(model: T?) {
        this.model = model
    }

    fun hideKeyboardFrom(view: View) {
        KeyboardUtil.hideFrom(requireActivity(), view)
    }

    fun dismissKeyboard() {
        KeyboardUtil.hide(requireActivity())
    }

    fun getModel(): T? = model

    /**
     * Disposables are created here and disposed in onDestroy, so each fragment instance has its own set.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        disposables = CompositeDisposable()
    }

    override fun onDestroy() {
        super.onDestroy()
        disposables?.dispose()
    }

    /**
     * After the references are cleared, onBackStackChanged and setTitleText do nothing until onViewCreated sets
     * them again.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        toolbar = null
        titleView = null
        actionBar = null
    }

    /**
     * Returning 0 means onViewCreated writes no title; a subclass overrides this to return a
     * string resource id.
     */
    open fun getTitleResId(): Int? = 0

    /**
     * The up arrow is only switched on, and only when the activity's or this fragment's getBackStackEntryCount() is
     * above zero; nothing here switches it off.
     */
    override fun onBackStackChanged() {
        actionBar?.let {
            if (requireActivity().supportFragmentManager.getBackStackEntryCount() > 0 || childFragmentManager.getBackStackEntryCount() > 0) {
                it.setDisplayHomeAsUpEnabled(true)
                it.setHomeButtonEnabled(true)
            }
        }
    }

    /**
     * The listener is registered in onStart and removed in onStop, and the two must stay paired.
     */
    override fun onStart() {
        super.onStart()
        requireActivity().supportFragmentManager.addOnBackStackChangedListener(this)
    }

    override fun onStop() {
        super.onStop()
        requireActivity().supportFragmentManager.removeOnBackStackChangedListener(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Layouts without R.id.toolbar skip all action bar setup, which leaves actionBar null so
        // onBackStackChanged does nothing.
        toolbar = view.findViewById(R.id.toolbar)

        toolbar?.let {
            titleView = view.findViewById(R.id.toolbar_title)

            (requireActivity() as AppCompatActivity).setSupportActionBar(toolbar)
            actionBar = (requireActivity() as AppCompatActivity).getSupportActionBar()
            actionBar?.let { bar ->
                bar.setDisplayShowTitleEnabled(false)
                if (getTitleResId() != 0)
                    getTitleResId()?.apply { setTitleText(getString(this)) }
            }
        }
    }

    /**
     * Sets the text only when both the title view and the text are present.
     */
    private fun setTitleText(text: String?) {
        titleView?.let {
            text?.apply { titleView?.text = text }
        }
    }

    companion object {
        /**
         * A null title passes a null custom title view, while the message view is always inflated,
         * even for a null message. Callers add buttons to the returned builder and show it.
         */
        fun buildAlertDialog(context: Context?, title: String?, message: String?): AlertDialog.Builder {
            var titleView: TextView? = null

            if (title != null) {
                titleView = View.inflate(context, R.layout.popup_title, null) as TextView
                titleView.text = title
            }

            val messageView = View.inflate(context, R.layout.popup_message, null) as TextView
            messageView.text = message

            return AlertDialog.Builder(context)
                    .setCustomTitle(titleView)
                    .setView(messageView)
        }
    }

}

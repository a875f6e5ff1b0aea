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
import app.common.utils.KeyboardUtils
import com.privalio.R
import y7.CompositeDisposable

/**
 * Base rx fragment
 */
abstract class BaseFragment<T> : Fragment(), FragmentManager.l_2 {
    private var model: T? = null

    private var titleResId: Int? = 0

    private var toolbar: Toolbar? = null

    private var titleView: TextView? = null

    private var actionBar: androidx.appcompat.app.a_2? = null

    private var disposables: CompositeDisposable? = null


    fun subscribeKeyboard() {
        if (X7() is AppCompatActivity)
            (X7() as AppAbstractBaseActivity).observeKeyboard()
    }

    open fun setTitleResId(titleResId: Int?) {
        this.titleResId = titleResId
    }

    fun setModel(model: T?) {
        this.model = model
    }

    fun hideKeyboardFrom(view: View) {
        KeyboardUtils.hideFrom(X7(), view)
    }

    fun dismissKeyboard() {
        KeyboardUtils.hide(X7())
    }

    fun getModel(): T? = model

    /**
     * Disposables are created here and disposed in Y6, so each fragment instance has its own set.
     */
    override fun T6(savedInstanceState: Bundle?) {
        super.T6(savedInstanceState)
        disposables = CompositeDisposable()
    }

    override fun Y6() {
        super.Y6()
        disposables?.dispose()
    }

    /**
     * After the references are cleared, q4 and setTitleText do nothing until onViewCreated sets
     * them again.
     */
    override fun a7() {
        super.a7()
        toolbar = null
        titleView = null
        actionBar = null
    }

    open fun getTitleResId(): Int? = 0

    /**
     * The up arrow is only switched on, and only when the activity's or this fragment's q0() is
     * above zero; nothing here switches it off.
     */
    override fun q4() {
        actionBar?.let {
            if (X7().supportFragmentManager.q0() > 0 || childFragmentManager.q0() > 0) {
                it.s(true)
                it.v(true)
            }
        }
    }

    /**
     * The listener is registered in q7 and removed in r7, and the two must stay paired.
     */
    override fun q7() {
        super.q7()
        X7().supportFragmentManager.l(this)
    }

    override fun r7() {
        super.r7()
        X7().supportFragmentManager.n1(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        toolbar = view.findViewById(R.id.toolbar)

        // Without an R.id.toolbar view, no action bar is set up and no title is shown.
        toolbar?.let {
            titleView = view.findViewById(R.id.toolbar_title)

            (X7() as AppCompatActivity).B0(toolbar)
            actionBar = (X7() as AppCompatActivity).r0()
            actionBar?.let { bar ->
                bar.u(false)
                // The base getTitleResId returns 0, so a title is set only when a subclass returns
                // a non-zero, non-null id.
                if (getTitleResId() != 0)
                    getTitleResId()?.apply { setTitleText(o6(this)) }
            }
        }
    }

    private fun setTitleText(text: String?) {
        titleView?.let {
            text?.apply { titleView?.text = text }
        }
    }

    companion object {
        fun buildAlertDialog(context: Context?, title: String?, message: String?): AlertDialog.Builder {
            var titleView: TextView? = null

            // With a null title no custom title view is built. A null message leaves the message
            // view empty.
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

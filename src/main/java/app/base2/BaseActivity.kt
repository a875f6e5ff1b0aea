/*
 * Base activity that gives subclasses keyboard show and hide callbacks, a connectivity check that
 * opens a no-internet screen, event tracking, and back handling that pops a visible fragment's
 * child stack before the default back. A subclass calls attachLayoutListener after its layout with
 * R.id.root_layout is set. From then on, each global layout pass measures the gap between the root
 * view and the visible window frame and calls onKeyboardShown or onKeyboardHidden. Rx
 * subscriptions go into a CompositeDisposable that is created in onCreate and disposed in
 * onDestroy, where the layout listener is also removed. An activity recreated from saved state
 * restarts the app through MainActivity.
 */
package app.base2

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.Rect
import android.os.Bundle
import android.view.MenuItem
import android.view.ViewGroup
import android.view.ViewTreeObserver
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDelegate
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import app.availability.ConnectivityCheck
import app.common.utils.UiUtils
import com.privalio.R
import com.privalio.activity.MainActivity
import com.google.android.gms.analytics.HitBuilders
import io.reactivex.disposables.CompositeDisposable
import kotlin.system.exitProcess
import io.reactivex.schedulers.Schedulers
import io.reactivex.android.schedulers.AndroidSchedulers

open class BaseActivity : AppCompatActivity() {

    /**
     * Set by attachLayoutListener. Its root view height is the full screen height used by the
     * keyboard check, and it is the view the listener is removed from.
     */
    private var rootLayout: ViewGroup? = null

    /**
     * Keeps the listener from being added twice and tells onDestroy whether there is one to
     * remove.
     */
    private var layoutAttached = false

    private var disposables: CompositeDisposable? = null

    companion object {
        /**
         * Runs once, when the BaseActivity class is first initialized, so vector drawables from
         * resources work in every subclass.
         */
        init {
            AppCompatDelegate.setCompatVectorFromResourcesEnabled(true)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        disposables = CompositeDisposable()

        // Saved state means the activity is being recreated; instead of restoring it, the whole
        // app is restarted from MainActivity.
        if (savedInstanceState != null) {
            restartApp()
        }

        window.statusBarColor = ContextCompat.getColor(this, R.color.colorPrimaryDark)
    }

    /**
     * Example: a root view height of 2000, a status bar of 60, a navigation bar of 120 and a
     * visible frame of 1820 give 0, so onKeyboardHidden runs. A visible frame of 1100 gives 720,
     * which is passed to onKeyboardShown. If a system dimen is not found, its height counts as 0.
     */
    private val layoutListener = ViewTreeObserver.OnGlobalLayoutListener {
        // Get navigation bar and status bar heights
        var statusBarHeight = 0
        var resourceId = resources.getIdentifier("navigation_bar_height", "dimen", "android")
        val navigationHeight = if (resourceId > 0) resources.getDimensionPixelSize(resourceId) else 0
        resourceId = resources.getIdentifier("status_bar_height", "dimen", "android")
        if (resourceId > 0) {
            statusBarHeight = resources.getDimensionPixelSize(resourceId)
        }

        val r = Rect()
        window.decorView.getWindowVisibleDisplayFrame(r)

        // Get screen height and calculate the difference with the useable area from the r
        val height = rootLayout?.rootView?.height
        val difference = height?.minus((statusBarHeight + navigationHeight + r.height()))

        if (difference != null) {
            if (difference <= 0) {
                onKeyboardHidden()
            } else {
                onKeyboardShown(difference)
            }
        }
    }

    /**
     * These hooks are called on every layout pass, not only on changes, so overrides may see the
     * same state repeatedly.
     */
    protected open fun onKeyboardShown(difference: Int) {
    }

    protected open fun onKeyboardHidden() {
    }

    /**
     * Looks up R.id.root_layout only once, so it must run after setContentView; any later call
     * returns at once.
     */
    protected fun attachLayoutListener() {
        if (layoutAttached) return
        val view = findViewById<ViewGroup>(R.id.root_layout)
        rootLayout = view

        rootLayout?.viewTreeObserver?.addOnGlobalLayoutListener(layoutListener)

        layoutAttached = true
    }

    /**
     * Returns the first fragment in the fragment manager's list whose isVisible() is true, or null
     * if there is none.
     */
    fun findVisibleFragment(): Fragment? {
        supportFragmentManager.fragments.forEach {
            if (it.isVisible()) return it
        }

        return null
    }

    /**
     * Subscribes to ConnectivityCheck on the io scheduler and takes only the first result. On the
     * main thread it shows the no-internet screen when that result is false; the subscription is
     * disposed with the activity.
     */
    fun observeKeyboard() {
        val subscription = ConnectivityCheck()
            .checkAvailable(this)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .take(1)
            .subscribe({
                if (!it) with(UiUtils) { showNoInternetScreen() }
            })
        subscription?.let { disposables?.add(it) }
    }

    /**
     * Sends an event only when the application is a BaseApplication and category, action and label
     * are all non-null; otherwise the call does nothing.
     */
    fun trackEvent(category: String?, action: String?, label: String?) {
        if (application is BaseApplication) {
            val tracker = (application as BaseApplication).tracker

            if (category != null && action != null && label != null) {
                tracker?.send(
                    HitBuilders.EventBuilder()
                        .setAction(action)
                        .setCategory(category)
                        .setLabel(label).build()
                )
            }
        }
    }

    /**
     * Schedules MainActivity through AlarmManager about 100 ms from now, then ends the process so
     * the app starts fresh. FLAG_UPDATE_CURRENT refreshes any existing pending intent with the
     * same request code.
     */
    private fun restartApp() {
        val intent = Intent(applicationContext, MainActivity::class.java)
        val pendingIntent = PendingIntent.getActivity(applicationContext, 1, intent, PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT)

        (applicationContext.getSystemService(Context.ALARM_SERVICE) as AlarmManager).set(1, System.currentTimeMillis() + 100, pendingIntent)
        exitProcess(0)
    }

    override fun onBackPressed() {
        val fm = supportFragmentManager
        if (fm.fragments.isNotEmpty()) {
            // Back first pops one entry from the child stack of the first fragment whose isVisible() is
            // true and whose child getBackStackEntryCount() is above zero. Only when none exists does the default back
            // run.
            for (fragment in fm.fragments) {
                if (fragment != null && fragment.isVisible()) {
                    if (fragment.childFragmentManager.getBackStackEntryCount() > 0) {
                        fragment.childFragmentManager.popBackStack()
                        return
                    }
                }
            }
        }

        super.onBackPressed()
    }

    override fun onDestroy() {
        super.onDestroy()

        // The listener is only removed if attachLayoutListener ran.
        if (layoutAttached) {
            rootLayout?.viewTreeObserver?.removeOnGlobalLayoutListener(layoutListener)
        }
        disposables?.dispose()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // The toolbar up button goes through onBackPressed, so it follows the same child-stack
            // popping; handled items return true.
            android.R.id.home -> onBackPressed()
            else -> return super.onOptionsItemSelected(item)
        }
        return true
    }
}

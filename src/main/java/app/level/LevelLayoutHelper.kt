package app.level

import android.graphics.drawable.ColorDrawable
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import app.R
import app.common.utils.Throttle
import com.privalio.activity.DashboardActivity

/**
 * LevelUtil provides utility methods for managing front level layout and styles in an Android
 * application. It allows you to set level layout and styles, handle level replacement and
 * animations, and ensure proper style application.
 */

class LevelLayoutHelper {
    companion object {
        /// Returns the closest front-level in the stack
        /// - Parameter currentActivity: Reference to current activity
        /// - Returns: The level

        fun getNextLevel(currentActivity: FragmentActivity): Int {
            // Back stack entry count plus one. Two entries on the stack give level 3, and an empty
            // stack gives 1.
            return (currentActivity.supportFragmentManager.backStackEntryCount) + 1
        }

        /// Push a level-view by adding the fragment on top of the one currently in place and
        /// committing it to the back stack. The work is run through a throttle.
        /// If level is null, the level is derived from the back stack.
        /// - Parameters:
        ///   - currentActivity: Reference to the current activity
        ///   - destinationFragment: The fragment that you want to add onto the stack
        ///   - tag: A fragment identifier for the back stack and verification
        ///   - level: The level to show the fragment at
        ///   - containerId: the id for the view that you want to add the fragment to

        fun showLevel(
            currentActivity: FragmentActivity,
            destinationFragment: Fragment,
            tag: String,
            level: Int? = null,
            containerId: Int = R.id.appContainer
        ) {
            // An explicit level wins. Otherwise the level is resolved here, before the throttled
            // work runs, so it reflects the back stack at call time.
            val destinationLevel = level ?: getNextLevel(currentActivity)
            Throttle(350).runThrottled {
                replaceAndRefresh(currentActivity, containerId, destinationFragment, tag, destinationLevel)
            }
        }

        private fun replaceAndRefresh(
            currentActivity: FragmentActivity,
            containerId: Int,
            destinationFragment: Fragment,
            tag: String,
            level: Int
        ) {
            replaceFragment(currentActivity.supportFragmentManager, containerId, destinationFragment, tag, level)

            // Only a DashboardActivity host gets its refresh timer restarted. The fragment change
            // itself happens for any activity.
            if (currentActivity is DashboardActivity) currentActivity.restartBikeRefreshTimer()
        }

        private fun replaceFragment(
            fragmentManager: FragmentManager?,
            containerId: Int,
            destinationFragment: Fragment,
            tag: String,
            level: Int
        ) {
            // A fragment already holding this tag is removed synchronously with commitNow, so it
            // is gone before the add below is queued.
            fragmentManager?.findFragmentByTag(tag)?.let { existingFragment ->
                fragmentManager.beginTransaction().remove(existingFragment).commitNow()
            }
            // The add does not replace the current fragment, so earlier levels stay underneath.
            // commitAllowingStateLoss does not throw if the activity state was already saved. The
            // back stack entry is named by the tag.
            fragmentManager?.beginTransaction()?.let { ft ->
                ft.applyFragmentAnimation(level)
                    .add(containerId, destinationFragment)
                    .addToBackStack(tag)
                    ?.commitAllowingStateLoss()
            }
        }

        private fun applyBackground(view: View, level: Int) {
            view.findViewById<View>(R.id.main)?.background = when (level) {
                // Level 2 gets the level_background drawable. Every other level gets plain
                // grey_100.
                2 -> ContextCompat.getDrawable(view.context, R.drawable.level_background)
                else -> ColorDrawable(ContextCompat.getColor(view.context, R.color.grey_100))
            }
        }

        /**
         * Levels 1 and 2 slide up on enter and down on pop. Level 3 and above slide in from the
         * right and out to the left. Level 0 or below gets no custom animation. Exit and pop-enter
         * are 0, so the fragment underneath does not animate.
         */
        private fun FragmentTransaction.applyFragmentAnimation(level: Int): FragmentTransaction =
            when {
                level == 1 -> this.setCustomAnimations(
                    R.anim.level_slide_in_up,
                    0,
                    0,
                    R.anim.level_slide_out_down
                )
                level == 2 -> this.setCustomAnimations(
                    R.anim.level_slide_in_up,
                    0,
                    0,
                    R.anim.level_slide_out_down
                )
                (level in 3..Int.MAX_VALUE) -> this.setCustomAnimations(
                    R.anim.level_slide_in_right,
                    0,
                    0,
                    R.anim.level_slide_out_left
                )
                else -> this
            }

        fun applyLevelStyle(rootView: View, activity: FragmentActivity? = null, level: Int? = null) {
            // Falls back to the activity's next level, then to 1 when neither a level nor an
            // activity is given.
            val defaultLevel = level ?: activity?.let { getNextLevel(it) } ?: 1
            // Validation runs first, so a wrongly shaped layout throws before any view is changed.
            validateRootView(rootView)
            // A clickable root consumes touches, so taps do not reach the level added underneath.
            rootView.isClickable = true
            applyBackground(rootView, defaultLevel)
            setupLevelLayout(rootView, defaultLevel)
            if (activity is DashboardActivity) activity.restartBikeRefreshTimer()
        }

        /**
         * Required shape: a ConstraintLayout root with exactly one child, which is a ViewGroup
         * with id R.id.main. Each broken rule throws a plain Exception.
         */
        private fun validateRootView(view: View) {
            if (view !is ConstraintLayout) {
                throw Exception(
                    "LevelUtil: The rootView should be a ConstraintLayout to set a level style. " +
                            "See level_template.xml for an example"
                )
            }

            if (view.childCount != 1) {
                throw Exception(
                    "LevelUtil: The rootView should only have one child to set a level style. " +
                            "Any content should be placed in this childView. " +
                            "See level_template.xml for an example"
                )
            }

            if (view.getChildAt(0) !is ViewGroup) {
                throw Exception(
                    "LevelUtil: The rootView's child should be a ViewGroup to set a level style. " +
                            "Any content can be placed in this ViewGroup. " +
                            "See level_template.xml for an example"
                )
            }
            if (view.getChildAt(0).id != R.id.main) {
                throw Exception(
                    "LevelUtil: The rootView's child should have \"@id/main\" as its ID. " +
                            "See level_template.xml for an example"
                )
            }
        }

        private fun setupLevelLayout(view: View, level: Int) {
            // Only level 2 gets a dimming layer. It is inserted at index 0 so it sits behind the
            // main content, then fades in over 100 ms after a 350 ms delay.
            if (level == 2) {
                val dimmedBackgroundId = View.generateViewId()
                (view as ViewGroup).addView(
                    FrameLayout(view.context).apply {
                        id = dimmedBackgroundId
                        layoutParams = FrameLayout.LayoutParams(
                            FrameLayout.LayoutParams.MATCH_PARENT,
                            FrameLayout.LayoutParams.MATCH_PARENT
                        )
                        background =
                            ColorDrawable(ContextCompat.getColor(view.context, R.color.black_30))
                        // Starts fully transparent so the fade to alpha 1.0 below is visible.
                        alpha = 0.0f
                    },
                    0
                )
                view.findViewById<FrameLayout>(dimmedBackgroundId)!!.animate().alpha(1.0f)
                    .setStartDelay(350L)
                    .setDuration(100L)
                    .start()
            }

            val set = ConstraintSet()
            set.clone(view as ConstraintLayout)
            set.connect(R.id.main, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP)
            set.connect(R.id.main, ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM)
            set.applyTo(view)

        }
    }

}

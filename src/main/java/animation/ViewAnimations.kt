/*
 * Helpers that fade views in and out, animate a view's height to collapse or expand it, and swap
 * fragments into a container with preset enter, exit and back-stack animations. Fades use XML view
 * animations. Collapse and expand work either through a custom Animation or through a
 * ValueAnimator whose update listener rewrites the layout height each frame, and listeners settle
 * the final state: GONE after a collapse, WRAP_CONTENT after an animator expand. Expanding first
 * measures the view against its parent's width, so the view needs a View parent. The fragment
 * helpers differ only in their animation set and whether the transaction joins the back stack.
 */
package animation

import android.animation.Animator
import android.animation.ValueAnimator
import android.content.Context
import android.transition.Slide
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.view.animation.Transformation
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.viewpager.widget.ViewPager
import com.privalio.R

class ViewAnimations{

/**
 * If a fragment already sits in the fixed container id, the container view fades out first and the
 * replacement is committed only when that fade ends. It uses commitAllowingStateLoss there, which
 * does not throw if the activity state was saved before the callback runs. Otherwise the
 * replacement commits at once. Both paths add the transaction to the back stack under tag.
 */
fun showFragmentAnimated(activity:FragmentActivity, containerId:Int, fragment: Fragment, tag:String) {
    val f=activity.supportFragmentManager.findFragmentById(2131362577)
        if (f!=null){
            val animation=AnimationUtils.loadAnimation(activity,R.anim.fade_out)
            val view=activity.findViewById<View>(containerId)
            animation.setAnimationListener(object:Animation.AnimationListener{
                override fun onAnimationRepeat(p0: Animation?) {

                }

                override fun onAnimationEnd(p0: Animation?) {
                    activity.supportFragmentManager.beginTransaction().setCustomAnimations(R.anim.fade_in,R.anim.fade_out,R.anim.fade_in,R.anim.fade_out).replace(containerId,fragment).addToBackStack(tag).commitAllowingStateLoss()
                }

                override fun onAnimationStart(p0: Animation?) {

                }
            })
            // Throws if containerId does not resolve to a view in this activity.
            view!!.startAnimation(animation)
        }else{
            activity.supportFragmentManager.beginTransaction().setCustomAnimations(R.anim.fade_in,R.anim.fade_out,R.anim.fade_in,R.anim.fade_out).replace(containerId,fragment).addToBackStack(tag).commit()
        }

}

    /**
     * Fades the view out and sets it to GONE when the fade ends; the listener is attached through
     * view.animation, which startAnimation has just set. A null view does nothing.
     */
    fun hideViewAnimated(context: Context?,view: View?){
        val animation= AnimationUtils.loadAnimation(context,R.anim.fade_out)
        view?.let { it.startAnimation(animation) }
        view?.animation?.setAnimationListener(object:Animation.AnimationListener{
            override fun onAnimationRepeat(p0: Animation?) {

            }

            override fun onAnimationEnd(p0: Animation?) {
                view.visibility=View.GONE
            }

            override fun onAnimationStart(p0: Animation?) {

            }
        })
    }

    fun showPagerAnimated(context: Context?,pager: ViewPager?){
        // The pager is made visible before the fade-in starts so the animation is drawn; a null
        // pager skips both steps.
        if (pager!=null&&pager.visibility!=View.VISIBLE){
            pager.visibility=View.VISIBLE
        }
        val animation= AnimationUtils.loadAnimation(context,R.anim.fade_in)
        pager?.let { it.startAnimation(animation) }
    }

    fun showViewAnimated(context: Context?, view: View?){
        // Same flow as showPagerAnimated for any view: ensure VISIBLE, then fade in.
        if (view==null||  view.visibility!=View.VISIBLE){
            if (view != null) {
                view.visibility=View.VISIBLE
            }
        }
        val animation= AnimationUtils.loadAnimation(context,R.anim.fade_in)
        view?.let { it.startAnimation(animation) }
    }

    fun slideInFragment(fragmentManager: FragmentManager,containerId: Int,fragment: Fragment,tag:String){
        // Sets a Slide enter transition on the fragment and also passes custom animations: slide
        // in on enter, none (0) on exit and pop-enter, fade out on pop-exit.
        fragment.setEnterTransition(Slide())
        fragmentManager.beginTransaction().setCustomAnimations(R.anim.slide_in,0,0,R.anim.fade_out).replace(containerId,fragment).addToBackStack(tag).commit()
    }

    @JvmOverloads fun replaceFragmentAnimated(fragmentManager: FragmentManager, containerId: Int, fragment: Fragment, tag:String,isFirst:Boolean=false){
        if (isFirst){
            fragmentManager.beginTransaction().setCustomAnimations(R.anim.slide_in_right,R.anim.slide_out_left,R.anim.slide_in_left,R.anim.slide_out_right).replace(containerId,fragment).addToBackStack(tag).commit()
        }else{
            fragmentManager.beginTransaction().setCustomAnimations(R.anim.slide_in_right,R.anim.slide_out_left,R.anim.slide_in_left,R.anim.slide_out_right).replace(containerId,fragment,tag).commit()
        }

    }

    /**
     * Same branching as replaceFragmentAnimated, but only enter and exit animations are given, so
     * popping the back stack runs no custom animation.
     */
    fun replaceFragment(fragmentManager: FragmentManager, containerId: Int, fragment: Fragment, tag:String,isFirst:Boolean){
        if (isFirst){
            fragmentManager.beginTransaction().setCustomAnimations(R.anim.slide_in_left,R.anim.slide_out_right).replace(containerId,fragment).addToBackStack(tag).commit()
        }else{
            fragmentManager.beginTransaction().setCustomAnimations(R.anim.slide_in_left,R.anim.slide_out_right).replace(containerId,fragment,tag).commit()
        }

    }

    fun collapseView(view: View?){
        if (view!=null)
        {
            // measuredHeight is the start value, so a view that has not been measured collapses
            // from 0.
            val initialHeight = view.measuredHeight
            val animation: Animation = CollapseAnimation(view, initialHeight)
            animation.duration=500
            view.startAnimation(animation)
        }
    }
    /**
     * Example: with a measured height of 200 and the default 300 ms, each frame writes a height
     * between 200 and 0, then CollapseListener sets GONE and invokes callback. The layout height
     * stays at 0 afterwards.
     */
    fun collapseWithAnimator(v: View, duration:Long=300, callback: (() -> Unit)?=null){
        val initialHeight = v.measuredHeight
        val valueAnimator = ValueAnimator.ofInt(initialHeight, 0)
        valueAnimator.addUpdateListener { animation -> applyCollapseHeight(v,animation) }
        valueAnimator.addListener(CollapseListener(v,callback))
        valueAnimator.duration = duration
        valueAnimator.start()
    }
    fun expandWithAnimator(v: View, duration:Long=300, callback: (() -> Unit)?=null){
        // Measures at the parent's exact width with unbounded height to get the height the content
        // wants when wrapped; the cast throws if the parent is not a View.
        v.measure(View.MeasureSpec.makeMeasureSpec((v.parent as View).width, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED))
        val targetHeight = v.measuredHeight
        val valueAnimator = ValueAnimator.ofInt(1,targetHeight)
        // Height is set to 1 before the view becomes VISIBLE, so its first visible frame is not
        // full height.
        v.layoutParams.height=1
        v.visibility=View.VISIBLE
        valueAnimator.addUpdateListener { animation -> applyExpandHeight(v,animation) }
        valueAnimator.addListener(ExpandListener(v,callback))
        valueAnimator.duration = duration
        valueAnimator.start()
    }

    private fun applyExpandHeight(view: View, animation: ValueAnimator) {
        // Writes the animator's current Int into the layout height and requests a layout so the
        // parent re-lays out siblings each frame.
        view.layoutParams.height=animation.animatedValue as Int
        view.requestLayout()
    }

    private fun applyCollapseHeight(view: View, animation: ValueAnimator) {
        // Identical body to applyExpandHeight.
        view.layoutParams.height=animation.animatedValue as Int
        view.requestLayout()
    }

    fun expandView(view: View?){
        if (view!=null){
            // Animation-based counterpart of expandWithAnimator with a fixed 500 ms duration; the
            // measured target height is passed as ExpandAnimation's initialHeight.
            val mHolder = (view.parent) as View
            view.measure(
                View.MeasureSpec.makeMeasureSpec(
                    mHolder.width,
                    View.MeasureSpec.EXACTLY
                ), View.MeasureSpec.makeMeasureSpec(
                    0,
                    View.MeasureSpec.UNSPECIFIED
                )
            )
            val targetHeight = view.measuredHeight
            val animation = ExpandAnimation(view,targetHeight)
            animation.duration=500
            view.layoutParams.height=1
            view.visibility=View.VISIBLE
            view.startAnimation(animation)
        }
    }

    class ExpandListener(private val view:View, private val callback: (() -> Unit)?):Animator.AnimatorListener{
        override fun onAnimationRepeat(animation: Animator) {

        }

        override fun onAnimationEnd(animation: Animator) {
            // Replaces the final pixel height with WRAP_CONTENT, so the view can resize with later
            // content, then runs callback if one was given.
            view.layoutParams.height=ViewGroup.LayoutParams.WRAP_CONTENT
            callback?.let { it() }
        }

        override fun onAnimationCancel(animation: Animator) {

        }

        override fun onAnimationStart(animation: Animator) {

        }
    }
    class CollapseListener(private val view: View, private val callback: (() -> Unit)?):Animator.AnimatorListener{
        override fun onAnimationRepeat(animation: Animator) {

        }

        override fun onAnimationEnd(animation: Animator) {
            // Only visibility changes here; the layout height left at 0 is overwritten by
            // expandWithAnimator before the view is shown again.
            view.visibility=View.GONE
            callback?.let { it() }
        }

        override fun onAnimationCancel(animation: Animator) {

        }

        override fun onAnimationStart(animation: Animator) {

        }

    }
    class ExpandAnimation constructor(private val view: View, private val initialHeight:Int):Animation(){
        override fun applyTransformation(interpolatedTime: Float, t: Transformation) {
            // Height grows linearly, e.g. a target of 300 at interpolatedTime 0.5 gives 150; at
            // exactly 1 it switches to WRAP_CONTENT.
            view.layoutParams.height = if (interpolatedTime==1f) ViewGroup.LayoutParams.WRAP_CONTENT
            else (initialHeight*interpolatedTime).toInt()
            view.requestLayout()
        }

        /**
         * Declares that this animation changes the view's bounds.
         */
        override fun willChangeBounds(): Boolean {
            return true
        }

    }
    class CollapseAnimation constructor(private val view: View, private val initialHeight:Int):Animation(){
        override fun applyTransformation(interpolatedTime: Float, t: Transformation) {
            // At exactly 1 the view goes GONE and keeps the last height it was given.
            if (interpolatedTime==1f){
                view.visibility=View.GONE
            }
            else{
                // Example: an initialHeight of 200 at 0.25 gives 200 - 50 = 150.
                view.layoutParams.height = initialHeight - (initialHeight * interpolatedTime).toInt()
                view.requestLayout()
            }
        }

        override fun willChangeBounds(): Boolean {
            return true
        }

    }
}

/*
 * MapTypeFragment uses this only for the closing animation; when it ends, the toggle button
 * reappears and the container gets visibility 4, which toggleRevealAnimation then treats as
 * hidden.
 */
package app.base;

import app.databinding.MapTypeBinding;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

/**
 * Hides the map type list once its closing animation has finished.
 */
public final class RevealAnimationListener extends AnimatorListenerAdapter {
     final MapTypeBinding binding;

     RevealAnimationListener(MapTypeBinding binding) {
        super();
        this.binding = binding;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);
        binding.toggleButton.show();
        binding.mapTypeContainer.setVisibility(4);
    }
}

/*
 * Swaps the Lottie animation of the bike pairing screen from its opening clip to a fast, endlessly
 * looping one. BikePairingFragment.setupAnimation creates it with a shared BooleanRef set to true,
 * so the swap happens on the first repeat only.
 */
package cylevel;

import android.animation.AnimatorListenerAdapter;

import androidx.core.content.ContextCompat;

import animation.MarkupSpansKt;

import com.airbnb.lottie.LottieAnimationView;
import com.privalio.R;

import kotlin.jvm.internal.Ref.BooleanRef;
import kotlin.jvm.internal.Intrinsics;

import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.LottieCompositionFactory;
import com.airbnb.lottie.LottieResult;

import com.airbnb.lottie.model.KeyPath;

/**
 * Holds the flag, the fragment and the view that setupAnimation passes in; the fragment supplies
 * the context for loading resources.
 */
public final class AnimationRepeatListener extends AnimatorListenerAdapter {
    final BooleanRef flag;
    final BikePairingFragment fragment;
    final LottieAnimationView view;

    AnimationRepeatListener(BooleanRef flag, BikePairingFragment fragment, LottieAnimationView view) {
        super();
        this.flag = flag;
        this.fragment = fragment;
        this.view = view;
    }

    @Override
    public void onAnimationRepeat(android.animation.Animator animation) {
        Intrinsics.checkNotNullParameter(animation, "animation");
        // On the first repeat switch to the fast animation and loop it
        if (this.flag.element) {
            this.flag.element = false;
            LottieResult<LottieComposition> composition = LottieCompositionFactory.fromRawResSync(fragment.requireContext(), R.raw.bike_pairing_connecting_fast);
            if (composition != null) {
                LottieComposition value = composition.getValue();
                if (value != null) {
                    view.setComposition(value);
                }
            }
            // Applies the same dress colour as setupAnimation, now bound to the fast composition
            // just set on the view.
            MarkupSpansKt.bindColorFilter(view,
                    new KeyPath("lady", "dress", "dress", "Fill 1", "**"),
                    ContextCompat.getColor(fragment.requireContext(), R.color.fat_dark_red));

            // -1 is Lottie's infinite repeat count, so the fast clip loops until playback is
            // stopped elsewhere.
            view.setRepeatCount(-1);
            view.playAnimation();
        }

    }
}

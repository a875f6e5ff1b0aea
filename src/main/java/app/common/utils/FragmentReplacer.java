/*
 * Shows a fragment in a container, first removing any fragment already registered under the same
 * tag so that only the new fragment carries that tag.
 */
package app.common.utils;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import kotlin.jvm.internal.Intrinsics;

public final class FragmentReplacer {
    public static final void replaceFragment(FragmentManager fragmentManager, int id, Fragment fragment, String tag) {
        FragmentTransaction transaction;
        Intrinsics.checkNotNullParameter(fragment, "fragment");
        Intrinsics.checkNotNullParameter(tag, "tag");
        if (fragmentManager != null) {
            Fragment fragmentWithTag = fragmentManager.findFragmentByTag(tag);
            if (fragmentWithTag != null) {
                // commitNow runs the removal synchronously, so it is finished before the replace
                // below is queued, and a later findFragmentByTag cannot return the old fragment.
                fragmentManager.beginTransaction().remove(fragmentWithTag).commitNow();
            }
        }

        if (fragmentManager != null) {
            transaction = fragmentManager.beginTransaction();
            if (transaction != null) {
                transaction = transaction.replace(id, fragment, tag);
                if (transaction != null) {
                    // Commits even after the host has saved its state, in which case the change
                    // can be lost on restore. A null fragmentManager makes the whole method do
                    // nothing.
                    transaction.commitAllowingStateLoss();
                }
            }
        }
    }
}

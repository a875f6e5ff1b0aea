package app.common.utils;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import j8.m_2;

public final class FragmentReplacer {
    /**
     * A null fragmentManager makes this a no-op. Any fragment already under the tag is handled in
     * its own transaction, before the transaction that places the new fragment.
     */
    public static final void replaceFragment(FragmentManager fragmentManager, int id, Fragment fragment, String tag) {
        FragmentTransaction transaction;
        m_2.g(fragment, "fragment");
        m_2.g(tag, "tag");
        if (fragmentManager != null) {
            Fragment fragmentWithTag = fragmentManager.k0(tag);
            if (fragmentWithTag != null) {
                fragmentManager.q().q(fragmentWithTag).k();
            }
        }

        if (fragmentManager != null) {
            transaction = fragmentManager.q();
            if (transaction != null) {
                transaction = transaction.s(id, fragment, tag);
                if (transaction != null) {
                    transaction.j();
                }
            }
        }
    }
}

/*
 * Wraps a fragment in a no-argument Kotlin function that returns it, so it can serve as the owner
 * producer for ViewModelStoreProvider.
 */
package app.auth.fragment;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class OwnerFragmentProvider extends Lambda<Fragment> implements Function0<Fragment> {
    final Fragment fragment;

    public OwnerFragmentProvider(Fragment fragment0) {
        super(0);
        this.fragment = fragment0;
    }

    @Override
    public final Fragment invoke() {
        return this.fragment;
    }
}

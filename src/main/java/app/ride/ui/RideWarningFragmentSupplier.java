package app.ride.ui;

import androidx.fragment.app.Fragment;

import functions.Callback;

import internal.Lambda;

/**
 * Returns this fragment itself as the store owner, so the view model lives and dies with it.
 */
public final class RideWarningFragmentSupplier extends Lambda<Fragment> implements Callback<Fragment> {
    final Fragment $this_viewModels;

    public RideWarningFragmentSupplier(Fragment fragment) {
        super(0);
        this.$this_viewModels = fragment;
    }

    @Override
    public final Fragment invoke() {
        return this.$this_viewModels;
    }
}

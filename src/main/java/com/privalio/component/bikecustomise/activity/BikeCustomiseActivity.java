/*
 * Opens bike customisation with a bike picture fragment as the first screen, using this activity
 * as the fragment's model. The activity exposes an inRegistration flag read from the launching
 * intent. Back presses go to the last fragment the fragment manager lists, or to the default
 * handler.
 */
package com.privalio.component.bikecustomise.activity;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import app.base2.BaseActivity;
import app.base2.BaseFragment;
import app.base2.SessionState;
import app.bike.picture.BikePictureFragment;

import com.privalio.R;

import kotlin.jvm.internal.Intrinsics;

import java.util.Collection;
import java.util.List;

public final class BikeCustomiseActivity extends BaseActivity {

    /**
     * Set only in onCreate, from the "inRegistration" extra, and false when the extra is absent.
     */
    private boolean inRegistration;

    public final boolean getInRegistration() {
        return this.inRegistration;
    }

    @Override
    public void onBackPressed() {
        List visibleFragments = this.getSupportFragmentManager().getFragments();
        Intrinsics.checkNotNullExpressionValue(visibleFragments, "getFragments(...)");
        // An empty fragment list leaves the back press unhandled, without calling super.
        if (!((Collection) visibleFragments).isEmpty()) {
            Fragment currentFragment = (Fragment) visibleFragments.get(visibleFragments.size() - 1);
            if (currentFragment instanceof SessionState) {
                ((SessionState) currentFragment).isSignedIn();
            } else {
                super.onBackPressed();
            }
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.bike_customise_activity);
        this.inRegistration = this.getIntent().getBooleanExtra("inRegistration", false);

        BaseFragment fragment = BikePictureFragment.Factory.newInstance();
        // The model is set before the commit, so the fragment has it by the time it is attached.
        fragment.setModel(this);
        // The fragment is added rather than replaced, is tagged "bike_snap_picture" and is not put
        // on the back stack. A plain commit throws if the state was already saved.
        this.getSupportFragmentManager().beginTransaction().add(R.id.fragment_container, (Fragment) fragment, "bike_snap_picture").commit();
    }
}

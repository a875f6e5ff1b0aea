/*
 * Turns a span of text into a link to the privacy policy. A click shows a new PrivacyPolicyScreen
 * under the screen's own tag in the appContainer view, through LevelLayoutHelper. The stored
 * activity serves as both the fragment host and the source of the styling resources.
 */
package app.branovo.ui;

import app.level.LevelLayoutHelper;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.FragmentActivity;

import kotlin.jvm.internal.Intrinsics;

import privacy.PrivacyPolicyScreen;

public final class LinkSpan extends ClickableSpan {
    private final FragmentActivity activity;

    public LinkSpan(FragmentActivity activity) {
        super();
        Intrinsics.checkNotNullParameter(activity, "activity");
        this.activity = activity;
    }

    @Override
    public void onClick(View widget) {
        Intrinsics.checkNotNullParameter(widget, "widget");
        LevelLayoutHelper.Companion levelHelper = LevelLayoutHelper.Companion;
        FragmentActivity activity = this.activity;
        PrivacyPolicyScreen.Companion privacyScreen = PrivacyPolicyScreen.Companion;
        LevelLayoutHelper.Companion.showLevel(activity, privacyScreen.newInstance(), privacyScreen.getTag(), null, app.R.id.appContainer);
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        Intrinsics.checkNotNullParameter(ds, "ds");
        ds.setUnderlineText(false);
        ds.setColor(ContextCompat.getColor(this.activity, 2131099812));
        ds.setTypeface(ResourcesCompat.getFont(this.activity, 2131296262));
    }
}

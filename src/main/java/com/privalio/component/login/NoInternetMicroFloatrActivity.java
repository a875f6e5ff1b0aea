/*
 * Shows a no-connection header card, binding itself as the card's model and enabling it. Its
 * callback onDone closes the activity.
 */
package com.privalio.component.login;

import animation.ViewAnimations;

import app.base2.BaseActivity;

import app.bike.callback2.SimpleCallback;

import app.databinding.FlagBinding;

import app.databinding.RelativeHeaderBinding;

import android.os.Bundle;

import androidx.databinding.DataBindingUtil;

public final class NoInternetMicroFloatrActivity extends BaseActivity implements SimpleCallback {

  private RelativeHeaderBinding binding;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Suppresses the window transition so only the card animation is visible.
    overridePendingTransition(0, 0);
    binding = (RelativeHeaderBinding) DataBindingUtil.setContentView(this, 2131558436);
    FlagBinding it;
    if (binding != null) {
      it = binding.headerBinding;
      if (it != null) {
        it.setModel(this);
        it.setEnabled(Boolean.TRUE);
        new ViewAnimations().showViewAnimated(this, it.card);
      }
    }
  }

  /**
   * Closing is the only reaction to the card's callback; nothing is retried here.
   */
  @Override
  public void onDone() {
    this.finish();
  }
}

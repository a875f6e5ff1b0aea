/*
 * Shows a no-connection card with the window transition turned off, binding itself as the card's
 * dialog model. Of its listener callbacks, onStarted opens Wi-Fi settings and onStopped finishes
 * the activity.
 */
package com.privalio.component.login;

import animation.ViewAnimations;

import app.base2.BaseActivity;

import app.bike.callback2.LifecycleListener;

import app.common.utils.UiUtils;

import app.databinding.DialogButtonsBinding3;

import app.databinding.RelativeLayoutBinding;

import android.os.Bundle;

import androidx.databinding.DataBindingUtil;

public final class NoInternetFloatrActivity extends BaseActivity implements LifecycleListener {

  private RelativeLayoutBinding binding;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Zero enter and exit animations, so the card's own animated reveal is the only motion shown.
    overridePendingTransition(0, 0);
    binding = (RelativeLayoutBinding) DataBindingUtil.setContentView(this, 2131558435);
    DialogButtonsBinding3 flagBinding;
    // The card is configured and animated only when both the root and nested bindings exist;
    // otherwise the layout stays as inflated.
    if (binding != null) {
      flagBinding = binding.noInternetPict;
      if (flagBinding != null) {
        flagBinding.setDialogModel(this);
        flagBinding.setLoading(true);
        new ViewAnimations().showViewAnimated(this, flagBinding.card);
      }
    }
  }


  @Override public void onStarted() {
    UiUtils.INSTANCE.openWifiSettings(this);
  }

  @Override public void onStopped() {
    finish();
  }
}

/*
 * Key listener for the loading dialog that turns the back key into the cancel-confirmation prompt.
 */
package com.seldavan.mp.pay;

import android.content.DialogInterface;
import android.view.KeyEvent;

class BackKeyListener implements DialogInterface.OnKeyListener {

  final PayActivity activity;

  BackKeyListener(PayActivity activity) {
    this.activity = activity;
  }

  @Override
  public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
    // Only a tracked, uncancelled back event is consumed; returning false leaves other keys to the
    // dialog's default handling.
    if (keyCode == KeyEvent.KEYCODE_BACK && event.isTracking() && !event.isCanceled()) {
      activity.showCancelDialog();
      return true;
    }
    return false;
  }
}

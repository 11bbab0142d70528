/*
 * Binds the views of the activity_main layout into MainActivity's fields and later clears them.
 * bind creates a FieldUnbinder. Its constructor looks up each required view by id in the given
 * source and assigns it to the matching field of the target. unbind nulls the same ten fields and
 * drops the target, so each binding can be undone only once.
 */
package com.lordavio.luckyday.mz.act;

import android.webkit.WebView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lordavio.luckyday.mz.R;
import com.lordavio.luckyday.mz.view.DragFloatActionButton;

/**
 * Generic over MainActivity so that subclasses of the activity can reuse the same field
 * assignments.
 */
public class MainActivity$$ViewBinder<T extends MainActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    return new MainActivity$$ViewBinder.FieldUnbinder<>(target, finder, source);
  }

  protected static class FieldUnbinder<T extends MainActivity> implements Unbinder {
    protected T target;

    protected FieldUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      // Each lookup is required: the finder raises an error if the id is absent from the source or
      // the view is not of the given class, and the quoted field name identifies which binding
      // failed.
      target.shop_network_failure = finder.findRequiredViewAsType(source, R.id.shop_network_failure, "field 'shop_network_failure'", LinearLayout.class);
      target.disconnect_network = finder.findRequiredViewAsType(source, R.id.disconnect_network, "field 'disconnect_network'", LinearLayout.class);
      target.progressBar = finder.findRequiredViewAsType(source, R.id.progress, "field 'progressBar'", ProgressBar.class);
      target.jdd_h5_root = finder.findRequiredViewAsType(source, R.id.jdd_h5_root, "field 'jdd_h5_root'", LinearLayout.class);
      target.demo_txt = finder.findRequiredViewAsType(source, R.id.demo_txt, "field 'demo_txt'", TextView.class);
      target.network_updata = finder.findRequiredViewAsType(source, R.id.network_updata, "field 'network_updata'", Button.class);
      target.main_back = finder.findRequiredViewAsType(source, R.id.main_back, "field 'main_back'", RelativeLayout.class);
      target.main_top = finder.findRequiredViewAsType(source, R.id.main_top, "field 'main_top'", RelativeLayout.class);
      target.contact_dfb = finder.findRequiredViewAsType(source, R.id.contact_dfb, "field 'contact_dfb'", DragFloatActionButton.class);
      // The WebView field is filled from the cunstom_adv_wv id, whose name differs from the
      // field's name.
      target.mWebView = finder.findRequiredViewAsType(source, R.id.cunstom_adv_wv, "field 'mWebView'", WebView.class);
    }

    @Override public void unbind() {
      T target = this.target;
      // A second unbind, or one after target was cleared, throws rather than silently doing
      // nothing.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.shop_network_failure = null;
      target.disconnect_network = null;
      target.progressBar = null;
      target.jdd_h5_root = null;
      target.demo_txt = null;
      target.network_updata = null;
      target.main_back = null;
      target.main_top = null;
      target.contact_dfb = null;
      target.mWebView = null;

      // Dropping the target marks this binding as spent, which the guard at the top of unbind
      // checks.
      this.target = null;
    }
  }
}

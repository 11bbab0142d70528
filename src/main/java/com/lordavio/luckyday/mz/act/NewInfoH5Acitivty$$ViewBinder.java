/*
 * Connects NewInfoH5Acitivty's annotated view fields to the views of its layout, and later clears
 * them again. bind creates an InfoViewBinding, whose constructor looks up each view by id and
 * assigns it to the matching field on the target. The returned Unbinder's unbind sets every one of
 * those fields back to null and drops its reference to the target.
 */
package com.lordavio.luckyday.mz.act;

import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.pelnefen.game.fcm.R;
import com.tencent.smtt.sdk.WebView;

public class NewInfoH5Acitivty$$ViewBinder<T extends NewInfoH5Acitivty> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The binding object keeps the target until unbind runs, so the caller must hold on to the
    // returned Unbinder to release the views later.
    return new InfoViewBinding<>(target, finder, source);
  }

  protected static class InfoViewBinding<T extends NewInfoH5Acitivty> implements Unbinder {
    protected T target;

    protected InfoViewBinding(T target, Finder finder, Object source) {
      this.target = target;

      // Each lookup is required: ButterKnife throws if the id is absent from source or the view is
      // not of the given class, and the quoted field name appears in that error message.
      target.act_new_info_h5 = finder.findRequiredViewAsType(source, R.id.act_new_info_h5, "field 'act_new_info_h5'", WebView.class);
      target.new_froginfo_commentTotal_h5 = finder.findRequiredViewAsType(source, R.id.new_froginfo_commentTotal_h5, "field 'new_froginfo_commentTotal_h5'", TextView.class);
      target.new_froginfo_praiseTotal_h5 = finder.findRequiredViewAsType(source, R.id.new_froginfo_praiseTotal_h5, "field 'new_froginfo_praiseTotal_h5'", TextView.class);
      target.new_froginfo_praiseTotal_ll_h5_img = finder.findRequiredViewAsType(source, R.id.new_froginfo_praiseTotal_ll_h5_img, "field 'new_froginfo_praiseTotal_ll_h5_img'", ImageView.class);
      target.new_froginfo_praiseTotal_ll_h5 = finder.findRequiredViewAsType(source, R.id.new_froginfo_praiseTotal_ll_h5, "field 'new_froginfo_praiseTotal_ll_h5'", LinearLayout.class);
      target.new_froginfo_commentTotal_send_h5 = finder.findRequiredViewAsType(source, R.id.new_froginfo_commentTotal_send_h5, "field 'new_froginfo_commentTotal_send_h5'", TextView.class);
      target.new_froginfo_commentTotal_context_h5 = finder.findRequiredViewAsType(source, R.id.new_froginfo_commentTotal_context_h5, "field 'new_froginfo_commentTotal_context_h5'", EditText.class);
      target.new_froginfo_commentTotal_ll_h5 = finder.findRequiredViewAsType(source, R.id.new_froginfo_commentTotal_ll_h5, "field 'new_froginfo_commentTotal_ll_h5'", LinearLayout.class);
      // The tv_title field is bound to the id title, not to an id named after the field.
      target.tv_title = finder.findRequiredViewAsType(source, R.id.title, "field 'tv_title'", TextView.class);
      target.tv_reward = finder.findRequiredViewAsType(source, R.id.tv_reward, "field 'tv_reward'", TextView.class);
      target.act_information_details_ll = finder.findRequiredViewAsType(source, R.id.act_information_details_ll, "field 'act_information_details_ll'", LinearLayout.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // A null target means unbind has already run, so a second call fails here instead of
      // silently doing nothing.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.act_new_info_h5 = null;
      target.new_froginfo_commentTotal_h5 = null;
      target.new_froginfo_praiseTotal_h5 = null;
      target.new_froginfo_praiseTotal_ll_h5_img = null;
      target.new_froginfo_praiseTotal_ll_h5 = null;
      target.new_froginfo_commentTotal_send_h5 = null;
      target.new_froginfo_commentTotal_context_h5 = null;
      target.new_froginfo_commentTotal_ll_h5 = null;
      target.tv_title = null;
      target.tv_reward = null;
      target.act_information_details_ll = null;

      // Nulling target last is what marks the binding as cleared for the check above.
      this.target = null;
    }
  }
}

/*
 * Binds the twenty views of AllMeDetails to its fields for ButterKnife. bind creates a Binding,
 * whose constructor looks up each view in source by its resource id, checks its type, and stores
 * it in the matching field of the target. unbind does the reverse: it sets each of those fields to
 * null and then drops the target. Views are therefore usable only between bind and the first
 * unbind, and a second unbind fails.
 */
package com.lordavio.luckyday.mz.act;

import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lordavio.luckyday.mz.R;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

/**
 * T is bounded by AllMeDetails, so a subclass of the activity can reuse these field assignments,
 * because the fields belong to that class.
 */
public class AllMeDetails$$ViewBinder<T extends com.lordavio.luckyday.mz.act.AllMeDetails> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // All lookups run at once in the Binding constructor, so a layout that lacks a view fails
    // here, not when the field is first used; the returned Unbinder is the only way to release the
    // views.
    return new com.lordavio.luckyday.mz.act.AllMeDetails$$ViewBinder.Binding<>(target, finder, source);
  }

  /**
   * Simplest possible implementation of {@link Unbinder}.
   */
  protected static class Binding<T extends com.lordavio.luckyday.mz.act.AllMeDetails> implements Unbinder {
    /**
     * Holds the activity until unbind; null marks a binding that has already been cleared.
     */
    protected T target;

    /**
     * Each findRequiredViewAsType call throws if the id is absent from source or the view is not
     * of the given class; the quoted string names the field in that error message.
     */
    protected Binding(T target, Finder finder, Object source) {
      this.target = target;

      target.iv_all_mes_details_icon = finder.findRequiredViewAsType(source, R.id.iv_all_mes_details_icon, "field 'iv_all_mes_details_icon'", ImageView.class);
      target.iv_all_mes_two_name = finder.findRequiredViewAsType(source, R.id.iv_all_mes_two_name, "field 'iv_all_mes_two_name'", TextView.class);
      target.iv_all_mes_two_context = finder.findRequiredViewAsType(source, R.id.iv_all_mes_two_context, "field 'iv_all_mes_two_context'", TextView.class);
      target.iv_all_mes_two_time = finder.findRequiredViewAsType(source, R.id.iv_all_mes_two_time, "field 'iv_all_mes_two_time'", TextView.class);
      target.iv_all_mes_two_message = finder.findRequiredViewAsType(source, R.id.iv_all_mes_two_message, "field 'iv_all_mes_two_message'", TextView.class);
      target.all_mes_help_help = finder.findRequiredViewAsType(source, R.id.all_mes_help_help, "field 'all_mes_help_help'", TextView.class);
      target.all_mes_help_details_rl = finder.findRequiredViewAsType(source, R.id.all_mes_help_details_rl, "field 'all_mes_help_details_rl'", RecyclerView.class);
      target.all_mes_help_help_iv = finder.findRequiredViewAsType(source, R.id.all_mes_help_help_iv, "field 'all_mes_help_help_iv'", ImageView.class);
      target.all_mes_help_details_data = finder.findRequiredViewAsType(source, R.id.all_mes_help_details_data, "field 'all_mes_help_details_data'", TextView.class);
      target.all_mes_help_details_type = finder.findRequiredViewAsType(source, R.id.all_mes_help_details_type, "field 'all_mes_help_details_type'", TextView.class);
      target.all_mes_help_details_type_iv = finder.findRequiredViewAsType(source, R.id.all_mes_help_details_type_iv, "field 'all_mes_help_details_type_iv'", ImageView.class);
      target.all_mes_help_details_type_ll = finder.findRequiredViewAsType(source, R.id.all_mes_help_details_type_ll, "field 'all_mes_help_details_type_ll'", LinearLayout.class);
      target.all_mes_help_details_help_iv = finder.findRequiredViewAsType(source, R.id.all_mes_help_details_help_iv, "field 'all_mes_help_details_help_iv'", ImageView.class);
      target.all_mes_help_details_help_text = finder.findRequiredViewAsType(source, R.id.all_mes_help_details_help_text, "field 'all_mes_help_details_help_text'", TextView.class);
      // The layout view must really be an EditText, because the activity reads its text when
      // sending a comment.
      target.all_mes_help_details_chat_context = finder.findRequiredViewAsType(source, R.id.all_mes_help_details_chat_context, "field 'all_mes_help_details_chat_context'", EditText.class);
      target.all_mes_help_details_send = finder.findRequiredViewAsType(source, R.id.all_mes_help_details_send, "field 'all_mes_help_details_send'", TextView.class);
      target.all_mes_help_help_ll = finder.findRequiredViewAsType(source, R.id.all_mes_help_help_ll, "field 'all_mes_help_help_ll'", LinearLayout.class);
      // The refresh layout comes from the tkrefreshlayout library; the activity uses it only for
      // load-more.
      target.all_mes_help_details_tr = finder.findRequiredViewAsType(source, R.id.all_mes_help_details_tr, "field 'all_mes_help_details_tr'", TwinklingRefreshLayout.class);
      target.all_mes_help_details_help_ll = finder.findRequiredViewAsType(source, R.id.all_mes_help_details_help_ll, "field 'all_mes_help_details_help_ll'", LinearLayout.class);
      target.all_mes_details_gl = finder.findRequiredViewAsType(source, R.id.all_mes_details_gl, "field 'all_mes_details_gl'", GridView.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      // Nulling each field stops the activity from keeping references to the views, so any later
      // use of these fields sees null.
      target.iv_all_mes_details_icon = null;
      target.iv_all_mes_two_name = null;
      target.iv_all_mes_two_context = null;
      target.iv_all_mes_two_time = null;
      target.iv_all_mes_two_message = null;
      target.all_mes_help_help = null;
      target.all_mes_help_details_rl = null;
      target.all_mes_help_help_iv = null;
      target.all_mes_help_details_data = null;
      target.all_mes_help_details_type = null;
      target.all_mes_help_details_type_iv = null;
      target.all_mes_help_details_type_ll = null;
      target.all_mes_help_details_help_iv = null;
      target.all_mes_help_details_help_text = null;
      target.all_mes_help_details_chat_context = null;
      target.all_mes_help_details_send = null;
      target.all_mes_help_help_ll = null;
      target.all_mes_help_details_tr = null;
      target.all_mes_help_details_help_ll = null;
      target.all_mes_details_gl = null;

      // Cleared last, after every field, so a failure partway through would leave the target set.
      this.target = null;
    }
  }
}

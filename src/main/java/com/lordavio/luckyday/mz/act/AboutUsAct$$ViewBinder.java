/*
 * Butter Knife binding for AboutUsAct: bind returns an unbinder whose constructor finds the
 * version text, channel text and root layout in the source by id and stores them in the activity's
 * fields. unbind later clears those fields and forgets the target.
 */
package com.lordavio.luckyday.mz.act;

import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lordavio.luckyday.mz.R;

public class AboutUsAct$$ViewBinder<T extends AboutUsAct> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return new AboutUsUnbinder<>(target, finder, source);
  }

  protected static class AboutUsUnbinder<T extends AboutUsAct> implements Unbinder {
    protected T target;

    protected AboutUsUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      // findRequiredViewAsType fails if the id is absent or the view has another type, and the
      // quoted field name goes into that failure message.
      target.tv_version = finder.findRequiredViewAsType(source, R.id.tv_version, "field 'tv_version'", TextView.class);
      target.tv_channel = finder.findRequiredViewAsType(source, R.id.tv_channel, "field 'tv_channel'", TextView.class);
      target.about_us_rl = finder.findRequiredViewAsType(source, R.id.about_us_rl, "field 'about_us_rl'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // The target is nulled at the end of the first unbind, so a second call fails here.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.tv_version = null;
      target.tv_channel = null;
      target.about_us_rl = null;

      this.target = null;
    }
  }
}

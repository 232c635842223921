/*
 * Binds FeedbackActivity's layout views to its fields and its two clickable views to its handlers,
 * and undoes that binding later. The constructor looks up each required view under source and
 * assigns six fields on the target. It then wires the commit and back views to onClickCommit and
 * onClickBack through debouncing listeners, keeping both views so their listeners can be removed.
 * unbind may run only once after construction.
 */
package com.syrivia.wuji.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syrivia.wuji.R;

public class FeedbackActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; a null value means the bindings are already
   * cleared.
   */
  private FeedbackActivity target;

  private View view7f090061;

  private View view7f0900a6;

  public FeedbackActivity_ViewBinding(FeedbackActivity target) {
    // Uses the window's decor view as the lookup root, so the activity's content view must already
    // be set.
    this(target, target.getWindow().getDecorView());
  }

  public FeedbackActivity_ViewBinding(final FeedbackActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is absent or the view has another type; the quoted text names
    // the field in that error.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mRadioGroup = Utils.findRequiredViewAsType(source, R.id.feedback_radioGroup, "field 'mRadioGroup'", RadioGroup.class);
    target.mEtContent = Utils.findRequiredViewAsType(source, R.id.feedback_et_content, "field 'mEtContent'", EditText.class);
    target.mEtPhone = Utils.findRequiredViewAsType(source, R.id.feedback_et_telephone, "field 'mEtPhone'", EditText.class);
    target.mTvNumber = Utils.findRequiredViewAsType(source, R.id.feedback_tv_number, "field 'mTvNumber'", TextView.class);
    target.mIvTop = Utils.findRequiredViewAsType(source, R.id.feedback_iv_top, "field 'mIvTop'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.feedback_btn_commit, "method 'onClickCommit'");
    view7f090061 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickCommit();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClickBack'");
    view7f0900a6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickBack();
      }
    });
  }

  @Override
  public void unbind() {
    FeedbackActivity target = this.target;
    // A second unbind call reaches here with target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mRadioGroup = null;
    target.mEtContent = null;
    target.mEtPhone = null;
    target.mTvNumber = null;
    target.mIvTop = null;

    // Removing the listener drops the anonymous class's reference to the activity held by the
    // view.
    view7f090061.setOnClickListener(null);
    view7f090061 = null;
    view7f0900a6.setOnClickListener(null);
    view7f0900a6 = null;
  }
}

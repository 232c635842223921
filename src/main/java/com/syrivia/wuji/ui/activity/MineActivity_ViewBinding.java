/*
 * Binds MineActivity's title, user, figure and order count texts, and wires its entries to their
 * handlers through debouncing listeners. The five order entries all call onClickOrder with the
 * tapped view, which picks the status from its id. Every wired view is kept so that unbind,
 * allowed only once, can detach its listener and clear the target's fields.
 */
package com.syrivia.wuji.ui.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syrivia.wuji.R;

public class MineActivity_ViewBinding implements Unbinder {
  /**
   * unbind clears this field, and null here marks the bindings as already released.
   */
  private MineActivity target;

  /**
   * Each wired view is kept only so unbind can remove its listener. The text fields need no copy
   * because they live on the target.
   */
  private View viewBack;

  private View viewPersonalInfo;

  private View viewWaitPay;

  private View viewWaitSend;

  private View viewWaitReceive;

  private View viewWaitComment;

  private View viewComplete;

  private View viewAddress;

  private View viewFeedback;

  private View viewFreeca;

  /**
   * Binds against the window's decor view, so the activity's content view must be in place before
   * this runs.
   */
  public MineActivity_ViewBinding(MineActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * target is final because the anonymous listeners capture it.
   */
  public MineActivity_ViewBinding(final MineActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is missing from source or the view has another
    // type. The quoted text names the field in that error.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.mine_tv_name, "field 'mTvName'", TextView.class);
    target.mTvPhone = Utils.findRequiredViewAsType(source, R.id.mine_tv_phone, "field 'mTvPhone'", TextView.class);
    target.mTvBuyCount = Utils.findRequiredViewAsType(source, R.id.mine_tv_buyCount, "field 'mTvBuyCount'", TextView.class);
    target.mTvSpendMoney = Utils.findRequiredViewAsType(source, R.id.mine_tv_spendMoney, "field 'mTvSpendMoney'", TextView.class);
    target.mTvWaitPayCount = Utils.findRequiredViewAsType(source, R.id.mine_tv_waitPayCount, "field 'mTvWaitPayCount'", TextView.class);
    target.mTvWaitSendCount = Utils.findRequiredViewAsType(source, R.id.mine_tv_waitSendCount, "field 'mTvWaitSendCount'", TextView.class);
    target.mTvWaitReceiveCount = Utils.findRequiredViewAsType(source, R.id.mine_tv_waitReceiveCount, "field 'mTvWaitReceiveCount'", TextView.class);
    target.mTvWaitCommentCount = Utils.findRequiredViewAsType(source, R.id.mine_tv_waitCommentCount, "field 'mTvWaitCommentCount'", TextView.class);
    target.mTvCompleteCount = Utils.findRequiredViewAsType(source, R.id.mine_tv_completeCount, "field 'mTvCompleteCount'", TextView.class);
    // From here each clickable view is looked up, stored and given a debouncing listener. The
    // debouncing drops a second click that lands before the first is handled, so a double tap
    // starts one screen, not two.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClickBack'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickBack();
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_ll_personalInfo, "method 'onClickPersonalInfo'");
    viewPersonalInfo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickPersonalInfo();
      }
    });
    // Unlike the other entries, the order entries pass the clicked view p0, because onClickOrder
    // decides the status from its id. The five order listeners are otherwise the same.
    view = Utils.findRequiredView(source, R.id.mine_ll_waitPay, "method 'onClickOrder'");
    viewWaitPay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickOrder(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_ll_waitSend, "method 'onClickOrder'");
    viewWaitSend = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickOrder(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_ll_waitReceive, "method 'onClickOrder'");
    viewWaitReceive = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickOrder(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_ll_waitComment, "method 'onClickOrder'");
    viewWaitComment = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickOrder(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_ll_complete, "method 'onClickOrder'");
    viewComplete = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickOrder(p0);
      }
    });
    // The remaining three entries take no argument, and each opens one fixed screen.
    view = Utils.findRequiredView(source, R.id.mine_ll_address, "method 'onClickAddress'");
    viewAddress = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickAddress();
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_ll_feedback, "method 'onClickFeedback'");
    viewFeedback = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickFeedback();
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_ll_freeca, "method 'onClickFreeca'");
    viewFreeca = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickFreeca();
      }
    });
  }

  /**
   * Fields are nulled first and listeners removed after. A listener left on a view would keep the
   * activity reachable through the captured target.
   */
  @Override
  public void unbind() {
    // Reading and clearing target at the start makes a second call throw before it touches any
    // view field, since those are null by then.
    MineActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mTvName = null;
    target.mTvPhone = null;
    target.mTvBuyCount = null;
    target.mTvSpendMoney = null;
    target.mTvWaitPayCount = null;
    target.mTvWaitSendCount = null;
    target.mTvWaitReceiveCount = null;
    target.mTvWaitCommentCount = null;
    target.mTvCompleteCount = null;

    // The view fields are not null-checked. The constructor sets all of them, because it either
    // binds every view or throws.
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewPersonalInfo.setOnClickListener(null);
    viewPersonalInfo = null;
    viewWaitPay.setOnClickListener(null);
    viewWaitPay = null;
    viewWaitSend.setOnClickListener(null);
    viewWaitSend = null;
    viewWaitReceive.setOnClickListener(null);
    viewWaitReceive = null;
    viewWaitComment.setOnClickListener(null);
    viewWaitComment = null;
    viewComplete.setOnClickListener(null);
    viewComplete = null;
    viewAddress.setOnClickListener(null);
    viewAddress = null;
    viewFeedback.setOnClickListener(null);
    viewFeedback = null;
    viewFreeca.setOnClickListener(null);
    viewFreeca = null;
  }
}

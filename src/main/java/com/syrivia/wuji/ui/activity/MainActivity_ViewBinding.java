/*
 * Connects MainActivity's annotated fields and click methods to views in its layout. The
 * constructor finds each view by id under a root view, by default the window's decor view. It
 * assigns the seven fields and attaches a debouncing click listener to each of the six shortcut
 * layouts, which forwards to the matching click method. unbind reverses all of this, and it may be
 * called only once.
 */
package com.syrivia.wuji.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syrivia.wuji.R;
import com.syrivia.wuji.ui.custom.WaveView;

public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  /**
   * These six fields keep the clickable views so that unbind can detach their listeners.
   */
  private View view7f0900b2;

  private View view7f0900b4;

  private View view7f0900b5;

  private View view7f0900b7;

  private View view7f0900b3;

  private View view7f0900b6;

  @UiThread
  public MainActivity_ViewBinding(MainActivity target) {
    // Uses the whole window as the search root, so ids anywhere in the activity's content are
    // found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails with an error naming the field if the id is missing or the view
    // has another type. A layout change therefore shows up at bind time, not as a null later.
    target.mRootView = Utils.findRequiredViewAsType(source, R.id.main_rootView, "field 'mRootView'", LinearLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.main_recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mTvUnreadMessageCount = Utils.findRequiredViewAsType(source, R.id.main_tv_unreadMessageCount, "field 'mTvUnreadMessageCount'", TextView.class);
    target.mTvBalance = Utils.findRequiredViewAsType(source, R.id.main_tv_balanceCount, "field 'mTvBalance'", TextView.class);
    target.mTvCartCount = Utils.findRequiredViewAsType(source, R.id.main_tv_cartCount, "field 'mTvCartCount'", TextView.class);
    target.mTvNewsCount = Utils.findRequiredViewAsType(source, R.id.main_tv_newsCount, "field 'mTvNewsCount'", TextView.class);
    target.mWaveView = Utils.findRequiredViewAsType(source, R.id.main_waveView, "field 'mWaveView'", WaveView.class);
    view = Utils.findRequiredView(source, R.id.main_ll_buy, "method 'onClickBuy'");
    view7f0900b2 = view;
    // DebouncingOnClickListener drops clicks that arrive too close together, so a double tap does
    // not open the screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickBuy();
      }
    });
    view = Utils.findRequiredView(source, R.id.main_ll_message, "method 'onClickMessage'");
    view7f0900b4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickMessage();
      }
    });
    view = Utils.findRequiredView(source, R.id.main_ll_mine, "method 'onClickMine'");
    view7f0900b5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickMine();
      }
    });
    view = Utils.findRequiredView(source, R.id.main_ll_search, "method 'onClickSearch'");
    view7f0900b7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickSearch();
      }
    });
    view = Utils.findRequiredView(source, R.id.main_ll_cart, "method 'onClickCart'");
    view7f0900b3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickCart();
      }
    });
    view = Utils.findRequiredView(source, R.id.main_ll_news, "method 'onClickNews'");
    view7f0900b6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickNews();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MainActivity target = this.target;
    // A second call throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields here and the listeners below removes the links between the activity and
    // its views in both directions.
    target.mRootView = null;
    target.mRecyclerView = null;
    target.mTvUnreadMessageCount = null;
    target.mTvBalance = null;
    target.mTvCartCount = null;
    target.mTvNewsCount = null;
    target.mWaveView = null;

    view7f0900b2.setOnClickListener(null);
    view7f0900b2 = null;
    view7f0900b4.setOnClickListener(null);
    view7f0900b4 = null;
    view7f0900b5.setOnClickListener(null);
    view7f0900b5 = null;
    view7f0900b7.setOnClickListener(null);
    view7f0900b7 = null;
    view7f0900b3.setOnClickListener(null);
    view7f0900b3 = null;
    view7f0900b6.setOnClickListener(null);
    view7f0900b6 = null;
  }
}

/*
 * Wires a ProductActivity to its layout. The constructor looks up six display views into the
 * activity's fields. It also attaches click listeners that forward to the activity's add-to-cart,
 * open-cart, buy and back handlers. Each clicked view is kept in its own field so unbind can later
 * detach its listener. unbind clears the activity's view fields and those listeners, and may run
 * only once.
 */
package com.syrivia.wuji.ui.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.youth.banner.Banner;
import com.syrivia.wuji.R;

public class ProductActivity_ViewBinding implements Unbinder {
  private ProductActivity target;

  private View view7f090107;

  private View view7f090108;

  private View view7f090106;

  private View view7f0900a6;

  /**
   * Searches from the window's decor view, so ids are found anywhere in the activity window; the
   * content view must already be set.
   */
  public ProductActivity_ViewBinding(ProductActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ProductActivity_ViewBinding(final ProductActivity target, View source) {
    this.target = target;

    View view;
    // A missing id or a view of another type fails here, with the quoted field name in the
    // message, so a layout change shows up at bind time instead of as a later null.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mBanner = Utils.findRequiredViewAsType(source, R.id.product_banner, "field 'mBanner'", Banner.class);
    target.mTvPrice = Utils.findRequiredViewAsType(source, R.id.product_tv_price, "field 'mTvPrice'", TextView.class);
    target.mTvStock = Utils.findRequiredViewAsType(source, R.id.product_tv_stock, "field 'mTvStock'", TextView.class);
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.product_webView, "field 'mWebView'", WebView.class);
    target.mTvCartCount = Utils.findRequiredViewAsType(source, R.id.product_tv_cartCount, "field 'mTvCartCount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.product_btn_addToCart, "method 'onClickAddToCart'");
    view7f090106 = view;
    // The debouncing listener ignores clicks that follow too closely on one already handled, so a
    // quick double tap does not add to the cart twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickAddToCart();
      }
    });
    view = Utils.findRequiredView(source, R.id.product_fl_openCart, "method 'onClickOpenCart'");
    view7f090108 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickOpenCart();
      }
    });
    view = Utils.findRequiredView(source, R.id.product_btn_buy, "method 'onClickBuy'");
    view7f090107 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickBuy();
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
    ProductActivity target = this.target;
    // target is cleared first so a second unbind fails here instead of touching views already set
    // to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mBanner = null;
    target.mTvPrice = null;
    target.mTvStock = null;
    target.mWebView = null;
    target.mTvCartCount = null;

    // Removing the listeners stops the views holding the activity through the anonymous classes.
    view7f090106.setOnClickListener(null);
    view7f090106 = null;
    view7f090108.setOnClickListener(null);
    view7f090108 = null;
    view7f090107.setOnClickListener(null);
    view7f090107 = null;
    view7f0900a6.setOnClickListener(null);
    view7f0900a6 = null;
  }
}

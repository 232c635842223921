/*
 * Shows one product passed in through the intent: its title, image banner, price, stock and a
 * details web page, plus a cart badge that is refreshed on every resume. Adding to the cart, the
 * cart count, address lookup and order creation all go through the presenter. The presenter
 * answers through showCartCount, showDialogAddress, showChooseAddressDialog, loadWebView and
 * createWithProductSuccess. Buying uses one lazily built ProductBuyDialog: opening it loads an
 * address if none is set, and choosing an address shows a single-choice list. Confirming either
 * asks the user to add an address first, or creates an order and opens PayActivity with its ID.
 */
package com.syrivia.wuji.ui.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.youth.banner.Banner;
import com.youth.banner.BannerConfig;
import com.youth.banner.Transformer;
import com.syrivia.wuji.R;
import com.syrivia.wuji.base.RootActivity;
import com.syrivia.wuji.contract.ProductContract;
import com.syrivia.wuji.data.bean.AddressBean;
import com.syrivia.wuji.data.bean.ProductBean;
import com.syrivia.wuji.presenter.ProductPresenter;
import com.syrivia.wuji.ui.custom.GlideImageLoader;
import com.syrivia.wuji.ui.custom.ProductBuyDialog;

import java.util.ArrayList;
import java.util.List;

public class ProductActivity extends RootActivity<ProductPresenter>
  implements ProductContract.View {

  /**
   * Callers must put a Serializable ProductBean under this key; any other value leaves the screen
   * unfilled.
   */
  public static final String KEY_PRODUCT = "key_product";

  @BindView(R.id.tv_title)
  TextView mTvTitle;
  @BindView(R.id.product_banner)
  Banner mBanner;
  @BindView(R.id.product_tv_price)
  TextView mTvPrice;
  @BindView(R.id.product_tv_stock)
  TextView mTvStock;
  @BindView(R.id.product_tv_cartCount)
  TextView mTvCartCount;
  @BindView(R.id.product_webView)
  WebView mWebView;
  private ProductBuyDialog mDialog;
  private ProductBean mProductBean;
  /**
   * Shared by the address list's item listener and its confirm button, and reset each time the
   * list is shown.
   */
  private int mSelectPosition;

  @Override
  protected void initEventAndData() {
    // The instanceof test is also false when the extra is missing, so without a product nothing
    // below runs and mProductBean stays null.
    if (getIntent() != null && getIntent().getSerializableExtra(KEY_PRODUCT) instanceof ProductBean) {
      mProductBean = (ProductBean) getIntent().getSerializableExtra(KEY_PRODUCT);
      mTvTitle.setText(mProductBean.getTitle());
      // The banner starts only when there is at least one top image; otherwise it is left
      // unconfigured.
      if (mProductBean.getImgList() != null
        && mProductBean.getImgList().getTop() != null
        && mProductBean.getImgList().getTop().size() > 0) {
        List<String> imgs = new ArrayList<>();
        for (ProductBean.ImgListBean.ListBean listBean : mProductBean.getImgList().getTop()) {
          imgs.add(listBean.getUrl());
        }
        initBanner(imgs);
      }
      mTvPrice.setText(String.format("￥%s", mProductBean.getPrice()));
      mTvStock.setText(String.format("库存%s件", mProductBean.getStock()));
      // The details page is chosen by product ID, and loadWebView may later replace it with the
      // product's own H5 URL.
      initWebView(String.format("https://shop.example/product/info?id=%s", mProductBean.getId()));
      mPresenter.fetchH5Url(String.valueOf(mProductBean.getId()));
    }
  }

  private void initBanner(List<String> list) {
    mBanner.setImageLoader(new GlideImageLoader());
    mBanner.setImages(list);
    mBanner.setBannerAnimation(Transformer.DepthPage);
    mBanner.isAutoPlay(true);
    // The delay is in milliseconds, so slides change every 5 seconds.
    mBanner.setDelayTime(5000);
    mBanner.setIndicatorGravity(BannerConfig.CENTER);
    mBanner.start();
  }

  @Override
  protected int setLayoutResourceID() {
    return R.layout.activity_product;
  }

  @OnClick(R.id.product_tv_addCart)
  void onClickAddToCart() {
    stateLoading();
    mPresenter.postAddToCart(mProductBean.getId(), 1);
  }

  @Override
  protected void onResume() {
    super.onResume();
    // Runs on every resume, so the badge updates after the user returns from the cart or another
    // screen.
    stateLoading();
    mPresenter.fetchCartCount();
  }

  @Override
  protected void refreshData() {
    super.refreshData();
    if (mWebView != null) {
      mWebView.reload();
    }
  }

  @Override
  protected void onDestroy() {
    // The details page goes with the screen.
    mWebView.destroy();
    super.onDestroy();
  }

  @Override
  protected void initInject() {
    getActivityComponent().inject(this);
  }

  @OnClick(R.id.product_tv_openCart)
  void onClickOpenCart() {
    startActivity(CartActivity.class);
  }

  @OnClick(R.id.product_tv_buy)
  void onClickBuy() {
    // The dialog and its listener are built only once and then reused, so updateProductInfo
    // receives the product that was current at the first tap.
    if (mDialog == null) {
      mDialog = new ProductBuyDialog(mContext);
      mDialog.updateProductInfo(mProductBean);
      mDialog.setOnProductBuyDialogClick(new ProductBuyDialog.OnProductBuyDialogClick() {
        @Override
        public void onClickChooseAddress() {
          mPresenter.fetchAddressList(ProductPresenter.TYPE_CHOOSE);
        }

        @Override
        public void onClickConfirm(AddressBean addressBean, int num) {
          // No order is placed without an address: the buy dialog closes and the user is asked to
          // add one.
          if (addressBean == null) {
            mDialog.dismiss();
            showAddAddressFirstDialog();
          } else {
            mPresenter.postCreateWithProduct(mProductBean.getId(), num, addressBean);
          }
        }
      });
    }
    mDialog.show();
    // Loads an address only when the dialog has none, so an address picked earlier survives
    // reopening.
    if (mDialog.getAddressBean() == null) {
      stateLoading();
      mPresenter.fetchAddressList(ProductPresenter.TYPE_DIALOG);
    }
  }

  public void showAddAddressFirstDialog() {
    AlertDialog.Builder builder = new AlertDialog.Builder(mContext)
      .setTitle("提示").setMessage("请先添加收货地址").setCancelable(false)
      .setPositiveButton("确定", new DialogInterface.OnClickListener() {
        @Override
        public void onClick(DialogInterface dialogInterface, int i) {
          dialogInterface.dismiss();
          startActivity(EditAddressActivity.class);
        }
      })
      .setNegativeButton("取消", new DialogInterface.OnClickListener() {
        @Override
        public void onClick(DialogInterface dialogInterface, int i) {
          dialogInterface.dismiss();
          // Cancelling closes the product screen as well as the prompt.
          finish();
        }
      });
    builder.create().show();
  }

  @OnClick(R.id.iv_back)
  void onClickBack() {
    finish();
  }

  @Override
  public void loadWebView(ProductBean product) {
    mProductBean = product;
    initWebView(product.getH5Url());
  }

  @Override
  public void showCartCount(int amount) {
    // Zero or negative counts hide the badge instead of showing a number.
    if (amount > 0) {
      mTvCartCount.setVisibility(View.VISIBLE);
      mTvCartCount.setText(String.valueOf(amount));
    } else {
      mTvCartCount.setVisibility(View.GONE);
    }
  }

  @Override
  public void showDialogAddress(AddressBean addressBean) {
    // Results that arrive before the buy dialog was first opened are dropped.
    if (mDialog != null) {
      mDialog.updateAddressBean(addressBean);
    }
  }

  private void initWebView(String url) {
    WebSettings webSettings = mWebView.getSettings();
    webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
    mWebView.setHorizontalScrollBarEnabled(false);
    // A null or empty URL keeps whatever page is already loaded.
    if (!TextUtils.isEmpty(url)) {
      mWebView.loadUrl(url);
    }
  }

  @Override
  public void showChooseAddressDialog(final List<AddressBean> list) {
    mSelectPosition = 0;
    AddressBean selectedAddress = null;
    if (mDialog != null) {
      selectedAddress = mDialog.getAddressBean();
    }
    String[] items = new String[list.size()];
    for (AddressBean addressBean : list) {
      // Missing parts become empty strings. For example, receiver "A", phone "1", province "P",
      // city "C", no county and street "S" give "A 1 PCS".
      items[list.indexOf(addressBean)] = String.format("%s %s %s%s%s%s",
        !TextUtils.isEmpty(addressBean.getNameReceiver()) ? addressBean.getNameReceiver() : "",
        !TextUtils.isEmpty(addressBean.getPhoneReceiver()) ? addressBean.getPhoneReceiver() : "",
        !TextUtils.isEmpty(addressBean.getProv()) ? addressBean.getProv() : "",
        !TextUtils.isEmpty(addressBean.getCity()) ? addressBean.getCity() : "",
        !TextUtils.isEmpty(addressBean.getCounty()) ? addressBean.getCounty() : "",
        !TextUtils.isEmpty(addressBean.getStreet()) ? addressBean.getStreet() : "");
      // The entry whose ID matches the dialog's current address is preselected; with no match, or
      // no current address, the first entry is.
      if (selectedAddress != null && addressBean.getId().equals(selectedAddress.getId())) {
        mSelectPosition = list.indexOf(addressBean);
      }
    }
    new AlertDialog.Builder(mContext)
      .setTitle("请选择收货地址")
      .setCancelable(false)
      .setSingleChoiceItems(items, mSelectPosition, new DialogInterface.OnClickListener() {
        @Override
        public void onClick(DialogInterface dialog, int which) {
          mSelectPosition = which;
        }
      })
      .setPositiveButton("确认", new DialogInterface.OnClickListener() {
        @Override
        public void onClick(DialogInterface dialog, int which) {
          // Uses the last tapped position, or the preselected one if the user confirmed without
          // tapping.
          showDialogAddress(list.get(mSelectPosition));
          dialog.dismiss();
        }
      })
      .setNegativeButton("取消", new DialogInterface.OnClickListener() {
        @Override
        public void onClick(DialogInterface dialog, int which) {
          dialog.dismiss();
        }
      }).create().show();
  }

  @Override
  public void createWithProductSuccess(int id) {
    // Dismissed only if still showing, so a success that arrives after the dialog was closed
    // leaves it alone.
    if (mDialog != null && mDialog.isShowing()) {
      mDialog.dismiss();
    }
    Intent intent = new Intent(mContext, PayActivity.class);
    // The new order's ID is passed to PayActivity under this key.
    intent.putExtra(PayActivity.KEY, id);
    startActivity(intent);
  }
}

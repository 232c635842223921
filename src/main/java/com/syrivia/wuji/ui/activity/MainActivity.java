/*
 * Drives the home screen: a vertical product carousel over an animated wave background, plus
 * counters and shortcut buttons to other screens. Once the views are bound, onViewCreated sets up
 * the wave and the carousel. If write access to storage is missing, it then asks for it through an
 * explanation dialog. initEventAndData shows the loading state and asks the presenter for the
 * product list, the index counts and a version check. The presenter answers through
 * notifyCarouselView and updateIndexCount, and each of them switches to the main state. The
 * carousel's centre item sets the page background, and clicking it opens that product's page.
 */
package com.syrivia.wuji.ui.activity;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.melvorio.CarouselLayoutManager;
import com.melvorio.CarouselZoomPostLayoutListener;
import com.melvorio.CenterScrollListener;
import com.melvorio.DefaultChildSelectionListener;
import com.syrivia.wuji.R;
import com.syrivia.wuji.base.RootActivity;
import com.syrivia.wuji.contract.MainContract;
import com.syrivia.wuji.data.bean.ProductBean;
import com.syrivia.wuji.presenter.MainPresenter;
import com.syrivia.wuji.ui.adapter.ProductCarouselAdapter;
import com.syrivia.wuji.ui.custom.WaveView;

import java.util.List;

/**
 * @desc : 首页
 */
public class MainActivity extends RootActivity<MainPresenter> implements MainContract.View {

    @BindView(R.id.main_rootView)
    LinearLayout mRootView;
    @BindView(R.id.main_recyclerView)
    RecyclerView mRecyclerView;
    /**
     * 未读消息数量
     */
    @BindView(R.id.main_tv_unreadMessageCount)
    TextView mTvUnreadMessageCount;
    /**
     * 余额数量
     */
    @BindView(R.id.main_tv_balanceCount)
    TextView mTvBalance;
    /**
     * 购物车数量
     */
    @BindView(R.id.main_tv_cartCount)
    TextView mTvCartCount;
    /**
     * 新品数量
     */
    @BindView(R.id.main_tv_newsCount)
    TextView mTvNewsCount;
    /**
     * 背景
     */
    @BindView(R.id.main_waveView)
    WaveView mWaveView;
    /**
     * 商品循环view 的layoutManager
     */
    private CarouselLayoutManager mLayoutManager;
    /**
     * 商品循环view 的adapter
     */
    private ProductCarouselAdapter mAdapter;

    @Override
    protected void onViewCreated() {
        super.onViewCreated();
        initWaveView();
        // Both objects must exist before initRecyclerView runs, because it reads these fields to
        // wire up the RecyclerView.
        mLayoutManager = new CarouselLayoutManager(CarouselLayoutManager.VERTICAL, true);
        mAdapter = new ProductCarouselAdapter();
        initRecyclerView();
        //检查存储权限
        int permissionAccess = ActivityCompat.checkSelfPermission(MainActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // Only the write permission is checked here. If it is missing, the user first sees an
        // explanation dialog, and the system request happens only if they confirm it.
        if (permissionAccess != PackageManager.PERMISSION_GRANTED) {
            showCoverDialog(MainActivity.this);
        }
    }

    /**
     * Request code handed to requestPermissions, so that a permission result can be matched to
     * this request.
     */
    private static final int REQUEST_EXTERNAL_STORAGE = 1;
    /**
     * Read and write storage are requested together, even though only the write permission is ever
     * checked.
     */
    private static String[] PERMISSIONS_STORAGE = {
            "android.permission.READ_EXTERNAL_STORAGE",
            "android.permission.WRITE_EXTERNAL_STORAGE"};

    //提示对话框 请求存储权限
    public void verifyStoragePermissions(Activity activity) {
        // Any exception from the check or the request is printed and swallowed, so a failure here
        // still leaves the screen usable without storage access.
        try {
            //检测是否有写的权限
            int permissionAccess = ActivityCompat.checkSelfPermission(activity,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE);
            // Asking only when not yet granted avoids a redundant system prompt; if access is
            // already granted the method does nothing.
            if (permissionAccess != PackageManager.PERMISSION_GRANTED) {
                // 没有写的权限，去申请写的权限，会弹出对话框
                ActivityCompat.requestPermissions(activity, PERMISSIONS_STORAGE,
                        REQUEST_EXTERNAL_STORAGE);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //请求权限的对话框
    public void showCoverDialog(Activity activity) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("提示");
        builder.setMessage("请允许存储权限后使用！");
        // Confirming runs the real system request, while cancelling only closes the dialog, so the
        // permission can stay denied.
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                //请求权限
                verifyStoragePermissions(activity);
            }
        });
        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
            }
        });
        builder.show();
    }

    /**
     * 初始化水波动画view
     */
    private void initWaveView() {
        // Sets up white filled waves that start at radius 22 and begins them at once. onResume
        // restarts them and onPause stops them, so the animation runs only while the screen is in
        // front.
        mWaveView.setDuration(2000);
        mWaveView.setStyle(Paint.Style.FILL);
        mWaveView.setSpeed(2000);
        mWaveView.setColor(Color.parseColor("#ffffff"));
        mWaveView.setInitialRadius((float) 22);
        mWaveView.start();
    }

    @Override
    protected void onResume() {
        super.onResume();
        mWaveView.start();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The null check keeps onPause from failing if the wave view is not bound.
        if (null != mWaveView) {
            mWaveView.stopImmediately();
        }
    }

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    private void initRecyclerView() {
        //设置缩放效果
        mLayoutManager.setPostLayoutListener(new CarouselZoomPostLayoutListener());
        mRecyclerView.setLayoutManager(mLayoutManager);
        // Tells RecyclerView that changes in the adapter's contents do not change the list's own
        // size.
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.addOnScrollListener(new CenterScrollListener());
        //点击listener
        DefaultChildSelectionListener.initCenterItemListener(new DefaultChildSelectionListener.OnCenterItemClickListener() {
                                                                 @Override
                                                                 public void onCenterItemClicked(@NonNull final RecyclerView recyclerView, @NonNull final CarouselLayoutManager carouselLayoutManager, @NonNull final View v) {
                                                                     // The clicked view's layout position indexes the
                                                                     // adapter to get the product bean, which goes to the
                                                                     // product page as an extra under
                                                                     // ProductActivity.KEY_PRODUCT.
                                                                     final int position = recyclerView.getChildLayoutPosition(v);
                                                                     Intent intent = new Intent(mContext, ProductActivity.class);
                                                                     //传递商品bean 到商品详情页面
                                                                     intent.putExtra(ProductActivity.KEY_PRODUCT, mAdapter.getItemProductBean(position));
                                                                     startActivity(intent);
                                                                 }
                                                             }, mRecyclerView,
                mLayoutManager);
        // Limits the carousel to 5 visible items.
        mLayoutManager.setMaxVisibleItems(5);
        mLayoutManager.addOnItemSelectionListener(new CarouselLayoutManager.OnCenterItemSelectionListener() {

            @Override
            public void onCenterItemChanged(final int adapterPosition) {
                //中间View 的索引
                if (RecyclerView.NO_POSITION != adapterPosition) {
                    // NO_POSITION is skipped, for example when the list is empty, and a null or
                    // empty cover URL keeps the current background. Otherwise the image loads
                    // asynchronously and replaces the root view's background when it is ready.
                    if (!TextUtils.isEmpty(mAdapter.getItemCover(adapterPosition))) {
                        //展示中间View对应的背景图
                        Glide.with(mContext).load(mAdapter.getItemCover(adapterPosition)).into(new SimpleTarget<Drawable>() {
                            @Override
                            public void onResourceReady(Drawable drawable, Transition<? super Drawable> transition) {
                                mRootView.setBackground(drawable);
                            }
                        });
                    }
                }
            }
        });
    }


    @Override
    protected void initEventAndData() {
        // Three independent requests are fired, and whichever of notifyCarouselView or
        // updateIndexCount answers first takes the screen out of the loading state.
        stateLoading();
        mPresenter.fetchProductList();
        mPresenter.fetchIndexCount();
        mPresenter.checkVersion();
    }

    @Override
    protected void refreshData() {
        super.refreshData();
        // A refresh repeats the full load: loading state, products, counts and version check.
        initEventAndData();
    }

    @Override
    protected int setLayoutResourceID() {
        return R.layout.activity_main;
    }

    @Override
    public void notifyCarouselView(List<ProductBean> dataList) {
        stateMain();
        mAdapter.setData(dataList);
    }

    @Override
    public void updateIndexCount(int unreadMessageCount, float balanceCount, int cartCount, int newsCount) {
        stateMain();
        mTvUnreadMessageCount.setText(String.valueOf(unreadMessageCount));
        // The balance is a float, so String.valueOf shows 12.5 as "12.5" and 12 as "12.0".
        mTvBalance.setText(String.valueOf(balanceCount));
        mTvCartCount.setText(String.valueOf(cartCount));
        mTvNewsCount.setText(String.valueOf(newsCount));
    }

    /**
     * 购买
     */
    @OnClick(R.id.main_ll_buy)
    void onClickBuy() {
        // Each shortcut opens its screen through the base class's startActivity(Class) helper,
        // with no extras.
        startActivity(PurchasingExplainActivity.class);
    }

    /**
     * 信息
     */
    @OnClick(R.id.main_ll_message)
    void onClickMessage() {
        startActivity(MessageActivity.class);
    }

    /**
     * 用户
     */
    @OnClick(R.id.main_ll_mine)
    void onClickMine() {
        startActivity(MineActivity.class);
    }

    /**
     * 搜索
     */
    @OnClick(R.id.main_ll_search)
    void onClickSearch() {
        startActivity(SearchActivity.class);
    }

    /**
     * 购物车
     */
    @OnClick(R.id.main_ll_cart)
    void onClickCart() {
        startActivity(CartActivity.class);
    }

    /**
     * 新品
     */
    @OnClick(R.id.main_ll_news)
    void onClickNews() {
        startActivity(NewsActivity.class);
    }


}

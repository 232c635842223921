/*
 * Lists the user's orders filtered by a status code from 1 to 5, each code tied to one radio
 * button. The status comes from the launching intent, from a new intent or from the user switching
 * tabs, and each path reloads through the presenter's fetchOrderList. Results come back in
 * notifyList, which switches between the list and an empty-state text. A row's function button
 * acts on that order's own status. Changing the address takes two steps: fetchAddress goes to the
 * presenter, showChooseAddressDialog receives the addresses, and the chosen one goes back through
 * updateOrderAddress.
 */
package com.syrivia.wuji.ui.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.syrivia.wuji.R;
import com.syrivia.wuji.api.OnItemClickListener;
import com.syrivia.wuji.app.Constants;
import com.syrivia.wuji.base.RootActivity;
import com.syrivia.wuji.contract.OrderManageContract;
import com.syrivia.wuji.data.bean.AddressBean;
import com.syrivia.wuji.data.bean.OrderBean;
import com.syrivia.wuji.presenter.OrderManagePresenter;
import com.syrivia.wuji.ui.adapter.OrderManageAdapter;

import java.util.List;

public class OrderManageActivity extends RootActivity<OrderManagePresenter> implements OrderManageContract.View {

    /**
     * Intent extra key for the starting status. When it is absent, status 1 is used.
     */
    public static final String KEY_STATUS = "key_status";

    @BindView(R.id.orderManage_rg_status)
    RadioGroup mRadioGroup;

    @BindView(R.id.orderManage_recyclerView)
    RecyclerView mRecyclerView;

    @BindView(R.id.orderManage_tv_empty)
    TextView mTvEmpty;

    @BindView(R.id.tv_title)
    TextView mTvTitle;

    private OrderManageAdapter mAdapter;

    /**
     * This is the filter status shared by every fetch path: initEventAndData, refreshData, reload
     * and onNewIntent. It must be set before any of them runs.
     */
    private int mCurrentStatus = Constants.ORDER_STATUS_WAIT_PAY;

    @Override
    protected void onViewCreated() {
        super.onViewCreated();
        mTvTitle.setText("订单中心");
        //初始化顶部
        if (getIntent() != null){
            mCurrentStatus = getIntent().getIntExtra(KEY_STATUS,Constants.ORDER_STATUS_WAIT_PAY);
        }
        // A value outside 1 to 5 checks no button, but mCurrentStatus keeps it, so the fetch still
        // sends that value.
        switch (mCurrentStatus){
            case Constants.ORDER_STATUS_WAIT_PAY:
                mRadioGroup.check(R.id.orderManage_rb_waitPay);
                break;
            case Constants.ORDER_STATUS_WAIT_SEND:
                mRadioGroup.check(R.id.orderManage_rb_waitSend);
                break;
            case Constants.ORDER_STATUS_WAIT_RECEIVE:
                mRadioGroup.check(R.id.orderManage_rb_waitReceive);
                break;
            case Constants.ORDER_STATUS_WAIT_COMMENT:
                mRadioGroup.check(R.id.orderManage_rb_waitComment);
                break;
            case Constants.ORDER_STATUS_WAIT_COMPLETE:
                mRadioGroup.check(R.id.orderManage_rb_waitComplete);
                break;
            default:
                break;
        }
        //初始化RecyclerView
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        // mAdapter is assigned before any click can arrive, and the listener reads rows back
        // through mAdapter.getItemData(position).
        mAdapter = new OrderManageAdapter().setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onClick(View view, int position) {

                switch (view.getId()) {
                    case R.id.item_orderManage_btn_func:
                        //根据不同的状态做不同的操作
                        OrderBean orderBean = mAdapter.getItemData(position);
                        // A null row is skipped silently.
                        if (orderBean != null) {
                            // The order's own status picks the action, whatever tab is showing.
                            // For example, status 3 opens ExpressActivity with the trade number
                            // under "key_no".
                            switch (orderBean.getStatus()) {
                                case Constants.ORDER_STATUS_WAIT_PAY:
                                    //待付款
                                    payOrder(orderBean);
                                    break;
                                case Constants.ORDER_STATUS_WAIT_SEND:
                                    //待发货
                                    changeAddress(orderBean);
                                    break;
                                case Constants.ORDER_STATUS_WAIT_RECEIVE:
                                    //待收货
                                    Intent intent = new Intent(mContext, ExpressActivity.class);
                                    intent.putExtra(ExpressActivity.KEY, orderBean.getTradeNo());
                                    startActivity(intent);
                                    break;
                                case Constants.ORDER_STATUS_WAIT_COMMENT:
                                    //待评价
                                    showMessage("暂未开通");
                                    break;
                                case Constants.ORDER_STATUS_WAIT_COMPLETE:
                                    //完成
                                    call();
                                    break;
                                default:
                                    break;
                            }
                        }
                        break;
                    case R.id.item_orderManage_iv_delete:
                        //删除订单
                        if (mAdapter.getItemData(position) != null){
                            // Deletion shows the loading state before calling the presenter.
                            // Receipt confirmation below does not.
                            stateLoading();
                            mPresenter.deleteOrder(mAdapter.getItemData(position).getId());
                        }
                        break;
                    case R.id.item_orderManage_btn_receive:
                        //确认收货
                        if (mAdapter.getItemData(position) != null){
                            mPresenter.signForOrder(mAdapter.getItemData(position).getId());
                        }
                        break;
                    default:
                        break;
                }
            }
        });
        mRecyclerView.setAdapter(mAdapter);

        // This listener is registered after the initial check above, so that check does not fire
        // it. Only later checks, from a user tap or from onNewIntent, trigger a reload.
        mRadioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Maps the checked button back to its status, the reverse of the switch in
                // onViewCreated, then reloads with the new value.
                switch (group.getCheckedRadioButtonId()) {
                    case R.id.orderManage_rb_waitComment:
                        mCurrentStatus = Constants.ORDER_STATUS_WAIT_COMMENT;
                        break;
                    case R.id.orderManage_rb_waitComplete:
                        mCurrentStatus = Constants.ORDER_STATUS_WAIT_COMPLETE;
                        break;
                    case R.id.orderManage_rb_waitPay:
                        mCurrentStatus = Constants.ORDER_STATUS_WAIT_PAY;
                        break;
                    case R.id.orderManage_rb_waitReceive:
                        mCurrentStatus = Constants.ORDER_STATUS_WAIT_RECEIVE;
                        break;
                    case R.id.orderManage_rb_waitSend:
                        mCurrentStatus = Constants.ORDER_STATUS_WAIT_SEND;
                        break;
                    default:
                        break;
                }
                initEventAndData();
            }
        });
    }

    @Override
    protected void refreshData() {
        super.refreshData();
        stateLoading();
        mPresenter.fetchOrderList(mCurrentStatus);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if (intent != null){
            // A missing extra falls back to 1. In onViewCreated, by contrast, a null intent keeps
            // the field's current value.
            mCurrentStatus = intent.getIntExtra(KEY_STATUS,Constants.ORDER_STATUS_WAIT_PAY);
            switch (mCurrentStatus){
                case Constants.ORDER_STATUS_WAIT_PAY:
                    mRadioGroup.check(R.id.orderManage_rb_waitPay);
                    break;
                case Constants.ORDER_STATUS_WAIT_SEND:
                    mRadioGroup.check(R.id.orderManage_rb_waitSend);
                    break;
                case Constants.ORDER_STATUS_WAIT_RECEIVE:
                    mRadioGroup.check(R.id.orderManage_rb_waitReceive);
                    break;
                case Constants.ORDER_STATUS_WAIT_COMMENT:
                    mRadioGroup.check(R.id.orderManage_rb_waitComment);
                    break;
                case Constants.ORDER_STATUS_WAIT_COMPLETE:
                    mRadioGroup.check(R.id.orderManage_rb_waitComplete);
                    break;
                default:
                    break;
            }
        }
        stateLoading();
        mPresenter.fetchOrderList(mCurrentStatus);
    }

    /**
     * Only starts the address lookup. The dialog appears when the presenter calls
     * showChooseAddressDialog with this same orderBean.
     */
    private void changeAddress(final OrderBean orderBean){
        //获取地址列表
        mPresenter.fetchAddress(orderBean);
    }

    /**
     * 支付订单
     * @param orderBean
     */
    private void payOrder(OrderBean orderBean){
        Intent intent = new Intent(mContext, PayActivity.class);
        // PayActivity reads the order id under PayActivity.KEY and fetches the order details
        // itself.
        intent.putExtra(PayActivity.KEY,orderBean.getId());
        startActivity(intent);
    }

    /**
     * 拨打电话
     */
    private void call(){
        new AlertDialog.Builder(mContext)
                .setTitle("提示")
                .setMessage("拨打电话：130-0000-0000")
                .setCancelable(false)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        // ACTION_CALL dials immediately instead of opening the dialer, and it
                        // needs the call-phone permission.
                        Intent intent = new Intent(Intent.ACTION_CALL);
                        Uri data = Uri.parse("tel:" + "13000000000");
                        intent.setData(data);
                        startCall(intent);
                        dialogInterface.dismiss();
                    }
                }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                dialogInterface.dismiss();
            }
        }).create().show();
    }

    @Override
    protected void initInject() {
        // Fills mPresenter through OrderManageActivity_MembersInjector. Every presenter call in
        // this class depends on it.
        getActivityComponent().inject(this);
    }

    @Override
    protected void initEventAndData() {
        stateLoading();
        mPresenter.fetchOrderList(mCurrentStatus);
    }

    @Override
    protected int setLayoutResourceID() {
        return R.layout.activity_order_manage;
    }

    @OnClick(R.id.image_toolbar_back)
    void onClickBack(){
        finish();
    }

    @Override
    public void notifyList(List<OrderBean> list) {
        // A null list and an empty list both show the empty text. The adapter's old rows are
        // hidden, not cleared.
        if (list != null && list.size() > 0){
            mRecyclerView.setVisibility(View.VISIBLE);
            mTvEmpty.setVisibility(View.GONE);
            mAdapter.setData(list);
        }else{
            mRecyclerView.setVisibility(View.GONE);
            mTvEmpty.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void reload() {
        // Lets the presenter rerun the query for the current status.
        stateLoading();
        mPresenter.fetchOrderList(mCurrentStatus);
    }

    @Override
    public void showChooseAddressDialog(final List<AddressBean> list, final OrderBean orderBean) {
        // Builds one label per address, in the same order as list. Name and phone are separated by
        // spaces, then province, city, county and street are joined with no separator. Empty
        // fields print as "".
        String[] items = new String[list.size()];
        for(AddressBean addressBean : list){
            items[list.indexOf(addressBean)] = String.format("%s %s %s%s%s%s",
                    TextUtils.isEmpty(addressBean.getNameReceiver())? "" : addressBean.getNameReceiver(),
                    TextUtils.isEmpty(addressBean.getPhoneReceiver())? "" : addressBean.getPhoneReceiver(),
                    TextUtils.isEmpty(addressBean.getProv())? "" : addressBean.getProv(),
                    TextUtils.isEmpty(addressBean.getCity())? "" : addressBean.getCity(),
                    TextUtils.isEmpty(addressBean.getCounty())? "" : addressBean.getCounty(),
                    TextUtils.isEmpty(addressBean.getStreet())? "" : addressBean.getStreet());
        }
        // Item 0 starts marked, but nothing is sent until a row is tapped. A tap sends that
        // address for this order at once and closes the dialog.
        new AlertDialog.Builder(mContext)
                .setTitle("请选择收获地址")
                .setCancelable(false)
                .setSingleChoiceItems(items, 0, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        //调用修改
                        mPresenter.updateOrderAddress(orderBean.getId(),list.get(which));
                        dialog.dismiss();
                    }
                }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        dialogInterface.dismiss();
                    }
                }).create().show();
    }
}

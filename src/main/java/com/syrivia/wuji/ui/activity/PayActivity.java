/*
 * Pays for a single order. initEventAndData reads the order id from the intent and asks the
 * presenter for the order, and showOrderInfo and showBalance fill in the address, item list, total
 * and the payment options that can be used. The pay button sends the order id with a fixed method
 * code chosen by the checked radio button. showPayWithAlipay and showPayWithWetchat hand payment
 * data to the matching SDK. The Alipay result comes back to the main thread through mHandler, and
 * success opens the order list at status 2 and closes this screen.
 */
package com.syrivia.wuji.ui.activity;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.syrivia.wuji.R;
import com.syrivia.wuji.app.Constants;
import com.syrivia.wuji.base.RootActivity;
import com.syrivia.wuji.contract.PayContract;
import com.syrivia.wuji.data.bean.OrderBean;
import com.syrivia.wuji.data.bean.PayResult;
import com.syrivia.wuji.data.bean.PayResultBean;
import com.syrivia.wuji.data.bean.WetchatPayResultBean;
import com.syrivia.wuji.presenter.PayPresenter;
import com.syrivia.wuji.ui.adapter.PayAdapter;

import java.util.Map;

public class PayActivity extends RootActivity<PayPresenter> implements PayContract.View {

    /**
     * Intent extra key for the order id. An absent extra gives 0, which is still passed to
     * fetchOrderInfo.
     */
    public static final String KEY = "key_order_id";

    @BindView(R.id.pay_tv_address)
    TextView mTvAddress;

    @BindView(R.id.tv_title)
    TextView mTvTitle;

    @BindView(R.id.pay_recyclerView)
    RecyclerView mRecyclerView;

    private PayAdapter mAdapter;

    @BindView(R.id.pay_tv_sum)
    TextView mTvSum;

    @BindView(R.id.pay_rgp)
    RadioGroup mRadioGroup;

    @BindView(R.id.pay_rbn_balance)
    RadioButton mRbnBalance;

    @BindView(R.id.pay_rbn_alipay_fix)
    RadioButton mRbnAlipayFix;

    @BindView(R.id.pay_rbn_wechatPay_fix)
    RadioButton mRbnWetchatFix;

    private int mOrderId;

    /**
     * The what-tag for messages that carry the Alipay result map from the payment thread to
     * mHandler.
     */
    private static final int SDK_PAY_FLAG = 256;

    private IWXAPI api;

    /**
     * The Handler is created with the activity, so it is bound to the main looper. handleMessage
     * can therefore update views even though payV2 runs on another thread.
     */
    private Handler mHandler = new Handler() {
        @Override
        @SuppressWarnings("unused")
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    @SuppressWarnings("unchecked")
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    /**
                     * 对于支付结果，请商户依赖服务端的异步通知结果。同步通知结果，仅作为支付结束的通知。
                     */
                    String resultInfo = payResult.getResult();// 同步返回需要验证的信息
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        // 该笔订单是否真实支付成功，需要依赖服务端的异步通知。
                        showMessage("支付成功！");
                        // On success showPaySuccess leaves the screen. On failure the user stays
                        // here and can pay again.
                        showPaySuccess();
                    } else {
                        // 该笔订单真实的支付结果，需要依赖服务端的异步通知。
                        showMessage("支付失败！");
                    }
                    break;
                }
                default:
                    break;
            }
        }
    };

    @Override
    protected void initEventAndData() {
        mAdapter = new PayAdapter();
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext,LinearLayoutManager.VERTICAL,false));
        mRecyclerView.setAdapter(mAdapter);
        mOrderId = getIntent().getIntExtra(KEY,0);
        mPresenter.fetchOrderInfo(mOrderId);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected int setLayoutResourceID() {
        return R.layout.activity_pay;
    }

    @Override
    protected void initInject() {
        mTvTitle.setText("支付中心");
        // Fills mPresenter through PayActivity_MembersInjector. The fetch in initEventAndData
        // depends on it.
        getActivityComponent().inject(this);
    }

    @Override
    public void showOrderInfo(OrderBean orderBean) {
        if (orderBean == null){
            return;
        }
        // The first line is name and phone, and the second is province, city, county and street,
        // all separated by spaces. Empty fields print as "".
        mTvAddress.setText(String.format("%s %s\n%s %s %s %s",
                TextUtils.isEmpty(orderBean.getUsername()) ? "" : orderBean.getUsername(),
                TextUtils.isEmpty(orderBean.getPhoneReceive()) ? "" : orderBean.getPhoneReceive(),
                TextUtils.isEmpty(orderBean.getProv()) ? "" : orderBean.getProv(),
                TextUtils.isEmpty(orderBean.getCity()) ? "" : orderBean.getCity(),
                TextUtils.isEmpty(orderBean.getCounty()) ? "" : orderBean.getCounty(),
                TextUtils.isEmpty(orderBean.getStreet()) ? "" : orderBean.getStreet()));
        mAdapter.setData(orderBean.getOrderLogs());
        double price = 0.0;
        int amount = 0;
        if (orderBean.getOrderLogs() != null){
            for(OrderBean.OrderLogsBean orderLogsBean : orderBean.getOrderLogs()){
                price += (orderLogsBean.getPrice()*orderLogsBean.getAmount());
                amount += orderLogsBean.getAmount();
            }
        }
        // Uses the order's own amount and total fields. For example, amount 3 and total 59.9 print
        // "共3件 ￥59.9元".
        mTvSum.setText(String.format("共%s件 ￥%s元",orderBean.getAmount(),orderBean.getTotalAmount()));
    }

    @Override
    public void showPayWithAlipay(final PayResultBean payResultBean) {
        // payV2 blocks until the user finishes in the Alipay SDK, so it runs on a separate thread
        // and posts its result instead of returning it.
        Runnable payRunnable = new Runnable() {

            @Override
            public void run() {
                PayTask alipay = new PayTask(mContext);
                Map<String,String> result = alipay.payV2(payResultBean.getResult(), true);

                Message msg = new Message();
                msg.what = SDK_PAY_FLAG;
                msg.obj = result;
                mHandler.sendMessage(msg);
            }
        };

        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    @Override
    public void showPayWithWetchat(WetchatPayResultBean.ResultBean resultBean) {
        // The WeChat API object is created once and reused for later payments.
        if (api == null){
            api = WXAPIFactory.createWXAPI(mContext, Constants.APP_ID);
        }
        PayReq req = new PayReq();
        req.appId = resultBean.getAppid();
        req.partnerId = resultBean.getPartnerid();
        req.prepayId= resultBean.getPrepayid();
        req.nonceStr= resultBean.getNoncestr();
        // PayReq fields are strings, so the numeric timestamp is converted.
        req.timeStamp= String.valueOf(resultBean.getTimestamp());
        req.packageValue = resultBean.getPackageX();
        req.sign= resultBean.getSign();
        req.extData= "app data"; // optional

        api.sendReq(req);
    }

    @Override
    public void showPaySuccess() {
        Intent intent = new Intent(mContext,OrderManageActivity.class);
        // Status 2 selects the wait-send button in OrderManageActivity.
        intent.putExtra(OrderManageActivity.KEY_STATUS,Constants.ORDER_STATUS_WAIT_SEND);
        startActivity(intent);
        finish();
    }

    @Override
    public void showBalance(float balance, float totalSpend) {
        mRbnBalance.setText(String.format("余额支付（%s元）", balance));
        //根据现有的余额来判断是否可以使用余额支付
        if (balance <= 0.0f){
            mRbnBalance.setEnabled(false);
            mRbnAlipayFix.setEnabled(false);
            mRbnWetchatFix.setEnabled(false);
        }else{
            if (balance - totalSpend < 0.0f){
                mRbnBalance.setEnabled(false);
                mRbnAlipayFix.setEnabled(true);
                mRbnWetchatFix.setEnabled(true);
            }else{
                mRbnBalance.setEnabled(true);
                mRbnAlipayFix.setEnabled(false);
                mRbnWetchatFix.setEnabled(false);
            }
        }
    }

    @OnClick(R.id.pay_btn_pay)
    void onClickPay(){
        // Each button maps to one presenter call with a fixed code: alipay 20, wechatPay 30,
        // balance 10, alipay_fix 40, wechatPay_fix 50. With no button checked, nothing is sent and
        // no loading state is shown.
        switch (mRadioGroup.getCheckedRadioButtonId()){
            case R.id.pay_rbn_alipay:
                //支付宝
                stateLoading();
                mPresenter.payOrderWithAlipay(mOrderId,"JSON_APP",Constants.PAY_ALIPAY);
                break;
            case R.id.pay_rbn_wechatPay:
                //微信
                stateLoading();
                mPresenter.payOrderWithWechat(mOrderId, "JSON_APP", Constants.PAY_WECHATPAY);
                break;
            case R.id.pay_rbn_balance:
                //余额
                stateLoading();
                mPresenter.payOrderWithBalance(mOrderId, "JSON_APP", Constants.PAY_BALANCE);
                break;
            case R.id.pay_rbn_alipay_fix:
                stateLoading();
                mPresenter.payOrderWithAlipay(mOrderId,"JSON_APP",Constants.PAY_ALIPAY_FIX);
                break;
            case R.id.pay_rbn_wechatPay_fix:
                stateLoading();
                mPresenter.payOrderWithWechat(mOrderId, "JSON_APP", Constants.PAY_WECHAT_FIX);
                break;
            default:
                break;
        }
    }

    @OnClick(R.id.image_toolbar_back)
    void onClickBack(){
        finish();
    }
}

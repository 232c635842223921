/*
 * The user's centre. initEventAndData asks the presenter for the mine figures and the user info,
 * which come back through showMineInfo and showUserInfo. The entries open personal info,
 * addresses, the order list at a tapped status, feedback and recharge. Coming back to this screen
 * reloads everything, so changes made on those screens show here.
 */
package com.syrivia.wuji.ui.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.syrivia.wuji.R;
import com.syrivia.wuji.app.Constants;
import com.syrivia.wuji.base.RootActivity;
import com.syrivia.wuji.contract.MineContract;
import com.syrivia.wuji.data.bean.LoginInfoBean;
import com.syrivia.wuji.data.bean.MineBean;
import com.syrivia.wuji.presenter.MinePresenter;

/**
 * @desc : 我的
 */
public class MineActivity extends RootActivity<MinePresenter> implements MineContract.View {

    @BindView(R.id.tv_title)
    TextView mTvTitle;
    /**
     * 用户名和电话
     */
    @BindView(R.id.mine_tv_name)
    TextView mTvName;
    @BindView(R.id.mine_tv_phone)
    TextView mTvPhone;
    /**
     * 购买次数和消费金额
     */
    @BindView(R.id.mine_tv_buyCount)
    TextView mTvBuyCount;
    @BindView(R.id.mine_tv_spendMoney)
    TextView mTvSpendMoney;
    /**
     * 各状态订单数量 1..5
     */
    @BindView(R.id.mine_tv_waitPayCount)
    TextView mTvWaitPayCount;
    @BindView(R.id.mine_tv_waitSendCount)
    TextView mTvWaitSendCount;
    @BindView(R.id.mine_tv_waitReceiveCount)
    TextView mTvWaitReceiveCount;
    @BindView(R.id.mine_tv_waitCommentCount)
    TextView mTvWaitCommentCount;
    @BindView(R.id.mine_tv_completeCount)
    TextView mTvCompleteCount;

    /**
     * The title is set here rather than in initEventAndData, so a reload does not set it again.
     */
    @Override
    protected void onViewCreated() {
        super.onViewCreated();
        mTvTitle.setText("我的");
    }

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    /**
     * Only showMineInfo calls stateMain, so the loading state lasts until the mine figures arrive,
     * whatever happens to the user info.
     */
    @Override
    protected void initEventAndData() {
        stateLoading();
        mPresenter.fetchMineData();
    }

    /**
     * The reload goes through initEventAndData, so the screen shows the loading state again until
     * showMineInfo ends it.
     */
    @Override
    protected void refreshData() {
        super.refreshData();
        initEventAndData();
    }

    @Override
    protected int setLayoutResourceID() {
        return R.layout.activity_mine;
    }

    @Override
    public void showMineInfo(MineBean mineBean) {
        stateMain();
        // An empty or null purchase count or amount shows as 0 instead of a blank.
        mTvBuyCount.setText(TextUtils.isEmpty(mineBean.getShopTime()) ? "0" : mineBean.getShopTime());
        mTvSpendMoney.setText(TextUtils.isEmpty(mineBean.getSpendMoney()) ? "0" : mineBean.getSpendMoney());
        // A status missing from the list shows 0.
        mTvWaitPayCount.setText("0");
        mTvWaitSendCount.setText("0");
        mTvWaitReceiveCount.setText("0");
        mTvWaitCommentCount.setText("0");
        mTvCompleteCount.setText("0");
        // Each entry sets the view for its status string. The reset above matters on a reload,
        // because a status absent this time would otherwise keep its old count. Example: entries
        // {2, 3} and {4, empty} give wait send 3, wait comment 0, and 0 for the other three. A
        // status outside 1 to 5 is ignored, and for a repeated status the later entry wins.
        for (MineBean.OrderCountsBean orderCount : mineBean.getOrderCounts()) {
            String count = TextUtils.isEmpty(orderCount.getCount()) ? "0" : orderCount.getCount();
            switch (orderCount.getStatus()) {
                case "1":
                    mTvWaitPayCount.setText(count);
                    break;
                case "2":
                    mTvWaitSendCount.setText(count);
                    break;
                case "3":
                    mTvWaitReceiveCount.setText(count);
                    break;
                case "4":
                    mTvWaitCommentCount.setText(count);
                    break;
                case "5":
                    mTvCompleteCount.setText(count);
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Leaves the loading state alone. An empty nickname shows a placeholder text, and an empty
     * phone leaves the view blank.
     */
    @Override
    public void showUserInfo(LoginInfoBean.UserBean userBean) {
        mTvName.setText(TextUtils.isEmpty(userBean.getNickname()) ? "未填写姓名" : userBean.getNickname());
        mTvPhone.setText(TextUtils.isEmpty(userBean.getPhone()) ? "" : userBean.getPhone());
    }

    @OnClick(R.id.iv_back)
    void onClickBack() {
        finish();
    }

    /**
     * 个人信息
     */
    @OnClick(R.id.mine_ll_personalInfo)
    void onClickPersonalInfo() {
        // These entries open their screens without waiting for any result, since this screen
        // reloads itself through refreshData on return.
        startActivity(PersonalInfoActivity.class);
    }

    /**
     * 订单 按状态打开订单中心
     */
    @OnClick({R.id.mine_ll_waitPay, R.id.mine_ll_waitSend, R.id.mine_ll_waitReceive,
            R.id.mine_ll_waitComment, R.id.mine_ll_complete})
    void onClickOrder(View view) {
        // All five entries share this handler, so the status comes from the tapped entry's id. The
        // wait pay entry and any other id fall to the default, ORDER_STATUS_WAIT_PAY. Example:
        // tapping mine_ll_waitReceive sends ORDER_STATUS_WAIT_RECEIVE.
        int status;
        switch (view.getId()) {
            case R.id.mine_ll_waitSend:
                status = Constants.ORDER_STATUS_WAIT_SEND;
                break;
            case R.id.mine_ll_waitReceive:
                status = Constants.ORDER_STATUS_WAIT_RECEIVE;
                break;
            case R.id.mine_ll_waitComment:
                status = Constants.ORDER_STATUS_WAIT_COMMENT;
                break;
            case R.id.mine_ll_complete:
                status = Constants.ORDER_STATUS_WAIT_COMPLETE;
                break;
            case R.id.mine_ll_waitPay:
            default:
                status = Constants.ORDER_STATUS_WAIT_PAY;
                break;
        }
        Intent intent = new Intent(mContext, OrderManageActivity.class);
        // The status travels as an int extra under OrderManageActivity's own KEY_STATUS constant,
        // so both sides use the same key.
        intent.putExtra(OrderManageActivity.KEY_STATUS, status);
        startActivity(intent);
    }

    /**
     * 收货地址
     */
    @OnClick(R.id.mine_ll_address)
    void onClickAddress() {
        startActivity(AddressActivity.class);
    }

    /**
     * 意见反馈
     */
    @OnClick(R.id.mine_ll_feedback)
    void onClickFeedback() {
        startActivity(FeedbackActivity.class);
    }

    /**
     * 充值
     */
    @OnClick(R.id.mine_ll_freeca)
    void onClickFreeca() {
        startActivity(FreecaActivity.class);
    }
}

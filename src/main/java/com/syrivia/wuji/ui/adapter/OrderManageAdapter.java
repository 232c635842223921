/*
 * Lists orders in a RecyclerView, each row showing a trade number, an item-count and total
 * summary, buttons that depend on the status, and a nested list of the order's lines. setData
 * replaces the list and refreshes all rows. onBindViewHolder passes the order at a position to
 * ViewHolder.bind, which sets texts and visibility from the status and feeds the lines to the
 * row's own PayAdapter. One OnItemClickListener receives the delete, main-action and receive
 * clicks, and tells them apart by the view it is given.
 */
package com.syrivia.wuji.ui.adapter;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.syrivia.wuji.R;
import com.syrivia.wuji.api.OnItemClickListener;
import com.syrivia.wuji.app.Constants;
import com.syrivia.wuji.data.bean.OrderBean;

import java.util.List;

public class OrderManageAdapter extends RecyclerView.Adapter<OrderManageAdapter.ViewHolder> {

    /**
     * bind attaches click handlers only if this is non-null at that moment, so it must be set
     * before rows are bound.
     */
    private OnItemClickListener mOnItemClickListener;
    private List<OrderBean> mList;

    class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.item_orderManage_tv_id)
        TextView mTvId;
        @BindView(R.id.item_orderManage_btn_func)
        Button mBtnFunc;
        @BindView(R.id.item_orderManage_iv_delete)
        ImageView mIvDelete;
        @BindView(R.id.item_orderManage_btn_receive)
        Button mBtnReceive;
        @BindView(R.id.item_orderManage_recyclerView)
        RecyclerView mRecyclerView;
        @BindView(R.id.item_orderManage_tv_desc)
        TextView mTvDesc;

        /**
         * Each holder creates one PayAdapter and reuses it, so a recycled row keeps its nested
         * list setup and bind only swaps the data.
         */
        private PayAdapter mPayAdapter;
        private Context mContext;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

            this.mContext = itemView.getContext();
            mPayAdapter = new PayAdapter();
            // The order's lines are stacked vertically, top to bottom, in list order.
            mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext,
                    LinearLayoutManager.VERTICAL, false));
            mRecyclerView.setAdapter(mPayAdapter);
        }

        public void bind(OrderBean order, final int position) {
            mTvId.setText(order.getTradeNo());
            // Each %s prints its value's string form, so amount 3 and total 59.9 fill in as 3 and
            // 59.9.
            mTvDesc.setText(String.format("共%s件商品 合计%s元", order.getAmount(), order.getTotalAmount()));
            // Both buttons get their visibility set either way, so a recycled row does not keep a
            // button from its previous order.
            if (order.getStatus() == Constants.ORDER_STATUS_WAIT_PAY) { // 显示删除按钮
                mIvDelete.setVisibility(View.VISIBLE);
            } else {
                mIvDelete.setVisibility(View.GONE);
            }
            if (order.getStatus() == Constants.ORDER_STATUS_WAIT_RECEIVE) { // 显示确定收货按钮
                mBtnReceive.setVisibility(View.VISIBLE);
            } else {
                mBtnReceive.setVisibility(View.GONE);
            }
            // This refreshes the whole nested list for this order's lines.
            mPayAdapter.setData(order.getOrderLogs());
            // Case labels must be compile-time constants, so the status constants must be
            // constants too. The status picks the text of the single main action button.
            switch (order.getStatus()) {
                case Constants.ORDER_STATUS_WAIT_PAY: // 立即付款
                    mBtnFunc.setText("支付款项");
                    break;
                case Constants.ORDER_STATUS_WAIT_SEND: // 修改地址
                    mBtnFunc.setText("修改地址");
                    break;
                case Constants.ORDER_STATUS_WAIT_RECEIVE: // 查看物流
                    mBtnFunc.setText("查看物流");
                    break;
                case Constants.ORDER_STATUS_WAIT_COMMENT: // 去评论
                    mBtnFunc.setText("去评价");
                    break;
                case Constants.ORDER_STATUS_WAIT_COMPLETE:
                    mBtnFunc.setText("联系客服");
                    break;
            }

            // All three handlers report to the same listener, together with the position captured
            // at bind time. The view argument tells delete, main action and receive apart.
            if (mOnItemClickListener != null) {
                mIvDelete.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mOnItemClickListener.onClick(mIvDelete, position);
                    }
                });

                mBtnFunc.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mOnItemClickListener.onClick(mBtnFunc, position);
                    }
                });

                mBtnReceive.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mOnItemClickListener.onClick(mBtnReceive, position);
                    }
                });
            }
        }
    }

    public OrderManageAdapter setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
        return this;
    }

    public void setData(List<OrderBean> data) {
        this.mList = data;
        notifyDataSetChanged();
    }

    public OrderBean getItemData(int position) {
        // A null list, or a position at or past the end, gives null.
        if (mList != null && position < mList.size()) {
            return mList.get(position);
        }
        return null;
    }

    @Override
    public OrderManageAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_order_manage, parent, false);
        return new OrderManageAdapter.ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(OrderManageAdapter.ViewHolder holder, int position) {
        // This runs only when getItemCount is above 0, which needs a non-null list.
        holder.bind(mList.get(position), position);
    }

    @Override
    public int getItemCount() {
        return mList == null ? 0 : mList.size();
    }
}

/*
 * Collects one feedback entry, made of a type chosen from a radio group, a text of at most 499
 * characters with a live count, and a phone number, and passes them to the presenter's
 * commitFeedback. The type stays -1 until a button is checked, and onClickCommit treats -1 as no
 * type chosen. The presenter closes the screen through finishActivity.
 */
package com.syrivia.wuji.ui.activity;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.syrivia.wuji.R;
import com.syrivia.wuji.base.RootActivity;
import com.syrivia.wuji.contract.FeedbackContract;
import com.syrivia.wuji.presenter.FeedbackPresenter;
import com.syrivia.wuji.util.ValidatorUtil;

/**
 * 反馈
 */

public class FeedbackActivity extends RootActivity<FeedbackPresenter> implements FeedbackContract.View {

    @BindView(R.id.tv_title) TextView mTvTitle;
    @BindView(R.id.feedback_radioGroup) RadioGroup mRadioGroup;
    @BindView(R.id.feedback_et_content) EditText mEtContent;
    @BindView(R.id.feedback_tv_number) TextView mTvNumber;
    @BindView(R.id.feedback_et_telephone) EditText mEtPhone;
    @BindView(R.id.feedback_iv_top) ImageView mIvTop;

    /**
     * -1 means no type picked yet; once a button is checked, the value is its one-based place in
     * the group.
     */
    private int mType = -1;

    @Override
    protected void onViewCreated() {
        super.onViewCreated();

        mTvTitle.setText(getResources().getString(R.string.feedback_tv_title));

        // Glide loads the top image from a mipmap resource into mIvTop.
        Glide.with(mContext)
                .load(R.mipmap.gif_feedback)
                .into(mIvTop);

        mRadioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // The type sent is the checked button's place in the group plus one: 1, 2 or 3.
                mType = group.indexOfChild(group.findViewById(checkedId)) + 1;
            }
        });

        mEtContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String textString = s.toString();

                // Longer text is cut to 499 characters with the cursor at the end. The setText
                // call runs this watcher again with the shorter text, and that pass updates the
                // counter; pasting 520 characters leaves 499 and shows 499/500.
                if (textString.length() > 499) {
                    mEtContent.setText(textString.substring(0, 499));
                    mEtContent.setSelection(499);
                    return;
                }

                mTvNumber.setText(String.format("%s/500", textString.length()));
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    protected void initEventAndData() {

    }

    @Override
    protected int setLayoutResourceID() {
        return R.layout.activity_feedback;
    }

    @OnClick(R.id.feedback_btn_commit)
    void onClickCommit() {
        // Checks run in order: type, content, phone presence, then phone format. Each failure
        // shows its own message and stops the commit. Only when all pass is the loading state
        // shown and the request sent.
        if (mType == -1) {
            showMessage("请选择反馈类型！");
            return;
        }

        if (TextUtils.isEmpty(mEtContent.getText().toString())) {
            showMessage("请输入反馈内容！");
            return;
        }

        if (TextUtils.isEmpty(mEtPhone.getText().toString())) {
            showMessage("请输入手机号码！");
        }
        else if (!ValidatorUtil.isMobile(mEtPhone.getText().toString())) {
            showMessage("手机号码格式不正确！");
        }
        else {
            stateLoading();
            mPresenter.commitFeedback(mEtContent.getText().toString(), mType,
                    mEtPhone.getText().toString());
        }
    }

    @OnClick(R.id.iv_back)
    void onClickBack() {
        finish();
    }

    @Override
    public void finishActivity() {
        finish();
    }
}

/*
 * Shows the signed-in user's name, telephone and company, and lets the user edit the name and
 * company. initEventAndData asks the presenter to start, and the presenter reports back through
 * showUserInfo or the single-field show methods. Each editable row has two states: a black value
 * with a visible edit icon and non-clickable text, or a highlighted placeholder with clickable
 * text and a hidden icon. showEditDialog reads that clickable flag to decide whether to prefill its
 * input, and its confirm button sends the typed text to the presenter's update methods.
 */
package com.syrivia.wuji.ui.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.syrivia.wuji.R;
import com.syrivia.wuji.base.RootActivity;
import com.syrivia.wuji.contract.PersonalInfoContract;
import com.syrivia.wuji.data.bean.LoginInfoBean;
import com.syrivia.wuji.presenter.PersonalPresenter;

public class PersonalInfoActivity extends RootActivity<PersonalPresenter>
  implements PersonalInfoContract.View {

  /**
   * Selects which field showEditDialog edits and which presenter update its confirm button calls.
   */
  private static final int TYPE_USERNAME = 0;
  private static final int TYPE_COMPANY = 1;

  @BindView(R.id.tv_title)
  TextView mTvTitle;
  @BindView(R.id.personalInfo_tv_name)
  TextView mTvName;
  @BindView(R.id.personalInfo_tv_telephone)
  TextView mTvTelephone;
  @BindView(R.id.personalInfo_tv_company)
  TextView mTvCompany;
  @BindView(R.id.personalInfo_iv_editName)
  ImageView mIvEditName;
  @BindView(R.id.personalInfo_iv_editCompany)
  ImageView mIvEditCompany;

  @Override
  protected void onViewCreated() {
    super.onViewCreated();
    mTvTitle.setText(getResources().getString(R.string.personalInfo_tv_title));
  }

  @Override
  protected void initEventAndData() {
    mPresenter.start();
  }

  @Override
  protected int setLayoutResourceID() {
    return R.layout.activity_personal_info;
  }

  @Override
  protected void initInject() {
    getActivityComponent().inject(this);
  }

  /**
   * Bound to both the icon and the text, but the text only receives taps while showUserName leaves
   * it clickable, that is, while the placeholder is shown.
   */
  @OnClick({R.id.personalInfo_iv_editName, R.id.personalInfo_tv_name})
  void onClickEditName() {
    showEditDialog(TYPE_USERNAME);
  }

  @OnClick({R.id.personalInfo_iv_editCompany, R.id.personalInfo_tv_company})
  void onClickEditCompany() {
    showEditDialog(TYPE_COMPANY);
  }

  private void showEditDialog(final int type) {
    final EditText editText = new EditText(mContext);
    AlertDialog.Builder inputDialog = new AlertDialog.Builder(mContext);
    String title = "";
    if (type == TYPE_USERNAME) {
      title = "添加/修改姓名";
      // A clickable name means the placeholder is showing, so the input starts empty with a hint
      // instead of the placeholder text.
      if (mTvName.isClickable()) {
        editText.setHint("请输入");
      } else {
        editText.setText(mTvName.getText().toString());
      }
    } else if (type == TYPE_COMPANY) {
      title = "添加/修改公司";
      if (mTvCompany.isClickable()) {
        editText.setHint("请输入");
      } else {
        editText.setText(mTvCompany.getText().toString());
      }
    } else {
      title = "未知";
    }
    // Puts the cursor after any prefilled text; with only a hint the length is 0, so the cursor
    // sits at the start.
    editText.setSelection(editText.getText().toString().length());
    inputDialog.setTitle(title).setView(editText);
    inputDialog.setPositiveButton("确定",
      new DialogInterface.OnClickListener() {
        @Override
        public void onClick(DialogInterface dialog, int which) {
          // The typed text is passed unchanged, whether or not it is empty.
          if (type == TYPE_USERNAME) {
            mPresenter.updateUserName(editText.getText().toString());
          } else if (type == TYPE_COMPANY) {
            mPresenter.updateCompany(editText.getText().toString());
          }
        }
      }).show();
  }

  @Override
  public void showUserInfo(LoginInfoBean.UserBean user) {
    // A null user resets all three rows to their empty state.
    if (user != null) {
      showUserName(user.getNickname());
      showTelephone(user.getPhone());
      showCompany(user.getCompany());
    } else {
      showUserName(null);
      showTelephone(null);
      showCompany(null);
    }
  }

  @Override
  public void showUserName(String userName) {
    // Null and empty names both take the placeholder branch, since TextUtils.isEmpty treats them
    // alike.
    if (!TextUtils.isEmpty(userName)) {
      mTvName.setText(userName);
      mIvEditName.setVisibility(View.VISIBLE);
      mTvName.setTextColor(Color.BLACK);
      mTvName.setClickable(false);
    } else {
      mTvName.setText(getResources().getString(R.string.personalInfo_tv_add));
      mTvName.setTextColor(Color.parseColor("#1718BE"));
      mTvName.setClickable(true);
      mIvEditName.setVisibility(View.GONE);
    }
  }

  @Override
  public void showTelephone(String telephone) {
    // The telephone row has no edit state, so a missing number simply shows blank.
    mTvTelephone.setText(!TextUtils.isEmpty(telephone) ? telephone : "");
  }

  @Override
  public void showCompany(String company) {
    if (!TextUtils.isEmpty(company)) {
      mTvCompany.setClickable(false);
      mTvCompany.setText(company);
      mTvCompany.setTextColor(Color.BLACK);
      mIvEditCompany.setVisibility(View.VISIBLE);
    } else {
      mTvCompany.setClickable(true);
      mTvCompany.setText(getResources().getString(R.string.personalInfo_tv_add));
      mTvCompany.setTextColor(Color.parseColor("#1718BE"));
      mIvEditCompany.setVisibility(View.GONE);
    }
  }

  @OnClick(R.id.iv_back)
  void onClickBack() {
    finish();
  }
}

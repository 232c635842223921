/*
 * Searches products by keyword. Typing into the key field asks the presenter for a matching
 * product list, and clearing the field returns to the list of areas loaded at start. Picking an
 * area puts its name in the field and searches for it. Picking a product opens ProductActivity
 * with that product. The presenter answers through showAreaList and notifyListView, which switch
 * which list is visible.
 */
package com.syrivia.wuji.ui.activity;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.syrivia.wuji.R;
import com.syrivia.wuji.api.OnItemClickListener;
import com.syrivia.wuji.base.RootActivity;
import com.syrivia.wuji.contract.SearchContract;
import com.syrivia.wuji.data.bean.ProductBean;
import com.syrivia.wuji.presenter.SearchPresenter;
import com.syrivia.wuji.ui.adapter.AreaAdapter;
import com.syrivia.wuji.ui.adapter.ProductListAdapter;

import java.util.List;

/**
 * 搜索页面
 */
public class SearchActivity extends RootActivity<SearchPresenter>
        implements SearchContract.View {

    @BindView(R.id.search_recyclerView)
    RecyclerView mRecyclerView;

    @BindView(R.id.search_recyclerView_area)
    RecyclerView mRvArea;

    @BindView(R.id.search_et_key)
    EditText mEtKeyWord;

    @BindView(R.id.search_ll_area)
    LinearLayout mLlArea;

    private ProductListAdapter mAdapter;

    private AreaAdapter mAreaAdapter;

    /**
     * Held in a field so the same instance can be detached and reattached while the text is set
     * from code.
     */
    private TextWatcher mTextWatcher;

    @Override
    protected void onViewCreated() {
        super.onViewCreated();
        mTextWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Every edit that leaves text sends a new fetch with the whole current text as the
                // keyword and no area. An emptied field fetches nothing and shows the area list
                // again.
                if (!TextUtils.isEmpty(s.toString())) {
                    mPresenter.fetchProductList(s.toString(), "");
                } else {
                    mLlArea.setVisibility(View.VISIBLE);
                    mRecyclerView.setVisibility(View.GONE);
                }
            }
        };

        mAdapter = new ProductListAdapter()
                .setOnItemClickListener(new OnItemClickListener() {
                    @Override
                    public void onClick(View view, int position) {
                        Intent intent = new Intent(mContext, ProductActivity.class);
                        // The product bean at the clicked position travels in the intent under the
                        // key key_product.
                        intent.putExtra(ProductActivity.KEY_PRODUCT, mAdapter.getItemProductBean(position));
                        startActivity(intent);
                    }
                });

        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        mRecyclerView.setAdapter(mAdapter);

        mAreaAdapter = new AreaAdapter()
                .setOnItemClickListener(new OnItemClickListener() {
                    @Override
                    public void onClick(View view, int position) {
                        stateLoading();
                        // The watcher is removed during setText so the change made from code does
                        // not run afterTextChanged and send a second fetch besides the explicit
                        // one below.
                        mEtKeyWord.removeTextChangedListener(mTextWatcher);
                        mEtKeyWord.setText(mAreaAdapter.getItemData(position));
                        // Moves the cursor to the end of the inserted name; after a four-character
                        // area name the cursor sits at index 4.
                        mEtKeyWord.setSelection(mEtKeyWord.getText().length());
                        mEtKeyWord.addTextChangedListener(mTextWatcher);
                        mPresenter.fetchProductList("", mAreaAdapter.getItemData(position));
                    }
                });

        mRvArea.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        mRvArea.setAdapter(mAreaAdapter);

        mEtKeyWord.addTextChangedListener(mTextWatcher);
    }

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    protected void initEventAndData() {
        // Shows loading while the area list is fetched; it arrives through showAreaList.
        stateLoading();
        mPresenter.fetchArea();
    }

    @Override
    protected int setLayoutResourceID() {
        return R.layout.activity_search;
    }

    @Override
    public void notifyListView(List<ProductBean> productList) {
        // The product list takes the place of the area list until the field is emptied again.
        mRecyclerView.setVisibility(View.VISIBLE);
        mLlArea.setVisibility(View.GONE);
        mAdapter.setData(productList);
    }

    @Override
    public void showAreaList(List<String> areas) {
        mAreaAdapter.setData(areas);
        mLlArea.setVisibility(View.VISIBLE);
        // Showing areas hides the product results, so a fresh area list replaces any earlier
        // search view.
        mRecyclerView.setVisibility(View.GONE);
    }

    @OnClick(R.id.iv_back)
    void onClickBack() {
        finish();
    }
}

/*
 * Builds the picker from plain views, three single-choice ListView columns, where AndroidPicker
 * scrolls wheel views. The three indexes hold the selection: a province tap resets city and county
 * to 0, a city tap resets county, and each reset redraws the lower columns from cities() and
 * counties(). confirm dismisses the dialog, then hands the listener the entries at those indexes,
 * with null for any column whose index has no entry.
 */
package cn.qqtheme.framework.picker;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.StateListDrawable;
import android.support.v4.view.ViewCompat;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import cn.qqtheme.framework.entity.City;
import cn.qqtheme.framework.entity.County;
import cn.qqtheme.framework.entity.Province;

import java.util.ArrayList;
import java.util.List;

/** Stands in for AndroidPicker's AddressPicker: a bottom dialog with province, city and county columns. */
public class AddressPicker extends Dialog {

    public interface OnAddressPickListener {
        void onAddressPicked(Province province, City city, County county);
    }

    private static final float TEXT_SIZE_SP = 16;
    private static final int TEXT_COLOR = 0xFF333333;
    private static final int SELECTED_COLOR = 0xFFEEEEEE;

    private final List<Province> mProvinces;
    private final Column mProvinceColumn;
    private final Column mCityColumn;
    private final Column mCountyColumn;
    private int mProvinceIndex;
    private int mCityIndex;
    private int mCountyIndex;
    private boolean mTextSizeAutoFit;
    private OnAddressPickListener mListener;

    public AddressPicker(Activity activity, ArrayList<Province> provinces) {
        super(activity);
        mProvinces = provinces == null ? new ArrayList<Province>() : provinces;
        float density = activity.getResources().getDisplayMetrics().density;
        int padding = (int) (12 * density);

        LinearLayout root = new LinearLayout(activity);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);

        LinearLayout bar = new LinearLayout(activity);
        bar.setOrientation(LinearLayout.HORIZONTAL);
        TextView tvCancel = barButton("取消", padding);
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        TextView tvConfirm = barButton("确定", padding);
        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                confirm();
            }
        });
        bar.addView(tvCancel, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        bar.addView(tvConfirm, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        tvConfirm.setGravity(Gravity.END | Gravity.CENTER_VERTICAL);
        root.addView(bar);

        LinearLayout columns = new LinearLayout(activity);
        columns.setOrientation(LinearLayout.HORIZONTAL);
        int height = (int) (220 * density);
        mProvinceColumn = new Column(columns, height);
        mCityColumn = new Column(columns, height);
        mCountyColumn = new Column(columns, height);
        root.addView(columns);

        mProvinceColumn.mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                mProvinceIndex = position;
                mCityIndex = 0;
                mCountyIndex = 0;
                showCities();
                showCounties();
            }
        });
        mCityColumn.mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                mCityIndex = position;
                mCountyIndex = 0;
                showCounties();
            }
        });
        mCountyColumn.mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                mCountyIndex = position;
            }
        });

        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(root);
        Window window = getWindow();
        if (window != null) {
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
            window.setGravity(Gravity.BOTTOM);
        }
        refresh();
    }

    /** Dims the screen behind the dialog when true. */
    public void setShadowVisible(boolean visible) {
        Window window = getWindow();
        if (window == null) {
            return;
        }
        if (visible) {
            window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            window.setDimAmount(0.5f);
        } else {
            window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        }
    }

    /** Shrinks names too wide for their column instead of cutting them off. */
    public void setTextSizeAutoFit(boolean autoFit) {
        mTextSizeAutoFit = autoFit;
        refresh();
    }

    public void setOnAddressPickListener(OnAddressPickListener listener) {
        mListener = listener;
    }

    /** Selects the entries with these names; a name not found selects the first entry of its column. */
    public void setSelectedItem(String province, String city, String county) {
        mProvinceIndex = Math.max(0, indexOfProvince(province));
        mCityIndex = Math.max(0, indexOfCity(cities(), city));
        mCountyIndex = Math.max(0, indexOfCounty(counties(), county));
        refresh();
    }

    private void confirm() {
        Province province = mProvinceIndex < mProvinces.size() ? mProvinces.get(mProvinceIndex) : null;
        List<City> cities = cities();
        City city = mCityIndex < cities.size() ? cities.get(mCityIndex) : null;
        List<County> counties = counties();
        County county = mCountyIndex < counties.size() ? counties.get(mCountyIndex) : null;
        dismiss();
        if (mListener != null) {
            mListener.onAddressPicked(province, city, county);
        }
    }

    private List<City> cities() {
        if (mProvinceIndex < mProvinces.size() && mProvinces.get(mProvinceIndex).getCities() != null) {
            return mProvinces.get(mProvinceIndex).getCities();
        }
        return new ArrayList<>();
    }

    private List<County> counties() {
        List<City> cities = cities();
        if (mCityIndex < cities.size() && cities.get(mCityIndex).getCounties() != null) {
            return cities.get(mCityIndex).getCounties();
        }
        return new ArrayList<>();
    }

    private int indexOfProvince(String name) {
        for (int i = 0; i < mProvinces.size(); i++) {
            if (TextUtils.equals(mProvinces.get(i).getAreaName(), name)) {
                return i;
            }
        }
        return -1;
    }

    private int indexOfCity(List<City> cities, String name) {
        for (int i = 0; i < cities.size(); i++) {
            if (TextUtils.equals(cities.get(i).getAreaName(), name)) {
                return i;
            }
        }
        return -1;
    }

    private int indexOfCounty(List<County> counties, String name) {
        for (int i = 0; i < counties.size(); i++) {
            if (TextUtils.equals(counties.get(i).getAreaName(), name)) {
                return i;
            }
        }
        return -1;
    }

    /** Refills the three columns from the current indexes and marks the selected rows. */
    private void refresh() {
        List<String> names = new ArrayList<>();
        for (Province province : mProvinces) {
            names.add(province.getAreaName());
        }
        mProvinceColumn.setItems(names, mProvinceIndex);
        showCities();
        showCounties();
    }

    private void showCities() {
        List<String> names = new ArrayList<>();
        for (City city : cities()) {
            names.add(city.getAreaName());
        }
        mCityColumn.setItems(names, mCityIndex);
    }

    private void showCounties() {
        List<String> names = new ArrayList<>();
        for (County county : counties()) {
            names.add(county.getAreaName());
        }
        mCountyColumn.setItems(names, mCountyIndex);
    }

    private TextView barButton(String text, int padding) {
        TextView textView = new TextView(getContext());
        textView.setText(text);
        textView.setTextColor(TEXT_COLOR);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, TEXT_SIZE_SP);
        textView.setPadding(padding, padding, padding, padding);
        return textView;
    }

    /** One single-choice list column and the names it shows. */
    private class Column extends BaseAdapter {

        private final ListView mListView;
        private List<String> mItems = new ArrayList<>();

        Column(LinearLayout parent, int height) {
            mListView = new ListView(parent.getContext());
            mListView.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
            mListView.setAdapter(this);
            parent.addView(mListView, new LinearLayout.LayoutParams(0, height, 1));
        }

        void setItems(List<String> items, int selected) {
            mItems = items;
            notifyDataSetChanged();
            mListView.clearChoices();
            if (selected < items.size()) {
                mListView.setItemChecked(selected, true);
                mListView.setSelection(selected);
            }
        }

        @Override
        public int getCount() {
            return mItems.size();
        }

        @Override
        public Object getItem(int position) {
            return mItems.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            TextView textView = (TextView) convertView;
            if (textView == null) {
                textView = new TextView(parent.getContext());
                int padding = (int) (10 * parent.getResources().getDisplayMetrics().density);
                textView.setPadding(padding / 2, padding, padding / 2, padding);
                textView.setGravity(Gravity.CENTER);
                textView.setSingleLine(true);
                textView.setEllipsize(TextUtils.TruncateAt.END);
                textView.setTextColor(TEXT_COLOR);
                StateListDrawable background = new StateListDrawable();
                background.addState(new int[]{android.R.attr.state_activated}, new ColorDrawable(SELECTED_COLOR));
                background.addState(new int[0], new ColorDrawable(Color.TRANSPARENT));
                ViewCompat.setBackground(textView, background);
            }
            textView.setText(mItems.get(position));
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, TEXT_SIZE_SP);
            if (mTextSizeAutoFit) {
                int available = parent.getWidth() - textView.getPaddingLeft() - textView.getPaddingRight();
                float textWidth = textView.getPaint().measureText(textView.getText().toString());
                if (available > 0 && textWidth > available) {
                    textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textView.getTextSize() * available / textWidth);
                }
            }
            return textView;
        }
    }
}

/*
 * Bottom sheet that lets the user pick a province, then a city, then a district from area data
 * loaded by a presenter. The Builder builds all views in code and starts the area request in its
 * constructor. It tracks the choice as the level being shown plus the chosen province and city
 * indices. showLevel fills the list for a level, onItemClick advances or finishes, and refreshTabs
 * relabels the header tabs from that same state after every change.
 */
package hc.wancun.com.ui.dialog;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.hjq.base.BaseDialog;

import java.util.Collections;
import java.util.List;

import hc.wancun.com.mvp.iview.order.GetAddressVIew;
import hc.wancun.com.mvp.model.Areas;
import hc.wancun.com.mvp.presenterimpl.order.GetAreasPresenterImpl;

/**
 * 省市区选择对话框（底部弹出）。省市区数据来自地区接口（GetAreasPresenterImpl，与下单页的地址选择器同一份数据）。
 * 依次点选省、市、区后回调 onSelected 并关闭；setIgnoreArea 后选到市就结束，区传空字符串。
 * 顶部的“省 / 市 / 区”标签可点回上一级重选。setProvince / setCity 让数据到达后直接定位到已有地址。
 */
public final class AddressDialog {

    /**
     * Level constants double as indices into mTabViews and as the values of mLevel.
     */
    private static final int LEVEL_PROVINCE = 0;
    private static final int LEVEL_CITY = 1;
    private static final int LEVEL_AREA = 2;

    public static final class Builder extends BaseDialog.Builder<Builder> implements GetAddressVIew {

        private final TextView mTitleView;
        private final TextView[] mTabViews = new TextView[3];
        private final ScrollView mScrollView;
        private final LinearLayout mListLayout;

        private final GetAreasPresenterImpl mPresenter;
        /**
         * Null until getAreasSuccess; meanwhile the provinces, cities and areas helpers return
         * empty lists, so the list and tabs can render before data exists.
         */
        private Areas mAreas;

        private String mDefaultProvince;
        private String mDefaultCity;
        private boolean mIgnoreArea;
        private OnListener mListener;

        /**
         * A value of -1 means nothing is chosen. The city index is reset to -1 whenever a province
         * is set, so a city index is only ever set under a chosen province.
         */
        private int mLevel = LEVEL_PROVINCE;
        private int mProvinceIndex = -1;
        private int mCityIndex = -1;

        public Builder(Context context) {
            super(context);
            // Sizes below are given in dp and scaled by density; at density 3 the 15 dp padding
            // becomes 45 px.
            float density = context.getResources().getDisplayMetrics().density;
            int padding = (int) (15 * density);

            LinearLayout layout = new LinearLayout(context);
            layout.setOrientation(LinearLayout.VERTICAL);
            layout.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            GradientDrawable background = new GradientDrawable();
            background.setColor(Color.WHITE);
            float radius = 12 * density;
            // Radii come in corner pairs starting top-left and going clockwise, so only the two
            // top corners are rounded and the bottom edge sits flat.
            background.setCornerRadii(new float[]{radius, radius, radius, radius, 0, 0, 0, 0});
            layout.setBackground(background);

            LinearLayout header = new LinearLayout(context);
            header.setGravity(Gravity.CENTER_VERTICAL);
            header.setPadding(padding, padding, padding, padding);
            mTitleView = new TextView(context);
            mTitleView.setTextSize(17);
            mTitleView.setTextColor(Color.parseColor("#333333"));
            header.addView(mTitleView, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
            TextView closeView = new TextView(context);
            closeView.setText("✕");
            closeView.setTextSize(18);
            closeView.setTextColor(Color.parseColor("#999999"));
            closeView.setOnClickListener(v -> {
                // Closing dismisses first and then reports onCancel, the same order finish uses
                // for onSelected.
                dismiss();
                if (mListener != null) {
                    mListener.onCancel(getDialog());
                }
            });
            header.addView(closeView);
            layout.addView(header);

            LinearLayout tabs = new LinearLayout(context);
            tabs.setPadding(padding, 0, padding, 0);
            for (int i = 0; i < mTabViews.length; i++) {
                TextView tab = new TextView(context);
                tab.setTextSize(15);
                tab.setPadding(0, 0, (int) (20 * density), (int) (10 * density));
                final int level = i;
                // Tapping a tab jumps back to that level; showLevel ignores a level that has no
                // selection above it yet.
                tab.setOnClickListener(v -> showLevel(level));
                tabs.addView(tab);
                mTabViews[i] = tab;
            }
            layout.addView(tabs);

            mScrollView = new ScrollView(context);
            mListLayout = new LinearLayout(context);
            mListLayout.setOrientation(LinearLayout.VERTICAL);
            mScrollView.addView(mListLayout);
            // The list area has a fixed height of 360 dp, so long province lists scroll inside it.
            layout.addView(mScrollView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) (360 * density)));

            setContentView(layout);
            setGravity(Gravity.BOTTOM);
            setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
            setAnimStyle(BaseDialog.ANIM_BOTTOM);

            mPresenter = new GetAreasPresenterImpl(context);
            mPresenter.attachView(this);
            addOnDismissListener(dialog -> mPresenter.onDestroy());
            // The request starts during construction, so setters chained afterwards may run before
            // the data arrives; getAreasSuccess repeats applyDefaults for that case.
            mPresenter.getAreas();
            refreshTabs();
        }

        public Builder setTitle(CharSequence text) {
            mTitleView.setText(text);
            return this;
        }

        /**
         * 默认选中的省份
         */
        public Builder setProvince(String province) {
            mDefaultProvince = province;
            // Does nothing until data has loaded; the call in getAreasSuccess applies it later.
            applyDefaults();
            return this;
        }

        /**
         * 默认选中的城市（需同时设置省份）
         */
        public Builder setCity(String city) {
            mDefaultCity = city;
            applyDefaults();
            return this;
        }

        /**
         * 只选到城市，不选区县
         */
        public Builder setIgnoreArea() {
            mIgnoreArea = true;
            // Refreshes the tabs so the area tab stays hidden even after a city index is set.
            refreshTabs();
            return this;
        }

        public Builder setListener(OnListener listener) {
            mListener = listener;
            return this;
        }

        @Override
        public void getAreasSuccess(Areas areas) {
            mAreas = areas;
            applyDefaults();
            // Renders the current level even when no defaults matched, which is how the province
            // list first appears.
            showLevel(mLevel);
        }

        @Override
        public void showToast(String msg) {
            Toast.makeText(getContext(), msg, Toast.LENGTH_SHORT).show();
        }

        @Override
        public void onError() {
        }

        /**
         * 数据到达后按默认省市定位
         */
        private void applyDefaults() {
            if (mAreas == null || TextUtils.isEmpty(mDefaultProvince)) {
                return;
            }
            // Matching uses exact string equality against the loaded names. Example: a province
            // found at index 3 and a city at index 5 give mProvinceIndex 3 and mCityIndex 5, and
            // the area list for that city opens.
            int province = provinces().indexOf(mDefaultProvince);
            if (province == -1) {
                return;
            }
            mProvinceIndex = province;
            // Any earlier city choice is dropped because it belonged to the previous province.
            mCityIndex = -1;
            mLevel = LEVEL_CITY;
            if (!TextUtils.isEmpty(mDefaultCity)) {
                int city = cities(province).indexOf(mDefaultCity);
                // With setIgnoreArea, or when the city name is not found, the dialog stops on the
                // city list with the province preselected.
                if (city != -1 && !mIgnoreArea) {
                    mCityIndex = city;
                    mLevel = LEVEL_AREA;
                }
            }
            showLevel(mLevel);
        }

        private List<String> provinces() {
            return mAreas == null || mAreas.getProvince() == null ? Collections.<String>emptyList() : mAreas.getProvince();
        }

        private List<String> cities(int province) {
            // City lists run parallel to provinces, so entry i holds the cities of province i;
            // missing data or an out-of-range index gives an empty list.
            if (mAreas == null || mAreas.getCity() == null || province < 0 || province >= mAreas.getCity().size()) {
                return Collections.emptyList();
            }
            return mAreas.getCity().get(province);
        }

        private List<String> areas(int province, int city) {
            if (mAreas == null || mAreas.getCounty() == null || province < 0 || province >= mAreas.getCounty().size()) {
                return Collections.emptyList();
            }
            // Counties are nested first by province index and then by city index within that
            // province.
            List<List<String>> counties = mAreas.getCounty().get(province);
            if (city < 0 || city >= counties.size()) {
                return Collections.emptyList();
            }
            return counties.get(city);
        }

        private void showLevel(int level) {
            // 只能回到已选过的上一级
            if (level == LEVEL_CITY && mProvinceIndex == -1 || level == LEVEL_AREA && mCityIndex == -1) {
                // Leaves mLevel and the list untouched when the requested level is not yet
                // reachable.
                return;
            }
            mLevel = level;
            List<String> items;
            int selected;
            if (level == LEVEL_PROVINCE) {
                items = provinces();
                selected = mProvinceIndex;
            } else if (level == LEVEL_CITY) {
                items = cities(mProvinceIndex);
                selected = mCityIndex;
            } else {
                items = areas(mProvinceIndex, mCityIndex);
                // Areas never show a highlight because choosing one finishes the dialog at once.
                selected = -1;
            }
            // The list is rebuilt from scratch on each call; each item listener captures its index
            // and reads mLevel only when tapped.
            mListLayout.removeAllViews();
            float density = getContext().getResources().getDisplayMetrics().density;
            for (int i = 0; i < items.size(); i++) {
                TextView item = new TextView(getContext());
                item.setText(items.get(i));
                item.setTextSize(15);
                item.setGravity(Gravity.CENTER_VERTICAL);
                item.setTextColor(i == selected ? Color.parseColor("#2953FF") : Color.parseColor("#333333"));
                int padding = (int) (15 * density);
                item.setPadding(padding, 0, padding, 0);
                final int index = i;
                item.setOnClickListener(v -> onItemClick(index));
                mListLayout.addView(item, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) (44 * density)));
            }
            // Each level starts at the top of the list instead of keeping the previous scroll
            // offset.
            mScrollView.scrollTo(0, 0);
            refreshTabs();
        }

        private void onItemClick(int index) {
            if (mLevel == LEVEL_PROVINCE) {
                mProvinceIndex = index;
                mCityIndex = -1;
                List<String> cities = cities(index);
                // A province without cities finishes at once with an empty city and area.
                if (cities.isEmpty()) {
                    finish(provinces().get(index), "", "");
                } else {
                    showLevel(LEVEL_CITY);
                }
            } else if (mLevel == LEVEL_CITY) {
                mCityIndex = index;
                String province = provinces().get(mProvinceIndex);
                String city = cities(mProvinceIndex).get(index);
                // The tapped index equals the mCityIndex just set; if that city has no areas, or
                // areas are ignored, the choice ends at the city.
                if (mIgnoreArea || areas(mProvinceIndex, index).isEmpty()) {
                    finish(province, city, "");
                } else {
                    showLevel(LEVEL_AREA);
                }
            } else {
                finish(provinces().get(mProvinceIndex), cities(mProvinceIndex).get(mCityIndex),
                        areas(mProvinceIndex, mCityIndex).get(index));
            }
        }

        private void finish(String province, String city, String area) {
            // Dismisses before calling the listener; with no listener set, it only closes the
            // dialog.
            dismiss();
            if (mListener != null) {
                mListener.onSelected(getDialog(), province, city, area);
            }
        }

        private void refreshTabs() {
            // Example: with a province chosen and no city yet, the labels are the province name,
            // the prompt and an empty string, so only two tabs show. A chosen city adds the area
            // prompt unless areas are ignored.
            String[] names = {
                    mProvinceIndex == -1 ? "请选择" : provinces().get(mProvinceIndex),
                    mProvinceIndex == -1 ? "" : mCityIndex == -1 ? "请选择" : cities(mProvinceIndex).get(mCityIndex),
                    mCityIndex == -1 || mIgnoreArea ? "" : "请选择"
            };
            for (int i = 0; i < mTabViews.length; i++) {
                mTabViews[i].setText(names[i]);
                mTabViews[i].setVisibility(TextUtils.isEmpty(names[i]) ? View.GONE : View.VISIBLE);
                mTabViews[i].setTextColor(i == mLevel ? Color.parseColor("#2953FF") : Color.parseColor("#333333"));
            }
        }
    }

    public interface OnListener {

        /**
         * 选择完成；只选到城市时 area 为空字符串
         */
        void onSelected(BaseDialog dialog, String province, String city, String area);

        /**
         * 点击关闭
         */
        default void onCancel(BaseDialog dialog) {
        }
    }
}

/*
 * Options dialog that lists any objects by their String.valueOf text and tracks the checked ones
 * in a map from position to item. setList rebuilds the rows and clears the selection, toggle
 * updates the map on each tap, and refreshChecks repaints every row from the map. setList clears
 * the selection and setSelect only accepts positions inside the current data, so setSelect must be
 * called after setList.
 */
package hc.wancun.com.ui.dialog;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.hjq.base.BaseDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import hc.wancun.com.R;

/**
 * 列表选择对话框。默认多选，setSingleSelect 后为单选（点击即切换选中项）；setSelect 设置初始选中位置。
 * 点“确定”时把选中项按 位置 -> 数据 回调给 onSelected，未选择时提示；点“取消”回调 onCancel。
 */
public final class SelectDialog {

    public static final class Builder extends UIDialog.Builder<Builder> {

        private final LinearLayout mListLayout;
        private final List<Object> mData = new ArrayList<>();
        /**
         * Keys are row positions and match the child indices in mListLayout, which refreshChecks
         * relies on.
         */
        private final HashMap<Integer, Object> mSelected = new HashMap<>();
        private boolean mSingleSelect;
        /**
         * Stored raw so that a listener of any element type can be kept; onClick passes the map
         * through an unchecked call.
         */
        @SuppressWarnings("rawtypes")
        private OnListener mListener;

        public Builder(Context context) {
            super(context);
            setConfirm("确定");
            setCancel("取消");
            ScrollView scrollView = new ScrollView(context);
            float density = context.getResources().getDisplayMetrics().density;
            int maxHeight = (int) (320 * density);
            scrollView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            mListLayout = new LinearLayout(context);
            mListLayout.setOrientation(LinearLayout.VERTICAL);
            scrollView.addView(mListLayout);
            // 选项较多时限制高度，超出部分滚动
            scrollView.addOnLayoutChangeListener((v, l, t, r, b, ol, ot, or, ob) -> {
                if (b - t > maxHeight) {
                    ViewGroup.LayoutParams params = v.getLayoutParams();
                    params.height = maxHeight;
                    v.setLayoutParams(params);
                }
            });
            setCustomView(scrollView);
            setOnClickListener(R.id.tv_ui_confirm, R.id.tv_ui_cancel);
        }

        public Builder setList(String... data) {
            return setList(Arrays.asList(data));
        }

        public Builder setList(List<?> data) {
            mData.clear();
            // The items are copied into mData, so later changes to the caller's list do not affect
            // the rows.
            mData.addAll(data);
            refreshList();
            return this;
        }

        /**
         * 设置为单选
         */
        public Builder setSingleSelect() {
            // Changes only how later taps behave; selections made before this call stay as they
            // are.
            mSingleSelect = true;
            return this;
        }

        /**
         * 设置默认选中的位置
         */
        public Builder setSelect(int... positions) {
            mSelected.clear();
            for (int position : positions) {
                // Out-of-range positions are skipped without notice; for example, with three items
                // setSelect(1, 5) checks only position 1.
                if (position >= 0 && position < mData.size()) {
                    mSelected.put(position, mData.get(position));
                }
            }
            refreshChecks();
            return this;
        }

        public <T> Builder setListener(OnListener<T> listener) {
            mListener = listener;
            return this;
        }

        private void refreshList() {
            mListLayout.removeAllViews();
            // Old selections are dropped because their positions may no longer refer to the same
            // items.
            mSelected.clear();
            float density = getContext().getResources().getDisplayMetrics().density;
            for (int i = 0; i < mData.size(); i++) {
                TextView item = new TextView(getContext());
                item.setText(String.valueOf(mData.get(i)));
                item.setTextSize(15);
                item.setGravity(Gravity.CENTER_VERTICAL);
                int padding = (int) (20 * density);
                item.setPadding(padding, 0, padding, 0);
                final int position = i;
                item.setOnClickListener(v -> toggle(position));
                mListLayout.addView(item, new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, (int) (48 * density)));
            }
            refreshChecks();
        }

        private void toggle(int position) {
            if (mSingleSelect) {
                mSelected.clear();
                // In single mode a tap replaces the selection, and tapping the checked row keeps
                // it checked instead of clearing it.
                mSelected.put(position, mData.get(position));
            } else if (mSelected.containsKey(position)) {
                mSelected.remove(position);
            } else {
                mSelected.put(position, mData.get(position));
            }
            refreshChecks();
        }

        private void refreshChecks() {
            for (int i = 0; i < mListLayout.getChildCount(); i++) {
                TextView item = (TextView) mListLayout.getChildAt(i);
                boolean checked = mSelected.containsKey(i);
                item.setTextColor(checked ? Color.parseColor("#2953FF") : Color.parseColor("#333333"));
                // A checked row gets the accent colour and the platform checkbox on its right; an
                // unchecked row loses both.
                item.setCompoundDrawablesWithIntrinsicBounds(0, 0, checked ? android.R.drawable.checkbox_on_background : 0, 0);
            }
        }

        @SuppressWarnings("unchecked")
        @Override
        public void onClick(View v) {
            if (v.getId() == R.id.tv_ui_confirm) {
                // Confirming with nothing checked only shows a hint and keeps the dialog open.
                if (mSelected.isEmpty()) {
                    Toast.makeText(getContext(), "请至少选择一项", Toast.LENGTH_SHORT).show();
                    return;
                }
                autoDismiss();
                if (mListener != null) {
                    // The listener gets a copy, so changes it makes do not alter the dialog's own
                    // selection.
                    mListener.onSelected(getDialog(), new HashMap<>(mSelected));
                }
            } else if (v.getId() == R.id.tv_ui_cancel) {
                autoDismiss();
                if (mListener != null) {
                    mListener.onCancel(getDialog());
                }
            }
        }
    }

    public interface OnListener<T> {

        /**
         * 选择完成：选中的位置 -> 数据
         */
        void onSelected(BaseDialog dialog, HashMap<Integer, T> data);

        /**
         * 点击取消
         */
        default void onCancel(BaseDialog dialog) {
        }
    }
}

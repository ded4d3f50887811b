/*
 * A bottom-sheet dialog built entirely in code. A white panel, rounded at the top, holds a header
 * row with a title and an explanation link, then two option blocks. Each of the three clickable
 * items dismisses the dialog, then calls the matching listener method if a listener is set. The
 * window is made transparent, full width and pinned to the bottom.
 */
package hc.wancun.com.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDialog;

/**
 * 寻车助手选择框：从底部弹出，可选“全国寻车”或“指定寻车”，右上角“寻车说明”打开说明页。
 * 每项点击后先关闭对话框再回调。
 */
public class FindCarDialog extends AppCompatDialog {

    private OnClickListener mListener;

    public FindCarDialog(Context context) {
        super(context);
        setCanceledOnTouchOutside(true);
    }

    /**
     * Returns this for chaining. The click handlers read mListener at click time, so the listener
     * can also be set after show().
     */
    public FindCarDialog setOnClickListener(OnClickListener listener) {
        mListener = listener;
        return this;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Sizes are written in dp and multiplied by density; at density 3 the 20 dp padding
        // becomes 60 px.
        float density = getContext().getResources().getDisplayMetrics().density;
        int padding = (int) (20 * density);

        LinearLayout layout = new LinearLayout(getContext());
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setPadding(padding, padding, padding, padding);
        GradientDrawable background = new GradientDrawable();
        background.setColor(Color.WHITE);
        float radius = 12 * density;
        // GradientDrawable takes x and y radii for top-left, top-right, bottom-right and
        // bottom-left in that order, so only the two top corners are rounded.
        background.setCornerRadii(new float[]{radius, radius, radius, radius, 0, 0, 0, 0});
        layout.setBackground(background);

        LinearLayout header = new LinearLayout(getContext());
        header.setGravity(Gravity.CENTER_VERTICAL);
        TextView title = new TextView(getContext());
        title.setText("寻车助手");
        title.setTextSize(18);
        title.setTextColor(Color.parseColor("#333333"));
        // Zero width with weight 1 lets the title take all spare width, which pushes the
        // explanation link to the right end.
        header.addView(title, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        TextView explain = new TextView(getContext());
        explain.setText("寻车说明");
        explain.setTextSize(13);
        explain.setTextColor(Color.parseColor("#2953FF"));
        explain.setOnClickListener(v -> {
            // As with the other two items, the dialog closes before the callback runs, and a null
            // listener only closes it.
            dismiss();
            if (mListener != null) {
                mListener.onExplainTvClick();
            }
        });
        header.addView(explain);
        layout.addView(header);

        TextView allCountry = option("全国寻车", "全国范围内为您寻找心仪车源", density);
        allCountry.setOnClickListener(v -> {
            dismiss();
            if (mListener != null) {
                mListener.onAllCountryTvClick();
            }
        });
        layout.addView(allCountry, optionParams(density));

        TextView assign = option("指定寻车", "在指定的4S店为您议价", density);
        assign.setOnClickListener(v -> {
            dismiss();
            if (mListener != null) {
                mListener.onAssignTvClick();
            }
        });
        layout.addView(assign, optionParams(density));

        setContentView(layout);
        if (getWindow() != null) {
            // The transparent window background lets the panel's rounded corners show instead of
            // the dialog's default background.
            getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            getWindow().setGravity(Gravity.BOTTOM);
            getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    private TextView option(String name, String desc, float density) {
        TextView view = new TextView(getContext());
        // Name and description share one TextView on two lines, with 4 dp of extra line spacing.
        view.setText(name + "\n" + desc);
        view.setTextSize(15);
        view.setTextColor(Color.parseColor("#333333"));
        view.setLineSpacing(4 * density, 1);
        int padding = (int) (15 * density);
        view.setPadding(padding, padding, padding, padding);
        GradientDrawable background = new GradientDrawable();
        background.setColor(Color.parseColor("#F5F6FA"));
        background.setCornerRadius(8 * density);
        view.setBackground(background);
        return view;
    }

    private LinearLayout.LayoutParams optionParams(float density) {
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // The 15 dp top margin separates each option from the item above it.
        params.topMargin = (int) (15 * density);
        return params;
    }

    public interface OnClickListener {
        /**
         * 寻车说明
         */
        void onExplainTvClick();

        /**
         * 全国寻车
         */
        void onAllCountryTvClick();

        /**
         * 指定寻车
         */
        void onAssignTvClick();
    }
}

/*
 * Shows a modal loading indicator built entirely in code: onCreate stacks a spinner above a fixed
 * message in a dark translucent rounded panel. The dialog window itself is made transparent so
 * only that panel is visible, over a light dim. Touching outside does not close it, and back-key
 * cancelation is left to the caller.
 */
package hc.wancun.com.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDialog;

/**
 * 加载中对话框：半透明圆角框里一个转圈和“加载中...”，不可点外部关闭；是否可返回取消由调用方 setCancelable 决定。
 */
public class LoadingDialog extends AppCompatDialog {

    public LoadingDialog(Context context) {
        super(context);
        setCanceledOnTouchOutside(false);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // All sizes below are dp values multiplied by this density. For example, at density 3 the
        // 20dp padding becomes 60px and the panel is at least 330px wide.
        float density = getContext().getResources().getDisplayMetrics().density;

        LinearLayout layout = new LinearLayout(getContext());
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setGravity(Gravity.CENTER);
        int padding = (int) (20 * density);
        layout.setPadding(padding, padding, padding, padding);
        GradientDrawable background = new GradientDrawable();
        background.setColor(Color.parseColor("#B3000000"));
        background.setCornerRadius(8 * density);
        layout.setBackground(background);
        layout.setMinimumWidth((int) (110 * density));

        ProgressBar progressBar = new ProgressBar(getContext());
        layout.addView(progressBar, new LinearLayout.LayoutParams((int) (36 * density), (int) (36 * density)));

        TextView message = new TextView(getContext());
        message.setText("加载中...");
        message.setTextColor(Color.WHITE);
        message.setTextSize(14);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        params.topMargin = (int) (10 * density);
        layout.addView(message, params);

        setContentView(layout);
        if (getWindow() != null) {
            // Clearing the window's own background keeps the panel's rounded corners from sitting
            // on a rectangular default frame. A dim of 0.2 leaves the screen behind only lightly
            // darkened.
            getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            getWindow().setDimAmount(0.2f);
        }
    }
}

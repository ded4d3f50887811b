/*
 * Factory that builds a new empty-state view on each call: a vertical, horizontally centered
 * column holding an image with a grey caption below it, sized to fill its parent.
 */
package hc.wancun.com.widget;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.DrawableRes;

/**
 * 列表空布局：居中的一张图片加一行提示文字，给适配器的 setEmptyView 使用。
 */
public final class EmptyView {

    private EmptyView() {
    }

    public static View emptyView(Context context, @DrawableRes int imageRes, String text) {
        float density = context.getResources().getDisplayMetrics().density;
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setGravity(Gravity.CENTER_HORIZONTAL);
        // Gravity centers the content horizontally only, so the 80dp top padding is what pushes it
        // down from the top; at density 2 that is 160px.
        layout.setPadding(0, (int) (80 * density), 0, (int) (40 * density));
        // MATCH_PARENT in both directions lets the view fill whatever area the caller's container
        // gives it.
        layout.setLayoutParams(new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        ImageView imageView = new ImageView(context);
        imageView.setImageResource(imageRes);
        layout.addView(imageView, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        TextView textView = new TextView(context);
        textView.setText(text);
        textView.setTextSize(14);
        textView.setTextColor(Color.parseColor("#999999"));
        textView.setGravity(Gravity.CENTER);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.topMargin = (int) (15 * density);
        layout.addView(textView, params);
        return layout;
    }
}

/*
 * Builds a non-dimming, non-cancelable loading box in code: a 40dp spinner above a message that
 * stays hidden until setMessage gives it text. Because the back key cannot close it, whoever shows
 * it must dismiss it when the work ends.
 */
package hc.wancun.com.ui.dialog;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.hjq.base.BaseDialog;

/**
 * A small dark box with a spinner and an optional message, shown while a request runs.
 */
public final class WaitDialog {

    public static final class Builder extends BaseDialog.Builder<Builder> {

        private final TextView mMessageView;

        public Builder(Context context) {
            super(context);
            int padding = dp(context, 20);

            LinearLayout layout = new LinearLayout(context);
            layout.setOrientation(LinearLayout.VERTICAL);
            layout.setGravity(Gravity.CENTER);
            // A minimum of 110dp on both sides keeps the box near square when there is no message;
            // a longer message widens it.
            layout.setMinimumWidth(dp(context, 110));
            layout.setMinimumHeight(dp(context, 110));
            layout.setPadding(padding, padding, padding, padding);
            GradientDrawable background = new GradientDrawable();
            // Translucent black keeps the page faintly visible; with dimming turned off below,
            // this box is the only darkening.
            background.setColor(Color.parseColor("#CC000000"));
            background.setCornerRadius(dp(context, 8));
            layout.setBackground(background);

            layout.addView(new ProgressBar(context), new LinearLayout.LayoutParams(dp(context, 40), dp(context, 40)));

            mMessageView = new TextView(context);
            mMessageView.setTextColor(Color.WHITE);
            mMessageView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            mMessageView.setGravity(Gravity.CENTER);
            mMessageView.setVisibility(View.GONE);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            params.topMargin = dp(context, 10);
            layout.addView(mMessageView, params);

            setContentView(layout);
            setAnimStyle(BaseDialog.ANIM_TOAST);
            setBackgroundDimEnabled(false);
            // The back key and outside taps do not close it.
            setCancelable(false);
        }

        public Builder setMessage(CharSequence text) {
            mMessageView.setText(text);
            // Null or empty text hides the message, leaving only the centred spinner.
            mMessageView.setVisibility(text == null || text.length() == 0 ? View.GONE : View.VISIBLE);
            return this;
        }

        private static int dp(Context context, float value) {
            // Converts dp to px and truncates; for example, 20dp at density 2.75 is 55px and 8dp
            // is 22px.
            return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, context.getResources().getDisplayMetrics());
        }
    }
}

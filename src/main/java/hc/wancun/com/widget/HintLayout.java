/*
 * A FrameLayout that lazily adds one full-size white overlay above its content and toggles its
 * visibility. The overlay holds a spinner, an icon and a text line, each GONE until its setter
 * gives it something to show, so any mix of the three can appear. Every public method except hide
 * and isShow goes through initLayout first, so the overlay exists from the first such call on.
 * hide and isShow treat a never-built overlay as hidden. Click settings are redirected to the
 * overlay rather than to this layout.
 */
package hc.wancun.com.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * Wraps a screen's content and, when shown, covers it with a hint: a progress spinner while
 * loading, or an icon with a line of text for the empty and error states.
 */
public final class HintLayout extends FrameLayout {

    /** The covering view; created on first show. */
    private LinearLayout mMainLayout;
    private ProgressBar mProgressView;
    private ImageView mImageView;
    private TextView mTextView;

    public HintLayout(Context context) {
        this(context, null);
    }

    public HintLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HintLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void show() {
        initLayout();
        // Skipped when already visible, so repeated calls don't reorder the children again.
        if (!isShow()) {
            // Kept as the last child so it draws over the content.
            mMainLayout.bringToFront();
            mMainLayout.setVisibility(VISIBLE);
        }
    }

    public void hide() {
        if (isShow()) {
            // Only the visibility flips; the spinner, icon and text keep their state for the next
            // show.
            mMainLayout.setVisibility(INVISIBLE);
        }
    }

    public boolean isShow() {
        return mMainLayout != null && mMainLayout.getVisibility() == VISIBLE;
    }

    /**
     * Shows the spinner instead of the icon.
     */
    public void setLoading(boolean loading) {
        initLayout();
        // Only the spinner's visibility changes. The icon and text are left as they are, so
        // callers hide them separately if only the spinner should show.
        mProgressView.setVisibility(loading ? VISIBLE : GONE);
    }

    public void setIcon(Drawable drawable) {
        initLayout();
        mImageView.setImageDrawable(drawable);
        mImageView.setVisibility(drawable != null ? VISIBLE : GONE);
    }

    public void setHint(CharSequence text) {
        initLayout();
        mTextView.setText(text);
        // Null or empty text hides the line, so its 10 dp top margin takes no space in the centred
        // column.
        mTextView.setVisibility(text != null && text.length() > 0 ? VISIBLE : GONE);
    }

    /**
     * The listener hears taps on the hint (for example to retry), not on the content.
     */
    @Override
    public void setOnClickListener(OnClickListener listener) {
        initLayout();
        // Once this call makes the overlay clickable, it takes taps while shown, so they don't
        // reach the content beneath. While INVISIBLE it receives no touches.
        mMainLayout.setOnClickListener(listener);
    }

    @Override
    public void setClickable(boolean clickable) {
        initLayout();
        mMainLayout.setClickable(clickable);
    }

    private void initLayout() {
        // Built once; later calls return at once, so all setters share the same child views.
        if (mMainLayout != null) {
            return;
        }
        Context context = getContext();
        int margin = dp(10);

        mMainLayout = new LinearLayout(context);
        mMainLayout.setOrientation(LinearLayout.VERTICAL);
        mMainLayout.setGravity(Gravity.CENTER);
        mMainLayout.setBackgroundColor(Color.WHITE);
        // Starts hidden, so building it from a setter doesn't show the hint; only show makes it
        // visible.
        mMainLayout.setVisibility(INVISIBLE);

        mProgressView = new ProgressBar(context);
        mProgressView.setVisibility(GONE);
        mMainLayout.addView(mProgressView, new LinearLayout.LayoutParams(dp(40), dp(40)));

        mImageView = new ImageView(context);
        mImageView.setVisibility(GONE);
        mMainLayout.addView(mImageView, new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));

        mTextView = new TextView(context);
        mTextView.setGravity(Gravity.CENTER);
        mTextView.setTextColor(Color.GRAY);
        mTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        mTextView.setVisibility(GONE);
        LinearLayout.LayoutParams textParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        textParams.topMargin = margin;
        mMainLayout.addView(mTextView, textParams);

        // Added after any existing children. show still calls bringToFront because content may be
        // added after this point.
        addView(mMainLayout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    private int dp(float value) {
        // Converts dp to pixels with the display density, truncating; at density 3.0, dp(10) is 30
        // and dp(40) is 120.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }
}

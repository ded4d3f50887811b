/*
 * Draws a speech-bubble background: a rounded rectangle inset by the shadow size, with a
 * triangular arrow added on one side. The path is rebuilt each time the bounds change, and draw
 * paints it twice: first with a blurred outer shadow, then with the fill colour. The drawable
 * keeps a reference to its Builder, not a copy, so later setter calls on that builder change the
 * next rebuild and draw. Builder.apply sets the drawable as a view's background and pads the view
 * so content stays inside the bubble.
 */
package hc.wancun.com.other;

import android.content.Context;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.View;

/**
 * 带箭头的气泡背景（弹窗用）：圆角矩形加一个三角形箭头，外围可带阴影。
 * <pre>
 * new ArrowDrawable.Builder(context).setArrowOrientation(Gravity.TOP).setArrowGravity(Gravity.CENTER)
 *         .setRadius(r).setShadowSize(s).setBackgroundColor(color).apply(view);
 * </pre>
 */
public final class ArrowDrawable extends Drawable {

    /**
     * Shared with the Builder that built this drawable; every setting is read from it when the
     * path is built and when drawing.
     */
    private final Builder mBuilder;
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path mPath = new Path();
    /**
     * Alpha set from outside, 0 to 255, multiplied with each colour's own alpha in draw.
     */
    private int mAlpha = 255;

    private ArrowDrawable(Builder builder) {
        mBuilder = builder;
    }

    /**
     * Bounds are known only here, so the path is empty and nothing is drawn until the drawable
     * gets bounds.
     */
    @Override
    protected void onBoundsChange(Rect bounds) {
        super.onBoundsChange(bounds);
        buildPath(bounds);
    }

    private void buildPath(Rect bounds) {
        // Cleared first so the old shape does not stay in the path after a size change.
        mPath.reset();
        int shadow = mBuilder.mShadowSize;
        int arrowHeight = mBuilder.mArrowHeight;
        int arrowWidth = mBuilder.mArrowWidth;
        // The shadow size is used as a margin on every side so the outer blur fits inside the
        // bounds.
        RectF body = new RectF(bounds.left + shadow, bounds.top + shadow,
                bounds.right - shadow, bounds.bottom - shadow);
        // The body is pulled in by the arrow height on the arrow's side, leaving room for the
        // triangle. Any orientation other than LEFT, TOP or RIGHT is treated as BOTTOM.
        switch (mBuilder.mArrowOrientation) {
            case Gravity.LEFT:
                body.left += arrowHeight;
                break;
            case Gravity.TOP:
                body.top += arrowHeight;
                break;
            case Gravity.RIGHT:
                body.right -= arrowHeight;
                break;
            case Gravity.BOTTOM:
            default:
                body.bottom -= arrowHeight;
                break;
        }
        mPath.addRoundRect(body, mBuilder.mRadius, mBuilder.mRadius, Path.Direction.CW);

        // For TOP or BOTTOM arrows the arrow runs along the horizontal edge, so its position is
        // measured between body.left and body.right; otherwise between body.top and body.bottom.
        boolean horizontal = mBuilder.mArrowOrientation == Gravity.TOP || mBuilder.mArrowOrientation == Gravity.BOTTOM;
        float start = horizontal ? body.left : body.top;
        float end = horizontal ? body.right : body.bottom;
        float center;
        // LEFT/TOP place the arrow just past the start corner and RIGHT/BOTTOM just before the end
        // corner. CENTER and any other value, such as Gravity.START, use the middle.
        switch (mBuilder.mArrowGravity) {
            case Gravity.LEFT:
            case Gravity.TOP:
                center = start + mBuilder.mRadius + arrowWidth / 2f;
                break;
            case Gravity.RIGHT:
            case Gravity.BOTTOM:
                center = end - mBuilder.mRadius - arrowWidth / 2f;
                break;
            case Gravity.CENTER:
            default:
                center = (start + end) / 2f;
                break;
        }
        // The offset is applied along the arrow's edge, so for LEFT or RIGHT arrows it moves the
        // arrow vertically.
        center += mBuilder.mArrowOffsetX;
        float min = start + mBuilder.mRadius + arrowWidth / 2f;
        float max = end - mBuilder.mRadius - arrowWidth / 2f;
        // Keeps the arrow clear of the rounded corners. Example: edge 10 to 110, radius 8, arrow
        // width 12 gives min 24 and max 96; CENTER gives 60, and an offset of 50 gives 110, which
        // is clamped to 96. If the edge is too short and min exceeds max, no clamp is applied.
        if (min <= max) {
            center = Math.max(min, Math.min(max, center));
        }

        // The triangle's base lies on the body edge and its tip sits the arrow height outside it,
        // in the space the body inset left free.
        Path arrow = new Path();
        switch (mBuilder.mArrowOrientation) {
            case Gravity.LEFT:
                arrow.moveTo(body.left, center - arrowWidth / 2f);
                arrow.lineTo(body.left - arrowHeight, center);
                arrow.lineTo(body.left, center + arrowWidth / 2f);
                break;
            case Gravity.TOP:
                arrow.moveTo(center - arrowWidth / 2f, body.top);
                arrow.lineTo(center, body.top - arrowHeight);
                arrow.lineTo(center + arrowWidth / 2f, body.top);
                break;
            case Gravity.RIGHT:
                arrow.moveTo(body.right, center - arrowWidth / 2f);
                arrow.lineTo(body.right + arrowHeight, center);
                arrow.lineTo(body.right, center + arrowWidth / 2f);
                break;
            case Gravity.BOTTOM:
            default:
                arrow.moveTo(center - arrowWidth / 2f, body.bottom);
                arrow.lineTo(center, body.bottom + arrowHeight);
                arrow.lineTo(center + arrowWidth / 2f, body.bottom);
                break;
        }
        // Closing the triangle lets it fill as a solid shape joined to the body.
        arrow.close();
        mPath.addPath(arrow);
    }

    @Override
    public void draw(Canvas canvas) {
        // The shadow pass runs only for a positive size; with the default 0 only the fill is
        // drawn.
        if (mBuilder.mShadowSize > 0) {
            mPaint.setColor(mBuilder.mShadowColor);
            // setColor also resets the paint's alpha, so the scaled alpha must be set after it.
            // Example: shadow alpha 0x33 (51) with mAlpha 128 gives 51*128/255 = 25 in integer
            // maths.
            mPaint.setAlpha(Color.alpha(mBuilder.mShadowColor) * mAlpha / 255);
            // The OUTER blur paints only outside the shape's edge, so the fill drawn next is not
            // blurred.
            mPaint.setMaskFilter(new BlurMaskFilter(mBuilder.mShadowSize, BlurMaskFilter.Blur.OUTER));
            canvas.drawPath(mPath, mPaint);
            // Cleared so the fill pass below draws sharp edges.
            mPaint.setMaskFilter(null);
        }
        mPaint.setColor(mBuilder.mBackgroundColor);
        // Scales the fill colour's alpha the same way as the shadow's.
        mPaint.setAlpha(Color.alpha(mBuilder.mBackgroundColor) * mAlpha / 255);
        canvas.drawPath(mPath, mPaint);
    }

    @Override
    public void setAlpha(int alpha) {
        mAlpha = alpha;
        invalidateSelf();
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        mPaint.setColorFilter(colorFilter);
        invalidateSelf();
    }

    /**
     * Reported as translucent because the corners, shadow and space around the arrow are
     * transparent.
     */
    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }

    /**
     * Holds every setting; the built drawable reads these fields directly, so changes made after
     * build still reach it.
     */
    public static final class Builder {

        private int mBackgroundColor = Color.WHITE;
        /**
         * Default shadow colour is black with partial alpha.
         */
        private int mShadowColor = 0x33000000;
        private int mShadowSize;
        private int mRadius;
        private int mArrowWidth;
        private int mArrowHeight;
        private int mArrowOrientation = Gravity.TOP;
        private int mArrowGravity = Gravity.CENTER;
        private int mArrowOffsetX;

        /**
         * Arrow size defaults to 12 by 6 density-independent pixels, turned into whole pixels; at
         * density 3 that is 36 by 18 px.
         */
        public Builder(Context context) {
            float density = context.getResources().getDisplayMetrics().density;
            mArrowWidth = (int) (12 * density);
            mArrowHeight = (int) (6 * density);
        }

        /**
         * 箭头在气泡的哪一边（Gravity.LEFT/TOP/RIGHT/BOTTOM）。
         */
        public Builder setArrowOrientation(int orientation) {
            mArrowOrientation = orientation;
            return this;
        }

        /**
         * 箭头在这一边上的对齐方式（Gravity.LEFT/TOP、CENTER、RIGHT/BOTTOM）。
         */
        public Builder setArrowGravity(int gravity) {
            mArrowGravity = gravity;
            return this;
        }

        /**
         * 箭头沿所在边的偏移（px），超出圆角范围时会被限制在边内。
         */
        public Builder setArrowOffsetX(int offsetX) {
            mArrowOffsetX = offsetX;
            return this;
        }

        /**
         * 圆角半径（px）。
         */
        public Builder setRadius(int radius) {
            mRadius = radius;
            return this;
        }

        /**
         * 阴影大小（px），同时作为四周的留白。
         */
        public Builder setShadowSize(int size) {
            mShadowSize = size;
            return this;
        }

        public Builder setBackgroundColor(int color) {
            mBackgroundColor = color;
            return this;
        }

        /**
         * Each call returns a new drawable, and all of them share this builder.
         */
        public ArrowDrawable build() {
            return new ArrowDrawable(this);
        }

        /**
         * 设为 view 的背景，并给 view 加上阴影和箭头占用的内边距。
         */
        public void apply(View view) {
            ArrowDrawable drawable = build();
            // BlurMaskFilter is not drawn under hardware acceleration on many Android versions, so
            // the view is moved to a software layer for the shadow to show.
            view.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
            view.setBackground(drawable);
            // Padding is the shadow size on each side plus the arrow height on the arrow's side.
            // Example: shadow 4, arrow height 18, TOP gives padding 4, 22, 4, 4.
            int left = mShadowSize + (mArrowOrientation == Gravity.LEFT ? mArrowHeight : 0);
            int top = mShadowSize + (mArrowOrientation == Gravity.TOP ? mArrowHeight : 0);
            int right = mShadowSize + (mArrowOrientation == Gravity.RIGHT ? mArrowHeight : 0);
            int bottom = mShadowSize + (mArrowOrientation == Gravity.BOTTOM ? mArrowHeight : 0);
            // This replaces any padding the view already had.
            view.setPadding(left, top, right, bottom);
        }
    }
}

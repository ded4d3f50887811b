/** Stand-in for EasyFloat (com.lzf.easyfloat): a draggable floating view added to the current activity's content view (no system-window floats). View stand-in. */
package com.lzf.easyfloat;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.lzf.easyfloat.enums.ShowPattern;
import com.lzf.easyfloat.enums.SidePattern;
import com.lzf.easyfloat.interfaces.OnInvokeView;

public class EasyFloat {

    public static Builder with(Activity activity) {
        return new Builder(activity);
    }

    public static class Builder {
        private final Activity activity;
        private int layoutId;
        private OnInvokeView invokeView;
        private ShowPattern showPattern = ShowPattern.CURRENT_ACTIVITY;
        private SidePattern sidePattern = SidePattern.DEFAULT;
        private int gravity = Gravity.TOP | Gravity.START;
        private int offsetX;
        private int offsetY;
        private boolean dragEnable = true;

        Builder(Activity activity) {
            this.activity = activity;
        }

        public Builder setLayout(int layoutId, OnInvokeView invokeView) {
            this.layoutId = layoutId;
            this.invokeView = invokeView;
            return this;
        }

        public Builder setShowPattern(ShowPattern showPattern) {
            this.showPattern = showPattern;
            return this;
        }

        public Builder setSidePattern(SidePattern sidePattern) {
            this.sidePattern = sidePattern;
            return this;
        }

        public Builder setGravity(int gravity, int offsetX, int offsetY) {
            this.gravity = gravity;
            this.offsetX = offsetX;
            this.offsetY = offsetY;
            return this;
        }

        public Builder setDragEnable(boolean dragEnable) {
            this.dragEnable = dragEnable;
            return this;
        }

        /** Inflates the layout into the activity's content view at the gravity and offsets, then hands it to the OnInvokeView. */
        @SuppressLint("ClickableViewAccessibility")
        public void show() {
            ViewGroup content = activity.findViewById(android.R.id.content);
            if (content == null || layoutId == 0) return;
            FrameLayout holder = new FrameLayout(activity);
            LayoutInflater.from(activity).inflate(layoutId, holder, true);
            FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, gravity);
            lp.leftMargin = offsetX;
            lp.topMargin = offsetY;
            content.addView(holder, lp);
            if (dragEnable) {
                final int touchSlop = ViewConfiguration.get(activity).getScaledTouchSlop();
                holder.setOnTouchListener(new View.OnTouchListener() {
                    float downX, downY, startTx, startTy;
                    boolean dragging;

                    @Override
                    public boolean onTouch(View v, MotionEvent event) {
                        switch (event.getActionMasked()) {
                            case MotionEvent.ACTION_DOWN:
                                downX = event.getRawX();
                                downY = event.getRawY();
                                startTx = v.getTranslationX();
                                startTy = v.getTranslationY();
                                dragging = false;
                                return false;
                            case MotionEvent.ACTION_MOVE:
                                float dx = event.getRawX() - downX;
                                float dy = event.getRawY() - downY;
                                if (!dragging && Math.hypot(dx, dy) > touchSlop) dragging = true;
                                if (dragging) {
                                    // The float follows the finger by translation with no bound,
                                    // so it can be dragged partly or wholly out of the content
                                    // view. EasyFloat instead keeps a dragged float inside its
                                    // parent's bounds.
                                    v.setTranslationX(startTx + dx);
                                    v.setTranslationY(startTy + dy);
                                }
                                return dragging;
                            default:
                                return dragging;
                        }
                    }
                });
            }
            if (invokeView != null) invokeView.invoke(holder);
        }
    }
}

/*
 * Rotates each ViewPager page about one vertical edge by 90 degrees times its position, with the
 * position clamped to ±1, giving a cube-turn effect.
 */
package hc.wancun.com.utils.transformers;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.ViewPager;

/**
 * 立方体翻页效果：页面绕着与相邻页相接的那条边转动，像转动一个立方体的侧面。
 * position 为 0 时正对屏幕，-1 / 1 时转过 90 度、侧面朝向屏幕，更远的页面保持侧面朝向。
 */
public final class CubePageTransformer implements ViewPager.PageTransformer {

    /** 页面完全转开时的角度 */
    private static final float MAX_ROTATION = 90f;

    @Override
    public void transformPage(@NonNull View page, float position) {
        float clamped = Math.max(-1f, Math.min(1f, position));
        // 左边的页面绕右边缘转，右边的页面绕左边缘转
        page.setPivotX(clamped < 0 ? page.getWidth() : 0f);
        page.setPivotY(page.getHeight() * 0.5f);
        // Example: position -0.5 pivots on the right edge and turns -45 degrees; position 2 is
        // clamped to 1, so it turns 90.
        page.setRotationY(MAX_ROTATION * clamped);
    }
}

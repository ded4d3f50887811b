/*
 * Helpers for the frame-by-frame loading animation: one reads the frame drawable IDs from a
 * resource array, the other hides the view and releases the animation.
 */
package hc.wancun.com.utils;

import android.content.Context;
import android.content.res.TypedArray;
import android.view.View;

import hc.wancun.com.R;
import hc.wancun.com.widget.FrameAnimation;

public class LoadingUtils {

    public static int[] getRes(Context context) {
        TypedArray ta = context.getResources().obtainTypedArray(R.array.loading);//图片资源的数组
        int n = ta.length();
        int[] imgs = new int[n];//创建一个图片ID （int类型）的数组
        for (int i = 0; i < n; i++) {
            // An entry that is not a resource reference yields -1.
            imgs[i] = ta.getResourceId(i, -1);//将图片资源文件转成资源ID，存入数组
        }
        // The TypedArray must be recycled after its last read, so the IDs are copied out first.
        ta.recycle(); // 回收
        return imgs;
    }

    public static void release(View v, FrameAnimation mFrameAnim) {
        v.setVisibility(View.GONE);
        mFrameAnim.release();
    }

}

/*
 * Groups two ClassicsHeader subclasses under a holder class that cannot be instantiated. One
 * applies fixed text and icon sizes and hides the last-update time; the other keeps the library
 * defaults for the page to change.
 */
package hc.wancun.com.view;

import android.content.Context;
import android.util.AttributeSet;

import com.scwang.smartrefresh.layout.header.ClassicsHeader;

/**
 * 下拉刷新头部。
 * MyRefreshHeader：列表页统一使用的头部，字号和图标尺寸已设好，不显示上次更新时间。
 * UserRefreshHeader：“我的”页面使用的头部，由页面自己设置字号、图标和加载动画。
 */
public final class RefreshHeaderView {

    private RefreshHeaderView() {
    }

    public static class MyRefreshHeader extends ClassicsHeader {

        public MyRefreshHeader(Context context) {
            this(context, null);
        }

        public MyRefreshHeader(Context context, AttributeSet attrs) {
            super(context, attrs);
            setTextSizeTitle(14);
            setTextSizeTime(10);
            setDrawableArrowSize(16);
            setDrawableProgressSize(20);
            // With the last-update line hidden, only the title and icons appear.
            setEnableLastTime(false);
        }
    }

    public static class UserRefreshHeader extends ClassicsHeader {

        public UserRefreshHeader(Context context) {
            super(context);
        }

        public UserRefreshHeader(Context context, AttributeSet attrs) {
            super(context, attrs);
        }
    }
}

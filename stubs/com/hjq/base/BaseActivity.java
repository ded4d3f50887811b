/** Stand-in for the AndroidProject base module (com.hjq.base): only the members this app calls. */
package com.hjq.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.IdRes;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.hjq.base.action.HandlerAction;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Activity template: {@link #getLayoutId()} is set as the content view, then {@link #initView()}
 * and {@link #initData()} run, in that order, from onCreate.
 */
public abstract class BaseActivity extends AppCompatActivity implements HandlerAction, View.OnClickListener {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initActivity();
    }

    protected void initActivity() {
        initLayout();
        initView();
        initData();
    }

    /**
     * Sets the layout as the content view; a layout id of 0 leaves the window empty.
     */
    protected void initLayout() {
        if (getLayoutId() > 0) {
            setContentView(getLayoutId());
        }
    }

    protected abstract int getLayoutId();

    protected abstract void initView();

    protected abstract void initData();

    public Activity getActivity() {
        return this;
    }

    public Context getContext() {
        return this;
    }

    /**
     * The extras this activity was started with, or null.
     */
    @Nullable
    public Bundle getBundle() {
        return getIntent().getExtras();
    }

    public String getString(String name) {
        Bundle bundle = getBundle();
        return bundle == null ? null : bundle.getString(name);
    }

    public int getInt(String name) {
        return getInt(name, 0);
    }

    public int getInt(String name, int defaultValue) {
        Bundle bundle = getBundle();
        return bundle == null ? defaultValue : bundle.getInt(name, defaultValue);
    }

    public boolean getBoolean(String name) {
        return getBoolean(name, false);
    }

    public boolean getBoolean(String name, boolean defaultValue) {
        Bundle bundle = getBundle();
        return bundle == null ? defaultValue : bundle.getBoolean(name, defaultValue);
    }

    public Serializable getSerializable(String name) {
        Bundle bundle = getBundle();
        return bundle == null ? null : bundle.getSerializable(name);
    }

    public ArrayList<String> getStringArrayList(String name) {
        Bundle bundle = getBundle();
        return bundle == null ? null : bundle.getStringArrayList(name);
    }

    /**
     * Sends clicks on these views to {@link #onClick(View)}.
     */
    public void setOnClickListener(@IdRes int... ids) {
        for (int id : ids) {
            View view = findViewById(id);
            if (view != null) {
                view.setOnClickListener(this);
            }
        }
    }

    public void setOnClickListener(View... views) {
        for (View view : views) {
            view.setOnClickListener(this);
        }
    }

    @Override
    public void onClick(View v) {
        // Activities that register views through setOnClickListener override this.
    }

    public void startActivity(Class<? extends Activity> clazz) {
        startActivity(new Intent(this, clazz));
    }

    /** Tags the runnables this activity posts, so they can be dropped when it is destroyed. */
    private final Object mToken = new Object();

    @Override
    protected void onDestroy() {
        getHandler().removeCallbacksAndMessages(mToken);
        super.onDestroy();
    }

    @Override
    public boolean postDelayed(Runnable r, long delayMillis) {
        if (delayMillis < 0) {
            delayMillis = 0;
        }
        return getHandler().postAtTime(r, mToken, android.os.SystemClock.uptimeMillis() + delayMillis);
    }
}

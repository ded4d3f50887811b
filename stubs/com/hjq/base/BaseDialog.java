/** Stand-in for the AndroidProject base module (com.hjq.base): only the members this app calls. */
package com.hjq.base;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.util.SparseArray;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import androidx.annotation.DrawableRes;
import androidx.annotation.IdRes;
import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.StringRes;
import androidx.appcompat.app.AppCompatDialog;
import androidx.core.content.ContextCompat;

import com.hjq.base.action.AnimAction;
import com.hjq.base.action.HandlerAction;

import java.util.ArrayList;
import java.util.List;

/**
 * A dialog built through {@link Builder}; keeps its own show/dismiss listener lists.
 */
public class BaseDialog extends AppCompatDialog implements AnimAction,
        DialogInterface.OnShowListener, DialogInterface.OnDismissListener {

    private final List<OnShowListener> mShowListeners = new ArrayList<>();
    private final List<OnDismissListener> mDismissListeners = new ArrayList<>();

    /**
     * This uses the context's default dialog theme with the title feature removed, while the
     * library passes its own dialog theme.
     */
    public BaseDialog(Context context) {
        super(context);
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        super.setOnShowListener(this);
        super.setOnDismissListener(this);
    }

    public void addOnShowListener(OnShowListener listener) {
        mShowListeners.add(listener);
    }

    public void addOnDismissListener(OnDismissListener listener) {
        mDismissListeners.add(listener);
    }

    @Override
    public void onShow(DialogInterface dialog) {
        for (OnShowListener listener : new ArrayList<>(mShowListeners)) {
            listener.onShow(this);
        }
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        for (OnDismissListener listener : new ArrayList<>(mDismissListeners)) {
            listener.onDismiss(this);
        }
    }

    /**
     * Builds and shows a {@link BaseDialog}. Setters return the builder's own type.
     */
    @SuppressWarnings("unchecked")
    public static class Builder<B extends Builder> implements View.OnClickListener, HandlerAction {

        private final Context mContext;
        private BaseDialog mDialog;
        private View mContentView;

        private int mAnimStyle = ANIM_DEFAULT;
        private int mGravity = Gravity.CENTER;
        private int mWidth = ViewGroup.LayoutParams.WRAP_CONTENT;
        private int mHeight = ViewGroup.LayoutParams.WRAP_CONTENT;
        private boolean mCancelable = true;
        private boolean mCanceledOnTouchOutside = true;
        private boolean mBackgroundDimEnabled = true;

        private final List<OnShowListener> mShowListeners = new ArrayList<>();
        private final List<OnDismissListener> mDismissListeners = new ArrayList<>();
            private final SparseArray<OnClickListener> mClickArray = new SparseArray<>();

        public Builder(Context context) {
            mContext = context;
        }

        public B setContentView(@LayoutRes int id) {
            // Inflated against a throwaway parent so the root's layout_* attributes are kept.
            return setContentView(LayoutInflater.from(mContext).inflate(id, new FrameLayout(mContext), false));
        }

        /**
         * A null view is accepted here, while the library throws. A view set after create() is
         * only stored and never reaches the dialog, while the library also replaces the dialog's
         * content.
         */
        public B setContentView(View view) {
            mContentView = view;
            if (mContentView != null) {
                ViewGroup.LayoutParams params = mContentView.getLayoutParams();
                if (params != null && mWidth == ViewGroup.LayoutParams.WRAP_CONTENT
                        && mHeight == ViewGroup.LayoutParams.WRAP_CONTENT) {
                    mWidth = params.width;
                    mHeight = params.height;
                }
            }
            return (B) this;
        }

        public View getContentView() {
            return mContentView;
        }

        public B setGravity(int gravity) {
            mGravity = Gravity.getAbsoluteGravity(gravity, mContext.getResources().getConfiguration().getLayoutDirection());
            if (isCreated()) {
                mDialog.getWindow().setGravity(mGravity);
            }
            return (B) this;
        }

        public B setWidth(int width) {
            mWidth = width;
            if (isCreated()) {
                applyLayout();
            }
            return (B) this;
        }

        public B setHeight(int height) {
            mHeight = height;
            if (isCreated()) {
                applyLayout();
            }
            return (B) this;
        }

        /**
         * Sets the window animation; {@link AnimAction#ANIM_DEFAULT} (-1) keeps the theme's.
         */
        public B setAnimStyle(int id) {
            mAnimStyle = id;
            if (isCreated() && mAnimStyle != ANIM_DEFAULT) {
                mDialog.getWindow().setWindowAnimations(mAnimStyle);
            }
            return (B) this;
        }

        public B setCancelable(boolean cancelable) {
            mCancelable = cancelable;
            if (isCreated()) {
                mDialog.setCancelable(cancelable);
            }
            return (B) this;
        }

        public B setCanceledOnTouchOutside(boolean cancel) {
            mCanceledOnTouchOutside = cancel;
            if (isCreated() && mCancelable) {
                mDialog.setCanceledOnTouchOutside(cancel);
            }
            return (B) this;
        }

        public B setBackgroundDimEnabled(boolean enabled) {
            mBackgroundDimEnabled = enabled;
            if (isCreated()) {
                applyDim();
            }
            return (B) this;
        }

        public B addOnShowListener(OnShowListener listener) {
            if (isCreated()) {
                mDialog.addOnShowListener(listener);
            } else {
                mShowListeners.add(listener);
            }
            return (B) this;
        }

        public B addOnDismissListener(OnDismissListener listener) {
            if (isCreated()) {
                mDialog.addOnDismissListener(listener);
            } else {
                mDismissListeners.add(listener);
            }
            return (B) this;
        }

        /**
         * Calls the listener with the dialog when the view with this id is clicked.
         */
        public B setOnClickListener(@IdRes int id, OnClickListener listener) {
            mClickArray.put(id, listener);
            if (mContentView != null) {
                View view = mContentView.findViewById(id);
                if (view != null) {
                    bindClick(view, listener);
                }
            }
            return (B) this;
        }

        /**
         * Sends clicks on these views to this builder's {@link #onClick(View)}.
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
            // Subclasses that register views through setOnClickListener(int...) override this.
        }

        public <V extends View> V findViewById(@IdRes int id) {
            if (mContentView == null) {
                throw new IllegalStateException("setContentView must be called first");
            }
            return mContentView.findViewById(id);
        }

        public BaseDialog create() {
            if (mContentView == null) {
                throw new IllegalArgumentException("setContentView must be called first");
            }
            mDialog = createDialog(mContext);
            mDialog.setContentView(mContentView);
            mDialog.setCancelable(mCancelable);
            if (mCancelable) {
                mDialog.setCanceledOnTouchOutside(mCanceledOnTouchOutside);
            }
            Window window = mDialog.getWindow();
            if (window != null) {
                window.setBackgroundDrawableResource(android.R.color.transparent);
                window.setGravity(mGravity);
                // With ANIM_DEFAULT no animation is set, so the theme's window animation stays,
                // while the library picks an animation from the gravity.
                if (mAnimStyle != ANIM_DEFAULT) {
                    window.setWindowAnimations(mAnimStyle);
                }
            }
            applyLayout();
            applyDim();
            for (OnShowListener listener : mShowListeners) {
                mDialog.addOnShowListener(listener);
            }
            for (OnDismissListener listener : mDismissListeners) {
                mDialog.addOnDismissListener(listener);
            }
            for (int i = 0; i < mClickArray.size(); i++) {
                View view = mContentView.findViewById(mClickArray.keyAt(i));
                if (view != null) {
                    bindClick(view, mClickArray.valueAt(i));
                }
            }
            return mDialog;
        }

        /**
         * Creates the dialog instance; subclasses may return their own kind.
         */
        protected BaseDialog createDialog(Context context) {
            return new BaseDialog(context);
        }

        public BaseDialog show() {
            Activity activity = getActivity();
            if (activity != null && (activity.isFinishing() || activity.isDestroyed())) {
                return mDialog;
            }
            if (!isCreated()) {
                create();
            }
            mDialog.show();
            return mDialog;
        }

        public void dismiss() {
            if (mDialog != null && mDialog.isShowing()) {
                mDialog.dismiss();
            }
        }

        public boolean isCreated() {
            return mDialog != null;
        }

        public boolean isShowing() {
            return mDialog != null && mDialog.isShowing();
        }

        public BaseDialog getDialog() {
            return mDialog;
        }

        public Context getContext() {
            return mContext;
        }

        /**
         * The activity behind the context, or null when the context belongs to none.
         */
        public Activity getActivity() {
            Context context = mContext;
            while (context instanceof ContextWrapper) {
                if (context instanceof Activity) {
                    return (Activity) context;
                }
                context = ((ContextWrapper) context).getBaseContext();
            }
            return null;
        }

        public Resources getResources() {
            return mContext.getResources();
        }

        public String getString(@StringRes int id) {
            return mContext.getString(id);
        }

        public Drawable getDrawable(@DrawableRes int id) {
            return ContextCompat.getDrawable(mContext, id);
        }

        public <S> S getSystemService(@NonNull Class<S> serviceClass) {
            return ContextCompat.getSystemService(mContext, serviceClass);
        }

        public void startActivity(Intent intent) {
            if (!(mContext instanceof Activity)) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            mContext.startActivity(intent);
        }

        private void bindClick(View view, OnClickListener listener) {
            view.setOnClickListener(v -> listener.onClick(mDialog, v));
        }

        private void applyLayout() {
            Window window = mDialog.getWindow();
            if (window == null) {
                return;
            }
            WindowManager.LayoutParams params = window.getAttributes();
            params.width = mWidth;
            params.height = mHeight;
            window.setAttributes(params);
        }

        private void applyDim() {
            Window window = mDialog.getWindow();
            if (window == null) {
                return;
            }
            if (mBackgroundDimEnabled) {
                window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            } else {
                window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            }
        }
    }

    /** Click on a view of the dialog. */
    public interface OnClickListener {
        void onClick(BaseDialog dialog, View view);
    }

    /** The dialog was shown. */
    public interface OnShowListener {
        void onShow(BaseDialog dialog);
    }

    /** The dialog was dismissed. */
    public interface OnDismissListener {
        void onDismiss(BaseDialog dialog);
    }
}

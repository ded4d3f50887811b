/*
 * Builds a bottom-anchored share dialog. Callers set the title, description, image URL, link and
 * article id through chained setters. Tapping a WeChat entry loads the image with Glide and passes
 * it to WxShareUtils.shareWeb. The report and delete entries are shown or hidden through
 * showReport and showDelete; report needs a logged-in MyActivity host and opens ReportActivity,
 * while delete is handed to the listener. Each share or delete tap notifies the optional
 * OnListener, then dismisses the dialog.
 */
package hc.wancun.com.ui.dialog;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatTextView;

import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.hjq.base.BaseDialog;

import hc.wancun.com.R;
import hc.wancun.com.aop.SingleClick;
import hc.wancun.com.common.MyActivity;
import hc.wancun.com.http.glide.GlideApp;
import hc.wancun.com.ui.activity.ReportActivity;
import hc.wancun.com.utils.WxShareUtils;

/**
 *    desc   : 分享弹层
 */
public final class ShareDialog {

    public static final class Builder extends BaseDialog.Builder<Builder> {

        private OnListener mListener;

        private String title;
        private String desc;
        private String img;
        private String url;
        private String articleId;
        private boolean showReport=false;
        private boolean showDelete=false;

        private AppCompatTextView mShareReport;
        private AppCompatTextView mShareDelete;

        public Builder(AppCompatActivity activity) {
            super(activity);

            setContentView(R.layout.share_dialog);
            setAnimStyle(BaseDialog.ANIM_BOTTOM);
            setGravity(Gravity.BOTTOM);

            // These two views are looked up once here so that showReport and showDelete can change
            // their visibility at any later point in the builder chain.
            mShareReport = findViewById(R.id.share_report);
            mShareDelete = findViewById(R.id.share_delete);

            // 设置点击事件
            setOnClickListener(R.id.share_wecaht_tv,
                    R.id.share_moment_tv,
                    R.id.share_cancel,R.id.share_report,R.id.share_delete);
        }

        public Builder setShareTitle(String title) {
            this.title=title;
            return this;
        }

        public Builder setShareDescription(String description) {
            this.desc=description;
            return this;
        }

        public Builder setShareImg(String img) {
            this.img=img;
            return this;
        }

        public Builder showReport(boolean isShow){
            showReport=isShow;
            // GONE takes the entry out of the layout, so the sheet closes up instead of leaving an
            // empty row.
            mShareReport.setVisibility(isShow?View.VISIBLE:View.GONE);
            return this;
        }

        public Builder showDelete(boolean isShow){
            showDelete=isShow;
            mShareDelete.setVisibility(isShow?View.VISIBLE:View.GONE);
            return this;
        }

        public Builder setShareUrl(String url) {
            this.url=url;
            return this;
        }

        public Builder setId(String id){
            this.articleId=id;
            return this;
        }

        public Builder setListener(OnListener listener) {
            mListener = listener;
            return this;
        }

        @SingleClick
        @Override
        public void onClick(View view) {
            int i = view.getId();
            // share only starts an asynchronous image load, so onShare and dismiss run before
            // WxShareUtils is actually called. The chat entry passes type 0 and the moments entry
            // passes type 1.
            if (i == R.id.share_wecaht_tv) {
                share(0);
                if(mListener!=null){
                    mListener.onShare();
                }
                dismiss();

            } else if (i == R.id.share_moment_tv) {
                share(1);
                if(mListener!=null){
                    mListener.onShare();
                }
                dismiss();

            }else if (i == R.id.share_report){
                // The cast assumes the host activity is a MyActivity. When the user is not logged
                // in, the method returns before dismiss, so the dialog stays open behind the login
                // flow.
                if (!((MyActivity)getContext()).isLogin()) {
                    ((MyActivity)getContext()).initLogin();
                    return;
                }
                ReportActivity.start(getContext(),articleId);
                dismiss();
            } else if (i == R.id.share_delete){
                if(mListener!=null){
                    mListener.onDelete();
                }
                dismiss();

            } else{
                dismiss();
            }

        }

        /**
         * Glide is given the application context, so the load is not cancelled when the dialog is
         * dismissed right after this call.
         */
        private void share(final int type){

            GlideApp.with(getContext().getApplicationContext())
                    .asBitmap()
                    .load(img)
                    .into(new SimpleTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                            WxShareUtils.shareWeb(getContext(),type,
                                    url,title,desc,resource);
                        }

                        @Override
                        public void onLoadFailed(@Nullable Drawable errorDrawable) {
                            super.onLoadFailed(errorDrawable);


                            // If the image fails to load, for example because img was never set,
                            // the app icon is used instead so the share still goes out. The cast
                            // requires that drawable to be a BitmapDrawable.
                            BitmapDrawable bitmapDrawable = (BitmapDrawable) getDrawable(R.drawable.app_icon);

                            WxShareUtils.shareWeb(getContext(),type,
                                    url,title,desc,bitmapDrawable.getBitmap());
                        }
                    });

        }


    }


    /**
     * onShare fires after either share entry and onDelete fires after the delete entry, each only
     * when a listener has been set.
     */
    public interface OnListener {

        void onShare();

        void onDelete();
    }
}

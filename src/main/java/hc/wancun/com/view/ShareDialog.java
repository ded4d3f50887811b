/*
 * A bottom sheet with four share targets and a cancel entry. onCreate finds the five text views
 * and registers the dialog itself as their click listener. onClick forwards the chosen target to
 * the OnTextClickListener set through the method of the same name, then dismisses. The listener
 * must be set before any share item is clicked, because onClick calls it directly.
 */
package hc.wancun.com.view;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.lxj.xpopup.core.BottomPopupView;

import hc.wancun.com.R;

public class ShareDialog extends BottomPopupView implements View.OnClickListener {
    public OnTextClickListener onTextClickListener;
    private TextView shareWx, shareWxf, shareWb, shareCopy, cancelTv;

    public ShareDialog(@NonNull Context context) {
        super(context);
    }

    //试图创建的时候.都会调用现成方法onCreate方法
    @Override
    protected void onCreate() {
        super.onCreate();

        shareWx = (TextView) findViewById(R.id.share_wx);
        shareWxf = (TextView) findViewById(R.id.share_wxf);
        shareWb = (TextView) findViewById(R.id.share_wb);
        shareCopy = (TextView) findViewById(R.id.share_copy);
        cancelTv = (TextView) findViewById(R.id.cancel_tv);

        shareWx.setOnClickListener(this);
        shareWxf.setOnClickListener(this);
        shareWb.setOnClickListener(this);
        shareCopy.setOnClickListener(this);
        cancelTv.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.share_wx:
                // Each share case calls the listener first and dismisses afterwards, so the
                // callback runs while the sheet is still showing.
                onTextClickListener.onClickShareWx();
                dismiss();
                break;
            case R.id.share_wxf:
                onTextClickListener.onClickShareWxf();
                dismiss();
                break;
            case R.id.share_wb:
                onTextClickListener.onClickShareWb();
                dismiss();
                break;
            case R.id.share_copy:
                onTextClickListener.onClickShareCopy();
                dismiss();
                break;
            // Cancel only dismisses; no listener method is called.
            case R.id.cancel_tv:
                dismiss();
                break;
        }
    }

    /**
     * Named after the interface, this sets the listener and returns this for chaining.
     */
    public ShareDialog OnTextClickListener(OnTextClickListener listener) {
        onTextClickListener = listener;
        return this;
    }

    //自定义布局
    @Override
    protected int getImplLayoutId() {
        return R.layout.share_layout;
    }

    /**
     * One callback per share item; cancel has no callback.
     */
    public interface OnTextClickListener {

        /*分享到Wx*/
        void onClickShareWx();

        /*分享到Wxf*/
        void onClickShareWxf();

        /*分享到微博*/
        void onClickShareWb();

        /*copy*/
        void onClickShareCopy();
    }
}

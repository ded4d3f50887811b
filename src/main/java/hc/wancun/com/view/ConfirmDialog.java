/*
 * Shows a centred confirm-or-cancel popup that is configured through chained setters before it is
 * shown. onCreate reads those fields once to fill and style the title, the content and the two
 * buttons, so changes made after creation do not appear. Null or empty texts keep the layout's
 * default text. Cancel calls its optional listener and always dismisses. OK calls its optional
 * listener and dismisses only when the popup's autoDismiss is set.
 */
package hc.wancun.com.view;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.lxj.xpopup.core.CenterPopupView;
import com.lxj.xpopup.interfaces.OnCancelListener;
import com.lxj.xpopup.interfaces.OnConfirmListener;

import hc.wancun.com.R;
import hc.wancun.com.utils.StringUtils;

public class ConfirmDialog extends CenterPopupView implements View.OnClickListener {

    private String title, cancleText, content, okText;
    /**
     * By default both the title and the cancel button are shown.
     */
    private boolean isShowTitle = true, showCancleText = true;
    /**
     * These fields hold color resource IDs, not color values; onCreate resolves them with
     * getColor, so a raw ARGB int would throw Resources.NotFoundException.
     */
    private int cancleTextColor = R.color.cancle_text_color, okTextColor = R.color.black;

    private OnCancelListener cancelListener;
    private OnConfirmListener confirmListener;

    private TextView titleTv, contentTv, cancelTv, okTv;


    private Context context;

    public ConfirmDialog(@NonNull Context context) {
        super(context);
        this.context = context;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        titleTv = findViewById(R.id.title_tv);
        contentTv = findViewById(R.id.content_tv);
        cancelTv = findViewById(R.id.cancel_tv);
        okTv = findViewById(R.id.ok_tv);
        cancelTv.setOnClickListener(this);
        okTv.setOnClickListener(this);
        if (!TextUtils.isEmpty(title)) {
            titleTv.setText(title);
        }
        if (!TextUtils.isEmpty(content)) {
            contentTv.setText(content);
        }
        // Visibility is set separately from the text, so hiding the title also hides a title that
        // was set.
        if (isShowTitle) {
            titleTv.setVisibility(View.VISIBLE);
        } else {
            titleTv.setVisibility(View.GONE);
        }
        if (!StringUtils.isEmpty(okText)) {
            okTv.setText(okText);
        }
        if (!TextUtils.isEmpty(cancleText)) {
            cancelTv.setText(cancleText);
        }

        if (showCancleText) {
            cancelTv.setVisibility(View.VISIBLE);
        } else {
            cancelTv.setVisibility(View.GONE);
        }
        // The colors are resolved from the resource IDs on every create, so the setters must
        // receive R.color IDs.
        cancelTv.setTextColor(getResources().getColor(cancleTextColor));
        okTv.setTextColor(getResources().getColor(okTextColor));
    }

    public ConfirmDialog setTitle(String title) {
        this.title = title;
        return this;
    }

    public ConfirmDialog setCancleText(String text) {
        this.cancleText = text;
        return this;
    }

    public ConfirmDialog setContent(String content) {
        this.content = content;
        return this;
    }

    public ConfirmDialog setShowTitle(boolean isShowTitle) {
        this.isShowTitle = isShowTitle;
        return this;
    }

    public ConfirmDialog setOkText(String okText) {
        this.okText = okText;
        return this;
    }

    public ConfirmDialog showCancleText(boolean showCancleText) {
        this.showCancleText = showCancleText;
        return this;
    }

    /**
     * Expects an R.color resource ID, as the field comment describes.
     */
    public ConfirmDialog setCancleTextColor(int cancleTextColor) {
        this.cancleTextColor = cancleTextColor;
        return this;
    }

    public ConfirmDialog setOkTextColor(int okTextColor) {
        this.okTextColor = okTextColor;
        return this;
    }

    public ConfirmDialog setListener(OnConfirmListener listener) {
        this.confirmListener = listener;
        return this;
    }

    public ConfirmDialog setCancelListener(OnCancelListener listener) {
        this.cancelListener = listener;
        return this;
    }


    @Override
    protected int getImplLayoutId() {
        return R.layout.confirm_dialog_layout;
    }

    @Override
    public void onClick(View v) {
        // Buttons are matched by identity against the views found in onCreate.
        if (v == cancelTv) {
            if (cancelListener != null) {
                cancelListener.onCancel();
            }
            // Cancel dismisses even when autoDismiss is off, unlike OK.
            dismiss();
        } else if (v == okTv) {
            if (confirmListener != null) {
                confirmListener.onConfirm();
            }
            // When autoDismiss is false, the confirm listener is responsible for closing the
            // popup.
            if (popupInfo.autoDismiss) dismiss();
        }
    }


}

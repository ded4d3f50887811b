/*
 * Shows a full-screen agreement prompt that cannot be dismissed by the user. onCreate attaches a
 * presenter to this view and turns a fixed character range of the layout text into a blue
 * clickable span. Tapping the span asks the presenter for the service agreement, and
 * getServiceSuccess then opens WebActivity with the agreement's name and detail. The OK button
 * only forwards to the caller's listener, so closing the dialog is left to that caller.
 */
package hc.wancun.com.view;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import androidx.annotation.NonNull;

import hc.wancun.com.R;
import hc.wancun.com.mvp.ipresenter.user.GetServiceAgreementPresenter;
import hc.wancun.com.mvp.iview.user.GetServiceAgreementView;
import hc.wancun.com.mvp.model.Agreement;
import hc.wancun.com.mvp.presenterimpl.user.GetServiceAgreementPresenterImpl;
import hc.wancun.com.ui.activity.WebActivity;
import hc.wancun.com.utils.ToastUtils;

public class AgreementDialog extends Dialog implements GetServiceAgreementView, View.OnClickListener {

    private Context context;
    private OnImgClickListener onClickListener;
    private TextView okBtn, text;
    private GetServiceAgreementPresenter serviceAgreementPresenter;

    public AgreementDialog(@NonNull Context context) {
        super(context, R.style.ad_dialog);
        this.context = context;
        setCanceledOnTouchOutside(false);
        // With both outside touch and the back key disabled, the dialog closes only when code
        // calls dismiss.
        setCancelable(false);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.agreement_dialog);
        serviceAgreementPresenter = new GetServiceAgreementPresenterImpl(context);
        // Attaching this dialog as the view routes the presenter's success, error and toast
        // callbacks to the methods below.
        serviceAgreementPresenter.attachView(this);
        Window window = getWindow();
        window.setGravity(Gravity.CENTER);
        window.setBackgroundDrawableResource(R.color.E5);
        // -1 is MATCH_PARENT, so the window fills the screen in both width and height.
        window.setLayout(-1, -1);
        okBtn = findViewById(R.id.ok_btn);
        text = findViewById(R.id.text);
        okBtn.setOnClickListener(this);
        // The builder copies the layout's text, and the span offsets below index into that string,
        // so they must change whenever that string changes; if the text is shorter than 38 chars,
        // setSpan throws.
        SpannableStringBuilder builder = new SpannableStringBuilder(text.getText());
        // Without LinkMovementMethod the TextView does not pass taps to ClickableSpan, and the
        // link would do nothing.
        text.setMovementMethod(LinkMovementMethod.getInstance());
        // Makes the agreement title inside the text clickable
        builder.setSpan(new TextClick(), 26, 38, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        text.setText(builder);
    }

    @Override
    public void onError() {

    }

    @Override
    public void getServiceSuccess(Agreement agreement) {
        // Opens WebActivity from the dialog's context, passing the fetched agreement's name as
        // "title" and its detail as "content".
        context.startActivity(new Intent(context, WebActivity.class)
                .putExtra("title", agreement.getName())
                .putExtra("content", agreement.getDetail()));
    }

    public AgreementDialog setOnClickListener(OnImgClickListener clickListener) {
        this.onClickListener = clickListener;
        return this;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ok_btn:
                // There is no null check, so a listener must be set before the OK button is
                // tapped.
                onClickListener.onClick();
                break;
        }
    }

    @Override
    public void showToast(String msg) {
        ToastUtils.toast(context, msg);
    }

    public interface OnImgClickListener {
        void onClick();
    }

    /**
     * Inner class so it can reach the outer presenter and context; onClick starts the fetch and
     * updateDrawState colours the span.
     */
    class TextClick extends ClickableSpan {

        @Override
        public void onClick(@NonNull View view) {
            serviceAgreementPresenter.getServiceAgreement();
        }

        @Override
        public void updateDrawState(@NonNull TextPaint ds) {
            super.updateDrawState(ds);
            ds.setColor(context.getResources().getColor(R.color.blue));
        }
    }
}

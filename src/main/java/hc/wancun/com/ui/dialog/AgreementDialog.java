/*
 * Builds a consent dialog from a layout whose text gets two blue clickable spans, one over the
 * first 《…》 title and one over the last, each opening a different agreement through
 * AgreementUtils. The agree button calls the listener and then dismisses. The close button
 * dismisses and asks ActivityStackManager to finish all activities.
 */
package hc.wancun.com.ui.dialog;

import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;

import com.hjq.base.BaseDialog;

import hc.wancun.com.R;
import hc.wancun.com.helper.ActivityStackManager;
import hc.wancun.com.utils.AgreementUtils;

public final class AgreementDialog {

    public interface OnListener {
        void onAgree();
    }

    public static final class Builder
            extends BaseDialog.Builder<Builder> {

        private SpannableStringBuilder stringBuilder;
        private SpannableStringBuilder stringBuilder1;
        private AppCompatTextView contentTv;
        private AppCompatButton okBtn;
        private AppCompatButton closeBtn;

        private OnListener mListener;
        private String content;

        public Builder(AppCompatActivity activity) {
            super(activity);
            setContentView(R.layout.agreement_dialog_layout);
            // Not cancelable, so the dialog has to be closed through its two buttons.
            setCancelable(false);

            contentTv = findViewById(R.id.content_tv);
            okBtn = findViewById(R.id.ok_btn);
            closeBtn = findViewById(R.id.close_btn);
            // The plain string is used only to find span positions, so the layout text must
            // contain a 《…》 pair; otherwise indexOf gives -1 and setSpan rejects the range.
            content = contentTv.getText().toString();
            // The first 《…》 title links to agreement 0, the last one to agreement 1
            stringBuilder = new SpannableStringBuilder(contentTv.getText());
            // Without LinkMovementMethod the TextView would not send touches to the spans, so
            // their onClick would never run.
            contentTv.setMovementMethod(LinkMovementMethod.getInstance());
            stringBuilder.setSpan(new TextClick(), content.indexOf("《"), content.indexOf("》") + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            contentTv.setText(stringBuilder);

            // Built from the text just set, so the first span carries over. For "Read 《A》 and 《B》"
            // the spans cover [5,8) and [13,16); with a single title both cover the same range.
            stringBuilder1 = new SpannableStringBuilder(contentTv.getText());
            contentTv.setMovementMethod(LinkMovementMethod.getInstance());
            stringBuilder1.setSpan(new TextClick1(), content.lastIndexOf("《"), content.lastIndexOf("》") + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            contentTv.setText(stringBuilder1);

            okBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // setListener must be called before the user agrees, because mListener is used
                    // without a null check.
                    mListener.onAgree();
                    dismiss();
                }
            });

            closeBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                    ActivityStackManager.getInstance().finishAllActivities();
                }
            });
        }

        /**
         * Returns this so it can be chained with the other builder calls.
         */
        public Builder setListener(OnListener listener) {
            mListener = listener;
            return this;
        }

        class TextClick extends ClickableSpan {
            public void onClick(View widget) {
                AgreementUtils.openAgreement(getContext(), 0);
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                // super keeps the default link styling, and the colour is then replaced with the
                // button blue.
                super.updateDrawState(ds);
                ds.setColor(getActivity().getResources().getColor(R.color.colorBtnBlue));
            }
        }

        /**
         * Same as TextClick except that it opens agreement 1.
         */
        class TextClick1 extends ClickableSpan {
            public void onClick(View widget) {
                AgreementUtils.openAgreement(getContext(), 1);
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(getActivity().getResources().getColor(R.color.colorBtnBlue));
            }
        }
    }
}

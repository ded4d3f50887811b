/*
 * Shows a customer-service screen with a phone entry, a WeChat entry and a save button. initView
 * binds the views and registers all three for clicks, and onClick tells them apart by comparing
 * view references. The phone entry opens ServicePhoneDialog. The WeChat entry expands or collapses
 * a card and rotates an image to match. The save button writes the bundled rq_code drawable to the
 * gallery through FileUitls.
 */
package hc.wancun.com.ui.activity.user;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;

import com.hjq.widget.layout.SettingBar;

import hc.wancun.com.R;
import hc.wancun.com.common.MyActivity;
import hc.wancun.com.ui.dialog.ServicePhoneDialog;
import hc.wancun.com.utils.FileUitls;

/**
 *@describe 客服
 */
public final class CustomerServiceActivity extends MyActivity{

    private SettingBar mPhoneBar,mWeCahtBar;
    private CardView mCardView;
    private AppCompatButton mSaveBtn;

    private NestedScrollView mScrollView;

    private AppCompatImageView mImg;

    public static void start(Context context) {
        Intent intent = new Intent(context, CustomerServiceActivity.class);
        context.startActivity(intent);

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_customer_service;
    }

    @Override
    protected void initView() {
        mPhoneBar = (SettingBar) findViewById(R.id.phone_bar);
        mWeCahtBar = (SettingBar) findViewById(R.id.we_caht_bar);
        mCardView = (CardView) findViewById(R.id.card_view);
        mSaveBtn = (AppCompatButton) findViewById(R.id.save_btn);
        mScrollView = (NestedScrollView) findViewById(R.id.scroll_view);
        mImg = (AppCompatImageView) findViewById(R.id.img);
        setOnClickListener(mPhoneBar,mWeCahtBar,mSaveBtn);
    }

    @Override
    protected void initData() {

    }

    @Override
    public void onClick(View view) {
        if (view == mPhoneBar) {
            new ServicePhoneDialog.Builder(this).show();
        }else if (view == mWeCahtBar) {
            // The card's visibility is the toggle state. If the card is visible, this click
            // collapses it, rotates the image from 90 back to 0 degrees and restores the
            // right-hand hint text.
            if (mCardView.getVisibility() == View.VISIBLE) {
                mCardView.setVisibility(View.GONE);
                startPropertyAnim(90f,0f);
                mWeCahtBar.setRightText("点击查看");
            }else {
                startPropertyAnim(0f,90f);
                mCardView.setVisibility(View.VISIBLE);
                mWeCahtBar.setRightText(null);
                // The scroll waits 200 ms so the card made visible above has been laid out first,
                // which lets fullScroll(FOCUS_DOWN) reach the new bottom of the content.
                postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        mScrollView.fullScroll(View.FOCUS_DOWN);
                    }
                },200);

            }
        }else if (view == mSaveBtn) {
            // The cast requires rq_code to resolve to a BitmapDrawable; any other drawable type
            // throws ClassCastException here.
            BitmapDrawable bitmapDrawable = (BitmapDrawable) getResources().getDrawable(R.drawable.rq_code);
            Bitmap bitmap = bitmapDrawable.getBitmap();
            FileUitls.saveImageToGallery(this,bitmap,"示例客服"); 
        }
    }

    /**
     * Animates the rotation property of mImg from start to end degrees over 300 ms. Opening passes
     * 0 to 90 and closing passes 90 to 0, so the image's final angle follows the card's state.
     */
    private void startPropertyAnim(float start, float end) {
        ObjectAnimator alpha = ObjectAnimator.ofFloat(mImg, "rotation", start, end);
        alpha.setDuration(300);
        alpha.start();
    }
}

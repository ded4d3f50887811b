/*
 * Shows one car offer fetched from the server: its prices, a countdown to the booking deadline, a
 * rotating strip of member comments and a panorama the user can spin by swiping. initView binds
 * the views, and initData locks the refresh gestures, installs the swipe handler and calls
 * getCarInfo. The success callback of getCarInfo fills the views, restarts the countdown runnable
 * on mHandler and, once per fragment, starts a background thread that downloads the panorama
 * frames into drawableList. The order button either opens the paid order or runs checkAdvance,
 * which asks the server before order creation opens.
 */
package hc.wancun.com.ui.fragment;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ViewFlipper;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;
import com.hjq.widget.layout.SettingBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import hc.wancun.com.R;
import hc.wancun.com.action.StatusAction;
import hc.wancun.com.aop.SingleClick;
import hc.wancun.com.common.MyFragment;
import hc.wancun.com.http.glide.GlideApp;
import hc.wancun.com.http.model.HttpData;
import hc.wancun.com.http.request.AdvanceCarApi;
import hc.wancun.com.http.request.CheckAdvanceApi;
import hc.wancun.com.http.response.AdvanceCarBean;
import hc.wancun.com.http.response.ArticleDetailIntentBean;
import hc.wancun.com.http.response.CopyBean;
import hc.wancun.com.ui.activity.ArticleDetailActivity;
import hc.wancun.com.ui.activity.HomeActivity;
import hc.wancun.com.ui.activity.order.CreateAdvanceActivity;
import hc.wancun.com.ui.activity.order.OrderDetailActivity;
import hc.wancun.com.ui.dialog.CheckAdvanceDialog;
import hc.wancun.com.utils.ArithmeticUtil;
import hc.wancun.com.utils.EventCode;
import hc.wancun.com.utils.EventMessage;
import hc.wancun.com.utils.TimeUtil;
import hc.wancun.com.widget.HintLayout;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

/**
 * Hosted by HomeActivity; getHintLayout hands mHintLayout to the StatusAction calls showLayout and
 * showComplete.
 */
public final class AdvanceCarFragment extends MyFragment<HomeActivity> implements StatusAction {

    public static AdvanceCarFragment newInstance() {
        return new AdvanceCarFragment();
    }

    @Override
    public void onReceiveEvent(EventMessage event) {
        super.onReceiveEvent(event);

        // Only ADVANCE_CAR events reload. The mRefreshLayout check skips events that arrive before
        // initView has bound the views, because the callback in getCarInfo writes to them.
        if (event.getCode() == EventCode.ADVANCE_CAR) {
            if (mRefreshLayout != null) {
                getCarInfo();
            }
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.advance_car_fragment;
    }

    private AppCompatTextView mCommentTv;
    private AppCompatImageView mCarImage;
    private AppCompatTextView mTimeOutTv;
    private AppCompatTextView mCarNameTv;
    private AppCompatTextView mCarPriceTv;
    private AppCompatTextView mWcPriceTv;
    private AppCompatTextView mCouponPriceTv;
    private SettingBar mNumberBar;
    private SettingBar mTimeBar;
    private AppCompatTextView mDetailBtn;
    private AppCompatTextView mCreateOrderBtn;
    private AppCompatTextView mOldCarPrice;
    private AppCompatTextView progressTv;
    private SmartRefreshLayout mRefreshLayout;
    private ViewFlipper viewFlipper;
    private AppCompatTextView paidCount;

    //轮播
    private AppCompatImageView mUserAvatar;
    private AppCompatTextView mUserContent;

    private long countdown;

    private AdvanceCarBean mAdvanceCarBean;

    @Override
    protected void initView() {
        mCommentTv = findViewById(R.id.comment_tv);
        mCarImage = findViewById(R.id.car_image);
        mTimeOutTv = findViewById(R.id.time_tv);
        mCarNameTv = findViewById(R.id.car_name);
        mCarPriceTv = findViewById(R.id.car_price);
        mWcPriceTv = findViewById(R.id.wc_price);
        mCouponPriceTv = findViewById(R.id.discount_price);
        mNumberBar = findViewById(R.id.number_bar);
        mTimeBar = findViewById(R.id.time_bar);
        mDetailBtn = findViewById(R.id.detail_btn);
        mCreateOrderBtn = findViewById(R.id.create_order_btn);
        mOldCarPrice = findViewById(R.id.old_car_price);
        progressTv = findViewById(R.id.progress_tv);
        viewFlipper = findViewById(R.id.view_flipper);
        mRefreshLayout = findViewById(R.id.refresh_layout);
        paidCount = findViewById(R.id.paid_count);
        mHintLayout = findViewById(R.id.hint_layout);
        setOnClickListener(mCommentTv, mDetailBtn, mCreateOrderBtn);

    }

    @Override
    protected void initData() {
        // The hint layout stays in this state until getCarInfo succeeds and calls showComplete.
        showLayout(null, "", null);
        // Pull-to-refresh and load-more are both off, so reloads come only from initData,
        // ADVANCE_CAR events and a failed checkAdvance; over-scroll drag stays on for the bounce
        // alone.
        mRefreshLayout.setEnableLoadMore(false);
        mRefreshLayout.setEnableRefresh(false);
        mRefreshLayout.setEnableOverScrollDrag(true);
        // A disabled view does not pass touches to its OnTouchListener, so swiping stays off until
        // frames exist; otherwise modifyImgR would index an empty drawableList.
        mCarImage.setEnabled(false);
        mCarImage.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        // The down position becomes the reference. Each move more than 10 pixels
                        // away steps one frame and resets the reference, so one long drag steps
                        // several frames: down at 100, move to 115 steps right and sets the
                        // reference to 115.
                        mStartX = (int) event.getX();
                        break;
                    case MotionEvent.ACTION_MOVE:
                        mCurrentX = (int) event.getX();
                        if (mCurrentX - mStartX > 10) {
                            modifyImgR();
                            mStartX = (int) event.getX();
                        } else if (mCurrentX - mStartX < -10) {
                            modifyImgL();
                            mStartX = (int) event.getX();
                        }
                        break;
                }

                // Returning true consumes the gesture, so the view keeps receiving the move
                // events.
                return true;
            }
        });
        getCarInfo();

    }


    @Override
    public boolean isStatusBarEnabled() {
        // 使用沉浸式状态栏
        return !super.isStatusBarEnabled();
    }

    @Override
    protected boolean isRegisteredEventBus() {
        // Registration is what lets onReceiveEvent see ADVANCE_CAR.
        return true;
    }


    @SingleClick
    @Override
    public void onClick(View v) {
        // The comment text and the detail button both open the article attached to the car, built
        // from mAdvanceCarBean as the last successful load left it.
        switch (v.getId()){
            case R.id.comment_tv:
            case R.id.detail_btn:
                ArticleDetailIntentBean bean = new ArticleDetailIntentBean();
                bean.setIndex(0);
                bean.setObjId(mAdvanceCarBean.getArticle().getGetCreator().getCreatorMemberId());
                bean.setId(mAdvanceCarBean.getArticle().getArticleId());
                bean.setType(mAdvanceCarBean.getArticle().getType());
                bean.setTitle(mAdvanceCarBean.getArticle().getTitle());
                bean.setVideoImage(mAdvanceCarBean.getArticle().getVideoImg());
                bean.setVideoUrl(mAdvanceCarBean.getArticle().getVideoUrl());
                bean.setUserName(mAdvanceCarBean.getArticle().getGetCreator().getMemberInfo().getMemberNickName());
                bean.setUserAvatar(mAdvanceCarBean.getArticle().getGetCreator().getMemberInfo().getMemberAvatar());
                bean.setCreate(mAdvanceCarBean.getArticle().getCreatedAt());
                // The image list falls back to an empty list, so the intent bean never carries
                // null there.
                bean.setImageList(mAdvanceCarBean.getArticle().getImgList() != null ? mAdvanceCarBean.getArticle().getImgList() : new ArrayList<>());
                ArticleDetailActivity.start(getAttachActivity(), bean);
                break;
            case R.id.create_order_btn:
                // An existing paid record opens its order directly. Otherwise the server is asked
                // first, in checkAdvance.
                if (mAdvanceCarBean.getPaidBean() != null) {
                    OrderDetailActivity.start(getAttachActivity(), mAdvanceCarBean.getPaidBean().getOrderPaymentOrderNumber());
                } else {
                    checkAdvance();
                }
        }
    }

    private void checkAdvance(){
        EasyHttp.post(this)
                .api(new CheckAdvanceApi().setLuxuryId(mAdvanceCarBean.getLuxuryId()))
                .request(new HttpCallback<HttpData<CopyBean>>(this) {

                    @Override
                    public void onSucceed(HttpData<CopyBean> data) {
                        // Any code other than 200 goes to CheckAdvanceDialog, with the server
                        // message passed as the id. The data is then reloaded so the button
                        // matches the server's current state.
                        if (data.getCode() != 200){
                            new CheckAdvanceDialog.Builder(getAttachActivity()).setCode(data.getCode()).setId(data.getMessage()).show();
                            getCarInfo();
                        } else {
                            // The paid record is checked again because a reload may have replaced
                            // mAdvanceCarBean while the request was pending.
                            if (mAdvanceCarBean.getPaidBean() != null) {
                                OrderDetailActivity.start(getAttachActivity(), mAdvanceCarBean.getPaidBean().getOrderPaymentOrderNumber());
                            } else {
                                CreateAdvanceActivity.start(getAttachActivity(), mAdvanceCarBean);
                            }
                        }
                    }
                });
    }

    private void getCarInfo(){
        EasyHttp.post(this)
                .api(new AdvanceCarApi())
                .request(new HttpCallback<HttpData<AdvanceCarBean>>(this) {

                    @Override
                    public void onSucceed(HttpData<AdvanceCarBean> result) {
                        // showComplete replaces the status state set in initData.
                        showComplete();
                        mRefreshLayout.setVisibility(View.VISIBLE);
                        // The bean is stored before the panorama check, so the click handlers use
                        // the newest data even when the screen is left unfilled.
                        mAdvanceCarBean = result.getData();

                        // Without panorama frames, nothing below this point runs: the toast ("no
                        // data yet") is shown and the prices, countdown and comments are left as
                        // they were.
                        if (result.getData().getLuxuryPanorama() == null) {
                            toast("暂无数据");
                            return;
                        }

                        // A paid record turns the button into "view order"; otherwise it reads
                        // "book now".
                        if (result.getData().getPaidBean() != null) {
                            mCreateOrderBtn.setText("查看订单");
                        } else {
                            mCreateOrderBtn.setText("立即预定");
                            // With no paid record and no seconds left, the button is disabled and
                            // restyled as inactive, so it can no longer start checkAdvance.
                            if (result.getData().getStopSeconds() <= 0) {
                                mCreateOrderBtn.setEnabled(false);
                                mCreateOrderBtn.setBackgroundColor(Color.parseColor("#F2F6FF"));
                                mCreateOrderBtn.setTextColor(Color.parseColor("#999999"));
                            }
                        }

                        if (result.getData().getPaidCount() > 0) {
                            paidCount.setVisibility(View.VISIBLE);
                            paidCount.setText("已有" + result.getData().getPaidCount() + "人成功预定 " + result.getData().getLuxuryCarTitle());
                        }

                        // Old comment items are cleared first, so each reload rebuilds the flipper
                        // instead of appending duplicates.
                        viewFlipper.removeAllViews();
                        if (result.getData().getArticleComment().size() > 0) {
                            viewFlipper.setVisibility(View.VISIBLE);
                            for (int i = 0; i < result.getData().getArticleComment().size(); i++){
                                // Each comment becomes one inflated item holding a circle-cropped
                                // avatar and the comment text.
                                View v = View.inflate(getAttachActivity(), R.layout.view_flipper_item, null);
                                mUserAvatar = v.findViewById(R.id.user_avatar);
                                mUserContent = v.findViewById(R.id.user_content);
                                GlideApp.with(getAttachActivity())
                                        .load(result.getData().getArticleComment().get(i).getMemberInfo().getMemberAvatar())
                                        .circleCrop()
                                        .into(mUserAvatar);
                                mUserContent.setText(result.getData().getArticleComment().get(i).getArticleCommontInfo());
                                viewFlipper.addView(v);
                            }
                        } else {
                            viewFlipper.setVisibility(View.INVISIBLE);
                        }

                        // countdown holds whole seconds. With 3, the first tick shows 2 at once,
                        // later ticks show 1 and 0 a second apart, and the deadline text appears
                        // on the tick after 0.
                        countdown = result.getData().getStopSeconds();
                        // 避免重复刷新时叠加多个倒计时
                        mHandler.removeCallbacks(runnable);
                        mHandler.post(runnable);
                        mCarNameTv.setText(result.getData().getLuxuryCarTitle());
                        mCarPriceTv.setText("69豪车承诺价：" + ArithmeticUtil.strDiv(result.getData().getLuxuryHypercarAmount(), "10000", 2) + "W");
                        mOldCarPrice.setText(ArithmeticUtil.strDiv(result.getData().getLuxuryOfficialAmount(), "10000", 2) + "W");
                        // setFlags replaces all paint flags, so anti-aliasing is set again
                        // alongside the strike-through.
                        mOldCarPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
                        mWcPriceTv.setText(ArithmeticUtil.strDiv(result.getData().getLuxuryDiscountAmount(), "10000", 2) + "w");
                        mCouponPriceTv.setText(ArithmeticUtil.strDiv(result.getData().getLuxuryExtraAmount(), "10000", 2) + "w");
                        mNumberBar.setRightText(ArithmeticUtil.strDiv(result.getData().getLuxuryCarAmount(), "10000", 2) + "万");
                        mTimeBar.setRightText(result.getData().getLuxuryCarAt());

                        // Frames are downloaded only once per fragment. A later refresh finds
                        // the download already started and skips both the download and the spin
                        // animation.
                        if (mFramesRequested)
                            return;
                        mFramesRequested = true;

                        // loadImageFromNetwork blocks, so frames are fetched on a new thread, and
                        // every view change goes back through post. Frames are appended in URL
                        // order and failed ones are skipped, so a list index can differ from its
                        // panorama index.
                        new Thread(new Runnable() {
                            @Override
                            public void run() {
                                for (int i = 0; i < result.getData().getLuxuryPanorama().size(); i++){
                                    final int finalI = i;
                                    // The percentage is posted before each download. With 4 frames
                                    // the text reads 0%, 25%, 50% and 75%, and the final step sets
                                    // 100%.
                                    progressTv.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            // The multiplication runs first, so the percentage
                                            // rises evenly with the number of frames started.
                                            progressTv.setText(100 * finalI / result.getData().getLuxuryPanorama().size() + "%");
                                        }
                                    });
                                    Drawable drawable = loadImageFromNetwork(result.getData().getLuxuryPanorama().get(i), i);
                                    if (drawable != null) {
                                        drawableList.add(drawable);
                                    }
                                    // The final step is posted after the last download attempt,
                                    // whether or not that frame loaded.
                                    if (i == result.getData().getLuxuryPanorama().size() - 1) {
                                        mCarImage.post(new Runnable() {
                                            @Override
                                            public void run() {
                                                progressTv.setText("100%");
                                                progressTv.setVisibility(View.GONE);
                                                // The count of frames that loaded bounds the swipe
                                                // index wrap-around.
                                                mMaxNum = drawableList.size();
                                                // When no frame loaded, the image stays disabled, so
                                                // the swipe handler never reads the empty list.
                                                if (drawableList.isEmpty()) {
                                                    return;
                                                }
                                                mCarImage.setEnabled(true);
                                                mCarImage.setImageDrawable(drawableList.get(0));
                                                // The spin stops on the last frame, so the next
                                                // right swipe shows the first frame.
                                                mImgNum = mMaxNum;

                                                // Each frame is shown once for 42 ms; 36 frames spin
                                                // for 1512 ms.
                                                AnimationDrawable drawable = new AnimationDrawable();
                                                for (Drawable frame : drawableList) {
                                                    // 每一帧图片播放时长为42毫秒
                                                    drawable.addFrame(frame, 42);
                                                }
                                                // 是否只播放一次，false：一直播放，true：播放一次
                                                drawable.setOneShot(true);

                                                mCarImage.setImageDrawable(drawable);
                                                drawable.start();

                                            }
                                        });
                                    }
                                }
                            }
                        }).start();

                    }
                });
    }

    //触摸起点与当前横坐标
    private int mStartX,mCurrentX;
    /**
     * Filled on the download thread; the main thread reads it only after the final post.
     */
    private List<Drawable> drawableList = new ArrayList<>();
    /**
     * Set before the thread starts, so a reload arriving during the download does not start a
     * second one.
     */
    private boolean mFramesRequested;
    /**
     * Stays 0 until the frames load, when it is set to mMaxNum.
     */
    private int mImgNum;
    /**
     * This is static, so every instance of this fragment shares it, and the latest download sets
     * it.
     */
    private static int mMaxNum;

    /**
     * mImgNum is the 1-based index of the frame shown. This steps forwards and wraps to 1 once it
     * passes mMaxNum. With 3 frames, starting from mImgNum 3, it shows indexes 0, 1, 2, 0.
     */
    private void modifyImgR(){
        mImgNum++;
        if(mImgNum > mMaxNum ){
            mImgNum = 1;
        }
        // mImgNum is 1-based, so the list index is one lower.
        mCarImage.setImageDrawable(drawableList.get(mImgNum - 1));
    }

    /**
     * This steps backwards and wraps to mMaxNum once mImgNum reaches 0. With 3 frames, starting
     * from mImgNum 1, it shows indexes 2, 1, 0, 2.
     */
    private void modifyImgL(){
        mImgNum--;
        if(mImgNum <= 0 ){
            mImgNum = mMaxNum;
        }
        mCarImage.setImageDrawable(drawableList.get(mImgNum - 1));
    }

    /**
     * This blocks on the network, so it must run off the main thread. It returns null when the URL
     * is malformed or the stream fails, and the caller leaves that null out of the list.
     */
    private Drawable loadImageFromNetwork(String imageUrl, int i)
    {
        // Remains null when opening or decoding fails.
        Drawable drawable = null;
        // try-with-resources closes the stream whether decoding succeeds or throws.
        try (InputStream in = new URL(imageUrl).openStream()) {
            drawable = Drawable.createFromStream(
                    in, "car_img_" + i + ".jpg");
        } catch (IOException e) {
        }

        return drawable;
    }

    private static Bitmap mBitmap;


    /**
     * The no-argument Handler posts to the Looper of the thread that builds the fragment. The
     * runnable writes to views, so it relies on that Looper being the main thread's.
     */
    private Handler mHandler = new Handler();
    /**
     * Each tick lowers countdown by one, shows it and reschedules itself a second later. Once
     * countdown is at or below zero it shows the deadline text and stops rescheduling.
     */
    Runnable runnable = new Runnable() {
        @Override
        public void run() {
            if (countdown <= 0) {
                mTimeOutTv.setText("预定已截止，活动已进入车辆交付流程");
                mHandler.removeCallbacks(runnable);
            } else {
                countdown--;
                mTimeOutTv.setText(TimeUtil.formatLongToTimeStr(countdown));
                mHandler.postDelayed(this, 1000);
            }
        }
    };

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removes pending ticks so the runnable stops writing to the views once the fragment is
        // destroyed.
        mHandler.removeCallbacks(runnable);
    }

    @Override
    public HintLayout getHintLayout() {
        // Bound in initView; the status calls in initData and getCarInfo act on this layout.
        return mHintLayout;
    }
    private HintLayout mHintLayout;
}

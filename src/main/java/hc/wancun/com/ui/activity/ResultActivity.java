/*
 * Shows a single result screen whose title, icon, heading, description and button behaviour are
 * all chosen from the "type" Intent extra. For most types, a second extra, "tag", picks what the
 * button does. onCreate binds the views, adjusts the header and then calls initView, which fills
 * the texts and installs the button listener. The button handlers and the back key close earlier
 * screens through static activity fields held by other activities. They set the static
 * OrderDetailActivity.refresh flag, then either open OrderDetailActivity with the "orderId" extra
 * or simply finish. The right header text leaves for MainActivity instead.
 */
package hc.wancun.com.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import hc.wancun.com.R;
import hc.wancun.com.ui.base.BaseActivity;
import hc.wancun.com.utils.StringUtils;

public class ResultActivity extends BaseActivity {

    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.img_back_ll)
    LinearLayout imgBackLl;
    @BindView(R.id.textView_title)
    TextView textViewTitle;
    @BindView(R.id.textView_back)
    TextView textViewBack;
    @BindView(R.id.textView_right)
    TextView textViewRight;
    @BindView(R.id.img_right)
    ImageView imgRight;
    @BindView(R.id.img_right_l)
    LinearLayout imgRightL;
    @BindView(R.id.img)
    ImageView img;
    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.desc_tv)
    TextView descTv;
    @BindView(R.id.order_desc_btn)
    TextView orderDescBtn;
    /**
     * Read once in initView and reused by onKeyDown, so the back key relies on initView having run
     * during onCreate.
     */
    private String type;
    /**
     * Taken from the "orderId" extra and passed unchanged to every OrderDetailActivity this screen
     * opens; it is not checked for null or empty.
     */
    private String orderId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_result);
        // Binding must follow setContentView because it looks the views up in the inflated layout;
        // every bound field used below would otherwise be unset.
        ButterKnife.bind(this);
        imgBack.setVisibility(View.GONE);
        // The right header text is labelled for every type here, and the "feedback" case hides it
        // again inside initView.
        textViewRight.setText(R.string.complete);
        textViewBack.setVisibility(View.GONE);
        // Called after binding because every case writes to bound views.
        initView();
    }

    private void initView() {
        type = getIntent().getStringExtra("type");
        orderId = getIntent().getStringExtra("orderId");
        // There is no default branch, so an unrecognised type keeps the layout's own texts and
        // image, and orderDescBtn gets no listener from this method.
        switch (type) {
            // Feedback is the only case that hides the right header text and relabels the button;
            // its button closes only this screen and touches no static fields.
            case "feedback":
                textViewRight.setVisibility(View.GONE);
                textViewTitle.setText("意见反馈");
                titleTv.setText("提交完成");
                img.setImageResource(R.drawable.feedback_finish);
                descTv.setText("工作人员会在第一时间评估处理，感谢您的反馈！");
                orderDescBtn.setText("确定");
                orderDescBtn.setOnClickListener(v -> {
                    finish();
                });
                break;
            // Opens the order detail for orderId and finishes this screen, leaving all other
            // screens on the stack as they are.
            case "appoint":
                textViewTitle.setText("提交成功");
                img.setImageResource(R.drawable.pay_success_icon);
                titleTv.setText("订单提交成功");
                descTv.setText("订单已提交成功，我们将在1个工作日内联系您！");
                orderDescBtn.setOnClickListener(v -> {
                    startActivity(new Intent(ResultActivity.this, OrderDetailActivity.class).putExtra("orderId", orderId));
                    ResultActivity.this.finish();
                });
                break;
            case "nowCar":
                textViewTitle.setText("提交成功");
                img.setImageResource(R.drawable.pay_success_icon);
                titleTv.setText("订单提交成功");
                descTv.setText("订单已提交成功，我们将在1个工作日内联系您！");
                orderDescBtn.setOnClickListener(v -> {
                    // Differs from "appoint" only in also finishing the BuyNowCarActivity instance
                    // stored in that class's static field before the detail screen is opened.
                    BuyNowCarActivity.activity.finish();
                    startActivity(new Intent(ResultActivity.this, OrderDetailActivity.class).putExtra("orderId", orderId));
                    ResultActivity.this.finish();
                });
                break;
            case "intent":
                textViewTitle.setText("支付成功");
                img.setImageResource(R.drawable.pay_success_icon);
                // The tag picks the texts: "detail" and "list" both give the same heading and
                // description, "find" uses the pay_success_desc resource, and any other non-empty
                // tag keeps the layout's texts under the already set title and image.
                if (!StringUtils.isEmpty(getIntent().getStringExtra("tag"))) {
                    if (getIntent().getStringExtra("tag").equals("detail")) {
                        titleTv.setText("寻车意向金支付成功");
                        descTv.setText("寻车意向金已支付成功，我们会努力在2个工作日内给您提供实车报价， " +
                                "最长不超过7个工作日，请您耐心等待");
                    } else if (getIntent().getStringExtra("tag").equals("list")) {
                        titleTv.setText("寻车意向金支付成功");
                        descTv.setText("寻车意向金已支付成功，我们会努力在2个工作日内给您提供实车报价， " +
                                "最长不超过7个工作日，请您耐心等待");
                    } else if (getIntent().getStringExtra("tag").equals("find")) {
                        titleTv.setText("订单提交成功");
                        descTv.setText(R.string.pay_success_desc);
                    }
                }
                // The tag is read again from the Intent on every click. For example, tag "list"
                // finishes PayIntentActivity and opens the detail for orderId, while tag "detail"
                // sets refresh and finishes PayIntentActivity and this screen without starting
                // anything. If the tag is empty or absent, a click does nothing.
                orderDescBtn.setOnClickListener(v -> {
                    if (!StringUtils.isEmpty(getIntent().getStringExtra("tag"))) {
                        if (getIntent().getStringExtra("tag").equals("detail")) {
                            OrderDetailActivity.refresh = true;
                            PayIntentActivity.activity.finish();
                            ResultActivity.this.finish();
                        } else if (getIntent().getStringExtra("tag").equals("list")) {
                            PayIntentActivity.activity.finish();
                            startActivity(new Intent(ResultActivity.this, OrderDetailActivity.class).putExtra("orderId", orderId));
                            ResultActivity.this.finish();
                        } else if (getIntent().getStringExtra("tag").equals("find")) {
                            // Only the "find" path guards its static activity field, closing
                            // CountersignOrderActivity when an instance is stored.
                            if (CountersignOrderActivity.activity != null) {
                                CountersignOrderActivity.activity.finish();
                            }
                            startActivity(new Intent(ResultActivity.this, OrderDetailActivity.class).putExtra("orderId", orderId));
                            ResultActivity.this.finish();
                        } else {
                            startActivity(new Intent(ResultActivity.this, OrderDetailActivity.class).putExtra("orderId", orderId));
                            ResultActivity.this.finish();
                        }
                    }
                });
                break;
            // Behaves exactly like "intent", button logic included; only the heading and
            // description wording for "detail" and "list" differ.
            case "appoint_intent":
                textViewTitle.setText("支付成功");
                img.setImageResource(R.drawable.pay_success_icon);
                if (!StringUtils.isEmpty(getIntent().getStringExtra("tag"))) {
                    if (getIntent().getStringExtra("tag").equals("detail")) {
                        titleTv.setText("寻车定金支付成功");
                        descTv.setText("寻车定金已支付成功，我们会努力在2个工作日内给您提供实车报价， " +
                                "最长不超过7个工作日，请您耐心等待");
                    } else if (getIntent().getStringExtra("tag").equals("list")) {
                        titleTv.setText("寻车定金支付成功");
                        descTv.setText("寻车定金已支付成功，我们会努力在2个工作日内给您提供实车报价， " +
                                "最长不超过7个工作日，请您耐心等待");
                    } else if (getIntent().getStringExtra("tag").equals("find")) {
                        titleTv.setText("订单提交成功");
                        descTv.setText(R.string.pay_success_desc);
                    }
                }
                orderDescBtn.setOnClickListener(v -> {
                    if (!StringUtils.isEmpty(getIntent().getStringExtra("tag"))) {
                        if (getIntent().getStringExtra("tag").equals("detail")) {
                            OrderDetailActivity.refresh = true;
                            PayIntentActivity.activity.finish();
                            ResultActivity.this.finish();
                        } else if (getIntent().getStringExtra("tag").equals("list")) {
                            PayIntentActivity.activity.finish();
                            startActivity(new Intent(ResultActivity.this, OrderDetailActivity.class).putExtra("orderId", orderId));
                            ResultActivity.this.finish();
                        } else if (getIntent().getStringExtra("tag").equals("find")) {
                            if (CountersignOrderActivity.activity != null) {
                                CountersignOrderActivity.activity.finish();
                            }
                            startActivity(new Intent(ResultActivity.this, OrderDetailActivity.class).putExtra("orderId", orderId));
                            ResultActivity.this.finish();
                        } else {
                            startActivity(new Intent(ResultActivity.this, OrderDetailActivity.class).putExtra("orderId", orderId));
                            ResultActivity.this.finish();
                        }
                    }
                });
                break;
            // The description is not fixed here but copied from the "content" extra.
            case "close":
                textViewTitle.setText("订单取消");
                img.setImageResource(R.drawable.success_icon);
                titleTv.setText("订单取消成功");
                descTv.setText(getIntent().getStringExtra("content"));
                orderDescBtn.setOnClickListener(v -> {
                    // Tag "detail" sets refresh, closes CloseOrderActivity when one is stored, and
                    // finishes without starting anything; every other tag opens the detail for
                    // orderId instead.
                    if ((getIntent().getStringExtra("tag")).equals("detail")) {
                        OrderDetailActivity.refresh = true;
                        if (CloseOrderActivity.activity != null) CloseOrderActivity.activity.finish();
                        ResultActivity.this.finish();
                    } else {
                        startActivity(new Intent(ResultActivity.this, OrderDetailActivity.class).putExtra("orderId", orderId));
                        ResultActivity.this.finish();
                    }
                });
                break;
            // The button's "list" tag opens the detail and closes CreateContractActivity. Any
            // other tag sets refresh instead of opening a screen, and CreateContractActivity is
            // closed in both branches.
            case "contract":
                textViewTitle.setText("上传证件");
                titleTv.setText("证件审核中");
                img.setImageResource(R.drawable.clock_icon);
                descTv.setText("我们正在审核您的证件，请随时关注您订单的进度，谢谢！");
                orderDescBtn.setOnClickListener(v -> {
                    // Unlike the "intent" cases, the tag is compared directly here without an
                    // emptiness check first.
                    if (getIntent().getStringExtra("tag").equals("list")) {
                        startActivity(new Intent(ResultActivity.this, OrderDetailActivity.class).putExtra("orderId", orderId));
                        CreateContractActivity.activity.finish();
                        ResultActivity.this.finish();
                    } else {
                        OrderDetailActivity.refresh = true;
                        CreateContractActivity.activity.finish();
                        ResultActivity.this.finish();
                    }
                });
                break;
            // "small", "large", "final" and "deposit" share one shape and differ only in their
            // texts. Each one's button closes UploadPayImgActivity, and it either opens the detail
            // (tag "list") or sets refresh (any other tag).
            case "small":
                textViewTitle.setText("上传小定金凭证");
                titleTv.setText("小定金凭证审核中");
                img.setImageResource(R.drawable.clock_icon);
                descTv.setText("我们正在审核您的小定金支付凭证，请随时关注您订单的进度，谢谢！");
                orderDescBtn.setOnClickListener(v -> {
                    if (getIntent().getStringExtra("tag").equals("list")) {
                        startActivity(new Intent(ResultActivity.this, OrderDetailActivity.class).putExtra("orderId", orderId));
                        UploadPayImgActivity.activity.finish();
                        ResultActivity.this.finish();
                    } else {
                        OrderDetailActivity.refresh = true;
                        UploadPayImgActivity.activity.finish();
                        ResultActivity.this.finish();
                    }
                });
                break;
            case "large":
                textViewTitle.setText("上传大定金凭证");
                titleTv.setText("大定金凭证审核中");
                img.setImageResource(R.drawable.clock_icon);
                descTv.setText("我们正在审核您的大定金支付凭证，请随时关注您订单的进度，谢谢！");
                orderDescBtn.setOnClickListener(v -> {
                    if (getIntent().getStringExtra("tag").equals("list")) {
                        startActivity(new Intent(ResultActivity.this, OrderDetailActivity.class).putExtra("orderId", orderId));
                        UploadPayImgActivity.activity.finish();
                        ResultActivity.this.finish();
                    } else {
                        OrderDetailActivity.refresh = true;
                        UploadPayImgActivity.activity.finish();
                        ResultActivity.this.finish();
                    }
                });
                break;
            case "final":
                textViewTitle.setText("上传尾款凭证");
                titleTv.setText("尾款凭证审核中");
                img.setImageResource(R.drawable.clock_icon);
                descTv.setText("我们正在审核您的尾款支付凭证，请随时关注您订单的进度，谢谢！");
                orderDescBtn.setOnClickListener(v -> {
                    if (getIntent().getStringExtra("tag").equals("list")) {
                        startActivity(new Intent(ResultActivity.this, OrderDetailActivity.class).putExtra("orderId", orderId));
                        UploadPayImgActivity.activity.finish();
                        ResultActivity.this.finish();
                    } else {
                        OrderDetailActivity.refresh = true;
                        UploadPayImgActivity.activity.finish();
                        ResultActivity.this.finish();
                    }

                });
                break;
            case "deposit":
                textViewTitle.setText("上传定金凭证");
                titleTv.setText("定金凭证审核中");
                img.setImageResource(R.drawable.clock_icon);
                descTv.setText("我们正在审核您的定金支付凭证，请随时关注您订单的进度，谢谢！");
                orderDescBtn.setOnClickListener(v -> {
                    if (getIntent().getStringExtra("tag").equals("list")) {
                        startActivity(new Intent(ResultActivity.this, OrderDetailActivity.class).putExtra("orderId", orderId));
                        UploadPayImgActivity.activity.finish();
                        ResultActivity.this.finish();
                    } else {
                        OrderDetailActivity.refresh = true;
                        UploadPayImgActivity.activity.finish();
                        ResultActivity.this.finish();
                    }

                });
                break;
            // Same shape as the upload cases, but both UploadPayImgActivity and
            // SelectServiceActivity are closed in either branch.
            case "service":
                textViewTitle.setText("上传服务凭证");
                titleTv.setText("附加服务凭证审核中");
                img.setImageResource(R.drawable.clock_icon);
                descTv.setText("我们正在审核您的附加服务支付凭证，请随时关注您订单的进度，谢谢！");
                orderDescBtn.setOnClickListener(v -> {
                    if (getIntent().getStringExtra("tag").equals("list")) {
                        startActivity(new Intent(ResultActivity.this, OrderDetailActivity.class).putExtra("orderId", orderId));
                        UploadPayImgActivity.activity.finish();
                        SelectServiceActivity.activity.finish();
                        ResultActivity.this.finish();
                    } else {
                        OrderDetailActivity.refresh = true;
                        UploadPayImgActivity.activity.finish();
                        SelectServiceActivity.activity.finish();
                        ResultActivity.this.finish();
                    }
                });
                break;
            // Uses success_icon rather than clock_icon, and closes EvaluationActivity in both
            // branches, opening the detail only for tag "list".
            case "rating":
                textViewTitle.setText("评价");
                titleTv.setText("订单完成");
                img.setImageResource(R.drawable.success_icon);
                descTv.setText("恭喜您成为示例优选的车主，祝您用车愉快！");
                orderDescBtn.setOnClickListener(v -> {
                    if (getIntent().getStringExtra("tag").equals("list")) {
                        startActivity(new Intent(ResultActivity.this, OrderDetailActivity.class).putExtra("orderId", orderId));
                        EvaluationActivity.activity.finish();
                        ResultActivity.this.finish();
                    } else {
                        OrderDetailActivity.refresh = true;
                        EvaluationActivity.activity.finish();
                        ResultActivity.this.finish();
                    }
                });
                break;
        }
    }

    /**
     * The back key is always consumed. For the upload, rating and close types it mirrors the
     * button's non-"list" branch: flag the detail screen to refresh, close the screens beneath,
     * then finish. "contract" also closes ContractActivity when it was opened, which the button
     * does not.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // The back key's action depends only on type, never on tag. So, for example, a "small"
            // result reached with tag "list" refreshes and finishes here instead of opening the
            // detail as its button would.
            switch (type) {
                /*订单完成点击返回*/
                case "rating":
                    OrderDetailActivity.refresh = true;
                    EvaluationActivity.activity.finish();
                    finish();
                    return true;
                /*上传证件点击返回*/
                case "contract":
                    OrderDetailActivity.refresh = true;
                    // The contract screen is closed only when a stored instance exists, before
                    // CreateContractActivity is closed unconditionally.
                    if (ContractActivity.activity != null) ContractActivity.activity.finish();
                    CreateContractActivity.activity.finish();
                    finish();
                    return true;
                /*小定金点击返回*/
                case "small":
                    OrderDetailActivity.refresh = true;
                    UploadPayImgActivity.activity.finish();
                    finish();
                    return true;
                /*大定金点击返回*/
                case "large":
                    OrderDetailActivity.refresh = true;
                    UploadPayImgActivity.activity.finish();
                    finish();
                    return true;
                /*尾款点击返回*/
                case "final":
                    OrderDetailActivity.refresh = true;
                    UploadPayImgActivity.activity.finish();
                    finish();
                    return true;
                case "deposit":
                    OrderDetailActivity.refresh = true;
                    UploadPayImgActivity.activity.finish();
                    finish();
                    return true;
                /*服务费点击返回*/
                case "service":
                    OrderDetailActivity.refresh = true;
                    UploadPayImgActivity.activity.finish();
                    SelectServiceActivity.activity.finish();
                    finish();
                    return true;
                /*订单取消点击返回*/
                case "close":
                    OrderDetailActivity.refresh = true;
                    if (CloseOrderActivity.activity != null) CloseOrderActivity.activity.finish();
                    finish();
                    return true;
                // For "intent" the key is swallowed without finishing, so the button is the only
                // way off this screen.
                case "intent":
                    return true;
                // Feedback finishes alone, matching its button.
                case "feedback":
                    finish();
                    return true;
            }
            /*其他类型拦截返回键*/
            return true;
        }
        // Keys other than back keep the default activity handling.
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Linked to textView_right through the generated binding's debounced click listener.
     */
    @OnClick(R.id.textView_right)
    public void onViewClicked(View view) {
        if (view.getId() == R.id.textView_right) {
            // Opens MainActivity with extra "intent" set to "pay" and finishes only this screen;
            // earlier screens held in static fields are not closed on this path.
            startActivity(new Intent(this, MainActivity.class).putExtra("intent", "pay"));
            finish();
        }
    }
}

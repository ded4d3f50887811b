/*
 * Screen with two switches that turn off calls by phone and by WeChat. On creation it binds views,
 * installs switch listeners, then creates a get presenter and a set presenter and asks the get
 * presenter for the current settings; getSpeakSuccess copies them onto the switches. Each switch
 * change sends the new value through the set presenter as "1" for on and "0" for off, under the
 * keys "phone" and "weixin". The back area finishes the activity.
 */
package hc.wancun.com.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import hc.wancun.com.R;
import hc.wancun.com.mvp.ipresenter.user.GetSpeakPresenter;
import hc.wancun.com.mvp.ipresenter.user.SetSpeakPresenter;
import hc.wancun.com.mvp.iview.user.GetSpeakView;
import hc.wancun.com.mvp.iview.user.SetSpeakView;
import hc.wancun.com.mvp.model.GetSpeak;
import hc.wancun.com.mvp.presenterimpl.user.GetSpeakPresenterImpl;
import hc.wancun.com.mvp.presenterimpl.user.SetSpeakPresenterImpl;
import hc.wancun.com.ui.base.BaseActivity;
import hc.wancun.com.view.SwitchButton;

/**
 * 人工免打扰
 */
public class NoSpeakActivity extends BaseActivity implements SetSpeakView, GetSpeakView {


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

    @BindView(R.id.top_tip)
    TextView topTip;
    @BindView(R.id.no_call_phone)
    TextView noCallPhone;
    @BindView(R.id.call_phone_btn)
    SwitchButton callPhoneBtn;

    @BindView(R.id.no_we_chat)
    TextView noWeChat;
    @BindView(R.id.we_chat_btn)
    SwitchButton weChatBtn;

    private SetSpeakPresenter setSpeakPresenter;
    private GetSpeakPresenter getSpeakPresenter;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_no_speak);
        ButterKnife.bind(this);

        initView();

        // initView runs before this assignment; the switch lambdas read setSpeakPresenter only
        // when a switch changes, so it is set by then.
        setSpeakPresenter = new SetSpeakPresenterImpl(this);
        setSpeakPresenter.attachView(this);

        getSpeakPresenter = new GetSpeakPresenterImpl(this);
        getSpeakPresenter.attachView(this);
        // The load is requested only after both presenters are attached, so its result reaches
        // this view.
        getSpeakPresenter.getSpeak(true);
    }

    private void initView() {
        textViewTitle.setText("人工免打扰");

        // Toggling on sends ("phone", "1", true) and toggling off sends ("phone", "0", true); the
        // weixin switch below follows the same rule.
        callPhoneBtn.setOnCheckedChangeListener((view, isChecked) -> {
            setSpeakPresenter.setSpeak("phone", isChecked ? "1" : "0", true);
        });

        weChatBtn.setOnCheckedChangeListener((view, isChecked) -> {
            setSpeakPresenter.setSpeak("weixin", isChecked ? "1" : "0", true);
        });
    }


    @OnClick(R.id.img_back_ll)
    public void onViewClicked(View view) {
        // Only img_back_ll is bound to this method, so any other id falls through and nothing
        // happens.
        switch (view.getId()) {
            case R.id.img_back_ll:
                finish();
                break;
        }
    }


    @Override
    public void getSpeakSuccess(GetSpeak speak) {
        // Only the exact string "1" turns a switch on; "0" or any other value leaves it off.
        callPhoneBtn.setOnCheck(speak.getPhone().equals("1"));
        weChatBtn.setOnCheck(speak.getWeixin().equals("1"));
    }

    /**
     * Nothing is done after a save succeeds, so the switch keeps the state the user gave it.
     */
    @Override
    public void setSpeakSuccess() {
    }

    /**
     * Failures are ignored here; the switches stay as they were, even if the server did not store
     * the change.
     */
    @Override
    public void onError() {

    }


}

/*
 * Collects a person's name and ID number and submits them as a real-name check through
 * RealNameApi. The four view fields are assigned by RealNameActivity_ViewBinding. initView ties
 * the two text inputs to the submit button through InputTextHelper and registers click handling.
 * onClick starts the request for the submit button. On success the activity shows a toast,
 * broadcasts three EventBus messages, and finishes.
 */
package hc.wancun.com.ui.activity.user;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.appcompat.widget.AppCompatButton;

import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;
import com.hjq.widget.layout.SettingBar;
import com.hjq.widget.layout.SettingEditTextBar;

import hc.wancun.com.R;
import hc.wancun.com.aop.SingleClick;
import hc.wancun.com.common.MyActivity;
import hc.wancun.com.helper.InputTextHelper;
import hc.wancun.com.http.model.HttpData;
import hc.wancun.com.http.request.real.RealNameApi;
import hc.wancun.com.http.response.CopyBean;
import hc.wancun.com.utils.EventBusUtils;
import hc.wancun.com.utils.EventCode;
import hc.wancun.com.utils.EventMessage;

import java.util.ArrayList;
import java.util.List;

public class RealNameActivity extends MyActivity {

    /**
     * These fields are package-private because the binding class in the same package assigns them
     * directly.
     */
    SettingBar realNameType;
    SettingEditTextBar realNameUser;
    SettingEditTextBar realNameNumber;
    AppCompatButton realNameBtn;

    public static void start(Context context) {
        context.startActivity(new Intent(context, RealNameActivity.class));
    }

    private List<String> daata = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_real_name;
    }

    @Override
    protected void initView() {
        InputTextHelper.with(this)
                .addView(realNameUser.getRightView(), 1)
                .addView(realNameNumber.getRightView(), 15)
                .setMain(realNameBtn)
                .build();
        setOnClickListener(R.id.real_name_type, R.id.real_name_btn);
    }

    @Override
    protected void initData() {

    }

    @SingleClick
    @Override
    public void onClick(View view) {
        // Dispatch is by view id, and only real_name_btn has a case here.
        switch (view.getId()) {
            case R.id.real_name_btn:
                realName();
                break;
        }
    }

    private void realName() {
        // The request is bound to this activity, and its callback runs only on success.
        EasyHttp.post(this)
                .api(new RealNameApi()
                        .setType("CRED_PSN_CH_IDCARD")
                        .setName(realNameUser.getRightText().toString())
                        .setNumber(realNameNumber.getRightText().toString())
                        .setImages("haha"))

                .request(new HttpCallback<HttpData<CopyBean>>(this) {

                    @Override
                    public void onSucceed(HttpData<CopyBean> data) {
                        toast("实名认证成功");
                        // Each message carries an empty payload; only its code tells subscribers
                        // which screen should react.
                        EventBusUtils.post(new EventMessage<>(EventCode.REAL_NAME, ""));
                        EventBusUtils.post(new EventMessage<>(EventCode.ORDER_DETAIL, ""));
                        EventBusUtils.post(new EventMessage<>(EventCode.MINE, ""));
                        // The activity finishes only after all three events are posted, so every
                        // listener is notified before this screen closes.
                        finish();
                    }
                });
    }
}

/*
 * Lets the user change their nickname. The input's hint shows the alias stored in shared
 * preferences, and InputTextHelper ties the input to the update button. A click compares the input
 * with the stored alias and either rejects it or sends an UpdateUserInfoApi request. On success
 * the new name is saved locally, a MINE event is posted, and the screen closes.
 */
package hc.wancun.com.ui.activity.user;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;

import hc.wancun.com.R;
import hc.wancun.com.aop.SingleClick;
import hc.wancun.com.common.MyActivity;
import hc.wancun.com.helper.InputTextHelper;
import hc.wancun.com.http.model.HttpData;
import hc.wancun.com.http.request.UpdateUserInfoApi;
import hc.wancun.com.utils.EventBusUtils;
import hc.wancun.com.utils.EventCode;
import hc.wancun.com.utils.EventMessage;
import hc.wancun.com.utils.SharedPreferenceUtils;

public class UpdateNameActivity extends MyActivity {
    TextInputEditText updateName;
    TextInputLayout updateNameTil;
    AppCompatTextView updateNameHint;
    AppCompatButton updateBtn;
    View line;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_update_name;
    }

    @Override
    protected void initView() {
        InputTextHelper.with(this)
                .addView(updateName, 1)
                .setMain(updateBtn)
                .build();
        setOnClickListener(R.id.update_btn);
        // The hint is read once here, so it keeps showing the old alias while the user edits.
        updateName.setHint(SharedPreferenceUtils.getAlias(this));
    }

    @Override
    protected void initData() {

    }

    /**
     * Only update_btn is registered, so every click that reaches here comes from it.
     */
    @SingleClick
    @Override
    public void onClick(View view) {
        // The check is exact and case-sensitive with no trimming, so "Tom " differs from the
        // stored "Tom" and is submitted.
        if (updateName.getText().toString().equals(SharedPreferenceUtils.getAlias(this))) {
            toast("不可与原昵称重复");
        } else {
            updateUserInfo(updateName.getText().toString());
        }
    }

    private void updateUserInfo(String name) {
        EasyHttp.post(this).api(new UpdateUserInfoApi().setMemberNickName(name))
                .request(new HttpCallback<HttpData<UpdateUserInfoApi>>(this) {
                    @Override
                    public void onSucceed(HttpData<UpdateUserInfoApi> data) {
                        toast(data.getMessage());
                        EventBusUtils.post(new EventMessage<>(EventCode.MINE, ""));
                        // The alias is saved only after the server accepts the change, so the
                        // local copy matches the server's.
                        SharedPreferenceUtils.saveAlias(UpdateNameActivity.this, name);

                        finish();
                    }
                });
    }
}

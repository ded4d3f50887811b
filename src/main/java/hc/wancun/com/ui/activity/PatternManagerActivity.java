/*
 * Settings screen for gesture-pattern and fingerprint unlock. On each resume it checks the
 * fingerprint hardware and support state and then shows either the pattern group or the
 * fingerprint group. The pattern switch opens PatternActivity with "on" or "off" and request code
 * 0; if the "state" extra comes back false, the switch is flipped back, and isRevert keeps that
 * flip from opening the page again. The fingerprint switch state is stored under "touch_id" and
 * changes are confirmed by a fingerprint prompt. isError and isSetTouchId carry state between the
 * switch listener, the prompt callbacks and later resumes.
 */
package hc.wancun.com.ui.activity;

import android.content.Intent;
import android.os.Build;
import android.provider.Settings;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;

import com.hjq.widget.view.SwitchButton;
import com.xiao.biometricmanagerlib.FingerManager;
import com.xiao.biometricmanagerlib.callback.SimpleFingerCallback;

import hc.wancun.com.R;
import hc.wancun.com.common.MyActivity;
import hc.wancun.com.utils.SharedPreferenceUtils;
import hc.wancun.com.utils.StringUtils;

public class PatternManagerActivity extends MyActivity {

    private SwitchButton switchButton,touchIdBtn;
    private Group patternPwdGroup,showOtherGroup,touchIdGroup;
    private TextView nameTv;
    /**
     * This is set when the user is sent to system settings to enroll a fingerprint. It is cleared
     * once the next resume that finds enrolled fingerprints has turned "touch_id" on.
     */
    private boolean isSetTouchId = false;
    /**
     * Makes the fingerprint switch's listener skip exactly one change: the flip back done in
     * onCancel or onError, so that flip does not start another prompt.
     */
    private boolean isError = false;
    /**
     * This makes the pattern switch's listener skip one change: the revert done in
     * onActivityResult, so the revert does not open PatternActivity again.
     */
    private boolean isRevert = false;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_pattern_manager;
    }

    @Override
    protected void initView() {
        switchButton = findViewById(R.id.switch_btn);
        patternPwdGroup = findViewById(R.id.pattern_pwd_group);
        nameTv = findViewById(R.id.name_tv);
        showOtherGroup = findViewById(R.id.show_other_group);
        touchIdGroup = findViewById(R.id.touch_id_group);
        touchIdBtn = findViewById(R.id.touch_id_btn);
        setOnClickListener(R.id.change_pattern_tv,R.id.forget_pattern_tv);
    }

    @Override
    protected void initData() {
        // The switch starts from the stored enabled flag. Its listener is attached after this
        // call, so setting the initial value opens nothing.
        switchButton.setChecked(SharedPreferenceUtils.isPattern(this));
        switchButton.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SwitchButton button, boolean isChecked) {
                // Any change other than a revert opens PatternActivity in the mode matching the
                // new position. Checked enables or sets the pattern, and unchecked disables it.
                if (isRevert){
                    isRevert = false;
                }else if (isChecked){
                    startActivityForResult(new Intent(PatternManagerActivity.this,PatternActivity.class).putExtra("type","on"),0);
                }else {
                    startActivityForResult(new Intent(PatternManagerActivity.this,PatternActivity.class).putExtra("type","off"),0);
                }
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // On API 23+ with no fingerprint hardware, only the pattern settings are offered.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && !FingerManager.isHardwareDetected(this)){
            patternPwdGroup.setVisibility(View.VISIBLE);
            // The label and the extra pattern options depend on whether a pattern hash is stored;
            // with none stored, the extra options are hidden.
            nameTv.setText(StringUtils.isEmpty(SharedPreferenceUtils.getPattern(this))?"开启手势密码":"关闭手势密码");
            showOtherGroup.setVisibility(StringUtils.isEmpty(SharedPreferenceUtils.getPattern(this))?View.GONE:View.VISIBLE);
        }else {
            // Reached when fingerprint hardware is present or the API level is below 23; below 23
            // nothing on screen is changed here.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M){
                // The previous resume's listener must not hear the switch being set below.
                touchIdBtn.setOnCheckedChangeListener(null);
                switch (FingerManager.checkSupport(this)) {
                    case DEVICE_UNSUPPORTED:
                        patternPwdGroup.setVisibility(android.view.View.VISIBLE);
                        nameTv.setText(StringUtils.isEmpty(SharedPreferenceUtils.getPattern(this))?"开启手势密码":"关闭手势密码");
                        showOtherGroup.setVisibility(StringUtils.isEmpty(SharedPreferenceUtils.getPattern(this))?android.view.View.GONE:android.view.View.VISIBLE);
                        break;
                    case SUPPORT_WITHOUT_DATA:
                        //支持指纹识别但是没有录入指纹
                        touchIdGroup.setVisibility(View.VISIBLE);
                        // With no fingerprints enrolled, the stored flag and the switch are forced
                        // off. Any toggle then only opens system settings and marks isSetTouchId.
                        SharedPreferenceUtils.put(this,"touch_id",false);
                        touchIdBtn.setChecked(false);
                        touchIdBtn.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
                            @Override
                            public void onCheckedChanged(SwitchButton button, boolean isChecked) {
                                isSetTouchId= true;
                                //打开设置页面
                                Intent intent = new Intent(Settings.ACTION_SETTINGS);
                                startActivity(intent);
                            }
                        });
                        break;
                    case SUPPORT:
                        //支持指纹验证，且已录入指纹
                        touchIdGroup.setVisibility(View.VISIBLE);
                        // Shows the stored choice; the listener was removed above, so this call
                        // starts no prompt.
                        touchIdBtn.setChecked(SharedPreferenceUtils.get(this,"touch_id",false));
                        // The user came back from enrolling a fingerprint, so fingerprint unlock
                        // is switched on and saved without a prompt.
                        if (isSetTouchId){
                            SharedPreferenceUtils.put(this,"touch_id",true);
                            touchIdBtn.setChecked(true);
                            isSetTouchId = false;
                        }
                        touchIdBtn.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
                            @Override
                            public void onCheckedChanged(SwitchButton button, boolean isChecked) {
                                if (isError){
                                    isError = false;
                                }else {
                                    FingerManager.build()
                                            .setApplication(getApplication())
                                            .setTitle("指纹验证")
                                            .setDes("请按下指纹")
                                            .setNegativeText("取消")
                                            .setFingerCallback(new SimpleFingerCallback() {
                                                @Override
                                                public void onSucceed() {
                                                    // Saves the position the user toggled to. Example:
                                                    // the switch was off, the user turns it on and
                                                    // verification succeeds, so "touch_id" becomes true.
                                                    if (touchIdBtn.isChecked()){
                                                        SharedPreferenceUtils.put(PatternManagerActivity.this,"touch_id",true);
                                                    }else {
                                                        SharedPreferenceUtils.put(PatternManagerActivity.this,"touch_id",false);
                                                    }
                                                }

                                                @Override
                                                public void onFailed() {
                                                    // Only shows a message; nothing is saved in this
                                                    // callback.
                                                    toast("指纹无法识别");
                                                }

                                                @Override
                                                public void onChange() {
                                                    toast("指纹库发生改变，请确认安全后重试");
                                                    // Refreshes the library's stored fingerprint data
                                                    // and closes the screen, so the user must reopen it
                                                    // to try again.
                                                    FingerManager.updateFingerData(PatternManagerActivity.this);
                                                    finish();
                                                }

                                                @Override
                                                public void onCancel() {
                                                    // isError is set before the flip so the listener
                                                    // consumes the flip instead of opening another
                                                    // prompt, and the switch returns to its saved
                                                    // position.
                                                    isError = true;
                                                    touchIdBtn.setChecked(!touchIdBtn.isChecked());
                                                }

                                                @Override
                                                public void onError(String errMsg) {
                                                    isError = true;
                                                    touchIdBtn.setChecked(!touchIdBtn.isChecked());
                                                }
                                            }).create().startListener(PatternManagerActivity.this);
                                }
                            }
                        });
                        break;
                    default:
                        break;
                }
            }
        }
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.change_pattern_tv){
            // Only the change-pattern entry is handled here; it opens ChangePatternActivity.
            startActivity(new Intent(this,ChangePatternActivity.class));
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // PatternActivity always finishes with RESULT_CANCELED, so its outcome is read from
        // "state" rather than from the result code.
        if (requestCode == 0 && resultCode == RESULT_CANCELED){
            // A false state means the user left without finishing. Example: the switch was off and
            // the user turned it on, then pressed back; isRevert is set, the switch goes back to
            // off, and the listener only clears the flag.
            if (!data.getBooleanExtra("state",false)){
                isRevert = true;
                switchButton.setChecked(!switchButton.isChecked());
            }
        }
    }
}

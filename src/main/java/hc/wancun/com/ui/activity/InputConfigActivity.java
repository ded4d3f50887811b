/*
 * Edits one line of configuration text, pre-filled from the "config" extra. Back closes the screen
 * without a result. Save refuses empty input with a toast; otherwise it returns the text under
 * "config" with result code 1.
 */
package hc.wancun.com.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import hc.wancun.com.R;
import hc.wancun.com.ui.base.BaseActivity;
import hc.wancun.com.utils.StringUtils;
import hc.wancun.com.utils.ToastUtils;

public class InputConfigActivity extends BaseActivity {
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
    @BindView(R.id.config_et)
    EditText configEt;
    /**
     * The text passed in by the caller; it may be absent, in which case the field starts empty.
     */
    private String config;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_input_config);
        ButterKnife.bind(this);
        textViewRight.setText(R.string.save_text);
        textViewTitle.setText(R.string.input_config_title);
        config = getIntent().getStringExtra("config");
        if (!StringUtils.isEmpty(config)){
            configEt.setText(config);
            // Places the cursor after the pre-filled text so typing continues at its end.
            configEt.setSelection(config.length());
        }
    }

    @OnClick({R.id.img_back_ll, R.id.textView_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_back_ll:
                this.finish();
                break;
            case R.id.textView_right:
                // The field's current contents are checked, not the original value, so clearing
                // the field blocks saving.
                if (StringUtils.isEmpty(configEt.getText().toString())){
                    ToastUtils.toast(this,getResources().getString(R.string.config_toast));
                }else{
                    // Result code 1 signals that a value was entered; the caller reads it from the
                    // "config" extra.
                    setResult(1,new Intent().putExtra("config",configEt.getText().toString()));
                    finish();
                }
                break;
        }
    }

}

package hc.wancun.com.ui.activity.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.EditText;

import com.google.gson.JsonParser;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import hc.wancun.com.HyPerCarApplication;
import hc.wancun.com.JobTestBase;
import hc.wancun.com.R;
import hc.wancun.com.network.OkHttpManager;
import hc.wancun.com.utils.SharedPreferenceUtils;
import okhttp3.FormBody;
import okhttp3.Request;

public class MeJobsTest extends JobTestBase {

    /** The code the stand-in sends for the phone (as the SMS would bring it). */
    private String smsCode(String phone) throws Exception {
        Request req = new Request.Builder().url(System.getProperty("hc.api.host") + "user/Login/sendVcode")
                .post(new FormBody.Builder().add("memberSmsMobile", phone).add("memberSmsType", "reg").build()).build();
        String body = OkHttpManager.getInstance().newCall(req).execute().body().string();
        return JsonParser.parseString(body).getAsJsonObject().getAsJsonObject("data").get("code").getAsString();
    }

    @Test
    public void logInWithSmsCode() throws Exception {
        CustomerServiceActivity from = start(CustomerServiceActivity.class);
        from.initLogin();
        idle();
        LoginActivity login = (LoginActivity) next(from);
        EditText phone = login.findViewById(R.id.account_tiet);
        phone.setText("13800000001");
        assertEquals("138 0000 0001", phone.getText().toString());
        click(login.findViewById(R.id.btn_login_commit));
        assertEquals("请勾选下方同意协议按钮", ShadowToast.getTextOfLatestToast());
        click(login.findViewById(R.id.box));
        click(login.findViewById(R.id.btn_login_commit));
        LoginSecondActivity second = (LoginSecondActivity) next(login);
        EditText code = second.findViewById(R.id.phone_code);
        code.setText("0000".equals(smsCode(PHONE)) ? "1111" : "0000");
        idle();
        assertFalse(HyPerCarApplication.isIsLogin());
        assertEquals("服务器响应异常（400），请稍后再试", ShadowToast.getTextOfLatestToast());
        code.setText("");
        code.setText(smsCode(PHONE));
        idle();
        assertTrue(HyPerCarApplication.isIsLogin());
        assertEquals("1", SharedPreferenceUtils.getUID(context()));
        assertTrue(second.isFinishing() && login.isFinishing());
    }
}

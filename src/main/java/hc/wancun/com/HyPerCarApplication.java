/*
 * Application entry point that sets up the app's libraries once per process start. Share-platform
 * keys are registered in the instance initializer. onCreate then initialises the API module,
 * activity stack, toasts, the LitePal database, the EasyHttp client, DCUniMPSDK, the Album picker,
 * analytics, the Unicorn customer-service SDK and push registration. The static context set in
 * onCreate is what the static helpers below read, so the login check and token getters work only
 * after onCreate has run. Login state comes from the "token" entry in shared preferences, and that
 * token becomes a request header when the HTTP client is built.
 */
package hc.wancun.com;

import android.app.Application;
import android.content.Context;

import com.qiyukf.unicorn.api.StatusBarNotificationConfig;
import com.qiyukf.unicorn.api.UICustomization;
import com.qiyukf.unicorn.api.Unicorn;
import com.qiyukf.unicorn.api.YSFOptions;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.message.IUmengRegisterCallback;
import com.umeng.message.PushAgent;
import com.umeng.socialize.PlatformConfig;
import com.yanzhenjie.album.Album;
import com.yanzhenjie.album.AlbumConfig;
import com.hjq.http.EasyConfig;
import com.hjq.toast.ToastUtils;

import org.litepal.LitePal;

import hc.wancun.com.helper.ActivityStackManager;
import hc.wancun.com.http.server.ReleaseServer;
import hc.wancun.com.http.server.RequestHandler;

import hc.wancun.com.network.ApiCenter;
import hc.wancun.com.network.OkHttpManager;
import hc.wancun.com.utils.GlideImageLoader;
import hc.wancun.com.utils.LogUtils;
import hc.wancun.com.utils.MediaLoader;
import hc.wancun.com.utils.SharedPreferenceUtils;
import hc.wancun.com.utils.StringUtils;

import java.util.Locale;

import io.dcloud.feature.sdk.DCSDKInitConfig;
import io.dcloud.feature.sdk.DCUniMPSDK;

public class HyPerCarApplication extends Application {
    {
        // Instance initializer runs during construction, before onCreate, so the share platform
        // keys are registered before any SDK setup below.
        PlatformConfig.setWeixin("YOUR_WEIXIN_APP_ID", "YOUR_WEIXIN_APP_SECRET");
        PlatformConfig.setSinaWeibo("YOUR_WEIBO_APP_KEY", "YOUR_WEIBO_APP_SECRET", "");
    }

    /**
     * Assigned in onCreate and null until then, so getContext and the shared-preference helpers
     * must not be used earlier.
     */
    public static Context context;

    @Override
    public void onCreate() {
        super.onCreate();
        initApiCenter();
        // Set before the login check below, because isIsLogin and getToken read shared preferences
        // through this static field.
        context = this;
        ActivityStackManager.getInstance().init(this);
        ToastUtils.init(this);
        LitePal.initialize(this);
        // Builds the global HTTP configuration on the shared OkHttp client; none of it takes
        // effect until into() is called.
        EasyConfig easyConfig = EasyConfig.with(OkHttpManager.getInstance()).setServer(new ReleaseServer()).setHandler(new RequestHandler());
        // The Token header is added only when a non-empty token is stored, so a start while logged
        // out sends requests without it; the value is read once here.
        if (isIsLogin()) {
            easyConfig.addHeader("Token", getToken());
        }
        easyConfig.into();
        DCUniMPSDK.getInstance().initialize(this, new DCSDKInitConfig.Builder().build());
        Album.initialize(AlbumConfig.newBuilder(this).setAlbumLoader(new MediaLoader()).setLocale(Locale.getDefault()).build());

        // Analytics init, with no message secret; the push init further down passes
        // UMENG_MESSAGE_SECRET instead.
        UMConfigure.init(this, UMENG_APPKEY, "HYPER_CAR", UMConfigure.DEVICE_TYPE_PHONE, null);
        //选择AUTO基本近乎不需要额外的设置, SDK内部实现自动化
        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO);
        UMConfigure.setProcessEvent(true);//支持多进程打点

        Unicorn.init(this,
                "YOUR_QIYU_APP_KEY",
                options(), new GlideImageLoader(this));


        //推送
        UMConfigure.init(this, UMENG_APPKEY, "Umeng", UMConfigure.DEVICE_TYPE_PHONE,
                UMENG_MESSAGE_SECRET);


        PushAgent mPushAgent = PushAgent.getInstance(this);


        //注册推送服务
        mPushAgent.register(new IUmengRegisterCallback() {
            @Override
            public void onSuccess(String deviceToken) {
                LogUtils.e("注册成功：deviceToken：-------->  " + deviceToken);
            }

            @Override
            public void onFailure(String s, String s1) {

            }
        });
    }

    //    Umeng App Key
    private static final String UMENG_APPKEY = "YOUR_UMENG_APP_KEY";
    //    Umeng Message Secret
    private static final String UMENG_MESSAGE_SECRET = "YOUR_UMENG_MESSAGE_SECRET";

    /**
     * Builds the Unicorn options with a centred title and a default status-bar notification
     * config.
     */
    private YSFOptions options() {
        YSFOptions options = new YSFOptions();
        options.uiCustomization = new UICustomization();
        options.uiCustomization.titleCenter = true;
        options.statusBarNotificationConfig=new StatusBarNotificationConfig();
        return options;
    }

    //注册模块
    private void initApiCenter() {
        ApiCenter.init(this);
    }

    public static Context getContext() {
        return context;
    }

    private static boolean isLogin;

    /**
     * Recomputes isLogin from the stored token on every call, so a value set through setIsLogin
     * lasts only until the next call; an empty or missing token counts as logged out.
     */
    public static boolean isIsLogin() {
        if (!StringUtils.isEmpty(SharedPreferenceUtils.get(context, "token", "")))
            isLogin = true;
        else
            isLogin = false;
        return isLogin;
    }

    public static void setIsLogin(boolean isLogin) {
        HyPerCarApplication.isLogin = isLogin;
    }
    /**
     * Returns the stored token, or an empty string when none is saved.
     */
    public static String getToken() {
        return SharedPreferenceUtils.get(context, "token", "");
    }
    public static String getInviteCode()
    {
        return SharedPreferenceUtils.get(context, "inviteCode", "");
    }
}

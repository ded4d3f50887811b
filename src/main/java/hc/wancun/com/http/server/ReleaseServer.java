/*
 * Gives EasyHttp its API host and offers static URL prefixes for H5, partner, share and image
 * links. Every getter goes through overrideHost, which reads the system property again on each
 * call, so setting or clearing it at runtime changes the next URL built. With no override, each
 * prefix is its fixed release address. With an override, every prefix becomes a path under that
 * single host.
 */
package hc.wancun.com.http.server;

import com.hjq.http.config.IRequestServer;

/**
 * 正式环境的服务器配置。接口主机默认为正式服务器；设置了系统属性 hc.api.host 时（如
 * -Dhc.api.host=http://127.0.0.1:8080/），接口和下面所有 H5、分享、图片地址都改用这台主机。
 */
public class ReleaseServer implements IRequestServer {

    /** 系统属性名：覆盖接口主机 */
    public static final String HOST_PROPERTY = "hc.api.host";

    /** 正式接口主机 */
    private static final String RELEASE_HOST = "https://api.carshop.example/";
    /** 正式 H5 页面主机 */
    private static final String RELEASE_HTML_HOST = "https://h5.carshop.example/";
    /** 正式合伙人（邀请）页面主机 */
    private static final String RELEASE_PARTNER_HOST = "https://partner.brandapp.example/";
    /** 正式分享页面主机 */
    private static final String RELEASE_SHARE_HOST = "https://share.carshop.example/";
    /** 正式图片主机（七牛上传后的文件 key 拼在后面） */
    private static final String RELEASE_IMAGE_HOST = "https://images.carshop.example/";

    /**
     * 接口主机，以 "/" 结尾。
     */
    @Override
    public String getHost() {
        // The override is looked up on each call rather than cached, so the returned host follows
        // the property's current value.
        String host = overrideHost();
        return host != null ? host : RELEASE_HOST;
    }

    /**
     * 系统属性 hc.api.host 的值（补齐末尾的 "/"），没有设置时为 null。
     */
    private static String overrideHost() {
        String host = System.getProperty(HOST_PROPERTY);
        // A blank or whitespace-only value counts as unset, so the release hosts are used.
        if (host == null || host.trim().isEmpty()) {
            return null;
        }
        host = host.trim();
        return host.endsWith("/") ? host : host + "/";
    }

    /**
     * 设置了 hc.api.host 时为该主机下的 path 目录，否则为正式主机 releaseHost。
     */
    private static String build(String releaseHost, String path) {
        String host = overrideHost();
        return host != null ? host + path : releaseHost;
    }

    /**
     * H5 页面根地址，后面直接拼页面名和参数，如 getHtmlUrl() + "helpList?token=..."。
     */
    public static String getHtmlUrl() {
        return build(RELEASE_HTML_HOST + "#/", "h5/#/");
    }

    /**
     * 合伙人（邀请）页面根地址，如 getPartnerUrl() + "?token=..." 或 getPartnerUrl() + "sharePage?...".
     */
    public static String getPartnerUrl() {
        return build(RELEASE_PARTNER_HOST + "#/", "partner/#/");
    }

    /**
     * 文章分享页地址前缀，后面拼文章 id。
     */
    public static String getShareUrl() {
        return build(RELEASE_SHARE_HOST + "article/", "share/article/");
    }

    /**
     * 图片地址前缀，后面拼上传返回的文件 key。
     */
    public static String getImagePath() {
        return build(RELEASE_IMAGE_HOST, "images/");
    }

    /**
     * 购车方案页面，后面拼 "?token=...&isApp=1"。
     */
    public static String getBuyCarPlan() {
        // These page addresses are built on getHtmlUrl, so they follow the override too.
        return getHtmlUrl() + "buyCarPlan";
    }

    /**
     * 免息说明页面（直接打开）。
     */
    public static String getInterestFree() {
        return getHtmlUrl() + "interestFree";
    }

    /**
     * 免息购车页面，后面拼 "?token=...&isApp=1"。
     */
    public static String getInterestFreeCar() {
        return getHtmlUrl() + "interestFreeCar";
    }

    /**
     * 小程序“里程兑现金”活动的分享链接。
     */
    public static String uniAppShareUrl() {
        return getPartnerUrl() + "sharePage?mileage=true";
    }
}

package hc.wancun.com.http.response;

import com.google.gson.annotations.SerializedName;

/**
 * Latest app version: whether to update, whether the update is forced, the version name, the
 * change log and the download address.
 */
public class VersionInfoBean {

    @SerializedName("need_update")
    private boolean needUpdate;
    @SerializedName("forced_update")
    private boolean forcedUpdate;
    @SerializedName("version")
    private String version;
    @SerializedName("message")
    private String message;
    @SerializedName("url")
    private String url;

    public boolean getNeedUpdate() {
        return needUpdate;
    }

    public boolean getForcedUpdate() {
        return forcedUpdate;
    }

    public String getVersion() {
        return version;
    }

    public String getMessage() {
        return message;
    }

    public String getUrl() {
        return url;
    }
}

/*
 * Holds the result of an update check. need_update and forced_update are independent flags, so
 * callers check each, along with url, version and message.
 */
package hc.wancun.com.mvp.model;

public class VersionInfo extends BaseEntity {

    private boolean need_update;
    private boolean forced_update;
    private String url;
    private String version;
    private String message;

    public boolean isNeed_update() {
        return need_update;
    }

    public boolean isForced_update() {
        return forced_update;
    }

    public String getUrl() {
        return url;
    }

    public String getVersion() {
        return version;
    }

    public String getMessage() {
        return message;
    }
}

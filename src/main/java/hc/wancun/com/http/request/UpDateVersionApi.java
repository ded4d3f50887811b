/*
 * Version request to the path version carrying a version string and a pkg string, each set through
 * a setter that returns this.
 */
package hc.wancun.com.http.request;

import com.hjq.http.config.IRequestApi;

public class UpDateVersionApi implements IRequestApi {
    private String version;
    private String pkg;

    public UpDateVersionApi setPkg(String pkg) {
        this.pkg = pkg;
        return this;
    }

    public UpDateVersionApi setVersion(String version) {
        this.version = version;
        return this;
    }

    @Override
    public String getApi() {
        return "version";
    }
}

/*
 * Request with no fields; getApi returns an empty string.
 */
package hc.wancun.com.http.request;

import com.hjq.http.config.IRequestApi;

public final class CopyApi implements IRequestApi {

    @Override
    public String getApi() {
        return "";
    }
}

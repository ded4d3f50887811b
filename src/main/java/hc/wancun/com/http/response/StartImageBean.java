package hc.wancun.com.http.response;

import com.google.gson.annotations.SerializedName;

/**
 * The splash picture and the period in which it is shown. The times are kept as sent.
 */
public class StartImageBean {

    @SerializedName("img_url")
    private String img_url;
    @SerializedName("start_time")
    private String start_time;
    @SerializedName("stop_time")
    private String stop_time;

    public String getImg_url() {
        return img_url;
    }

    public String getStart_time() {
        return start_time;
    }

    public String getStop_time() {
        return stop_time;
    }
}

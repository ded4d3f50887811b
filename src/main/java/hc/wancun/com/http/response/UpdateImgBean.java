package hc.wancun.com.http.response;

import com.google.gson.annotations.SerializedName;

/**
 * Reply to an upload: the stored path of the file.
 */
public class UpdateImgBean {

    @SerializedName("path")
    private String path;

    public String getPath() {
        return path;
    }
}

package hc.wancun.com.http.response;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * One letter group of the city list: the letter and the city names under it.
 */
public class CityBean {

    @SerializedName("group")
    private String group;
    @SerializedName("data")
    private List<String> data;

    public String getGroup() {
        return group;
    }

    public List<String> getData() {
        return data;
    }
}

/*
 * Response bean with three string lists nested one, two and three levels deep. A single county
 * string needs three indices, as in county.get(i).get(j).get(k).
 */
package hc.wancun.com.mvp.model;

import java.util.List;

public class Areas extends BaseEntity {

    private List<String> province;
    private List<List<String>> city;
    private List<List<List<String>>> county;

    public List<String> getProvince() {
        return province;
    }

    public List<List<String>> getCity() {
        return city;
    }

    public List<List<List<String>>> getCounty() {
        return county;
    }
}

/*
 * Holds two contact values, phone and weixin, both read-only strings.
 */
package hc.wancun.com.mvp.model;

public class GetSpeak extends BaseEntity {

    private String phone;
    private String weixin;

    public String getPhone() {
        return phone;
    }

    public String getWeixin() {
        return weixin;
    }
}

/*
 * Carries one customer address to the save endpoint. Callers build it with chained setters, each
 * storing one value and returning the same instance, and getApi names the relative path.
 */
package hc.wancun.com.http.request.address;

import com.hjq.http.annotation.HttpRename;
import com.hjq.http.config.IRequestApi;

public class AddressSaveApi implements IRequestApi {
    /**
     * Being an int, id holds 0 until setId is called, whereas the String fields stay null.
     */
    private int id;
    private String name;
    private String phone;
    private String province;
    private String city;
    private String district;
    private String address;
    /**
     * The field cannot be named default because that is a reserved Java word, so HttpRename makes
     * the library send it under the key default.
     */
    @HttpRename("default")
    private String def;

    public AddressSaveApi setId(int id) {
        this.id = id;
        return this;
    }

    public AddressSaveApi setName(String name) {
        this.name = name;
        return this;
    }

    public AddressSaveApi setPhone(String phone) {
        this.phone = phone;
        return this;
    }

    public AddressSaveApi setProvince(String province) {
        this.province = province;
        return this;
    }

    public AddressSaveApi setCity(String city) {
        this.city = city;
        return this;
    }

    public AddressSaveApi setDistrict(String district) {
        this.district = district;
        return this;
    }

    public AddressSaveApi setAddress(String address) {
        this.address = address;
        return this;
    }

    public AddressSaveApi setDef(String def) {
        this.def = def;
        return this;
    }

    @Override
    public String getApi() {
        return "customer/address/save";
    }
}

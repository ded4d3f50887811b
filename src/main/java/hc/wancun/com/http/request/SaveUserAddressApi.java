/*
 * Sends a member's province, city and region to user/frontMember/setMemberLocation. The three
 * setters return this, so they can be chained in one expression.
 */
package hc.wancun.com.http.request;

import com.hjq.http.config.IRequestApi;

public class SaveUserAddressApi implements IRequestApi {

    /**
     * The three parts are set separately, and nothing here checks that they belong together, so
     * any combination, including nulls, can be stored.
     */
    private String memberProvince;
    private String memberCity;
    private String memberRegion;

    public SaveUserAddressApi setMemberProvince(String memberProvince) {
        this.memberProvince = memberProvince;
        return this;
    }

    public SaveUserAddressApi setMemberCity(String memberCity) {
        this.memberCity = memberCity;
        return this;
    }

    public SaveUserAddressApi setMemberRegion(String memberRegion) {
        this.memberRegion = memberRegion;
        return this;
    }

    @Override
    public String getApi() {
        return "user/frontMember/setMemberLocation";
    }
}

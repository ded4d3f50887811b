/*
 * Names the address-delete endpoint and carries the int id of the address to remove, which is 0 if
 * setId is never called.
 */
package hc.wancun.com.http.request.address;

import com.hjq.http.config.IRequestApi;

public class DeleteAddressApi implements IRequestApi {
    private int id;

    public DeleteAddressApi setId(int id) {
        this.id = id;
        return this;
    }

    @Override
    public String getApi() {
        return "customer/address/delete";
    }
}

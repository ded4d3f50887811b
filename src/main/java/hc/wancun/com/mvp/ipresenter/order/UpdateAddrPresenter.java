/*
 * Presenter contract updating the address with the given id, using a name, a phone, region codes,
 * a street address and an isDefault int.
 */
package hc.wancun.com.mvp.ipresenter.order;

import hc.wancun.com.mvp.ipresenter.BasePresenter;

public interface UpdateAddrPresenter extends BasePresenter {
    void updateAddr(String id,String realName,String phone,String provinceCode,String cityCode,String districtCode,String address,int isDefault);
}

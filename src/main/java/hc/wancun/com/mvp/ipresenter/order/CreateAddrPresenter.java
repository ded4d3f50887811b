/*
 * Presenter contract creating an address from a name, a phone, province, city and district codes,
 * a street address and an isDefault int.
 */
package hc.wancun.com.mvp.ipresenter.order;

import hc.wancun.com.mvp.ipresenter.BasePresenter;

public interface CreateAddrPresenter extends BasePresenter {
    void createAddr(String realName,String phone,String provinceCode,String cityCode,String districtCode,String address,int isDefault);
}

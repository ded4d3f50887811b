/*
 * View contract extending BaseView with one success callback receiving a list of OneselfAddress
 * entries.
 */
package hc.wancun.com.mvp.iview.findcar;

import hc.wancun.com.mvp.iview.BaseView;
import hc.wancun.com.mvp.model.OneselfAddress;

import java.util.List;

/**
 * Errors are not passed to this callback and go through the inherited BaseView methods instead.
 */
public interface GetPickUpAddressView extends BaseView{
    /**
     * 获取自取地址成功
     */
    void getAddressSuccess(List<OneselfAddress> addressList);
}

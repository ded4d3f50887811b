/*
 * Adds to BaseView one callback that receives an Areas bean of nested lists.
 */
package hc.wancun.com.mvp.iview.order;

import hc.wancun.com.mvp.iview.BaseView;
import hc.wancun.com.mvp.model.Areas;

public interface GetAddressVIew extends BaseView {
    void getAreasSuccess(Areas areas);
}

/*
 * Adds to BaseView one callback that receives a UserInfo bean.
 */
package hc.wancun.com.mvp.iview.user;

import hc.wancun.com.mvp.iview.BaseView;
import hc.wancun.com.mvp.model.UserInfo;

public interface GetUserInfoView extends BaseView {
    void getUserInfoSuccess(UserInfo userInfo);
}

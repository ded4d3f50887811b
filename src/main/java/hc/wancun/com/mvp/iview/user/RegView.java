/*
 * Adds to BaseView one callback that, like LoginView's, receives a Login bean.
 */
package hc.wancun.com.mvp.iview.user;

import hc.wancun.com.mvp.iview.BaseView;
import hc.wancun.com.mvp.model.Login;

public interface RegView extends BaseView {
    void regSuccess(Login login);
}

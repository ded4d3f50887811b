/*
 * Extends BaseView with a single void callback that takes no arguments.
 */
package hc.wancun.com.mvp.iview.user;

import hc.wancun.com.mvp.iview.BaseView;

public interface FindPwdView extends BaseView {
    void findPwdSuccess();
}

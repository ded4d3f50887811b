/*
 * Extends BaseView with a single callback that takes no arguments.
 */
package hc.wancun.com.mvp.iview.order;

import hc.wancun.com.mvp.iview.BaseView;

public interface CreateAddrView extends BaseView {
    void addAddrSuccess();
}

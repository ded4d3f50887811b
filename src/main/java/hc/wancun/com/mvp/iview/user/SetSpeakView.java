/*
 * Extends BaseView with one callback that passes no data.
 */
package hc.wancun.com.mvp.iview.user;

import hc.wancun.com.mvp.iview.BaseView;

public interface SetSpeakView extends BaseView {
    void setSpeakSuccess();
}

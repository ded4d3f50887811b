/*
 * Adds to BaseView one callback that receives a VersionInfo bean.
 */
package hc.wancun.com.mvp.iview.user;

import hc.wancun.com.mvp.iview.BaseView;
import hc.wancun.com.mvp.model.VersionInfo;

public interface VersionView extends BaseView {
    void versionSuccess(VersionInfo versionInfo);
}

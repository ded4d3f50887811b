/*
 * BaseView plus one parameterless callback that delivers no response object.
 */
package hc.wancun.com.mvp.iview.order;

import hc.wancun.com.mvp.iview.BaseView;

public interface ContractInfoUploadView extends BaseView {
    void infoUploadSuccess();
}

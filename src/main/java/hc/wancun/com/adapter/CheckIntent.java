/*
 * A response entity that carries one boolean result, read through isResult.
 */
package hc.wancun.com.adapter;

import hc.wancun.com.mvp.model.BaseEntity;

public class CheckIntent extends BaseEntity {

    private boolean result;

    public boolean isResult() {
        return result;
    }
}

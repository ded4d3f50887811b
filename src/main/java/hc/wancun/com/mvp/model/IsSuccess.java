package hc.wancun.com.mvp.model;

/**
 * Emitted by HttpResultSuccessFunc when a request succeeds.
 */
public class IsSuccess extends BaseEntity {

    private boolean success;

    public IsSuccess(boolean success) {
        this.success = success;
    }

    public boolean isSuccess() {
        return success;
    }
}

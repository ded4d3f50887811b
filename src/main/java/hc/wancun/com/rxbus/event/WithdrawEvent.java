package hc.wancun.com.rxbus.event;

/**
 * Bus event whose message BaseActivity shows as a toast.
 */
public class WithdrawEvent {

    private final String message;

    public WithdrawEvent(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}

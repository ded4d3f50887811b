package hc.wancun.com.rxbus.event;

/**
 * Bus event whose message BaseActivity shows as a toast.
 */
public class StatusCheckEvent {

    private final String message;

    public StatusCheckEvent(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}

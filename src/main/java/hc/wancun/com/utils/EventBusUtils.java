package hc.wancun.com.utils;

import org.greenrobot.eventbus.EventBus;

/**
 * Sends {@link EventMessage}s over the default EventBus and (un)registers their subscribers.
 */
public final class EventBusUtils {

    private EventBusUtils() {}

    /**
     * Registers the subscriber once; a second call is ignored.
     */
    public static void register(Object subscriber) {
        if (!EventBus.getDefault().isRegistered(subscriber)) {
            EventBus.getDefault().register(subscriber);
        }
    }

    public static void unregister(Object subscriber) {
        if (EventBus.getDefault().isRegistered(subscriber)) {
            EventBus.getDefault().unregister(subscriber);
        }
    }

    public static void post(EventMessage<?> message) {
        EventBus.getDefault().post(message);
    }
}

package hc.wancun.com.aop;

/**
 * State of the {@link SingleClick} rule, shared by every woven click handler: the time and view
 * id of the last click that went through.
 * <p>
 * The woven handlers apply the rule themselves: a click is dropped when it comes less than
 * {@code SingleClick.value()} ms after the last accepted click <em>and</em> on the same view id;
 * otherwise it runs and its time and id are stored here. Dropped clicks store nothing.
 */
public final class SingleClickAspect {

    private static final SingleClickAspect INSTANCE = new SingleClickAspect();

    /** Time of the last accepted click, in ms. */
    private long mLastTime;

    /** View id of the last accepted click. */
    private int mLastId;

    private SingleClickAspect() {}

    public static SingleClickAspect aspectOf() {
        return INSTANCE;
    }

    public static long getLastTime(SingleClickAspect aspect) {
        return aspect.mLastTime;
    }

    public static void setLastTime(SingleClickAspect aspect, long time) {
        aspect.mLastTime = time;
    }

    public static int getLastId(SingleClickAspect aspect) {
        return aspect.mLastId;
    }

    public static void setLastId(SingleClickAspect aspect, int id) {
        aspect.mLastId = id;
    }
}

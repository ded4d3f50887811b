/*
 * Bean pairing an intention text with a long leftTime value. leftTime starts at 0 until it is set.
 */
package hc.wancun.com.mvp.model;

public class IntentTime extends BaseEntity
{
    private String intention;
    private long leftTime;

    public String getIntention() {
        return intention;
    }

    public void setIntention(String intention) {
        this.intention = intention;
    }

    public long getLeftTime() {
        return leftTime;
    }

    public void setLeftTime(long leftTime) {
        this.leftTime = leftTime;
    }
}

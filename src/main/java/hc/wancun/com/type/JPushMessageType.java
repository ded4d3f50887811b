/*
 * Holds the single push-message type code used for system messages.
 */
package hc.wancun.com.type;

public interface JPushMessageType {
    //系统消息
    int JPUSH_TYPE_MESSAGE = 90;
}

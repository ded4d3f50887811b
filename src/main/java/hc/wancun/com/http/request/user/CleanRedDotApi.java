/*
 * Request that clears unread messages of one kind, chosen by setMessageType before sending.
 */
package hc.wancun.com.http.request.user;

import com.hjq.http.config.IRequestApi;

public class CleanRedDotApi implements IRequestApi {

    /**
     * Kept in snake case, unlike the setter's name.
     */
    private String message_type; //消息种类 1 回复 2系统消息

    public CleanRedDotApi setMessageType(String message_type) {
        this.message_type = message_type;
        return this;
    }

    @Override
    public String getApi() {
        return "member/messageSystem/cleanUnreadMessage";
    }
}

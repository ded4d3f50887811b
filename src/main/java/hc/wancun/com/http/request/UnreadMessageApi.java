/*
 * Request to member/messageSystem/getUnreadMessage with a show_all flag, a message type and paging
 * values, all set through chained setters that return this.
 */
package hc.wancun.com.http.request;

import com.hjq.http.config.IRequestApi;

public class UnreadMessageApi implements IRequestApi {

    /**
     * As an int, this stays 0 unless setShowAll is called, and page and pagesize behave the same
     * way. The setters use camel-case names, while the fields keep their underscores.
     */
    private int show_all;
    private String message_type;
    private int page;
    private int pagesize;

    public UnreadMessageApi setMessageType(String message_type) {
        this.message_type = message_type;
        return this;
    }

    public UnreadMessageApi setPage(int page) {
        this.page = page;
        return this;
    }

    public UnreadMessageApi setPageSize(int pagesize) {
        this.pagesize = pagesize;
        return this;
    }

    public UnreadMessageApi setShowAll(int show_all) {
        this.show_all = show_all;
        return this;
    }

    @Override
    public String getApi() {
        return "member/messageSystem/getUnreadMessage";
    }
}

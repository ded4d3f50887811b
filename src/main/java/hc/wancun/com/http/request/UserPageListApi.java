/*
 * Paged request to member/info/getContent for one memberId and articleType. Page and pagesize are
 * ints set through chained setters.
 */
package hc.wancun.com.http.request;

import com.hjq.http.config.IRequestApi;

public class UserPageListApi implements IRequestApi {

    private String memberId;
    private String articleType;
    /**
     * Both paging ints default to 0, so skipping setPage or setPagesize leaves them at 0, not
     * unset as the String fields would be.
     */
    private int page;
    private int pagesize;


    public UserPageListApi setPagesize(int pagesize) {
        this.pagesize = pagesize;
        return this;
    }


    public UserPageListApi setMemberId(String memberId) {
        this.memberId = memberId;
        return this;
    }

    public UserPageListApi setArticleType(String articleType) {
        this.articleType = articleType;
        return this;
    }


    public UserPageListApi setPage(int page) {
        this.page = page;
        return this;
    }

    @Override
    public String getApi() {
        return "member/info/getContent";
    }
}

/*
 * Paged request for a follow list with memberId, relationType, page, pagesize and show_all. The
 * int fields default to 0 and memberId to null until their setters run. Each setter returns this,
 * so a query can be built in one chained expression.
 */
package hc.wancun.com.http.request;

import com.hjq.http.config.IRequestApi;

public class FollowListApi implements IRequestApi {
    private String memberId;
    private int relationType;
    private int page;
    private int pagesize;
    private int show_all;

    public FollowListApi setRelationType(int relationType) {
        this.relationType = relationType;
        return this;
    }
    public FollowListApi setMemberId(String memberId){
        this.memberId =memberId;
        return this;
    }
    public FollowListApi setPage(int page){
        this.page =page;
        return this;
    }
    public FollowListApi setPagesize(int pagesize){
        this.pagesize =pagesize;
        return this;
    }
    public FollowListApi setShow_all(int show_all){
        this.show_all =show_all;
        return this;
    }

    @Override
    public String getApi() {
        return "member/memberCareRelation/getCareList";
    }

}

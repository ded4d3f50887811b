/*
 * Request to add a follow relation, holding the target id as a string and careType as an int that
 * defaults to 0. Both setters chain.
 */
package hc.wancun.com.http.request;

import com.hjq.http.config.IRequestApi;

/**
 * 描述  增加关注
 */
public class FollowApi implements IRequestApi {
    private String memberCareId;
    private int careType;
    public FollowApi setMemberCareId(String memberCareId){
        this.memberCareId=memberCareId;
        return this;
    }
    public FollowApi setCareType(int careType){
        this.careType=careType;
        return this;
    }

    @Override
    public String getApi() {
        return "member/memberCareRelation/addCareRelation";
    }

}

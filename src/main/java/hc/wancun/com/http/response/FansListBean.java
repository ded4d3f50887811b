package hc.wancun.com.http.response;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * One page of a member's fans or follows: paging data and the members.
 */
public class FansListBean {

    @SerializedName("pagenation")
    private PagenationBean pagenation;
    @SerializedName("list")
    private List<ListBean> list;

    public PagenationBean getPagenation() {
        return pagenation;
    }

    public List<ListBean> getList() {
        return list;
    }

    /**
     * Only the page count is read: the list stops loading when it reaches the last page.
     */
    public static class PagenationBean {

        @SerializedName("page_total")
        private int pageTotal;

        public int getPageTotal() {
            return pageTotal;
        }
    }

    /**
     * One member of the list. careState is 0 when not followed, 1 or 2 when followed (2 both ways);
     * the list updates it after a follow change. messageSystemStatus 1 marks an unread new fan.
     */
    public static class ListBean {

        @SerializedName("member_id")
        private int memberId;
        @SerializedName("nick_name")
        private String nickName;
        @SerializedName("member_avatar")
        private String memberAvatar;
        @SerializedName("remark")
        private String remark;
        @SerializedName("care_state")
        private int careState;
        @SerializedName("message_system_status")
        private int messageSystemStatus;

        public int getMemberId() {
            return memberId;
        }

        public String getNickName() {
            return nickName;
        }

        public String getMemberAvatar() {
            return memberAvatar;
        }

        public String getRemark() {
            return remark;
        }

        public int getCareState() {
            return careState;
        }

        public void setCareState(int careState) {
            this.careState = careState;
        }

        public int getMessageSystemStatus() {
            return messageSystemStatus;
        }
    }
}

package hc.wancun.com.http.response;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class FansListBean {

    @SerializedName("pagenation")
    private PagenationBean pagenation;
    @SerializedName("list")
    private List<ListBean> list;

    public static class PagenationBean {

        @SerializedName("total")
        private int total;
        @SerializedName("page")
        private int page;
        @SerializedName("pagesize")
        private int pagesize;
        @SerializedName("page_total")
        private int pageTotal;

        public int getTotal() {
            return total;
        }

        public int getPage() {
            return page;
        }

        public int getPagesize() {
            return pagesize;
        }

        public int getPageTotal() {
            return pageTotal;
        }
    }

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

    public PagenationBean getPagenation() {
        return pagenation;
    }

    public List<ListBean> getList() {
        return list;
    }
}

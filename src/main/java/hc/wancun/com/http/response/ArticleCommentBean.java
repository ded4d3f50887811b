/*
 * Holds one page of article comments as Gson reads it from a JSON response: a pagination block
 * plus a list of comments. Each comment carries member_info and object_info member records and a
 * get_tree list of nested comments. Every field is bound to its JSON key through @SerializedName,
 * so a Java field can be renamed freely, but editing an annotation string changes what gets read.
 * Nested comments reuse the comment shape without their own get_tree, so the model holds at most
 * two levels. The classes only store values, and a key missing from the JSON leaves its field at
 * the initial value: null, 0 or false, or 1 for ListBean.page.
 */
package hc.wancun.com.http.response;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Root object handed to Gson; both fields stay null when the response omits pagenation or list, so
 * callers check them before use.
 */
public class ArticleCommentBean {
    /**
     * total : 16
     * page : 1
     * pagesize : 10
     * page_total : 2
     */

    @SerializedName("pagenation")
    private PagenationBean pagenation;
    /**
     * Comments in the order the array lists them; Gson builds an ArrayList here when the key holds
     * an array, and leaves null when the key is absent or null.
     */
    @SerializedName("list")
    private List<ListBean> list;

    /**
     * Returns the stored object itself, so changes made through it show up in this bean.
     */
    public PagenationBean getPagenation() {
        return pagenation;
    }

    public void setPagenation(PagenationBean pagenation) {
        this.pagenation = pagenation;
    }

    public List<ListBean> getList() {
        return list;
    }

    /**
     * Keeps the caller's list reference without copying; later edits to that list change what this
     * bean returns.
     */
    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * Paging counters read exactly as sent; pageTotal is not derived from total and pagesize here,
     * though in the sample above 16 items at 10 per page do give 2 pages.
     */
    public static class PagenationBean {
        @SerializedName("total")
        private int total;
        /**
         * Missing key leaves 0, not 1, unlike the separate page counter in ListBean, which starts
         * at 1.
         */
        @SerializedName("page")
        private int page;
        @SerializedName("pagesize")
        private int pagesize;
        @SerializedName("page_total")
        private int pageTotal;

        public int getTotal() {
            return total;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        public int getPage() {
            return page;
        }

        public void setPage(int page) {
            this.page = page;
        }

        public int getPagesize() {
            return pagesize;
        }

        public void setPagesize(int pagesize) {
            this.pagesize = pagesize;
        }

        /**
         * Returns 0 when page_total was absent, so a check like page < pageTotal is false for such
         * a response even on page 1.
         */
        public int getPageTotal() {
            return pageTotal;
        }

        public void setPageTotal(int pageTotal) {
            this.pageTotal = pageTotal;
        }
    }

    public static class ListBean {
        /**
         * article_commont_id : 39
         * article_commont_article_id : 5
         * article_commont_member_id : 1
         * article_commont_info : 好评价
         * article_commont_object_id : 23
         * article_commont_status : 1
         * article_commont_created_at : null
         * article_commont_updated_at : null
         * article_commont_pid : 0
         * likeNum : 0
         * commontNum : 0
         * likeStatus : false
         */
        @SerializedName("article_commont_is_best")
        private boolean articleCommontIsBest;   //是否是精华
        /**
         * Ids are declared String; Gson reads a JSON number here as its text, so 39 becomes "39".
         */
        @SerializedName("article_commont_id")
        private String articleCommontId;
        @SerializedName("article_commont_article_id")
        private String articleCommontArticleId;
        @SerializedName("article_commont_member_id")
        private String articleCommontMemberId;
        @SerializedName("article_commont_info")
        private String articleCommontInfo;
        @SerializedName("article_commont_object_id")
        private String articleCommontObjectId;
        /**
         * Read as int; a JSON string holding digits is parsed, while any other text makes the
         * whole parse fail with JsonSyntaxException.
         */
        @SerializedName("article_commont_status")
        private int articleCommontStatus;
        /**
         * Typed Object, so Gson keeps whatever arrives: null stays null, a string becomes String,
         * a number becomes Double, an object becomes a map; check the runtime type before casting.
         * GetTreeBean declares the same key as String.
         */
        @SerializedName("article_commont_created_at")
        private Object articleCommontCreatedAt;
        /**
         * Declared String while created_at beside it is Object, so a JSON object is accepted for
         * created_at but makes the parse fail here.
         */
        @SerializedName("article_commont_updated_at")
        private String articleCommontUpdatedAt;
        /**
         * Int while the ids are String, so matching the two needs a conversion such as
         * String.valueOf(pid).equals(id); in the samples, the nested comment's pid 39 equals this
         * comment's id 39.
         */
        @SerializedName("article_commont_pid")
        private int articleCommontPid;
        /**
         * setLikeStatus does not touch likeNum; the two stay in step only if whoever calls the
         * setters updates both.
         */
        @SerializedName("likeNum")
        private int likeNum;
        @SerializedName("commontNum")
        private int commontNum;
        /**
         * Exposed through both isLikeStatus and getLikeStatus, which read this same field, so
         * either accessor sees what setLikeStatus stored.
         */
        @SerializedName("likeStatus")
        private boolean likeStatus;
        @SerializedName("medalUrl")
        private String medalUrl;
        @SerializedName("timeAgo")
        private String timeAgo;
        /**
         * Nested objects are null when their key is missing or null, so dereference them only
         * after a check.
         */
        @SerializedName("member_info")
        private MemberInfoBean memberInfo;
        @SerializedName("object_info")
        private ObjectInfoBean objectInfo;
        /**
         * Elements are GetTreeBean, which has no get_tree field, so Gson ignores any deeper level
         * present in the JSON.
         */
        @SerializedName("get_tree")
        private List<GetTreeBean> getTree;

        /**
         * Without an annotation this is filled only from a JSON key literally named addCommendId;
         * otherwise it stays null until setAddCommendId is called.
         */
        private List<String> addCommendId;
        /**
         * Starts at 1 because Gson builds ListBean through its implicit no-argument constructor,
         * which runs this initializer; a JSON key named page would overwrite it.
         */
        private int page=1;

        public boolean isArticleCommontIsBest() {
            return articleCommontIsBest;
        }

        public void setArticleCommontIsBest(boolean articleCommontIsBest) {
            this.articleCommontIsBest = articleCommontIsBest;
        }

        public List<String> getAddCommendId() {
            return addCommendId;
        }

        public void setAddCommendId(List<String> addCommendId) {
            this.addCommendId = addCommendId;
        }

        public boolean isLikeStatus() {
            return likeStatus;
        }

        public String getMedalUrl() {
            return medalUrl;
        }

        public void setMedalUrl(String medalUrl) {
            this.medalUrl = medalUrl;
        }

        /**
         * Counter kept per comment, separate from PagenationBean.page; nothing in this class
         * advances it, so it stays 1 until setPage is called.
         */
        public int getPage() {
            return page;
        }

        public void setPage(int page) {
            this.page = page;
        }

        public String getTimeAgo() {
            return timeAgo;
        }

        public void setTimeAgo(String timeAgo) {
            this.timeAgo = timeAgo;
        }

        public String getArticleCommontId() {
            return articleCommontId;
        }

        public void setArticleCommontId(String articleCommontId) {
            this.articleCommontId = articleCommontId;
        }

        public String getArticleCommontArticleId() {
            return articleCommontArticleId;
        }

        public void setArticleCommontArticleId(String articleCommontArticleId) {
            this.articleCommontArticleId = articleCommontArticleId;
        }

        public String getArticleCommontMemberId() {
            return articleCommontMemberId;
        }

        public void setArticleCommontMemberId(String articleCommontMemberId) {
            this.articleCommontMemberId = articleCommontMemberId;
        }

        public String getArticleCommontInfo() {
            return articleCommontInfo;
        }

        public void setArticleCommontInfo(String articleCommontInfo) {
            this.articleCommontInfo = articleCommontInfo;
        }

        public String getArticleCommontObjectId() {
            return articleCommontObjectId;
        }

        public void setArticleCommontObjectId(String articleCommontObjectId) {
            this.articleCommontObjectId = articleCommontObjectId;
        }

        public int getArticleCommontStatus() {
            return articleCommontStatus;
        }

        public void setArticleCommontStatus(int articleCommontStatus) {
            this.articleCommontStatus = articleCommontStatus;
        }

        public Object getArticleCommontCreatedAt() {
            return articleCommontCreatedAt;
        }

        public void setArticleCommontCreatedAt(Object articleCommontCreatedAt) {
            this.articleCommontCreatedAt = articleCommontCreatedAt;
        }

        public String getArticleCommontUpdatedAt() {
            return articleCommontUpdatedAt;
        }

        public void setArticleCommontUpdatedAt(String articleCommontUpdatedAt) {
            this.articleCommontUpdatedAt = articleCommontUpdatedAt;
        }

        public int getArticleCommontPid() {
            return articleCommontPid;
        }

        public void setArticleCommontPid(int articleCommontPid) {
            this.articleCommontPid = articleCommontPid;
        }

        public int getLikeNum() {
            return likeNum;
        }

        public void setLikeNum(int likeNum) {
            this.likeNum = likeNum;
        }

        public int getCommontNum() {
            return commontNum;
        }

        public void setCommontNum(int commontNum) {
            this.commontNum = commontNum;
        }

        public boolean getLikeStatus() {
            return likeStatus;
        }

        public void setLikeStatus(boolean likeStatus) {
            this.likeStatus = likeStatus;
        }

        public MemberInfoBean getMemberInfo() {
            return memberInfo;
        }

        public void setMemberInfo(MemberInfoBean memberInfo) {
            this.memberInfo = memberInfo;
        }

        public ObjectInfoBean getObjectInfo() {
            return objectInfo;
        }

        public void setObjectInfo(ObjectInfoBean objectInfo) {
            this.objectInfo = objectInfo;
        }

        /**
         * Returns null rather than an empty list when get_tree was missing or null, so iterate
         * only after a null check.
         */
        public List<GetTreeBean> getGetTree() {
            return getTree;
        }

        /**
         * Stores the given list as is, so adding to it afterwards also adds to what this comment
         * holds.
         */
        public void setGetTree(List<GetTreeBean> getTree) {
            this.getTree = getTree;
        }

        /**
         * Record read from member_info; memberId is a String here, whereas ObjectInfoBean reads
         * member_id as int, so the two values can't be compared directly without converting one
         * side.
         */
        public static class MemberInfoBean {
            /**
             * Raw int with no meaning attached in this class; 0 when the key is absent.
             */
            @SerializedName("is_vtype")
            private int isVtype;
            @SerializedName("member_id")
            private String memberId;
            @SerializedName("member_mobile")
            private String memberMobile;
            @SerializedName("member_nick_name")
            private String memberNickName;
            @SerializedName("member_avatar")
            private String memberAvatar;
            @SerializedName("remark")
            private String remark;

            public String getRemark() {
                return remark;
            }

            public void setRemark(String remark) {
                this.remark = remark;
            }

            public int getIsVtype() {
                return isVtype;
            }

            public void setIsVtype(int isVtype) {
                this.isVtype = isVtype;
            }

            public String getMemberId() {
                return memberId;
            }

            public void setMemberId(String memberId) {
                this.memberId = memberId;
            }

            public String getMemberMobile() {
                return memberMobile;
            }

            public void setMemberMobile(String memberMobile) {
                this.memberMobile = memberMobile;
            }

            public String getMemberNickName() {
                return memberNickName;
            }

            public void setMemberNickName(String memberNickName) {
                this.memberNickName = memberNickName;
            }

            public String getMemberAvatar() {
                return memberAvatar;
            }

            public void setMemberAvatar(String memberAvatar) {
                this.memberAvatar = memberAvatar;
            }
        }

        /**
         * Same member keys as MemberInfoBean minus is_vtype and remark; member_id must be an
         * integer here, and a non-numeric value fails the whole parse.
         */
        public static class ObjectInfoBean {

            @SerializedName("member_id")
            private int memberId;
            @SerializedName("member_mobile")
            private String memberMobile;
            @SerializedName("member_nick_name")
            private String memberNickName;
            @SerializedName("member_avatar")
            private String memberAvatar;

            /**
             * Returns 0 when member_id was missing, which can't be told apart from a real 0.
             */
            public int getMemberId() {
                return memberId;
            }

            public void setMemberId(int memberId) {
                this.memberId = memberId;
            }

            public String getMemberMobile() {
                return memberMobile;
            }

            public void setMemberMobile(String memberMobile) {
                this.memberMobile = memberMobile;
            }

            public String getMemberNickName() {
                return memberNickName;
            }

            public void setMemberNickName(String memberNickName) {
                this.memberNickName = memberNickName;
            }

            public String getMemberAvatar() {
                return memberAvatar;
            }

            public void setMemberAvatar(String memberAvatar) {
                this.memberAvatar = memberAvatar;
            }
        }

        /**
         * Nested comment from get_tree: the same keys as ListBean minus article_commont_is_best
         * and get_tree, and without the page and addCommendId fields, so code written for ListBean
         * can't take it directly.
         */
        public static class GetTreeBean {
            /**
             * article_commont_id : 40
             * article_commont_article_id : 5
             * article_commont_member_id : 1
             * article_commont_info : 已阅
             * article_commont_object_id : 23
             * article_commont_status : 1
             * article_commont_created_at : null
             * article_commont_updated_at : null
             * article_commont_pid : 39
             * likeNum : 0
             * commontNum : 0
             * likeStatus : false
             */
            @SerializedName("article_commont_id")
            private String articleCommontId;
            @SerializedName("article_commont_article_id")
            private String articleCommontArticleId;
            @SerializedName("article_commont_member_id")
            private String articleCommontMemberId;
            @SerializedName("article_commont_info")
            private String articleCommontInfo;
            @SerializedName("article_commont_object_id")
            private String articleCommontObjectId;
            @SerializedName("article_commont_status")
            private int articleCommontStatus;
            /**
             * Unlike ListBean, created_at here is String; a JSON object or array in this key makes
             * Gson throw instead of yielding a map.
             */
            @SerializedName("article_commont_created_at")
            private String articleCommontCreatedAt;
            @SerializedName("article_commont_updated_at")
            private String articleCommontUpdatedAt;
            @SerializedName("article_commont_pid")
            private int articleCommontPid;
            @SerializedName("likeNum")
            private int likeNum;
            @SerializedName("commontNum")
            private int commontNum;
            @SerializedName("likeStatus")
            private boolean likeStatus;
            @SerializedName("medalUrl")
            private String medalUrl;
            @SerializedName("timeAgo")
            private String timeAgo;
            /**
             * Uses the X copies of the member types, which mirror MemberInfoBean and
             * ObjectInfoBean field for field; values can't be assigned between the two sets
             * without copying each field.
             */
            @SerializedName("member_info")
            private MemberInfoBeanX memberInfo;
            @SerializedName("object_info")
            private ObjectInfoBeanX objectInfo;

            public boolean isLikeStatus() {
                return likeStatus;
            }

            public String getMedalUrl() {
                return medalUrl;
            }

            public void setMedalUrl(String medalUrl) {
                this.medalUrl = medalUrl;
            }

            public String getTimeAgo() {
                return timeAgo;
            }

            public void setTimeAgo(String timeAgo) {
                this.timeAgo = timeAgo;
            }

            public String getArticleCommontId() {
                return articleCommontId;
            }

            public void setArticleCommontId(String articleCommontId) {
                this.articleCommontId = articleCommontId;
            }

            public String getArticleCommontArticleId() {
                return articleCommontArticleId;
            }

            public void setArticleCommontArticleId(String articleCommontArticleId) {
                this.articleCommontArticleId = articleCommontArticleId;
            }

            public String getArticleCommontMemberId() {
                return articleCommontMemberId;
            }

            public void setArticleCommontMemberId(String articleCommontMemberId) {
                this.articleCommontMemberId = articleCommontMemberId;
            }

            public String getArticleCommontInfo() {
                return articleCommontInfo;
            }

            public void setArticleCommontInfo(String articleCommontInfo) {
                this.articleCommontInfo = articleCommontInfo;
            }

            public String getArticleCommontObjectId() {
                return articleCommontObjectId;
            }

            public void setArticleCommontObjectId(String articleCommontObjectId) {
                this.articleCommontObjectId = articleCommontObjectId;
            }

            public int getArticleCommontStatus() {
                return articleCommontStatus;
            }

            public void setArticleCommontStatus(int articleCommontStatus) {
                this.articleCommontStatus = articleCommontStatus;
            }

            public String getArticleCommontCreatedAt() {
                return articleCommontCreatedAt;
            }

            public void setArticleCommontCreatedAt(String articleCommontCreatedAt) {
                this.articleCommontCreatedAt = articleCommontCreatedAt;
            }

            public String getArticleCommontUpdatedAt() {
                return articleCommontUpdatedAt;
            }

            public void setArticleCommontUpdatedAt(String articleCommontUpdatedAt) {
                this.articleCommontUpdatedAt = articleCommontUpdatedAt;
            }

            public int getArticleCommontPid() {
                return articleCommontPid;
            }

            public void setArticleCommontPid(int articleCommontPid) {
                this.articleCommontPid = articleCommontPid;
            }

            public int getLikeNum() {
                return likeNum;
            }

            public void setLikeNum(int likeNum) {
                this.likeNum = likeNum;
            }

            public int getCommontNum() {
                return commontNum;
            }

            public void setCommontNum(int commontNum) {
                this.commontNum = commontNum;
            }

            public boolean getLikeStatus() {
                return likeStatus;
            }

            public void setLikeStatus(boolean likeStatus) {
                this.likeStatus = likeStatus;
            }

            public MemberInfoBeanX getMemberInfo() {
                return memberInfo;
            }

            public void setMemberInfo(MemberInfoBeanX memberInfo) {
                this.memberInfo = memberInfo;
            }

            public ObjectInfoBeanX getObjectInfo() {
                return objectInfo;
            }

            public void setObjectInfo(ObjectInfoBeanX objectInfo) {
                this.objectInfo = objectInfo;
            }

            /**
             * Same keys and types as MemberInfoBean, so a change to one JSON key needs editing in
             * both classes to keep comments at both levels parsed alike.
             */
            public static class MemberInfoBeanX {
                @SerializedName("is_vtype")
                private int isVtype;
                @SerializedName("member_id")
                private String memberId;
                @SerializedName("member_mobile")
                private String memberMobile;
                @SerializedName("member_nick_name")
                private String memberNickName;
                @SerializedName("member_avatar")
                private String memberAvatar;
                @SerializedName("remark")
                private String remark;

                public String getRemark() {
                    return remark;
                }

                public void setRemark(String remark) {
                    this.remark = remark;
                }

                public int getIsVtype() {
                    return isVtype;
                }

                public void setIsVtype(int isVtype) {
                    this.isVtype = isVtype;
                }

                public String getMemberId() {
                    return memberId;
                }

                public void setMemberId(String memberId) {
                    this.memberId = memberId;
                }

                public String getMemberMobile() {
                    return memberMobile;
                }

                public void setMemberMobile(String memberMobile) {
                    this.memberMobile = memberMobile;
                }

                public String getMemberNickName() {
                    return memberNickName;
                }

                public void setMemberNickName(String memberNickName) {
                    this.memberNickName = memberNickName;
                }

                public String getMemberAvatar() {
                    return memberAvatar;
                }

                public void setMemberAvatar(String memberAvatar) {
                    this.memberAvatar = memberAvatar;
                }
            }

            /**
             * Mirrors ObjectInfoBean, including the int member_id, so 0 here likewise means either
             * absent or truly zero.
             */
            public static class ObjectInfoBeanX {

                @SerializedName("member_id")
                private int memberId;
                @SerializedName("member_mobile")
                private String memberMobile;
                @SerializedName("member_nick_name")
                private String memberNickName;
                @SerializedName("member_avatar")
                private String memberAvatar;

                public int getMemberId() {
                    return memberId;
                }

                public void setMemberId(int memberId) {
                    this.memberId = memberId;
                }

                public String getMemberMobile() {
                    return memberMobile;
                }

                public void setMemberMobile(String memberMobile) {
                    this.memberMobile = memberMobile;
                }

                public String getMemberNickName() {
                    return memberNickName;
                }

                public void setMemberNickName(String memberNickName) {
                    this.memberNickName = memberNickName;
                }

                /**
                 * Returned as stored; null when the nested object lacked member_avatar.
                 */
                public String getMemberAvatar() {
                    return memberAvatar;
                }

                public void setMemberAvatar(String memberAvatar) {
                    this.memberAvatar = memberAvatar;
                }
            }
        }
    }
}

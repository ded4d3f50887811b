/*
 * Holds one parsed search payload as plain data objects that Gson fills by reflection. Gson
 * matches each JSON key to the field carrying that @SerializedName, so the getters and setters
 * serve the rest of the app and take no part in parsing. The top level has one article section,
 * one plan, one activities entry and a list of car entries. The article section nests info items,
 * each with a creator that carries member info, and each car entry nests series entries that
 * repeat most of the car's categories_* keys. No method checks or derives anything: every getter
 * returns the stored value or reference as is, and every setter replaces it.
 */
package hc.wancun.com.http.response;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Gson reads each of the four keys on its own. A payload without, say, "plan" still parses, leaves
 * that field null and fills the others. JSON keys not declared in these classes are skipped, so
 * extra fields from the server have no effect.
 */
public class SearchBean {
    /**
     * Must arrive as a JSON object. If the server sends an array or a string under "article", Gson
     * fails the whole parse with a JsonSyntaxException instead of leaving only this field empty.
     */
    @SerializedName("article")
    private ArticleBean article;
    @SerializedName("plan")
    private PlanBean plan;
    /**
     * Declared as a single ActivitiesBean rather than a list, so only one JSON object fits here.
     * The same holds for "plan" just above.
     */
    @SerializedName("activities")
    private ActivitiesBean activities;
    /**
     * Unlike the three keys above, "car" is a JSON array, which Gson turns into an ArrayList of
     * CarBean. An empty array gives an empty list and a missing key gives null, so callers must
     * allow for both before iterating.
     */
    @SerializedName("car")
    private List<CarBean> car;

    /**
     * Returns null, not an empty bean, when the payload had no "article" key or held JSON null
     * there. Check for null before reading count or info.
     */
    public ArticleBean getArticle() {
        return article;
    }

    /**
     * Replaces the reference outright, so passing null removes the whole article section from this
     * bean.
     */
    public void setArticle(ArticleBean article) {
        this.article = article;
    }

    public PlanBean getPlan() {
        return plan;
    }

    public void setPlan(PlanBean plan) {
        this.plan = plan;
    }

    public ActivitiesBean getActivities() {
        return activities;
    }

    public void setActivities(ActivitiesBean activities) {
        this.activities = activities;
    }

    /**
     * Hands back the list instance the bean holds, so adding or removing entries through the
     * result changes this bean's contents.
     */
    public List<CarBean> getCar() {
        return car;
    }

    /**
     * Stores the caller's list reference itself. Later changes the caller makes to that list show
     * up through getCar.
     */
    public void setCar(List<CarBean> car) {
        this.car = car;
    }

    /**
     * Article section: a total count next to the items actually returned. Nothing here ties count
     * to info.size(), so code that indexes into info should go by the list size, not by count.
     */
    public static class ArticleBean {
        /**
         * Read as a Java int. A JSON value of 12 or "12" both become 12, while 12.5 or a number
         * outside the int range makes the parse fail. A missing key leaves it at 0.
         */
        @SerializedName("count")
        private int count;
        /**
         * Null when the key is absent. Otherwise each element is one InfoBean built from a JSON
         * object in the array.
         */
        @SerializedName("info")
        private List<InfoBean> info;

        public int getCount() {
            return count;
        }

        public void setCount(int count) {
            this.count = count;
        }

        /**
         * Returns the held list, not a copy, so sorting or filtering it in place reorders this
         * bean's items.
         */
        public List<InfoBean> getInfo() {
            return info;
        }

        public void setInfo(List<InfoBean> info) {
            this.info = info;
        }

        /**
         * One article entry. Its ids have mixed types: article_id is kept as text while creator_id
         * is an int, so code that compares ids across types has to convert one side first.
         */
        public static class InfoBean {
            /**
             * A String field also accepts a bare JSON number or boolean, which Gson turns into its
             * text form (7 becomes "7"). Compare this id only as a string.
             */
            @SerializedName("article_id")
            private String articleId;
            /**
             * Same key name as creator_id inside GetCreatorBean. Gson reads each from its own JSON
             * object level, so the two are filled separately and nothing checks that they agree.
             */
            @SerializedName("creator_id")
            private int creatorId;
            /**
             * Kept as raw text. No date parsing happens here, so whatever format the server sends
             * reaches callers unchanged.
             */
            @SerializedName("created_at")
            private String createdAt;
            /**
             * Plain int with no allowed range enforced. A missing key reads as 0, which callers
             * cannot tell apart from an explicit 0.
             */
            @SerializedName("type")
            private int type;
            /**
             * Gson matches on the annotation string, not on the Java field name. The field can be
             * renamed freely as long as "article_commont_num" is left exactly as it is.
             */
            @SerializedName("article_commont_num")
            private int articleCommontNum;
            @SerializedName("article_like_num")
            private int articleLikeNum;
            /**
             * Gson reads true or false, and reads quoted text with Boolean.parseBoolean, so "true"
             * becomes true and "1" becomes false. A bare numeric 1 or 0 fails the parse. A missing
             * key leaves false.
             */
            @SerializedName("article_like_status")
            private boolean articleLikeStatus;
            @SerializedName("title")
            private String title;
            /**
             * Text supplied ready-made by the payload. Nothing here computes it from createdAt, so
             * the two are not kept in step.
             */
            @SerializedName("article_time_ago")
            private String articleTimeAgo;
            @SerializedName("category_name")
            private String categoryName;
            /**
             * Nested creator object, null when the key is missing. A chain such as
             * getGetCreator().getMemberInfo() needs a null check at each step.
             */
            @SerializedName("get_creator")
            private GetCreatorBean getCreator;
            /**
             * Null when the key is absent. Nothing here requires videoUrl and videoImg to be
             * present together.
             */
            @SerializedName("video_url")
            private String videoUrl;
            @SerializedName("video_img")
            private String videoImg;
            /**
             * Parsed as an ArrayList of String. A JSON null inside the array stays a null entry in
             * the list, so callers loading images must skip such entries.
             */
            @SerializedName("img_list")
            private List<String> imgList;

            public String getArticleId() {
                return articleId;
            }

            public void setArticleId(String articleId) {
                this.articleId = articleId;
            }

            /**
             * Returns the raw text from created_at, with no parsing or time-zone handling.
             */
            public String getCreatedAt() {
                return createdAt;
            }

            public void setCreatedAt(String createdAt) {
                this.createdAt = createdAt;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getVideoUrl() {
                return videoUrl;
            }

            public void setVideoUrl(String videoUrl) {
                this.videoUrl = videoUrl;
            }

            public String getVideoImg() {
                return videoImg;
            }

            public void setVideoImg(String videoImg) {
                this.videoImg = videoImg;
            }

            public int getCreatorId() {
                return creatorId;
            }

            public void setCreatorId(int creatorId) {
                this.creatorId = creatorId;
            }

            public int getType() {
                return type;
            }

            public void setType(int type) {
                this.type = type;
            }

            public int getArticleCommontNum() {
                return articleCommontNum;
            }

            public void setArticleCommontNum(int articleCommontNum) {
                this.articleCommontNum = articleCommontNum;
            }

            public int getArticleLikeNum() {
                return articleLikeNum;
            }

            public void setArticleLikeNum(int articleLikeNum) {
                this.articleLikeNum = articleLikeNum;
            }

            /**
             * Gson reads and writes the field directly, so the get- prefix on this boolean
             * accessor has no effect on parsing.
             */
            public boolean getArticleLikeStatus() {
                return articleLikeStatus;
            }

            public void setArticleLikeStatus(boolean articleLikeStatus) {
                this.articleLikeStatus = articleLikeStatus;
            }

            public String getArticleTimeAgo() {
                return articleTimeAgo;
            }

            public void setArticleTimeAgo(String articleTimeAgo) {
                this.articleTimeAgo = articleTimeAgo;
            }

            public String getCategoryName() {
                return categoryName;
            }

            public void setCategoryName(String categoryName) {
                this.categoryName = categoryName;
            }

            /**
             * Returns the nested creator bean itself, not a copy, so edits made through it change
             * this article entry.
             */
            public GetCreatorBean getGetCreator() {
                return getCreator;
            }

            public void setGetCreator(GetCreatorBean getCreator) {
                this.getCreator = getCreator;
            }

            /**
             * The same list instance the bean holds: null when img_list was absent, empty when it
             * was [].
             */
            public List<String> getImgList() {
                return imgList;
            }

            public void setImgList(List<String> imgList) {
                this.imgList = imgList;
            }

            /**
             * Creator record nested in one article entry. It mixes int ids with string fields and
             * holds a further nested member object.
             */
            public static class GetCreatorBean {
                @SerializedName("creator_id")
                private int creatorId;
                /**
                 * Kept as a String even though member_info.member_id is an int, so matching the
                 * two needs an explicit conversion.
                 */
                @SerializedName("creator_member_id")
                private String creatorMemberId;
                /**
                 * Stored as sent, with no range or set of allowed values enforced. A missing key
                 * reads as 0.
                 */
                @SerializedName("creator_medal_id")
                private int creatorMedalId;
                @SerializedName("creator_identity")
                private int creatorIdentity;
                /**
                 * Text timestamps left unparsed, the same as created_at on the article entry.
                 */
                @SerializedName("creator_created_at")
                private String creatorCreatedAt;
                @SerializedName("creator_updated_at")
                private String creatorUpdatedAt;
                /**
                 * Another unchecked int code. Absent and explicit 0 look the same to callers.
                 */
                @SerializedName("creator_status")
                private int creatorStatus;
                @SerializedName("creator_remark")
                private String creatorRemark;
                @SerializedName("creator_vtype")
                private int creatorVtype;
                /**
                 * Null if the key is missing. Callers that read the nickname or avatar must check
                 * this first.
                 */
                @SerializedName("member_info")
                private MemberInfoBean memberInfo;

                /**
                 * Returns 0 when creator_id was missing, the same as for an explicit 0.
                 */
                public int getCreatorId() {
                    return creatorId;
                }

                public void setCreatorId(int creatorId) {
                    this.creatorId = creatorId;
                }

                public String getCreatorMemberId() {
                    return creatorMemberId;
                }

                public void setCreatorMemberId(String creatorMemberId) {
                    this.creatorMemberId = creatorMemberId;
                }

                public int getCreatorMedalId() {
                    return creatorMedalId;
                }

                public void setCreatorMedalId(int creatorMedalId) {
                    this.creatorMedalId = creatorMedalId;
                }

                public int getCreatorIdentity() {
                    return creatorIdentity;
                }

                public void setCreatorIdentity(int creatorIdentity) {
                    this.creatorIdentity = creatorIdentity;
                }

                public String getCreatorCreatedAt() {
                    return creatorCreatedAt;
                }

                public void setCreatorCreatedAt(String creatorCreatedAt) {
                    this.creatorCreatedAt = creatorCreatedAt;
                }

                public String getCreatorUpdatedAt() {
                    return creatorUpdatedAt;
                }

                public void setCreatorUpdatedAt(String creatorUpdatedAt) {
                    this.creatorUpdatedAt = creatorUpdatedAt;
                }

                public int getCreatorStatus() {
                    return creatorStatus;
                }

                public void setCreatorStatus(int creatorStatus) {
                    this.creatorStatus = creatorStatus;
                }

                public String getCreatorRemark() {
                    return creatorRemark;
                }

                public void setCreatorRemark(String creatorRemark) {
                    this.creatorRemark = creatorRemark;
                }

                public int getCreatorVtype() {
                    return creatorVtype;
                }

                public void setCreatorVtype(int creatorVtype) {
                    this.creatorVtype = creatorVtype;
                }

                /**
                 * Returns the held member bean, so changes made through it show up in this
                 * creator.
                 */
                public MemberInfoBean getMemberInfo() {
                    return memberInfo;
                }

                public void setMemberInfo(MemberInfoBean memberInfo) {
                    this.memberInfo = memberInfo;
                }

                /**
                 * Smallest nested object, with three keys read. Any other key under member_info is
                 * skipped by Gson.
                 */
                public static class MemberInfoBean {
                    /**
                     * Int here, while the creator's creator_member_id is text. A quoted number
                     * such as "42" still parses into 42.
                     */
                    @SerializedName("member_id")
                    private int memberId;
                    @SerializedName("member_nick_name")
                    private String memberNickName;
                    /**
                     * Plain text. Nothing here validates its format before it is used.
                     */
                    @SerializedName("member_avatar")
                    private String memberAvatar;

                    public int getMemberId() {
                        return memberId;
                    }

                    public void setMemberId(int memberId) {
                        this.memberId = memberId;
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
            }
        }
    }

    /**
     * One plan record with many counters and audit fields. Every field is filled on its own:
     * nothing here derives one value from another or checks, for example, that plan_total_used
     * stays within plan_total.
     */
    public static class PlanBean {
        @SerializedName("categories_count")
        private int categoriesCount;
        @SerializedName("plan_id")
        private int planId;
        /**
         * Text, unlike the int plan_id, so the two identifiers cannot be swapped without a
         * conversion.
         */
        @SerializedName("plan_number")
        private String planNumber;
        @SerializedName("plan_title")
        private String planTitle;
        @SerializedName("plan_sub_title")
        private String planSubTitle;
        @SerializedName("plan_image")
        private String planImage;
        @SerializedName("plan_start_at")
        private String planStartAt;
        @SerializedName("plan_end_at")
        private String planEndAt;
        /**
         * A String rather than an int code, so comparisons must be string comparisons. A numeric 1
         * from the server arrives as "1".
         */
        @SerializedName("plan_type")
        private String planType;
        /**
         * Worked example: with plan_total 10 and plan_total_used 3, the caller has to compute 10 -
         * 3 = 7 itself. This bean only stores the two raw numbers.
         */
        @SerializedName("plan_total")
        private int planTotal;
        @SerializedName("plan_total_used")
        private int planTotalUsed;
        /**
         * Int amount. A decimal such as 99.5 in the JSON fails the parse, so only whole numbers
         * fit here.
         */
        @SerializedName("plan_amount")
        private int planAmount;
        @SerializedName("plan_create")
        private int planCreate;
        /**
         * Same int rules as the amounts: a missing key gives 0 and a fractional value fails the
         * parse.
         */
        @SerializedName("plan_rate")
        private int planRate;
        @SerializedName("plan_car_amount")
        private int planCarAmount;
        @SerializedName("plan_car_days")
        private int planCarDays;
        @SerializedName("plan_car_quantity")
        private int planCarQuantity;
        @SerializedName("plan_cancel_rule")
        private int planCancelRule;
        /**
         * Text as sent, with no parsing into a code or list.
         */
        @SerializedName("plan_use")
        private String planUse;
        @SerializedName("plan_state")
        private int planState;
        @SerializedName("plan_sequence")
        private int planSequence;
        @SerializedName("plan_created_at")
        private String planCreatedAt;
        @SerializedName("plan_created_by")
        private int planCreatedBy;
        @SerializedName("plan_updated_at")
        private String planUpdatedAt;
        @SerializedName("plan_updated_by")
        private int planUpdatedBy;
        /**
         * Null both when the key is absent and when it is JSON null, so callers cannot tell those
         * two cases apart.
         */
        @SerializedName("plan_deleted_at")
        private String planDeletedAt;
        /**
         * Missing key reads as 0. Pair it with planDeletedAt rather than testing this int alone.
         */
        @SerializedName("plan_deleted_by")
        private int planDeletedBy;
        /**
         * Declared as List<?>, so Gson chooses each element's type itself: text becomes String,
         * numbers become Double (3 becomes 3.0), and objects become a Map. Callers must check or
         * cast each element.
         */
        @SerializedName("tags")
        private List<?> tags;

        /**
         * Plain int from categories_count. Nothing here relates it to the size of the car list.
         */
        public int getCategoriesCount() {
            return categoriesCount;
        }

        public void setCategoriesCount(int categoriesCount) {
            this.categoriesCount = categoriesCount;
        }

        public int getPlanId() {
            return planId;
        }

        public void setPlanId(int planId) {
            this.planId = planId;
        }

        public String getPlanNumber() {
            return planNumber;
        }

        public void setPlanNumber(String planNumber) {
            this.planNumber = planNumber;
        }

        public String getPlanTitle() {
            return planTitle;
        }

        public void setPlanTitle(String planTitle) {
            this.planTitle = planTitle;
        }

        public String getPlanSubTitle() {
            return planSubTitle;
        }

        public void setPlanSubTitle(String planSubTitle) {
            this.planSubTitle = planSubTitle;
        }

        public String getPlanImage() {
            return planImage;
        }

        public void setPlanImage(String planImage) {
            this.planImage = planImage;
        }

        public String getPlanStartAt() {
            return planStartAt;
        }

        public void setPlanStartAt(String planStartAt) {
            this.planStartAt = planStartAt;
        }

        public String getPlanEndAt() {
            return planEndAt;
        }

        public void setPlanEndAt(String planEndAt) {
            this.planEndAt = planEndAt;
        }

        public String getPlanType() {
            return planType;
        }

        public void setPlanType(String planType) {
            this.planType = planType;
        }

        /**
         * Raw total only. A remaining count has to be derived by the caller, as in the example at
         * the field.
         */
        public int getPlanTotal() {
            return planTotal;
        }

        public void setPlanTotal(int planTotal) {
            this.planTotal = planTotal;
        }

        public int getPlanTotalUsed() {
            return planTotalUsed;
        }

        public void setPlanTotalUsed(int planTotalUsed) {
            this.planTotalUsed = planTotalUsed;
        }

        public int getPlanAmount() {
            return planAmount;
        }

        public void setPlanAmount(int planAmount) {
            this.planAmount = planAmount;
        }

        public int getPlanCreate() {
            return planCreate;
        }

        public void setPlanCreate(int planCreate) {
            this.planCreate = planCreate;
        }

        public int getPlanRate() {
            return planRate;
        }

        public void setPlanRate(int planRate) {
            this.planRate = planRate;
        }

        public int getPlanCarAmount() {
            return planCarAmount;
        }

        public void setPlanCarAmount(int planCarAmount) {
            this.planCarAmount = planCarAmount;
        }

        public int getPlanCarDays() {
            return planCarDays;
        }

        public void setPlanCarDays(int planCarDays) {
            this.planCarDays = planCarDays;
        }

        public int getPlanCarQuantity() {
            return planCarQuantity;
        }

        public void setPlanCarQuantity(int planCarQuantity) {
            this.planCarQuantity = planCarQuantity;
        }

        public int getPlanCancelRule() {
            return planCancelRule;
        }

        public void setPlanCancelRule(int planCancelRule) {
            this.planCancelRule = planCancelRule;
        }

        public String getPlanUse() {
            return planUse;
        }

        public void setPlanUse(String planUse) {
            this.planUse = planUse;
        }

        public int getPlanState() {
            return planState;
        }

        public void setPlanState(int planState) {
            this.planState = planState;
        }

        public int getPlanSequence() {
            return planSequence;
        }

        public void setPlanSequence(int planSequence) {
            this.planSequence = planSequence;
        }

        public String getPlanCreatedAt() {
            return planCreatedAt;
        }

        public void setPlanCreatedAt(String planCreatedAt) {
            this.planCreatedAt = planCreatedAt;
        }

        public int getPlanCreatedBy() {
            return planCreatedBy;
        }

        public void setPlanCreatedBy(int planCreatedBy) {
            this.planCreatedBy = planCreatedBy;
        }

        public String getPlanUpdatedAt() {
            return planUpdatedAt;
        }

        public void setPlanUpdatedAt(String planUpdatedAt) {
            this.planUpdatedAt = planUpdatedAt;
        }

        public int getPlanUpdatedBy() {
            return planUpdatedBy;
        }

        public void setPlanUpdatedBy(int planUpdatedBy) {
            this.planUpdatedBy = planUpdatedBy;
        }

        public String getPlanDeletedAt() {
            return planDeletedAt;
        }

        public void setPlanDeletedAt(String planDeletedAt) {
            this.planDeletedAt = planDeletedAt;
        }

        public int getPlanDeletedBy() {
            return planDeletedBy;
        }

        public void setPlanDeletedBy(int planDeletedBy) {
            this.planDeletedBy = planDeletedBy;
        }

        /**
         * Returns the raw list. Elements are whatever types Gson chose, so a cast to a specific
         * type can throw ClassCastException when the element is used.
         */
        public List<?> getTags() {
            return tags;
        }

        public void setTags(List<?> tags) {
            this.tags = tags;
        }
    }

    /**
     * A single activities entry, not a list. It uses the same audit-field layout as PlanBean,
     * under activities_ keys.
     */
    public static class ActivitiesBean {
        @SerializedName("activities_id")
        private int activitiesId;
        /**
         * Kept as a String type code, so it is compared as text.
         */
        @SerializedName("activities_type")
        private String activitiesType;
        @SerializedName("activities_title")
        private String activitiesTitle;
        /**
         * Declared as Object, so Gson picks the runtime type from the JSON: text gives String, an
         * object gives a Map, an array gives a List, a number gives Double, and null gives null.
         * Code that reads it should test with instanceof first.
         */
        @SerializedName("activities_content")
        private Object activitiesContent;
        @SerializedName("activities_image")
        private String activitiesImage;
        /**
         * Plain text. It is not checked or parsed as a URL here.
         */
        @SerializedName("activities_url")
        private String activitiesUrl;
        @SerializedName("activities_sequence")
        private int activitiesSequence;
        @SerializedName("activities_status")
        private int activitiesStatus;
        @SerializedName("activities_created_at")
        private String activitiesCreatedAt;
        @SerializedName("activities_created_by")
        private int activitiesCreatedBy;
        @SerializedName("activities_updated_at")
        private String activitiesUpdatedAt;
        @SerializedName("activities_updated_by")
        private int activitiesUpdatedBy;
        @SerializedName("activities_deleted_at")
        private String activitiesDeletedAt;
        @SerializedName("activities_deleted_by")
        private int activitiesDeletedBy;
        /**
         * Same wildcard element behaviour as PlanBean.tags.
         */
        @SerializedName("tags")
        private List<?> tags;

        public int getActivitiesId() {
            return activitiesId;
        }

        public void setActivitiesId(int activitiesId) {
            this.activitiesId = activitiesId;
        }

        public String getActivitiesType() {
            return activitiesType;
        }

        public void setActivitiesType(String activitiesType) {
            this.activitiesType = activitiesType;
        }

        public String getActivitiesTitle() {
            return activitiesTitle;
        }

        public void setActivitiesTitle(String activitiesTitle) {
            this.activitiesTitle = activitiesTitle;
        }

        /**
         * What this returns depends on what the JSON held; see the field's note for the possible
         * types.
         */
        public Object getActivitiesContent() {
            return activitiesContent;
        }

        /**
         * Accepts any object. The getter returns it unchanged, whatever its type.
         */
        public void setActivitiesContent(Object activitiesContent) {
            this.activitiesContent = activitiesContent;
        }

        public String getActivitiesImage() {
            return activitiesImage;
        }

        public void setActivitiesImage(String activitiesImage) {
            this.activitiesImage = activitiesImage;
        }

        public String getActivitiesUrl() {
            return activitiesUrl;
        }

        public void setActivitiesUrl(String activitiesUrl) {
            this.activitiesUrl = activitiesUrl;
        }

        public int getActivitiesSequence() {
            return activitiesSequence;
        }

        public void setActivitiesSequence(int activitiesSequence) {
            this.activitiesSequence = activitiesSequence;
        }

        public int getActivitiesStatus() {
            return activitiesStatus;
        }

        public void setActivitiesStatus(int activitiesStatus) {
            this.activitiesStatus = activitiesStatus;
        }

        public String getActivitiesCreatedAt() {
            return activitiesCreatedAt;
        }

        public void setActivitiesCreatedAt(String activitiesCreatedAt) {
            this.activitiesCreatedAt = activitiesCreatedAt;
        }

        public int getActivitiesCreatedBy() {
            return activitiesCreatedBy;
        }

        public void setActivitiesCreatedBy(int activitiesCreatedBy) {
            this.activitiesCreatedBy = activitiesCreatedBy;
        }

        public String getActivitiesUpdatedAt() {
            return activitiesUpdatedAt;
        }

        public void setActivitiesUpdatedAt(String activitiesUpdatedAt) {
            this.activitiesUpdatedAt = activitiesUpdatedAt;
        }

        public int getActivitiesUpdatedBy() {
            return activitiesUpdatedBy;
        }

        public void setActivitiesUpdatedBy(int activitiesUpdatedBy) {
            this.activitiesUpdatedBy = activitiesUpdatedBy;
        }

        public String getActivitiesDeletedAt() {
            return activitiesDeletedAt;
        }

        public void setActivitiesDeletedAt(String activitiesDeletedAt) {
            this.activitiesDeletedAt = activitiesDeletedAt;
        }

        public int getActivitiesDeletedBy() {
            return activitiesDeletedBy;
        }

        public void setActivitiesDeletedBy(int activitiesDeletedBy) {
            this.activitiesDeletedBy = activitiesDeletedBy;
        }

        public List<?> getTags() {
            return tags;
        }

        public void setTags(List<?> tags) {
            this.tags = tags;
        }
    }

    /**
     * One entry of the "car" array. SeriesBean declares the same categories_* keys, and Gson fills
     * each class separately, so adding or renaming a key in one class does not affect the other.
     */
    public static class CarBean {
        /**
         * Plain ints. No link between an entry and its parent id is resolved here.
         */
        @SerializedName("categories_id")
        private int categoriesId;
        @SerializedName("categories_parent_id")
        private int categoriesParentId;
        @SerializedName("categories_name")
        private String categoriesName;
        @SerializedName("categories_description")
        private String categoriesDescription;
        @SerializedName("categories_hot")
        private int categoriesHot;
        @SerializedName("categories_group")
        private String categoriesGroup;
        @SerializedName("categories_image")
        private String categoriesImage;
        @SerializedName("categories_short")
        private String categoriesShort;
        @SerializedName("categories_type")
        private String categoriesType;
        @SerializedName("categories_sequence")
        private int categoriesSequence;
        @SerializedName("categories_display")
        private int categoriesDisplay;
        /**
         * Int price. A fractional value in the JSON fails the parse and a missing one reads as 0.
         */
        @SerializedName("categories_price")
        private int categoriesPrice;
        /**
         * Text, left unparsed.
         */
        @SerializedName("categories_market_at")
        private String categoriesMarketAt;
        @SerializedName("categories_level_id")
        private int categoriesLevelId;
        @SerializedName("categories_category_id")
        private int categoriesCategoryId;
        @SerializedName("categories_power_id")
        private int categoriesPowerId;
        /**
         * One string, not a list. Any splitting into separate ids is left to callers.
         */
        @SerializedName("categories_full_ids")
        private String categoriesFullIds;
        @SerializedName("categories_full_names")
        private String categoriesFullNames;
        @SerializedName("categories_created_at")
        private String categoriesCreatedAt;
        @SerializedName("categories_created_by")
        private int categoriesCreatedBy;
        @SerializedName("categories_updated_at")
        private String categoriesUpdatedAt;
        @SerializedName("categories_updated_by")
        private int categoriesUpdatedBy;
        @SerializedName("categories_deleted_at")
        private String categoriesDeletedAt;
        /**
         * Built from the "series" array: null when absent, empty when [].
         */
        @SerializedName("series")
        private List<SeriesBean> series;

        /**
         * Returns 0 when categories_id was missing, so 0 cannot serve as a "not found" marker
         * without checking the payload.
         */
        public int getCategoriesId() {
            return categoriesId;
        }

        public void setCategoriesId(int categoriesId) {
            this.categoriesId = categoriesId;
        }

        public int getCategoriesParentId() {
            return categoriesParentId;
        }

        public void setCategoriesParentId(int categoriesParentId) {
            this.categoriesParentId = categoriesParentId;
        }

        public String getCategoriesName() {
            return categoriesName;
        }

        public void setCategoriesName(String categoriesName) {
            this.categoriesName = categoriesName;
        }

        public String getCategoriesDescription() {
            return categoriesDescription;
        }

        public void setCategoriesDescription(String categoriesDescription) {
            this.categoriesDescription = categoriesDescription;
        }

        public int getCategoriesHot() {
            return categoriesHot;
        }

        public void setCategoriesHot(int categoriesHot) {
            this.categoriesHot = categoriesHot;
        }

        public String getCategoriesGroup() {
            return categoriesGroup;
        }

        public void setCategoriesGroup(String categoriesGroup) {
            this.categoriesGroup = categoriesGroup;
        }

        public String getCategoriesImage() {
            return categoriesImage;
        }

        public void setCategoriesImage(String categoriesImage) {
            this.categoriesImage = categoriesImage;
        }

        public String getCategoriesShort() {
            return categoriesShort;
        }

        public void setCategoriesShort(String categoriesShort) {
            this.categoriesShort = categoriesShort;
        }

        public String getCategoriesType() {
            return categoriesType;
        }

        public void setCategoriesType(String categoriesType) {
            this.categoriesType = categoriesType;
        }

        public int getCategoriesSequence() {
            return categoriesSequence;
        }

        public void setCategoriesSequence(int categoriesSequence) {
            this.categoriesSequence = categoriesSequence;
        }

        public int getCategoriesDisplay() {
            return categoriesDisplay;
        }

        public void setCategoriesDisplay(int categoriesDisplay) {
            this.categoriesDisplay = categoriesDisplay;
        }

        public int getCategoriesPrice() {
            return categoriesPrice;
        }

        public void setCategoriesPrice(int categoriesPrice) {
            this.categoriesPrice = categoriesPrice;
        }

        public String getCategoriesMarketAt() {
            return categoriesMarketAt;
        }

        public void setCategoriesMarketAt(String categoriesMarketAt) {
            this.categoriesMarketAt = categoriesMarketAt;
        }

        public int getCategoriesLevelId() {
            return categoriesLevelId;
        }

        public void setCategoriesLevelId(int categoriesLevelId) {
            this.categoriesLevelId = categoriesLevelId;
        }

        public int getCategoriesCategoryId() {
            return categoriesCategoryId;
        }

        public void setCategoriesCategoryId(int categoriesCategoryId) {
            this.categoriesCategoryId = categoriesCategoryId;
        }

        public int getCategoriesPowerId() {
            return categoriesPowerId;
        }

        public void setCategoriesPowerId(int categoriesPowerId) {
            this.categoriesPowerId = categoriesPowerId;
        }

        public String getCategoriesFullIds() {
            return categoriesFullIds;
        }

        public void setCategoriesFullIds(String categoriesFullIds) {
            this.categoriesFullIds = categoriesFullIds;
        }

        public String getCategoriesFullNames() {
            return categoriesFullNames;
        }

        public void setCategoriesFullNames(String categoriesFullNames) {
            this.categoriesFullNames = categoriesFullNames;
        }

        public String getCategoriesCreatedAt() {
            return categoriesCreatedAt;
        }

        public void setCategoriesCreatedAt(String categoriesCreatedAt) {
            this.categoriesCreatedAt = categoriesCreatedAt;
        }

        public int getCategoriesCreatedBy() {
            return categoriesCreatedBy;
        }

        public void setCategoriesCreatedBy(int categoriesCreatedBy) {
            this.categoriesCreatedBy = categoriesCreatedBy;
        }

        public String getCategoriesUpdatedAt() {
            return categoriesUpdatedAt;
        }

        public void setCategoriesUpdatedAt(String categoriesUpdatedAt) {
            this.categoriesUpdatedAt = categoriesUpdatedAt;
        }

        public int getCategoriesUpdatedBy() {
            return categoriesUpdatedBy;
        }

        public void setCategoriesUpdatedBy(int categoriesUpdatedBy) {
            this.categoriesUpdatedBy = categoriesUpdatedBy;
        }

        public String getCategoriesDeletedAt() {
            return categoriesDeletedAt;
        }

        public void setCategoriesDeletedAt(String categoriesDeletedAt) {
            this.categoriesDeletedAt = categoriesDeletedAt;
        }

        /**
         * Returns the held list instance, so edits to it change this car entry.
         */
        public List<SeriesBean> getSeries() {
            return series;
        }

        /**
         * Keeps the caller's list reference. It is not copied.
         */
        public void setSeries(List<SeriesBean> series) {
            this.series = series;
        }

        /**
         * Series entry nested in a car entry. It declares the same categories_* keys as CarBean
         * plus price_range and has no series list of its own, so nesting stops at this level.
         */
        public static class SeriesBean {
            /**
             * Filled from the series object's own categories_id. Gson does not compare it with the
             * enclosing car's id.
             */
            @SerializedName("categories_id")
            private int categoriesId;
            @SerializedName("categories_parent_id")
            private int categoriesParentId;
            @SerializedName("categories_name")
            private String categoriesName;
            @SerializedName("categories_description")
            private String categoriesDescription;
            @SerializedName("categories_hot")
            private int categoriesHot;
            @SerializedName("categories_group")
            private String categoriesGroup;
            @SerializedName("categories_image")
            private String categoriesImage;
            @SerializedName("categories_short")
            private String categoriesShort;
            @SerializedName("categories_type")
            private String categoriesType;
            @SerializedName("categories_sequence")
            private int categoriesSequence;
            @SerializedName("categories_display")
            private int categoriesDisplay;
            /**
             * Same int rules as CarBean's price: fractional JSON fails the parse and a missing key
             * gives 0.
             */
            @SerializedName("categories_price")
            private int categoriesPrice;
            @SerializedName("categories_market_at")
            private String categoriesMarketAt;
            @SerializedName("categories_level_id")
            private int categoriesLevelId;
            @SerializedName("categories_category_id")
            private int categoriesCategoryId;
            @SerializedName("categories_power_id")
            private int categoriesPowerId;
            @SerializedName("categories_full_ids")
            private String categoriesFullIds;
            @SerializedName("categories_full_names")
            private String categoriesFullNames;
            @SerializedName("categories_updated_at")
            private String categoriesUpdatedAt;
            @SerializedName("categories_created_a 2021-04-15 11:25:17.965 30866-31002/hc.wancun.com D/EasyHttp: t")
            private String categoriesCreatedAtLog;
            /**
             * Filled only from the exact key categories_created_at. Gson matches keys by exact
             * string.
             */
            @SerializedName("categories_created_at")
            private String categoriesCreatedAt;
            @SerializedName("categories_created_by")
            private int categoriesCreatedBy;
            @SerializedName("categories_updated_by")
            private int categoriesUpdatedBy;
            @SerializedName("categories_deleted_at")
            private String categoriesDeletedAt;
            /**
             * Text, so no numeric bounds are parsed out of it, unlike the int categories_price.
             */
            @SerializedName("price_range")
            private String priceRange;

            public int getCategoriesId() {
                return categoriesId;
            }

            public void setCategoriesId(int categoriesId) {
                this.categoriesId = categoriesId;
            }

            public int getCategoriesParentId() {
                return categoriesParentId;
            }

            public void setCategoriesParentId(int categoriesParentId) {
                this.categoriesParentId = categoriesParentId;
            }

            public String getCategoriesName() {
                return categoriesName;
            }

            public void setCategoriesName(String categoriesName) {
                this.categoriesName = categoriesName;
            }

            public String getCategoriesDescription() {
                return categoriesDescription;
            }

            public void setCategoriesDescription(String categoriesDescription) {
                this.categoriesDescription = categoriesDescription;
            }

            public int getCategoriesHot() {
                return categoriesHot;
            }

            public void setCategoriesHot(int categoriesHot) {
                this.categoriesHot = categoriesHot;
            }

            public String getCategoriesGroup() {
                return categoriesGroup;
            }

            public void setCategoriesGroup(String categoriesGroup) {
                this.categoriesGroup = categoriesGroup;
            }

            public String getCategoriesImage() {
                return categoriesImage;
            }

            public void setCategoriesImage(String categoriesImage) {
                this.categoriesImage = categoriesImage;
            }

            public String getCategoriesShort() {
                return categoriesShort;
            }

            public void setCategoriesShort(String categoriesShort) {
                this.categoriesShort = categoriesShort;
            }

            public String getCategoriesType() {
                return categoriesType;
            }

            public void setCategoriesType(String categoriesType) {
                this.categoriesType = categoriesType;
            }

            public int getCategoriesSequence() {
                return categoriesSequence;
            }

            public void setCategoriesSequence(int categoriesSequence) {
                this.categoriesSequence = categoriesSequence;
            }

            public int getCategoriesDisplay() {
                return categoriesDisplay;
            }

            public void setCategoriesDisplay(int categoriesDisplay) {
                this.categoriesDisplay = categoriesDisplay;
            }

            /**
             * Returns 0 when categories_price was absent.
             */
            public int getCategoriesPrice() {
                return categoriesPrice;
            }

            public void setCategoriesPrice(int categoriesPrice) {
                this.categoriesPrice = categoriesPrice;
            }

            public String getCategoriesMarketAt() {
                return categoriesMarketAt;
            }

            public void setCategoriesMarketAt(String categoriesMarketAt) {
                this.categoriesMarketAt = categoriesMarketAt;
            }

            public int getCategoriesLevelId() {
                return categoriesLevelId;
            }

            public void setCategoriesLevelId(int categoriesLevelId) {
                this.categoriesLevelId = categoriesLevelId;
            }

            public int getCategoriesCategoryId() {
                return categoriesCategoryId;
            }

            public void setCategoriesCategoryId(int categoriesCategoryId) {
                this.categoriesCategoryId = categoriesCategoryId;
            }

            public int getCategoriesPowerId() {
                return categoriesPowerId;
            }

            public void setCategoriesPowerId(int categoriesPowerId) {
                this.categoriesPowerId = categoriesPowerId;
            }

            /**
             * Returns the id string exactly as sent. It is not split here.
             */
            public String getCategoriesFullIds() {
                return categoriesFullIds;
            }

            public void setCategoriesFullIds(String categoriesFullIds) {
                this.categoriesFullIds = categoriesFullIds;
            }

            public String getCategoriesFullNames() {
                return categoriesFullNames;
            }

            public void setCategoriesFullNames(String categoriesFullNames) {
                this.categoriesFullNames = categoriesFullNames;
            }

            public String get_$CategoriesCreatedA202104151125179653086631002HcWancunComDEasyHttpT317() {
                return categoriesCreatedAtLog;
            }

            public void set_$CategoriesCreatedA202104151125179653086631002HcWancunComDEasyHttpT317(String categoriesCreatedAtLog) {
                this.categoriesCreatedAtLog = categoriesCreatedAtLog;
            }

            public int getCategoriesCreatedBy() {
                return categoriesCreatedBy;
            }

            public void setCategoriesCreatedBy(int categoriesCreatedBy) {
                this.categoriesCreatedBy = categoriesCreatedBy;
            }

            public String getCategoriesUpdatedAt() {
                return categoriesUpdatedAt;
            }

            public void setCategoriesUpdatedAt(String categoriesUpdatedAt) {
                this.categoriesUpdatedAt = categoriesUpdatedAt;
            }

            public int getCategoriesUpdatedBy() {
                return categoriesUpdatedBy;
            }

            public void setCategoriesUpdatedBy(int categoriesUpdatedBy) {
                this.categoriesUpdatedBy = categoriesUpdatedBy;
            }

            public String getCategoriesDeletedAt() {
                return categoriesDeletedAt;
            }

            public void setCategoriesDeletedAt(String categoriesDeletedAt) {
                this.categoriesDeletedAt = categoriesDeletedAt;
            }

            /**
             * Returns the text as sent. Callers that need numbers from it must parse it
             * themselves.
             */
            public String getPriceRange() {
                return priceRange;
            }

            public void setPriceRange(String priceRange) {
                this.priceRange = priceRange;
            }

            /**
             * Member order has no effect on Gson, which matches by annotation key. This pair works
             * with the categories_created_at field declared above.
             */
            public String getCategoriesCreatedAt() {
                return categoriesCreatedAt;
            }

            public void setCategoriesCreatedAt(String categoriesCreatedAt) {
                this.categoriesCreatedAt = categoriesCreatedAt;
            }
        }
    }
}

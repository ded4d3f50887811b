/*
 * Holds a member's profile and account data as Gson reads it from a JSON response. Gson fills each
 * field by reflection from the snake_case key named in its @SerializedName, not through the
 * setters, and turns the nested member_account_amount object into a MemberAccountAmountBean. The
 * getters and setters only read and write the fields, with no checks or conversions. Callers
 * therefore get whatever the server sent, or the Java default when a key is absent.
 */
package hc.wancun.com.http.response;

import com.google.gson.annotations.SerializedName;

/**
 * Declared final, so it cannot be subclassed; Gson builds it through the implicit no-argument
 * constructor, and every field keeps its Java default until a matching key is read.
 */
public final class UserInfoBean {

    /**
     * Primitive int fields such as this one stay 0 when the key is missing or null, because Gson
     * does not assign null to a primitive, so callers cannot tell an absent key from an explicit
     * 0.
     */
    @SerializedName("member_sex")
    private int memberSex;
    @SerializedName("is_vtype")
    private int isVtype;
    @SerializedName("remark")
    private String remark;
    @SerializedName("member_location")
    private String memberLocation;
    @SerializedName("member_avatar")
    private String memberAvatar;
    /**
     * 是否签到
     */
    @SerializedName("is_sign_in")
    private String isSignIn;
    /**
     * Filled from a nested JSON object and left null when member_account_amount is missing or
     * null, so getMemberAccountAmount() can return null and must be checked before any balance is
     * read.
     */
    @SerializedName("member_account_amount")
    private UserInfoBean.MemberAccountAmountBean memberAccountAmount;
    @SerializedName("modified_time")
    private String modifiedTime;
    @SerializedName("member_intro")
    private String memberIntro;
    @SerializedName("member_id")
    private int memberId;
    /**
     * Kept as text, as are memberLoginNumber and the time fields; Gson's String adapter also
     * accepts a JSON number here and stores its digits as written, so any arithmetic needs the
     * value parsed first.
     */
    @SerializedName("member_integral")
    private String memberIntegral;
    /**
     * Declared as Object, so Gson chooses the runtime type from the JSON value itself: with
     * default settings an object becomes a map, an array a list, a number a Double and a string a
     * String; callers must check the type before casting.
     */
    @SerializedName("member_contact")
    private Object memberContact;
    @SerializedName("member_level")
    private int memberLevel;
    @SerializedName("member_state")
    private int memberState;
    /**
     * 是否认证
     */
    @SerializedName("is_certification")
    private String isCertification;
    @SerializedName("member_nick_name")
    private String memberNickName;
    @SerializedName("member_mobile")
    private String memberMobile;
    @SerializedName("has_register_red_packet")
    private int hasRegisterRedPacket;
    @SerializedName("member_source")
    private String memberSource;
    @SerializedName("last_login_ip")
    private String lastLoginIp;
    @SerializedName("loan_is_guide_read")
    private int loanIsGuideRead;
    @SerializedName("loan_rule_is_read")
    private int loanRuleIsRead;
    @SerializedName("member_login_number")
    private String memberLoginNumber;
    /**
     * Timestamps are stored unparsed, in whatever format the server sends; nothing in this class
     * converts them to dates.
     */
    @SerializedName("loan_is_read_time")
    private String loanIsReadTime;
    @SerializedName("member_created_time")
    private String memberCreatedTime;

    @SerializedName("member_have_loan")
    private int memberHaveLoan;

    /**
     * Named like a boolean getter but returns the raw is_sign_in string, so callers compare text
     * rather than test a flag; the matching setter is setSignIn, without the Is.
     */
    public String isSignIn() {
        return isSignIn;
    }

    public void setSignIn(String signIn) {
        isSignIn = signIn;
    }

    public String getMemberIntegral() {
        return memberIntegral;
    }

    public void setMemberIntegral(String memberIntegral) {
        this.memberIntegral = memberIntegral;
    }

    public MemberAccountAmountBean getMemberAccountAmount() {
        return memberAccountAmount;
    }

    public void setMemberAccountAmount(MemberAccountAmountBean memberAccountAmount) {
        this.memberAccountAmount = memberAccountAmount;
    }

    /**
     * Declared among the accessors, but Gson maps fields by annotation and not by position, so it
     * is read exactly like the fields above.
     */
    @SerializedName("member_register_area")
    private String memberRegisterArea;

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

    public int getMemberHaveLoan() {
        return memberHaveLoan;
    }

    public void setMemberHaveLoan(int memberHaveLoan) {
        this.memberHaveLoan = memberHaveLoan;
    }

    public Object getMemberContact() {
        return memberContact;
    }

    public void setMemberContact(Object memberContact) {
        this.memberContact = memberContact;
    }

    public int getLoanRuleIsRead() {
        return loanRuleIsRead;
    }

    public void setLoanRuleIsRead(int loanRuleIsRead) {
        this.loanRuleIsRead = loanRuleIsRead;
    }

    public String getLoanIsReadTime() {
        return loanIsReadTime;
    }

    public void setLoanIsReadTime(String loanIsReadTime) {
        this.loanIsReadTime = loanIsReadTime;
    }

    public int getLoanIsGuideRead() {
        return loanIsGuideRead;
    }

    public void setLoanIsGuideRead(int loanIsGuideRead) {
        this.loanIsGuideRead = loanIsGuideRead;
    }

    public String getMemberSource() {
        return memberSource;
    }

    public void setMemberSource(String memberSource) {
        this.memberSource = memberSource;
    }

    public String getMemberRegisterArea() {
        return memberRegisterArea;
    }

    public void setMemberRegisterArea(String memberRegisterArea) {
        this.memberRegisterArea = memberRegisterArea;
    }

    public int getMemberLevel() {
        return memberLevel;
    }

    public void setMemberLevel(int memberLevel) {
        this.memberLevel = memberLevel;
    }

    public int getHasRegisterRedPacket() {
        return hasRegisterRedPacket;
    }

    public void setHasRegisterRedPacket(int hasRegisterRedPacket) {
        this.hasRegisterRedPacket = hasRegisterRedPacket;
    }

    public String getMemberCreatedTime() {
        return memberCreatedTime;
    }

    public void setMemberCreatedTime(String memberCreatedTime) {
        this.memberCreatedTime = memberCreatedTime;
    }

    public String getModifiedTime() {
        return modifiedTime;
    }

    public void setModifiedTime(String modifiedTime) {
        this.modifiedTime = modifiedTime;
    }

    public String getMemberAvatar() {
        return memberAvatar;
    }

    public void setMemberAvatar(String memberAvatar) {
        this.memberAvatar = memberAvatar;
    }

    public int getMemberState() {
        return memberState;
    }

    public void setMemberState(int memberState) {
        this.memberState = memberState;
    }

    public String getMemberLoginNumber() {
        return memberLoginNumber;
    }

    public void setMemberLoginNumber(String memberLoginNumber) {
        this.memberLoginNumber = memberLoginNumber;
    }

    public String getLastLoginIp() {
        return lastLoginIp;
    }

    public void setLastLoginIp(String lastLoginIp) {
        this.lastLoginIp = lastLoginIp;
    }

    public String getMemberNickName() {
        return memberNickName;
    }

    public void setMemberNickName(String memberNickName) {
        this.memberNickName = memberNickName;
    }

    public String getIsCertification() {
        return isCertification;
    }

    public void setIsCertification(String isCertification) {
        this.isCertification = isCertification;
    }

    public String getMemberLocation() {
        return memberLocation;
    }

    public void setMemberLocation(String memberLocation) {
        this.memberLocation = memberLocation;
    }

    public int getMemberSex() {
        return memberSex;
    }

    public void setMemberSex(int memberSex) {
        this.memberSex = memberSex;
    }

    public String getMemberIntro() {
        return memberIntro;
    }

    public void setMemberIntro(String memberIntro) {
        this.memberIntro = memberIntro;
    }

    /**
     * Static nested, so Gson can create it without an enclosing UserInfoBean instance. Its fields
     * use boxed Integer and Double, which stay null when a key is absent, unlike the outer int
     * fields that fall back to 0.
     */
    public static class MemberAccountAmountBean {

        @SerializedName("member_accounts_member_id")
        private Integer memberAccountsMemberId;
        @SerializedName("member_accounts_id")
        private Integer memberAccountsId;
        /**
         * The amount and the total amount are Strings, while auto-shift and instalment total are
         * Doubles, so combining them needs the text parsed first.
         */
        @SerializedName("member_account_amount")
        private String memberAccountAmount;
        @SerializedName("member_account_obligatory_right")
        private Integer memberAccountObligatoryRight;
        @SerializedName("member_account_auto_shift")
        private Double memberAccountAutoShift;
        @SerializedName("member_account_instalment_total")
        private Double memberAccountInstalmentTotal;
        @SerializedName("member_account_frozen")
        private Integer memberAccountFrozen;
        @SerializedName("member_account_total_amount")
        private String memberAccountTotalAmount;

        /**
         * Returns null when the key was missing; unboxing the result into an int then throws
         * NullPointerException.
         */
        public Integer getMemberAccountsMemberId() {
            return memberAccountsMemberId;
        }

        public void setMemberAccountsMemberId(Integer memberAccountsMemberId) {
            this.memberAccountsMemberId = memberAccountsMemberId;
        }

        public Integer getMemberAccountsId() {
            return memberAccountsId;
        }

        public void setMemberAccountsId(Integer memberAccountsId) {
            this.memberAccountsId = memberAccountsId;
        }

        public String getMemberAccountAmount() {
            return memberAccountAmount;
        }

        public void setMemberAccountAmount(String memberAccountAmount) {
            this.memberAccountAmount = memberAccountAmount;
        }

        public Integer getMemberAccountObligatoryRight() {
            return memberAccountObligatoryRight;
        }

        public void setMemberAccountObligatoryRight(Integer memberAccountObligatoryRight) {
            this.memberAccountObligatoryRight = memberAccountObligatoryRight;
        }

        /**
         * May return null when the key was missing; assigning the result to a double unboxes it
         * and then throws NullPointerException.
         */
        public Double getMemberAccountAutoShift() {
            return memberAccountAutoShift;
        }

        public void setMemberAccountAutoShift(Double memberAccountAutoShift) {
            this.memberAccountAutoShift = memberAccountAutoShift;
        }

        public Double getMemberAccountInstalmentTotal() {
            return memberAccountInstalmentTotal;
        }

        public void setMemberAccountInstalmentTotal(Double memberAccountInstalmentTotal) {
            this.memberAccountInstalmentTotal = memberAccountInstalmentTotal;
        }

        public Integer getMemberAccountFrozen() {
            return memberAccountFrozen;
        }

        public void setMemberAccountFrozen(Integer memberAccountFrozen) {
            this.memberAccountFrozen = memberAccountFrozen;
        }

        public String getMemberAccountTotalAmount() {
            return memberAccountTotalAmount;
        }

        public void setMemberAccountTotalAmount(String memberAccountTotalAmount) {
            this.memberAccountTotalAmount = memberAccountTotalAmount;
        }
    }
}

/*
 * Holds one certification record as Gson reads it from a JSON response. Each top-level
 * member_auth_* key fills an outer field through @SerializedName, the "bank" object fills one
 * nested BankBean, and the "org" array fills a list of OrgBean. Gson builds these objects by
 * reflection and writes the private fields directly, so the getters and setters serve only the
 * app's own code and need no call order. No value is validated or converted here. Timestamps,
 * codes and text stay exactly as sent, and any key missing from the JSON leaves its field at 0 or
 * null.
 */
package hc.wancun.com.http.response;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class CertificationInfoBean {
    /**
     * Id-like keys map to int fields, so the JSON value must be a number that fits in 32 bits. A
     * missing key leaves 0, which cannot be told apart from an id sent as 0.
     */
    @SerializedName("member_auth_id")
    private int memberAuthId;
    @SerializedName("member_auth_member_id")
    private int memberAuthMemberId;
    /**
     * The account id is kept as a String while the other ids are ints, so it is stored as received
     * text and never parsed.
     */
    @SerializedName("member_auth_account_id")
    private String memberAuthAccountId;
    /**
     * Type and sex are plain Strings with no set of allowed values in this class, so callers must
     * compare the text themselves.
     */
    @SerializedName("member_auth_type")
    private String memberAuthType;
    @SerializedName("member_auth_name")
    private String memberAuthName;
    @SerializedName("member_auth_number")
    private String memberAuthNumber;
    @SerializedName("member_auth_sex")
    private String memberAuthSex;
    /**
     * The birthday stays an unparsed String, so any date format the server sends passes through
     * unchanged.
     */
    @SerializedName("member_auth_birthday")
    private String memberAuthBirthday;
    @SerializedName("member_auth_address")
    private String memberAuthAddress;
    /**
     * Here images is a single String, while OrgBean uses a List<String> and BankBean an Object.
     * Each JSON value must match its declared shape, or Gson throws a JsonSyntaxException for the
     * whole response.
     */
    @SerializedName("member_auth_images")
    private String memberAuthImages;
    /**
     * Created and updated times are kept as raw Strings, with no time zone or format applied.
     */
    @SerializedName("member_auth_created_at")
    private String memberAuthCreatedAt;
    @SerializedName("member_auth_created_by")
    private int memberAuthCreatedBy;
    @SerializedName("member_auth_updated_at")
    private String memberAuthUpdatedAt;
    @SerializedName("member_auth_updated_by")
    private int memberAuthUpdatedBy;
    /**
     * The deleted-at value is typed Object, so Gson accepts any JSON shape here. It yields null, a
     * String, a Double, a Boolean, a List or a Map, and callers must check the runtime type before
     * casting.
     */
    @SerializedName("member_auth_deleted_at")
    private Object memberAuthDeletedAt;
    @SerializedName("member_auth_deleted_by")
    private int memberAuthDeletedBy;
    /**
     * A missing or null "bank" key leaves this reference null rather than an empty BankBean.
     */
    @SerializedName("bank")
    private BankBean bank;
    /**
     * A missing "org" key leaves null, while an empty JSON array gives an empty list, so callers
     * need to handle both cases.
     */
    @SerializedName("org")
    private List<OrgBean> org;

    public int getMemberAuthId() {
        return memberAuthId;
    }

    public void setMemberAuthId(int memberAuthId) {
        this.memberAuthId = memberAuthId;
    }

    public int getMemberAuthMemberId() {
        return memberAuthMemberId;
    }

    public void setMemberAuthMemberId(int memberAuthMemberId) {
        this.memberAuthMemberId = memberAuthMemberId;
    }

    public String getMemberAuthAccountId() {
        return memberAuthAccountId;
    }

    public void setMemberAuthAccountId(String memberAuthAccountId) {
        this.memberAuthAccountId = memberAuthAccountId;
    }

    public String getMemberAuthType() {
        return memberAuthType;
    }

    public void setMemberAuthType(String memberAuthType) {
        this.memberAuthType = memberAuthType;
    }

    public String getMemberAuthName() {
        return memberAuthName;
    }

    public void setMemberAuthName(String memberAuthName) {
        this.memberAuthName = memberAuthName;
    }

    public String getMemberAuthNumber() {
        return memberAuthNumber;
    }

    public void setMemberAuthNumber(String memberAuthNumber) {
        this.memberAuthNumber = memberAuthNumber;
    }

    public String getMemberAuthSex() {
        return memberAuthSex;
    }

    public void setMemberAuthSex(String memberAuthSex) {
        this.memberAuthSex = memberAuthSex;
    }

    public String getMemberAuthBirthday() {
        return memberAuthBirthday;
    }

    public void setMemberAuthBirthday(String memberAuthBirthday) {
        this.memberAuthBirthday = memberAuthBirthday;
    }

    public String getMemberAuthAddress() {
        return memberAuthAddress;
    }

    public void setMemberAuthAddress(String memberAuthAddress) {
        this.memberAuthAddress = memberAuthAddress;
    }

    public String getMemberAuthImages() {
        return memberAuthImages;
    }

    public void setMemberAuthImages(String memberAuthImages) {
        this.memberAuthImages = memberAuthImages;
    }

    public String getMemberAuthCreatedAt() {
        return memberAuthCreatedAt;
    }

    public void setMemberAuthCreatedAt(String memberAuthCreatedAt) {
        this.memberAuthCreatedAt = memberAuthCreatedAt;
    }

    public int getMemberAuthCreatedBy() {
        return memberAuthCreatedBy;
    }

    public void setMemberAuthCreatedBy(int memberAuthCreatedBy) {
        this.memberAuthCreatedBy = memberAuthCreatedBy;
    }

    public String getMemberAuthUpdatedAt() {
        return memberAuthUpdatedAt;
    }

    public void setMemberAuthUpdatedAt(String memberAuthUpdatedAt) {
        this.memberAuthUpdatedAt = memberAuthUpdatedAt;
    }

    public int getMemberAuthUpdatedBy() {
        return memberAuthUpdatedBy;
    }

    public void setMemberAuthUpdatedBy(int memberAuthUpdatedBy) {
        this.memberAuthUpdatedBy = memberAuthUpdatedBy;
    }

    /**
     * Returns whatever runtime type Gson chose for the deleted-at value, for example a Double for
     * a JSON number, or null when the key was null or absent.
     */
    public Object getMemberAuthDeletedAt() {
        return memberAuthDeletedAt;
    }

    public void setMemberAuthDeletedAt(Object memberAuthDeletedAt) {
        this.memberAuthDeletedAt = memberAuthDeletedAt;
    }

    public int getMemberAuthDeletedBy() {
        return memberAuthDeletedBy;
    }

    public void setMemberAuthDeletedBy(int memberAuthDeletedBy) {
        this.memberAuthDeletedBy = memberAuthDeletedBy;
    }

    /**
     * May return null when the response had no bank object, so check it before reading bank
     * fields.
     */
    public BankBean getBank() {
        return bank;
    }

    public void setBank(BankBean bank) {
        this.bank = bank;
    }

    /**
     * Returns the stored list itself, not a copy, so changes a caller makes to it show up in this
     * bean.
     */
    public List<OrgBean> getOrg() {
        return org;
    }

    /**
     * Stores the given reference as is. Later changes to that list by the caller also change this
     * bean's data.
     */
    public void setOrg(List<OrgBean> org) {
        this.org = org;
    }

    /**
     * Maps the nested "bank" JSON object. Unlike OrgBean, it does not implement Serializable, so
     * Java serialization of a BankBean fails with NotSerializableException.
     */
    public static class BankBean {
        /**
         * As in the outer class, these int ids default to 0 when their keys are absent.
         */
        @SerializedName("member_bank_id")
        private int memberBankId;
        @SerializedName("member_bank_member_id")
        private int memberBankMemberId;
        /**
         * The mobile number is a String, so leading zeros or a plus sign survive, which an int
         * field would lose.
         */
        @SerializedName("member_bank_mobile")
        private String memberBankMobile;
        @SerializedName("member_bank_city")
        private String memberBankCity;
        @SerializedName("member_bank_type")
        private String memberBankType;
        @SerializedName("member_bank_abbreviation")
        private String memberBankAbbreviation;
        @SerializedName("member_bank_bank")
        private String memberBankBank;
        @SerializedName("member_bank_province")
        private String memberBankProvince;
        /**
         * Bin digits, card bin and card digits are ints. A JSON number too large for 32 bits makes
         * Gson throw a JsonSyntaxException rather than truncate it.
         */
        @SerializedName("member_bank_bin_digits")
        private int memberBankBinDigits;
        /**
         * The card number stays a String with no length or digit check in this class.
         */
        @SerializedName("member_bank_card_number")
        private String memberBankCardNumber;
        @SerializedName("member_bank_card_name")
        private String memberBankCardName;
        @SerializedName("member_bank_card_bin")
        private int memberBankCardBin;
        @SerializedName("member_bank_card_digits")
        private int memberBankCardDigits;
        @SerializedName("member_bank_weburl")
        private String memberBankWeburl;
        @SerializedName("member_bank_logo")
        private String memberBankLogo;
        @SerializedName("member_bank_tel")
        private String memberBankTel;
        /**
         * This flag is a String, not a boolean. If the JSON sends true or false, Gson's String
         * adapter stores the text "true" or "false", so callers compare strings.
         */
        @SerializedName("member_bank_is_luhn")
        private String memberBankIsLuhn;
        /**
         * Typed Object like the outer deleted-at field, so an image string, an array or an object
         * is accepted here and callers must inspect the runtime type.
         */
        @SerializedName("member_bank_images")
        private Object memberBankImages;
        @SerializedName("member_bank_created_at")
        private String memberBankCreatedAt;
        @SerializedName("member_bank_created_by")
        private int memberBankCreatedBy;
        @SerializedName("member_bank_updated_at")
        private String memberBankUpdatedAt;
        @SerializedName("member_bank_updated_by")
        private int memberBankUpdatedBy;
        /**
         * Unlike the outer class and OrgBean, deleted-at here is a String. A JSON number or
         * boolean is turned into text, but a JSON object or array makes parsing fail.
         */
        @SerializedName("member_bank_deleted_at")
        private String memberBankDeletedAt;
        @SerializedName("member_bank_deleted_by")
        private int memberBankDeletedBy;

        public int getMemberBankId() {
            return memberBankId;
        }

        public void setMemberBankId(int memberBankId) {
            this.memberBankId = memberBankId;
        }

        public int getMemberBankMemberId() {
            return memberBankMemberId;
        }

        public void setMemberBankMemberId(int memberBankMemberId) {
            this.memberBankMemberId = memberBankMemberId;
        }

        public String getMemberBankMobile() {
            return memberBankMobile;
        }

        public void setMemberBankMobile(String memberBankMobile) {
            this.memberBankMobile = memberBankMobile;
        }

        public String getMemberBankCity() {
            return memberBankCity;
        }

        public void setMemberBankCity(String memberBankCity) {
            this.memberBankCity = memberBankCity;
        }

        public String getMemberBankType() {
            return memberBankType;
        }

        public void setMemberBankType(String memberBankType) {
            this.memberBankType = memberBankType;
        }

        public String getMemberBankAbbreviation() {
            return memberBankAbbreviation;
        }

        public void setMemberBankAbbreviation(String memberBankAbbreviation) {
            this.memberBankAbbreviation = memberBankAbbreviation;
        }

        public String getMemberBankBank() {
            return memberBankBank;
        }

        public void setMemberBankBank(String memberBankBank) {
            this.memberBankBank = memberBankBank;
        }

        public String getMemberBankProvince() {
            return memberBankProvince;
        }

        public void setMemberBankProvince(String memberBankProvince) {
            this.memberBankProvince = memberBankProvince;
        }

        public int getMemberBankBinDigits() {
            return memberBankBinDigits;
        }

        public void setMemberBankBinDigits(int memberBankBinDigits) {
            this.memberBankBinDigits = memberBankBinDigits;
        }

        public String getMemberBankCardNumber() {
            return memberBankCardNumber;
        }

        public void setMemberBankCardNumber(String memberBankCardNumber) {
            this.memberBankCardNumber = memberBankCardNumber;
        }

        public String getMemberBankCardName() {
            return memberBankCardName;
        }

        public void setMemberBankCardName(String memberBankCardName) {
            this.memberBankCardName = memberBankCardName;
        }

        public int getMemberBankCardBin() {
            return memberBankCardBin;
        }

        public void setMemberBankCardBin(int memberBankCardBin) {
            this.memberBankCardBin = memberBankCardBin;
        }

        public int getMemberBankCardDigits() {
            return memberBankCardDigits;
        }

        public void setMemberBankCardDigits(int memberBankCardDigits) {
            this.memberBankCardDigits = memberBankCardDigits;
        }

        public String getMemberBankWeburl() {
            return memberBankWeburl;
        }

        public void setMemberBankWeburl(String memberBankWeburl) {
            this.memberBankWeburl = memberBankWeburl;
        }

        public String getMemberBankLogo() {
            return memberBankLogo;
        }

        public void setMemberBankLogo(String memberBankLogo) {
            this.memberBankLogo = memberBankLogo;
        }

        public String getMemberBankTel() {
            return memberBankTel;
        }

        public void setMemberBankTel(String memberBankTel) {
            this.memberBankTel = memberBankTel;
        }

        /**
         * Returns the flag as text, so compare it with equals rather than treating it as a
         * boolean.
         */
        public String getMemberBankIsLuhn() {
            return memberBankIsLuhn;
        }

        public void setMemberBankIsLuhn(String memberBankIsLuhn) {
            this.memberBankIsLuhn = memberBankIsLuhn;
        }

        /**
         * The result may be a String, a List, a Map or null depending on the JSON, so check
         * instanceof before casting.
         */
        public Object getMemberBankImages() {
            return memberBankImages;
        }

        public void setMemberBankImages(Object memberBankImages) {
            this.memberBankImages = memberBankImages;
        }

        public String getMemberBankCreatedAt() {
            return memberBankCreatedAt;
        }

        public void setMemberBankCreatedAt(String memberBankCreatedAt) {
            this.memberBankCreatedAt = memberBankCreatedAt;
        }

        public int getMemberBankCreatedBy() {
            return memberBankCreatedBy;
        }

        public void setMemberBankCreatedBy(int memberBankCreatedBy) {
            this.memberBankCreatedBy = memberBankCreatedBy;
        }

        public String getMemberBankUpdatedAt() {
            return memberBankUpdatedAt;
        }

        public void setMemberBankUpdatedAt(String memberBankUpdatedAt) {
            this.memberBankUpdatedAt = memberBankUpdatedAt;
        }

        public int getMemberBankUpdatedBy() {
            return memberBankUpdatedBy;
        }

        public void setMemberBankUpdatedBy(int memberBankUpdatedBy) {
            this.memberBankUpdatedBy = memberBankUpdatedBy;
        }

        public String getMemberBankDeletedAt() {
            return memberBankDeletedAt;
        }

        public void setMemberBankDeletedAt(String memberBankDeletedAt) {
            this.memberBankDeletedAt = memberBankDeletedAt;
        }

        public int getMemberBankDeletedBy() {
            return memberBankDeletedBy;
        }

        public void setMemberBankDeletedBy(int memberBankDeletedBy) {
            this.memberBankDeletedBy = memberBankDeletedBy;
        }
    }

    /**
     * One entry of the "org" array. It implements Serializable, so an OrgBean can be written by
     * Java serialization as long as its image list's runtime class is serializable too.
     */
    public static class OrgBean implements Serializable {
        @SerializedName("member_auth_org_id")
        private int memberAuthOrgId;
        @SerializedName("member_auth_org_member_id")
        private int memberAuthOrgMemberId;
        @SerializedName("member_auth_org_account_id")
        private String memberAuthOrgAccountId;
        /**
         * A single image String and a separate images list are read from two different keys.
         * Either one, or both, can be null when their key is missing.
         */
        @SerializedName("member_auth_org_image")
        private String memberAuthOrgImage;
        @SerializedName("member_auth_org_type")
        private String memberAuthOrgType;
        @SerializedName("member_auth_org_name")
        private String memberAuthOrgName;
        @SerializedName("member_auth_org_number")
        private String memberAuthOrgNumber;
        /**
         * The legal name and legal number are plain Strings, stored without any format check.
         */
        @SerializedName("member_auth_org_legal_name")
        private String memberAuthOrgLegalName;
        @SerializedName("member_auth_org_legal_number")
        private String memberAuthOrgLegalNumber;
        @SerializedName("member_auth_org_created_at")
        private String memberAuthOrgCreatedAt;
        @SerializedName("member_auth_org_created_by")
        private int memberAuthOrgCreatedBy;
        @SerializedName("member_auth_org_updated_at")
        private String memberAuthOrgUpdatedAt;
        @SerializedName("member_auth_org_updated_by")
        private int memberAuthOrgUpdatedBy;
        /**
         * Typed Object, so the same runtime-type checks apply as for the outer deleted-at field.
         */
        @SerializedName("member_auth_org_deleted_at")
        private Object memberAuthOrgDeletedAt;
        @SerializedName("member_auth_org_deleted_by")
        private int memberAuthOrgDeletedBy;
        /**
         * Each element of the JSON array must be a string, or a number or boolean that Gson turns
         * into text. A missing key leaves the list null.
         */
        @SerializedName("member_auth_org_images")
        private List<String> memberAuthOrgImages;

        public int getMemberAuthOrgId() {
            return memberAuthOrgId;
        }

        public void setMemberAuthOrgId(int memberAuthOrgId) {
            this.memberAuthOrgId = memberAuthOrgId;
        }

        public int getMemberAuthOrgMemberId() {
            return memberAuthOrgMemberId;
        }

        public void setMemberAuthOrgMemberId(int memberAuthOrgMemberId) {
            this.memberAuthOrgMemberId = memberAuthOrgMemberId;
        }

        public String getMemberAuthOrgAccountId() {
            return memberAuthOrgAccountId;
        }

        public void setMemberAuthOrgAccountId(String memberAuthOrgAccountId) {
            this.memberAuthOrgAccountId = memberAuthOrgAccountId;
        }

        public String getMemberAuthOrgImage() {
            return memberAuthOrgImage;
        }

        public void setMemberAuthOrgImage(String memberAuthOrgImage) {
            this.memberAuthOrgImage = memberAuthOrgImage;
        }

        public String getMemberAuthOrgType() {
            return memberAuthOrgType;
        }

        public void setMemberAuthOrgType(String memberAuthOrgType) {
            this.memberAuthOrgType = memberAuthOrgType;
        }

        public String getMemberAuthOrgName() {
            return memberAuthOrgName;
        }

        public void setMemberAuthOrgName(String memberAuthOrgName) {
            this.memberAuthOrgName = memberAuthOrgName;
        }

        public String getMemberAuthOrgNumber() {
            return memberAuthOrgNumber;
        }

        public void setMemberAuthOrgNumber(String memberAuthOrgNumber) {
            this.memberAuthOrgNumber = memberAuthOrgNumber;
        }

        public String getMemberAuthOrgLegalName() {
            return memberAuthOrgLegalName;
        }

        public void setMemberAuthOrgLegalName(String memberAuthOrgLegalName) {
            this.memberAuthOrgLegalName = memberAuthOrgLegalName;
        }

        public String getMemberAuthOrgLegalNumber() {
            return memberAuthOrgLegalNumber;
        }

        public void setMemberAuthOrgLegalNumber(String memberAuthOrgLegalNumber) {
            this.memberAuthOrgLegalNumber = memberAuthOrgLegalNumber;
        }

        public String getMemberAuthOrgCreatedAt() {
            return memberAuthOrgCreatedAt;
        }

        public void setMemberAuthOrgCreatedAt(String memberAuthOrgCreatedAt) {
            this.memberAuthOrgCreatedAt = memberAuthOrgCreatedAt;
        }

        public int getMemberAuthOrgCreatedBy() {
            return memberAuthOrgCreatedBy;
        }

        public void setMemberAuthOrgCreatedBy(int memberAuthOrgCreatedBy) {
            this.memberAuthOrgCreatedBy = memberAuthOrgCreatedBy;
        }

        public String getMemberAuthOrgUpdatedAt() {
            return memberAuthOrgUpdatedAt;
        }

        public void setMemberAuthOrgUpdatedAt(String memberAuthOrgUpdatedAt) {
            this.memberAuthOrgUpdatedAt = memberAuthOrgUpdatedAt;
        }

        public int getMemberAuthOrgUpdatedBy() {
            return memberAuthOrgUpdatedBy;
        }

        public void setMemberAuthOrgUpdatedBy(int memberAuthOrgUpdatedBy) {
            this.memberAuthOrgUpdatedBy = memberAuthOrgUpdatedBy;
        }

        public Object getMemberAuthOrgDeletedAt() {
            return memberAuthOrgDeletedAt;
        }

        public void setMemberAuthOrgDeletedAt(Object memberAuthOrgDeletedAt) {
            this.memberAuthOrgDeletedAt = memberAuthOrgDeletedAt;
        }

        public int getMemberAuthOrgDeletedBy() {
            return memberAuthOrgDeletedBy;
        }

        public void setMemberAuthOrgDeletedBy(int memberAuthOrgDeletedBy) {
            this.memberAuthOrgDeletedBy = memberAuthOrgDeletedBy;
        }

        /**
         * Returns the list Gson created, or the one last passed to the setter, without copying it.
         */
        public List<String> getMemberAuthOrgImages() {
            return memberAuthOrgImages;
        }

        /**
         * Stores the reference as is. For serialization to succeed, the list passed in must be of
         * a serializable class.
         */
        public void setMemberAuthOrgImages(List<String> memberAuthOrgImages) {
            this.memberAuthOrgImages = memberAuthOrgImages;
        }
    }
}

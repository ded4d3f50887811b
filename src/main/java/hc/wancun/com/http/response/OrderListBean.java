/*
 * Holds one paged order-list response that Gson fills from JSON. The root object carries paging
 * counters, a list of orders and a single product record. Each order nests records for payment
 * state, an intentional payment flow with its payment, brand, product and signing. Every field is
 * bound to the JSON key in its @SerializedName annotation, so a Java field can be renamed freely
 * but the annotation string must keep matching the server key. No method does more than return or
 * assign one field, so a key missing from the JSON leaves 0, false or null behind and nothing
 * checks one value against another.
 */
package hc.wancun.com.http.response;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * Root type handed to Gson for the whole response. It declares no constructor, so Gson builds it
 * through the implicit no-arg constructor and then writes each field by reflection. Gson drops
 * JSON keys that match no annotation, so extra server keys do no harm here. When the object goes
 * back out through toJson, int and boolean fields are always written, even when 0 or false, while
 * null object fields are left out under Gson's default settings.
 */
public class OrderListBean {

    /**
     * Bound to the key exactly as spelled in the annotation. If that key is absent or JSON null,
     * getPagenation returns null, so a caller chaining straight into getPage or getTotal must
     * check for null first.
     */
    @SerializedName("pagenation")
    private PagenationBean pagenation;
    /**
     * Gson reads the generic element type from this field's declaration and builds the list from
     * the JSON array. An empty array gives an empty list and an absent key gives null. A JSON null
     * inside the array becomes a null element rather than being skipped, so loops over the list
     * may meet null entries.
     */
    @SerializedName("list")
    private List<ListBean> list;
    /**
     * Uses the same ProductBean type as ListBean.product, so both places decode the same
     * order_product_ keys. Nothing here copies values between this record and the per-order ones
     * or checks that they match.
     */
    @SerializedName("product")
    private ProductBean product;

    /**
     * Returns the stored object itself, so changes made through it show up in this response bean
     * too.
     */
    public PagenationBean getPagenation() {
        return pagenation;
    }

    /**
     * Accepts null without complaint; later reads then see null exactly as if the key had been
     * missing from the JSON.
     */
    public void setPagenation(PagenationBean pagenation) {
        this.pagenation = pagenation;
    }

    /**
     * Hands back the stored list reference, not a copy. Adding, removing or reordering entries
     * through it changes what every holder of this bean sees.
     */
    public List<ListBean> getList() {
        return list;
    }

    /**
     * Stores the caller's list reference as given, so later changes to that list by the caller
     * remain visible here.
     */
    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * Null when the response has no product key. A caller must tell that case apart from a product
     * whose int fields just happen to be 0.
     */
    public ProductBean getProduct() {
        return product;
    }

    public void setProduct(ProductBean product) {
        this.product = product;
    }

    /**
     * Five integer counters copied as the server sends them. Each one decodes from a JSON number
     * or a numeric string. A JSON null leaves 0, because Gson does not assign null to a primitive
     * field. A fractional value such as 2.5, or text that is not a number, makes Gson throw, and
     * that fails the whole fromJson call rather than only this object.
     */
    public static class PagenationBean {

        /**
         * int range only. A count above 2147483647 cannot be read into this field and fails
         * parsing instead of wrapping around.
         */
        @SerializedName("total")
        private int total;
        /**
         * Stored as sent. Nothing here checks that it lies between 1 and pageTotal, or that it
         * starts from 0 or 1, so any paging logic has to handle whatever base the server uses.
         */
        @SerializedName("page")
        private int page;
        @SerializedName("pagesize")
        private int pagesize;
        /**
         * Read from the page_offset key. Nothing in this class computes it from page and pagesize,
         * so it can disagree with them if the server sends values that do not fit together.
         */
        @SerializedName("page_offset")
        private int pageOffset;
        /**
         * Taken directly from the page_total key rather than derived from total and pagesize. For
         * example, total 45 with pagesize 10 does not by itself make this 5; it holds whatever
         * number the server put under the key, or 0 if the key is absent.
         */
        @SerializedName("page_total")
        private int pageTotal;

        /**
         * Returns 0 both when the server reports no rows and when the key was missing. This getter
         * cannot tell those two cases apart.
         */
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

        public int getPageOffset() {
            return pageOffset;
        }

        public void setPageOffset(int pageOffset) {
            this.pageOffset = pageOffset;
        }

        public int getPageTotal() {
            return pageTotal;
        }

        public void setPageTotal(int pageTotal) {
            this.pageTotal = pageTotal;
        }
    }

    /**
     * Flat product record for an order. Every JSON key carries the order_product_ prefix.
     * Money-like values are int, while dates, colours, the year and the loan rate are String. The
     * type serves both the response-level product and each order's product. It computes nothing
     * from its fields, so totals, loan figures and dates reach callers exactly as sent.
     */
    public static class ProductBean {

        /**
         * Primary identifier of this product row. It defaults to 0 when absent, so 0 cannot be
         * told apart from a missing value.
         */
        @SerializedName("order_product_id")
        private int orderProductId;
        /**
         * Order number carried as text, so any leading zeros or letters stay as the server sent
         * them.
         */
        @SerializedName("order_product_order_number")
        private String orderProductOrderNumber;
        @SerializedName("order_product_category_id")
        private int orderProductCategoryId;
        /**
         * Kept as String. Gson's string reading also accepts a bare JSON number here, so both 2020
         * and "2020" decode to the text "2020".
         */
        @SerializedName("order_product_year")
        private String orderProductYear;
        @SerializedName("order_product_car_source")
        private String orderProductCarSource;
        /**
         * orderProductCarColor and orderProductCarColorDetail are read from separate keys. Neither
         * is filled in from the other, so either one can be null while the other is set.
         */
        @SerializedName("order_product_car_color")
        private String orderProductCarColor;
        @SerializedName("order_product_car_color_detail")
        private String orderProductCarColorDetail;
        @SerializedName("order_product_interior_color")
        private String orderProductInteriorColor;
        /**
         * int field. A JSON true or false under this key is not converted and makes parsing fail,
         * so the server has to send a number or a numeric string.
         */
        @SerializedName("order_product_invoice")
        private int orderProductInvoice;
        /**
         * int, so a fractional amount does not get truncated. Gson reads 1999.5 as a double, sees
         * that it differs from its int cast 1999 and throws, which fails the whole response.
         */
        @SerializedName("order_product_amount")
        private int orderProductAmount;
        /**
         * Read from its own key with no link to orderProductAmount. The class neither compares nor
         * subtracts the two values.
         */
        @SerializedName("order_product_market")
        private int orderProductMarket;
        /**
         * orderProductDealerId and orderProductDealerSellerId are independent ints. Nothing checks
         * that the seller belongs to the dealer.
         */
        @SerializedName("order_product_dealer_id")
        private int orderProductDealerId;
        @SerializedName("order_product_dealer_seller_id")
        private int orderProductDealerSellerId;
        /**
         * Raw integer state code. This class holds no table of what each code means and performs
         * no transition checks, so any value the server sends is stored.
         */
        @SerializedName("order_product_state")
        private int orderProductState;
        @SerializedName("order_product_license_source")
        private int orderProductLicenseSource;
        @SerializedName("order_product_license_type")
        private int orderProductLicenseType;
        /**
         * orderProductLicenseUser, orderProductLicenseProvince and orderProductLicenseCity stay as
         * plain text. No lookup or validation against the int license fields next to them happens
         * here.
         */
        @SerializedName("order_product_license_user")
        private String orderProductLicenseUser;
        @SerializedName("order_product_license_province")
        private String orderProductLicenseProvince;
        @SerializedName("order_product_license_city")
        private String orderProductLicenseCity;
        @SerializedName("order_product_follow")
        private String orderProductFollow;
        /**
         * Kept as unparsed text. Any date parsing or time-zone handling is up to the reader of
         * this field; a missing key gives null, not an empty string.
         */
        @SerializedName("order_product_delivery_at")
        private String orderProductDeliveryAt;
        @SerializedName("order_product_dealer_added")
        private String orderProductDealerAdded;
        @SerializedName("order_product_selected")
        private int orderProductSelected;
        @SerializedName("order_product_plan")
        private int orderProductPlan;
        /**
         * The eight quotation fields, from manufacturer down to other, are separate ints. The
         * class builds no total from them, so any sum is made wherever they are read. Each value
         * must be a whole number within int range or parsing throws.
         */
        @SerializedName("order_product_quotation_manufacturer")
        private int orderProductQuotationManufacturer;
        @SerializedName("order_product_quotation_cash")
        private int orderProductQuotationCash;
        @SerializedName("order_product_quotation_markup")
        private int orderProductQuotationMarkup;
        @SerializedName("order_product_quotation_hypercar")
        private int orderProductQuotationHypercar;
        @SerializedName("order_product_quotation_tax")
        private int orderProductQuotationTax;
        @SerializedName("order_product_quotation_insurance")
        private int orderProductQuotationInsurance;
        @SerializedName("order_product_quotation_license")
        private int orderProductQuotationLicense;
        @SerializedName("order_product_quotation_other")
        private int orderProductQuotationOther;
        /**
         * Free text paired with the int orderProductQuotationOther. The two are read from
         * different keys and are not checked against each other.
         */
        @SerializedName("order_product_quotation_other_detail")
        private String orderProductQuotationOtherDetail;
        /**
         * Stored as text, like every date in this file.
         */
        @SerializedName("order_product_quotation_last_date")
        private String orderProductQuotationLastDate;
        /**
         * Through to the coupon amount, each value is one int from its own key. A JSON null leaves
         * 0 rather than null, so a caller cannot tell "no discount" from "discount not sent".
         */
        @SerializedName("order_product_deductible_intention_amount")
        private int orderProductDeductibleIntentionAmount;
        @SerializedName("order_product_shipping_amount")
        private int orderProductShippingAmount;
        @SerializedName("order_product_coupon_amount")
        private int orderProductCouponAmount;
        /**
         * orderProductLoanFirstAmount, orderProductLoanAmount, orderProductLoanPeriod and
         * orderProductLoanMonthly are stored as given. The monthly figure is not worked out from
         * amount, period and rate here, so the four values only agree if the server makes them
         * agree.
         */
        @SerializedName("order_product_loan_first_amount")
        private int orderProductLoanFirstAmount;
        @SerializedName("order_product_loan_amount")
        private int orderProductLoanAmount;
        @SerializedName("order_product_loan_period")
        private int orderProductLoanPeriod;
        /**
         * The only loan value held as String. It keeps the exact text sent, for example "4.35",
         * with no floating-point rounding, and converting it to a number is left to the caller. A
         * JSON number here also decodes, into its text form.
         */
        @SerializedName("order_product_loan_rate")
        private String orderProductLoanRate;
        @SerializedName("order_product_loan_monthly")
        private int orderProductLoanMonthly;
        @SerializedName("order_product_loan_discount_amount")
        private int orderProductLoanDiscountAmount;
        /**
         * int ratio. A fractional ratio such as 0.95 cannot be stored and makes parsing throw, so
         * the server has to send whole numbers.
         */
        @SerializedName("order_product_loan_discount_ratio")
        private int orderProductLoanDiscountRatio;
        /**
         * The four audit fields pair a text timestamp with an int actor id. Each pair is
         * independent, and a missing updated pair reads as null and 0.
         */
        @SerializedName("order_product_created_at")
        private String orderProductCreatedAt;
        @SerializedName("order_product_created_by")
        private int orderProductCreatedBy;
        @SerializedName("order_product_updated_at")
        private String orderProductUpdatedAt;
        @SerializedName("order_product_updated_by")
        private int orderProductUpdatedBy;

        /**
         * Each accessor in this type only returns or assigns its one field with no conversion, so
         * a value read back is exactly what Gson decoded or the last setter wrote.
         */
        public int getOrderProductId() {
            return orderProductId;
        }

        /**
         * The setters do no range or format checks; a negative id or empty string is stored as
         * given.
         */
        public void setOrderProductId(int orderProductId) {
            this.orderProductId = orderProductId;
        }

        public String getOrderProductOrderNumber() {
            return orderProductOrderNumber;
        }

        public void setOrderProductOrderNumber(String orderProductOrderNumber) {
            this.orderProductOrderNumber = orderProductOrderNumber;
        }

        public int getOrderProductCategoryId() {
            return orderProductCategoryId;
        }

        public void setOrderProductCategoryId(int orderProductCategoryId) {
            this.orderProductCategoryId = orderProductCategoryId;
        }

        public String getOrderProductYear() {
            return orderProductYear;
        }

        public void setOrderProductYear(String orderProductYear) {
            this.orderProductYear = orderProductYear;
        }

        public String getOrderProductCarSource() {
            return orderProductCarSource;
        }

        public void setOrderProductCarSource(String orderProductCarSource) {
            this.orderProductCarSource = orderProductCarSource;
        }

        public String getOrderProductCarColor() {
            return orderProductCarColor;
        }

        public void setOrderProductCarColor(String orderProductCarColor) {
            this.orderProductCarColor = orderProductCarColor;
        }

        public String getOrderProductCarColorDetail() {
            return orderProductCarColorDetail;
        }

        public void setOrderProductCarColorDetail(String orderProductCarColorDetail) {
            this.orderProductCarColorDetail = orderProductCarColorDetail;
        }

        public String getOrderProductInteriorColor() {
            return orderProductInteriorColor;
        }

        public void setOrderProductInteriorColor(String orderProductInteriorColor) {
            this.orderProductInteriorColor = orderProductInteriorColor;
        }

        public int getOrderProductInvoice() {
            return orderProductInvoice;
        }

        public void setOrderProductInvoice(int orderProductInvoice) {
            this.orderProductInvoice = orderProductInvoice;
        }

        /**
         * Returns the int as decoded. Formatting it for display, for example adding separators or
         * a currency sign, is not done here.
         */
        public int getOrderProductAmount() {
            return orderProductAmount;
        }

        public void setOrderProductAmount(int orderProductAmount) {
            this.orderProductAmount = orderProductAmount;
        }

        public int getOrderProductMarket() {
            return orderProductMarket;
        }

        public void setOrderProductMarket(int orderProductMarket) {
            this.orderProductMarket = orderProductMarket;
        }

        public int getOrderProductDealerId() {
            return orderProductDealerId;
        }

        public void setOrderProductDealerId(int orderProductDealerId) {
            this.orderProductDealerId = orderProductDealerId;
        }

        public int getOrderProductDealerSellerId() {
            return orderProductDealerSellerId;
        }

        public void setOrderProductDealerSellerId(int orderProductDealerSellerId) {
            this.orderProductDealerSellerId = orderProductDealerSellerId;
        }

        public int getOrderProductState() {
            return orderProductState;
        }

        public void setOrderProductState(int orderProductState) {
            this.orderProductState = orderProductState;
        }

        public int getOrderProductLicenseSource() {
            return orderProductLicenseSource;
        }

        public void setOrderProductLicenseSource(int orderProductLicenseSource) {
            this.orderProductLicenseSource = orderProductLicenseSource;
        }

        public int getOrderProductLicenseType() {
            return orderProductLicenseType;
        }

        public void setOrderProductLicenseType(int orderProductLicenseType) {
            this.orderProductLicenseType = orderProductLicenseType;
        }

        public String getOrderProductLicenseUser() {
            return orderProductLicenseUser;
        }

        public void setOrderProductLicenseUser(String orderProductLicenseUser) {
            this.orderProductLicenseUser = orderProductLicenseUser;
        }

        public String getOrderProductLicenseProvince() {
            return orderProductLicenseProvince;
        }

        public void setOrderProductLicenseProvince(String orderProductLicenseProvince) {
            this.orderProductLicenseProvince = orderProductLicenseProvince;
        }

        public String getOrderProductLicenseCity() {
            return orderProductLicenseCity;
        }

        public void setOrderProductLicenseCity(String orderProductLicenseCity) {
            this.orderProductLicenseCity = orderProductLicenseCity;
        }

        public String getOrderProductFollow() {
            return orderProductFollow;
        }

        public void setOrderProductFollow(String orderProductFollow) {
            this.orderProductFollow = orderProductFollow;
        }

        public String getOrderProductDeliveryAt() {
            return orderProductDeliveryAt;
        }

        public void setOrderProductDeliveryAt(String orderProductDeliveryAt) {
            this.orderProductDeliveryAt = orderProductDeliveryAt;
        }

        public String getOrderProductDealerAdded() {
            return orderProductDealerAdded;
        }

        public void setOrderProductDealerAdded(String orderProductDealerAdded) {
            this.orderProductDealerAdded = orderProductDealerAdded;
        }

        public int getOrderProductSelected() {
            return orderProductSelected;
        }

        public void setOrderProductSelected(int orderProductSelected) {
            this.orderProductSelected = orderProductSelected;
        }

        public int getOrderProductPlan() {
            return orderProductPlan;
        }

        public void setOrderProductPlan(int orderProductPlan) {
            this.orderProductPlan = orderProductPlan;
        }

        public int getOrderProductQuotationManufacturer() {
            return orderProductQuotationManufacturer;
        }

        public void setOrderProductQuotationManufacturer(int orderProductQuotationManufacturer) {
            this.orderProductQuotationManufacturer = orderProductQuotationManufacturer;
        }

        public int getOrderProductQuotationCash() {
            return orderProductQuotationCash;
        }

        public void setOrderProductQuotationCash(int orderProductQuotationCash) {
            this.orderProductQuotationCash = orderProductQuotationCash;
        }

        public int getOrderProductQuotationMarkup() {
            return orderProductQuotationMarkup;
        }

        public void setOrderProductQuotationMarkup(int orderProductQuotationMarkup) {
            this.orderProductQuotationMarkup = orderProductQuotationMarkup;
        }

        public int getOrderProductQuotationHypercar() {
            return orderProductQuotationHypercar;
        }

        public void setOrderProductQuotationHypercar(int orderProductQuotationHypercar) {
            this.orderProductQuotationHypercar = orderProductQuotationHypercar;
        }

        public int getOrderProductQuotationTax() {
            return orderProductQuotationTax;
        }

        public void setOrderProductQuotationTax(int orderProductQuotationTax) {
            this.orderProductQuotationTax = orderProductQuotationTax;
        }

        public int getOrderProductQuotationInsurance() {
            return orderProductQuotationInsurance;
        }

        public void setOrderProductQuotationInsurance(int orderProductQuotationInsurance) {
            this.orderProductQuotationInsurance = orderProductQuotationInsurance;
        }

        public int getOrderProductQuotationLicense() {
            return orderProductQuotationLicense;
        }

        public void setOrderProductQuotationLicense(int orderProductQuotationLicense) {
            this.orderProductQuotationLicense = orderProductQuotationLicense;
        }

        public int getOrderProductQuotationOther() {
            return orderProductQuotationOther;
        }

        public void setOrderProductQuotationOther(int orderProductQuotationOther) {
            this.orderProductQuotationOther = orderProductQuotationOther;
        }

        public String getOrderProductQuotationOtherDetail() {
            return orderProductQuotationOtherDetail;
        }

        public void setOrderProductQuotationOtherDetail(String orderProductQuotationOtherDetail) {
            this.orderProductQuotationOtherDetail = orderProductQuotationOtherDetail;
        }

        public String getOrderProductQuotationLastDate() {
            return orderProductQuotationLastDate;
        }

        public void setOrderProductQuotationLastDate(String orderProductQuotationLastDate) {
            this.orderProductQuotationLastDate = orderProductQuotationLastDate;
        }

        public int getOrderProductDeductibleIntentionAmount() {
            return orderProductDeductibleIntentionAmount;
        }

        public void setOrderProductDeductibleIntentionAmount(int orderProductDeductibleIntentionAmount) {
            this.orderProductDeductibleIntentionAmount = orderProductDeductibleIntentionAmount;
        }

        public int getOrderProductShippingAmount() {
            return orderProductShippingAmount;
        }

        public void setOrderProductShippingAmount(int orderProductShippingAmount) {
            this.orderProductShippingAmount = orderProductShippingAmount;
        }

        public int getOrderProductCouponAmount() {
            return orderProductCouponAmount;
        }

        public void setOrderProductCouponAmount(int orderProductCouponAmount) {
            this.orderProductCouponAmount = orderProductCouponAmount;
        }

        public int getOrderProductLoanFirstAmount() {
            return orderProductLoanFirstAmount;
        }

        public void setOrderProductLoanFirstAmount(int orderProductLoanFirstAmount) {
            this.orderProductLoanFirstAmount = orderProductLoanFirstAmount;
        }

        public int getOrderProductLoanAmount() {
            return orderProductLoanAmount;
        }

        public void setOrderProductLoanAmount(int orderProductLoanAmount) {
            this.orderProductLoanAmount = orderProductLoanAmount;
        }

        public int getOrderProductLoanPeriod() {
            return orderProductLoanPeriod;
        }

        public void setOrderProductLoanPeriod(int orderProductLoanPeriod) {
            this.orderProductLoanPeriod = orderProductLoanPeriod;
        }

        /**
         * Returns raw text that can be null. Callers parsing it into a number must handle null as
         * well as text that does not parse.
         */
        public String getOrderProductLoanRate() {
            return orderProductLoanRate;
        }

        public void setOrderProductLoanRate(String orderProductLoanRate) {
            this.orderProductLoanRate = orderProductLoanRate;
        }

        public int getOrderProductLoanMonthly() {
            return orderProductLoanMonthly;
        }

        public void setOrderProductLoanMonthly(int orderProductLoanMonthly) {
            this.orderProductLoanMonthly = orderProductLoanMonthly;
        }

        public int getOrderProductLoanDiscountAmount() {
            return orderProductLoanDiscountAmount;
        }

        public void setOrderProductLoanDiscountAmount(int orderProductLoanDiscountAmount) {
            this.orderProductLoanDiscountAmount = orderProductLoanDiscountAmount;
        }

        public int getOrderProductLoanDiscountRatio() {
            return orderProductLoanDiscountRatio;
        }

        public void setOrderProductLoanDiscountRatio(int orderProductLoanDiscountRatio) {
            this.orderProductLoanDiscountRatio = orderProductLoanDiscountRatio;
        }

        public String getOrderProductCreatedAt() {
            return orderProductCreatedAt;
        }

        public void setOrderProductCreatedAt(String orderProductCreatedAt) {
            this.orderProductCreatedAt = orderProductCreatedAt;
        }

        public int getOrderProductCreatedBy() {
            return orderProductCreatedBy;
        }

        public void setOrderProductCreatedBy(int orderProductCreatedBy) {
            this.orderProductCreatedBy = orderProductCreatedBy;
        }

        public String getOrderProductUpdatedAt() {
            return orderProductUpdatedAt;
        }

        public void setOrderProductUpdatedAt(String orderProductUpdatedAt) {
            this.orderProductUpdatedAt = orderProductUpdatedAt;
        }

        public int getOrderProductUpdatedBy() {
            return orderProductUpdatedBy;
        }

        public void setOrderProductUpdatedBy(int orderProductUpdatedBy) {
            this.orderProductUpdatedBy = orderProductUpdatedBy;
        }
    }

    /**
     * Signing record for one order, read from keys prefixed order_sign_. It implements
     * Serializable and holds only int and String fields, so default Java serialization covers
     * every field it has. Gson fills it the same way as the other types here, by annotation key.
     */
    public static class SignBean implements Serializable{

        @SerializedName("order_sign_id")
        private int orderSignId;
        /**
         * Order number kept as text. Nothing checks that it equals the number of the order that
         * holds this record.
         */
        @SerializedName("order_sign_order_number")
        private String orderSignOrderNumber;
        /**
         * orderSignDocId, orderSignDocPos and orderSignFlowId are opaque text. The class does not
         * split or interpret them, so any structure inside them is only understood by the code
         * that reads them.
         */
        @SerializedName("order_sign_doc_id")
        private String orderSignDocId;
        @SerializedName("order_sign_doc_pos")
        private String orderSignDocPos;
        @SerializedName("order_sign_flow_id")
        private String orderSignFlowId;
        /**
         * orderSignSignUrl and orderSignDocUrl hold link text exactly as sent. Nothing here checks
         * the format or builds these links from the ids above.
         */
        @SerializedName("order_sign_sign_url")
        private String orderSignSignUrl;
        @SerializedName("order_sign_doc_url")
        private String orderSignDocUrl;
        /**
         * Integer status code with no mapping kept here. A record whose key is missing reads as 0,
         * the same as an explicit 0.
         */
        @SerializedName("order_sign_status")
        private int orderSignStatus;
        @SerializedName("order_sign_created_at")
        private String orderSignCreatedAt;
        @SerializedName("order_sign_updated_at")
        private String orderSignUpdatedAt;
        /**
         * int flag copied from the server. No getter filters out records on this value, so callers
         * see deleted rows unless they check it.
         */
        @SerializedName("order_sign_deleted")
        private int orderSignDeleted;

        /**
         * Getters return stored values, and 0 or null stands for "absent" as well as for an
         * explicit zero or null.
         */
        public int getOrderSignId() {
            return orderSignId;
        }

        public void setOrderSignId(int orderSignId) {
            this.orderSignId = orderSignId;
        }

        public String getOrderSignOrderNumber() {
            return orderSignOrderNumber;
        }

        public void setOrderSignOrderNumber(String orderSignOrderNumber) {
            this.orderSignOrderNumber = orderSignOrderNumber;
        }

        public String getOrderSignDocId() {
            return orderSignDocId;
        }

        public void setOrderSignDocId(String orderSignDocId) {
            this.orderSignDocId = orderSignDocId;
        }

        public String getOrderSignDocPos() {
            return orderSignDocPos;
        }

        public void setOrderSignDocPos(String orderSignDocPos) {
            this.orderSignDocPos = orderSignDocPos;
        }

        public String getOrderSignFlowId() {
            return orderSignFlowId;
        }

        public void setOrderSignFlowId(String orderSignFlowId) {
            this.orderSignFlowId = orderSignFlowId;
        }

        public String getOrderSignSignUrl() {
            return orderSignSignUrl;
        }

        public void setOrderSignSignUrl(String orderSignSignUrl) {
            this.orderSignSignUrl = orderSignSignUrl;
        }

        public String getOrderSignDocUrl() {
            return orderSignDocUrl;
        }

        public void setOrderSignDocUrl(String orderSignDocUrl) {
            this.orderSignDocUrl = orderSignDocUrl;
        }

        public int getOrderSignStatus() {
            return orderSignStatus;
        }

        public void setOrderSignStatus(int orderSignStatus) {
            this.orderSignStatus = orderSignStatus;
        }

        public String getOrderSignCreatedAt() {
            return orderSignCreatedAt;
        }

        public void setOrderSignCreatedAt(String orderSignCreatedAt) {
            this.orderSignCreatedAt = orderSignCreatedAt;
        }

        public String getOrderSignUpdatedAt() {
            return orderSignUpdatedAt;
        }

        public void setOrderSignUpdatedAt(String orderSignUpdatedAt) {
            this.orderSignUpdatedAt = orderSignUpdatedAt;
        }

        public int getOrderSignDeleted() {
            return orderSignDeleted;
        }

        public void setOrderSignDeleted(int orderSignDeleted) {
            this.orderSignDeleted = orderSignDeleted;
        }
    }

    /**
     * One order as it appears in the list. Flat order_ keys sit alongside nested pay, intentional,
     * brand, product and sign objects, and each nested one is null when its key is missing. The
     * type itself does not implement Serializable, although its PayBean and SignBean parts do, so
     * those two can be serialized alone.
     */
    public static class ListBean {

        /**
         * Numeric id next to the text orderNumber. They come from separate keys, and nothing
         * derives one from the other.
         */
        @SerializedName("order_id")
        private int orderId;
        @SerializedName("order_number")
        private String orderNumber;
        /**
         * Raw type code; this class keeps no list of valid values.
         */
        @SerializedName("order_type")
        private int orderType;
        @SerializedName("order_category_id")
        private int orderCategoryId;
        @SerializedName("order_contract_id")
        private int orderContractId;
        @SerializedName("order_customer_id")
        private int orderCustomerId;
        /**
         * Text read next to orderCustomerId. The two are not cross-checked, so a stale name stays
         * paired with whatever id is sent.
         */
        @SerializedName("order_customer_name")
        private String orderCustomerName;
        /**
         * orderClerkId through orderCustomerAddressId are int ids for related records. Only the
         * ids are stored; none of those records is loaded or nested here.
         */
        @SerializedName("order_clerk_id")
        private int orderClerkId;
        @SerializedName("order_source_id")
        private int orderSourceId;
        @SerializedName("order_contact_creator")
        private int orderContactCreator;
        @SerializedName("order_evaluation")
        private int orderEvaluation;
        @SerializedName("order_finance_id")
        private int orderFinanceId;
        @SerializedName("order_delivery_id")
        private int orderDeliveryId;
        @SerializedName("order_customer_address_id")
        private int orderCustomerAddressId;
        /**
         * Address text stored as sent. Nothing in this class parses or validates it.
         */
        @SerializedName("order_created_ip")
        private String orderCreatedIp;
        @SerializedName("order_created_at")
        private String orderCreatedAt;
        @SerializedName("order_created_by")
        private int orderCreatedBy;
        @SerializedName("order_updated_at")
        private String orderUpdatedAt;
        @SerializedName("order_updated_by")
        private int orderUpdatedBy;
        /**
         * Nested PayBean holding status, button text and message text. Null when the order carries
         * no pay key, so reads through getPay need a null check.
         */
        @SerializedName("pay")
        private PayBean pay;
        /**
         * Nested IntentionalBean, which can itself hold a PaymentBean. Reaching a payment field
         * takes two null checks, one on this object and one on getPayment.
         */
        @SerializedName("intentional")
        private IntentionalBean intentional;
        /**
         * Display-oriented brand and model details. Its categoriesId is separate from
         * orderCategoryId in this order.
         */
        @SerializedName("brand")
        private BrandBean brand;
        /**
         * Per-order product in the same type as the response-level product, so both decode the
         * same keys.
         */
        @SerializedName("product")
        private ProductBean product;
        /**
         * Signing record typed by the top-level SignBean rather than a type nested in this class.
         * It is null when the key is absent.
         */
        @SerializedName("sign")
        private SignBean sign;
        /**
         * Text label read from its own key next to the int orderCarType. Neither value is derived
         * from the other, so they can disagree if the server sends mismatched values.
         */
        @SerializedName("order_car_type_text")
        private String orderCarTypeText;

        /**
         * orderCarStatus, orderCustomerStatus and orderLoanStatus are independent int codes. A
         * missing key leaves 0, and no combination of them is checked.
         */
        @SerializedName("order_car_status")
        private int orderCarStatus;
        @SerializedName("order_car_type")
        private int orderCarType;
        @SerializedName("order_customer_status")
        private int orderCustomerStatus;
        @SerializedName("order_loan_status")
        private int orderLoanStatus;
        /**
         * orderSource is free text and orderSourceId is an int, each from its own key. Neither one
         * is looked up from the other.
         */
        @SerializedName("order_source")
        private String orderSource;
        /**
         * Defaults to false when the key is absent. Gson accepts JSON true and false here, and
         * also the strings "true" or "false", but a numeric 1 or 0 makes parsing fail.
         */
        @SerializedName("cancel")
        private boolean cancel;

        /**
         * Returns null for orders without a signing record.
         */
        public SignBean getSign() {
            return sign;
        }

        public void setSign(SignBean sign) {
            this.sign = sign;
        }

        public int getOrderId() {
            return orderId;
        }

        public void setOrderId(int orderId) {
            this.orderId = orderId;
        }

        public String getOrderNumber() {
            return orderNumber;
        }

        public void setOrderNumber(String orderNumber) {
            this.orderNumber = orderNumber;
        }

        public int getOrderType() {
            return orderType;
        }

        public void setOrderType(int orderType) {
            this.orderType = orderType;
        }

        public String getOrderSource() {
            return orderSource;
        }

        public void setOrderSource(String orderSource) {
            this.orderSource = orderSource;
        }

        public int getOrderCarType() {
            return orderCarType;
        }

        public void setOrderCarType(int orderCarType) {
            this.orderCarType = orderCarType;
        }

        public int getOrderCustomerStatus() {
            return orderCustomerStatus;
        }

        public void setOrderCustomerStatus(int orderCustomerStatus) {
            this.orderCustomerStatus = orderCustomerStatus;
        }

        public int getOrderCarStatus() {
            return orderCarStatus;
        }

        public void setOrderCarStatus(int orderCarStatus) {
            this.orderCarStatus = orderCarStatus;
        }

        public int getOrderLoanStatus() {
            return orderLoanStatus;
        }

        public void setOrderLoanStatus(int orderLoanStatus) {
            this.orderLoanStatus = orderLoanStatus;
        }

        public int getOrderCategoryId() {
            return orderCategoryId;
        }

        public void setOrderCategoryId(int orderCategoryId) {
            this.orderCategoryId = orderCategoryId;
        }

        public int getOrderContractId() {
            return orderContractId;
        }

        public void setOrderContractId(int orderContractId) {
            this.orderContractId = orderContractId;
        }

        public int getOrderCustomerId() {
            return orderCustomerId;
        }

        public void setOrderCustomerId(int orderCustomerId) {
            this.orderCustomerId = orderCustomerId;
        }

        public String getOrderCustomerName() {
            return orderCustomerName;
        }

        public void setOrderCustomerName(String orderCustomerName) {
            this.orderCustomerName = orderCustomerName;
        }

        public int getOrderClerkId() {
            return orderClerkId;
        }

        public void setOrderClerkId(int orderClerkId) {
            this.orderClerkId = orderClerkId;
        }

        public int getOrderSourceId() {
            return orderSourceId;
        }

        public void setOrderSourceId(int orderSourceId) {
            this.orderSourceId = orderSourceId;
        }

        public int getOrderContactCreator() {
            return orderContactCreator;
        }

        public void setOrderContactCreator(int orderContactCreator) {
            this.orderContactCreator = orderContactCreator;
        }

        public int getOrderEvaluation() {
            return orderEvaluation;
        }

        public void setOrderEvaluation(int orderEvaluation) {
            this.orderEvaluation = orderEvaluation;
        }

        public int getOrderFinanceId() {
            return orderFinanceId;
        }

        public void setOrderFinanceId(int orderFinanceId) {
            this.orderFinanceId = orderFinanceId;
        }

        public int getOrderDeliveryId() {
            return orderDeliveryId;
        }

        public void setOrderDeliveryId(int orderDeliveryId) {
            this.orderDeliveryId = orderDeliveryId;
        }

        public int getOrderCustomerAddressId() {
            return orderCustomerAddressId;
        }

        public void setOrderCustomerAddressId(int orderCustomerAddressId) {
            this.orderCustomerAddressId = orderCustomerAddressId;
        }

        public String getOrderCreatedIp() {
            return orderCreatedIp;
        }

        public void setOrderCreatedIp(String orderCreatedIp) {
            this.orderCreatedIp = orderCreatedIp;
        }

        public String getOrderCreatedAt() {
            return orderCreatedAt;
        }

        public void setOrderCreatedAt(String orderCreatedAt) {
            this.orderCreatedAt = orderCreatedAt;
        }

        public int getOrderCreatedBy() {
            return orderCreatedBy;
        }

        public void setOrderCreatedBy(int orderCreatedBy) {
            this.orderCreatedBy = orderCreatedBy;
        }

        public String getOrderUpdatedAt() {
            return orderUpdatedAt;
        }

        public void setOrderUpdatedAt(String orderUpdatedAt) {
            this.orderUpdatedAt = orderUpdatedAt;
        }

        public int getOrderUpdatedBy() {
            return orderUpdatedBy;
        }

        public void setOrderUpdatedBy(int orderUpdatedBy) {
            this.orderUpdatedBy = orderUpdatedBy;
        }

        public PayBean getPay() {
            return pay;
        }

        public void setPay(PayBean pay) {
            this.pay = pay;
        }

        public IntentionalBean getIntentional() {
            return intentional;
        }

        public void setIntentional(IntentionalBean intentional) {
            this.intentional = intentional;
        }

        public BrandBean getBrand() {
            return brand;
        }

        public void setBrand(BrandBean brand) {
            this.brand = brand;
        }

        public ProductBean getProduct() {
            return product;
        }

        public void setProduct(ProductBean product) {
            this.product = product;
        }

        public String getOrderCarTypeText() {
            return orderCarTypeText;
        }

        public void setOrderCarTypeText(String orderCarTypeText) {
            this.orderCarTypeText = orderCarTypeText;
        }

        /**
         * Gson maps by field and annotation, not by accessor names, so the is prefix on this
         * getter has no effect on the JSON key.
         */
        public boolean isCancel() {
            return cancel;
        }

        public void setCancel(boolean cancel) {
            this.cancel = cancel;
        }

        /**
         * Small status block for an order. It implements Serializable and holds only int and
         * String fields, so default Java serialization covers all three of them.
         */
        public static class PayBean implements Serializable {

            /**
             * Integer status. Button and text are kept separately, and nothing here picks either
             * string from this status.
             */
            @SerializedName("status")
            private int status;
            /**
             * Label text stored as sent, and null when absent. Nothing here localizes or formats
             * it.
             */
            @SerializedName("button")
            private String button;
            @SerializedName("text")
            private String text;

            public int getStatus() {
                return status;
            }

            public void setStatus(int status) {
                this.status = status;
            }

            public String getText() {
                return text;
            }

            public void setText(String text) {
                this.text = text;
            }

            public String getButton() {
                return button;
            }

            public void setButton(String button) {
                this.button = button;
            }
        }

        /**
         * One order-flow record under the intentional key, read from keys prefixed order_flow_,
         * plus an optional nested payment under the payment key. Like the other types, it has only
         * plain field accessors and no derived values.
         */
        public static class IntentionalBean {

            /**
             * Null when the flow record has no payment key.
             */
            @SerializedName("payment")
            private PaymentBean payment;
            @SerializedName("order_flow_id")
            private int orderFlowId;
            @SerializedName("order_flow_order_number")
            private String orderFlowOrderNumber;
            @SerializedName("order_flow_name")
            private String orderFlowName;
            @SerializedName("order_flow_type")
            private int orderFlowType;
            @SerializedName("order_flow_at")
            private String orderFlowAt;
            /**
             * Integer amount next to the text orderFlowAmountFormat. The formatted string is read
             * from its own key and is not produced from this int, so the two can differ if the
             * server sends differing values.
             */
            @SerializedName("order_flow_amount")
            private int orderFlowAmount;
            /**
             * orderFlowBankId and orderFlowBankType are ints, and the bank name, number and user
             * that follow are text. None of these five is checked against the others.
             */
            @SerializedName("order_flow_bank_id")
            private int orderFlowBankId;
            @SerializedName("order_flow_bank_type")
            private int orderFlowBankType;
            /**
             * Opaque text; no parsing happens here.
             */
            @SerializedName("order_flow_init")
            private String orderFlowInit;
            @SerializedName("order_flow_bank_name")
            private String orderFlowBankName;
            /**
             * Kept as String, so any leading zeros or spaces in the number survive exactly as
             * sent.
             */
            @SerializedName("order_flow_bank_number")
            private String orderFlowBankNumber;
            @SerializedName("order_flow_bank_user")
            private String orderFlowBankUser;
            @SerializedName("order_flow_detail")
            private String orderFlowDetail;
            @SerializedName("order_flow_created_at")
            private String orderFlowCreatedAt;
            @SerializedName("order_flow_created_by")
            private int orderFlowCreatedBy;
            @SerializedName("order_flow_updated_at")
            private String orderFlowUpdatedAt;
            @SerializedName("order_flow_updated_by")
            private int orderFlowUpdatedBy;
            /**
             * Display text read straight from the server. Changing orderFlowAmount through its
             * setter does not update this value.
             */
            @SerializedName("order_flow_amount_format")
            private String orderFlowAmountFormat;

            public int getOrderFlowId() {
                return orderFlowId;
            }

            public void setOrderFlowId(int orderFlowId) {
                this.orderFlowId = orderFlowId;
            }

            public String getOrderFlowOrderNumber() {
                return orderFlowOrderNumber;
            }

            public void setOrderFlowOrderNumber(String orderFlowOrderNumber) {
                this.orderFlowOrderNumber = orderFlowOrderNumber;
            }

            public String getOrderFlowName() {
                return orderFlowName;
            }

            public void setOrderFlowName(String orderFlowName) {
                this.orderFlowName = orderFlowName;
            }

            public int getOrderFlowType() {
                return orderFlowType;
            }

            public void setOrderFlowType(int orderFlowType) {
                this.orderFlowType = orderFlowType;
            }

            public String getOrderFlowAt() {
                return orderFlowAt;
            }

            public void setOrderFlowAt(String orderFlowAt) {
                this.orderFlowAt = orderFlowAt;
            }

            public int getOrderFlowAmount() {
                return orderFlowAmount;
            }

            public void setOrderFlowAmount(int orderFlowAmount) {
                this.orderFlowAmount = orderFlowAmount;
            }

            public int getOrderFlowBankId() {
                return orderFlowBankId;
            }

            public void setOrderFlowBankId(int orderFlowBankId) {
                this.orderFlowBankId = orderFlowBankId;
            }

            public int getOrderFlowBankType() {
                return orderFlowBankType;
            }

            public void setOrderFlowBankType(int orderFlowBankType) {
                this.orderFlowBankType = orderFlowBankType;
            }

            public String getOrderFlowInit() {
                return orderFlowInit;
            }

            public void setOrderFlowInit(String orderFlowInit) {
                this.orderFlowInit = orderFlowInit;
            }

            public String getOrderFlowBankName() {
                return orderFlowBankName;
            }

            public void setOrderFlowBankName(String orderFlowBankName) {
                this.orderFlowBankName = orderFlowBankName;
            }

            public String getOrderFlowBankNumber() {
                return orderFlowBankNumber;
            }

            public void setOrderFlowBankNumber(String orderFlowBankNumber) {
                this.orderFlowBankNumber = orderFlowBankNumber;
            }

            public String getOrderFlowBankUser() {
                return orderFlowBankUser;
            }

            public void setOrderFlowBankUser(String orderFlowBankUser) {
                this.orderFlowBankUser = orderFlowBankUser;
            }

            public String getOrderFlowDetail() {
                return orderFlowDetail;
            }

            public void setOrderFlowDetail(String orderFlowDetail) {
                this.orderFlowDetail = orderFlowDetail;
            }

            public String getOrderFlowCreatedAt() {
                return orderFlowCreatedAt;
            }

            public void setOrderFlowCreatedAt(String orderFlowCreatedAt) {
                this.orderFlowCreatedAt = orderFlowCreatedAt;
            }

            public int getOrderFlowCreatedBy() {
                return orderFlowCreatedBy;
            }

            public void setOrderFlowCreatedBy(int orderFlowCreatedBy) {
                this.orderFlowCreatedBy = orderFlowCreatedBy;
            }

            public String getOrderFlowUpdatedAt() {
                return orderFlowUpdatedAt;
            }

            public void setOrderFlowUpdatedAt(String orderFlowUpdatedAt) {
                this.orderFlowUpdatedAt = orderFlowUpdatedAt;
            }

            public int getOrderFlowUpdatedBy() {
                return orderFlowUpdatedBy;
            }

            public void setOrderFlowUpdatedBy(int orderFlowUpdatedBy) {
                this.orderFlowUpdatedBy = orderFlowUpdatedBy;
            }

            public String getOrderFlowAmountFormat() {
                return orderFlowAmountFormat;
            }

            public void setOrderFlowAmountFormat(String orderFlowAmountFormat) {
                this.orderFlowAmountFormat = orderFlowAmountFormat;
            }

            public PaymentBean getPayment() {
                return payment;
            }

            public void setPayment(PaymentBean payment) {
                this.payment = payment;
            }

            /**
             * Payment record read from keys prefixed order_payment_. It mixes int amounts and
             * fees, text identifiers and timestamps, and a single loosely typed image field. No
             * method computes anything, so refund and settlement figures reach the caller just as
             * the server sent them.
             */
            public static class PaymentBean {

                @SerializedName("order_payment_id")
                private int orderPaymentId;
                @SerializedName("order_payment_order_number")
                private String orderPaymentOrderNumber;
                /**
                 * int link to a flow record. Nothing checks it against the enclosing
                 * IntentionalBean's orderFlowId.
                 */
                @SerializedName("order_payment_order_flow_id")
                private int orderPaymentOrderFlowId;
                @SerializedName("order_payment_type")
                private int orderPaymentType;
                /**
                 * Method is text while orderPaymentType is an int. Both come from separate keys
                 * with no mapping between them.
                 */
                @SerializedName("order_payment_method")
                private String orderPaymentMethod;
                @SerializedName("order_payment_status")
                private int orderPaymentStatus;
                /**
                 * orderPaymentStatus, orderPaymentStatusOne and orderPaymentStatusTwo are three
                 * independent int codes. How they combine is not defined here.
                 */
                @SerializedName("order_payment_status_one")
                private int orderPaymentStatusOne;
                @SerializedName("order_payment_status_two")
                private int orderPaymentStatusTwo;
                /**
                 * Declared as Object, so Gson picks the runtime type from the JSON token. Text
                 * becomes String, any number becomes Double, a JSON object becomes a Map, an array
                 * becomes a List and null stays null. Callers must check the type before casting.
                 */
                @SerializedName("order_payment_image")
                private Object orderPaymentImage;
                /**
                 * Whole-number amount; a fractional value makes Gson throw while reading it.
                 */
                @SerializedName("order_payment_amount")
                private int orderPaymentAmount;
                /**
                 * orderPaymentOutTradeNo, orderPaymentTransactionId, orderPaymentRefundId and
                 * orderPaymentOutRefundNo are opaque text ids. They are stored as sent, and the
                 * class reads no meaning into them.
                 */
                @SerializedName("order_payment_out_trade_no")
                private String orderPaymentOutTradeNo;
                @SerializedName("order_payment_transaction_id")
                private String orderPaymentTransactionId;
                @SerializedName("order_payment_refund_id")
                private String orderPaymentRefundId;
                @SerializedName("order_payment_out_refund_no")
                private String orderPaymentOutRefundNo;
                /**
                 * orderPaymentTotalFee, orderPaymentSettlementTotalFee, orderPaymentRefundFee and
                 * orderPaymentSettlementRefundFee are separate ints. No difference or check such
                 * as refund not exceeding total is made here.
                 */
                @SerializedName("order_payment_total_fee")
                private int orderPaymentTotalFee;
                @SerializedName("order_payment_settlement_total_fee")
                private int orderPaymentSettlementTotalFee;
                @SerializedName("order_payment_refund_fee")
                private int orderPaymentRefundFee;
                @SerializedName("order_payment_settlement_refund_fee")
                private int orderPaymentSettlementRefundFee;
                /**
                 * Refund status kept as text, unlike the int payment statuses above. Comparing it
                 * is left to callers and is case-sensitive if done with String equals.
                 */
                @SerializedName("order_payment_refund_status")
                private String orderPaymentRefundStatus;
                @SerializedName("order_payment_success_time")
                private String orderPaymentSuccessTime;
                /**
                 * The Java name follows the annotation key exactly. The field can be renamed, but
                 * the annotation string must stay the same or this value stops decoding.
                 */
                @SerializedName("order_payment_refund_recv_accout")
                private String orderPaymentRefundRecvAccout;
                @SerializedName("order_payment_refund_account")
                private String orderPaymentRefundAccount;
                @SerializedName("order_payment_refund_request_source")
                private String orderPaymentRefundRequestSource;
                /**
                 * Payment time as raw text, null if absent. No date parsing happens here.
                 */
                @SerializedName("order_payment_pay_at")
                private String orderPaymentPayAt;
                @SerializedName("order_payment_created_at")
                private String orderPaymentCreatedAt;
                @SerializedName("order_payment_created_by")
                private int orderPaymentCreatedBy;
                @SerializedName("order_payment_updated_at")
                private String orderPaymentUpdatedAt;
                @SerializedName("order_payment_updated_by")
                private int orderPaymentUpdatedBy;
                /**
                 * Soft-delete pair of text time and int actor. Nothing here hides records on these
                 * values.
                 */
                @SerializedName("order_payment_deleted_at")
                private String orderPaymentDeletedAt;
                @SerializedName("order_payment_deleted_by")
                private int orderPaymentDeletedBy;

                public int getOrderPaymentId() {
                    return orderPaymentId;
                }

                public void setOrderPaymentId(int orderPaymentId) {
                    this.orderPaymentId = orderPaymentId;
                }

                public String getOrderPaymentOrderNumber() {
                    return orderPaymentOrderNumber;
                }

                public void setOrderPaymentOrderNumber(String orderPaymentOrderNumber) {
                    this.orderPaymentOrderNumber = orderPaymentOrderNumber;
                }

                public int getOrderPaymentOrderFlowId() {
                    return orderPaymentOrderFlowId;
                }

                public void setOrderPaymentOrderFlowId(int orderPaymentOrderFlowId) {
                    this.orderPaymentOrderFlowId = orderPaymentOrderFlowId;
                }

                public int getOrderPaymentType() {
                    return orderPaymentType;
                }

                public void setOrderPaymentType(int orderPaymentType) {
                    this.orderPaymentType = orderPaymentType;
                }

                public String getOrderPaymentMethod() {
                    return orderPaymentMethod;
                }

                public void setOrderPaymentMethod(String orderPaymentMethod) {
                    this.orderPaymentMethod = orderPaymentMethod;
                }

                public int getOrderPaymentStatus() {
                    return orderPaymentStatus;
                }

                public void setOrderPaymentStatus(int orderPaymentStatus) {
                    this.orderPaymentStatus = orderPaymentStatus;
                }

                public int getOrderPaymentStatusOne() {
                    return orderPaymentStatusOne;
                }

                public void setOrderPaymentStatusOne(int orderPaymentStatusOne) {
                    this.orderPaymentStatusOne = orderPaymentStatusOne;
                }

                public int getOrderPaymentStatusTwo() {
                    return orderPaymentStatusTwo;
                }

                public void setOrderPaymentStatusTwo(int orderPaymentStatusTwo) {
                    this.orderPaymentStatusTwo = orderPaymentStatusTwo;
                }

                /**
                 * Returns whatever runtime type Gson chose for the JSON token, or a value set
                 * later through the setter.
                 */
                public Object getOrderPaymentImage() {
                    return orderPaymentImage;
                }

                /**
                 * Accepts any object. On toJson, Gson writes this field according to the runtime
                 * type of the value it holds.
                 */
                public void setOrderPaymentImage(Object orderPaymentImage) {
                    this.orderPaymentImage = orderPaymentImage;
                }

                public int getOrderPaymentAmount() {
                    return orderPaymentAmount;
                }

                public void setOrderPaymentAmount(int orderPaymentAmount) {
                    this.orderPaymentAmount = orderPaymentAmount;
                }

                public String getOrderPaymentOutTradeNo() {
                    return orderPaymentOutTradeNo;
                }

                public void setOrderPaymentOutTradeNo(String orderPaymentOutTradeNo) {
                    this.orderPaymentOutTradeNo = orderPaymentOutTradeNo;
                }

                public String getOrderPaymentTransactionId() {
                    return orderPaymentTransactionId;
                }

                public void setOrderPaymentTransactionId(String orderPaymentTransactionId) {
                    this.orderPaymentTransactionId = orderPaymentTransactionId;
                }

                public String getOrderPaymentRefundId() {
                    return orderPaymentRefundId;
                }

                public void setOrderPaymentRefundId(String orderPaymentRefundId) {
                    this.orderPaymentRefundId = orderPaymentRefundId;
                }

                public String getOrderPaymentOutRefundNo() {
                    return orderPaymentOutRefundNo;
                }

                public void setOrderPaymentOutRefundNo(String orderPaymentOutRefundNo) {
                    this.orderPaymentOutRefundNo = orderPaymentOutRefundNo;
                }

                public int getOrderPaymentTotalFee() {
                    return orderPaymentTotalFee;
                }

                public void setOrderPaymentTotalFee(int orderPaymentTotalFee) {
                    this.orderPaymentTotalFee = orderPaymentTotalFee;
                }

                public int getOrderPaymentSettlementTotalFee() {
                    return orderPaymentSettlementTotalFee;
                }

                public void setOrderPaymentSettlementTotalFee(int orderPaymentSettlementTotalFee) {
                    this.orderPaymentSettlementTotalFee = orderPaymentSettlementTotalFee;
                }

                public int getOrderPaymentRefundFee() {
                    return orderPaymentRefundFee;
                }

                public void setOrderPaymentRefundFee(int orderPaymentRefundFee) {
                    this.orderPaymentRefundFee = orderPaymentRefundFee;
                }

                public int getOrderPaymentSettlementRefundFee() {
                    return orderPaymentSettlementRefundFee;
                }

                public void setOrderPaymentSettlementRefundFee(int orderPaymentSettlementRefundFee) {
                    this.orderPaymentSettlementRefundFee = orderPaymentSettlementRefundFee;
                }

                public String getOrderPaymentRefundStatus() {
                    return orderPaymentRefundStatus;
                }

                public void setOrderPaymentRefundStatus(String orderPaymentRefundStatus) {
                    this.orderPaymentRefundStatus = orderPaymentRefundStatus;
                }

                public String getOrderPaymentSuccessTime() {
                    return orderPaymentSuccessTime;
                }

                public void setOrderPaymentSuccessTime(String orderPaymentSuccessTime) {
                    this.orderPaymentSuccessTime = orderPaymentSuccessTime;
                }

                public String getOrderPaymentRefundRecvAccout() {
                    return orderPaymentRefundRecvAccout;
                }

                public void setOrderPaymentRefundRecvAccout(String orderPaymentRefundRecvAccout) {
                    this.orderPaymentRefundRecvAccout = orderPaymentRefundRecvAccout;
                }

                public String getOrderPaymentRefundAccount() {
                    return orderPaymentRefundAccount;
                }

                public void setOrderPaymentRefundAccount(String orderPaymentRefundAccount) {
                    this.orderPaymentRefundAccount = orderPaymentRefundAccount;
                }

                public String getOrderPaymentRefundRequestSource() {
                    return orderPaymentRefundRequestSource;
                }

                public void setOrderPaymentRefundRequestSource(String orderPaymentRefundRequestSource) {
                    this.orderPaymentRefundRequestSource = orderPaymentRefundRequestSource;
                }

                public String getOrderPaymentPayAt() {
                    return orderPaymentPayAt;
                }

                public void setOrderPaymentPayAt(String orderPaymentPayAt) {
                    this.orderPaymentPayAt = orderPaymentPayAt;
                }

                public String getOrderPaymentCreatedAt() {
                    return orderPaymentCreatedAt;
                }

                public void setOrderPaymentCreatedAt(String orderPaymentCreatedAt) {
                    this.orderPaymentCreatedAt = orderPaymentCreatedAt;
                }

                public int getOrderPaymentCreatedBy() {
                    return orderPaymentCreatedBy;
                }

                public void setOrderPaymentCreatedBy(int orderPaymentCreatedBy) {
                    this.orderPaymentCreatedBy = orderPaymentCreatedBy;
                }

                public String getOrderPaymentUpdatedAt() {
                    return orderPaymentUpdatedAt;
                }

                public void setOrderPaymentUpdatedAt(String orderPaymentUpdatedAt) {
                    this.orderPaymentUpdatedAt = orderPaymentUpdatedAt;
                }

                public int getOrderPaymentUpdatedBy() {
                    return orderPaymentUpdatedBy;
                }

                public void setOrderPaymentUpdatedBy(int orderPaymentUpdatedBy) {
                    this.orderPaymentUpdatedBy = orderPaymentUpdatedBy;
                }

                public String getOrderPaymentDeletedAt() {
                    return orderPaymentDeletedAt;
                }

                public void setOrderPaymentDeletedAt(String orderPaymentDeletedAt) {
                    this.orderPaymentDeletedAt = orderPaymentDeletedAt;
                }

                public int getOrderPaymentDeletedBy() {
                    return orderPaymentDeletedBy;
                }

                public void setOrderPaymentDeletedBy(int orderPaymentDeletedBy) {
                    this.orderPaymentDeletedBy = orderPaymentDeletedBy;
                }
            }
        }

        /**
         * Display details for an order's brand and model, read from unprefixed keys such as
         * brand_name and model_price, with the same plain accessors as the other types.
         */
        public static class BrandBean {

            /**
             * brandName and brandShort are two separate text values. The short form is not cut
             * from the full name here.
             */
            @SerializedName("brand_name")
            private String brandName;
            @SerializedName("brand_short")
            private String brandShort;
            @SerializedName("model_name")
            private String modelName;
            /**
             * int price. A decimal price from the server makes parsing throw rather than being
             * rounded.
             */
            @SerializedName("model_price")
            private int modelPrice;
            /**
             * Image reference kept as text exactly as sent. Nothing here loads the image or builds
             * a full path from it.
             */
            @SerializedName("model_image")
            private String modelImage;
            /**
             * Read from the categories_id key. Nothing links it to the order's or product's own
             * category ids.
             */
            @SerializedName("categories_id")
            private int categoriesId;

            /**
             * Returns 0 when the key was absent, and this cannot be told apart from a real
             * category 0.
             */
            public int getCategoriesId() {
                return categoriesId;
            }

            public void setCategoriesId(int categoriesId) {
                this.categoriesId = categoriesId;
            }

            public String getModelName() {
                return modelName;
            }

            public void setModelName(String modelName) {
                this.modelName = modelName;
            }

            /**
             * Returns the stored int as is; this class does no currency formatting.
             */
            public int getModelPrice() {
                return modelPrice;
            }

            public void setModelPrice(int modelPrice) {
                this.modelPrice = modelPrice;
            }

            public String getModelImage() {
                return modelImage;
            }

            public void setModelImage(String modelImage) {
                this.modelImage = modelImage;
            }

            public String getBrandName() {
                return brandName;
            }

            public void setBrandName(String brandName) {
                this.brandName = brandName;
            }

            public String getBrandShort() {
                return brandShort;
            }

            public void setBrandShort(String brandShort) {
                this.brandShort = brandShort;
            }
        }
    }
}

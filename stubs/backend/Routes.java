/*
 * Plain stand-in for the app's API server: the route table. Each path the app calls is one entry
 * mapping it to a handler; reads come from the store, writes change it. Not the real business.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;
import java.util.function.Function;
import java.util.function.Predicate;

import backend.ApiServer.FilePart;
import backend.ApiServer.Handler;
import backend.ApiServer.Refusal;
import backend.ApiServer.Req;
import backend.ApiServer.Route;

import static backend.ApiServer.EASY_BAD_REQUEST;
import static backend.ApiServer.EASY_NOT_FOUND;
import static backend.Store.dbl;
import static backend.Store.num;
import static backend.Store.pub;
import static backend.Store.str;

final class Routes {

    /** Where the Qiniu stand-in posts uploads (hc.upload.url). */
    static final String QINIU_UPLOAD_PATH = "qiniu/upload";
    /** Uploads are served back under this path (ReleaseServer.getImagePath()). */
    static final String IMAGES_PATH = "images/";

    /** CheckAdvanceApi / CreateAdvanceApi codes that CheckAdvanceDialog branches on. */
    static final int ADVANCE_NEED_REAL_NAME = 5001003;
    static final int ADVANCE_ALREADY_BOOKED = 5001004;
    static final int ADVANCE_ENDED = 5001005;

    /**
     * Order states (pay.status and order_customer_status), as OrderListAdapter, OrderDetailActivity
     * and BuyCarOrderFragment branch on them: 100001 pay the intention money, 110001 confirm the
     * delivery, 120001 rate the order; the others open the bill.
     */
    static final int ORDER_PAY_INTENTION = 100001;
    static final int ORDER_PROOF_PENDING = 100002;
    static final int ORDER_PAY_BILL = 200001;
    static final int ORDER_WAIT_QUOTE = 200000;
    static final int ORDER_DELIVER = 110001;
    static final int ORDER_RATE = 120001;
    static final int ORDER_DONE = 120002;
    static final int ORDER_REFUNDING = 300002;
    static final int ORDER_CLOSED = 999999;
    /** The intention money of an old-screen find-car order. */
    static final String OLD_INTENTION = "5000";
    /** Stored states of seeded orders: the contract to sign (sign.order_sign_sign_url), the real name to give. */
    static final int ORDER_SIGN = 700001;
    static final int ORDER_REAL_NAME = 500000;

    /**
     * Payment states as OrderStatusCode reads them: 0 due, ending in 0 a transfer proof waiting for
     * review, ending in 1 paid (as the refund path tests). Methods: 69pay (wallet), wepay, bankpay.
     */
    static final int PAYMENT_DUE = 0;
    static final int PAYMENT_PENDING = 100000;
    static final int PAYMENT_PAID = 110001;

    /** Message kinds (UnreadMessageApi / CleanRedDotApi message_type). */
    static final int MSG_LIKE = 1;
    static final int MSG_COMMENT = 2;
    static final int MSG_SYSTEM = 3;
    static final int MSG_CARE = 4;

    /** Article state the feeds show and share (20/60 under review, 30 hidden, as the detail screens branch). */
    static final int ARTICLE_SHOWN = 10;
    /** Publish reply code for content with a sensitive word (the feed's upload panel shows the refusal). */
    static final int CONTENT_REFUSED = 1000011;

    private final ApiServer api;
    private final Store db;
    private final Map<String, Route> table = new LinkedHashMap<>();

    private Routes(ApiServer api) {
        this.api = api;
        this.db = api.store;
        // numbers already used inside the seeded orders and certifications
        for (JsonObject o : db.all("orders")) {
            for (JsonElement f : steps(o)) {
                db.reserve("flows", num(f.getAsJsonObject(), "order_flow_id"));
                db.reserve("payments", num(payment(f.getAsJsonObject()), "order_payment_id"));
            }
            db.reserve("order_numbers", num(o, "order_id"));
        }
        for (JsonObject c : db.all("certifications")) {
            if (c.has("bank") && c.get("bank").isJsonObject()) {
                db.reserve("banks", num(c.getAsJsonObject("bank"), "member_bank_id"));
            }
            if (c.has("org")) {
                for (JsonElement x : c.getAsJsonArray("org")) {
                    db.reserve("orgs", num(x.getAsJsonObject(), "member_auth_org_id"));
                }
            }
        }
    }

    static Map<String, Route> table(ApiServer api) {
        Routes r = new Routes(api);
        r.easyRoutes();
        r.retrofitRoutes();
        r.pageRoutes();
        return r.table;
    }

    private void easy(String path, boolean login, Handler h) {
        table.put(path, new Route(false, login, h));
    }

    private void retro(String path, boolean login, Handler h) {
        table.put(path, new Route(true, login, h));
    }

    private void page(String path, Handler h) {
        Route route = new Route(false, false, h);
        route.html = true;
        table.put(path, route);
    }

    // ================================================================== web pages (ReleaseServer hosts)

    private void pageRoutes() {
        // H5 and partner pages: the page name is in the URL fragment (#/helpList?token=...), which
        // the browser keeps to itself, so the page reads it and shows which page was asked for.
        Handler h5 = r -> html("页面", "<p id=\"page\"></p><p>" + esc(r.path) + "</p>"
                + "<script>document.getElementById('page').textContent = decodeURIComponent(location.hash.replace('#/', ''));</script>");
        page("h5/", h5);
        page("partner/", h5);
        page("share/article/", r -> {
            JsonObject a = article(r.path.substring("share/article/".length()));
            JsonObject who = memberInfo(num(a, "creator_id"));
            StringBuilder body = new StringBuilder();
            body.append("<h1>").append(esc(num(a, "article_type") == 1 ? str(a, "title") : str(who, "member_nick_name") + "的动态"))
                    .append("</h1><p>").append(esc(str(a, "description"))).append("</p>");
            for (JsonElement img : a.getAsJsonArray("img_list")) {
                body.append("<img style=\"max-width:100%\" src=\"").append(esc(img.getAsString())).append("\"/>");
            }
            body.append("<p>").append(num(a, "article_like_num")).append(" 赞 · ").append(num(a, "article_commont_num")).append(" 评论</p>");
            return html(num(a, "article_type") == 1 ? str(a, "title") : "动态", body.toString());
        });
        page("customer/contract/service", r -> agreementPage("register"));
        page("customer/contract/privacy", r -> agreementPage("privacy"));
    }

    private String agreementPage(String kind) {
        JsonObject a = agreement(kind);
        return html(str(a, "name"), "<h1>" + esc(str(a, "name")) + "</h1><p>" + esc(str(a, "detail")) + "</p>");
    }

    private static String html(String title, String body) {
        return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><meta name=\"viewport\" content=\"width=device-width\">"
                + "<title>" + esc(title) + "</title></head><body>" + body + "</body></html>";
    }

    private static String esc(String s) {
        return s == null ? "" : s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }

    // ================================================================== EasyHttp (new screens)

    private void easyRoutes() {
        // ---- login, account
        easy("user/Login/sendVcode", false, r -> sendCode(r.need("memberSmsMobile", "手机号"), r.p("memberSmsType", "reg")));
        easy("user/Login/login", false, this::login);
        easy("user/Login/logout", true, r -> {
            api.tokens.remove(r.token());
            return new JsonObject();
        });
        easy("user/Login/setDeviceNumber", false, r -> {
            if (r.user() != null) {
                r.user().addProperty("_device_registered", now());
            }
            return new JsonObject();
        });
        easy("user/login/memberPayPasswd", true, this::setPayPassword);
        easy("user/frontMember/getPersonalInfo", true, r -> userView(r.user()));
        easy("user/frontMember/setPersonalInfo", true, r -> {
            JsonObject u = r.user();
            setIf(u, "member_nick_name", r.p("memberNickName"));
            setIf(u, "member_avatar", r.p("memberAvatar"));
            setIf(u, "member_background", r.p("memberBackground"));
            return new JsonObject();
        });
        easy("user/frontMember/setMemberSex", true, r -> {
            r.user().addProperty("member_sex", r.i("sex", 0));
            return new JsonObject();
        });
        easy("user/frontMember/setMemberIntro", true, r -> {
            r.user().addProperty("member_intro", r.p("data", ""));
            return new JsonObject();
        });
        easy("user/frontMember/setMemberLocation", true, r -> {
            JsonObject u = r.user();
            setIf(u, "member_province", r.p("memberProvince"));
            setIf(u, "member_city", r.p("memberCity"));
            setIf(u, "member_region", r.p("memberRegion"));
            u.addProperty("member_location", (r.p("memberProvince", "") + " " + r.p("memberCity", "") + " "
                    + r.p("memberRegion", "")).trim());
            return new JsonObject();
        });
        easy("account/home/account", true, this::wallet);
        easy("version", false, r -> versionInfo(r.p("version", "0")));

        // ---- uploads
        easy("tools/qiniu/token", true, r -> {
            String token = ApiServer.randomHex(16);
            api.uploadTokens.put(token, r.uid());
            JsonObject o = new JsonObject();
            o.addProperty("token", token);
            return o;
        });
        easy("tools/qiniu/upfile", true, r -> {
            FilePart f = onlyFile(r);
            JsonObject o = new JsonObject();
            o.addProperty("path", api.uploadUrl(api.storeUpload(null, f)));
            return o;
        });
        easy(QINIU_UPLOAD_PATH, false, this::qiniuUpload);

        // ---- community: articles, comments, likes, follows
        easy("member/home/index", false, this::articleList);
        easy("member/home/articleInfo", false, r -> articleDetail(r, article(r.need("id", "文章"))));
        easy("member/home/ArticleLike", true, r -> toggleArticleLike(r, article(r.need("articleId", "文章"))));
        easy("member/home/articleShare", false, r -> {
            JsonObject a = article(r.need("articleId", "文章"));
            a.addProperty("article_share_num", num(a, "article_share_num") + 1);
            return new JsonObject();
        });
        easy("member/home/articleDelete", true, r -> {
            JsonObject a = article(r.need("articleId", "文章"));
            if (num(a, "creator_id") != r.uid()) {
                throw new Refusal(EASY_BAD_REQUEST, "只能删除自己发布的内容");
            }
            db.remove("articles", a);
            for (JsonObject c : db.where("comments", c -> same(c, "article_commont_article_id", str(a, "article_id")))) {
                db.remove("comments", c);
            }
            return new JsonObject();
        });
        easy("member/home/addImmediate", true, r -> publish(r, null, 2));
        easy("member/home/articleNode", true, r -> publish(r, null, 1));
        easy("member/home/editArticle", true, r -> {
            JsonObject a = article(r.need("articleId", "笔记"));
            if (num(a, "creator_id") != r.uid()) {
                throw new Refusal(EASY_BAD_REQUEST, "只能编辑自己发布的内容");
            }
            return publish(r, a, 1);
        });
        easy("member/home/articleReport", true, r -> {
            article(r.need("articleId", "文章"));
            JsonObject o = new JsonObject();
            o.addProperty("article_id", r.p("articleId"));
            o.addProperty("type", r.i("type", 0));
            o.addProperty("remark", r.p("remark", ""));
            o.addProperty("member_id", r.uid());
            o.addProperty("created_at", now());
            db.insert("reports", o);
            return new JsonObject();
        });
        easy("member/home/getComment", false, this::commentList);
        easy("member/home/addCommont", true, this::addComment);
        easy("member/home/delComment", true, r -> {
            JsonObject c = db.byId("comments", r.need("commentId", "评论"));
            if (c == null) {
                throw new Refusal(EASY_NOT_FOUND, "评论不存在");
            }
            if (num(c, "article_commont_member_id") != r.uid()) {
                throw new Refusal(EASY_BAD_REQUEST, "只能删除自己的评论");
            }
            List<JsonObject> gone = new ArrayList<>(db.where("comments",
                    x -> same(x, "article_commont_pid", str(c, "article_commont_id"))));
            gone.add(c);
            JsonObject a = db.byId("articles", str(c, "article_commont_article_id"));
            for (JsonObject x : gone) {
                db.remove("comments", x);
            }
            if (a != null) {
                a.addProperty("article_commont_num", Math.max(0, num(a, "article_commont_num") - gone.size()));
            }
            return new JsonObject();
        });
        easy("member/home/likeCommont", true, r -> {
            JsonObject c = db.byId("comments", r.need("articleCommontId", "评论"));
            if (c == null) {
                throw new Refusal(EASY_NOT_FOUND, "评论不存在");
            }
            boolean liked = toggle(r.uid(), "comment", str(c, "article_commont_id"));
            c.addProperty("likeNum", Math.max(0, num(c, "likeNum") + (liked ? 1 : -1)));
            return commentView(c, r.uid(), false);
        });
        easy("member/home/getBannerCategory", false, r -> listOf(db.all("tags")));
        easy("member/home/getBannerLiving", false, r -> firstOf("living"));
        easy("member/memberCareRelation/addCareRelation", true, this::follow);
        easy("member/memberCareRelation/getCareList", false, this::careList);
        easy("member/info/getInfo", false, this::memberPage);
        easy("member/info/getContent", false, this::memberContent);
        // counts are all 0 when nobody is logged in (the home screen asks either way)
        easy("member/messageSystem/statistics", false, r -> {
            JsonObject o = new JsonObject();
            o.addProperty("like_count", unread(r.uid(), MSG_LIKE));
            o.addProperty("comment_count", unread(r.uid(), MSG_COMMENT));
            o.addProperty("system_count", unread(r.uid(), MSG_SYSTEM));
            o.addProperty("care_count", unread(r.uid(), MSG_CARE));
            return o;
        });
        easy("member/messageSystem/getUnreadMessage", true, this::messages);
        easy("member/messageSystem/cleanUnreadMessage", true, r -> {
            String type = r.p("message_type");
            for (JsonObject m : db.where("messages", m -> num(m, "member_id") == r.uid()
                    && (type == null || type.equals(str(m, "message_system_type"))))) {
                m.addProperty("is_read", 1);
            }
            return new JsonObject();
        });

        // ---- banners and pages
        easy("member/banner/getBanner", false, r -> {
            String cat = r.p("categoryId");
            return listOf(db.where("banners", b -> cat == null || cat.equals(str(b, "category_id"))));
        });
        easy("member/banner/getAdvertising", false, r -> {
            List<JsonObject> ads = db.all("advertising");
            int n = r.i("num", 0);
            return listOf(n > 0 && n < ads.size() ? ads.subList(0, n) : ads);
        });
        easy("member/banner/getGuide", false, r -> firstOf("guides"));
        easy("activities/activityPage/getBannerDetail", false, r -> firstOf("activity_pages"));
        easy("customer/activities/list", false, r -> {
            JsonObject o = new JsonObject();
            List<JsonObject> list = db.where("activities", a -> num(a, "activities_status") == 1);
            list.sort(Comparator.comparingLong(a -> num(a, "activities_sequence")));
            o.add("data", listOf(list));
            return o;
        });

        // ---- cars, dealers, cities, search
        easy("customer/category/group", false, r -> brandGroups());
        easy("customer/category/series", false, r -> {
            String seriesId = r.p("seriesId", "0");
            List<JsonObject> series = "0".equals(seriesId)
                    ? children(r.p("brandId", "0"), "series")
                    : listWith(db.byId("categories", seriesId));
            JsonArray out = new JsonArray();
            for (JsonObject s : series) {
                out.add(seriesView(s));
            }
            return out;
        });
        easy("customer/category/model", false, r -> {
            JsonObject m = db.byId("categories", r.need("modelId", "车型"));
            if (m == null) {
                throw new Refusal(EASY_NOT_FOUND, "车型不存在");
            }
            return withParents(m);
        });
        easy("customer/dealer/list", false, r -> {
            String brand = r.p("brandId");
            return page(r, db.where("dealers", d -> brand == null
                    || ("," + str(d, "dealer_brands") + ",").contains("," + brand + ",")), Store::pub, "pagenation");
        });
        easy("customer/district/group", false, r -> {
            Map<String, JsonArray> groups = new TreeMap<>();
            for (JsonObject c : db.all("cities")) {
                groups.computeIfAbsent(str(c, "group"), k -> new JsonArray()).add(str(c, "name"));
            }
            JsonArray out = new JsonArray();
            for (Map.Entry<String, JsonArray> e : groups.entrySet()) {
                JsonObject g = new JsonObject();
                g.addProperty("group", e.getKey());
                g.add("data", e.getValue());
                out.add(g);
            }
            return out;
        });
        easy("customer/search/list", false, this::search);
        easy("customer/search/articleSearch", false, r -> {
            String q = r.p("q", "");
            return page(r, published(a -> Store.contains(a, q)), a -> searchArticleView(a, r.uid()), "pagenation");
        });
        easy("customer/search/recommend", false, r -> {
            List<JsonObject> top = published(a -> true);
            top.sort((a, b) -> Long.compare(num(b, "article_like_num"), num(a, "article_like_num")));
            JsonObject o = new JsonObject();
            o.add("article", articleBlock(top.subList(0, Math.min(5, top.size())), top.size(), r.uid()));
            JsonArray cars = new JsonArray();
            for (JsonObject s : db.where("categories", c -> "series".equals(str(c, "categories_type"))
                    && num(c, "categories_hot") == 1)) {
                cars.add(seriesView(s));
            }
            o.add("car", cars);
            return o;
        });

        // ---- addresses
        easy("customer/address/list", true, r -> page(r, myAddresses(r.uid()), Store::pub, "pagenation"));
        easy("customer/address/save", true, this::saveAddress);
        easy("customer/address/delete", true, r -> {
            JsonObject a = myAddress(r, r.p("id"));
            db.remove("addresses", a);
            return new JsonObject();
        });

        // ---- feedback, staging, certification
        easy("customer/feedback/save", true, r -> {
            JsonObject f = new JsonObject();
            f.addProperty("type", r.need("type", "反馈类型"));
            f.addProperty("context", r.need("context", "反馈内容"));
            f.addProperty("contact", r.p("contact", ""));
            f.add("images", Store.strings(r.list("images")));
            f.addProperty("member_id", r.uid());
            f.addProperty("created_at", now());
            db.insert("feedback", f);
            return new JsonObject();
        });
        easy("customer/staging/list", false, r -> {
            List<JsonObject> presets = db.where("presets", p -> num(p, "preset_status") == 1);
            presets.sort(Comparator.comparingLong(p -> num(p, "preset_sequence")));
            JsonObject o = new JsonObject();
            JsonObject custom = null;
            for (JsonObject p : presets) {
                if (num(p, "preset_recommend") == 1) {
                    custom = p;
                    break;
                }
            }
            o.add("custom", custom == null ? JsonNull.INSTANCE : pub(custom));
            o.add("data", listOf(presets));
            return o;
        });
        easy("customer/reckon/detail", true, r -> {
            List<JsonObject> mine = db.where("reckons", x -> num(x, "reckon_member_id") == r.uid());
            return mine.isEmpty() ? new JsonObject() : reckonView(mine.get(mine.size() - 1));
        });
        easy("customer/reckon/save", true, this::saveReckon);
        easy("customer/certification/detail", true, r -> {
            JsonObject c = certification(r.uid());
            return c == null ? new JsonObject() : pub(c);
        });
        easy("customer/certification/personal", true, this::realName);
        easy("customer/certification/org", true, this::companyReal);
        easy("customer/certification/bank", true, this::bindCard);

        // ---- coupons
        easy("coupon/cardCoupon/getCouponShopList", true, r -> page(r,
                db.where("coupons", c -> num(c, "card_coupon_state") == 1), c -> shopCouponView(c, r.uid()), "pagenation"));
        easy("coupon/cardCoupon/exchangecoupon", true, this::exchangeCoupon);
        easy("coupon/cardCoupon/getcouponmemberlist", true, r -> {
            // useState 0: usable (MyCanUseCouponFragment); 1: used or expired (MyNotUseCouponFragment)
            boolean usable = r.i("useState", 0) == 0;
            return page(r, db.where("member_coupons", m -> num(m, "member_id") == r.uid()
                    && (useState(m) == 1) == usable), this::memberCouponView, "pagenation");
        });
        easy("coupon/cardCoupon/getordercouponlist", true, r -> {
            double price = parse(r.p("orderPrice", "0"));
            String category = r.p("categoriesId");
            List<JsonObject> usable = db.where("member_coupons", m -> {
                JsonObject c = db.byId("coupons", str(m, "card_coupon_id"));
                return num(m, "member_id") == r.uid() && useState(m) == 1 && c != null
                        && dbl(c, "card_coupon_threshold_price") <= price
                        && (num(c, "card_coupon_categories_id") == 0 || String.valueOf(num(c, "card_coupon_categories_id")).equals(category));
            });
            return page(r, usable, this::orderCouponView, "pagenation");
        });

        // ---- car orders
        easy("order/customer/create", true, r -> createOrder(r, r.user()));
        easy("order/create/single", false, r -> createOrder(r, r.user()));
        easy("order/customer/list", true, r -> {
            List<JsonObject> mine = db.where("orders", o -> num(o, "order_customer_id") == r.uid());
            mine.sort((a, b) -> Long.compare(num(b, "order_id"), num(a, "order_id")));
            return page(r, mine, this::orderListView, "pagenation");
        });
        easy("order/customer/detail", true, r -> orderDetailView(myOrder(r, r.p("orderNumber"))));
        easy("order/customer/group", true, r -> {
            JsonObject o = myOrder(r, r.p("orderNumber"));
            JsonArray detail = new JsonArray();
            double total = 0;
            for (JsonElement f : flows(o)) {
                JsonObject flow = f.getAsJsonObject();
                JsonObject pay = flow.getAsJsonObject("payment");
                if (pay == null || !pay.has("order_payment_id")) {
                    continue;
                }
                JsonObject d = pay.deepCopy();
                d.addProperty("order_payment_order_number", str(o, "order_number"));
                d.addProperty("order_payment_order_flow_id", str(flow, "order_flow_id"));
                JsonObject fl = flow.deepCopy();
                fl.remove("payment");
                d.add("flow", fl);
                detail.add(d);
                if (num(pay, "order_payment_status") == PAYMENT_PAID) {
                    total += dbl(pay, "order_payment_amount");
                }
            }
            JsonObject g = new JsonObject();
            g.addProperty("total", money(total));
            g.add("detail", detail);
            return g;
        });
        easy("order/customer/pay", true, r -> {
            JsonObject flow = myFlow(r);
            payment(flow).addProperty("order_payment_method", r.need("method", "支付方式"));
            return new JsonObject();
        });
        easy("order/customer/payment", true, r -> {
            JsonObject flow = myFlow(r);
            JsonObject pay = payment(flow);
            pay.addProperty("order_payment_method", r.p("paymentType", "wepay"));
            pay.addProperty("order_payment_out_trade_no", ApiServer.randomHex(12));
            return wechatPrepay();
        });
        // a bank transfer proof for one payment (paymentId + paymentImage), or a new order state
        // (status 120001 delivery confirmed, 300002 intention money to be refunded)
        easy("order/customer/update", true, r -> {
            JsonObject o = myOrder(r, r.p("orderNumber"));
            String paymentId = r.p("paymentId");
            if (paymentId != null && !paymentId.isEmpty()) {
                List<String> images = r.list("paymentImage");
                if (images.isEmpty()) {
                    throw new Refusal(EASY_BAD_REQUEST, "请上传转账凭证");
                }
                // the purchase subsidy's proof (OrderDetailBean.subsidy, not a step of the order)
                JsonObject subsidy = o.has("subsidy") ? o.getAsJsonObject("subsidy").getAsJsonObject("payment") : null;
                if (subsidy != null && paymentId.equals(str(subsidy, "order_payment_id"))) {
                    subsidy.add("order_payment_image", Store.strings(images));
                    return new JsonObject();
                }
                for (JsonElement f : steps(o)) {
                    JsonObject pay = payment(f.getAsJsonObject());
                    if (paymentId.equals(str(pay, "order_payment_id")) || paymentId.equals(str(f.getAsJsonObject(), "order_flow_id"))) {
                        if (num(pay, "order_payment_status") == PAYMENT_PAID) {
                            throw new Refusal(EASY_BAD_REQUEST, "该款项已支付");
                        }
                        pay.addProperty("order_payment_method", "bankpay");
                        pay.add("order_payment_image", Store.strings(images));
                        pay.addProperty("order_payment_status", PAYMENT_PENDING);
                        return new JsonObject();
                    }
                }
                throw new Refusal(EASY_NOT_FOUND, "支付记录不存在");
            }
            int status = r.i("status", 0);
            int now = (int) num(payState(o), "status");
            if (status == ORDER_RATE && now == ORDER_DELIVER) {
                o.addProperty("_state", ORDER_RATE);
            } else if (status == ORDER_REFUNDING && flows(o).size() > 0
                    && num(payment(flows(o).get(0).getAsJsonObject()), "order_payment_status") == PAYMENT_PAID
                    && now != ORDER_RATE && now != ORDER_DONE) {
                o.addProperty("_state", ORDER_REFUNDING);
                JsonObject step = new JsonObject();
                step.addProperty("order_payment_logistics_title", "退款申请已提交");
                step.addProperty("order_payment_logistics_content", "等待审核");
                step.addProperty("order_payment_logistics_updated_at", now());
                JsonObject first = payment(flows(o).get(0).getAsJsonObject());
                if (!first.has("logistics_bean")) {
                    first.add("logistics_bean", new JsonArray());
                }
                first.getAsJsonArray("logistics_bean").add(step);
            } else {
                throw new Refusal(EASY_BAD_REQUEST, "订单当前状态不能进行该操作");
            }
            return new JsonObject();
        });
        easy("order/customer/evaluation", true, r -> {
            JsonObject o = myOrder(r, r.p("orderNumber"));
            if (num(payState(o), "status") != ORDER_RATE) {
                throw new Refusal(EASY_BAD_REQUEST, "订单交车后才能评价");
            }
            o.addProperty("order_evaluation", 1);
            o.addProperty("_state", ORDER_DONE);
            o.addProperty("_score", r.need("score", "评分"));
            o.addProperty("_evaluation", r.p("context", ""));
            o.add("_annex", Store.strings(r.list("annex")));
            return new JsonObject();
        });
        easy("order/pay/hypercar", true, this::walletPay);
        easy("order/luxury/detail", false, this::luxuryDetail);
        easy("order/luxury/check", true, r -> {
            checkAdvance(r, luxury(r.need("luxuryId", "活动")));
            return new JsonObject();
        });
        easy("order/luxury/create", true, this::createAdvance);

        // ---- mileage goods orders
        easy("mileage/order/list", true, r -> {
            List<JsonObject> mine = db.where("mileage_orders", o -> num(o, "member_id") == r.uid());
            mine.sort((a, b) -> Long.compare(num(b, "mileage_order_id"), num(a, "mileage_order_id")));
            return page(r, mine, o -> {
                JsonObject v = pub(o);
                v.addProperty("logistics_count", o.has("logistics") && o.getAsJsonArray("logistics").size() > 0);
                return v;
            }, "pagination");
        });
        easy("mileage/order/detail", true, r -> pub(myGoods(r)));
        easy("mileage/order/close", true, r -> goodsState(myGoods(r), "cancelled", "mileage_order_cancelled_at", "pending"));
        easy("mileage/order/goods", true, r -> goodsState(myGoods(r), "successful", "mileage_order_successful_at", "shipped"));
        easy("mileage/order/refund", true, r -> {
            JsonObject o = myGoods(r);
            JsonObject refund = new JsonObject();
            refund.addProperty("mileage_order_refund_no", "RF" + System.currentTimeMillis());
            refund.addProperty("mileage_order_refund_state", "refunding");
            refund.addProperty("mileage_order_refund_created_at", now());
            refund.addProperty("mileage_order_refund_remark", r.p("remark", ""));
            refund.addProperty("mileage_order_refund_failure", "");
            refund.addProperty("mileage_order_refund_is_shipped", "1".equals(r.p("goods")));
            refund.addProperty("mileage_order_refund_type", r.p("type", ""));
            refund.addProperty("mileage_order_refund_done_at", "");
            if (!o.has("refund")) {
                o.add("refund", new JsonArray());
            }
            o.getAsJsonArray("refund").add(refund);
            o.addProperty("mileage_order_state", "refunding");
            return new JsonObject();
        });
        easy("mileage/pay/mileage", true, r -> {
            JsonObject o = myGoods(r);
            if (!"pending".equals(str(o, "mileage_order_state"))) {
                throw new Refusal(EASY_BAD_REQUEST, "订单当前不可支付");
            }
            checkPayPassword(r.user(), r.p("payPassword"));
            JsonObject u = r.user();
            long mileage = num(u, "member_integral");
            long cost = num(o, "mileage_order_mileage");
            if (mileage < cost) {
                throw new Refusal(EASY_BAD_REQUEST, "里程不足");
            }
            u.addProperty("member_integral", String.valueOf(mileage - cost));
            // A paid order waits to be shipped: the screens call that state delivered (待收货), and
            // GoodsDetailActivity offers the refund there.
            o.addProperty("mileage_order_state", "delivered");
            o.addProperty("mileage_order_account_at", now());
            return new JsonObject();
        });
    }

    // ------------------------------------------------------------------ login

    private Object sendCode(String phone, String type) {
        return sendCode(phone, type, "%04d", 10000);
    }

    /** The old screens (Retrofit) take five-digit codes. */
    private Object sendCode(String phone, String type, String format, int bound) {
        if (!phone.matches("1\\d{10}")) {
            throw new Refusal(EASY_BAD_REQUEST, "手机号格式不正确");
        }
        String code = String.format(Locale.ROOT, format, ApiServer.RANDOM.nextInt(bound));
        api.smsCodes.put(phone + "|" + type, code);
        api.smsCodes.put(phone + "|*", code);
        JsonObject o = new JsonObject();
        o.addProperty("code", code);
        return o;
    }

    /** The code last sent to the phone for the type (any type when none sent for it) is accepted once. */
    private void checkCode(String phone, String type, String code) {
        String sent = api.smsCodes.get(phone + "|" + type);
        if (sent == null) {
            sent = api.smsCodes.get(phone + "|*");
        }
        if (sent == null || !sent.equals(code)) {
            throw new Refusal(EASY_BAD_REQUEST, "验证码错误");
        }
        api.smsCodes.remove(phone + "|" + type);
        api.smsCodes.remove(phone + "|*");
    }

    private JsonObject userByPhone(String phone) {
        return db.first("users", u -> phone.equals(str(u, "member_mobile")));
    }

    private JsonObject newUser(String phone, String inviter, String area) {
        JsonObject u = new JsonObject();
        u.addProperty("member_mobile", phone);
        u.addProperty("member_nick_name", "车友" + phone.substring(phone.length() - 4));
        u.addProperty("member_avatar", "");
        u.addProperty("member_background", "");
        u.addProperty("member_sex", 0);
        u.addProperty("member_intro", "");
        u.addProperty("member_location", "");
        u.addProperty("remark", "");
        u.addProperty("is_vtype", 0);
        u.addProperty("member_level", 1);
        u.addProperty("member_state", 1);
        u.addProperty("is_certification", "0");
        u.addProperty("member_integral", "0");
        u.addProperty("member_register_area", area == null ? "" : area);
        u.addProperty("member_created_time", now());
        u.addProperty("_inviter", inviter == null ? "" : inviter);
        u.addProperty("_invite_code", ApiServer.randomHex(3).toUpperCase(Locale.ROOT));
        u.addProperty("_account_amount", "0.00");
        return db.insert("users", u);
    }

    private Object login(Req r) {
        String phone = r.need("memberMobile", "手机号");
        JsonObject u = userByPhone(phone);
        String pass = r.p("memberPass");
        String code = r.p("memberCode");
        if (pass != null && !pass.isEmpty()) {
            if (u == null || !pass.equals(str(u, "_password"))) {
                throw new Refusal(EASY_BAD_REQUEST, "手机号或密码错误");
            }
        } else if (r.p("alibabaToken") == null || r.p("alibabaToken").isEmpty()) {
            if (code == null || code.isEmpty()) {
                throw new Refusal(EASY_BAD_REQUEST, "请填写验证码");
            }
            checkCode(phone, r.p("memberType", "reg"), code);
        }
        if (u == null) {
            u = newUser(phone, r.p("memberInviter"), r.p("memeberRegisterArea"));
        }
        u.addProperty("last_login_time", now());
        JsonObject o = new JsonObject();
        o.addProperty("token", api.issueToken(num(u, "member_id")));
        o.addProperty("uid", str(u, "member_id"));
        o.addProperty("mobile", phone);
        JsonObject cert = certification(num(u, "member_id"));
        o.addProperty("member_auth_name", cert == null || str(cert, "member_auth_name") == null ? "" : str(cert, "member_auth_name"));
        o.addProperty("inviter", str(u, "_invite_code"));
        return o;
    }

    private Object setPayPassword(Req r) {
        String pass = r.need("payPasswd", "支付密码");
        if (!pass.matches("\\d{6}")) {
            throw new Refusal(EASY_BAD_REQUEST, "支付密码为6位数字");
        }
        JsonObject u = r.user();
        boolean has = str(u, "_pay_passwd") != null && !str(u, "_pay_passwd").isEmpty();
        if (has || !r.p("memberCode", "").isEmpty()) {
            checkCode(str(u, "member_mobile"), "reset_paypw", r.need("memberCode", "验证码"));
        }
        u.addProperty("_pay_passwd", pass);
        return new JsonObject();
    }

    private void checkPayPassword(JsonObject u, String given) {
        String pass = str(u, "_pay_passwd");
        if (pass == null || pass.isEmpty()) {
            throw new Refusal(EASY_BAD_REQUEST, "请先设置支付密码");
        }
        if (!pass.equals(given)) {
            throw new Refusal(EASY_BAD_REQUEST, "支付密码错误");
        }
    }

    private JsonObject userView(JsonObject u) {
        JsonObject v = pub(u);
        JsonObject cert = certification(num(u, "member_id"));
        v.addProperty("is_certification", cert == null || str(cert, "member_auth_name") == null ? "0" : "1");
        // "1" once the member signed in today (the mini program's sign-in sets _sign_in_date)
        v.addProperty("is_sign_in", now().substring(0, 10).equals(str(u, "_sign_in_date")) ? "1" : "0");
        JsonObject acc = new JsonObject();
        acc.addProperty("member_accounts_member_id", num(u, "member_id"));
        acc.addProperty("member_accounts_id", num(u, "member_id"));
        acc.addProperty("member_account_amount", str(u, "_account_amount"));
        acc.addProperty("member_account_total_amount", str(u, "_account_amount"));
        v.add("member_account_amount", acc);
        return v;
    }

    private Object wallet(Req r) {
        JsonObject u = r.user();
        JsonObject cert = certification(r.uid());
        JsonObject bank = cert == null || !cert.has("bank") || cert.get("bank").isJsonNull() ? null : cert.getAsJsonObject("bank");
        JsonObject o = new JsonObject();
        o.addProperty("checkBond", bank != null);
        o.addProperty("member_bank_bank", bank == null ? "" : str(bank, "member_bank_bank"));
        o.addProperty("member_bank_card_number", bank == null ? "" : str(bank, "member_bank_card_number"));
        o.addProperty("member_account_amount", str(u, "_account_amount"));
        o.addProperty("pay_passwd", str(u, "_pay_passwd") != null && !str(u, "_pay_passwd").isEmpty());
        return o;
    }

    private JsonObject versionInfo(String current) {
        JsonObject latest = firstOf("versions");
        JsonObject o = new JsonObject();
        boolean need = compareVersions(current, str(latest, "version")) < 0;
        o.addProperty("need_update", need);
        o.addProperty("forced_update", need && compareVersions(current, str(latest, "min_version")) < 0);
        o.addProperty("version", str(latest, "version"));
        o.addProperty("message", str(latest, "message"));
        o.addProperty("url", str(latest, "url"));
        return o;
    }

    static int compareVersions(String a, String b) {
        String[] x = (a == null ? "0" : a).split("\\.");
        String[] y = (b == null ? "0" : b).split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int p = i < x.length ? (int) parse(x[i]) : 0;
            int q = i < y.length ? (int) parse(y[i]) : 0;
            if (p != q) {
                return Integer.compare(p, q);
            }
        }
        return 0;
    }

    // ------------------------------------------------------------------ uploads

    private FilePart onlyFile(Req r) {
        if (r.files.isEmpty()) {
            throw new Refusal(EASY_BAD_REQUEST, "请选择文件");
        }
        return r.files.get(0);
    }

    private Object qiniuUpload(Req r) {
        String token = r.p("token");
        // Any token handed out by tools/qiniu/token passes this check, whatever bucket, key or
        // deadline it is used for; Qiniu instead verifies a signed upload token that carries a put
        // policy with a scope and an expiry.
        if (token == null || !api.uploadTokens.containsKey(token)) {
            throw new Refusal(ApiServer.EASY_NO_LOGIN, "invalid upload token");
        }
        FilePart file = null;
        for (FilePart f : r.files) {
            if ("file".equals(f.name)) {
                file = f;
            }
        }
        if (file == null) {
            throw new Refusal(EASY_BAD_REQUEST, "file is missing");
        }
        String key = api.storeUpload(r.p("key"), file);
        JsonObject o = new JsonObject();
        o.addProperty("key", key);
        // The hash here is a hex Java hash code of the bytes, unlike Qiniu, whose upload reply
        // gives the file's etag, a URL-safe Base64 value built from SHA-1 digests.
        o.addProperty("hash", Integer.toHexString(java.util.Arrays.hashCode(file.bytes)));
        // the upload token's return body carries the custom x: parameters back (the feed orders images by x:index)
        for (String name : r.params.keySet()) {
            if (name.startsWith("x:")) {
                o.addProperty(name, r.p(name));
            }
        }
        return o;
    }

    // ------------------------------------------------------------------ community

    private JsonObject article(String id) {
        JsonObject a = db.byId("articles", id);
        if (a == null) {
            throw new Refusal(EASY_NOT_FOUND, "内容不存在或已删除");
        }
        return a;
    }

    /** The shown articles that pass the test; pages served as articles (About, "_page") are in no list. */
    private List<JsonObject> published(Predicate<JsonObject> test) {
        List<JsonObject> list = db.where("articles", a -> num(a, "status") == ARTICLE_SHOWN && !a.has("_page") && test.test(a));
        list.sort((a, b) -> {
            int c = String.valueOf(str(b, "created_at")).compareTo(String.valueOf(str(a, "created_at")));
            return c != 0 ? c : Long.compare(num(b, "article_id"), num(a, "article_id"));
        });
        return list;
    }

    private Object articleList(Req r) {
        String kw = r.p("kw");
        String cat = r.p("categoryId");
        String type = r.p("articleType");
        boolean following = "1".equals(r.p("is_follow"));
        long me = r.uid();
        if (following && me == 0) {
            throw new Refusal(ApiServer.EASY_NO_LOGIN, "请先登录");
        }
        List<JsonObject> list = published(a -> Store.contains(a, kw)
                && (cat == null || cat.isEmpty() || "0".equals(cat) || cat.equals(str(a, "category_id")))
                && (type == null || type.isEmpty() || type.equals(str(a, "article_type")))
                && (!following || careState(me, num(a, "creator_id")) > 0));
        return page(r, list, a -> articleView(a, me), "pagenation");
    }

    private JsonObject memberInfo(long uid) {
        JsonObject u = db.byId("users", uid);
        JsonObject m = new JsonObject();
        m.addProperty("member_id", uid);
        m.addProperty("member_mobile", u == null ? "" : mask(str(u, "member_mobile")));
        m.addProperty("member_nick_name", u == null ? "已注销" : str(u, "member_nick_name"));
        m.addProperty("member_avatar", u == null ? "" : str(u, "member_avatar"));
        m.addProperty("is_vtype", u == null ? 0 : num(u, "is_vtype"));
        m.addProperty("remark", u == null ? "" : str(u, "remark"));
        return m;
    }

    private JsonObject creator(JsonObject a) {
        long uid = num(a, "creator_id");
        JsonObject u = db.byId("users", uid);
        JsonObject c = new JsonObject();
        c.addProperty("creator_id", uid);
        c.addProperty("creator_member_id", String.valueOf(uid));
        c.addProperty("creator_remark", u == null ? "" : str(u, "remark"));
        c.addProperty("creator_vtype", u == null ? 0 : num(u, "is_vtype"));
        c.addProperty("creator_status", 1);
        c.add("member_info", memberInfo(uid));
        JsonObject medal = u == null || !u.has("medal_info") ? new JsonObject() : u.getAsJsonObject("medal_info").deepCopy();
        c.add("medal_info", medal);
        return c;
    }

    private JsonObject articleView(JsonObject a, long me) {
        JsonObject v = pub(a);
        v.add("get_creator", creator(a));
        v.addProperty("article_like_status", liked(me, "article", str(a, "article_id")));
        v.addProperty("care_state", careState(me, num(a, "creator_id")));
        v.addProperty("article_time_ago", timeAgo(str(a, "created_at")));
        v.addProperty("article_comment_number", num(a, "article_commont_num"));
        v.addProperty("article_like_number", num(a, "article_like_num"));
        v.addProperty("is_author", me != 0 && me == num(a, "creator_id"));
        JsonObject cat = db.byId("tags", str(a, "category_id"));
        v.addProperty("category_name", cat == null ? "" : str(cat, "name"));
        List<JsonObject> top = topComments(str(a, "article_id"));
        if (!top.isEmpty()) {
            v.add("get_commont", commentView(top.get(0), me, false));
        }
        return v;
    }

    private JsonObject searchArticleView(JsonObject a, long me) {
        return articleView(a, me);
    }

    private Object articleDetail(Req r, JsonObject a) {
        long me = r.uid();
        if (num(a, "status") != ARTICLE_SHOWN && num(a, "creator_id") != me) {
            throw new Refusal(EASY_NOT_FOUND, "内容不存在或已删除");
        }
        JsonObject v = articleView(a, me);
        JsonArray keywords = new JsonArray();
        for (String k : String.valueOf(str(a, "keyword") == null ? "" : str(a, "keyword")).split(",")) {
            if (!k.trim().isEmpty()) {
                JsonObject t = new JsonObject();
                t.addProperty("tag_name", k.trim());
                keywords.add(t);
            }
        }
        v.add("keywords", keywords);
        JsonArray rec = new JsonArray();
        for (JsonObject o : published(x -> same(x, "category_id", str(a, "category_id")) && x != a)) {
            if (rec.size() < 4) {
                rec.add(articleView(o, me));
            }
        }
        v.add("recommended", rec);
        return v;
    }

    private Object toggleArticleLike(Req r, JsonObject a) {
        boolean now = toggle(r.uid(), "article", str(a, "article_id"));
        a.addProperty("article_like_num", Math.max(0, num(a, "article_like_num") + (now ? 1 : -1)));
        if (now && num(a, "creator_id") != r.uid()) {
            message(num(a, "creator_id"), r.uid(), MSG_LIKE, str(a, "article_id"), null, "赞了你的内容");
        }
        return articleView(a, r.uid());
    }

    private Object publish(Req r, JsonObject existing, int articleType) {
        for (JsonObject w : db.all("sensitive_words")) {
            if ((r.p("description", "") + r.p("title", "") + r.p("connect", "")).contains(str(w, "word"))) {
                JsonObject o = new JsonObject();
                o.addProperty("code", CONTENT_REFUSED);
                return o;
            }
        }
        JsonObject a = existing != null ? existing : new JsonObject();
        List<String> images = r.list("imgList");
        String video = r.p("videoUrl");
        if (articleType == 1) {
            a.addProperty("title", r.need("title", "标题"));
            a.addProperty("connect", r.p("connect", ""));
            if (images.isEmpty()) {
                throw new Refusal(EASY_BAD_REQUEST, "请至少添加一张图片");
            }
        } else if ((r.p("description") == null || r.p("description").trim().isEmpty()) && images.isEmpty()
                && (video == null || video.isEmpty())) {
            throw new Refusal(EASY_BAD_REQUEST, "请填写内容");
        }
        a.addProperty("description", r.p("description", ""));
        a.addProperty("address", r.p("address", ""));
        a.add("img_list", Store.strings(images));
        a.addProperty("video_url", video == null ? "" : video);
        a.addProperty("video_img", video == null || video.isEmpty() ? "" : (images.isEmpty() ? "" : images.get(0)));
        a.addProperty("type", video != null && !video.isEmpty() ? 20 : 10);
        if (existing == null) {
            a.addProperty("article_type", articleType);
            a.addProperty("creator_id", r.uid());
            a.addProperty("status", ARTICLE_SHOWN);
            a.addProperty("category_id", "0");
            a.addProperty("keyword", "");
            a.addProperty("article_like_num", 0);
            a.addProperty("article_commont_num", 0);
            a.addProperty("article_share_num", 0);
            a.addProperty("created_at", now());
            db.insert("articles", a);
        }
        JsonObject o = new JsonObject();
        o.addProperty("code", 0);
        o.addProperty("article_id", str(a, "article_id"));
        return o;
    }

    private List<JsonObject> topComments(String articleId) {
        List<JsonObject> list = db.where("comments", c -> same(c, "article_commont_article_id", articleId)
                && num(c, "article_commont_pid") == 0);
        list.sort((a, b) -> Long.compare(num(b, "article_commont_id"), num(a, "article_commont_id")));
        return list;
    }

    private List<JsonObject> replies(String commentId) {
        List<JsonObject> list = db.where("comments", c -> same(c, "article_commont_pid", commentId));
        list.sort(Comparator.comparingLong(c -> num(c, "article_commont_id")));
        return list;
    }

    private JsonObject commentView(JsonObject c, long me, boolean withTree) {
        JsonObject v = pub(c);
        v.add("member_info", memberInfo(num(c, "article_commont_member_id")));
        v.getAsJsonObject("member_info").addProperty("member_id", str(c, "article_commont_member_id"));
        v.add("object_info", memberInfo(num(c, "article_commont_object_id")));
        v.addProperty("likeStatus", liked(me, "comment", str(c, "article_commont_id")));
        v.addProperty("timeAgo", timeAgo(str(c, "article_commont_created_at")));
        List<JsonObject> children = replies(str(c, "article_commont_id"));
        v.addProperty("commontNum", children.size());
        JsonArray tree = new JsonArray();
        if (withTree) {
            for (JsonObject x : children.subList(0, Math.min(2, children.size()))) {
                tree.add(commentView(x, me, false));
            }
        }
        v.add("get_tree", tree);
        v.addProperty("page", 1);
        return v;
    }

    private Object commentList(Req r) {
        String parent = r.p("articleCommontId");
        long me = r.uid();
        if (parent != null && !parent.isEmpty() && !"0".equals(parent)) {
            return page(r, replies(parent), c -> commentView(c, me, false), "pagenation");
        }
        String articleId = r.p("id", r.p("objId"));
        article(articleId);
        return page(r, topComments(articleId), c -> commentView(c, me, true), "pagenation");
    }

    private Object addComment(Req r) {
        String info = r.need("info", "评论内容");
        String parentId = r.p("id", "0");
        JsonObject parent = "0".equals(parentId) ? null : db.byId("comments", parentId);
        if (!"0".equals(parentId) && parent == null) {
            throw new Refusal(EASY_NOT_FOUND, "评论不存在");
        }
        JsonObject a = article(parent != null ? str(parent, "article_commont_article_id") : r.need("articleId", "文章"));
        // a reply to a reply hangs under the top comment
        JsonObject top = parent;
        while (top != null && num(top, "article_commont_pid") != 0) {
            top = db.byId("comments", str(top, "article_commont_pid"));
        }
        long object = parseLong(r.p("objId"), parent != null ? num(parent, "article_commont_member_id") : num(a, "creator_id"));
        JsonObject c = new JsonObject();
        c.addProperty("article_commont_article_id", str(a, "article_id"));
        c.addProperty("article_commont_member_id", String.valueOf(r.uid()));
        c.addProperty("article_commont_info", info);
        c.addProperty("article_commont_object_id", String.valueOf(object));
        c.addProperty("article_commont_pid", top == null ? 0 : num(top, "article_commont_id"));
        c.addProperty("article_commont_status", 1);
        c.addProperty("article_commont_is_best", false);
        c.addProperty("likeNum", 0);
        c.addProperty("article_commont_created_at", now());
        c.addProperty("article_commont_updated_at", now());
        db.insert("comments", c);
        a.addProperty("article_commont_num", num(a, "article_commont_num") + 1);
        if (object != r.uid()) {
            message(object, r.uid(), MSG_COMMENT, str(a, "article_id"), str(c, "article_commont_id"), info);
        }
        JsonObject first;
        if (top == null) {
            first = commentView(c, r.uid(), false);
        } else {
            first = commentView(top, r.uid(), false);
            JsonArray tree = new JsonArray();
            tree.add(commentView(c, r.uid(), false));
            first.add("get_tree", tree);
        }
        JsonObject out = new JsonObject();
        JsonArray list = new JsonArray();
        list.add(first);
        out.add("list", list);
        out.add("pagenation", pagenation(1, 1, 1, 10));
        return out;
    }

    /** Flips the member's like of the target; true when it is now liked. */
    private boolean toggle(long me, String kind, String target) {
        JsonObject like = db.first("likes", l -> num(l, "member_id") == me && kind.equals(str(l, "kind"))
                && target.equals(str(l, "target_id")));
        if (like != null) {
            db.remove("likes", like);
            return false;
        }
        JsonObject l = new JsonObject();
        l.addProperty("member_id", me);
        l.addProperty("kind", kind);
        l.addProperty("target_id", target);
        db.insert("likes", l);
        return true;
    }

    private boolean liked(long me, String kind, String target) {
        return me != 0 && db.first("likes", l -> num(l, "member_id") == me && kind.equals(str(l, "kind"))
                && String.valueOf(target).equals(str(l, "target_id"))) != null;
    }

    private boolean follows(long a, long b) {
        return a != 0 && db.first("follows", f -> num(f, "member_id") == a && num(f, "care_member_id") == b) != null;
    }

    /** 0 not followed, 1 followed, 2 following each other. */
    private int careState(long me, long other) {
        if (!follows(me, other)) {
            return 0;
        }
        return follows(other, me) ? 2 : 1;
    }

    private Object follow(Req r) {
        long me = r.uid();
        long other = parseLong(r.need("memberCareId", "关注对象"), 0);
        if (db.byId("users", other) == null) {
            throw new Refusal(EASY_NOT_FOUND, "用户不存在");
        }
        if (other == me) {
            throw new Refusal(EASY_BAD_REQUEST, "不能关注自己");
        }
        int type = r.i("careType", 0);
        JsonObject f = db.first("follows", x -> num(x, "member_id") == me && num(x, "care_member_id") == other);
        if (type == 1 && f == null) {
            JsonObject n = new JsonObject();
            n.addProperty("member_id", me);
            n.addProperty("care_member_id", other);
            n.addProperty("created_at", now());
            db.insert("follows", n);
            message(other, me, MSG_CARE, null, null, "关注了你");
        } else if (type == 2 && f != null) {
            db.remove("follows", f);
        } else if (type != 1 && type != 2) {
            throw new Refusal(EASY_BAD_REQUEST, "careType 只能是 1（关注）或 2（取消关注）");
        }
        JsonObject o = new JsonObject();
        o.addProperty("uid", other);
        o.addProperty("state", careState(me, other));
        return o;
    }

    private Object careList(Req r) {
        long me = r.uid();
        long whose = parseLong(r.p("memberId"), me);
        boolean fans = r.i("relationType", 1) == 2;
        List<JsonObject> rel = db.where("follows", f -> num(f, fans ? "care_member_id" : "member_id") == whose);
        rel.sort((a, b) -> String.valueOf(str(b, "created_at")).compareTo(String.valueOf(str(a, "created_at"))));
        return page(r, rel, f -> {
            long other = num(f, fans ? "member_id" : "care_member_id");
            JsonObject m = memberInfo(other);
            JsonObject v = new JsonObject();
            v.addProperty("member_id", other);
            v.addProperty("nick_name", str(m, "member_nick_name"));
            v.addProperty("member_avatar", str(m, "member_avatar"));
            v.addProperty("remark", str(m, "remark"));
            v.addProperty("care_state", careState(me, other));
            JsonObject msg = db.first("messages", x -> num(x, "member_id") == me && num(x, "message_system_type") == MSG_CARE
                    && num(x, "message_system_from_member_id") == other);
            v.addProperty("message_system_status", msg == null ? 1 : num(msg, "is_read"));
            return v;
        }, "pagenation");
    }

    private Object memberPage(Req r) {
        long me = r.uid();
        long uid = parseLong(r.p("memberId"), me);
        JsonObject u = db.byId("users", uid);
        if (u == null) {
            throw new Refusal(uid == 0 ? ApiServer.EASY_NO_LOGIN : EASY_NOT_FOUND, uid == 0 ? "请先登录" : "用户不存在");
        }
        JsonObject v = new JsonObject();
        for (String k : new String[]{"member_id", "member_nick_name", "member_avatar", "member_background", "member_location",
                "member_sex", "member_intro", "remark", "is_vtype"}) {
            v.add(k, u.has(k) ? u.get(k) : JsonNull.INSTANCE);
        }
        v.add("medal_info", u.has("medal_info") ? u.get("medal_info") : new JsonObject());
        v.addProperty("care_count", db.where("follows", f -> num(f, "member_id") == uid).size());
        v.addProperty("fans_count", db.where("follows", f -> num(f, "care_member_id") == uid).size());
        List<JsonObject> own = published(a -> num(a, "creator_id") == uid);
        long likes = 0;
        for (JsonObject a : own) {
            likes += num(a, "article_like_num");
        }
        v.addProperty("content_num", own.size());
        v.addProperty("content_like_num", likes);
        v.addProperty("care_state", careState(me, uid));
        v.addProperty("is_author", me == uid ? 1 : 0);
        return v;
    }

    private Object memberContent(Req r) {
        long me = r.uid();
        long uid = parseLong(r.p("memberId"), me);
        String type = r.p("articleType");
        List<JsonObject> list;
        if ("3".equals(type)) {
            // what the member liked
            list = published(a -> liked(uid, "article", str(a, "article_id")));
        } else {
            list = db.where("articles", a -> num(a, "creator_id") == uid && (num(a, "status") == ARTICLE_SHOWN || uid == me)
                    && (type == null || type.isEmpty() || type.equals(str(a, "article_type"))));
            list.sort((a, b) -> Long.compare(num(b, "article_id"), num(a, "article_id")));
        }
        return page(r, list, a -> articleView(a, me), "pagenation");
    }

    private void message(long to, long from, int type, String articleId, String commentId, String text) {
        if (to == 0) {
            return;
        }
        JsonObject m = new JsonObject();
        m.addProperty("member_id", to);
        m.addProperty("message_system_from_member_id", String.valueOf(from));
        m.addProperty("message_system_type", type);
        m.addProperty("article_id", articleId == null ? "" : articleId);
        m.addProperty("comment_id", commentId == null ? "" : commentId);
        m.addProperty("message", text);
        m.addProperty("is_read", 0);
        m.addProperty("created_at", now());
        db.insert("messages", m);
    }

    private int unread(long me, int type) {
        return db.where("messages", m -> num(m, "member_id") == me && num(m, "message_system_type") == type
                && num(m, "is_read") == 0).size();
    }

    private Object messages(Req r) {
        long me = r.uid();
        String type = r.p("message_type");
        boolean all = r.i("show_all", 0) == 1;
        List<JsonObject> list = db.where("messages", m -> num(m, "member_id") == me
                && (all || type == null || type.equals(str(m, "message_system_type"))));
        list.sort((a, b) -> Long.compare(num(b, "message_id"), num(a, "message_id")));
        return page(r, list, m -> {
            JsonObject v = pub(m);
            JsonObject from = memberInfo(num(m, "message_system_from_member_id"));
            v.addProperty("nick_name", str(from, "member_nick_name"));
            v.addProperty("member_avatar", str(from, "member_avatar"));
            v.addProperty("message_time_ago", timeAgo(str(m, "created_at")));
            JsonObject a = db.byId("articles", str(m, "article_id"));
            v.addProperty("is_deleted", a == null && !"".equals(str(m, "article_id")) ? 1 : 0);
            if (a != null) {
                // the lists branch on kind*10 + 1 for an article, + 2 for a post (LikeListActivity 11/12, CommentListActivity 21/22)
                long kind = num(m, "message_system_type");
                if (kind == MSG_LIKE || kind == MSG_COMMENT) {
                    v.addProperty("message_system_type", kind * 10 + (num(a, "article_type") == 1 ? 1 : 2));
                }
                v.addProperty("title", num(a, "article_type") == 1 ? str(a, "title") : str(a, "description"));
                v.addProperty("type", num(a, "type"));
                v.addProperty("video_img", str(a, "video_img"));
                v.add("img_list", a.get("img_list"));
            }
            return v;
        }, "pagenation");
    }

    // ------------------------------------------------------------------ cars, search

    private List<JsonObject> children(String parentId, String type) {
        List<JsonObject> list = db.where("categories", c -> type.equals(str(c, "categories_type"))
                && (parentId == null || same(c, "categories_parent_id", parentId)));
        list.sort(Comparator.comparingLong(c -> num(c, "categories_sequence")));
        return list;
    }

    private JsonObject brandGroups() {
        List<JsonObject> brands = children(null, "brand");
        JsonArray top = new JsonArray();
        Map<String, JsonArray> groups = new TreeMap<>();
        for (JsonObject b : brands) {
            if (num(b, "categories_hot") == 1) {
                top.add(pub(b));
            }
            groups.computeIfAbsent(str(b, "categories_group"), k -> new JsonArray()).add(pub(b));
        }
        JsonArray brand = new JsonArray();
        for (Map.Entry<String, JsonArray> e : groups.entrySet()) {
            JsonObject g = new JsonObject();
            g.addProperty("group", e.getKey());
            g.add("data", e.getValue());
            brand.add(g);
        }
        JsonObject o = new JsonObject();
        o.add("top", top);
        o.add("brand", brand);
        return o;
    }

    private JsonObject seriesView(JsonObject s) {
        JsonObject v = pub(s);
        JsonArray models = new JsonArray();
        double min = Double.MAX_VALUE;
        double max = 0;
        for (JsonObject m : children(str(s, "categories_id"), "model")) {
            models.add(pub(m));
            min = Math.min(min, dbl(m, "categories_price"));
            max = Math.max(max, dbl(m, "categories_price"));
        }
        v.add("models", models);
        v.add("series", models);
        v.addProperty("price_range", models.size() == 0 ? "暂无报价"
                : wan(min) + (min == max ? "" : "-" + wan(max)) + "万");
        return v;
    }

    private static String wan(double yuan) {
        return String.format(Locale.ROOT, "%.2f", yuan / 10000);
    }

    private JsonObject withParents(JsonObject c) {
        JsonObject v = pub(c);
        JsonObject parent = db.byId("categories", str(c, "categories_parent_id"));
        if (parent != null) {
            v.add("parent", withParents(parent));
        }
        return v;
    }

    /** Model → series → brand names and price, as the orders and reckons show them. */
    private JsonObject carBrief(String categoryId) {
        JsonObject model = db.byId("categories", categoryId);
        JsonObject series = model == null ? null : db.byId("categories", str(model, "categories_parent_id"));
        JsonObject brand = series == null ? null : db.byId("categories", str(series, "categories_parent_id"));
        JsonObject b = new JsonObject();
        b.addProperty("categories_id", model == null ? 0 : num(model, "categories_id"));
        b.addProperty("brand_id", brand == null ? 0 : num(brand, "categories_id"));
        b.addProperty("brand_name", brand == null ? "" : str(brand, "categories_name"));
        b.addProperty("brand_short", brand == null ? "" : str(brand, "categories_short"));
        b.addProperty("model_name", model == null ? "" : (series == null ? "" : str(series, "categories_name") + " ")
                + str(model, "categories_name"));
        b.addProperty("model_price", model == null ? 0 : num(model, "categories_price"));
        b.addProperty("model_image", model == null ? "" : str(model, "categories_image"));
        return b;
    }

    private JsonObject articleBlock(List<JsonObject> articles, int count, long me) {
        JsonObject o = new JsonObject();
        o.addProperty("count", count);
        JsonArray info = new JsonArray();
        for (JsonObject a : articles) {
            info.add(articleView(a, me));
        }
        o.add("info", info);
        return o;
    }

    private Object search(Req r) {
        String q = r.p("q", "");
        List<JsonObject> found = published(a -> Store.contains(a, q));
        JsonObject o = new JsonObject();
        o.add("article", articleBlock(found.subList(0, Math.min(3, found.size())), found.size(), r.uid()));
        JsonObject act = db.first("activities", a -> Store.contains(a, q));
        o.add("activities", act == null ? JsonNull.INSTANCE : pub(act));
        o.add("plan", JsonNull.INSTANCE);
        JsonArray cars = new JsonArray();
        if (!q.isEmpty()) {
            for (JsonObject b : children(null, "brand")) {
                List<JsonObject> series = children(str(b, "categories_id"), "series");
                boolean brandHit = Store.contains(b, q);
                JsonArray hits = new JsonArray();
                for (JsonObject s : series) {
                    if (brandHit || Store.contains(s, q)) {
                        hits.add(seriesView(s));
                    }
                }
                if (hits.size() > 0) {
                    JsonObject v = pub(b);
                    v.add("series", hits);
                    cars.add(v);
                }
            }
        }
        // SearchActivity shows "no result" only when car is null
        o.add("car", cars.size() == 0 ? JsonNull.INSTANCE : cars);
        return o;
    }

    // ------------------------------------------------------------------ addresses

    private List<JsonObject> myAddresses(long me) {
        List<JsonObject> list = db.where("addresses", a -> num(a, "member_address_member_id") == me);
        list.sort((a, b) -> {
            int c = Long.compare(num(b, "member_address_default"), num(a, "member_address_default"));
            return c != 0 ? c : Long.compare(num(b, "member_address_id"), num(a, "member_address_id"));
        });
        return list;
    }

    private JsonObject myAddress(Req r, String id) {
        JsonObject a = db.byId("addresses", id);
        if (a == null || num(a, "member_address_member_id") != r.uid()) {
            throw new Refusal(EASY_NOT_FOUND, "地址不存在");
        }
        return a;
    }

    private Object saveAddress(Req r) {
        String name = r.need("name", "收货人");
        String phone = r.need("phone", "手机号");
        if (!phone.matches("1\\d{10}")) {
            throw new Refusal(EASY_BAD_REQUEST, "手机号格式不正确");
        }
        String province = r.need("province", "所在地区");
        String address = r.need("address", "详细地址");
        String id = r.p("id", "0");
        JsonObject a = "0".equals(id) ? new JsonObject() : myAddress(r, id);
        boolean def = "1".equals(r.p("default"));
        a.addProperty("member_address_member_id", r.uid());
        a.addProperty("member_address_name", name);
        a.addProperty("member_address_phone", phone);
        a.addProperty("member_address_province", province);
        a.addProperty("member_address_city", r.p("city", ""));
        a.addProperty("member_address_district", r.p("district", ""));
        a.addProperty("member_address_address", address);
        a.addProperty("member_address_updated_at", now());
        if ("0".equals(id)) {
            a.addProperty("member_address_created_at", now());
            def = def || myAddresses(r.uid()).isEmpty();
            a.addProperty("member_address_default", 0);
            db.insert("addresses", a);
        }
        if (def) {
            for (JsonObject x : myAddresses(r.uid())) {
                x.addProperty("member_address_default", 0);
            }
        }
        a.addProperty("member_address_default", def ? 1 : num(a, "member_address_default"));
        return new JsonObject();
    }

    // ------------------------------------------------------------------ certification, staging

    private JsonObject certification(long me) {
        return me == 0 ? null : db.first("certifications", c -> num(c, "member_auth_member_id") == me);
    }

    private JsonObject myCertification(Req r) {
        JsonObject c = certification(r.uid());
        if (c == null) {
            c = new JsonObject();
            c.addProperty("member_auth_member_id", r.uid());
            c.addProperty("member_auth_created_at", now());
            c.add("org", new JsonArray());
            c.add("bank", JsonNull.INSTANCE);
            db.insert("certifications", c);
        }
        return c;
    }

    private Object realName(Req r) {
        String type = r.need("type", "证件类型");
        String number = r.need("number", "证件号码");
        String name = r.need("name", "姓名");
        String images = r.need("images", "证件照片");
        if ("ID_CARD_FRONT".equals(type) && !number.matches("\\d{17}[\\dXx]")) {
            throw new Refusal(EASY_BAD_REQUEST, "身份证号码格式不正确");
        }
        JsonObject c = myCertification(r);
        c.addProperty("member_auth_type", type);
        c.addProperty("member_auth_number", number);
        c.addProperty("member_auth_name", name);
        c.addProperty("member_auth_images", images);
        if (number.length() == 18) {
            c.addProperty("member_auth_birthday", number.substring(6, 10) + "-" + number.substring(10, 12) + "-" + number.substring(12, 14));
            c.addProperty("member_auth_sex", (number.charAt(16) - '0') % 2 == 1 ? "男" : "女");
        }
        c.addProperty("member_auth_updated_at", now());
        r.user().addProperty("is_certification", "1");
        return new JsonObject();
    }

    private Object companyReal(Req r) {
        JsonObject org = new JsonObject();
        org.addProperty("member_auth_org_id", db.takeId("orgs"));
        org.addProperty("member_auth_org_member_id", r.uid());
        org.addProperty("member_auth_org_type", r.need("orgType", "机构类型"));
        org.addProperty("member_auth_org_name", r.need("orgName", "公司名称"));
        org.addProperty("member_auth_org_number", r.need("orgNumber", "统一社会信用代码"));
        org.addProperty("member_auth_org_legal_name", r.need("legalName", "法人姓名"));
        org.addProperty("member_auth_org_legal_number", r.need("legalNumber", "法人身份证号"));
        List<String> images = r.list("images");
        if (images.isEmpty()) {
            throw new Refusal(EASY_BAD_REQUEST, "请上传营业执照");
        }
        org.add("member_auth_org_images", Store.strings(images));
        org.addProperty("member_auth_org_image", images.get(0));
        org.addProperty("member_auth_org_created_at", now());
        myCertification(r).getAsJsonArray("org").add(org);
        return new JsonObject();
    }

    private Object bindCard(Req r) {
        String card = r.need("bankCardNumber", "银行卡号").replace(" ", "");
        if (!card.matches("\\d{12,19}")) {
            throw new Refusal(EASY_BAD_REQUEST, "银行卡号格式不正确");
        }
        String mobile = r.need("mobile", "预留手机号");
        JsonObject c = myCertification(r);
        JsonObject bank = new JsonObject();
        bank.addProperty("member_bank_id", db.takeId("banks"));
        bank.addProperty("member_bank_member_id", r.uid());
        bank.addProperty("member_bank_mobile", mobile);
        bank.addProperty("member_bank_card_number", card);
        bank.addProperty("member_bank_card_name", str(c, "member_auth_name"));
        bank.addProperty("member_bank_bank", "银行卡");
        bank.addProperty("member_bank_type", "DC");
        bank.addProperty("member_bank_images", r.p("images", ""));
        bank.addProperty("member_bank_created_at", now());
        c.add("bank", bank);
        return new JsonObject();
    }

    private JsonObject reckonView(JsonObject x) {
        JsonObject v = pub(x);
        JsonObject car = carBrief(str(x, "reckon_category_id"));
        JsonObject series = new JsonObject();
        series.addProperty("categories_id", num(car, "categories_id"));
        for (String k : new String[]{"model_name", "model_price", "model_image", "brand_id", "brand_name", "brand_short"}) {
            series.add(k, car.get(k));
        }
        v.add("series", series);
        return v;
    }

    private Object saveReckon(Req r) {
        String category = r.need("categoryId", "车型");
        if (db.byId("categories", category) == null) {
            throw new Refusal(EASY_NOT_FOUND, "车型不存在");
        }
        int count = db.where("reckons", x -> num(x, "reckon_member_id") == r.uid()).size();
        JsonObject x = new JsonObject();
        x.addProperty("reckon_member_id", r.uid());
        x.addProperty("reckon_result_amount", r.need("resultAmount", "额度"));
        x.addProperty("reckon_result_percent", (int) parse(r.p("resultPercent", "0")));
        x.addProperty("reckon_count", count + 1);
        x.addProperty("reckon_category_id", parseLong(category, 0));
        x.addProperty("reckon_job", r.p("job", ""));
        x.addProperty("reckon_income", r.p("income", ""));
        x.addProperty("reckon_fund", (int) parse(r.p("fund", "0")));
        x.addProperty("reckon_estate", (int) parse(r.p("estate", "0")));
        x.addProperty("reckon_estate_address", r.p("estateAddress", ""));
        x.addProperty("reckon_estate_area", (int) parse(r.p("estateArea", "0")));
        x.addProperty("reckon_other_car", (int) parse(r.p("otherCar", "0")));
        x.addProperty("reckon_created_at", now());
        db.insert("reckons", x);
        return reckonView(x);
    }

    // ------------------------------------------------------------------ coupons

    /** 1 unused, 2 used, 3 expired. */
    private int useState(JsonObject m) {
        if (num(m, "used") == 1) {
            return 2;
        }
        JsonObject c = db.byId("coupons", str(m, "card_coupon_id"));
        return c == null || String.valueOf(str(c, "card_coupon_end_time")).compareTo(now()) < 0 ? 3 : 1;
    }

    private JsonObject shopCouponView(JsonObject c, long me) {
        JsonObject v = pub(c);
        int held = db.where("member_coupons", m -> num(m, "member_id") == me && same(m, "card_coupon_id", str(c, "card_coupon_id"))).size();
        long surplus = num(c, "card_coupon_surplus");
        v.addProperty("card_coupon_member_use", held > 0);
        v.addProperty("card_coupon_state_info", surplus <= 0 ? "已抢光" : held >= num(c, "card_coupon_limit_receive") ? "已领取" : "立即兑换");
        // ExchangeCouponListAdapter: 1 can be exchanged, 2 exchanged, 3 none left
        v.addProperty("card_coupon_state", surplus <= 0 ? 3 : held >= num(c, "card_coupon_limit_receive") ? 2 : 1);
        return v;
    }

    private JsonObject memberCouponView(JsonObject m) {
        JsonObject c = db.byId("coupons", str(m, "card_coupon_id"));
        JsonObject v = c == null ? new JsonObject() : pub(c);
        v.addProperty("card_coupon_member_id", num(m, "card_coupon_member_id"));
        int state = useState(m);
        // CanNotUseCouponAdapter: "1" used, "0" expired
        v.addProperty("card_coupon_member_use_state", state == 1 ? "" : state == 2 ? "1" : "0");
        return v;
    }

    private JsonObject orderCouponView(JsonObject m) {
        JsonObject v = memberCouponView(m);
        v.addProperty("card_coupon_member_id", str(m, "card_coupon_member_id"));
        v.addProperty("isSelect", false);
        // the list holds only coupons this order can use
        v.addProperty("card_coupon_member_use", true);
        return v;
    }

    private Object exchangeCoupon(Req r) {
        String code = r.p("cardCouponMemberCode");
        String id = r.p("cardCouponId");
        JsonObject c;
        // type 0 redeems the code, any other type the coupon id (the screens send both fields)
        if (r.i("type", 0) == 0) {
            c = code == null ? null : db.first("coupons", x -> code.equalsIgnoreCase(str(x, "_code")));
            if (c == null) {
                throw new Refusal(EASY_BAD_REQUEST, "兑换码无效");
            }
        } else {
            c = db.byId("coupons", id);
            if (c == null) {
                throw new Refusal(EASY_BAD_REQUEST, "请输入兑换码");
            }
        }
        if (num(c, "card_coupon_surplus") <= 0) {
            throw new Refusal(EASY_BAD_REQUEST, "优惠券已抢光");
        }
        JsonObject coupon = c;
        int held = db.where("member_coupons", m -> num(m, "member_id") == r.uid() && same(m, "card_coupon_id", str(coupon, "card_coupon_id"))).size();
        if (held >= Math.max(1, num(c, "card_coupon_limit_receive"))) {
            throw new Refusal(EASY_BAD_REQUEST, "已达到领取上限");
        }
        // a coupon picked from the list costs its mileage price
        long price = r.i("type", 0) == 0 ? 0 : num(c, "card_coupon_price");
        if (price > num(r.user(), "member_integral")) {
            throw new Refusal(EASY_BAD_REQUEST, "里程不足");
        }
        r.user().addProperty("member_integral", String.valueOf(num(r.user(), "member_integral") - price));
        JsonObject m = new JsonObject();
        m.addProperty("member_id", r.uid());
        m.addProperty("card_coupon_id", str(c, "card_coupon_id"));
        m.addProperty("used", 0);
        m.addProperty("created_at", now());
        db.insert("member_coupons", m);
        c.addProperty("card_coupon_surplus", num(c, "card_coupon_surplus") - 1);
        JsonObject out = new JsonObject();
        JsonArray list = new JsonArray();
        list.add(shopCouponView(c, r.uid()));
        out.add("list", list);
        out.add("pagenation", pagenation(1, 1, 1, 10));
        return out;
    }

    // ------------------------------------------------------------------ car orders

    private Object createOrder(Req r, JsonObject user) {
        String category = r.need("categoryId", "车型");
        if (db.byId("categories", category) == null) {
            throw new Refusal(EASY_NOT_FOUND, "车型不存在");
        }
        String name = r.need("customerName", "姓名");
        String mobile = r.need("customerMobile", "手机号");
        if (!mobile.matches("1\\d{10}")) {
            throw new Refusal(EASY_BAD_REQUEST, "手机号格式不正确");
        }
        if (user == null) {
            // the single order (not logged in) belongs to the member with that phone, created if new
            user = userByPhone(mobile);
            if (user == null) {
                user = newUser(mobile, null, null);
            }
        }
        JsonObject o = newOrder(user, name, mobile, category);
        o.addProperty("order_type", (int) parse(r.p("orderType", "1")));
        o.addProperty("order_car_type", (int) parse(r.p("orderCarType", "1")));
        o.addProperty("order_car_type_text", "2".equals(r.p("loanIs")) || "1".equals(r.p("loanIs")) ? "分期购车" : "全款购车");
        o.addProperty("order_source", r.p("source", "app"));
        o.addProperty("order_license_province", r.p("licenseProvince", ""));
        o.addProperty("order_license_city", r.p("licenseCity", ""));
        o.addProperty("mileage_product_id", r.p("mileageProductId", ""));
        JsonObject config = new JsonObject();
        for (Map.Entry<String, List<String>> e : r.params.entrySet()) {
            if (e.getKey().startsWith("config") || e.getKey().startsWith("loan") || "price".equals(e.getKey())
                    || "store".equals(e.getKey()) || "clerkId".equals(e.getKey()) || "hasQuote".equals(e.getKey())) {
                config.addProperty(e.getKey(), e.getValue().get(0));
            }
        }
        o.add("_config", config);
        int intention = r.i("intentionAmount", 0);
        if (intention > 0) {
            addFlow(o, "意向金", intention);
        }
        double price = parse(r.p("price", "0"));
        if (price > intention) {
            addFlow(o, "车款", price - intention);
        }
        o.addProperty("_price", price);
        db.insert("orders", o);
        JsonObject out = new JsonObject();
        out.addProperty("order_number", str(o, "order_number"));
        return out;
    }

    /** A generated WeChat pre-pay record, shaped as the app's pay request reads it; nothing pays it. */
    private static JsonObject wechatPrepay() {
        JsonObject w = new JsonObject();
        w.addProperty("appid", "wx-stand-in");
        w.addProperty("partnerid", "1900000000");
        w.addProperty("prepayid", "wx" + ApiServer.randomHex(14));
        w.addProperty("noncestr", ApiServer.randomHex(8));
        w.addProperty("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
        w.addProperty("sign", ApiServer.randomHex(16).toUpperCase(Locale.ROOT));
        return w;
    }

    private JsonObject newOrder(JsonObject user, String name, String mobile, String category) {
        long id = db.takeId("order_numbers");
        JsonObject o = new JsonObject();
        o.addProperty("order_number", "HC" + new SimpleDateFormat("yyyyMMdd", Locale.ROOT).format(new Date())
                + String.format(Locale.ROOT, "%05d", id));
        o.addProperty("order_customer_id", num(user, "member_id"));
        o.addProperty("order_customer_name", name);
        o.addProperty("_customer_mobile", mobile);
        o.addProperty("order_category_id", parseLong(category, 0));
        o.addProperty("order_car_status", 0);
        o.addProperty("order_customer_status", 0);
        o.addProperty("order_evaluation", 0);
        o.addProperty("order_created_at", now());
        o.add("flow", new JsonArray());
        return o;
    }

    private void addFlow(JsonObject o, String name, double amount) {
        JsonObject f = new JsonObject();
        f.addProperty("order_flow_id", db.takeId("flows"));
        f.addProperty("order_flow_order_number", str(o, "order_number"));
        f.addProperty("order_flow_name", name);
        f.addProperty("order_flow_amount", Math.round(amount));
        f.addProperty("order_flow_amount_format", money(amount));
        f.addProperty("order_flow_at", now());
        // the account the step is paid into (PayActivity shows it for a bank transfer; type 2: transfer only)
        f.addProperty("order_flow_bank_user", "招商银行上海分行");
        f.addProperty("order_flow_bank_name", "上海车行销售服务有限公司");
        f.addProperty("order_flow_bank_number", "6214830000000001");
        f.addProperty("order_flow_bank_type", 1);
        JsonObject pay = new JsonObject();
        pay.addProperty("order_payment_id", db.takeId("payments"));
        pay.addProperty("order_payment_status", PAYMENT_DUE);
        pay.addProperty("order_payment_method", "");
        pay.addProperty("order_payment_amount", money(amount));
        pay.add("order_payment_image", new JsonArray());
        f.add("payment", pay);
        o.getAsJsonArray("flow").add(f);
    }

    private static JsonArray flows(JsonObject o) {
        return o.has("flow") ? o.getAsJsonArray("flow") : new JsonArray();
    }

    /** The order's steps to pay: its car steps, then its add-on service steps (OrderDetailBean.service). */
    private static JsonArray steps(JsonObject o) {
        JsonArray all = new JsonArray();
        all.addAll(flows(o));
        all.addAll(o.has("service") ? o.getAsJsonArray("service") : new JsonArray());
        return all;
    }

    private static JsonObject payment(JsonObject flow) {
        if (!flow.has("payment") || flow.get("payment").isJsonNull()) {
            flow.add("payment", new JsonObject());
        }
        return flow.getAsJsonObject("payment");
    }

    private JsonObject myOrder(Req r, String number) {
        if (number == null || number.isEmpty()) {
            throw new Refusal(EASY_BAD_REQUEST, "请填写订单号");
        }
        JsonObject o = db.first("orders", x -> number.equals(str(x, "order_number")));
        if (o == null || num(o, "order_customer_id") != r.uid()) {
            throw new Refusal(EASY_NOT_FOUND, "订单不存在");
        }
        return o;
    }

    private JsonObject myFlow(Req r) {
        JsonObject o = myOrder(r, r.p("orderNumber"));
        String flowId = r.p("flowId", "0");
        for (JsonElement f : steps(o)) {
            JsonObject flow = f.getAsJsonObject();
            if ("0".equals(flowId) ? num(payment(flow), "order_payment_status") != PAYMENT_PAID : flowId.equals(str(flow, "order_flow_id"))) {
                return flow;
            }
        }
        throw new Refusal(EASY_NOT_FOUND, "没有待支付的款项");
    }

    /**
     * The order's state {status, text, button}: closed, refunding, rated or done as stored; else
     * the first payment still due (the intention money first); else waiting for the delivery.
     */
    private JsonObject payState(JsonObject o) {
        int stored = (int) num(o, "_state");
        if (num(o, "order_customer_status") == -1) {
            return state(ORDER_CLOSED, "已关闭", "");
        }
        if (stored == ORDER_REFUNDING) {
            return state(ORDER_REFUNDING, "退款审核中", "");
        }
        if (stored == ORDER_RATE) {
            return state(ORDER_RATE, "已交车", "去评价");
        }
        if (stored == ORDER_DONE) {
            return state(ORDER_DONE, "已完成", "");
        }
        if (stored == ORDER_SIGN) {
            return state(ORDER_SIGN, "待签署合同", "去签署");
        }
        if (stored == ORDER_REAL_NAME) {
            return state(ORDER_REAL_NAME, "待实名认证", "去认证");
        }
        JsonArray fl = flows(o);
        for (int i = 0; i < fl.size(); i++) {
            JsonObject flow = fl.get(i).getAsJsonObject();
            long st = num(payment(flow), "order_payment_status");
            if (st == PAYMENT_PENDING) {
                return state(ORDER_PROOF_PENDING, str(flow, "order_flow_name") + "待确认", "");
            }
            if (st != PAYMENT_PAID) {
                return i == 0 && "意向金".equals(str(flow, "order_flow_name")) || i == 0 && "订金".equals(str(flow, "order_flow_name"))
                        ? state(ORDER_PAY_INTENTION, "待支付" + str(flow, "order_flow_name"), "去支付")
                        : state(ORDER_PAY_BILL, "待支付" + str(flow, "order_flow_name"), "查看账单");
            }
        }
        return fl.size() == 0 ? state(ORDER_WAIT_QUOTE, "待报价", "") : state(ORDER_DELIVER, "待交车", "确认交车");
    }

    private static JsonObject state(int status, String text, String button) {
        JsonObject p = new JsonObject();
        p.addProperty("status", status);
        p.addProperty("text", text);
        p.addProperty("button", button);
        return p;
    }

    private JsonObject orderListView(JsonObject o) {
        JsonObject v = pub(o);
        v.add("pay", payState(o));
        v.add("brand", carBrief(str(o, "order_category_id")));
        JsonArray fl = flows(o);
        JsonObject intentional = fl.size() > 0 ? fl.get(0).getAsJsonObject().deepCopy() : null;
        if (intentional != null && !payment(intentional).has("logistics_bean")) {
            // the refund's progress (BuyCarSubActivity lists it)
            payment(intentional).add("logistics_bean", new JsonArray());
        }
        v.add("intentional", intentional == null ? JsonNull.INSTANCE : intentional);
        v.addProperty("order_customer_status", num(payState(o), "status"));
        v.addProperty("cancel", num(payState(o), "status") == ORDER_PAY_INTENTION);
        return v;
    }

    private JsonObject orderDetailView(JsonObject o) {
        JsonObject v = orderListView(o);
        v.add("flow", flows(o).deepCopy());
        JsonArray service = o.has("service") ? o.getAsJsonArray("service").deepCopy() : new JsonArray();
        for (JsonElement s : service) {
            // a service step has no payment until a way to pay it is chosen (ServiceBillAdapter: 去支付)
            if (str(payment(s.getAsJsonObject()), "order_payment_method").isEmpty()) {
                s.getAsJsonObject().add("payment", JsonNull.INSTANCE);
            }
        }
        v.add("service", service);
        v.add("logistics", o.has("logistics") ? o.get("logistics") : new JsonArray());
        if (!v.has("sign")) {
            v.add("sign", new JsonObject());
        }
        JsonObject quote = new JsonObject();
        double total = 0;
        double paid = 0;
        for (JsonElement f : flows(o)) {
            double amount = num(f.getAsJsonObject(), "order_flow_amount");
            total += amount;
            if (num(payment(f.getAsJsonObject()), "order_payment_status") == PAYMENT_PAID) {
                paid += amount;
            }
        }
        quote.addProperty("total", money(total));
        quote.addProperty("total_paid", money(paid));
        quote.addProperty("total_pay", money(total - paid));
        quote.add("detail", o.has("_quote_detail") ? o.get("_quote_detail").deepCopy() : new JsonArray());
        quote.add("other", new JsonArray());
        v.add("quote", quote);
        JsonObject product = new JsonObject();
        product.addProperty("order_product_quotation_hypercar", (long) dbl(o, "_price"));
        v.add("product", product);
        v.addProperty("certificate_count", certification(num(o, "order_customer_id")) == null ? 0 : 1);
        return v;
    }

    private Object walletPay(Req r) {
        JsonObject flow = myFlow(r);
        JsonObject pay = payment(flow);
        if (num(pay, "order_payment_status") == PAYMENT_PAID) {
            throw new Refusal(EASY_BAD_REQUEST, "该款项已支付");
        }
        JsonObject u = r.user();
        checkPayPassword(u, r.p("payPassword"));
        double amount = num(flow, "order_flow_amount");
        String couponId = r.p("couponId");
        JsonObject coupon = null;
        if (couponId != null && !couponId.isEmpty() && !"0".equals(couponId)) {
            coupon = db.byId("member_coupons", couponId);
            if (coupon == null || num(coupon, "member_id") != r.uid() || useState(coupon) != 1) {
                throw new Refusal(EASY_BAD_REQUEST, "优惠券不可用");
            }
            JsonObject c = db.byId("coupons", str(coupon, "card_coupon_id"));
            amount = Math.max(0, amount - dbl(c, "card_coupon_amount"));
        }
        double mileage = parse(r.p("mileage", "0"));
        if (mileage > num(u, "member_integral")) {
            throw new Refusal(EASY_BAD_REQUEST, "里程不足");
        }
        amount = Math.max(0, amount - mileage / 10);
        double balance = dbl(u, "_account_amount");
        if (balance < amount) {
            throw new Refusal(EASY_BAD_REQUEST, "账户余额不足");
        }
        u.addProperty("_account_amount", money(balance - amount));
        u.addProperty("member_integral", String.valueOf((long) (num(u, "member_integral") - mileage)));
        if (coupon != null) {
            coupon.addProperty("used", 1);
            pay.addProperty("card_coupon_member_id", couponId);
        }
        pay.addProperty("order_payment_method", "69pay");
        pay.addProperty("order_payment_status", PAYMENT_PAID);
        pay.addProperty("order_payment_amount", money(amount));
        pay.addProperty("order_payment_mileage", String.valueOf((long) mileage));
        pay.addProperty("order_payment_pay_at", now());
        return new JsonObject();
    }

    private JsonObject luxury(String id) {
        JsonObject l = db.byId("luxury", id);
        if (l == null) {
            throw new Refusal(EASY_NOT_FOUND, "活动不存在");
        }
        return l;
    }

    private long stopSeconds(JsonObject l) {
        try {
            Date end = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ROOT).parse(str(l, "luxury_car_at"));
            return Math.max(0, (end.getTime() - System.currentTimeMillis()) / 1000);
        } catch (ParseException | NullPointerException e) {
            return 0;
        }
    }

    private JsonObject advanceOrder(long me, JsonObject l) {
        return me == 0 ? null : db.first("orders", o -> num(o, "order_customer_id") == me
                && same(o, "luxury_id", str(l, "luxury_id")));
    }

    private void checkAdvance(Req r, JsonObject l) {
        if (stopSeconds(l) <= 0) {
            throw new Refusal(ADVANCE_ENDED, "当前预付豪车活动已结束");
        }
        if (certification(r.uid()) == null || str(certification(r.uid()), "member_auth_name") == null) {
            throw new Refusal(ADVANCE_NEED_REAL_NAME, "请先进行实名认证");
        }
        JsonObject booked = advanceOrder(r.uid(), l);
        if (booked != null) {
            // CheckAdvanceDialog takes the message as the order to open
            throw new Refusal(ADVANCE_ALREADY_BOOKED, str(booked, "order_number"));
        }
    }

    private Object luxuryDetail(Req r) {
        List<JsonObject> all = db.all("luxury");
        if (all.isEmpty()) {
            throw new Refusal(EASY_NOT_FOUND, "暂无活动");
        }
        JsonObject l = all.get(all.size() - 1);
        JsonObject v = pub(l);
        v.addProperty("stop_seconds", stopSeconds(l));
        v.addProperty("paid_count", db.where("orders", o -> same(o, "luxury_id", str(l, "luxury_id"))).size());
        JsonObject a = db.byId("articles", str(l, "article_id"));
        if (a != null) {
            v.add("article", articleView(a, r.uid()));
            JsonArray comments = new JsonArray();
            for (JsonObject c : topComments(str(a, "article_id"))) {
                if (comments.size() < 3) {
                    comments.add(commentView(c, r.uid(), false));
                }
            }
            v.add("article_comment", comments);
        }
        v.add("category_bean", carBrief(str(l, "luxury_category_id")));
        JsonObject booked = advanceOrder(r.uid(), l);
        if (booked != null) {
            JsonObject paid = new JsonObject();
            paid.addProperty("order_payment_order_number", str(booked, "order_number"));
            v.add("paid_bean", paid);
        }
        return v;
    }

    private Object createAdvance(Req r) {
        JsonObject l = luxury(r.need("luxuryId", "活动"));
        String name = r.need("customerName", "姓名");
        String mobile = r.need("customerMobile", "手机号");
        if (!mobile.matches("1\\d{10}")) {
            throw new Refusal(EASY_BAD_REQUEST, "手机号格式不正确");
        }
        String city = r.need("licenseCity", "上牌城市");
        checkAdvance(r, l);
        JsonObject o = newOrder(r.user(), name, mobile, str(l, "luxury_category_id"));
        o.addProperty("luxury_id", str(l, "luxury_id"));
        o.addProperty("order_type", 3);
        o.addProperty("order_car_type", 1);
        o.addProperty("order_car_type_text", "预付豪车");
        o.addProperty("order_source", "luxury");
        o.addProperty("order_license_city", city);
        o.addProperty("order_created_by", r.uid());
        o.addProperty("order_created_ip", "127.0.0.1");
        o.addProperty("order_contract_id", "");
        addFlow(o, "订金", dbl(l, "luxury_extra_amount"));
        o.addProperty("_price", dbl(l, "luxury_hypercar_amount"));
        db.insert("orders", o);
        JsonObject v = new JsonObject();
        for (String k : new String[]{"order_number", "order_customer_name", "order_category_id", "order_type", "order_car_type",
                "order_car_status", "order_customer_status", "order_source", "order_created_ip", "order_created_by", "order_contract_id"}) {
            v.add(k, o.get(k));
        }
        v.addProperty("order_customer_id", num(o, "order_customer_id"));
        return v;
    }

    // ------------------------------------------------------------------ mileage goods

    private JsonObject myGoods(Req r) {
        String number = r.p("mileageOrderNumber");
        String id = r.p("mileageOrderId");
        JsonObject o = db.first("mileage_orders", x -> (number != null && number.equals(str(x, "mileage_order_number")))
                || (id != null && id.equals(str(x, "mileage_order_id"))));
        if (o == null || num(o, "member_id") != r.uid()) {
            throw new Refusal(EASY_NOT_FOUND, "订单不存在");
        }
        return o;
    }

    private Object goodsState(JsonObject o, String state, String timeKey, String requiredState) {
        if (!requiredState.equals(str(o, "mileage_order_state"))) {
            throw new Refusal(EASY_BAD_REQUEST, "订单当前状态为" + str(o, "mileage_order_state") + "，不能操作");
        }
        o.addProperty("mileage_order_state", state);
        o.addProperty(timeKey, now());
        return new JsonObject();
    }

    // ================================================================== Retrofit (old screens)

    private void retrofitRoutes() {
        retro("user/getPhoneSMSCode", false, r -> {
            JsonObject sent = (JsonObject) sendCode(r.need("phone", "手机号"), r.p("type", "reg"), "%05d", 100000);
            sent.addProperty("msg", "验证码已发送");
            return sent;
        });
        retro("user/login", false, r -> {
            String phone = r.need("phone", "手机号");
            String pass = r.need("passwd", "密码");
            JsonObject u = userByPhone(phone);
            if (u == null || !pass.equals(str(u, "_password"))) {
                // the code just sent by SMS also signs in (and creates the member when new)
                checkCode(phone, "login", pass);
                if (u == null) {
                    u = newUser(phone, null, null);
                }
            }
            return retroLogin(u);
        });
        retro("user/register", false, r -> {
            String phone = r.need("phone", "手机号");
            checkCode(phone, "reg", r.need("code", "验证码"));
            if (userByPhone(phone) != null) {
                throw new Refusal(EASY_BAD_REQUEST, "该手机号已注册");
            }
            JsonObject u = newUser(phone, r.p("inviter"), null);
            u.addProperty("_password", r.need("password", "密码"));
            return retroLogin(u);
        });
        retro("user/resetUserPasswordByCode", false, r -> {
            String phone = r.need("phone", "手机号");
            checkCode(phone, "forget", r.need("code", "验证码"));
            JsonObject u = userByPhone(phone);
            if (u == null) {
                throw new Refusal(EASY_NOT_FOUND, "该手机号未注册");
            }
            u.addProperty("_password", r.need("password", "密码"));
            return entity("密码已重置");
        });
        retro("user/logout", true, r -> {
            api.tokens.remove(r.token());
            return entity("已退出");
        });
        retro("contract/register", false, r -> agreement("register"));
        retro("contract/privacy", false, r -> agreement("privacy"));
        retro("version/android", false, r -> versionInfo(r.p("version", "0")));
        retro("user/getUserInfo", true, r -> {
            JsonObject u = r.user();
            JsonObject v = new JsonObject();
            v.addProperty("id", str(u, "member_id"));
            v.addProperty("mobile", str(u, "member_mobile"));
            v.addProperty("created_time", str(u, "member_created_time"));
            v.addProperty("pay_passwd", str(u, "_pay_passwd") != null && !str(u, "_pay_passwd").isEmpty());
            v.addProperty("coupon_num", String.valueOf(db.where("member_coupons", m -> num(m, "member_id") == r.uid() && useState(m) == 1).size()));
            v.addProperty("experience_num", "0");
            List<JsonObject> orders = db.where("orders", o -> num(o, "order_customer_id") == r.uid());
            v.addProperty("have_order", orders.isEmpty() ? "0" : "1");
            v.addProperty("unfinished_order", String.valueOf(orders.stream().filter(o -> num(payState(o), "status") != ORDER_DONE && num(payState(o), "status") != ORDER_CLOSED).count()));
            v.addProperty("freeze", "0");
            v.addProperty("have_loan", "0");
            v.addProperty("car_plan", false);
            return v;
        });
        retro("v2/my/coupon", true, r -> {
            boolean history = r.i("history", 0) == 1;
            List<JsonObject> mine = db.where("member_coupons", m -> num(m, "member_id") == r.uid() && (useState(m) == 1) != history);
            return listEntity(r, mine, m -> {
                JsonObject c = db.byId("coupons", str(m, "card_coupon_id"));
                JsonObject v = new JsonObject();
                v.addProperty("id", str(m, "card_coupon_member_id"));
                v.addProperty("name", c == null ? "" : str(c, "card_coupon_name"));
                v.addProperty("amount", c == null ? "" : str(c, "card_coupon_amount"));
                v.addProperty("deadline", c == null ? "" : str(c, "card_coupon_end_time"));
                v.addProperty("rule", c == null ? "" : "满" + str(c, "card_coupon_threshold_price") + "可用");
                v.addProperty("isUse", useState(m) == 2);
                v.addProperty("isExpire", useState(m) == 3);
                v.addProperty("from_phone", str(m, "from_phone") == null ? "" : str(m, "from_phone"));
                return v;
            });
        });
        retro("v2/my/experience", true, r -> listEntity(r, db.where("experiences", e -> num(e, "member_id") == r.uid()), Store::pub));
        retro("v2/coupon/infoRead", true, r -> entity("ok"));
        retro("v2/coupon/transferInfo", true, r -> new JsonObject());
        retro("v2/coupon/transfer", true, r -> {
            JsonObject m = db.byId("member_coupons", r.need("couponId", "优惠券"));
            if (m == null || num(m, "member_id") != r.uid() || useState(m) != 1) {
                throw new Refusal(EASY_BAD_REQUEST, "优惠券不可赠送");
            }
            JsonObject to = userByPhone(r.need("phone", "手机号"));
            if (to == null) {
                throw new Refusal(EASY_NOT_FOUND, "对方尚未注册");
            }
            m.addProperty("member_id", num(to, "member_id"));
            m.addProperty("from_phone", str(r.user(), "member_mobile"));
            return entity("已赠送");
        });
        retro("v2/coupon/list", true, r -> listEntity(r, db.where("member_coupons",
                m -> num(m, "member_id") == r.uid() && useState(m) == 1), m -> {
            JsonObject c = db.byId("coupons", str(m, "card_coupon_id"));
            JsonObject v = new JsonObject();
            v.addProperty("name", str(c, "card_coupon_name"));
            v.addProperty("amount", str(c, "card_coupon_amount"));
            v.addProperty("deadline", str(c, "card_coupon_end_time"));
            v.addProperty("rule", "满" + str(c, "card_coupon_threshold_price") + "可用");
            v.addProperty("status", true);
            return v;
        }));
        retro("v2/coupon/receive", true, r -> {
            exchangeCoupon(r);
            return entity("领取成功");
        });
        retro("v2/order/coupon", true, r -> {
            JsonObject out = new JsonObject();
            JsonArray data = new JsonArray();
            JsonObject max = null;
            for (JsonObject m : db.where("member_coupons", m -> num(m, "member_id") == r.uid() && useState(m) == 1)) {
                JsonObject c = db.byId("coupons", str(m, "card_coupon_id"));
                JsonObject v = new JsonObject();
                v.addProperty("id", str(m, "card_coupon_member_id"));
                v.addProperty("name", str(c, "card_coupon_name"));
                v.addProperty("amount", str(c, "card_coupon_amount"));
                v.addProperty("deadline", str(c, "card_coupon_end_time"));
                v.addProperty("rule", "满" + str(c, "card_coupon_threshold_price") + "可用");
                data.add(v);
                if (max == null || dbl(v, "amount") > dbl(max, "amount")) {
                    max = v;
                }
            }
            out.add("data", data);
            out.add("max", max == null ? new JsonObject() : max);
            return out;
        });
        retro("v2/feedback/add", true, r -> {
            JsonObject f = new JsonObject();
            f.addProperty("type", r.need("type", "反馈类型"));
            f.addProperty("context", r.need("content", "反馈内容"));
            f.addProperty("images", r.p("images", ""));
            f.addProperty("member_id", r.uid());
            f.addProperty("created_at", now());
            db.insert("feedback", f);
            return entity("感谢反馈");
        });
        retro("v2/disturb/setup", true, r -> {
            String type = r.need("type", "类型");
            r.user().addProperty("_disturb_" + ("phone".equals(type) ? "phone" : "weixin"), r.p("value", "0"));
            return entity("已保存");
        });
        retro("v2/disturb/detail", true, r -> {
            JsonObject v = new JsonObject();
            v.addProperty("phone", str(r.user(), "_disturb_phone") == null ? "1" : str(r.user(), "_disturb_phone"));
            v.addProperty("weixin", str(r.user(), "_disturb_weixin") == null ? "1" : str(r.user(), "_disturb_weixin"));
            return v;
        });
        retro("v2/plan/accountInfo", true, r -> {
            JsonObject u = r.user();
            JsonObject v = new JsonObject();
            // the old screens read the account in cents
            v.addProperty("amount", String.valueOf(Math.round(dbl(u, "_account_amount") * 100)));
            v.addProperty("amount_shift", "0.00");
            v.addProperty("auto_shift", "0");
            JsonObject cert = certification(r.uid());
            v.addProperty("bank", cert != null && cert.has("bank") && !cert.get("bank").isJsonNull());
            v.addProperty("created_time", str(u, "member_created_time"));
            return v;
        });
        retro("v2/plan/payment", true, r -> {
            JsonObject o = myOrderById(r);
            JsonObject u = r.user();
            checkPayPassword(u, r.p("passwd"));
            double amount = parse(r.need("amount", "金额")) / 100;
            double balance = dbl(u, "_account_amount");
            if (amount <= 0 || balance < amount) {
                throw new Refusal(EASY_BAD_REQUEST, "账户余额不足");
            }
            u.addProperty("_account_amount", money(balance - amount));
            for (JsonElement f : flows(o)) {
                JsonObject pay = payment(f.getAsJsonObject());
                if (num(pay, "order_payment_status") != PAYMENT_PAID) {
                    pay.addProperty("order_payment_status", PAYMENT_PAID);
                    pay.addProperty("order_payment_method", "account");
                    pay.addProperty("order_payment_pay_at", now());
                    break;
                }
            }
            return entity("支付成功");
        });

        // home, cases, products
        retro("banner/app", false, r -> listOf(db.where("banners", b -> "1".equals(str(b, "category_id")))));
        retro("banner/car", false, r -> {
            JsonObject o = new JsonObject();
            o.add("list", listOf(db.where("banners", b -> "2".equals(str(b, "category_id")))));
            return o;
        });
        retro("v2/home", false, r -> {
            JsonObject o = new JsonObject();
            o.add("cases", listOf(db.all("cases")));
            o.add("products", listOf(db.all("products")));
            return o;
        });
        retro("v2/case/list", false, r -> listEntity(r, db.all("cases"), Store::pub));
        retro("v2/case/detail", false, r -> {
            JsonObject c = db.byId("cases", r.need("id", "案例"));
            if (c == null) {
                throw new Refusal(EASY_NOT_FOUND, "案例不存在");
            }
            return pub(c);
        });
        retro("v2/delivery/public/list", false, r -> listEntity(r, db.all("deliveries"), Store::pub));
        retro("v2/delivery/public/detail", false, r -> {
            JsonObject d = db.byId("deliveries", r.need("id", "交付案例"));
            if (d == null) {
                throw new Refusal(EASY_NOT_FOUND, "交付案例不存在");
            }
            return pub(d);
        });
        retro("v2/delivery/list", false, r -> {
            JsonArray out = new JsonArray();
            for (JsonObject d : db.all("dealers")) {
                JsonObject v = new JsonObject();
                v.addProperty("id", str(d, "dealer_id"));
                v.addProperty("title", str(d, "dealer_name"));
                v.addProperty("address", str(d, "dealer_addr"));
                out.add(v);
            }
            return out;
        });
        retro("v2/product/list", false, r -> listEntity(r, db.all("products"), this::productListView));
        retro("v2/product/detail", false, r -> {
            JsonObject p = db.byId("products", r.need("productId", "车源"));
            if (p == null) {
                throw new Refusal(EASY_NOT_FOUND, "车源不存在");
            }
            JsonObject v = new JsonObject();
            v.add("product", pub(p));
            JsonObject car = carBrief(str(p, "category_id"));
            JsonObject extra = new JsonObject();
            extra.addProperty("brand", str(car, "brand_name"));
            extra.addProperty("model", str(car, "model_name"));
            extra.addProperty("icon", str(car, "model_image"));
            extra.addProperty("modelId", num(car, "categories_id"));
            v.add("extra", extra);
            v.add("question", new JsonArray());
            return v;
        });
        retro("category/brand", false, r -> {
            JsonArray out = new JsonArray();
            for (JsonObject b : children(null, "brand")) {
                JsonObject v = new JsonObject();
                v.addProperty("name", str(b, "categories_name"));
                v.addProperty("icon", str(b, "categories_image"));
                v.addProperty("image", str(b, "categories_image"));
                JsonArray subs = new JsonArray();
                for (JsonObject s : children(str(b, "categories_id"), "series")) {
                    JsonObject sv = new JsonObject();
                    sv.addProperty("name", str(s, "categories_name"));
                    sv.addProperty("picture", str(s, "categories_image"));
                    JsonArray models = new JsonArray();
                    for (JsonObject m : children(str(s, "categories_id"), "model")) {
                        JsonObject mv = new JsonObject();
                        mv.addProperty("name", str(m, "categories_name"));
                        mv.addProperty("price", str(m, "categories_price"));
                        mv.addProperty("category_id", str(m, "categories_id"));
                        models.add(mv);
                    }
                    sv.add("sub", models);
                    subs.add(sv);
                }
                v.add("sub", subs);
                out.add(v);
            }
            return out;
        });
        retro("car/areas", false, r -> {
            JsonArray provinces = new JsonArray();
            JsonArray cities = new JsonArray();
            JsonArray counties = new JsonArray();
            for (JsonObject p : db.all("areas")) {
                provinces.add(str(p, "province"));
                JsonArray cs = new JsonArray();
                JsonArray ds = new JsonArray();
                for (JsonElement c : p.getAsJsonArray("cities")) {
                    cs.add(str(c.getAsJsonObject(), "city"));
                    ds.add(c.getAsJsonObject().get("counties"));
                }
                cities.add(cs);
                counties.add(ds);
            }
            JsonObject o = new JsonObject();
            o.add("province", provinces);
            o.add("city", cities);
            o.add("county", counties);
            return o;
        });

        // addresses (the same records as customer/address/*)
        retro("v2/customerAddr/list", true, r -> {
            JsonArray list = new JsonArray();
            for (JsonObject a : myAddresses(r.uid())) {
                JsonObject v = new JsonObject();
                v.addProperty("id", str(a, "member_address_id"));
                v.addProperty("name", str(a, "member_address_name"));
                v.addProperty("phone", str(a, "member_address_phone"));
                v.addProperty("province", str(a, "member_address_province"));
                v.addProperty("city", str(a, "member_address_city"));
                v.addProperty("district", str(a, "member_address_district"));
                v.addProperty("address", str(a, "member_address_address"));
                v.addProperty("default", num(a, "member_address_default"));
                list.add(v);
            }
            JsonObject o = new JsonObject();
            o.add("address", list);
            o.addProperty("intention", OLD_INTENTION);
            return o;
        });
        retro("v2/customerAddr/add", true, r -> {
            saveAddress(r);
            return entity("已保存");
        });
        retro("v2/customerAddr/update", true, r -> {
            r.params.put("id", java.util.Collections.singletonList(r.need("addrId", "地址")));
            saveAddress(r);
            return entity("已保存");
        });
        retro("v2/customerAddr/setDefault", true, r -> {
            JsonObject a = myAddress(r, r.p("id"));
            boolean def = r.i("default", 1) == 1;
            if (def) {
                for (JsonObject x : myAddresses(r.uid())) {
                    x.addProperty("member_address_default", 0);
                }
            }
            a.addProperty("member_address_default", def ? 1 : 0);
            return entity("已设置");
        });
        retro("v2/customerAddr/del", true, r -> {
            db.remove("addresses", myAddress(r, r.p("id")));
            return entity("已删除");
        });

        // orders (the same records as order/customer/*; orderId is the order number)
        retro("v2/order/list", true, r -> {
            List<JsonObject> mine = db.where("orders", o -> num(o, "order_customer_id") == r.uid());
            mine.sort((a, b) -> Long.compare(num(b, "order_id"), num(a, "order_id")));
            return listEntity(r, mine, this::retroOrderListView);
        });
        retro("v2/order/create", true, r -> retroCreate(r));
        retro("v2/order/createAppoint", true, r -> retroCreate(r));
        retro("v2/order/createJune", true, r -> {
            JsonObject added = retroCreate(r);
            JsonObject w = wechatPrepay();
            w.addProperty("orderId", str(added, "orderId"));
            return w;
        });
        retro("v2/order/createCar", true, r -> {
            JsonObject p = db.byId("products", r.need("productId", "车源"));
            if (p == null) {
                throw new Refusal(EASY_NOT_FOUND, "车源不存在");
            }
            JsonObject u = r.user();
            JsonObject o = newOrder(u, str(u, "member_nick_name"), str(u, "member_mobile"), str(p, "category_id"));
            o.addProperty("order_type", 1);
            o.addProperty("order_car_type_text", "现车");
            o.addProperty("product_id", str(p, "productId"));
            o.addProperty("_price", parse(str(p, "price")));
            o.addProperty("_color", str(p, "color"));
            retroAddr(r, o);
            addFlow(o, "车款", parse(str(p, "price")));
            db.insert("orders", o);
            JsonObject v = new JsonObject();
            v.addProperty("orderId", str(o, "order_number"));
            return v;
        });
        retro("v2/order/detail", true, r -> retroOrderDetail(myOrderById(r)));
        retro("v2/order/detail/payinfo", true, r -> {
            JsonArray out = new JsonArray();
            for (JsonElement f : flows(myOrderById(r))) {
                JsonObject flow = f.getAsJsonObject();
                JsonObject pay = payment(flow);
                JsonObject v = new JsonObject();
                v.addProperty("name", str(flow, "order_flow_name"));
                v.addProperty("amount", str(pay, "order_payment_amount"));
                v.addProperty("status", num(pay, "order_payment_status") == PAYMENT_PAID);
                v.addProperty("status_txt", num(pay, "order_payment_status") == PAYMENT_PAID ? "已支付" : "待支付");
                v.addProperty("type", str(pay, "order_payment_method"));
                v.add("images", pay.has("order_payment_image") ? pay.get("order_payment_image") : new JsonArray());
                out.add(v);
            }
            return out;
        });
        retro("v2/order/detail/process", true, r -> {
            JsonObject o = myOrderById(r);
            JsonArray out = new JsonArray();
            JsonObject created = new JsonObject();
            created.addProperty("title", "提交订单");
            created.addProperty("time", str(o, "order_created_at"));
            created.addProperty("code", 1);
            out.add(created);
            for (JsonElement f : flows(o)) {
                JsonObject pay = payment(f.getAsJsonObject());
                if (num(pay, "order_payment_status") == PAYMENT_PAID) {
                    JsonObject step = new JsonObject();
                    step.addProperty("title", "已支付" + str(f.getAsJsonObject(), "order_flow_name"));
                    step.addProperty("time", str(pay, "order_payment_pay_at"));
                    step.addProperty("code", 2);
                    out.add(step);
                }
            }
            return out;
        });
        retro("v2/order/detail/car", true, r -> {
            JsonObject o = myOrderById(r);
            JsonObject v = carBrief(str(o, "order_category_id"));
            v.add("config", o.has("_config") ? o.get("_config") : new JsonObject());
            // what the old order screens sent: configuration text and photos, the assigned store's quote
            v.addProperty("configure", str(o, "_configure"));
            v.add("images", uploadUrls(str(o, "_image_id")));
            v.add("priceImage", uploadUrls(str(o, "_priceImageId")));
            JsonObject appoint = new JsonObject();
            appoint.addProperty("addr", str(o, "_storeAddr"));
            appoint.addProperty("store", str(o, "_store"));
            appoint.addProperty("sale", str(o, "_sale"));
            appoint.addProperty("sale_phone", str(o, "_salePhone"));
            appoint.addProperty("price", str(o, "_price_quoted"));
            appoint.addProperty("other", str(o, "_other"));
            v.add("appoint", appoint);
            return v;
        });
        retro("v2/order/detail/quotation", true, r -> {
            JsonObject o = myOrderById(r);
            JsonObject v = new JsonObject();
            v.addProperty("feeCash", dbl(o, "_price"));
            v.addProperty("feeManufacturer", money(dbl(o, "_price")));
            return v;
        });
        retro("v2/order/detail/contract", true, r -> {
            JsonObject o = myOrderById(r);
            JsonObject v = new JsonObject();
            v.addProperty("name", str(o, "_certificate_name"));
            v.addProperty("type", str(o, "_certificate_type"));
            v.addProperty("content", str(o, "_certificate_number"));
            return v;
        });
        retro("v2/order/contract", true, r -> {
            JsonObject o = myOrderById(r);
            JsonObject v = new JsonObject();
            v.addProperty("content", "购车协议：订单 " + str(o, "order_number") + "，客户 " + str(o, "order_customer_name")
                    + "，车型 " + str(carBrief(str(o, "order_category_id")), "model_name") + "。");
            return v;
        });
        retro("v2/order/payment", true, r -> {
            JsonObject o = myOrderById(r);
            JsonObject w = wechatPrepay();
            w.addProperty("orderId", str(o, "order_number"));
            return w;
        });
        retro("v2/order/intention/payinfo", true, r -> {
            JsonObject o = myOrderById(r);
            JsonArray fl = flows(o);
            JsonObject v = new JsonObject();
            v.addProperty("intention", fl.size() == 0 ? "0" : str(payment(fl.get(0).getAsJsonObject()), "order_payment_amount"));
            v.addProperty("leftTime", 30 * 60);
            return v;
        });
        retro("v2/order/intention/verify", true, r -> verify(r));
        retro("v2/order/earnest/verify", true, r -> verify(r));
        retro("v2/order/update", true, r -> {
            JsonObject o = myOrderById(r);
            o.addProperty("order_customer_status", r.i("orderStatus", 0));
            return entity("已更新");
        });
        retro("v2/order/update/car", true, r -> {
            myOrderById(r).addProperty("_state", ORDER_RATE);
            return entity("已更新");
        });
        retro("v2/order/update/contract", true, r -> {
            myOrderById(r).addProperty("order_customer_status", 2);
            return entity("已更新");
        });
        retro("v2/order/update/identity", true, r -> {
            JsonObject o = myOrderById(r);
            o.addProperty("_certificate_type", r.need("certificateType", "证件类型"));
            o.addProperty("_certificate_name", r.need("certificateName", "证件名称"));
            o.addProperty("_certificate_number", r.need("certificateNumber", "证件号码"));
            o.addProperty("_idcard_name", r.p("idcardName", ""));
            o.addProperty("_idcard_number", r.p("idcardNumber", ""));
            return entity("已保存");
        });
        retro("v2/order/update/evaluation", true, r -> {
            JsonObject o = myOrderById(r);
            o.addProperty("order_evaluation", 1);
            o.addProperty("_score", r.need("total", "评分"));
            o.addProperty("_evaluation", r.p("content", ""));
            return entity("感谢评价");
        });
        retro("v2/order/service/list", true, r -> {
            JsonObject o = myOrderById(r);
            JsonArray other = new JsonArray();
            List<String> chosen = java.util.Arrays.asList(String.valueOf(str(o, "_service_id")).split(","));
            for (JsonObject s : db.all("services")) {
                JsonObject v = pub(s);
                v.addProperty("select", chosen.contains(str(s, "id")));
                other.add(v);
            }
            JsonObject v = new JsonObject();
            v.addProperty("feeShipping", "0");
            v.add("other", other);
            return v;
        });
        retro("v2/order/service/select", true, r -> {
            JsonObject o = myOrderById(r);
            // the ticked services, comma-joined; none ticked sends ""
            String ids = r.p("serviceId", "");
            for (String id : ids.split(",")) {
                if (!id.isEmpty() && db.byId("services", id) == null) {
                    throw new Refusal(EASY_NOT_FOUND, "服务不存在");
                }
            }
            o.addProperty("_service_id", ids);
            return entity("已选择");
        });
        retro("v2/order/close", true, r -> {
            JsonObject o = myOrderById(r);
            o.addProperty("order_customer_status", -1);
            o.addProperty("_close_type", r.p("closeType", ""));
            o.addProperty("_close_content", r.p("closeContent", ""));
            return entity("订单已关闭");
        });
        for (String up : new String[]{"v2/upload/orderConfig", "v2/upload/orderDeposit", "v2/upload/orderIdentity"}) {
            retro(up, true, r -> {
                if (r.files.isEmpty()) {
                    throw new Refusal(EASY_BAD_REQUEST, "请选择图片");
                }
                JsonArray urls = new JsonArray();
                JsonArray ids = new JsonArray();
                for (FilePart f : r.files) {
                    String key = api.storeUpload(null, f);
                    urls.add(api.uploadUrl(key));
                    ids.add(key);
                }
                String orderId = r.p("orderId");
                if (orderId != null) {
                    JsonObject o = myOrderById(r);
                    o.add("_" + r.path.substring(r.path.lastIndexOf('/') + 1), urls);
                }
                JsonObject v = entity("上传成功");
                v.add("id", ids);
                v.add("urls", urls);
                return v;
            });
        }
    }

    private JsonObject retroLogin(JsonObject u) {
        JsonObject o = new JsonObject();
        o.addProperty("token", api.issueToken(num(u, "member_id")));
        o.addProperty("invite_code", str(u, "_invite_code"));
        return o;
    }

    private JsonObject entity(String msg) {
        JsonObject o = new JsonObject();
        o.addProperty("msg", msg);
        o.addProperty("login_expired", false);
        return o;
    }

    private JsonObject agreement(String kind) {
        JsonObject a = db.first("agreements", x -> kind.equals(str(x, "kind")));
        return a == null ? new JsonObject() : pub(a);
    }

    private JsonObject productListView(JsonObject p) {
        JsonObject v = pub(p);
        JsonObject car = carBrief(str(p, "category_id"));
        v.addProperty("brand", str(car, "brand_name"));
        v.addProperty("icon", str(car, "model_image"));
        return v;
    }

    /** The served URLs of comma-joined upload ids. */
    private JsonArray uploadUrls(String ids) {
        JsonArray urls = new JsonArray();
        for (String key : ids == null ? new String[0] : ids.split(",")) {
            if (!key.isEmpty()) {
                urls.add(api.uploadUrl(key));
            }
        }
        return urls;
    }

    private JsonObject myOrderById(Req r) {
        return myOrder(r, r.p("orderId"));
    }

    private JsonObject retroCreate(Req r) {
        String category = r.need("categoryId", "车型");
        if (db.byId("categories", category) == null) {
            throw new Refusal(EASY_NOT_FOUND, "车型不存在");
        }
        JsonObject u = r.user();
        JsonObject o = newOrder(u, r.p("customerName", str(u, "member_nick_name")), r.p("phone", str(u, "member_mobile")), category);
        // the old screens' order types: 0 find a car, 2 worry-free (service), 3 assigned find-car
        o.addProperty("order_type", r.path.endsWith("createAppoint") ? 3 : r.path.endsWith("createJune") ? 2 : 0);
        o.addProperty("order_car_type_text", "预约购车");
        retroAddr(r, o);
        o.addProperty("order_license_city", r.p("cardCity", ""));
        o.addProperty("_configure", r.p("configure", ""));
        o.addProperty("_image_id", r.p("imageId", ""));
        for (String k : new String[]{"storeAddr", "store", "sale", "salePhone", "other", "priceImageId"}) {
            o.addProperty("_" + k, r.p(k, ""));
        }
        o.addProperty("_price_quoted", r.p("price", ""));
        JsonObject car = db.byId("categories", category);
        double price = dbl(car, "categories_price");
        o.addProperty("_price", price);
        // the intention money (deposit) of the old screens; worry-free orders send their own, tab 3 none
        double intention = parse(r.p("feeIntention", OLD_INTENTION));
        if (intention > 0) {
            addFlow(o, "意向金", intention);
        }
        db.insert("orders", o);
        JsonObject v = new JsonObject();
        v.addProperty("orderId", str(o, "order_number"));
        return v;
    }

    /** CheckIntent: result is false while the member has an open order with a payment due. */
    private JsonObject verify(Req r) {
        boolean unpaid = !db.where("orders", o -> num(o, "order_customer_id") == r.uid()
                && num(payState(o), "status") == ORDER_PAY_INTENTION).isEmpty();
        JsonObject v = entity(unpaid ? "当前有未支付订单" : "ok");
        v.addProperty("result", !unpaid);
        return v;
    }

    private JsonObject retroStatus(JsonObject o) {
        JsonObject st = new JsonObject();
        JsonObject pay = payState(o);
        int now = (int) num(pay, "status");
        // the old screens' codes: 100009 pay the intention money, 200009 wait for the quote, 400009
        // upload the payment voucher, 400001 voucher under review, 700009 confirm the delivery, 810009 rate
        int code = now == ORDER_PAY_INTENTION ? 100009 : now == ORDER_WAIT_QUOTE ? 200009 : now == ORDER_PAY_BILL ? 400009
                : now == ORDER_PROOF_PENDING ? 400001 : now == ORDER_DELIVER ? 700009 : now == ORDER_RATE ? 810009 : now;
        st.addProperty("code", code);
        st.addProperty("title", code == 999999 ? "已关闭" : str(pay, "text"));
        st.addProperty("desc", str(pay, "text"));
        return st;
    }

    private JsonObject retroOrderListView(JsonObject o) {
        JsonObject car = carBrief(str(o, "order_category_id"));
        JsonObject detail = new JsonObject();
        detail.addProperty("orderId", str(o, "order_number"));
        detail.addProperty("title", str(car, "model_name"));
        detail.addProperty("image", str(car, "model_image"));
        detail.addProperty("price", (long) dbl(o, "_price"));
        detail.addProperty("type", num(o, "order_type"));
        JsonObject v = new JsonObject();
        v.add("detail", detail);
        v.add("status", retroStatus(o));
        v.addProperty("cancel", num(payState(o), "status") == ORDER_PAY_INTENTION);
        // the car's tracking, once it is on its way
        JsonObject process = new JsonObject();
        process.addProperty("desc", num(payState(o), "status") == ORDER_DELIVER ? str(payState(o), "text") : null);
        v.add("process", process);
        return v;
    }

    /** Delivery of an old-screen order: addrType 0 home (the picked region), 1 pickup at a centre; the coupon used. */
    private void retroAddr(Req r, JsonObject o) {
        o.addProperty("_addr", r.p("addr", ""));
        o.addProperty("_addr_type", r.i("addrType", 0));
        o.addProperty("_addr_id", r.p("addrId", ""));
        JsonObject m = db.byId("member_coupons", r.p("couponId", ""));
        JsonObject c = m == null || num(m, "member_id") != r.uid() ? null : db.byId("coupons", str(m, "card_coupon_id"));
        o.addProperty("_coupon", c == null ? "0" : str(c, "card_coupon_amount"));
    }

    private JsonObject retroOrderDetail(JsonObject o) {
        JsonObject car = carBrief(str(o, "order_category_id"));
        JsonObject detail = new JsonObject();
        JsonObject expenses = new JsonObject();
        expenses.addProperty("feeShipping", "0");
        expenses.add("other", new JsonArray());
        detail.add("expenses", expenses);
        JsonObject c = new JsonObject();
        c.addProperty("title", str(car, "model_name"));
        c.addProperty("image", str(car, "model_image"));
        c.addProperty("price", dbl(o, "_price") == 0 ? "0" : money(dbl(o, "_price")));
        c.addProperty("coupon", o.has("_coupon") ? str(o, "_coupon") : "0");
        c.addProperty("color", str(o, "_color"));
        c.addProperty("productId", str(o, "product_id"));
        detail.add("car", c);
        detail.addProperty("phone", str(o, "_customer_mobile"));
        JsonObject order = new JsonObject();
        order.addProperty("orderNumber", str(o, "order_number"));
        order.addProperty("type", num(o, "order_type"));
        order.addProperty("seekPriceTime", str(o, "order_created_at"));
        JsonArray fl = flows(o);
        order.addProperty("intentionStatus", fl.size() > 0 && num(payment(fl.get(0).getAsJsonObject()), "order_payment_status") == PAYMENT_PAID ? "1" : "0");
        detail.add("order", order);
        JsonObject addr = new JsonObject();
        JsonObject centre = num(o, "_addr_type") == 1 ? db.byId("dealers", str(o, "_addr_id")) : null;
        addr.addProperty("type", num(o, "_addr_type"));
        addr.addProperty("typeName", num(o, "_addr_type") == 1 ? "上门自提" : "送货上门");
        addr.addProperty("address", centre == null ? str(o, "_addr") : str(centre, "dealer_addr"));
        addr.addProperty("name", centre == null ? str(o, "order_customer_name") : str(centre, "dealer_name"));
        addr.addProperty("phone", str(o, "_customer_mobile"));
        detail.add("addr", addr);
        detail.addProperty("cancel", num(payState(o), "status") == ORDER_PAY_INTENTION);
        JsonObject v = new JsonObject();
        v.add("detail", detail);
        v.add("status", retroStatus(o));
        JsonObject process = new JsonObject();
        process.addProperty("desc", str(payState(o), "text"));
        process.addProperty("time", str(o, "order_created_at"));
        v.add("process", num(payState(o), "status") == ORDER_DELIVER ? process : JsonNull.INSTANCE);
        return v;
    }

    // ================================================================== shared helpers

    private static JsonObject pagenation(int total, int page, int pageTotal, int pagesize) {
        JsonObject p = new JsonObject();
        p.addProperty("total", total);
        p.addProperty("page", page);
        p.addProperty("pagesize", pagesize);
        p.addProperty("page_offset", (page - 1) * pagesize);
        p.addProperty("page_total", pageTotal);
        return p;
    }

    /** One page of the items (page from 1, pagesize default 10) as {pageKey: {...}, list: [...]}. */
    private static JsonObject page(Req r, List<JsonObject> items, Function<JsonObject, JsonObject> view, String pageKey) {
        int size = r.i("pagesize", 10);
        size = size <= 0 ? 10 : size;
        int page = Math.max(1, r.i("page", 1));
        int total = items.size();
        int pages = (total + size - 1) / size;
        JsonArray list = new JsonArray();
        for (int i = (page - 1) * size; i < Math.min(total, page * size); i++) {
            list.add(view.apply(items.get(i)));
        }
        JsonObject o = new JsonObject();
        o.add(pageKey, pagenation(total, page, pages, size));
        o.add("list", list);
        return o;
    }

    /** Retrofit's ListEntity {list, totalPage}. */
    private static JsonObject listEntity(Req r, List<JsonObject> items, Function<JsonObject, JsonObject> view) {
        JsonObject paged = page(r, items, view, "p");
        JsonObject o = new JsonObject();
        o.add("list", paged.get("list"));
        o.addProperty("totalPage", paged.getAsJsonObject("p").get("page_total").getAsInt());
        return o;
    }

    private static JsonArray listOf(List<JsonObject> items) {
        JsonArray a = new JsonArray();
        for (JsonObject o : items) {
            a.add(pub(o));
        }
        return a;
    }

    private static List<JsonObject> listWith(JsonObject o) {
        List<JsonObject> l = new ArrayList<>();
        if (o != null) {
            l.add(o);
        }
        return l;
    }

    private JsonObject firstOf(String collection) {
        List<JsonObject> all = db.all(collection);
        if (all.isEmpty()) {
            throw new Refusal(EASY_NOT_FOUND, "暂无数据");
        }
        return pub(all.get(0));
    }

    private static boolean same(JsonObject o, String key, String value) {
        return value != null && value.equals(str(o, key));
    }

    private static void setIf(JsonObject o, String key, String value) {
        if (value != null) {
            o.addProperty(key, value);
        }
    }

    static double parse(String s) {
        try {
            return s == null || s.trim().isEmpty() ? 0 : Double.parseDouble(s.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    static long parseLong(String s, long def) {
        if (s == null || s.trim().isEmpty()) {
            return def;
        }
        try {
            return Long.parseLong(s.trim());
        } catch (NumberFormatException e) {
            return def;
        }
    }

    static String money(double v) {
        return String.format(Locale.ROOT, "%.2f", v);
    }

    private static String mask(String phone) {
        return phone == null || phone.length() < 11 ? phone : phone.substring(0, 3) + "****" + phone.substring(7);
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ROOT).format(new Date());
    }

    static String timeAgo(String time) {
        if (time == null) {
            return "";
        }
        try {
            long s = (System.currentTimeMillis()
                    - new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ROOT).parse(time).getTime()) / 1000;
            if (s < 60) {
                return "刚刚";
            } else if (s < 3600) {
                return s / 60 + "分钟前";
            } else if (s < 86400) {
                return s / 3600 + "小时前";
            } else if (s < 30 * 86400L) {
                return s / 86400 + "天前";
            }
            return time.substring(0, 10);
        } catch (ParseException e) {
            return time;
        }
    }
}

/*
 * Holds one record of a response as fastjson maps it from JSON: top-level vendor, customer,
 * shipping and address strings, one nested order, and lists of comments and images, beside
 * whatever BaseResponse declares. Parsing builds one OrderEntity for the order object and one
 * CommentsEntity or ImagesEntity per array element, and callers read the same objects back through
 * the getters. No method checks, converts or copies a value, so dates stay strings, codes stay raw
 * ints and a missing key leaves null, 0 or 0.0. The toString methods nest, so printing the outer
 * object prints the whole tree.
 */
package com.quavinor.android.modules.bean;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;
import java.util.List;

/**
 * Inheriting from BaseResponse puts its members on the same object, so one parse of the JSON can
 * fill both those and the fields below.
 */
public class ConflictResponse extends BaseResponse {

    /**
     * vendor and customer are plain strings held apart from the vendor and customer strings inside
     * order; nothing here keeps the two pairs equal.
     */
    private String vendor;
    private String customer;
    /**
     * A nested JSON object becomes a single OrderEntity; when the key is absent or null the field
     * stays null, so callers of getOrder must check before reading from it.
     */
    private OrderEntity order;
    /**
     * The JSON key here is "_id", not "id", so this annotation is the only link between them;
     * without it fastjson would look for an "id" key and leave this field null.
     */
    @JSONField(name = "_id")
    private String id;
    /**
     * Maps the JSON key "__v" onto v; being an int, it reads 0 both when the key is absent and
     * when it holds 0.
     */
    @JSONField(name = "__v")
    private int v;
    /**
     * Both dates are kept as the raw strings from the JSON; nothing in this class parses them or
     * applies a time zone, so their format is whatever the server sent.
     */
    private String date_updated;
    private String date_added;
    /**
     * status is a raw int with no mapping in this class, and an absent key and an explicit 0 both
     * leave it at 0.
     */
    private int status;
    /**
     * These two shipping strings live at the top level and are separate from the shipping_code and
     * shipping_method fields of OrderEntity, which may carry other values.
     */
    private String shipping_code;
    private String shipping_method;
    /**
     * address, contact and addressee are single strings, unlike the order's shipping address,
     * which OrderEntity splits into province, city, zone, postcode and line fields.
     */
    private String address;
    private String contact;
    private String addressee;
    /**
     * Each array element becomes one entity in these lists; an absent key leaves null while an
     * empty array gives an empty list, so code that walks them should handle both.
     */
    private List<CommentsEntity> comments;
    private List<ImagesEntity> images;

    /**
     * Setters store what they are given with no checks, so a null or empty value simply replaces
     * the old one.
     */
    public void setVendor(String vendor) {
        this.vendor = vendor;
    }

    public void setCustomer(String customer) {
        this.customer = customer;
    }

    /**
     * Stores the passed OrderEntity itself, so later changes through that object's setters show up
     * in this response.
     */
    public void setOrder(OrderEntity order) {
        this.order = order;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setV(int v) {
        this.v = v;
    }

    public void setDate_updated(String date_updated) {
        this.date_updated = date_updated;
    }

    public void setDate_added(String date_added) {
        this.date_added = date_added;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setShipping_code(String shipping_code) {
        this.shipping_code = shipping_code;
    }

    public void setShipping_method(String shipping_method) {
        this.shipping_method = shipping_method;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setContact(String contact) {
        this.contact = contact;
    }

    public void setAddressee(String addressee) {
        this.addressee = addressee;
    }

    /**
     * Keeps the caller's list reference, not a copy; adding to or clearing that list afterwards
     * changes what getComments returns.
     */
    public void setComments(List<CommentsEntity> comments) {
        this.comments = comments;
    }

    /**
     * As with setComments, the list object stays shared with the caller.
     */
    public void setImages(List<ImagesEntity> images) {
        this.images = images;
    }

    public String getVendor() {
        return vendor;
    }

    public String getCustomer() {
        return customer;
    }

    /**
     * Returns the stored OrderEntity itself, or null if none was set; setters called on it change
     * this response too.
     */
    public OrderEntity getOrder() {
        return order;
    }

    public String getId() {
        return id;
    }

    /**
     * Returns the value read from "__v", or 0 if it was never set.
     */
    public int getV() {
        return v;
    }

    public String getDate_updated() {
        return date_updated;
    }

    public String getDate_added() {
        return date_added;
    }

    /**
     * Returns status unchanged; any meaning of its values is decided outside this class.
     */
    public int getStatus() {
        return status;
    }

    public String getShipping_code() {
        return shipping_code;
    }

    public String getShipping_method() {
        return shipping_method;
    }

    public String getAddress() {
        return address;
    }

    public String getContact() {
        return contact;
    }

    public String getAddressee() {
        return addressee;
    }

    /**
     * Returns the stored list itself, so modifying it modifies this response; it may be null when
     * no comments key was present.
     */
    public List<CommentsEntity> getComments() {
        return comments;
    }

    public List<ImagesEntity> getImages() {
        return images;
    }

    @Override
    public String toString() {
        // Builds the text field by field: strings are wrapped in single quotes and numbers are
        // not, and order, comments and images print through their own toString, lists in brackets
        // separated by commas. For example vendor "v1", status 2 and a null comments list give
        // ...vendor='v1', ..., status=2, ..., comments=null, ..., and a null string still prints
        // quoted as 'null'.
        return "ConflictResponse{" +
                "vendor='" + vendor + '\'' +
                ", customer='" + customer + '\'' +
                ", order=" + order +
                ", id='" + id + '\'' +
                ", v=" + v +
                ", date_updated='" + date_updated + '\'' +
                ", date_added='" + date_added + '\'' +
                ", status=" + status +
                ", shipping_code='" + shipping_code + '\'' +
                ", shipping_method='" + shipping_method + '\'' +
                ", address='" + address + '\'' +
                ", contact='" + contact + '\'' +
                ", addressee='" + addressee + '\'' +
                ", comments=" + comments +
                ", images=" + images +
                '}';
    }

    /**
     * Holds the nested order object: identifiers, amounts, quantity, shipping, payment and contact
     * details, all filled from JSON keys that match the field names except v and id. Like the
     * outer class it only stores and returns values and does no arithmetic among them. It is
     * Serializable, so its field set forms part of any serialized form, and renaming or removing a
     * field changes that form.
     */
    public static class OrderEntity implements Serializable {
        /**
         * Filled from the "__v" key rather than a "v" key.
         */
        @JSONField(name = "__v")
        private int v;
        /**
         * Filled from the "_id" key; without the annotation it would stay null.
         */
        @JSONField(name = "_id")
        private String id;
        private String activity;
        private String affiliate;
        private String customer;
        /**
         * invoice_no is an int and invoice_prefix a separate string; joining them into one invoice
         * label is left to callers.
         */
        private int invoice_no;
        /**
         * needpay, total and totalpay are independent doubles; this class never derives one from
         * another, so whatever the JSON sent is what callers get.
         */
        private double needpay;
        private int quantity;
        /**
         * These three id strings sit beside the shipping_zone, shipping_province and shipping_city
         * name fields further down; nothing here checks that each id matches its name.
         */
        private String shipping_city_id;
        private String shipping_province_id;
        private String shipping_zone_id;
        private double total;
        private double totalpay;
        private String vendor;
        private String date_modified;
        private String date_added;
        /**
         * type and status are raw ints; this class gives no meaning to their values.
         */
        private int type;
        private int status;
        /**
         * user_agent and forwarded_ip are stored as sent and are printed by toString like every
         * other field.
         */
        private String user_agent;
        private String forwarded_ip;
        /**
         * points_admin, points_vendor and points are three separate ints; points is not computed
         * from the other two here.
         */
        private int points_admin;
        private int points_vendor;
        private int points;
        /**
         * postage is an int while total, totalpay and needpay are doubles, so mixing them in
         * arithmetic widens postage to double.
         */
        private int postage;
        private String comment;
        private String shipping_code;
        private String shipping_method;
        private String shipping_address_format;
        private String shipping_zone;
        private String shipping_postcode;
        private String shipping_province;
        private String shipping_city;
        private String shipping_address_1;
        private String shipping_company;
        private String shipping_name;
        private String payment_code;
        private String payment_method;
        private String telephone;
        private String email;
        private String name;
        private String invoice_prefix;
        /**
         * version is a field of its own, separate from v, which comes from the "__v" key.
         */
        private int version;
        /**
         * is_hidden is an int, not a boolean, so callers compare it against numbers.
         */
        private int is_hidden;
        private String order_name;
        /**
         * relation_type is a raw int with no mapping in this class.
         */
        private int relation_type;

        public void setV(int v) {
            this.v = v;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setActivity(String activity) {
            this.activity = activity;
        }

        public void setAffiliate(String affiliate) {
            this.affiliate = affiliate;
        }

        public void setCustomer(String customer) {
            this.customer = customer;
        }

        public void setInvoice_no(int invoice_no) {
            this.invoice_no = invoice_no;
        }

        public void setNeedpay(double needpay) {
            this.needpay = needpay;
        }

        public void setQuantity(int quantity) {
            this.quantity = quantity;
        }

        public void setShipping_city_id(String shipping_city_id) {
            this.shipping_city_id = shipping_city_id;
        }

        public void setShipping_province_id(String shipping_province_id) {
            this.shipping_province_id = shipping_province_id;
        }

        public void setShipping_zone_id(String shipping_zone_id) {
            this.shipping_zone_id = shipping_zone_id;
        }

        public void setTotal(double total) {
            this.total = total;
        }

        public void setTotalpay(double totalpay) {
            this.totalpay = totalpay;
        }

        public void setVendor(String vendor) {
            this.vendor = vendor;
        }

        public void setDate_modified(String date_modified) {
            this.date_modified = date_modified;
        }

        public void setDate_added(String date_added) {
            this.date_added = date_added;
        }

        public void setType(int type) {
            this.type = type;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public void setUser_agent(String user_agent) {
            this.user_agent = user_agent;
        }

        public void setForwarded_ip(String forwarded_ip) {
            this.forwarded_ip = forwarded_ip;
        }

        public void setPoints_admin(int points_admin) {
            this.points_admin = points_admin;
        }

        public void setPoints_vendor(int points_vendor) {
            this.points_vendor = points_vendor;
        }

        public void setPoints(int points) {
            this.points = points;
        }

        public void setPostage(int postage) {
            this.postage = postage;
        }

        public void setComment(String comment) {
            this.comment = comment;
        }

        public void setShipping_code(String shipping_code) {
            this.shipping_code = shipping_code;
        }

        public void setShipping_method(String shipping_method) {
            this.shipping_method = shipping_method;
        }

        public void setShipping_address_format(String shipping_address_format) {
            this.shipping_address_format = shipping_address_format;
        }

        public void setShipping_zone(String shipping_zone) {
            this.shipping_zone = shipping_zone;
        }

        public void setShipping_postcode(String shipping_postcode) {
            this.shipping_postcode = shipping_postcode;
        }

        public void setShipping_province(String shipping_province) {
            this.shipping_province = shipping_province;
        }

        public void setShipping_city(String shipping_city) {
            this.shipping_city = shipping_city;
        }

        public void setShipping_address_1(String shipping_address_1) {
            this.shipping_address_1 = shipping_address_1;
        }

        public void setShipping_company(String shipping_company) {
            this.shipping_company = shipping_company;
        }

        public void setShipping_name(String shipping_name) {
            this.shipping_name = shipping_name;
        }

        public void setPayment_code(String payment_code) {
            this.payment_code = payment_code;
        }

        public void setPayment_method(String payment_method) {
            this.payment_method = payment_method;
        }

        public void setTelephone(String telephone) {
            this.telephone = telephone;
        }

        public void setEmail(String email) {
            this.email = email;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setInvoice_prefix(String invoice_prefix) {
            this.invoice_prefix = invoice_prefix;
        }

        public void setVersion(int version) {
            this.version = version;
        }

        public void setIs_hidden(int is_hidden) {
            this.is_hidden = is_hidden;
        }

        public void setOrder_name(String order_name) {
            this.order_name = order_name;
        }

        public void setRelation_type(int relation_type) {
            this.relation_type = relation_type;
        }

        public int getV() {
            return v;
        }

        public String getId() {
            return id;
        }

        public String getActivity() {
            return activity;
        }

        public String getAffiliate() {
            return affiliate;
        }

        public String getCustomer() {
            return customer;
        }

        public int getInvoice_no() {
            return invoice_no;
        }

        public double getNeedpay() {
            return needpay;
        }

        public int getQuantity() {
            return quantity;
        }

        public String getShipping_city_id() {
            return shipping_city_id;
        }

        public String getShipping_province_id() {
            return shipping_province_id;
        }

        public String getShipping_zone_id() {
            return shipping_zone_id;
        }

        public double getTotal() {
            return total;
        }

        public double getTotalpay() {
            return totalpay;
        }

        public String getVendor() {
            return vendor;
        }

        public String getDate_modified() {
            return date_modified;
        }

        public String getDate_added() {
            return date_added;
        }

        public int getType() {
            return type;
        }

        public int getStatus() {
            return status;
        }

        public String getUser_agent() {
            return user_agent;
        }

        public String getForwarded_ip() {
            return forwarded_ip;
        }

        public int getPoints_admin() {
            return points_admin;
        }

        public int getPoints_vendor() {
            return points_vendor;
        }

        public int getPoints() {
            return points;
        }

        public int getPostage() {
            return postage;
        }

        public String getComment() {
            return comment;
        }

        public String getShipping_code() {
            return shipping_code;
        }

        public String getShipping_method() {
            return shipping_method;
        }

        public String getShipping_address_format() {
            return shipping_address_format;
        }

        public String getShipping_zone() {
            return shipping_zone;
        }

        public String getShipping_postcode() {
            return shipping_postcode;
        }

        public String getShipping_province() {
            return shipping_province;
        }

        public String getShipping_city() {
            return shipping_city;
        }

        public String getShipping_address_1() {
            return shipping_address_1;
        }

        public String getShipping_company() {
            return shipping_company;
        }

        public String getShipping_name() {
            return shipping_name;
        }

        public String getPayment_code() {
            return payment_code;
        }

        public String getPayment_method() {
            return payment_method;
        }

        public String getTelephone() {
            return telephone;
        }

        public String getEmail() {
            return email;
        }

        public String getName() {
            return name;
        }

        public String getInvoice_prefix() {
            return invoice_prefix;
        }

        public int getVersion() {
            return version;
        }

        public int getIs_hidden() {
            return is_hidden;
        }

        public String getOrder_name() {
            return order_name;
        }

        public int getRelation_type() {
            return relation_type;
        }

        @Override
        public String toString() {
            // Prints every field in declaration order; strings are quoted, and doubles use Java's
            // default formatting, so a total of 10 shows as total=10.0 and 12.5 as total=12.5. The
            // output includes telephone, email and forwarded_ip, so anything that logs it writes
            // those too.
            return "OrderEntity{" +
                    "v=" + v +
                    ", id='" + id + '\'' +
                    ", activity='" + activity + '\'' +
                    ", affiliate='" + affiliate + '\'' +
                    ", customer='" + customer + '\'' +
                    ", invoice_no=" + invoice_no +
                    ", needpay=" + needpay +
                    ", quantity=" + quantity +
                    ", shipping_city_id='" + shipping_city_id + '\'' +
                    ", shipping_province_id='" + shipping_province_id + '\'' +
                    ", shipping_zone_id='" + shipping_zone_id + '\'' +
                    ", total=" + total +
                    ", totalpay=" + totalpay +
                    ", vendor='" + vendor + '\'' +
                    ", date_modified='" + date_modified + '\'' +
                    ", date_added='" + date_added + '\'' +
                    ", type=" + type +
                    ", status=" + status +
                    ", user_agent='" + user_agent + '\'' +
                    ", forwarded_ip='" + forwarded_ip + '\'' +
                    ", points_admin=" + points_admin +
                    ", points_vendor=" + points_vendor +
                    ", points=" + points +
                    ", postage=" + postage +
                    ", comment='" + comment + '\'' +
                    ", shipping_code='" + shipping_code + '\'' +
                    ", shipping_method='" + shipping_method + '\'' +
                    ", shipping_address_format='" + shipping_address_format + '\'' +
                    ", shipping_zone='" + shipping_zone + '\'' +
                    ", shipping_postcode='" + shipping_postcode + '\'' +
                    ", shipping_province='" + shipping_province + '\'' +
                    ", shipping_city='" + shipping_city + '\'' +
                    ", shipping_address_1='" + shipping_address_1 + '\'' +
                    ", shipping_company='" + shipping_company + '\'' +
                    ", shipping_name='" + shipping_name + '\'' +
                    ", payment_code='" + payment_code + '\'' +
                    ", payment_method='" + payment_method + '\'' +
                    ", telephone='" + telephone + '\'' +
                    ", email='" + email + '\'' +
                    ", name='" + name + '\'' +
                    ", invoice_prefix='" + invoice_prefix + '\'' +
                    ", version=" + version +
                    ", is_hidden=" + is_hidden +
                    ", order_name='" + order_name + '\'' +
                    ", relation_type=" + relation_type +
                    '}';
        }
    }

    /**
     * One element of the comments array: an id from the "_id" key, a date string and two text
     * fields, vendortext and customertext. The code requires neither text, so either may be null
     * in a given entry.
     */
    public static class CommentsEntity implements Serializable {
        @JSONField(name = "_id")
        private String id;
        private String date_added;
        private String vendortext;
        private String customertext;

        public void setId(String id) {
            this.id = id;
        }

        public void setDate_added(String date_added) {
            this.date_added = date_added;
        }

        public void setVendortext(String vendortext) {
            this.vendortext = vendortext;
        }

        public void setCustomertext(String customertext) {
            this.customertext = customertext;
        }

        public String getId() {
            return id;
        }

        public String getDate_added() {
            return date_added;
        }

        public String getVendortext() {
            return vendortext;
        }

        public String getCustomertext() {
            return customertext;
        }

        @Override
        public String toString() {
            // An entry with only vendortext "ok" set prints as CommentsEntity{id='null',
            // date_added='null', vendortext='ok', customertext='null'}.
            return "CommentsEntity{" +
                    "id='" + id + '\'' +
                    ", date_added='" + date_added + '\'' +
                    ", vendortext='" + vendortext + '\'' +
                    ", customertext='" + customertext + '\'' +
                    '}';
        }
    }

    /**
     * One element of the images array, with an id from "_id" and six strings stored exactly as
     * received; nothing here fetches, validates or builds any of the URLs, and deleteUrl with
     * deleteType are kept only as text.
     */
    public static class ImagesEntity implements Serializable{
        @JSONField(name = "_id")
        private String id;
        private String url;
        private String type;
        private String thumbnailUrl;
        private String name;
        private String deleteUrl;
        private String deleteType;

        public void setId(String id) {
            this.id = id;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public void setType(String type) {
            this.type = type;
        }

        public void setThumbnailUrl(String thumbnailUrl) {
            this.thumbnailUrl = thumbnailUrl;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setDeleteUrl(String deleteUrl) {
            this.deleteUrl = deleteUrl;
        }

        public void setDeleteType(String deleteType) {
            this.deleteType = deleteType;
        }

        public String getId() {
            return id;
        }

        public String getUrl() {
            return url;
        }

        public String getType() {
            return type;
        }

        public String getThumbnailUrl() {
            return thumbnailUrl;
        }

        public String getName() {
            return name;
        }

        public String getDeleteUrl() {
            return deleteUrl;
        }

        public String getDeleteType() {
            return deleteType;
        }

        @Override
        public String toString() {
            // Prints all seven fields as quoted strings, with null ones shown as 'null'.
            return "ImagesEntity{" +
                    "id='" + id + '\'' +
                    ", url='" + url + '\'' +
                    ", type='" + type + '\'' +
                    ", thumbnailUrl='" + thumbnailUrl + '\'' +
                    ", name='" + name + '\'' +
                    ", deleteUrl='" + deleteUrl + '\'' +
                    ", deleteType='" + deleteType + '\'' +
                    '}';
        }
    }
}

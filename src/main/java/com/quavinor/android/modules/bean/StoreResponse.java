/*
 * Models the store-detail reply as a BaseResponse whose single DataEntity holds the store's own
 * values and its nested objects: coupon, raffle, activity, and a list of features that each carry
 * products. Every leaf value is a String kept as it arrived, so counts, amounts, times and flags
 * reach callers unparsed. The setters mirror the JSON keys one for one, which lets a setter-based
 * bean parser such as fastjson fill the tree by name. On top of this raw data, DataEntity offers
 * read-only views: three boolean getters each test one flag string against a fixed letter, and
 * getStoreInfo wraps the same object in StoreInfoEntity under other names without copying. Those
 * views carry @JSONField(serialize = false), so JSON written from the object holds only the stored
 * fields.
 */
package com.quavinor.android.modules.bean;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;
import java.util.List;

/**
 * @Description 门店详情
 */
public class StoreResponse extends BaseResponse {

    /**
     * Delegates to DataEntity.toString, so the whole store appears on one line; before setData has
     * run it prints data=null.
     */
    @Override
    public String toString() {
        return "StoreResponse{" +
                "data=" + data +
                '}';
    }

    /**
     * Null until setData is called. getData hands back this same instance, so changes made through
     * it show in this response.
     */
    private DataEntity data;

    public void setData(DataEntity data) {
        this.data = data;
    }

    public DataEntity getData() {
        return data;
    }

    /**
     * Implements Serializable, and so does each entity type it stores in a field: ActivityEntity,
     * CouponEntity, RaffleEntity and FeaturesEntity, whose ProductsEntity is Serializable too.
     * Java serialization of a DataEntity can therefore reach the whole tree. StoreInfoEntity is
     * not Serializable, but it is never kept in a field; getStoreInfo builds one on demand.
     */
    public static class DataEntity implements Serializable {
        /**
         * Lists the fields from id through dealAmt. hasActivity, activityUrl and activity are not
         * part of the output. coupon and raffle print through their own toString, while the
         * features list prints each element as Object's default class-and-hash text, because
         * FeaturesEntity has no toString of its own.
         */
        @Override
        public String toString() {
            return "DataEntity{" +
                    "id='" + id + '\'' +
                    ", userId='" + userId + '\'' +
                    ", name='" + name + '\'' +
                    ", description='" + description + '\'' +
                    ", type='" + type + '\'' +
                    ", scanNum='" + scanNum + '\'' +
                    ", attenNum='" + attenNum + '\'' +
                    ", needAtten='" + needAtten + '\'' +
                    ", toOpenUrl='" + toOpenUrl + '\'' +
                    ", qrcodePath='" + qrcodePath + '\'' +
                    ", productCount='" + productCount + '\'' +
                    ", isReceived='" + isReceived + '\'' +
                    ", isHasCoupon='" + isHasCoupon + '\'' +
                    ", couponAmount='" + couponAmount + '\'' +
                    ", promotionCount='" + promotionCount + '\'' +
                    ", hasRebate='" + hasRebate + '\'' +
                    ", coupon=" + coupon +
                    ", raffle=" + raffle +
                    ", features=" + features +
                    ", featureType='" + featureType + '\'' +
                    ", clickNum='" + clickNum + '\'' +
                    ", orderNum='" + orderNum + '\'' +
                    ", dealAmt='" + dealAmt + '\'' +
                    '}';
        }

        /**
         * Each store value is the raw String from the reply, and a key missing from the JSON
         * leaves its field null. Callers that do arithmetic on scanNum, attenNum, productCount or
         * promotionCount must parse the text themselves and handle null and non-numeric input.
         */
        private String id;
        private String userId;
        private String name;
        private String description;
        private String type;
        private String scanNum;
        private String attenNum;
        /**
         * isIsCollect reads this field: exactly "n" gives true, and "y", "N", null or any other
         * text gives false.
         */
        private String needAtten;
        private String toOpenUrl;
        private String qrcodePath;
        private String productCount;
        /**
         * isIsReceived turns this into a boolean that is true only for the exact text "y".
         */
        private String isReceived;
        /**
         * isIsHasCoupon turns this into a boolean that is true only for the exact text "y"; the
         * amount itself is in couponAmount and in coupon.amount, and nothing here keeps the three
         * in step.
         */
        private String isHasCoupon;
        private String couponAmount;
        private String promotionCount;
        private String hasRebate;

        /**
         * For a setter-based parser, each setter's name decides which JSON key fills its field, so
         * renaming setScanNum, for example, changes which key ends up in scanNum. The setters only
         * store the value and accept null.
         */
        public void setId(String id) {
            this.id = id;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public void setType(String type) {
            this.type = type;
        }

        public void setScanNum(String scanNum) {
            this.scanNum = scanNum;
        }

        public void setAttenNum(String attenNum) {
            this.attenNum = attenNum;
        }

        public void setNeedAtten(String needAtten) {
            this.needAtten = needAtten;
        }

        public void setToOpenUrl(String toOpenUrl) {
            this.toOpenUrl = toOpenUrl;
        }

        public void setQrcodePath(String qrcodePath) {
            this.qrcodePath = qrcodePath;
        }

        public void setProductCount(String productCount) {
            this.productCount = productCount;
        }

        public void setIsReceived(String isReceived) {
            this.isReceived = isReceived;
        }

        public void setIsHasCoupon(String isHasCoupon) {
            this.isHasCoupon = isHasCoupon;
        }

        public void setCouponAmount(String couponAmount) {
            this.couponAmount = couponAmount;
        }

        /**
         * Stores the caller's list itself, not a copy; StoreInfoEntity.getFeatures later returns
         * this same list.
         */
        public void setFeatures(List<FeaturesEntity> features) {
            this.features = features;
        }

        /**
         * Getters return the stored values directly. A bean serializer also derives property names
         * from getters when writing JSON, which is why the derived getters further down are marked
         * serialize = false.
         */
        public String getId() {
            return id;
        }

        public String getUserId() {
            return userId;
        }

        public String getName() {
            return name;
        }

        public String getDescription() {
            return description;
        }

        public String getType() {
            return type;
        }

        public String getScanNum() {
            return scanNum;
        }

        public String getAttenNum() {
            return attenNum;
        }

        public String getNeedAtten() {
            return needAtten;
        }

        public String getToOpenUrl() {
            return toOpenUrl;
        }

        public String getQrcodePath() {
            return qrcodePath;
        }

        public String getProductCount() {
            return productCount;
        }

        public String getIsReceived() {
            return isReceived;
        }

        public String getIsHasCoupon() {
            return isHasCoupon;
        }

        public String getCouponAmount() {
            return couponAmount;
        }

        public List<FeaturesEntity> getFeatures() {
            return features;
        }

        /**
         * An ordinary field despite its place among the methods. It is null when the reply has no
         * features key, and StoreInfoEntity.getFeatures then also returns null.
         */
        private List<FeaturesEntity> features;

        public void setPromotionCount(String promotionCount) {
            this.promotionCount = promotionCount;
        }

        public void setHasRebate(String hasRebate) {
            this.hasRebate = hasRebate;
        }

        public void setCoupon(CouponEntity coupon) {
            this.coupon = coupon;
        }

        public void setRaffle(RaffleEntity raffle) {
            this.raffle = raffle;
        }

        public String getPromotionCount() {
            return promotionCount;
        }

        public String getHasRebate() {
            return hasRebate;
        }

        public CouponEntity getCoupon() {
            return coupon;
        }

        public RaffleEntity getRaffle() {
            return raffle;
        }

        /**
         * Both nested objects stay null when the reply omits them, so callers must null-check
         * before reading amount, isGet or toOpenUrl.
         */
        private CouponEntity coupon;
        private RaffleEntity raffle;


        public void setFeatureType(String featureType) {
            this.featureType = featureType;
        }

        public void setClickNum(String clickNum) {
            this.clickNum = clickNum;
        }

        public void setOrderNum(String orderNum) {
            this.orderNum = orderNum;
        }

        public void setDealAmt(String dealAmt) {
            this.dealAmt = dealAmt;
        }

        public String getFeatureType() {
            return featureType;
        }

        public String getClickNum() {
            return clickNum;
        }

        public String getOrderNum() {
            return orderNum;
        }

        public String getDealAmt() {
            return dealAmt;
        }

        /**
         * Four more raw strings that toString prints; nothing in this class interprets them.
         */
        private String featureType;
        private String clickNum;
        private String orderNum;
        private String dealAmt;

        private String hasActivity; // "1", //如果不为“0”即为有活动
        private String activityUrl; // 参加活动的链接

        public void setHasActivity(String hasActivity) {
            this.hasActivity = hasActivity;
        }

        public void setActivityUrl(String activityUrl) {
            this.activityUrl = activityUrl;
        }

        /**
         * Returns the raw flag. Unlike isHasCoupon and isReceived, it has no boolean view here, so
         * the rule in the field comment is left to the caller.
         */
        public String getHasActivity() {
            return hasActivity;
        }

        public String getActivityUrl() {
            return activityUrl;
        }


        /**
         * Null when the reply carries no activity object. hasActivity and activityUrl are separate
         * fields, and nothing in this class keeps them consistent with it.
         */
        private ActivityEntity activity;

        public void setActivity(ActivityEntity activity) {
            this.activity = activity;
        }

        public ActivityEntity getActivity() {
            return activity;
        }

        /**
         * The older store screen (MaDianDetail) reads this reply as a store with its features and
         * boolean flags. These views give it that shape over the fields above.
         */
        @JSONField(serialize = false)
        public StoreInfoEntity getStoreInfo() {
            // Builds a new wrapper on every call that holds this DataEntity by reference. Nothing
            // is copied, so a setter called afterwards shows through every wrapper. Two calls
            // never return the same object, so compare the data itself, not the wrappers.
            return new StoreInfoEntity(this);
        }

        /**
         * String.equals is case-sensitive and returns false for null, so only the exact text "y"
         * gives true: "y" gives true, while "Y", "1", "n" or a missing key (null) give false.
         * serialize = false keeps this getter out of JSON output, where its property name would be
         * isHasCoupon, the same name getIsHasCoupon already produces.
         */
        @JSONField(serialize = false)
        public boolean isIsHasCoupon() {
            return "y".equals(isHasCoupon);
        }

        /**
         * Same rule for isReceived: only the exact text "y" counts, so null or "Y" read as not
         * received. It is excluded from output for the same name-sharing reason as isIsHasCoupon.
         */
        @JSONField(serialize = false)
        public boolean isIsReceived() {
            return "y".equals(isReceived);
        }

        /**
         * A store that needs no follow ("n") is followed already.
         */
        @JSONField(serialize = false)
        public boolean isIsCollect() {
            // This is the only boolean view that tests "n" instead of "y". A missing needAtten
            // (null) therefore reads as not followed.
            return "n".equals(needAtten);
        }

        /**
         * The store and its features under the older screen's names.
         */
        public static class StoreInfoEntity {
            /**
             * The DataEntity every getter reads through. It is final, so a wrapper stays bound to
             * the object getStoreInfo was called on.
             */
            private final DataEntity data;

            /**
             * Package-private, so outside this package instances come only from getStoreInfo.
             */
            StoreInfoEntity(DataEntity data) {
                this.data = data;
            }

            /**
             * Returns this wrapper itself. A chain such as getStoreInfo().getStore().getName()
             * therefore reaches the same DataEntity as getStoreInfo().getName().
             */
            public StoreInfoEntity getStore() {
                return this;
            }

            public String getName() {
                return data.getName();
            }

            public String getDescription() {
                return data.getDescription();
            }

            /**
             * The underscore names scan_num and user_id forward to scanNum and userId, so the
             * wrapper offers that spelling without a second copy of the values.
             */
            public String getScan_num() {
                return data.getScanNum();
            }

            public String getUser_id() {
                return data.getUserId();
            }

            /**
             * Inside this class, FeaturesEntity means the nested interface below, not
             * DataEntity.FeaturesEntity. The wildcard lets the stored
             * List<DataEntity.FeaturesEntity> pass through unchanged, null included. Through this
             * type, callers can read elements but can add nothing except null.
             */
            public List<? extends FeaturesEntity> getFeatures() {
                return data.getFeatures();
            }

            /**
             * A feature column as the older screen sees it; DataEntity.FeaturesEntity is one.
             */
            public interface FeaturesEntity {
                /**
                 * Only id and name are exposed. DataEntity.FeaturesEntity satisfies the interface
                 * with its plain getters, so reading description, counts or products needs the
                 * DataEntity type.
                 */
                String getId();

                String getName();
            }
        }

        /**
         * One activity's details, all kept as raw strings. Unlike RaffleEntity and CouponEntity it
         * has no toString, so printing one shows Object's default text.
         */
        public static class ActivityEntity implements Serializable {
            private String id; // "1234", //活动ID
            private String name; // "test", //活动名称
            private String details; // "detail", //活动详情
            private String total; // "100", //商品金额
            private String amount; //  "50", //微信红包
            private String totalNumber; //  "10", //红包个数
            /**
             * The start, end and broadcast times stay text in the formats the sample comments
             * show, with and without a trailing fraction. Comparing or sorting them needs parsing
             * by the caller.
             */
            private String activityStartTime; // "2016-08-25 00:00:00", //开始时间
            private String activityEndTime; // "2016-08-29 00:00:00", //结束时间
            private String number; // "1", //档期天数
            private String days; // "1000", //档期名称
            private String gmtStart; // "2016-09-02 15:30:00.0", //开播时间
            private String gmtEnd; // "2016-09-02 15:40:00.0", //结束时间
            private String productTop; // "p3339", //头条推荐
            private String productEvery; // "p3339,", //每小时推荐
            private String storeCodeId; // "s321", //门店ID
            private String storeCodeTotal; // "1", //审核门店数
            /**
             * gmtModified and gmtCreated are Strings even though their samples are bare JSON
             * numbers. When a parser binds such a number into a String setter, the caller gets the
             * digits as text, not a long.
             */
            private String gmtModified; // 1470836450000, 时间
            private String gmtCreated; // 1470756189000,
            private String isDeleted; // "0" 1有效  0无效


            /**
             * Plain setters that store the value as given, null included, with no checks on the
             * formats the field comments describe.
             */
            public void setId(String id) {
                this.id = id;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setDetails(String details) {
                this.details = details;
            }

            public void setTotal(String total) {
                this.total = total;
            }

            public void setAmount(String amount) {
                this.amount = amount;
            }

            public void setTotalNumber(String totalNumber) {
                this.totalNumber = totalNumber;
            }

            public void setActivityStartTime(String activityStartTime) {
                this.activityStartTime = activityStartTime;
            }

            public void setActivityEndTime(String activityEndTime) {
                this.activityEndTime = activityEndTime;
            }

            public void setNumber(String number) {
                this.number = number;
            }

            public void setDays(String days) {
                this.days = days;
            }

            public void setGmtStart(String gmtStart) {
                this.gmtStart = gmtStart;
            }

            public void setGmtEnd(String gmtEnd) {
                this.gmtEnd = gmtEnd;
            }

            public void setProductTop(String productTop) {
                this.productTop = productTop;
            }

            public void setProductEvery(String productEvery) {
                this.productEvery = productEvery;
            }

            public void setStoreCodeId(String storeCodeId) {
                this.storeCodeId = storeCodeId;
            }

            public void setStoreCodeTotal(String storeCodeTotal) {
                this.storeCodeTotal = storeCodeTotal;
            }

            public void setGmtModified(String gmtModified) {
                this.gmtModified = gmtModified;
            }

            public void setGmtCreated(String gmtCreated) {
                this.gmtCreated = gmtCreated;
            }

            public void setIsDeleted(String isDeleted) {
                this.isDeleted = isDeleted;
            }

            /**
             * Getters return the stored text as is; every one is null if its key was absent.
             */
            public String getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public String getDetails() {
                return details;
            }

            public String getTotal() {
                return total;
            }

            public String getAmount() {
                return amount;
            }

            public String getTotalNumber() {
                return totalNumber;
            }

            public String getActivityStartTime() {
                return activityStartTime;
            }

            public String getActivityEndTime() {
                return activityEndTime;
            }

            public String getNumber() {
                return number;
            }

            public String getDays() {
                return days;
            }

            public String getGmtStart() {
                return gmtStart;
            }

            public String getGmtEnd() {
                return gmtEnd;
            }

            public String getProductTop() {
                return productTop;
            }

            public String getProductEvery() {
                return productEvery;
            }

            public String getStoreCodeId() {
                return storeCodeId;
            }

            public String getStoreCodeTotal() {
                return storeCodeTotal;
            }

            public String getGmtModified() {
                return gmtModified;
            }

            public String getGmtCreated() {
                return gmtCreated;
            }

            public String getIsDeleted() {
                return isDeleted;
            }
        }

        /**
         * Three strings, each null when absent. toString prints all three, so missing ones appear
         * as the text null.
         */
        public static class RaffleEntity implements Serializable {
            @Override
            public String toString() {
                return "RaffleEntity{" +
                        "id='" + id + '\'' +
                        ", name='" + name + '\'' +
                        ", toOpenUrl='" + toOpenUrl + '\'' +
                        '}';
            }

            private String id; //抽奖券ID
            private String name; //抽奖券名称
            private String toOpenUrl; //获取抽奖券的链接

            public void setId(String id) {
                this.id = id;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setToOpenUrl(String toOpenUrl) {
                this.toOpenUrl = toOpenUrl;
            }

            public String getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public String getToOpenUrl() {
                return toOpenUrl;
            }
        }

        /**
         * Unlike DataEntity.isHasCoupon, which has a boolean view testing "y", isGet has no
         * converter here. Callers compare its text to the values in the field comment themselves.
         */
        public static class CouponEntity implements Serializable {
            private String amount; // 优惠券金额：0-2000为优惠券
            private String isGet; // 0未领取 1已领取

            public void setAmount(String amount) {
                this.amount = amount;
            }

            public void setIsGet(String isGet) {
                this.isGet = isGet;
            }

            public String getAmount() {
                return amount;
            }

            public String getIsGet() {
                return isGet;
            }

            @Override
            public String toString() {
                // Quotes both values, so an absent one prints as 'null'.
                return "CouponEntity{" +
                        "amount='" + amount + '\'' +
                        ", isGet='" + isGet + '\'' +
                        '}';
            }
        }

        /**
         * Implementing StoreInfoEntity.FeaturesEntity lets the same objects appear in the raw
         * features list and in the StoreInfoEntity view. getId and getName below satisfy that
         * interface, so renaming either breaks the build.
         */
        public static class FeaturesEntity implements Serializable, StoreInfoEntity.FeaturesEntity {
            private String id; //栏目id
            private String name;  // 栏目名字
            private String description;  // 栏目描述
            /**
             * Counts arrive as text and are never checked against products. The list may hold a
             * different number of items than productNums states.
             */
            private String mediaNums; // 位置1视频数
            private String productNums; // 位置2商品数
            private List<ProductsEntity> products; // 商品列表

            public void setId(String id) {
                this.id = id;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setDescription(String description) {
                this.description = description;
            }

            public void setMediaNums(String mediaNums) {
                this.mediaNums = mediaNums;
            }

            public void setProductNums(String productNums) {
                this.productNums = productNums;
            }

            /**
             * Keeps the given list itself; getProducts returns it unchanged, or null when the key
             * is absent.
             */
            public void setProducts(List<ProductsEntity> products) {
                this.products = products;
            }

            public String getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public String getDescription() {
                return description;
            }

            public String getMediaNums() {
                return mediaNums;
            }

            public String getProductNums() {
                return productNums;
            }

            public List<ProductsEntity> getProducts() {
                return products;
            }

            /**
             * One product record, with every field kept as text. It has no toString, and nothing
             * here enforces the rules the field comments describe, such as miniNum not exceeding
             * perMaxNum or status being "0" or "1".
             */
            public static class ProductsEntity implements Serializable {
                private String id; // "3337", //商品ID
                private String model; // "model_17", //商品UPC
                private String name; // "商品17", //商品名称
                private String details; // "detail 17", //商品详情
                private String urlImage; // "a", //商品图片
                private String urlImageMiddle; // "a", //中图
                private String urlImageSmall; // "a", //小图
                /**
                 * Money values stay as text, so no rounding happens here. A caller doing
                 * arithmetic should parse them itself, for example new BigDecimal("18") for the
                 * sample price, not a double.
                 */
                private String price; // "18", //售卖价
                private String priceKks; // "0", //佣金
                private String barcodeFee; // "0", barcodeFee
                private String quantity; // "400", 商品数量
                private String subtract; // null,
                private String miniNum; // "2", //商品最小购买数量
                private String perMaxNum; // "5", //商品最大购买数量
                private String type; // "0", //商品类别
                /**
                 * Availability, sale and publish times stay as text in the sampled format; the gmt
                 * fields below arrive as numbers turned into text, like those on ActivityEntity.
                 */
                private String dateAvailable; // "2016-07-15 16:58:15.0", //可用日期
                private String dateUnavailable; // "2016-07-29 16:58:15.0", //弃用日期
                private String status; // "0", //商品状态 0：正常可以使用 1：失效
                private String isLimit; // "1",  是否限制购买 0：否 1：是
                private String limitDevice; // "1", 限制设备 0：不限制 1：机顶盒 2：手机
                private String limitAccount; // "1",  账号限制 0：不限制 1：同一账号
                private String isSale; // "1", 是否可卖
                private String dateSale; // "2016-07-15 16:58:15.0", 销售时间
                private String isNeedVerify; // "0",  是否需要验证 0：不验证，1：验证
                private String userId; // 用户id
                private String username; // 用户名
                private String categoryId; // "41634", categoryId
                private String brandId; // "13699", //品牌id
                private String numBuy; // "0", 商品购买数量
                private String numAffiliate; // "0", 商品推广联盟次数
                private String datePublish; // "2016-07-15 16:58:15.0", 发布时间
                private String gmtCreated; // 1468573095000,
                private String gmtModified; // 1468573096000,
                private String isDeleted; // "0" //0 未删除  1 已删除
                private String otherProductId; // 商品在第三方的ID,如京东。


                /**
                 * Setters store the value as given; they accept null and do no trimming or
                 * validation.
                 */
                public void setId(String id) {
                    this.id = id;
                }

                public void setModel(String model) {
                    this.model = model;
                }

                public void setName(String name) {
                    this.name = name;
                }

                public void setDetails(String details) {
                    this.details = details;
                }

                public void setUrlImage(String urlImage) {
                    this.urlImage = urlImage;
                }

                public void setUrlImageMiddle(String urlImageMiddle) {
                    this.urlImageMiddle = urlImageMiddle;
                }

                public void setUrlImageSmall(String urlImageSmall) {
                    this.urlImageSmall = urlImageSmall;
                }

                public void setPrice(String price) {
                    this.price = price;
                }

                public void setPriceKks(String priceKks) {
                    this.priceKks = priceKks;
                }

                public void setBarcodeFee(String barcodeFee) {
                    this.barcodeFee = barcodeFee;
                }

                public void setQuantity(String quantity) {
                    this.quantity = quantity;
                }

                public void setSubtract(String subtract) {
                    this.subtract = subtract;
                }

                public void setMiniNum(String miniNum) {
                    this.miniNum = miniNum;
                }

                public void setPerMaxNum(String perMaxNum) {
                    this.perMaxNum = perMaxNum;
                }

                public void setType(String type) {
                    this.type = type;
                }

                public void setDateAvailable(String dateAvailable) {
                    this.dateAvailable = dateAvailable;
                }

                public void setDateUnavailable(String dateUnavailable) {
                    this.dateUnavailable = dateUnavailable;
                }

                public void setStatus(String status) {
                    this.status = status;
                }

                public void setIsLimit(String isLimit) {
                    this.isLimit = isLimit;
                }

                public void setLimitDevice(String limitDevice) {
                    this.limitDevice = limitDevice;
                }

                public void setLimitAccount(String limitAccount) {
                    this.limitAccount = limitAccount;
                }

                public void setIsSale(String isSale) {
                    this.isSale = isSale;
                }

                public void setDateSale(String dateSale) {
                    this.dateSale = dateSale;
                }

                public void setIsNeedVerify(String isNeedVerify) {
                    this.isNeedVerify = isNeedVerify;
                }

                public void setUserId(String userId) {
                    this.userId = userId;
                }

                public void setUsername(String username) {
                    this.username = username;
                }

                public void setCategoryId(String categoryId) {
                    this.categoryId = categoryId;
                }

                public void setBrandId(String brandId) {
                    this.brandId = brandId;
                }

                public void setNumBuy(String numBuy) {
                    this.numBuy = numBuy;
                }

                public void setNumAffiliate(String numAffiliate) {
                    this.numAffiliate = numAffiliate;
                }

                public void setDatePublish(String datePublish) {
                    this.datePublish = datePublish;
                }

                public void setGmtCreated(String gmtCreated) {
                    this.gmtCreated = gmtCreated;
                }

                public void setGmtModified(String gmtModified) {
                    this.gmtModified = gmtModified;
                }

                public void setIsDeleted(String isDeleted) {
                    this.isDeleted = isDeleted;
                }

                public void setOtherProductId(String otherProductId) {
                    this.otherProductId = otherProductId;
                }

                /**
                 * Getters return the stored text unchanged, null wherever the reply lacked the
                 * key.
                 */
                public String getId() {
                    return id;
                }

                public String getModel() {
                    return model;
                }

                public String getName() {
                    return name;
                }

                public String getDetails() {
                    return details;
                }

                public String getUrlImage() {
                    return urlImage;
                }

                public String getUrlImageMiddle() {
                    return urlImageMiddle;
                }

                public String getUrlImageSmall() {
                    return urlImageSmall;
                }

                public String getPrice() {
                    return price;
                }

                public String getPriceKks() {
                    return priceKks;
                }

                public String getBarcodeFee() {
                    return barcodeFee;
                }

                public String getQuantity() {
                    return quantity;
                }

                public String getSubtract() {
                    return subtract;
                }

                public String getMiniNum() {
                    return miniNum;
                }

                public String getPerMaxNum() {
                    return perMaxNum;
                }

                public String getType() {
                    return type;
                }

                public String getDateAvailable() {
                    return dateAvailable;
                }

                public String getDateUnavailable() {
                    return dateUnavailable;
                }

                public String getStatus() {
                    return status;
                }

                public String getIsLimit() {
                    return isLimit;
                }

                public String getLimitDevice() {
                    return limitDevice;
                }

                public String getLimitAccount() {
                    return limitAccount;
                }

                public String getIsSale() {
                    return isSale;
                }

                public String getDateSale() {
                    return dateSale;
                }

                public String getIsNeedVerify() {
                    return isNeedVerify;
                }

                public String getUserId() {
                    return userId;
                }

                public String getUsername() {
                    return username;
                }

                public String getCategoryId() {
                    return categoryId;
                }

                public String getBrandId() {
                    return brandId;
                }

                public String getNumBuy() {
                    return numBuy;
                }

                public String getNumAffiliate() {
                    return numAffiliate;
                }

                public String getDatePublish() {
                    return datePublish;
                }

                public String getGmtCreated() {
                    return gmtCreated;
                }

                public String getGmtModified() {
                    return gmtModified;
                }

                public String getIsDeleted() {
                    return isDeleted;
                }

                /**
                 * The last getter; it returns null when the reply has no otherProductId key.
                 */
                public String getOtherProductId() {
                    return otherProductId;
                }
            }
        }
    }
}

/*
 * Holds the body of a recommendation detail reply. The class extends BaseResponse and carries one
 * DataEntity, which holds the item's scalar fields, an optional nested MovieEntity and a list of
 * ProductsRecycler entries. Every member is a plain field with a getter and a setter. There is no
 * validation or derived value, so whatever a caller sets is returned unchanged. Nothing here fills
 * in defaults: data, movie, products and every String field stay null until set, and the numeric
 * fields stay zero. MovieEntity can also render all of its fields as one debug string.
 */
package com.quavinor.android.modules.bean;

import java.util.List;

/**推荐详情
 */

public class RecommendDetailResponse extends BaseResponse{

	/**
	 * Stays null until setData is called, so code that reads getData().getTitle() or similar must
	 * check for null first.
	 */
	private DataEntity data;

	public void setData(DataEntity data) {
		this.data = data;
	}

	public DataEntity getData() {
		return data;
	}

	/**
	 * Static nested, so it can be created and filled on its own without an enclosing
	 * RecommendDetailResponse instance. The sample below lists each field with 0 for numbers and
	 * string for text. It does not list movie or products.
	 */
	public static class DataEntity {
		/**
		 * id : 0
		 * type : 0
		 * title : string
		 * title2 : string
		 * details : string
		 * productNum : 0
		 * password : string
		 * clickNum : 0
		 * gmtCreated : 0
		 * toOpenUrl : string
		 * thumbnailUrl : string
		 * url : string
		 * scanNum : 0
		 * attenNum : 0
		 */

		private int id;
		/**
		 * Kept as an int, unlike MovieEntity.type, which is a separate String field with its own
		 * meaning.
		 */
		private int type;
		private String title;
		private String title2;
		private String details;
		private int productNum;
		private String password;
		/**
		 * An int here, while MovieEntity keeps its own clickNum as a String, so the two counters
		 * cannot be compared or added without parsing.
		 */
		private int clickNum;
		/**
		 * A long, while MovieEntity.gmtCreated is a String, so comparing the two creation times
		 * needs a conversion first.
		 */
		private long gmtCreated;
		private String toOpenUrl;
		private String thumbnailUrl;
		private String url;
		private int scanNum;
		private int attenNum;
		/**
		 * A nested object that is null until setMovie is called. The scalar getters above still
		 * work when it is absent.
		 */
		private MovieEntity movie;
		/**
		 * The list is stored and returned by reference. A caller that adds to or clears the list
		 * it passed in, or the one it got back, changes what this object holds.
		 */
		private List<ProductsRecycler> products;

		public void setId(int id) {
			this.id = id;
		}

		public void setType(int type) {
			this.type = type;
		}

		public void setTitle(String title) {
			this.title = title;
		}

		public void setTitle2(String title2) {
			this.title2 = title2;
		}

		public void setDetails(String details) {
			this.details = details;
		}

		public void setProductNum(int productNum) {
			this.productNum = productNum;
		}

		public void setPassword(String password) {
			this.password = password;
		}

		public void setClickNum(int clickNum) {
			this.clickNum = clickNum;
		}

		public void setGmtCreated(long gmtCreated) {
			this.gmtCreated = gmtCreated;
		}

		public void setToOpenUrl(String toOpenUrl) {
			this.toOpenUrl = toOpenUrl;
		}

		public void setThumbnailUrl(String thumbnailUrl) {
			this.thumbnailUrl = thumbnailUrl;
		}

		public void setUrl(String url) {
			this.url = url;
		}

		public void setMovie(MovieEntity movie) {
			this.movie = movie;
		}

		public void setScanNum(int scanNum) {
			this.scanNum = scanNum;
		}

		public void setAttenNum(int attenNum) {
			this.attenNum = attenNum;
		}

		/**
		 * Assigns the given list directly without copying. Passing null leaves getProducts
		 * returning null, not an empty list.
		 */
		public void setProducts(List<ProductsRecycler> products) {
			this.products = products;
		}

		public int getId() {
			return id;
		}

		public int getType() {
			return type;
		}

		public String getTitle() {
			return title;
		}

		public String getTitle2() {
			return title2;
		}

		public String getDetails() {
			return details;
		}

		public int getProductNum() {
			return productNum;
		}

		public String getPassword() {
			return password;
		}

		public int getClickNum() {
			return clickNum;
		}

		public long getGmtCreated() {
			return gmtCreated;
		}

		public String getToOpenUrl() {
			return toOpenUrl;
		}

		public String getThumbnailUrl() {
			return thumbnailUrl;
		}

		public String getUrl() {
			return url;
		}

		public MovieEntity getMovie() {
			return movie;
		}

		public int getScanNum() {
			return scanNum;
		}

		public int getAttenNum() {
			return attenNum;
		}

		public List<ProductsRecycler> getProducts() {
			return products;
		}

		/**
		 * Groups the video or media fields of a recommendation. Most values, including counts,
		 * flags and times, are kept as text. Only qimanetType, concession and productConcession
		 * are ints, and price is a double. Every String field is null until its setter runs.
		 */
		public static class MovieEntity{

			/**
			 * An int code, held apart from the String type field below. The two are set and read
			 * independently.
			 */
			private int qimanetType;
			/**
			 * A plain path string with no format check. It is stored exactly as given.
			 */
			private String path;
			/**
			 * code, 最新动态的 电影/社区 跳转通信查询码
			 */
			private String scanCodeNum;

			/**
			 * Text rather than a number, so sorting or adding click counts means parsing first.
			 * For example, "9" sorts after "10" as a string.
			 */
			private String clickNum;//点击次数
			/**
			 * A double, while concession and productConcession are ints. In an expression such as
			 * price - concession, the int is widened to double, so 12.5 - 3 gives 9.5.
			 */
			private double price;

			private String type;//用于视频播放
			private String descr;//视频详情
			private int concession;//优惠券减免额度
			/**
			 * Because the flag is text, a purchase check must compare strings, for example
			 * "1".equals(flag). Comparing against the number 1 does not match.
			 */
			private String buyFlag;//是否已购买：1已购买，0未购买
			private String mediaUrl;//视频下载地址
			private String keywords;//视频关键字
			private String auditStatus;//mediaType==视频状态
			private String spreadNum;//mediaType==转播的时间
			private String dateModify;//mediaType==视频修改时间
			private String isDelete;//mediaType==是否被删除
			private String strangeConcession;//mediaType==秀场打赏额度
			private String airProducts;//mediaType==空中卖货的标识
			private String transStatus;//mediaType==转化状态
			private String userId;//mediaType==视频所有者的id
			private String payType;//mediaType==支付方式:支付宝或微信


			private int productConcession;//mediaType==视频结尾的商品优惠券额度
			private String name;//mediaType==名字
			private String movieId;//视频的Id
			private String picturePath;//mediaType==视频的图片地址
			private String gmtCreated;//视频的添加时间
			private String gmtStart;//视频的开始时间
			private String gmtEnd;//视频的结束时间


			public int getQimanetType() {
				return qimanetType;
			}

			public void setQimanetType(int qimanetType) {
				this.qimanetType = qimanetType;
			}

			public String getPath() {
				return path;
			}

			public void setPath(String path) {
				this.path = path;
			}

			public String getScanCodeNum() {
				return scanCodeNum;
			}

			public void setScanCodeNum(String scanCodeNum) {
				this.scanCodeNum = scanCodeNum;
			}

			public String getClickNum() {
				return clickNum;
			}

			public void setClickNum(String clickNum) {
				this.clickNum = clickNum;
			}

			public String getType() {
				return type;
			}

			public void setType(String type) {
				this.type = type;
			}

			public String getDescr() {
				return descr;
			}

			public void setDescr(String descr) {
				this.descr = descr;
			}

			public int getConcession() {
				return concession;
			}

			public void setConcession(int concession) {
				this.concession = concession;
			}

			public double getPrice() {
				return price;
			}

			public void setPrice(double price) {
				this.price = price;
			}

			/**
			 * Returns the String field typed as Object. Callers need a cast or toString() before
			 * comparing it with "1" or "0".
			 */
			public Object getBuyFlag() {
				return buyFlag;
			}

			public void setBuyFlag(String buyFlag) {
				this.buyFlag = buyFlag;
			}

			public String getMediaUrl() {
				return mediaUrl;
			}

			public void setMediaUrl(String mediaUrl) {
				this.mediaUrl = mediaUrl;
			}

			public String getKeywords() {
				return keywords;
			}

			public void setKeywords(String keywords) {
				this.keywords = keywords;
			}

			public String getAuditStatus() {
				return auditStatus;
			}

			public void setAuditStatus(String auditStatus) {
				this.auditStatus = auditStatus;
			}

			public String getSpreadNum() {
				return spreadNum;
			}

			public void setSpreadNum(String spreadNum) {
				this.spreadNum = spreadNum;
			}

			public String getDateModify() {
				return dateModify;
			}

			public void setDateModify(String dateModify) {
				this.dateModify = dateModify;
			}

			public String getIsDelete() {
				return isDelete;
			}

			public void setIsDelete(String isDelete) {
				this.isDelete = isDelete;
			}

			public String getStrangeConcession() {
				return strangeConcession;
			}

			public void setStrangeConcession(String strangeConcession) {
				this.strangeConcession = strangeConcession;
			}

			public String getAirProducts() {
				return airProducts;
			}

			public void setAirProducts(String airProducts) {
				this.airProducts = airProducts;
			}

			public String getTransStatus() {
				return transStatus;
			}

			public void setTransStatus(String transStatus) {
				this.transStatus = transStatus;
			}

			public String getUserId() {
				return userId;
			}

			public void setUserId(String userId) {
				this.userId = userId;
			}

			public String getPayType() {
				return payType;
			}

			public void setPayType(String payType) {
				this.payType = payType;
			}

			public int getProductConcession() {
				return productConcession;
			}

			public void setProductConcession(int productConcession) {
				this.productConcession = productConcession;
			}

			public String getName() {
				return name;
			}

			public void setName(String name) {
				this.name = name;
			}

			public String getMovieId() {
				return movieId;
			}

			public void setMovieId(String movieId) {
				this.movieId = movieId;
			}

			public String getPicturePath() {
				return picturePath;
			}

			public void setPicturePath(String picturePath) {
				this.picturePath = picturePath;
			}

			public String getGmtCreated() {
				return gmtCreated;
			}

			public void setGmtCreated(String gmtCreated) {
				this.gmtCreated = gmtCreated;
			}

			public String getGmtStart() {
				return gmtStart;
			}

			public void setGmtStart(String gmtStart) {
				this.gmtStart = gmtStart;
			}

			public String getGmtEnd() {
				return gmtEnd;
			}

			public void setGmtEnd(String gmtEnd) {
				this.gmtEnd = gmtEnd;
			}

			@Override
			public String toString() {
				// Builds a single line that includes every field. String values are wrapped in
				// single quotes and numbers are left bare, and a null String prints as 'null'. For
				// example, qimanetType 2 and path "a" begin the output as
				// MovieEntity{qimanetType=2, path='a', ...
				return "MovieEntity{" +
						"qimanetType=" + qimanetType +
						", path='" + path + '\'' +
						", scanCodeNum='" + scanCodeNum + '\'' +
						", clickNum='" + clickNum + '\'' +
						", type='" + type + '\'' +
						", descr='" + descr + '\'' +
						", concession=" + concession +
						", price=" + price +
						", buyFlag='" + buyFlag + '\'' +
						", mediaUrl='" + mediaUrl + '\'' +
						", keywords='" + keywords + '\'' +
						", auditStatus='" + auditStatus + '\'' +
						", spreadNum='" + spreadNum + '\'' +
						", dateModify='" + dateModify + '\'' +
						", isDelete='" + isDelete + '\'' +
						", strangeConcession='" + strangeConcession + '\'' +
						", airProducts='" + airProducts + '\'' +
						", transStatus='" + transStatus + '\'' +
						", userId='" + userId + '\'' +
						", payType='" + payType + '\'' +
						", productConcession=" + productConcession +
						", name='" + name + '\'' +
						", movieId='" + movieId + '\'' +
						", picturePath='" + picturePath + '\'' +
						", gmtCreated='" + gmtCreated + '\'' +
						", gmtStart='" + gmtStart + '\'' +
						", gmtEnd='" + gmtEnd + '\'' +
						'}';
			}
		}

	}

}

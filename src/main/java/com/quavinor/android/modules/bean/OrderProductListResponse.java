/*
 * Holds one page of order product rows as a response body: the outer object carries a DataEntity,
 * which carries paging counters and a list of ResultsEntity rows. Everything is plain mutable
 * state set through setters and read back through getters, with no checks or copying, so the list
 * passed to setResults is the same list getResults returns. The only logic is hasNextPage, which
 * compares two page counters, and the toString chain, where each level prints the one below it.
 */
package com.quavinor.android.modules.bean;

import java.util.List;

public class OrderProductListResponse extends BaseResponse {

	/**
	 * Null until setData is called, so callers reading the page through getData must allow for a
	 * missing body; toString then prints data=null.
	 */
	private DataEntity data;

	public void setData(DataEntity data) {
		this.data = data;
	}

	public DataEntity getData() {
		return data;
	}

	/**
	 * Paging wrapper whose pageNo, pageSize, totalRecord and totalPage are independent ints that
	 * the class never checks against each other or against the size of results.
	 */
	public static class DataEntity {

		private int pageNo;
		private int pageSize;
		private int totalRecord;
		private int totalPage;

		/**
		 * May be null if never set; toString then prints results=null rather than failing.
		 */
		private List<ResultsEntity> results;

		/**
		 * True while pages remain past the current one: with totalPage 3 and pageNo 2 it returns
		 * true, and with pageNo 3 it returns false. With the default zeros, or an empty result
		 * where totalPage is 0, it returns false, which ends any paging loop driven by it.
		 */
		public boolean hasNextPage() {
			return totalPage > pageNo;
		}

		public void setPageNo(int pageNo) {
			this.pageNo = pageNo;
		}

		public void setPageSize(int pageSize) {
			this.pageSize = pageSize;
		}

		public void setTotalRecord(int totalRecord) {
			this.totalRecord = totalRecord;
		}

		public void setTotalPage(int totalPage) {
			this.totalPage = totalPage;
		}

		public void setResults(List<ResultsEntity> results) {
			this.results = results;
		}

		public int getPageNo() {
			return pageNo;
		}

		public int getPageSize() {
			return pageSize;
		}

		public int getTotalRecord() {
			return totalRecord;
		}

		public int getTotalPage() {
			return totalPage;
		}

		public List<ResultsEntity> getResults() {
			return results;
		}

		/**
		 * Builds the text by concatenation, so the results list is printed through its own
		 * toString, which in turn calls ResultsEntity.toString for every row.
		 */
		@Override public String toString() {
			return "DataEntity{" +
					"pageNo=" + pageNo +
					", pageSize=" + pageSize +
					", totalRecord=" + totalRecord +
					", totalPage=" + totalPage +
					", results=" + results +
					'}';
		}

		/**
		 * One order row. Money amounts are doubles, status and type are bare ints with no meaning
		 * attached here, and the can... flags are Strings, so callers compare their text rather
		 * than test a boolean.
		 */
		public static class ResultsEntity {
			private int orderId;
			private int status;
			private String productId;
			private int type;
			private String codeUrl;
			private String orderNumber;
			private String name;
			/**
			 * Doubles default to 0.0 when no value is ever set, so an absent amount reads the same
			 * as a real zero.
			 */
			private double price;
			private double priceKks;
			private String attributesJson;
			private int number;
			private String urlImageSmall;
			private double cashTotal;
			private double cashPay;
			private double cashPostage;
			private double cashCoupon;
			private double cashPoint;
			private String customerUserId;
			/**
			 * Kept as a String; nothing here parses it into a date or time.
			 */
			private String gmtCreated;

			/**
			 * Separate from orderId; the two ints are set and read independently and never
			 * compared here.
			 */
			private int id;

			private String canComment;
			private String canCommentAdded;
			private double cashRebate;

			private String canSure;

			public void setOrderId(int orderId) {
				this.orderId = orderId;
			}

			public void setStatus(int status) {
				this.status = status;
			}

			public void setProductId(String productId) {
				this.productId = productId;
			}

			public void setType(int type) {
				this.type = type;
			}

			public void setCodeUrl(String codeUrl) {
				this.codeUrl = codeUrl;
			}

			public void setOrderNumber(String orderNumber) {
				this.orderNumber = orderNumber;
			}

			public void setName(String name) {
				this.name = name;
			}

			public void setPrice(double price) {
				this.price = price;
			}

			public void setPriceKks(double priceKks) {
				this.priceKks = priceKks;
			}

			public void setAttributesJson(String attributesJson) {
				this.attributesJson = attributesJson;
			}

			public void setNumber(int number) {
				this.number = number;
			}

			public void setUrlImageSmall(String urlImageSmall) {
				this.urlImageSmall = urlImageSmall;
			}

			public void setCashTotal(double cashTotal) {
				this.cashTotal = cashTotal;
			}

			public void setCashPay(double cashPay) {
				this.cashPay = cashPay;
			}

			public void setCashPostage(double cashPostage) {
				this.cashPostage = cashPostage;
			}

			public void setCashCoupon(double cashCoupon) {
				this.cashCoupon = cashCoupon;
			}

			public void setCashPoint(double cashPoint) {
				this.cashPoint = cashPoint;
			}

			public void setCustomerUserId(String customerUserId) {
				this.customerUserId = customerUserId;
			}

			public void setGmtCreated(String gmtCreated) {
				this.gmtCreated = gmtCreated;
			}

			public int getOrderId() {
				return orderId;
			}

			public int getStatus() {
				return status;
			}

			public String getProductId() {
				return productId;
			}

			public int getType() {
				return type;
			}

			public String getCodeUrl() {
				return codeUrl;
			}

			public String getOrderNumber() {
				return orderNumber;
			}

			public String getName() {
				return name;
			}

			public double getPrice() {
				return price;
			}

			public double getPriceKks() {
				return priceKks;
			}

			public String getAttributesJson() {
				return attributesJson;
			}

			public int getNumber() {
				return number;
			}

			public String getUrlImageSmall() {
				return urlImageSmall;
			}

			public double getCashTotal() {
				return cashTotal;
			}

			public double getCashPay() {
				return cashPay;
			}

			public double getCashPostage() {
				return cashPostage;
			}

			public double getCashCoupon() {
				return cashCoupon;
			}

			public double getCashPoint() {
				return cashPoint;
			}

			public String getCustomerUserId() {
				return customerUserId;
			}

			public String getGmtCreated() {
				return gmtCreated;
			}

			public void setId(int id) {
				this.id = id;
			}

			public void setCanComment(String canComment) {
				this.canComment = canComment;
			}

			public void setCanCommentAdded(String canCommentAdded) {
				this.canCommentAdded = canCommentAdded;
			}

			public void setCashRebate(double cashRebate) {
				this.cashRebate = cashRebate;
			}

			public int getId() {
				return id;
			}

			public String getCanComment() {
				return canComment;
			}

			public String getCanCommentAdded() {
				return canCommentAdded;
			}

			public double getCashRebate() {
				return cashRebate;
			}

			public void setCanSure(String canSure) {
				this.canSure = canSure;
			}

			public String getCanSure() {
				return canSure;
			}

			@Override
			public String toString() {
				// String fields are wrapped in single quotes and numbers are not, so an unset name
				// prints as name='null' while an unset price prints as price=0.0.
				return "ResultsEntity{" +
						"orderId=" + orderId +
						", status=" + status +
						", productId='" + productId + '\'' +
						", type=" + type +
						", codeUrl='" + codeUrl + '\'' +
						", orderNumber='" + orderNumber + '\'' +
						", name='" + name + '\'' +
						", price=" + price +
						", priceKks=" + priceKks +
						", attributesJson='" + attributesJson + '\'' +
						", number=" + number +
						", urlImageSmall='" + urlImageSmall + '\'' +
						", cashTotal=" + cashTotal +
						", cashPay=" + cashPay +
						", cashPostage=" + cashPostage +
						", cashCoupon=" + cashCoupon +
						", cashPoint=" + cashPoint +
						", customerUserId='" + customerUserId + '\'' +
						", gmtCreated='" + gmtCreated + '\'' +
						", id=" + id +
						", canComment='" + canComment + '\'' +
						", canCommentAdded='" + canCommentAdded + '\'' +
						", cashRebate=" + cashRebate +
						", canSure='" + canSure + '\'' +
						'}';
			}

		}
	}

	/**
	 * Delegates to DataEntity.toString, so one call prints the whole page including every row.
	 */
	@Override public String toString() {
		return "OrderProductListResponse{" +
				"data=" + data +
				'}';
	}
}

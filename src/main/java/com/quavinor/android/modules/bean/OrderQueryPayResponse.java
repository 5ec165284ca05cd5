/*
 * Holds the body of a payment status reply: a DataEntity with the pay result, an error message and
 * the ids of the order involved, set and read only through plain accessors. Yes-or-no values such
 * as isPay, isOnlyOne and isHasRaffle are kept as Strings, so callers test their text, and a flag
 * never set reads as null.
 */
package com.quavinor.android.modules.bean;

public class OrderQueryPayResponse extends BaseResponse {

	private DataEntity data;

	public void setData(DataEntity data) {
		this.data = data;
	}

	public DataEntity getData() {
		return data;
	}

	public static class DataEntity {

		private String isPay;
		private String errorMessage;
		/**
		 * An int, while orderProductId is a String, so the two ids are compared in different ways;
		 * an unset orderId reads as 0.
		 */
		private int orderId;
		private String orderProductId;
		private String isOnlyOne;
		private String isHasRaffle;

		public void setIsPay(String isPay) {
			this.isPay = isPay;
		}

		public void setErrorMessage(String errorMessage) {
			this.errorMessage = errorMessage;
		}

		public void setOrderId(int orderId) {
			this.orderId = orderId;
		}

		public void setOrderProductId(String orderProductId) {
			this.orderProductId = orderProductId;
		}

		public void setIsOnlyOne(String isOnlyOne) {
			this.isOnlyOne = isOnlyOne;
		}

		public void setIsHasRaffle(String isHasRaffle) {
			this.isHasRaffle = isHasRaffle;
		}

		public String getIsPay() {
			return isPay;
		}

		public String getErrorMessage() {
			return errorMessage;
		}

		public int getOrderId() {
			return orderId;
		}

		public String getOrderProductId() {
			return orderProductId;
		}

		public String getIsOnlyOne() {
			return isOnlyOne;
		}

		public String getIsHasRaffle() {
			return isHasRaffle;
		}

		@Override public String toString() {
			return "DataEntity{" +
					"isPay='" + isPay + '\'' +
					", errorMessage='" + errorMessage + '\'' +
					", orderId=" + orderId +
					", orderProductId='" + orderProductId + '\'' +
					", isOnlyOne='" + isOnlyOne + '\'' +
					", isHasRaffle='" + isHasRaffle + '\'' +
					'}';
		}
	}

	@Override public String toString() {
		return "OrderQueryPayResponse{" +
				"data=" + data +
				'}';
	}
}

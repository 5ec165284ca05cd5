/*
 * Wraps a single ProductBean as the data body; toString prints it through ProductBean's full
 * toString.
 */
package com.quavinor.android.modules.bean;

public class ProductDetailResponse extends BaseResponse {

	private ProductBean data;

	public void setData(ProductBean data) {
		this.data = data;
	}

	public ProductBean getData() {
		return data;
	}

	@Override
	public String toString() {
		return "ProductDetailResponse{" + "data=" + data + '}';
	}

}

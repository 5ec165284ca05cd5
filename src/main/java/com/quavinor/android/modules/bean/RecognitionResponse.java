/*
 * Models a reply with one DataBean, which holds the string flags isExists and isOk, a brand name,
 * a store code URL and a nested ButtonBean. The ButtonBean carries its own isDoApi string flag, an
 * int id, an API URL and a list of button value strings. Because every flag is a String, code must
 * compare text rather than test a boolean. Each class has only getters and setters, and toString
 * recurses from RecognitionResponse down to ButtonBean.
 */
package com.quavinor.android.modules.bean;

import java.util.List;

/**
 * 识别门店后返回的
 */

public class RecognitionResponse extends BaseResponse {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    @Override
    public String toString() {
        return "RecognitionResponse{" +
                "data=" + data +
                '}';
    }

    public static class DataBean {

        /**
         * Both flags are null until set, so comparisons should call equals on the expected literal
         * rather than on the field, which avoids a NullPointerException.
         */
        private String isExists;
        private String isOk;
        private String brandName;
        private String storeCodeUrl;
        private ButtonBean button;

        public String getIsExists() {
            return isExists;
        }

        public void setIsExists(String isExists) {
            this.isExists = isExists;
        }

        public String getIsOk() {
            return isOk;
        }

        public void setIsOk(String isOk) {
            this.isOk = isOk;
        }

        public String getBrandName() {
            return brandName;
        }

        public void setBrandName(String brandName) {
            this.brandName = brandName;
        }

        public String getStoreCodeUrl() {
            return storeCodeUrl;
        }

        public void setStoreCodeUrl(String storeCodeUrl) {
            this.storeCodeUrl = storeCodeUrl;
        }

        public ButtonBean getButton() {
            return button;
        }

        public void setButton(ButtonBean button) {
            this.button = button;
        }

        @Override
        public String toString() {
            return "DataBean{" +
                    "isExists='" + isExists + '\'' +
                    ", isOk='" + isOk + '\'' +
                    ", brandName='" + brandName + '\'' +
                    ", storeCodeUrl='" + storeCodeUrl + '\'' +
                    ", button=" + button +
                    '}';
        }

        public static class ButtonBean {

            private String isDoApi;
            /**
             * An int that reads 0 when never set.
             */
            private int id;
            private String apiUrl;
            /**
             * Returned as the same list reference the setter received, and null when never set.
             */
            private List<String> buttonValues;

            public String getIsDoApi() {
                return isDoApi;
            }

            public void setIsDoApi(String isDoApi) {
                this.isDoApi = isDoApi;
            }

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getApiUrl() {
                return apiUrl;
            }

            public void setApiUrl(String apiUrl) {
                this.apiUrl = apiUrl;
            }

            public List<String> getButtonValues() {
                return buttonValues;
            }

            public void setButtonValues(List<String> buttonValues) {
                this.buttonValues = buttonValues;
            }

            @Override
            public String toString() {
                return "ButtonBean{" +
                        "isDoApi='" + isDoApi + '\'' +
                        ", id=" + id +
                        ", apiUrl='" + apiUrl + '\'' +
                        ", buttonValues=" + buttonValues +
                        '}';
            }
        }
    }
}

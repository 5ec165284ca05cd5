package com.quavinor.android.modules.bean;

import java.util.List;

/**
 * One page of stores.
 */
public class StoreListResponse extends BaseResponse {
    private DataEntity data;

    public DataEntity getData() {
        return data;
    }

    public void setData(DataEntity data) {
        this.data = data;
    }

    /**
     * The stores and the page they are on.
     */
    public static class DataEntity {
        private List<StoresEntity> stores;
        private PageResultEntity pageResult;

        public List<StoresEntity> getStores() {
            return stores;
        }

        public void setStores(List<StoresEntity> stores) {
            this.stores = stores;
        }

        public PageResultEntity getPageResult() {
            return pageResult;
        }

        public void setPageResult(PageResultEntity pageResult) {
            this.pageResult = pageResult;
        }

        /**
         * One store, in the shape of a followed store's row.
         */
        public static class StoresEntity extends StoreAttentionResponse.DataEntity.ResultsEntity {
        }

        /**
         * The page.
         */
        public static class PageResultEntity extends PageEntity<Object> {
        }
    }
}

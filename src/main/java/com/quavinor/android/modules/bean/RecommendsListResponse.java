package com.quavinor.android.modules.bean;

import java.util.List;

/**
 * One page of the home feed.
 */
public class RecommendsListResponse extends BaseResponse {
    private DataEntity data;

    public DataEntity getData() {
        return data;
    }

    public void setData(DataEntity data) {
        this.data = data;
    }

    /**
     * A page of feed items.
     */
    public static class DataEntity {
        private int pageNo;
        private int totalPage;
        private List<JingxuanItem> results;

        public int getPageNo() {
            return pageNo;
        }

        public void setPageNo(int pageNo) {
            this.pageNo = pageNo;
        }

        public int getTotalPage() {
            return totalPage;
        }

        public void setTotalPage(int totalPage) {
            this.totalPage = totalPage;
        }

        public List<JingxuanItem> getResults() {
            return results;
        }

        public void setResults(List<JingxuanItem> results) {
            this.results = results;
        }

        /**
         * True while pages remain after this one.
         */
        public boolean hasNextPage() {
            return totalPage > pageNo;
        }
    }
}

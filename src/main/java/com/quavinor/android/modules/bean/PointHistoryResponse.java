package com.quavinor.android.modules.bean;

import java.util.List;

/**
 * One page of the user's points history.
 */
public class PointHistoryResponse extends BaseResponse {
    private DataEntity data;

    public DataEntity getData() {
        return data;
    }

    public void setData(DataEntity data) {
        this.data = data;
    }

    /**
     * A page of entries.
     */
    public static class DataEntity {
        private int pageNo;
        private int totalPage;
        private List<ResultsEntity> results;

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

        public List<ResultsEntity> getResults() {
            return results;
        }

        public void setResults(List<ResultsEntity> results) {
            this.results = results;
        }

        /**
         * True while pages remain after this one.
         */
        public boolean hasNextPage() {
            return totalPage > pageNo;
        }

        /**
         * One entry: what it was for, when, and the points won or spent.
         */
        public static class ResultsEntity {
            private String details;
            private String gmtCreated;
            private int points;

            public String getDetails() {
                return details;
            }

            public void setDetails(String details) {
                this.details = details;
            }

            public String getGmtCreated() {
                return gmtCreated;
            }

            public void setGmtCreated(String gmtCreated) {
                this.gmtCreated = gmtCreated;
            }

            public int getPoints() {
                return points;
            }

            public void setPoints(int points) {
                this.points = points;
            }
        }
    }
}

package com.quavinor.android.modules.bean;

import java.util.List;

/**
 * One page of a paged reply's results, with its counters.
 */
public class PageEntity<T> {
    private int pageNo;
    private int totalPage;
    private List<T> results;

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

    public List<T> getResults() {
        return results;
    }

    public void setResults(List<T> results) {
        this.results = results;
    }

    /**
     * True while pages remain after this one.
     */
    public boolean hasNextPage() {
        return totalPage > pageNo;
    }
}

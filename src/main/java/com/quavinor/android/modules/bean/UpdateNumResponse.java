package com.quavinor.android.modules.bean;

import java.util.List;

/**
 * Reply to changing the number of a cart row: the changed row with its new total.
 */
public class UpdateNumResponse extends BaseResponse {
    private List<DataEntity> data;

    public List<DataEntity> getData() {
        return data;
    }

    public void setData(List<DataEntity> data) {
        this.data = data;
    }

    /**
     * A changed cart row.
     */
    public static class DataEntity {
        private double total;

        public double getTotal() {
            return total;
        }

        public void setTotal(double total) {
            this.total = total;
        }
    }
}

/*
 * Carries a response whose data part wraps a list of option entries. The outer class adds one data
 * field to BaseResponse, and its nested DataEntity, which is Serializable, holds the list.
 */
package com.quavinor.android.modules.bean;

import java.io.Serializable;
import java.util.List;

/**
 * desc.以下是产品属性信息
 */
public class ProductPropertyResponse extends BaseResponse {

    private DataEntity data;

    public void setData(DataEntity data) {
        this.data = data;
    }

    public DataEntity getData() {
        return data;
    }

    @Override
    public String toString() {
        return "ProductPropertyResponse{" +
                "data=" + data +
                '}';
    }

    public static class DataEntity implements Serializable {

        private List<OptionsEntity> options;

        public void setOptions(List<OptionsEntity> options) {
            this.options = options;
        }

        public List<OptionsEntity> getOptions() {
            return options;
        }


        @Override
        public String toString() {
            // A null list prints as options=null; otherwise the list's own toString supplies the
            // text.
            return "DataEntity{" +
                    "options=" + options +
                    '}';
        }

    }
}

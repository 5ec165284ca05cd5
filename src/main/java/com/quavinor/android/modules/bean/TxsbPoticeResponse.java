/*
 * Describes a form sent in a reply: a logo address and a list of field rows. Each row holds its
 * key, label and type string, a length and a minimum length, a string array of values, a list of
 * checkbox entries, and a realValue string. The OptionType enum pairs each constant with one of
 * the three type strings a row's type can be checked against through getValue().
 */
package com.quavinor.android.modules.bean;

import java.util.List;

/**
 * The form that an image identification asks to fill in: its logo and its fields.
 */
public class TxsbPoticeResponse extends BaseResponse {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * The kinds of form field; getValue() is the type that the server names.
     */
    public enum OptionType {
        /**
         * Each constant wraps a lowercase string, so a row whose type equals "image" corresponds
         * to IMAGE.getValue(); a type string outside these three has no constant.
         */
        TEXT("text"),
        CHECKBOX("checkbox"),
        IMAGE("image");

        /**
         * Set once in the constructor and not changed afterwards by this code.
         */
        private String value;

        OptionType(String value) {
            this.value = value;
        }

        public String getValue() {
            return value;
        }
    }

    /**
     * The form.
     */
    public static class DataBean {
        private String logoUrl;
        private List<ParamsBean> params;

        public String getLogoUrl() {
            return logoUrl;
        }

        public void setLogoUrl(String logoUrl) {
            this.logoUrl = logoUrl;
        }

        public List<ParamsBean> getParams() {
            return params;
        }

        public void setParams(List<ParamsBean> params) {
            this.params = params;
        }

        /**
         * One field: text, checkboxes or images, with its key, name, limits and the value entered.
         */
        public static class ParamsBean {
            private String key;
            private String name;
            /**
             * The type is a raw string, not OptionType, so it can hold values the enum lacks, and
             * checking it means comparing against the getValue() strings.
             */
            private String type;
            /**
             * Both limits default to 0 until set; nothing here checks that minLength is at most
             * length.
             */
            private int length;
            private int minLength;
            /**
             * values and keyValue give choices in two separate shapes: a bare string array, and
             * key-and-label entries with a tick state. The array is returned as the stored
             * reference, so writes to it change this row.
             */
            private String[] values;
            private List<KeyValue> keyValue;
            /**
             * Null until setRealValue runs, and nothing here keeps it within length or minLength.
             */
            private String realValue;

            public String getKey() {
                return key;
            }

            public void setKey(String key) {
                this.key = key;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getType() {
                return type;
            }

            public void setType(String type) {
                this.type = type;
            }

            public int getLength() {
                return length;
            }

            public void setLength(int length) {
                this.length = length;
            }

            public int getMinLength() {
                return minLength;
            }

            public void setMinLength(int minLength) {
                this.minLength = minLength;
            }

            public String[] getValues() {
                return values;
            }

            public void setValues(String[] values) {
                this.values = values;
            }

            public List<KeyValue> getKeyValue() {
                return keyValue;
            }

            public void setKeyValue(List<KeyValue> keyValue) {
                this.keyValue = keyValue;
            }

            public String getRealValue() {
                return realValue;
            }

            public void setRealValue(String realValue) {
                this.realValue = realValue;
            }

            /**
             * One checkbox: the key sent, the label shown, and whether it is ticked.
             */
            public static class KeyValue {
                private String key;
                private String value;
                /**
                 * Defaults to false; each entry holds its own tick, so several entries of one row
                 * can be ticked at once unless a caller clears the others.
                 */
                private boolean select;

                public String getKey() {
                    return key;
                }

                public void setKey(String key) {
                    this.key = key;
                }

                public String getValue() {
                    return value;
                }

                public void setValue(String value) {
                    this.value = value;
                }

                public boolean isSelect() {
                    return select;
                }

                public void setSelect(boolean select) {
                    this.select = select;
                }
            }
        }
    }
}

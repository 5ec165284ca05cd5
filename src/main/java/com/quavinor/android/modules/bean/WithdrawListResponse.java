/*
 * Carries one page of a paged list of records: page and pages give the position, and datas holds
 * the records for that page. Each DatasEntity holds one record's amount, fee, int codes, bank and
 * payment text and a nested CustomerEntity, all set and read through plain accessors. None of the
 * three types overrides toString, so printing them gives Object's default form.
 */
package com.quavinor.android.modules.bean;

import java.util.List;

public class WithdrawListResponse extends BaseResponse {
    /**
     * page and pages are stored as given and read 0 when absent. Nothing here checks that page
     * stays within pages.
     */
    private int page;
    private int pages;
    /**
     * Null when absent, so check it before iterating.
     */
    private List<DatasEntity> datas;

    public void setPage(int page) {
        this.page = page;
    }

    public void setPages(int pages) {
        this.pages = pages;
    }

    public void setDatas(List<DatasEntity> datas) {
        this.datas = datas;
    }

    public int getPage() {
        return page;
    }

    public int getPages() {
        return pages;
    }

    /**
     * Returns the stored list itself with no copy, so changes made through it show in this
     * response.
     */
    public List<DatasEntity> getDatas() {
        return datas;
    }

    /**
     * Static nested, one per element of datas.
     */
    public static class DatasEntity {
        /**
         * __v and _id keep the JSON key spelling as field names, and their accessors are
         * get__v/set__v and get_id/set_id to match.
         */
        private int __v;
        private String _id;
        /**
         * Nested object that is null when absent, so getCustomer().getName() needs a null check
         * first.
         */
        private CustomerEntity customer;
        /**
         * status, forCompany, bank, location and paytype are int codes. Their values aren't
         * defined in this class, and a missing key reads 0.
         */
        private int status;
        /**
         * Kept as raw text with no parsing here.
         */
        private String date_added;
        /**
         * bankReq and bankReturn are Strings kept as given, with no parsing in this class.
         */
        private String bankReq;
        private String bankReturn;
        /**
         * alifee and amount are doubles, so a sum such as 0.1 + 0.2 gives 0.30000000000000004 and
         * needs rounding before display.
         */
        private double alifee;
        /**
         * bank_account, bankname, ali_account and alipay are separate String fields; none is
         * derived from another.
         */
        private String bank_account;
        private String bankname;
        private String ali_account;
        private int forCompany;
        private int bank;
        private int location;
        private int paytype;
        /**
         * orderno is a String, so any leading zeros in it are kept.
         */
        private String orderno;
        private double amount;
        private String name;
        private String email;
        private String description;
        private String alipay;
        /**
         * Its entries aren't interpreted here, and it is null when absent.
         */
        private List<String> cashes;

        public void set__v(int __v) {
            this.__v = __v;
        }

        public void set_id(String _id) {
            this._id = _id;
        }

        public void setCustomer(CustomerEntity customer) {
            this.customer = customer;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public void setDate_added(String date_added) {
            this.date_added = date_added;
        }

        public void setBankReq(String bankReq) {
            this.bankReq = bankReq;
        }

        public void setBankReturn(String bankReturn) {
            this.bankReturn = bankReturn;
        }

        public void setAlifee(double alifee) {
            this.alifee = alifee;
        }

        public void setBank_account(String bank_account) {
            this.bank_account = bank_account;
        }

        public void setBankname(String bankname) {
            this.bankname = bankname;
        }

        public void setAli_account(String ali_account) {
            this.ali_account = ali_account;
        }

        public void setForCompany(int forCompany) {
            this.forCompany = forCompany;
        }

        public void setBank(int bank) {
            this.bank = bank;
        }

        public void setLocation(int location) {
            this.location = location;
        }

        public void setPaytype(int paytype) {
            this.paytype = paytype;
        }

        public void setOrderno(String orderno) {
            this.orderno = orderno;
        }

        public void setAmount(double amount) {
            this.amount = amount;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setEmail(String email) {
            this.email = email;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public void setAlipay(String alipay) {
            this.alipay = alipay;
        }

        public void setCashes(List<String> cashes) {
            this.cashes = cashes;
        }

        public int get__v() {
            return __v;
        }

        public String get_id() {
            return _id;
        }

        public CustomerEntity getCustomer() {
            return customer;
        }

        public int getStatus() {
            return status;
        }

        public String getDate_added() {
            return date_added;
        }

        public String getBankReq() {
            return bankReq;
        }

        public String getBankReturn() {
            return bankReturn;
        }

        public double getAlifee() {
            return alifee;
        }

        public String getBank_account() {
            return bank_account;
        }

        public String getBankname() {
            return bankname;
        }

        public String getAli_account() {
            return ali_account;
        }

        public int getForCompany() {
            return forCompany;
        }

        public int getBank() {
            return bank;
        }

        public int getLocation() {
            return location;
        }

        public int getPaytype() {
            return paytype;
        }

        public String getOrderno() {
            return orderno;
        }

        public double getAmount() {
            return amount;
        }

        public String getName() {
            return name;
        }

        public String getEmail() {
            return email;
        }

        public String getDescription() {
            return description;
        }

        public String getAlipay() {
            return alipay;
        }

        /**
         * Returns the stored list itself with no copy, so changes made through it show in this
         * entity.
         */
        public List<String> getCashes() {
            return cashes;
        }

        /**
         * Static nested inside DatasEntity, so outside code names it
         * WithdrawListResponse.DatasEntity.CustomerEntity.
         */
        public static class CustomerEntity {
            /**
             * Uses the same _id/__v spelling as DatasEntity, with matching get_ and set_
             * accessors.
             */
            private String _id;
            private String username;
            /**
             * password and token are plain String fields with ordinary getters and setters; this
             * class does nothing else with them.
             */
            private String password;
            private String user;
            private int __v;
            private String date_added;
            private String token;
            /**
             * approved, status, newsletter and ip are ints, each 0 when absent. ip is held as a
             * number, not text.
             */
            private int approved;
            private int status;
            private int ip;
            private int newsletter;
            private String fax;
            private String telephone;
            /**
             * email and name exist on both CustomerEntity and DatasEntity as separate fields, and
             * setting one leaves the other unchanged.
             */
            private String email;
            private String name;

            public void set_id(String _id) {
                this._id = _id;
            }

            public void setUsername(String username) {
                this.username = username;
            }

            public void setPassword(String password) {
                this.password = password;
            }

            public void setUser(String user) {
                this.user = user;
            }

            public void set__v(int __v) {
                this.__v = __v;
            }

            public void setDate_added(String date_added) {
                this.date_added = date_added;
            }

            public void setToken(String token) {
                this.token = token;
            }

            public void setApproved(int approved) {
                this.approved = approved;
            }

            public void setStatus(int status) {
                this.status = status;
            }

            public void setIp(int ip) {
                this.ip = ip;
            }

            public void setNewsletter(int newsletter) {
                this.newsletter = newsletter;
            }

            public void setFax(String fax) {
                this.fax = fax;
            }

            public void setTelephone(String telephone) {
                this.telephone = telephone;
            }

            public void setEmail(String email) {
                this.email = email;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String get_id() {
                return _id;
            }

            public String getUsername() {
                return username;
            }

            public String getPassword() {
                return password;
            }

            public String getUser() {
                return user;
            }

            public int get__v() {
                return __v;
            }

            public String getDate_added() {
                return date_added;
            }

            public String getToken() {
                return token;
            }

            public int getApproved() {
                return approved;
            }

            public int getStatus() {
                return status;
            }

            public int getIp() {
                return ip;
            }

            public int getNewsletter() {
                return newsletter;
            }

            public String getFax() {
                return fax;
            }

            public String getTelephone() {
                return telephone;
            }

            public String getEmail() {
                return email;
            }

            public String getName() {
                return name;
            }
        }
    }
}

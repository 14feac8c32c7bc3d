/*
 * Gson-mapped customer record carried as TransactionDetails.user.
 */
package com.dorvavo.app.appUseCases.requestMoney.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class CustomerDetails implements Serializable {

    /**
     * These four fields have no SerializedName, so under Gson's default naming each JSON key
     * matches the field name; for example, the key jama fills jama.
     */
    private String bp_beneficiary_name;
    /**
     * jama and udhar are Integer wrappers. A missing key leaves them null, and unboxing that null
     * into an int throws a NullPointerException.
     */
    private Integer jama;
    private Integer udhar;
    private Boolean updated_date;

    /**
     * The key customer_id fills id, a Long that is null when the key is absent. customer_name and
     * customer_mobile keep their JSON names as field names.
     */
    @SerializedName("customer_id")
    private Long id;

    @SerializedName("customer_name")
    private String customer_name;

    @SerializedName("customer_mobile")
    private String customer_mobile;

    public String getBp_beneficiary_name() {
        return bp_beneficiary_name;
    }

    public String getCustomer_mobile() {
        return customer_mobile;
    }

    public String getCustomer_name() {
        return customer_name;
    }

    public Long getId() {
        return id;
    }

    public Integer getJama() {
        return jama;
    }

    public Integer getUdhar() {
        return udhar;
    }

    public Boolean getUpdated_date() {
        return updated_date;
    }

    public void setBp_beneficiary_name(String bp_beneficiary_name) {
        this.bp_beneficiary_name = bp_beneficiary_name;
    }

    public void setCustomer_mobile(String customer_mobile) {
        this.customer_mobile = customer_mobile;
    }

    public void setCustomer_name(String customer_name) {
        this.customer_name = customer_name;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setJama(Integer jama) {
        this.jama = jama;
    }

    public void setUdhar(Integer udhar) {
        this.udhar = udhar;
    }

    public void setUpdated_date(Boolean updated_date) {
        this.updated_date = updated_date;
    }
}

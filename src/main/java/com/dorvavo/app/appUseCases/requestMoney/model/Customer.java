/*
 * Customer name and phone number, Gson-mapped through SerializedName and Expose.
 */
package com.dorvavo.app.appUseCases.requestMoney.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Customer implements Serializable {
    @SerializedName("name")
    @Expose
    String name;

    @SerializedName("phoneNumber")
    @Expose
    String phoneNumber;

    public Customer(String name, String phoneNumber){
        this.name = name;
        this.phoneNumber = phoneNumber;
    }

    /**
     * Both getters turn a null field into an empty string; for example, new Customer(null,
     * "123").getName() returns "". The setters still store null as given, so the field itself can
     * be null.
     */
    public String getName() {
        return name == null ? "" :name;
    }

    public String getPhoneNumber() {
        return phoneNumber == null ? "" : phoneNumber;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }
}

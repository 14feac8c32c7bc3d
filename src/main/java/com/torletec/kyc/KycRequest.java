/*
 * Serializable holder for a KYC request's XML payload and its environment string, with plain
 * getters and setters that store values unchecked, nulls included.
 */
package com.torletec.kyc;

import java.io.Serializable;

public final class KycRequest implements Serializable {
    private String RequestXML;
    private String environment;

    public String getEnvironment() {
        return this.environment;
    }

    public String getRequestXML() {
        return this.RequestXML;
    }

    public void setEnvironment(String str) {
        this.environment = str;
    }

    public void setRequestXML(String str) {
        this.RequestXML = str;
    }
}

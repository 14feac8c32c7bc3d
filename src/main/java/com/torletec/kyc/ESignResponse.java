package com.torletec.kyc;

import java.io.Serializable;

import annotations.Named;
import annotations.Property;

@Named(name = "ECSESignResponse")
public final class ESignResponse implements Serializable {
    @Property
    private boolean err;
    @Property
    private String errCode;
    @Property
    private String errMsg;
    @Property
    private String esignUrl;

    public boolean isErr() {
        return this.err;
    }

    public String getErrCode() {
        return this.errCode;
    }

    public String getErrMsg() {
        return this.errMsg;
    }

    public String getEsignUrl() {
        return this.esignUrl;
    }
}

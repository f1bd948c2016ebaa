/*
 * Carries the outcome of an operation as a result, a code, a success flag and a description, with
 * every String accessor turning null into an empty string.
 */
package com.zalsalix.civaonlineteacher.bean;

public class ZxingResultBean {
    private String result;
    private String code;
    /**
     * Starts as false, so an instance whose flag was never set reads as a failure.
     */
    private boolean success;
    private String description;
    public String getResult() {
        return result == null ? "" : result;
    }
    public void setResult(String result) {
        this.result = result == null ? "" : result;
    }
    public String getCode() {
        return code == null ? "" : code;
    }
    public void setCode(String code) {
        this.code = code == null ? "" : code;
    }
    public boolean isSuccess() {
        return success;
    }
    public void setSuccess(boolean success) {
        this.success = success;
    }
    public String getDescription() {
        return description == null ? "" : description;
    }
    public void setDescription(String description) {
        this.description = description == null ? "" : description;
    }
}

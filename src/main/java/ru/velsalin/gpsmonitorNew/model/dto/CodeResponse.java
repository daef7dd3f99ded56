/*
 * Response holding a group's invitation code, which Gson fills from the "code" key and getCode
 * returns.
 */
package ru.velsalin.gpsmonitorNew.model.dto;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The invitation code of a group.
 */
public class CodeResponse extends ApiResponse {

    @Expose
    @SerializedName("code")
    private String code;

    public String getCode() {
        return code;
    }
}

/*
 * Adds one generic "item" to ApiResponse; Gson must be given the full parameterized type to build
 * T.
 */
package ru.velsalin.gpsmonitorNew.model.dto;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class WithItem<T> extends ApiResponse {

    @Expose
    @SerializedName("item")
    private T item;

    public T getItem() {
        return item;
    }
}

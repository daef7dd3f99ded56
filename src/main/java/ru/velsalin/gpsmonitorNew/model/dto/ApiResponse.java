/*
 * Holds the status envelope the server returns, mapped from JSON by Gson through the serialized
 * names: a numeric status, optional message, error and link texts, and a list of inputs. Named
 * constants give status codes to compare against getStatus(), and ok() reduces the status to
 * success or failure. SendLocationResultD and WithItem extend it with their own payload fields.
 */
package ru.velsalin.gpsmonitorNew.model.dto;

import android.support.annotation.Nullable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Класс хранящий ответ сервера
 */
public class ApiResponse implements Serializable {

    /**
     * Status values to compare against getStatus(); most match standard HTTP codes, such as 204 No
     * Content and 404 Not Found.
     */
    @SuppressWarnings("unused")
    public static final int NO_CONTENT = 204;

    @SuppressWarnings("unused")
    public static final int RESET_CONTENT = 205;

    @SuppressWarnings("unused")
    public static final int REDIRECT = 301;

    @SuppressWarnings("unused")
    public static final int NO_AUTH = 401;

    @SuppressWarnings("unused")
    public static final int FORBIDDEN = 403;

    @SuppressWarnings("unused")
    public static final int NOT_FOUND = 404;

    @SuppressWarnings("unused")
    public static final int HTTP_CONFLICT = 409;

    public static final int INTERNAL_ERROR = 500;

    /**
     * Primitive, so a response without a "status" key leaves 0, which ok() treats as failure.
     */
    @Expose
    @SerializedName("status")
    private int status;

    @Expose
    @SerializedName("message")
    @Nullable
    private String message;

    @Expose
    @SerializedName("error")
    @Nullable
    private String error;

    @Expose
    @SerializedName("link")
    @Nullable
    private String link;

    /**
     * Starts as an empty list, so getInputList returns a list rather than null until it is
     * replaced, for example through setInputList.
     */
    @Expose
    @SerializedName("inputs")
    private List<InputD> inputList = new ArrayList<>();

    public static final int AUTH_NEED = 400;

    public static final int TOO_MANY_REQUESTS = 429;

    @SuppressWarnings("unused")
    public static final int NEED_CONFIRM = 422;

    @SuppressWarnings("unused")
    public static final int PERMISSION_DENIED = 550;

    public static final int UPGRADE_REQUIRED = 426;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public List<InputD> getInputList() {
        return inputList;
    }

    public void setInputList(List<InputD> inputList) {
        this.inputList = inputList;
    }

    @Nullable
    public String getMessage() {
        return message;
    }

    @Nullable
    public String getError() {
        return error;
    }

    @Nullable
    public String getLink() {
        return link;
    }

    /**
     * True only for 200 or 201; any other value counts as not ok, including the 204 and 205
     * constants above and a missing status of 0.
     */
    public boolean ok() {
        return status == 200 || status == 201;
    }

    /**
     * Leaves out link and the input list, printing only status, message and error.
     */
    @Override
    public String toString() {
        return "ApiResponse{" +
                "status=" + status +
                ", message='" + message + '\'' +
                ", error='" + error + '\'' +
                '}';
    }
}

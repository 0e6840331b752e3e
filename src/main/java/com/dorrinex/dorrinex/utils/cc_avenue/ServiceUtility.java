package com.dorrinex.dorrinex.utils.cc_avenue;

/** Small helpers for the gateway's form parameters. */
public class ServiceUtility {

    /** The value, or "" for null. */
    public static Object chkNull(Object value) {
        return value == null ? "" : value;
    }

    /** "key=value&" to append to a form body; "" when there is no value. */
    public static String addToPostParams(String paramKey, String paramValue) {
        if (paramValue == null) {
            return "";
        }
        return paramKey + "=" + paramValue + "&";
    }
}

/*
 * Gson target for an api error body; toString gives its message, null when absent.
 */
package com.zalmefen.connect.models;

/**
 * error reply of an api
 */
public class ModelErrorResponce {
    private String message;

    @Override
    public String toString() {
        return message;
    }
}

/*
 * Row of the redemption table; its field names double as column names for the reflective reads.
 */
package com.zalmefen.connect.models;

/**
 * a redemption made while offline, stored until the server confirms it
 */
public class ModelRedeemptionValues {
    private String ref_no;
    private String offer_id;
    private String outlet_id;

    /**
     * @return name of the ref number column
     */
    public static String getRefNoColumnName() {
        return "ref_no";
    }
}

/*
 * Carries one withdrawal's address, amount and status, all as strings; nothing here parses or
 * validates them, and they are read-only through getters.
 */
package com.solmebex.freebitcoin.mining.models;

/**
 * One withdrawal request as the server sends it; status "0" pending, "1" success, else fail.
 */
public class History {

    private String address;
    private String amount;
    private String status;

    public String getAddress() {
        return address;
    }

    public String getAmount() {
        return amount;
    }

    public String getStatus() {
        return status;
    }
}

/*
 * Holds the status string and the list of History entries returned for a withdraw history request.
 * There are no setters, so a converter must fill the fields by name.
 */
package com.solmebex.freebitcoin.mining.models;

import java.util.List;

/**
 * The server's answer to bt_withdraw_history.php.
 */
public class HIstoryResponse {

    private String status;
    private List<History> data;

    public String getStatus() {
        return status;
    }

    public List<History> getData() {
        return data;
    }
}

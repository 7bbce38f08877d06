/*
 * Wraps the status string and the LeaderBoard rows of a leaderboard reply; with no setters, a
 * converter fills the fields by name.
 */
package com.solmebex.freebitcoin.mining.models;

import java.util.List;

/**
 * The server's answer to bt_leaderboard.php.
 */
public class LeaderBoardResponse {

    private String status;
    private List<LeaderBoard> data;

    public String getStatus() {
        return status;
    }

    public List<LeaderBoard> getData() {
        return data;
    }
}

/*
 * Holds one entry's name, image and balance as plain strings, exposed only through getters and
 * never parsed here.
 */
package com.solmebex.freebitcoin.mining.models;

/**
 * One leaderboard row as the server sends it.
 */
public class LeaderBoard {

    private String name;
    private String image;
    private String balance;

    public String getName() {
        return name;
    }

    public String getImage() {
        return image;
    }

    public String getBalance() {
        return balance;
    }
}

/*
 * Integer ids for bindable properties, numbered 0 to 5 to index DataBinderMapper's name array.
 */
package com.solmebex.freebitcoin.mining;

public class BR {
    public static final int _all = 0;
    public static final int handler = 1;
    public static final int image = 2;
    public static final int item = 3;
    public static final int name = 4;
    public static final int referralCode = 5;
}

// Stand-in for the Facebook SDK's Profile: the stand-in fetches no profiles; not the real SDK.
package com.facebook;

public class Profile {
}

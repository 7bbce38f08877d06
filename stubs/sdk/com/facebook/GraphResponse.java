// Stand-in for the Facebook SDK's GraphResponse: the stand-in's answers carry nothing more than
// the callback's object; not the real SDK.
package com.facebook;

public class GraphResponse {
}

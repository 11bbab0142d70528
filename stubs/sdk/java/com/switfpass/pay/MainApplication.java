/*
 * Stand-in for the SwiftPass SDK (billing; not served): the trade type constant the pay module names.
 */
package com.switfpass.pay;

public class MainApplication {

    public static final String WX_APP_TYPE = "wx_app";
}

package com.switfpass.pay;

/** Stand-in for the SwiftPass SDK (billing; not served): the trade type constant the pay module names. */
public class MainApplication {

    public static final String WX_APP_TYPE = "wx_app";
}

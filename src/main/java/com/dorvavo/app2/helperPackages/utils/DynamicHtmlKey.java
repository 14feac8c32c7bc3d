/*
 * String key constants; StringUtils has a nested class of the same name holding identical values.
 */
package com.dorvavo.app2.helperPackages.utils;

public class DynamicHtmlKey {
    public static String WSOURCE =  "wsource";
    public static String WID =  "wid";
    public static String WROUTE =  "wroute";
    public static String GOLD_LOAN =  "gold_loan_leads";
    public static String KHATA = "khata";
    public static String INSURANCE =  "insurance";
    public static String KEY =  "key";

}

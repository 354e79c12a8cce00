package com.cynovel.certification.httpinfo;

/**
 * Only the element type of unused fields in the exercise fragments.
 */
public class KctxInfo {

    public static class DataBean {
    }
}

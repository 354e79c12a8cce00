package com.cynovel.certification.httpinfo;

/**
 * Only the type of an unused field in HomeNewFragment.
 */
public class RecordInfo {
}

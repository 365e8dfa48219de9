package com.velsavex.statistics.model;

/**
 * The advertiser identity of the device (YzStatisticsUtils.googleAdInfoObject); nothing fills it yet.
 */
public class AdvertiserInfo {
}

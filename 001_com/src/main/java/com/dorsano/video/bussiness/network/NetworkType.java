/*
 * Connection states that NetworkProvider.getNetworkType can report.
 */
package com.dorsano.video.bussiness.network;

/**
 * 网络类型
 */
public enum NetworkType {
    UNAVAILABLE,
    WIFI,
    MOBILE
}

/*
 * Selects which stored switch getSwitchState and setSwitchState read or write.
 */
package com.dorsano.video.ui.fragments;

/**
 * 开关设置的枚举类型
 */
enum SwitchSetting {
    NET_WORK,
    HOT_PUT
}

/*
 * Callback handed to the push SDK when an alias is set; its result method has an empty body, so
 * every outcome is dropped.
 */
package com.dorsano.video.util;

import cn.jpush.android.api.TagAliasCallback;

import java.util.Set;

final class AliasCallback implements TagAliasCallback {
    @Override
    public void gotResult(int code, String alias, Set<String> tags) {
        // 忽略设置别名的结果
    }
}

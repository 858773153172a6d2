package cn.jpush.android.api;

import java.util.Set;

/**
 * Stand-in for JPush's TagAliasCallback (not served by any registry): told the result code (0 is
 * success), the alias and the tags of a set-alias call.
 */
public interface TagAliasCallback {
    void gotResult(int code, String alias, Set<String> tags);
}

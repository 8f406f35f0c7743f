/*
 * Stand-in for the JPush push service SDK: answer to an alias/tags request (0 = done).
 */
package cn.jpush.android.api;

import java.util.Set;

public interface TagAliasCallback {
    void gotResult(int responseCode, String alias, Set<String> tags);
}

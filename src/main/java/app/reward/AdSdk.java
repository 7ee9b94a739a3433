/*
 * Holds process-wide ad SDK state in static fields: empty unmodifiable key and pair sets, the SDK
 * and ad configs, and a volatile initialized flag. getOrCreateBdToken reads the token stored under
 * "key_bd_tk" in AdStatsStore.prefs. When that token is null or empty, it makes a random UUID,
 * drops the dashes, keeps the first 16 characters, saves them with apply() and returns them.
 * isConfigEnabled and getManager read the shared config and flag, so callers must set those first.
 */
package app.reward;

import android.content.SharedPreferences;
import android.util.Pair;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;
import java.util.UUID;

/**
 * AdSdk 类负责广告SDK的初始化状态和相关配置
 * 该类采用静态方法和静态变量，提供全局访问点
 * 
 */
public final class AdSdk {
    /**
     * 字符串集合，不可修改
     */
    public static Set<String> keys;
    
    /**
     * 字符串对集合，不可修改
     */
    public static Set<Pair<String, String>> pairs;
    
    /**
     * SDK配置信息
     */
    public static SdkConfig sdkConfig;
    
    /**
     * 广告配置信息
     */
    public static AdConfig adConfig;
    
    /**
     * SDK初始化状态标志
     * 使用volatile确保多线程环境下的可见性
     */
    public static volatile boolean initialized;
    
    /**
     * 静态初始化块，初始化静态变量
     */
    static {
        // 创建不可修改的空集合，防止外部修改
        keys = Collections.unmodifiableSet(new HashSet<>());
        // Both sets start empty and reject add or remove with UnsupportedOperationException.
        // Because the fields are public and not final, the only way to change them is to assign a
        // new set.
        pairs = Collections.unmodifiableSet(new HashSet<>());
        // 初始化状态为未初始化
        initialized = false;
    }

    /**
     * 获取或创建BD令牌
     * 该方法首先尝试从SharedPreferences中获取已存在的BD令牌
     * 如果不存在，则生成新的UUID并保存
     * 
     * @return 返回BD令牌字符串
     */
    public static String getOrCreateBdToken() {
        // 获取应用的SharedPreferences实例
        SharedPreferences sharedPreferences = AdStatsStore.prefs;

        // 从SharedPreferences中获取BD令牌
        String it = sharedPreferences.getString("key_bd_tk", null);
        
        // 如果BD令牌为空，则创建新的令牌
        if (it == null || it.length() == 0) {
            // 生成UUID并去除短横线
            String newToken = UUID.randomUUID().toString().replace("-", "");
            // 截取前16位作为令牌
            newToken = newToken.substring(0, 16);
            // 保存新的令牌到SharedPreferences
            sharedPreferences.edit().putString("key_bd_tk", newToken).apply();
            // 返回新创建的令牌
            return newToken;
        }
        
        // 返回已存在的令牌
        return it;
    }

    /**
     * 检查SDK配置是否已启用
     * 
     * @return 如果配置已启用返回true，否则返回false
     */
    public static boolean isConfigEnabled() {
        // 如果sdkConfig为空则返回false，否则返回其enabled字段
        SdkConfig it = AdSdk.sdkConfig;
        // A config that is missing counts as disabled, so calling this before sdkConfig is set
        // returns false instead of throwing.
        return it != null && it.enabled;
    }

    /**
     * 空的回调接口
     * 
     */
    public interface Callback2 {

    }

    /**
     * 获取 Tag 实例。
     * 请确保已经完成初始化，否则会抛出异常。
     */
    public static Tag getManager() {
        // The static block sets initialized to false, so this throws until other code sets the
        // flag. Because the flag is volatile, a write from another thread is seen here.
        if (!initialized) {
            throw new RuntimeException("FunAdSdk not initialized, please call init first.");
        }
        return SdkState.manager;
    }
}

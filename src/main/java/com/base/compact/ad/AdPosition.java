/*
 * Lists the ad placements, each pairing a slot id string with a config name that matches the
 * constant's own name. Each id is picked by DebugHelper.choose from two candidate strings when the
 * enum initialises, and it then stays fixed in a final field for the rest of the process.
 */
package com.base.compact.ad;

import androidx.annotation.Keep;

import app.reward.DebugHelper;

@Keep
public enum AdPosition {
    /**
     * Both arguments are the same string, so SPLASH gets that id whichever candidate choose
     * returns.
     */
    SPLASH(DebugHelper.choose("6021002865-1963884497", "6021002865-1963884497"), "SPLASH"),
    TASK(DebugHelper.choose("6071004282-1700426395", "6071002962-1055982451"), "TASK"),
    WALLPAPER_AVATAR(DebugHelper.choose("6071004283-1973852060", "6071002995-1963884497"), "WALLPAPER_AVATAR"),
    UNLOCK_PET(DebugHelper.choose("6071004287-316714370", "6071003971-453683297"), "UNLOCK_PET"),
    SIGN_IN_EXTRA(DebugHelper.choose("6071004297-316714370", "6071002996-392102780"), "SIGN_IN_EXTRA"),
    OBTAIN_YUANQI_EXTRA(DebugHelper.choose("6071004285-1881171554", "6071002997-2095258841"), "OBTAIN_YUANQI_EXTRA"),
    NEW_USER_EXTRA(DebugHelper.choose("6071004286-1611960295", "6071003970-455762010"), "NEW_USER_EXTRA"),
    PREVIEW(DebugHelper.choose("6011004290-1270065681", "6011003974-1895210411"), "PREVIEW"),
    TASK_INSERT(DebugHelper.choose("6011004289-1674834608", "6011003973-1893511061"), "TASK_INSERT"),
    DRINK_INSERT(DebugHelper.choose("6011004288-180146162", "6011003972-807458480"), "DRINK_INSERT");

    private final String sid;
    /**
     * Equals name() for every constant listed here.
     */
    private final String configName;

    AdPosition(String sid, String configName) {
        this.sid = sid;
        this.configName = configName;
    }

    public final String getSid() {
        return sid;
    }

    public final String getConfigName() {
        return configName;
    }

}

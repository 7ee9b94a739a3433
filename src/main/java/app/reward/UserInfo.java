/*
 * Gson model of a user profile. Fields map from JSON keys through SerializedName, and getters
 * expose them. Several flags arrive as nullable integers, and isVip and getHasHabit turn them into
 * booleans where only the value 1 counts.
 */
package app.reward;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public final class UserInfo {
    /**
     * Boxed so that a missing key stays null rather than 0.
     */
    @SerializedName("isVip")
    private Integer vipFlag;

    @SerializedName("firstCharge")
    private Boolean firstCharge;

    @SerializedName("isBeginner")
    private Integer beginnerFlag;

    @SerializedName("isHabitExist")
    private Integer habitExistFlag;

    @SerializedName("id")
    private String userId;

    /**
     * Primitive ints such as this stay 0 when the key is absent.
     */
    @SerializedName("coin")
    private int coin;

    @SerializedName("avatar")
    private String avatarUrl;

    @SerializedName("loginToken")
    private String loginToken;

    @SerializedName("experience")
    private int experience;

    @SerializedName("level")
    private int level;

    @SerializedName("nickName")
    private String nickName;

    @SerializedName("showPet")
    private String showPet;

    @SerializedName("pets")
    private List<PetInfo> pets;

    @SerializedName("todaySign")
    private boolean todaySign;

    @SerializedName("props")
    private List<Object> props;


    public int getCoin() {
        return coin;
    }

    public String getUserId() {
        return userId;
    }

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public String getLoginToken() {
        return loginToken;
    }

    public String getNickName() {
        return nickName;
    }

    public List<PetInfo> getPets() {
        return pets;
    }

    public boolean getTodaySign() {
        return todaySign;
    }

    public boolean isVip() {
        // Null is checked before unboxing; e.g. 1 gives true, while 0, 2 or null give false.
        return vipFlag != null && vipFlag == 1;
    }

    public Boolean getFirstCharge() {
        return firstCharge;
    }

    /**
     * Raw value for callers that must tell null apart from 0.
     */
    public Integer getVipFlag() {
        return vipFlag;
    }

    public Integer getBeginnerFlag() {
        return beginnerFlag;
    }

    public Integer getHabitExistFlag() {
        return habitExistFlag;
    }

    /**
     * Whether the server holds habits for this user; only the value 1 counts.
     */
    public boolean getHasHabit() {
        return habitExistFlag != null && habitExistFlag == 1;
    }
}

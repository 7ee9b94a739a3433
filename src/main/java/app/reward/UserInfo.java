package app.reward;

import java.util.List;

public final class UserInfo {
    /**
     * Read by isVip(); only the value 1 counts as VIP.
     */
    @JsonKey("isVip")
    private Integer vipFlag;

    @JsonKey("firstCharge")
    private Boolean firstCharge;

    /**
     * Boxed so that a missing value stays null instead of turning into 0.
     */
    @JsonKey("isBeginner")
    private Integer beginnerFlag;

    @JsonKey("isHabitExist")
    private Integer habitExistFlag;

    @JsonKey("id")
    private String userId;

    @JsonKey("coin")
    private int coin;

    @JsonKey("avatar")
    private String avatarUrl;

    @JsonKey("loginToken")
    private String loginToken;

    @JsonKey("experience")
    private int experience;

    @JsonKey("level")
    private int level;

    @JsonKey("nickName")
    private String nickName;

    @JsonKey("showPet")
    private String showPet;

    @JsonKey("pets")
    private List<PetInfo> pets;

    @JsonKey("todaySign")
    private boolean todaySign;

    @JsonKey("props")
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
        // False when the value is null or anything other than 1.
        return vipFlag != null && vipFlag == 1;
    }

    /**
     * May be null when the response had no firstCharge value.
     */
    public Boolean getFirstCharge() {
        return firstCharge;
    }

    public Integer getVipFlag() {
        return vipFlag;
    }

    public Integer getBeginnerFlag() {
        return beginnerFlag;
    }

    public Integer getHabitExistFlag() {
        return habitExistFlag;
    }
}

/*
 * Retrofit service that describes the backend HTTP endpoints for login and user info, sign-in,
 * tasks, books, drink records, gifts, pets and skins, payments, habits, the factory and mood. Each
 * method ends with a Kotlin Continuation, so Retrofit runs it as a suspend call and resumes the
 * coroutine with the parsed reply body; the Object return type is how such functions appear from
 * Java. Methods annotated with the x-auth-option header send it as required or optional on each
 * request, and the rest carry no such annotation.
 */
package app.reward;

import app.dorneren.async.PaymentItemsResponse;
import app.dorneren.async.TodayInHistoryResponse;
import retrofit2.http.Body;
import retrofit2.http.Query;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import com.google.gson.JsonObject;
import kotlin.coroutines.Continuation;

import okhttp3.RequestBody;
import retrofit2.http.Field;

public interface PetApi {

    /**
     * Posts the same businessCode and type form fields to the same path as login and expects the
     * same UserResponse, so both methods send identical requests.
     */
    @POST("/user/login")
    @FormUrlEncoded
    Object loginLegacy(
        @Field("businessCode") String businessCode,
        @Field("type") String type,
        Continuation<? super UserResponse> continuation
    );

    @POST("/user/login")
    @FormUrlEncoded
    Object login(
        @Field("businessCode") String businessCode,
        @Field("type") String type,
        Continuation<? super UserResponse> continuation
    );

    /**
     * The reply is parsed into the same UserResponse type that the login calls return.
     */
    @GET("/user/info")
    @Headers("x-auth-option: required")
    Object getUserInfo(Continuation<? super UserResponse> continuation);

    /**
     * The token goes in the tk form field, and this method sets no x-auth-option header.
     */
    @POST("/user/logout")
    @FormUrlEncoded
    Object logout(@Field("tk") String token, Continuation<? super ApiResponse> continuation);

    /**
     * A plain GET performs the sign-in; getBeginnerGiftInfo parses its reply into this same
     * SignInResponse type.
     */
    @GET("/user/sign/v1")
    @Headers("x-auth-option: required")
    Object signIn(Continuation<? super SignInResponse> continuation);

    /**
     * Reads the sign-in history, parsed as CheckInInfo rather than SignInResponse.
     */
    @GET("/user/sign/record/v1")
    @Headers("x-auth-option: required")
    Object getSignRecord(Continuation<? super CheckInInfo> continuation);

    /**
     * No auth header is set, and the reply stays a raw Gson JsonObject, so callers read its fields
     * by name.
     */
    @GET("/config/risk")
    Object getRiskConfig(Continuation<? super JsonObject> continuation);

    /**
     * Adds minutes to the default pet's feeling time; the reply's result is the pet with its new
     * fedDate and mood.
     */
    @POST("/pet/feel/extend")
    @FormUrlEncoded
    @Headers("x-auth-option: required")
    Object extendFeelingTime(@Field("minutes") int minutes, Continuation<? super JsonObject> continuation);

    @GET("/common/qq/group")
    Object getQqGroup(Continuation<? super ResultResponse> continuation);

    @GET("/config/ad/banner")
    @Headers("x-auth-option: optional")
    Object getAdBanner(Continuation<? super BannerResponse> continuation);

    /**
     * The ordinary task list; getBeginnerTaskList parses into the same TaskListResponse type.
     */
    @GET("/task/list")
    @Headers("x-auth-option: required")
    Object getTaskList(Continuation<? super TaskListResponse> continuation);

    /**
     * One taskCode drives three calls: complete the task, claim its reward and query its status,
     * and the last two share the TaskRewardResult type.
     */
    @POST("/task/complete")
    @FormUrlEncoded
    @Headers("x-auth-option: required")
    Object completeTask(@Field("taskCode") String taskCode, Continuation<? super ApiResponse> continuation);

    @POST("/task/reward")
    @FormUrlEncoded
    @Headers("x-auth-option: required")
    Object claimTaskReward(@Field("taskCode") String taskCode, Continuation<? super TaskRewardResult> continuation);

    @POST("/task/status")
    @FormUrlEncoded
    @Headers("x-auth-option: required")
    Object getTaskStatus(@Field("taskCode") String taskCode, Continuation<? super TaskRewardResult> continuation);

    /**
     * Auth is optional here, and the reply parses into PetGroup, whereas the active and personal
     * book lists use BookListResponse.
     */
    @GET("/book/list/all")
    @Headers("x-auth-option: optional")
    Object getAllBooks(Continuation<? super PetGroup> continuation);

    @GET("/book/list/active")
    @Headers("x-auth-option: required")
    Object getActiveBooks(Continuation<? super BookListResponse> continuation);

    @GET("/book/list/my")
    @Headers("x-auth-option: required")
    Object getMyBooks(Continuation<? super BookListResponse> continuation);

    @POST("/book/unlock")
    @FormUrlEncoded
    @Headers("x-auth-option: required")
    Object unlockBook(@Field("bookCode") String bookCode, Continuation<? super ApiResponse> continuation);

    /**
     * The caller builds the whole RequestBody, content type included, because these book, item,
     * habit and mood calls do not use form encoding.
     */
    @POST("/book/active")
    @Headers("x-auth-option: required")
    Object activateBook(@Body RequestBody body, Continuation<? super ApiResponse> continuation);

    @POST("/book/deActive")
    @Headers("x-auth-option: required")
    Object deactivateBook(@Body RequestBody body, Continuation<? super ApiResponse> continuation);

    /**
     * bookCode is sent as a query parameter on both this call and getBookQuotes.
     */
    @GET("/book/get")
    @Headers("x-auth-option: required")
    Object getBook(@Query("bookCode") String bookCode, Continuation<? super BookResponse> continuation);

    @GET("/book/quotes")
    @Headers("x-auth-option: required")
    Object getBookQuotes(@Query("bookCode") String bookCode, Continuation<? super QuotesResponse> continuation);

    /**
     * The bookCode argument is sent under the query name code, not bookCode.
     */
    @GET("/book/daily_horoscope")
    @Headers("x-auth-option: required")
    Object getDailyHoroscope(@Query("code") String bookCode, Continuation<? super DailyHoroscopeResponse> continuation);

    /**
     * The volume goes out as an int form field; recording and reading history both parse into
     * DrinkProvider.
     */
    @POST("/drink/record")
    @FormUrlEncoded
    @Headers("x-auth-option: required")
    Object recordDrink(@Field("volume") int volume, Continuation<? super DrinkProvider> continuation);

    /**
     * The date string is passed through unchanged, so its format is set by the caller.
     */
    @GET("/drink/history")
    @Headers("x-auth-option: required")
    Object getDrinkHistory(@Query("date") String date, Continuation<? super DrinkProvider> continuation);

    /**
     * No auth header is set, and the reply parses into SignInResponse, the same type as signIn.
     */
    @GET("/user/beginner/gift/info")
    Object getBeginnerGiftInfo(Continuation<? super SignInResponse> continuation);

    /**
     * Takes no parameters, so this POST carries neither form fields nor an explicit body.
     */
    @POST("/user/beginner/gift/get")
    @Headers("x-auth-option: required")
    Object claimBeginnerGift(Continuation<? super ApiResponse> continuation);

    @GET("/task/beginner/list")
    @Headers("x-auth-option: required")
    Object getBeginnerTaskList(Continuation<? super TaskListResponse> continuation);

    @GET("/user/loginGift/info")
    @Headers("x-auth-option: required")
    Object getLoginGiftInfo(Continuation<? super LoginGiftResponse> continuation);

    @POST("/user/loginGift/get")
    @Headers("x-auth-option: required")
    Object claimLoginGift(Continuation<? super LoginGiftClaimResponse> continuation);

    /**
     * The category=all query is fixed in the path; callers cannot change it through this method.
     */
    @GET("/pet/market/v2?category=all")
    @Headers("x-auth-option: optional")
    Object getPetMarket(Continuation<? super PetListResponse> continuation);

    /**
     * Sends only the payment item id as a form field and expects prepay data back in
     * PrepayResponse.
     */
    @POST("/payment/wechat/prepay")
    @FormUrlEncoded
    @Headers("x-auth-option: required")
    Object prepayWechat(@Field("itemId") String itemId, Continuation<? super PrepayResponse> continuation);

    @GET("/payment/items")
    Object getPaymentItems(Continuation<? super PaymentItemsResponse> continuation);

    @POST("/item/purchase")
    @Headers("x-auth-option: required")
    Object purchaseItem(@Body RequestBody body, Continuation<? super ApiResponse> continuation);

    /**
     * Buying a pet and unlocking a user skin both post petCode and skinCode, and checkUserPet
     * sends the same pair as query parameters.
     */
    @POST("/pet/purchase")
    @FormUrlEncoded
    @Headers("x-auth-option: required")
    Object purchasePet(
        @Field("petCode") String petCode,
        @Field("skinCode") String skinCode,
        Continuation<? super ApiResponse> continuation
    );

    @POST("/user_skin/unlock")
    @FormUrlEncoded
    @Headers("x-auth-option: required")
    Object unlockUserSkin(
        @Field("petCode") String petCode,
        @Field("skinCode") String skinCode,
        Continuation<? super ApiResponse> continuation
    );

    @GET("/userpet/check")
    @Headers("x-auth-option: required")
    Object checkUserPet(
        @Query("petCode") String petCode,
        @Query("skinCode") String skinCode,
        Continuation<? super CheckResponse> continuation
    );

    /**
     * Purchase posts the info code as petInfoCode, while unlockPetInfo and checkPetInfo send it
     * under the name code.
     */
    @POST("/pet/info/purchase")
    @FormUrlEncoded
    @Headers("x-auth-option: required")
    Object purchasePetInfo(
        @Field("petCode") String petCode,
        @Field("petInfoCode") String petInfoCode,
        Continuation<? super ApiResponse> continuation
    );

    @POST("/petinfo/unlock")
    @FormUrlEncoded
    @Headers("x-auth-option: required")
    Object unlockPetInfo(
        @Field("petCode") String petCode,
        @Field("code") String code,
        Continuation<? super ApiResponse> continuation
    );

    @GET("/petinfo/check")
    @Headers("x-auth-option: required")
    Object checkPetInfo(
        @Query("petCode") String petCode,
        @Query("code") String code,
        Continuation<? super CheckResponse> continuation
    );

    /**
     * getPetInfoDetail calls the same GET path, so one reply is parsed into PetInfoResponse or
     * PetInfoDetailResponse depending on which method is called.
     */
    @GET("/pet/info/get")
    @Headers("x-auth-option: required")
    Object getPetInfo(@Query("petCode") String petCode, Continuation<? super PetInfoResponse> continuation);

    /**
     * The talk-bubble style of the pet's dialog skin; PetConfig caches it per pet.
     */
    @GET("/pet/dialog/style")
    @Headers("x-auth-option: required")
    Object fetchDialogStyle(@Query("petCode") String petCode, Continuation<? super DialogStyleResponse> continuation);

    @GET("/pet/info/get")
    @Headers("x-auth-option: required")
    Object getPetInfoDetail(@Query("petCode") String petCode, Continuation<? super PetInfoDetailResponse> continuation);

    /**
     * Takes no parameters; the habit is read for the authenticated user.
     */
    @GET("/habit/get")
    @Headers("x-auth-option: required")
    Object getHabit(Continuation<? super HabitResponse> continuation);

    @POST("/habit/save")
    @Headers("x-auth-option: required")
    Object saveHabit(@Body RequestBody body, Continuation<? super ApiResponse> continuation);

    @POST("/habit/delete")
    @Headers("x-auth-option: required")
    Object deleteHabit(@Body RequestBody body, Continuation<? super ApiResponse> continuation);

    /**
     * The upgrade POST takes no parameters; getFactoryStatus reads the result from the v2 status
     * path.
     */
    @POST("/factory/upgrade")
    @Headers("x-auth-option: required")
    Object upgradeFactory(Continuation<? super FactoryUpgradeResponse> continuation);

    @GET("/factory/status/v2")
    @Headers("x-auth-option: required")
    Object getFactoryStatus(Continuation<? super FactoryStatusResponse> continuation);

    /**
     * The bubble type goes as a form field, and the reply is only the generic ApiResponse.
     */
    @POST("/factory/getBubble/v2")
    @FormUrlEncoded
    @Headers("x-auth-option: required")
    Object getBubble(@Field("type") String type, Continuation<? super ApiResponse> continuation);

    @POST("/mood/save")
    @Headers("x-auth-option: required")
    Object saveMood(@Body RequestBody body, Continuation<? super ApiResponse> continuation);

    @GET("/mood/get")
    @Headers("x-auth-option: required")
    Object getMood(Continuation<? super MoodResponse> continuation);

    /**
     * type and day are both sent as string queries, and the reply type comes from the
     * app.dorneren.async package.
     */
    @GET("/book/today_in_history")
    @Headers("x-auth-option: required")
    Object getBookHistory(
        @Query("type") String type,
        @Query("day") String day,
        Continuation<? super TodayInHistoryResponse> continuation
    );

    /**
     * Interface fields are implicitly public, static and final, so begin is set once, to 0, by
     * beginValue when PetApi is initialized.
     */
    int begin = beginValue();

    static int beginValue() {
        return 0;
    }
}

/*
 * Retrofit builds an implementation of this interface at runtime, and each method returns a
 * single-use Call that a presenter enqueues. The Gson converter writes JSON bodies from the
 * request classes' fields and parses answers into the response models. The paths have no leading
 * slash, so they append to the base URL's path instead of replacing it.
 */
package event.msvc.android.remote;

import event.msvc.android.request.FcmTokenRequest;
import event.msvc.android.request.QuestionRatingRequest;
import event.msvc.android.request.QuestionRequest;
import event.msvc.android.request.QuizAnswerRequest;
import event.msvc.android.request.TokenRequest;
import event.msvc.android.request.common.PageDataRequest;
import event.msvc.android.request.home.HomePageRequest;
import event.msvc.android.request.login.MobileRequest;
import event.msvc.android.request.login.RegistrationRequest;
import event.msvc.android.request.login.VerifyOtpRequest;
import event.msvc.android.responsemodel.GeneralResponse;
import event.msvc.android.responsemodel.category.UserCategoryResponse;
import event.msvc.android.responsemodel.common.PageDataResponse;
import event.msvc.android.responsemodel.feedback.QuestionsResponse;
import event.msvc.android.responsemodel.home.HomePageResponse;
import event.msvc.android.responsemodel.login.LoginResponse;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

/**
 * The backend's endpoints, all POST below the base URL.
 */
public interface Webservice {

    /**
     * sendOtp and resendOtp take the same MobileRequest body; only the path differs.
     */
    @POST("sendOtp")
    Call<GeneralResponse> sendOtp(@Body MobileRequest request);

    @POST("resendOtp")
    Call<GeneralResponse> resendOtp(@Body MobileRequest request);

    @POST("verifyOtp")
    Call<LoginResponse> verifyOtp(@Body VerifyOtpRequest request);

    @POST("register")
    Call<GeneralResponse> register(@Body RegistrationRequest request);

    @POST("homeData")
    Call<HomePageResponse> homeData(@Body HomePageRequest request);

    /**
     * getPageData serves many page types, chosen by pageType and contentType in PageDataRequest;
     * getQuizQuestions reuses that body but answers with a QuestionsResponse.
     */
    @POST("getPageData")
    Call<PageDataResponse> getPageData(@Body PageDataRequest request);

    @POST("getQuizQuestions")
    Call<QuestionsResponse> getQuizQuestions(@Body PageDataRequest request);

    @POST("saveAnswer")
    Call<GeneralResponse> saveAnswer(@Body QuizAnswerRequest request);

    /**
     * getQuestions and getCategory both take only a TokenRequest.
     */
    @POST("getQuestions")
    Call<QuestionsResponse> getQuestions(@Body TokenRequest request);

    @POST("saveFeedback")
    Call<GeneralResponse> saveFeedback(@Body QuestionRatingRequest request);

    @POST("getCategory")
    Call<UserCategoryResponse> getCategory(@Body TokenRequest request);

    @POST("saveQuestion")
    Call<GeneralResponse> saveQuestion(@Body QuestionRequest request);

    /**
     * The path string must match the server route character for character.
     */
    @POST("deviceTokn")
    Call<GeneralResponse> deviceTokn(@Body FcmTokenRequest request);

    @Multipart
    @POST("uploadId")
    Call<GeneralResponse> uploadId(@Part("auth") RequestBody auth, @Part("name") RequestBody name,
                                   @Part("user_id") RequestBody userId, @Part("widget_id") RequestBody widgetId,
                                   @Part("event_id") RequestBody eventId, @Part("event_tab_id") RequestBody eventTabId,
                                   @Part MultipartBody.Part answer);
}

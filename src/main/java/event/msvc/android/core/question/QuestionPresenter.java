/*
 * Handles two independent calls on a Webservice built for each call. getCategory takes a
 * TokenRequest and answers to onCategoryResponse; saveQuestion takes a QuestionRequest and answers
 * to onQuestionSaveResponse. Both callbacks run on the main thread through ApiClient's executor,
 * and a network error or a non-2xx status reaches them as null.
 */
package event.msvc.android.core.question;

import event.msvc.android.remote.ApiClient;
import event.msvc.android.remote.Webservice;
import event.msvc.android.request.QuestionRequest;
import event.msvc.android.request.TokenRequest;
import event.msvc.android.responsemodel.GeneralResponse;
import event.msvc.android.responsemodel.category.UserCategoryResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Loads the question categories and saves a question; each answer, or null on a network
 * error, goes to the screen.
 */
public class QuestionPresenter {

    /**
     * Default base URL; ApiClient uses the event.backend.url property instead when it is set.
     */
    private static final String BASE_URL = "https://events.example/api/v1/app/";

    private final QuestionContractor.View view;

    public QuestionPresenter(QuestionContractor.View view) {
        this.view = view;
    }

    /**
     * The roleId values of the returned roles are what QuestionRequest takes as its category.
     */
    public void categoryRequest(TokenRequest request) {
        service().getCategory(request).enqueue(new Callback<UserCategoryResponse>() {
            @Override
            public void onResponse(Call<UserCategoryResponse> call, Response<UserCategoryResponse> response) {
                view.onCategoryResponse(response.body());
            }

            @Override
            public void onFailure(Call<UserCategoryResponse> call, Throwable t) {
                view.onCategoryResponse(null);
            }
        });
    }

    /**
     * The QuestionRequest is serialized as built, so Gson leaves a null category out of the JSON.
     */
    public void questionSubmitRequest(QuestionRequest request) {
        service().saveQuestion(request).enqueue(new Callback<GeneralResponse>() {
            @Override
            public void onResponse(Call<GeneralResponse> call, Response<GeneralResponse> response) {
                view.onQuestionSaveResponse(response.body());
            }

            @Override
            public void onFailure(Call<GeneralResponse> call, Throwable t) {
                view.onQuestionSaveResponse(null);
            }
        });
    }

    /** Built per call, so a backend URL set after the screen was created is still used. */
    private Webservice service() {
        return ApiClient.getRetrofitClient(BASE_URL).create(Webservice.class);
    }
}

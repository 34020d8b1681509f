/*
 * Posts a HomePageRequest to homeData on a Webservice built for each call and forwards the
 * HomePageResponse to onHomeResponse. That callback runs on the main thread through ApiClient's
 * executor.
 */
package event.msvc.android.core.home;

import event.msvc.android.remote.ApiClient;
import event.msvc.android.remote.Webservice;
import event.msvc.android.request.home.HomePageRequest;
import event.msvc.android.responsemodel.home.HomePageResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Loads the home screen data (homeData) and hands the answer, or null on a network error,
 * to the screen.
 */
public class HomePresenter {

    /**
     * Default base URL, ending in a slash as Retrofit needs; the event.backend.url property
     * replaces it when set.
     */
    private static final String BASE_URL = "https://events.example/api/v1/app/";

    private final HomeContractor.View view;

    public HomePresenter(HomeContractor.View view) {
        this.view = view;
    }

    public void homeRequest(HomePageRequest request) {
        service().homeData(request).enqueue(new Callback<HomePageResponse>() {
            @Override
            public void onResponse(Call<HomePageResponse> call, Response<HomePageResponse> response) {
                // response.body() is null when the status is not 2xx, so the view must handle null
                // here as well as from onFailure.
                view.onHomeResponse(response.body());
            }

            @Override
            public void onFailure(Call<HomePageResponse> call, Throwable t) {
                view.onHomeResponse(null);
            }
        });
    }

    /** Built per call, so a backend URL set after the screen was created is still used. */
    private Webservice service() {
        return ApiClient.getRetrofitClient(BASE_URL).create(Webservice.class);
    }
}

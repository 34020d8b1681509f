/*
 * Sends a getPageData request through a Webservice built for each call and forwards the result to
 * getExhibitorList on the main thread. Only the list callback is driven by this class, so
 * followExhibitor and sendMeeting get nothing from it.
 */
package event.msvc.android.core.exhibitor;

import event.msvc.android.remote.ApiClient;
import event.msvc.android.remote.Webservice;
import event.msvc.android.request.common.PageDataRequest;
import event.msvc.android.responsemodel.common.PageDataResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Loads the exhibitor list (getPageData) and hands the answer, or null on a network error,
 * to the screen.
 */
public class ExhibitorPresenter {

    /**
     * Default base URL, ending in a slash as Retrofit needs; ApiClient uses the event.backend.url
     * property instead when it is set.
     */
    private static final String BASE_URL = "https://events.example/api/v1/app/";

    private final ExhibitorContractor.View view;

    public ExhibitorPresenter(ExhibitorContractor.View view) {
        this.view = view;
    }

    public void getExhibitorListRequest(PageDataRequest request) {
        service().getPageData(request).enqueue(new Callback<PageDataResponse>() {
            @Override
            public void onResponse(Call<PageDataResponse> call, Response<PageDataResponse> response) {
                // A non-2xx status gives a null body, so the screen also sees null for server
                // errors.
                view.getExhibitorList(response.body());
            }

            @Override
            public void onFailure(Call<PageDataResponse> call, Throwable t) {
                view.getExhibitorList(null);
            }
        });
    }

    /** Built per call, so a backend URL set after the screen was created is still used. */
    private Webservice service() {
        return ApiClient.getRetrofitClient(BASE_URL).create(Webservice.class);
    }
}

/*
 * Builds a new Retrofit instance on every call, with a Gson converter and a callback executor that
 * posts to the main looper.
 */
package event.msvc.android.remote;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds the Retrofit client for the backend. The system property "event.backend.url", when set,
 * replaces the base URL the screens name, so runs and tests reach the local backend.
 */
public class ApiClient {

    public static Retrofit getRetrofitClient(String baseUrl) {
        final Handler handler = new Handler(Looper.getMainLooper());
        // Whichever base URL is chosen must end in a slash, or Retrofit's builder throws; endpoint
        // paths resolve relative to it.
        return new Retrofit.Builder()
                .baseUrl(System.getProperty("event.backend.url", baseUrl))
                .addConverterFactory(GsonConverterFactory.create())
                .callbackExecutor(new Executor() {
                    @Override
                    public void execute(Runnable command) {
                        // Posting to the main-thread Handler makes every Callback run on the UI
                        // thread, so the views may update directly.
                        handler.post(command);
                    }
                })
                .build();
    }
}

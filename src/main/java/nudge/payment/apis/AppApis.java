/*
 * Builds Retrofit service clients against the backend address from PocketVendorClient, one rooted
 * at the v3/stripe/ path and one at v3/users/. Both factories take a fresh OkHttpClient from
 * logging(), add Gson and scalar converters, and deliver callbacks on the Android main thread
 * through MAIN_THREAD. A factory that fails while building prints the stack trace and returns
 * null, so callers must check the result.
 */
package nudge.payment.apis;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;

import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;

import nudge.payment.PocketVendorClient;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

public class AppApis {

    /**
     * Protected, so code outside the package can only create instances through a subclass; every
     * method here is static.
     */
    protected AppApis(){}

    /**
     * Answers are handled on the main thread, where the screens touch their views. Retrofit does
     * this by itself on a device, but not when it runs on a plain JVM.
     */
    private static final Executor MAIN_THREAD = command -> new Handler(Looper.getMainLooper()).post(command);

    /**
     * Returns the service for the stripe paths; backendUrl() is joined with no slash added, so its
     * value must end in one for v3 to form its own path segment.
     */
    public static APIInterface initialize(){
        APIInterface apiInterface = null;
        try {
            OkHttpClient client = AppApis.logging();
            Retrofit retrofit = new Retrofit.Builder()
                    .baseUrl(PocketVendorClient.backendUrl() + "v3/stripe/")
                    .callbackExecutor(MAIN_THREAD)
                    .addConverterFactory(GsonConverterFactory.create(new Gson()))
                    .addConverterFactory(ScalarsConverterFactory.create())
                    .client(client)
                    .build();
            apiInterface = retrofit.create(APIInterface.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return apiInterface;
    }

    /**
     * Built the same way as initialize(), but rooted at v3/users/; each call builds its own
     * OkHttpClient, so the two services share no connection pool.
     */
    public static UsersAPIInterface initializeForUsers(){
        UsersAPIInterface apiInterface = null;
        try {
            OkHttpClient client = AppApis.logging();
            Retrofit retrofit = new Retrofit.Builder()
                    .baseUrl(PocketVendorClient.backendUrl() + "v3/users/")
                    .callbackExecutor(MAIN_THREAD)
                    .addConverterFactory(GsonConverterFactory.create(new Gson()))
                    .addConverterFactory(ScalarsConverterFactory.create())
                    .client(client)
                    .build();
            apiInterface = retrofit.create(UsersAPIInterface.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return apiInterface;
    }

    /**
     * callTimeout bounds the whole call, from connecting to reading the body, at 30 seconds, on
     * top of the per-phase limits.
     */
    public static OkHttpClient logging() {
        return new OkHttpClient.Builder()
                .addInterceptor(new HttpLoggingInterceptor())
                .connectTimeout(30, TimeUnit.SECONDS)
                .writeTimeout(30, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .callTimeout(30, TimeUnit.SECONDS)
                .build();
    }

}

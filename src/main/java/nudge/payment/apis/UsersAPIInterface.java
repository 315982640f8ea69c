/*
 * Declares the login request: a form-encoded POST to sessions under the v3/users/ base that
 * AppApis.initializeForUsers sets, sending email and password and parsing the answer as
 * SessionsResponse.
 */
package nudge.payment.apis;

import nudge.payment.model.SessionsResponse;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Header;
import retrofit2.http.POST;

public interface UsersAPIInterface {

    @FormUrlEncoded
    @POST("sessions")
    Call<SessionsResponse> userLogin(
            @Header("Authorization") String token,
            @Header("Stripe") String stripe,
            @Header("User-agent") String userAgent,
            @Field("email") String email,
            @Field("password") String password
    );
}

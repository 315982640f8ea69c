/*
 * Declares the payment backend's HTTP calls as a Retrofit interface, which AppApis.initialize
 * turns into a working object whose base URL ends in v3/stripe/. Every path here is relative, with
 * no leading slash, so it resolves under that base. Each method only builds a Call, and nothing is
 * sent until the caller runs execute or enqueue; with AppApis's executor, enqueue callbacks arrive
 * on the main thread. Every method sends the Authorization, Stripe and User-agent headers, and
 * most also send an Idempotency-Key. Reads use GET with query parameters; creates, the refund and
 * the receipt update send form-encoded bodies.
 */
package nudge.payment.apis;

import java.util.List;
import java.util.Map;

import nudge.payment.model.GetChargesResponse;
import nudge.payment.model.GetCouponResponse;
import nudge.payment.model.GetCustomerResponse;
import nudge.payment.model.GetInvoicesResponse;
import nudge.payment.model.GetPaymentLinksResponse;
import nudge.payment.model.GetPayoutResponse;
import nudge.payment.model.GetProductsResponse;
import nudge.payment.model.GetSubscriptionResponse;
import nudge.payment.model.GetTaxRatesResponse;
import nudge.payment.model.ProductDataInfo;
import nudge.payment.model.SendReceiptChargesResponse;
import nudge.payment.model.StripeAccountResponse;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * Retrofit builds each request from a method's annotations. Callers get an instance from
 * AppApis.initialize, which returns null if building failed, so check for null before calling.
 * Retrofit leaves out a header, query parameter or form field whose value is null.
 */
public interface APIInterface {
    /**
     * Page size and cursor are Strings that Retrofit writes as they are. For example, passing null
     * for both sends a bare GET coupons with neither limit nor starting_after.
     */
    @GET("coupons")
    Call<GetCouponResponse> getCoupons(
            @Header("Authorization") String token,
            @Header("Stripe") String stripe,
            @Header("User-agent") String userAgent,
            @Header("Idempotency-Key") String idempotencyKey,
            @Query("limit") String limit,
            @Query("starting_after") String startingAfter
    );

    /**
     * The expand list becomes one expand[] pair per element, so a two-element list sends expand[]
     * twice. Retrofit skips null elements. customer is added only when customerId is non-null.
     */
    @GET("charges")
    Call<GetChargesResponse> getCharges(
            @Header("Authorization") String token,
            @Header("Stripe") String stripe,
            @Header("User-agent") String userAgent,
            @Header("Idempotency-Key") String idempotencyKey,
            @Query("limit") String limit,
            @Query("expand[]") List<String> expand,
            @Query("customer") String customerId,
            @Query("starting_after") String startingAfter
    );

    /**
     * Same paging and expand shape as getCustomers and getPayouts, with no filter besides the
     * cursor.
     */
    @GET("invoices")
    Call<GetInvoicesResponse> getInvoices(
            @Header("Authorization") String token,
            @Header("Stripe") String stripe,
            @Header("User-agent") String userAgent,
            @Header("Idempotency-Key") String idempotencyKey,
            @Query("limit") String limit,
            @Query("expand[]") List<String> expand,
            @Query("starting_after") String startingAfter
    );

    /**
     * status is sent only when non-null, so null asks without a status filter.
     */
    @GET("subscriptions")
    Call<GetSubscriptionResponse> getSubscription(
            @Header("Authorization") String token,
            @Header("Stripe") String stripe,
            @Header("User-agent") String userAgent,
            @Header("Idempotency-Key") String idempotencyKey,
            @Query("limit") String limit,
            @Query("status") String status,
            @Query("expand[]") List<String> expand,
            @Query("customer") String customerId,
            @Query("starting_after") String startingAfter
    );

    /**
     * active travels as text, for example "true"; null leaves the parameter out.
     */
    @GET("tax_rates")
    Call<GetTaxRatesResponse> getTaxRates(
            @Header("Authorization") String token,
            @Header("Stripe") String stripe,
            @Header("User-agent") String userAgent,
            @Header("Idempotency-Key") String idempotencyKey,
            @Query("limit") String limit,
            @Query("active") String active,
            @Query("starting_after") String startingAfter
    );

    /**
     * Same paging-only shape as getCoupons.
     */
    @GET("payment_links")
    Call<GetPaymentLinksResponse> getStripePaymentLinks(
            @Header("Authorization") String token,
            @Header("Stripe") String stripe,
            @Header("User-agent") String userAgent,
            @Header("Idempotency-Key") String idempotencyKey,
            @Query("limit") String limit,
            @Query("starting_after") String startingAfter
    );

    /**
     * The only call with just the three shared headers and no query, so it takes no idempotency
     * key and has no paging.
     */
    @GET("account")
    Call<StripeAccountResponse> fetchAccount(
            @Header("Authorization") String token,
            @Header("Stripe") String stripe,
            @Header("User-agent") String userAgent
    );

    /**
     * The answer is the list wrapper; createCustomer reuses its nested CustomerInfo for a single
     * object.
     */
    @GET("customers")
    Call<GetCustomerResponse> getCustomers(
            @Header("Authorization") String token,
            @Header("Stripe") String stripe,
            @Header("User-agent") String userAgent,
            @Header("Idempotency-Key") String idempotencyKey,
            @Query("limit") String limit,
            @Query("expand[]") List<String> expand,
            @Query("starting_after") String startingAfter
    );

    /**
     * Reads the prices path, not a products path, and types the answer as GetProductsResponse.
     * expand is a single String, so at most one expand[] value is sent, and there is no
     * Idempotency-Key parameter.
     */
    @GET("prices")
    Call<GetProductsResponse> getProductsList(
            @Header("Authorization") String token,
            @Header("Stripe") String stripe,
            @Header("User-agent") String userAgent,
            @Query("active") String active,
            @Query("limit") String limit,
            @Query("expand[]") String expand,
            @Query("starting_after") String starting_after
    );

    /**
     * Same paging and expand shape as getInvoices.
     */
    @GET("payouts")
    Call<GetPayoutResponse> getPayouts(
            @Header("Authorization") String token,
            @Header("Stripe") String stripe,
            @Header("User-agent") String userAgent,
            @Header("Idempotency-Key") String idempotencyKey,
            @Query("limit") String limit,
            @Query("expand[]") List<String> expand,
            @Query("starting_after") String startingAfter
    );

    /**
     * Same path as getProductsList, but it adds type and has no starting_after, so it can only
     * read from the start of the list.
     */
    @GET("prices")
    Call<GetProductsResponse> getProducts(
            @Header("Authorization") String token,
            @Header("Stripe") String stripe,
            @Header("User-agent") String userAgent,
            @Query("type") String type,
            @Query("active") String active,
            @Query("limit") String limit,
            @Query("expand[]") String expand
    );

    /**
     * The body carries the charge id and refund_application_fee as text, for example "true". The
     * answer is parsed as the same type that createCharge and sendReceiptToEmail return.
     */
    @FormUrlEncoded
    @POST("refunds")
    Call<SendReceiptChargesResponse> refundCharge(
            @Header("Authorization") String token,
            @Header("Stripe") String stripe,
            @Header("User-agent") String userAgent,
            @Header("Idempotency-Key") String idempotencyKey,
            @Field("charge") String charge,
            @Field("refund_application_fee") String refund_application_fee
    );

    /**
     * Retrofit puts id into the path in place of {id} and URL-encodes it; a null id makes Retrofit
     * throw IllegalArgumentException when the request is built. The body carries only
     * receipt_email.
     */
    @FormUrlEncoded
    @PUT("charges/{id}")
    Call<SendReceiptChargesResponse> sendReceiptToEmail(
            @Header("Authorization") String token,
            @Header("Stripe") String stripe,
            @Header("User-agent") String userAgent,
            @Header("Idempotency-Key") String idempotencyKey,
            @Path("id") String id,
            @Field("receipt_email") String receipt_email
    );

    /**
     * Create calls: form-encoded POSTs that answer the new object. Null fields are left out of the
     * body.
     */
    @FormUrlEncoded
    @POST("customers")
    Call<GetCustomerResponse.CustomerInfo> createCustomer(
            @Header("Authorization") String token,
            @Header("Stripe") String stripe,
            @Header("User-agent") String userAgent,
            @Header("Idempotency-Key") String idempotencyKey,
            @Field("name") String name,
            @Field("email") String email,
            @Field("address[line1]") String line1,
            @Field("address[city]") String city,
            @Field("address[state]") String state,
            @Field("address[postal_code]") String postalCode,
            @Field("address[country]") String country
    );

    /**
     * Creates a product with its price. A null interval makes a one-time price; metadata entries
     * are sent as metadata[KEY]. The answer's product is an object only when expand is "product".
     */
    @FormUrlEncoded
    @POST("prices")
    Call<ProductDataInfo> createPrice(
            @Header("Authorization") String token,
            @Header("Stripe") String stripe,
            @Header("User-agent") String userAgent,
            @Header("Idempotency-Key") String idempotencyKey,
            @Field("unit_amount") String unitAmount,
            @Field("currency") String currency,
            @Field("product_data[name]") String productName,
            @Field("recurring[interval]") String interval,
            @Field("expand[]") String expand,
            @FieldMap Map<String, String> metadata
    );

    /**
     * percentage and inclusive are form text, for example "8.25" and "false". The answer is parsed
     * as a single TaxRatesInfo, not the list wrapper that getTaxRates returns.
     */
    @FormUrlEncoded
    @POST("tax_rates")
    Call<GetTaxRatesResponse.TaxRatesInfo> createTaxRate(
            @Header("Authorization") String token,
            @Header("Stripe") String stripe,
            @Header("User-agent") String userAgent,
            @Header("Idempotency-Key") String idempotencyKey,
            @Field("display_name") String displayName,
            @Field("percentage") String percentage,
            @Field("inclusive") String inclusive,
            @Field("description") String description
    );

    /**
     * Charges a card: amount in the currency's smallest unit, the card's fields sent as card[...].
     * A declined card answers 402 with the error's message.
     */
    @FormUrlEncoded
    @POST("charges")
    Call<SendReceiptChargesResponse> createCharge(
            @Header("Authorization") String token,
            @Header("Stripe") String stripe,
            @Header("User-agent") String userAgent,
            @Header("Idempotency-Key") String idempotencyKey,
            @Field("amount") String amount,
            @Field("currency") String currency,
            @Field("description") String description,
            @Field("receipt_email") String receiptEmail,
            @Field("card[number]") String cardNumber,
            @Field("card[exp_month]") String cardExpMonth,
            @Field("card[exp_year]") String cardExpYear,
            @Field("card[cvc]") String cardCvc
    );

}

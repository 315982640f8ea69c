/*
 * Loads a list of products from the payments API when its view is created and shows them in a
 * vertical RecyclerView. Each active entry whose product is also active gets a readable metadata
 * string before it is handed to the adapter. When the user changes a quantity, the adapter's
 * selected products are passed to the host if it is an AmountActivity. Request failures surface as
 * a toast while the fragment is still attached.
 */
package nudge.payment.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import nudge.payment.R;
import nudge.payment.activities.AmountActivity;
import nudge.payment.activities.BaseActivity;
import nudge.payment.adapter.ProductsAdapter;
import nudge.payment.apis.AppApis;
import nudge.payment.model.GetProductsResponse;
import nudge.payment.model.Metadata;
import nudge.payment.model.ProductDataInfo;
import nudge.payment.util.Utils;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ProductsFragment extends Fragment {

    /**
     * Created in initViews before getProducts runs, which the response callback depends on.
     */
    public ProductsAdapter productsAdapter;

    @BindView(R.id.rv_products)
    RecyclerView rvProducts;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_products, container, false);
        ButterKnife.bind(this, view);
        // initViews must run first, because the request callback adds its results to
        // productsAdapter.
        initViews();
        getProducts();

        return view;
    }

    public void getProducts() {

        // Retrofit enqueues the call and on Android runs these callbacks on the main thread, so
        // the adapter and toasts can be touched directly.
        AppApis.initialize().getProducts(Utils.getAuthorizationHeader(), Utils.getStripeHeader(), Utils.getUserAgentHeader(),
                "one_time", "true", "100",
                "data.product").enqueue(new Callback<GetProductsResponse>() {
            @Override
            public void onResponse(Call<GetProductsResponse> call, Response<GetProductsResponse> response) {
                if (response.isSuccessful()) {

                    GetProductsResponse productsResponse = response.body();
                    List<ProductDataInfo> productDataInfoList = new ArrayList<>();
                    if (productsResponse != null && productsResponse.getData() != null) {

                        for (int i = 0; i < productsResponse.getData().size(); i++) {
                            ProductDataInfo productDataInfo = productsResponse.getData().get(i);
                            // An entry is kept only when both it and its product are active; the
                            // rest never reach the adapter.
                            if (productDataInfo.isActive() && productDataInfo.getProduct().isActive()) {
                                ArrayList<String> stringArrayList = new ArrayList<>();
                                try {
                                    // Metadata is turned into JSON with Gson and its values are
                                    // read back key by key, with empty values skipped. For
                                    // example, values "Red", "" and "Large" join to "Red, Large".
                                    // On a JSON error, the values collected so far are still
                                    // joined.
                                    JSONObject jsonObject = new JSONObject(new Gson().toJson(productDataInfo.getMetadata(), Metadata.class));
                                    Iterator<String> keys = jsonObject.keys();

                                    while (keys.hasNext()) {
                                        String key = keys.next();
                                        String metaValue = jsonObject.getString(key);
                                        if (metaValue != null && metaValue.length() > 0) {
                                            stringArrayList.add(metaValue);
                                        }
                                    }
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }

                                productDataInfo.setMetadataString(String.join(", ", stringArrayList));
                                productDataInfoList.add(productDataInfo);
                            }
                            // This runs for every entry, kept or not, and changes the object in
                            // place, so the listed items show the divided value: 1999 becomes
                            // 19.99.
                            productDataInfo.setUnitAmount(productDataInfo.getUnitAmount() / 100.0F);
                        }
                        // Nothing is added when the body or its data is null.
                        productsAdapter.addAll(productDataInfoList);
                    }

                } else {
                    // An unsuccessful response without an error body shows nothing.
                    if (response.errorBody() != null) {
                        showError(BaseActivity.errorMessage(response));
                    }
                }
            }

            @Override
            public void onFailure(Call<GetProductsResponse> call, Throwable t) {
                t.printStackTrace();
                showError(t.getMessage());
            }
        });
    }

    /** Shows a failed products request's message while the page is still shown. */
    private void showError(String message) {
        // Skipped once the fragment is detached, since getString and the toast need its context.
        if (isAdded()) {
            // A null message falls back to the generic error string.
            Toast.makeText(getContext(), message != null ? message : getString(R.string.error), Toast.LENGTH_LONG).show();
        }
    }

    private void initViews() {
        productsAdapter = new ProductsAdapter(getActivity()) {
            @Override
            public void onClickEdit(ProductDataInfo product) {

            }

            @Override
            public void onClickSelectThisAddress(ProductDataInfo product) {

            }

            @Override
            public void onClickItem(ProductDataInfo product) {

            }

            // Runs when the adapter reports a quantity change; hosts other than AmountActivity are
            // not told.
            @Override
            public void quantityUpdated() {

                if (getActivity() instanceof AmountActivity) {
                    ((AmountActivity) getActivity()).displayUpdatedProductsList(productsAdapter.getSelectedListProducts());
                }
            }
        };

        rvProducts.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        rvProducts.setAdapter(productsAdapter);

    }


}

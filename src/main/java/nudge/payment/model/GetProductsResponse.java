/*
 * Gson fills data from the "data" key. isHasMore reads the has_more field inherited from
 * CommonResponse.
 */
package nudge.payment.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * A page of prices, each with its product expanded.
 */
public class GetProductsResponse extends CommonResponse implements Serializable {

    @Expose
    @SerializedName("data")
    private List<ProductDataInfo> data;

    public List<ProductDataInfo> getData() {
        return data;
    }

    public boolean isHasMore() {
        return has_more;
    }
}

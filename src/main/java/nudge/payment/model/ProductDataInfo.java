/*
 * Describes one price entry together with its nested product. It is filled either by Gson from
 * JSON keys or by the Parcel constructor from a fixed sequence of reads. The fields selectedQty
 * and metadataString have no @SerializedName and hold caller state set through their setters. Only
 * a subset of fields passes through the Parcel path, so product, metadata, recurring and the
 * Object-typed fields stay null there.
 */
package nudge.payment.model;

import android.os.Parcel;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ProductDataInfo implements Serializable {

    @SerializedName("unit_amount_decimal")
    private String unitAmountDecimal;
    /**
     * Stored as float even though the Parcel path reads an int; for example, a read value of 1999
     * becomes 1999.0f.
     */
    @SerializedName("unit_amount")
    private float unitAmount;
    @SerializedName("product")
    private Product product;
    @SerializedName("type")
    private String type;
    @SerializedName("transform_quantity")
    private Object transformQuantity;
    @SerializedName("tiers_mode")
    private Object tiersMode;
    @SerializedName("nickname")
    private String nickname;
    @SerializedName("lookup_key")
    private Object lookupKey;
    @SerializedName("metadata")
    private Metadata metadata;
    @SerializedName("tax_behavior")
    private String taxBehavior;
    @SerializedName("billing_scheme")
    private String billingScheme;
    @SerializedName("custom_unit_amount")
    private Object customUnitAmount;
    @SerializedName("recurring")
    private Recurring recurring;
    @SerializedName("created")
    private int created;
    @SerializedName("currency")
    private String currency;
    @SerializedName("id")
    private String id;
    @SerializedName("livemode")
    private boolean livemode;
    @SerializedName("object")
    private String object;
    @SerializedName("active")
    private boolean active;

    private int selectedQty;

    private String metadataString;

    /**
     * Reads fields in exactly this order, so a Parcel written in any other order or with other
     * types shifts every later read. Each boolean comes from a byte, where any non-zero value
     * means true.
     */
    protected ProductDataInfo(Parcel in) {
        taxBehavior = in.readString();
        livemode = in.readByte() != 0;
        created = in.readInt();
        active = in.readByte() != 0;
        unitAmountDecimal = in.readString();
        billingScheme = in.readString();
        // readInt widens into the float field, so a fractional amount cannot arrive through this
        // path.
        unitAmount = in.readInt();
        type = in.readString();
        nickname = in.readString();
        currency = in.readString();
        id = in.readString();
        object = in.readString();
        metadataString = in.readString();
        selectedQty = in.readInt();
    }

    public String getMetadataString() {
        return metadataString;
    }

    public void setMetadataString(String metadataString) {
        this.metadataString = metadataString;
    }

    public int getSelectedQty() {
        return selectedQty;
    }

    public void setSelectedQty(int selectedQty) {
        this.selectedQty = selectedQty;
    }

    public String getTaxBehavior() {
        return taxBehavior;
    }

    public Metadata getMetadata() {
        return metadata;
    }

    public Product getProduct() {
        return product;
    }

    public boolean isLivemode() {
        return livemode;
    }

    public int getCreated() {
        return created;
    }

    public Recurring getRecurring() {
        return recurring;
    }

    public boolean isActive() {
        return active;
    }

    public String getUnitAmountDecimal() {
        return unitAmountDecimal;
    }

    public String getBillingScheme() {
        return billingScheme;
    }

    public float getUnitAmount() {
        return unitAmount;
    }

    /**
     * Updates only the string form and leaves unitAmount as it was, so callers must keep the two
     * in step themselves.
     */
    public void setUnitAmountDecimal(String unitAmountDecimal) {
        this.unitAmountDecimal = unitAmountDecimal;
    }

    public void setUnitAmount(float unitAmount) {
        this.unitAmount = unitAmount;
    }

    public String getType() {
        return type;
    }

    public Object getTransformQuantity() {
        return transformQuantity;
    }

    public Object getTiersMode() {
        return tiersMode;
    }

    public String getNickname() {
        return nickname;
    }

    public Object getLookupKey() {
        return lookupKey;
    }

    public String getCurrency() {
        return currency;
    }

    public String getId() {
        return id;
    }

    public Object getCustomUnitAmount() {
        return customUnitAmount;
    }

    public String getObject() {
        return object;
    }
}

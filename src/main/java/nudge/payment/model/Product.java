/*
 * Holds one product record read from JSON by Gson. Each field is bound to its JSON key through
 * @SerializedName and exposed only through getters, so an instance stays as parsed. Keys absent
 * from the JSON leave object fields null, numbers zero and booleans false. Fields typed Object
 * take whatever shape the JSON value has.
 */
package nudge.payment.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class Product implements Serializable {

    /**
     * Elements are typed Object, so Gson uses its default mapping: strings stay String, numbers
     * become Double and nested objects become maps.
     */
    @SerializedName("attributes")
    private List<Object> attributes;
    /**
     * Object fields like this accept a string, number, object or null from the JSON without a
     * parse error. Callers must check the runtime type before casting.
     */
    @SerializedName("caption")
    private Object caption;
    @SerializedName("description")
    private Object description;
    @SerializedName("shippable")
    private Object shippable;
    @SerializedName("url")
    private Object url;
    @SerializedName("images")
    private List<Object> images;
    @SerializedName("package_dimensions")
    private Object packageDimensions;
    /**
     * Read into a 32-bit int, so the JSON number must be whole and within int range to parse.
     */
    @SerializedName("created")
    private int created;
    @SerializedName("updated")
    private int updated;
    @SerializedName("default_price")
    private String defaultPrice;
    @SerializedName("unit_label")
    private Object unitLabel;
    @SerializedName("livemode")
    private boolean livemode;
    @SerializedName("statement_descriptor")
    private Object statementDescriptor;
    @SerializedName("tax_code")
    private String taxCode;
    @SerializedName("type")
    private String type;
    @SerializedName("name")
    private String name;
    @SerializedName("active")
    private boolean active;
    @SerializedName("id")
    private String id;
    @SerializedName("object")
    private String object;
    /**
     * Metadata is the package-level model class; a missing key leaves this null.
     */
    @SerializedName("metadata")
    private Metadata metadata;

    public List<Object> getImages() {
        return images;
    }

    public Metadata getMetadata() {
        return metadata;
    }

    public boolean isLivemode() {
        return livemode;
    }

    public int getCreated() {
        return created;
    }

    public String getDefaultPrice() {
        return defaultPrice;
    }

    public boolean isActive() {
        return active;
    }

    public Object getDescription() {
        return description;
    }

    public String getType() {
        return type;
    }

    public Object getUrl() {
        return url;
    }

    public Object getPackageDimensions() {
        return packageDimensions;
    }

    public Object getStatementDescriptor() {
        return statementDescriptor;
    }

    public String getTaxCode() {
        return taxCode;
    }

    public Object getShippable() {
        return shippable;
    }

    public String getName() {
        return name;
    }

    public List<Object> getAttributes() {
        return attributes;
    }

    public String getId() {
        return id;
    }

    public Object getUnitLabel() {
        return unitLabel;
    }

    public int getUpdated() {
        return updated;
    }

    public String getObject() {
        return object;
    }

    public Object getCaption() {
        return caption;
    }
}

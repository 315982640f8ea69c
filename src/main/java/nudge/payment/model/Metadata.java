/*
 * Product attributes read by Gson into private fields with getters only. Keys match
 * case-sensitively: "Color" fills colorCaps while "color" fills color, and only "Size" with a
 * capital S fills size.
 */
package nudge.payment.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Metadata implements Serializable {

    @SerializedName("type")
    private String type;

    @SerializedName("Color")
    private String colorCaps;

    @SerializedName("material")
    private String material;

    @SerializedName("style")
    private String style;

    @SerializedName("color")
    private String color;

    @SerializedName("Size")
    private String size;

    public String getType() {
        return type;
    }

    public String getColorCaps() {
        return colorCaps;
    }

    public String getMaterial() {
        return material;
    }

    public String getStyle() {
        return style;
    }

    public String getColor() {
        return color;
    }

    public String getSize() {
        return size;
    }
}

/*
 * Plain account record with public fields and no annotations, so Gson binds each field to a JSON
 * key spelled exactly like it. toString lists every field as name=value pairs in declaration
 * order.
 */
package nudge.payment.model;

public class StripeAccount {

    public String id;
    public String country;
    public String default_currency;
    public String stripe_publishable_key;
    public String display_name;
    public String email;
    public String statement_descriptor;
    public String business_name;
    public String timezone;
    public boolean charges_enabled;
    public boolean payouts_enabled;
    public boolean details_submitted;

    @Override
    public String toString() {

        // The output starts with a space and separates pairs with a comma and a space. Null fields
        // print as null and booleans as true or false; for example, id "a" and country null give "
        // id=a, country=null, ...".
        StringBuilder builder=new StringBuilder();
        builder.append(" id=");
        builder.append(id);
        builder.append(", country=");
        builder.append(country);
        builder.append(", default_currency=");
        builder.append(default_currency);
        builder.append(", stripe_publishable_key=");
        builder.append(stripe_publishable_key);
        builder.append(", display_name=");
        builder.append(display_name);
        builder.append(", email=");
        builder.append(email);
        builder.append(", statement_descriptor=");
        builder.append(statement_descriptor);
        builder.append(", business_name=");
        builder.append(business_name);
        builder.append(", timezone=");
        builder.append(timezone);
        builder.append(", charges_enabled=");
        builder.append(charges_enabled);
        builder.append(", payouts_enabled=");
        builder.append(payouts_enabled);
        builder.append(", details_submitted=");
        builder.append(details_submitted);

        return builder.toString();
    }
}

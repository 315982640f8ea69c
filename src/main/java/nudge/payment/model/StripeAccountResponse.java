/*
 * Maps the account JSON reply: scalar strings and flags plus nested section objects such as
 * settings, requirements, capabilities and external accounts, each bound by @SerializedName. There
 * are only getters, so after Gson fills it the object is read-only to callers. Missing keys leave
 * objects null and created zero.
 */
package nudge.payment.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class StripeAccountResponse implements Serializable {

    @SerializedName("type")
    private String type;
    @SerializedName("created")
    private int created;
    @SerializedName("business_name")
    private String businessName;
    @SerializedName("statement_descriptor")
    private String statementDescriptor;
    /**
     * Null, not empty, when the key is absent, because Gson builds a list only when the JSON holds
     * an array.
     */
    @SerializedName("currencies_supported")
    private List<String> currenciesSupported;
    @SerializedName("email")
    private String email;
    @SerializedName("country")
    private String country;
    @SerializedName("tos_acceptance")
    private TosAcceptance tosAcceptance;
    @SerializedName("default_currency")
    private String defaultCurrency;
    @SerializedName("payouts_enabled")
    private boolean payoutsEnabled;
    @SerializedName("controller")
    private Controller controller;
    /**
     * Resolves to the package-level Metadata class, not the empty nested one inside
     * SendReceiptChargesResponse.
     */
    @SerializedName("metadata")
    private Metadata metadata;
    @SerializedName("details_submitted")
    private boolean detailsSubmitted;
    @SerializedName("requirements")
    private Requirements requirements;
    /**
     * chargesEnabled, payoutsEnabled and detailsSubmitted default to false when their keys are
     * missing, and callers cannot tell that apart from an explicit false.
     */
    @SerializedName("charges_enabled")
    private boolean chargesEnabled;
    @SerializedName("capabilities")
    private Capabilities capabilities;
    @SerializedName("external_accounts")
    private ExternalAccounts externalAccounts;
    @SerializedName("future_requirements")
    private FutureRequirements futureRequirements;
    /**
     * Settings holds further nested sections, any of which may be null, so chained getters need a
     * null check at each step.
     */
    @SerializedName("settings")
    private Settings settings;
    @SerializedName("object")
    private String object;
    @SerializedName("id")
    private String id;
    @SerializedName("business_profile")
    private BusinessProfile businessProfile;

    /**
     * Parsed from the same reply as the account fields, and stays null if the JSON has no such
     * key.
     */
    @SerializedName("stripe_publishable_key")
    private String stripePublishableKey;

    public TosAcceptance getTosAcceptance() {
        return tosAcceptance;
    }

    public String getCountry() {
        return country;
    }

    public Settings getSettings() {
        return settings;
    }

    public Controller getController() {
        return controller;
    }

    public Metadata getMetadata() {
        return metadata;
    }

    public Requirements getRequirements() {
        return requirements;
    }

    public Capabilities getCapabilities() {
        return capabilities;
    }

    public int getCreated() {
        return created;
    }

    public boolean isPayoutsEnabled() {
        return payoutsEnabled;
    }

    public String getType() {
        return type;
    }

    public BusinessProfile getBusinessProfile() {
        return businessProfile;
    }

    public boolean isChargesEnabled() {
        return chargesEnabled;
    }

    public boolean isDetailsSubmitted() {
        return detailsSubmitted;
    }

    public String getStripePublishableKey() {
        return stripePublishableKey;
    }

    public String getStatementDescriptor() {
        return statementDescriptor;
    }

    public List<String> getCurrenciesSupported() {
        return currenciesSupported;
    }

    public FutureRequirements getFutureRequirements() {
        return futureRequirements;
    }

    public String getId() {
        return id;
    }

    public String getDefaultCurrency() {
        return defaultCurrency;
    }

    public String getEmail() {
        return email;
    }

    public String getBusinessName() {
        return businessName;
    }

    public String getObject() {
        return object;
    }

    public ExternalAccounts getExternalAccounts() {
        return externalAccounts;
    }
}

/*
 * Gson model for invoice JSON: each private field is bound by @SerializedName to one snake_case
 * key, and a plain getter and setter pair exposes it. Gson writes the fields by reflection, so the
 * setters play no part in parsing and only serve code that builds or edits an instance. Types
 * follow the payload shape chosen here: counts and amounts as int, flags as boolean, identifiers
 * and labels as String, and anything of unfixed shape as Object or List<Object>.
 */
package nudge.payment.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * Implementing Serializable lets instances pass through Java object serialization, which also
 * needs every non-null value held in the Object and List<Object> fields to be serializable. No
 * serialVersionUID is declared, so the JVM derives one from the class shape, and adding or
 * removing a field makes earlier serialized bytes fail to read.
 */
public class CreateDraftInvoiceResponse implements Serializable {


    /**
     * Filled through Gson's int reading: a missing key or JSON null leaves 0, while a number with
     * a fraction or beyond the int range, such as 3000000000, makes parsing fail instead of
     * truncating.
     */
    @SerializedName(value = "amount_paid")
    private int amountPaid;

    @SerializedName(value = "amount_remaining")
    private int amountRemaining;

    /**
     * Declared as Object, so with Gson's default settings the value keeps its raw JSON shape: an
     * object becomes a Map, an array a List, a number a Double, a string a String, and null stays
     * null.
     */
    @SerializedName(value = "customer_shipping")
    private Object customerShipping;

    @SerializedName(value = "invoice_pdf")
    private Object invoicePdf;

    /**
     * String-typed keys also accept a JSON number or boolean, turned into text (42 arrives as
     * "42"), but a nested object under the key makes Gson's parse fail.
     */
    @SerializedName(value = "id")
    private String id;

    @SerializedName(value = "footer")
    private Object footer;

    @SerializedName(value = "description")
    private Object description;

    @SerializedName(value = "discount")
    private Object discount;

    /**
     * Primitive boolean, so an absent key reads as false and cannot be told apart from an explicit
     * false.
     */
    @SerializedName(value = "auto_advance")
    private boolean autoAdvance;

    /**
     * List entries take the same raw shapes as Object fields: a list of identifier strings arrives
     * as Strings and a list of objects as Maps. An absent key leaves the list null, not empty.
     */
    @SerializedName(value = "discounts")
    private List<Object> discounts;

    @SerializedName(value = "account_name")
    private String accountName;

    /**
     * Stored independently of amountPaid and amountRemaining; nothing here derives one from the
     * others, so the three agree only as far as the parsed payload does.
     */
    @SerializedName(value = "amount_due")
    private int amountDue;

    @SerializedName(value = "currency")
    private String currency;

    @SerializedName(value = "account_country")
    private String accountCountry;

    @SerializedName(value = "attempt_count")
    private int attemptCount;

    @SerializedName(value = "customer_address")
    private Object customerAddress;

    @SerializedName(value = "default_tax_rates")
    private List<Object> defaultTaxRates;

    /**
     * Typed Object, so it can hold either a plain string or an expanded object as a Map; check
     * with instanceof before use.
     */
    @SerializedName(value = "charge")
    private Object charge;

    @SerializedName(value = "last_finalization_error")
    private Object lastFinalizationError;

    @SerializedName(value = "default_source")
    private Object defaultSource;

    @SerializedName(value = "created")
    private int created;

    @SerializedName(value = "custom_fields")
    private Object customFields;

    /**
     * Unlike default_source above, this key is typed String, so it parses only while the payload
     * sends a plain value; an expanded object here would fail the whole parse.
     */
    @SerializedName(value = "default_payment_method")
    private String defaultPaymentMethod;

    @SerializedName(value = "customer_phone")
    private Object customerPhone;

    @SerializedName(value = "due_date")
    private Object dueDate;

    @SerializedName(value = "ending_balance")
    private Object endingBalance;

    @SerializedName(value = "billing_reason")
    private String billingReason;

    @SerializedName(value = "account_tax_ids")
    private Object accountTaxIds;

    @SerializedName(value = "application")
    private String application;

    @SerializedName(value = "customer_email")
    private String customerEmail;

    @SerializedName(value = "collection_method")
    private String collectionMethod;

    @SerializedName(value = "customer_tax_ids")
    private List<Object> customerTaxIds;

    @SerializedName(value = "hosted_invoice_url")
    private Object hostedInvoiceUrl;

    @SerializedName(value = "attempted")
    private boolean attempted;

    @SerializedName(value = "customer_name")
    private String customerName;

    @SerializedName(value = "application_fee_amount")
    private int applicationFeeAmount;

    @SerializedName(value = "object")
    private String object;

    @SerializedName(value = "customer")
    private String customer;

    @SerializedName(value = "customer_tax_exempt")
    private String customerTaxExempt;

    /**
     * Setters store the argument as given, with no range check and no effect on related fields.
     */
    public void setAmountPaid(int amountPaid) {
        this.amountPaid = amountPaid;
    }

    public int getAmountPaid() {
        return amountPaid;
    }

    public void setAmountRemaining(int amountRemaining) {
        this.amountRemaining = amountRemaining;
    }

    public int getAmountRemaining() {
        return amountRemaining;
    }

    public void setCustomerShipping(Object customerShipping) {
        this.customerShipping = customerShipping;
    }

    public Object getCustomerShipping() {
        return customerShipping;
    }

    public void setInvoicePdf(Object invoicePdf) {
        this.invoicePdf = invoicePdf;
    }

    public Object getInvoicePdf() {
        return invoicePdf;
    }

    public void setFooter(Object footer) {
        this.footer = footer;
    }

    public Object getFooter() {
        return footer;
    }

    public void setDescription(Object description) {
        this.description = description;
    }

    public Object getDescription() {
        return description;
    }

    public void setDiscount(Object discount) {
        this.discount = discount;
    }

    public Object getDiscount() {
        return discount;
    }

    public void setAutoAdvance(boolean autoAdvance) {
        this.autoAdvance = autoAdvance;
    }

    public boolean isAutoAdvance() {
        return autoAdvance;
    }

    /**
     * Stores the caller's list reference itself, so later changes to that list show through
     * getDiscounts(), and the getter likewise returns this same list rather than a copy.
     */
    public void setDiscounts(List<Object> discounts) {
        this.discounts = discounts;
    }

    public List<Object> getDiscounts() {
        return discounts;
    }

    public void setAccountName(String accountName) {
        this.accountName = accountName;
    }

    public String getAccountName() {
        return accountName;
    }

    public void setAmountDue(int amountDue) {
        this.amountDue = amountDue;
    }

    public int getAmountDue() {
        return amountDue;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public String getCurrency() {
        return currency;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }

    public void setAccountCountry(String accountCountry) {
        this.accountCountry = accountCountry;
    }

    public String getAccountCountry() {
        return accountCountry;
    }

    public void setAttemptCount(int attemptCount) {
        this.attemptCount = attemptCount;
    }

    public int getAttemptCount() {
        return attemptCount;
    }

    public void setCustomerAddress(Object customerAddress) {
        this.customerAddress = customerAddress;
    }

    public Object getCustomerAddress() {
        return customerAddress;
    }

    public void setDefaultTaxRates(List<Object> defaultTaxRates) {
        this.defaultTaxRates = defaultTaxRates;
    }

    public List<Object> getDefaultTaxRates() {
        return defaultTaxRates;
    }

    public void setCharge(Object charge) {
        this.charge = charge;
    }

    public Object getCharge() {
        return charge;
    }

    public void setLastFinalizationError(Object lastFinalizationError) {
        this.lastFinalizationError = lastFinalizationError;
    }

    public Object getLastFinalizationError() {
        return lastFinalizationError;
    }

    public void setDefaultSource(Object defaultSource) {
        this.defaultSource = defaultSource;
    }

    public Object getDefaultSource() {
        return defaultSource;
    }

    public void setCreated(int created) {
        this.created = created;
    }

    public int getCreated() {
        return created;
    }

    public void setCustomFields(Object customFields) {
        this.customFields = customFields;
    }

    public Object getCustomFields() {
        return customFields;
    }

    public void setDefaultPaymentMethod(String defaultPaymentMethod) {
        this.defaultPaymentMethod = defaultPaymentMethod;
    }

    public String getDefaultPaymentMethod() {
        return defaultPaymentMethod;
    }

    public void setCustomerPhone(Object customerPhone) {
        this.customerPhone = customerPhone;
    }

    public Object getCustomerPhone() {
        return customerPhone;
    }

    public void setDueDate(Object dueDate) {
        this.dueDate = dueDate;
    }

    public Object getDueDate() {
        return dueDate;
    }

    public void setEndingBalance(Object endingBalance) {
        this.endingBalance = endingBalance;
    }

    /**
     * If the payload carries a number here, the field holds a Double under Gson's default
     * settings: a JSON 0 comes back as 0.0, so casting the result to Integer throws
     * ClassCastException, while going through Number.intValue() works.
     */
    public Object getEndingBalance() {
        return endingBalance;
    }

    public void setBillingReason(String billingReason) {
        this.billingReason = billingReason;
    }

    public String getBillingReason() {
        return billingReason;
    }

    public void setAccountTaxIds(Object accountTaxIds) {
        this.accountTaxIds = accountTaxIds;
    }

    public Object getAccountTaxIds() {
        return accountTaxIds;
    }

    public void setApplication(String application) {
        this.application = application;
    }

    public String getApplication() {
        return application;
    }

    public void setCustomerEmail(String customerEmail) {
        this.customerEmail = customerEmail;
    }

    public String getCustomerEmail() {
        return customerEmail;
    }

    public void setCollectionMethod(String collectionMethod) {
        this.collectionMethod = collectionMethod;
    }

    public String getCollectionMethod() {
        return collectionMethod;
    }

    public void setCustomerTaxIds(List<Object> customerTaxIds) {
        this.customerTaxIds = customerTaxIds;
    }

    public List<Object> getCustomerTaxIds() {
        return customerTaxIds;
    }

    public void setHostedInvoiceUrl(Object hostedInvoiceUrl) {
        this.hostedInvoiceUrl = hostedInvoiceUrl;
    }

    public Object getHostedInvoiceUrl() {
        return hostedInvoiceUrl;
    }

    public void setAttempted(boolean attempted) {
        this.attempted = attempted;
    }

    public boolean isAttempted() {
        return attempted;
    }

    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }

    public String getCustomerName() {
        return customerName;
    }

    public void setApplicationFeeAmount(int applicationFeeAmount) {
        this.applicationFeeAmount = applicationFeeAmount;
    }

    public int getApplicationFeeAmount() {
        return applicationFeeAmount;
    }

    public void setObject(String object) {
        this.object = object;
    }

    public String getObject() {
        return object;
    }

    public void setCustomer(String customer) {
        this.customer = customer;
    }

    public String getCustomer() {
        return customer;
    }

    public void setCustomerTaxExempt(String customerTaxExempt) {
        this.customerTaxExempt = customerTaxExempt;
    }

    public String getCustomerTaxExempt() {
        return customerTaxExempt;
    }

}

/*
 * Holds one invoice record read by Gson into private fields, each with a plain getter and setter
 * that neither validates nor copies. Values mapped to int fields must be whole and within int
 * range. The Object-typed fields take whatever Gson's default Object handling builds: a JSON
 * object becomes a LinkedTreeMap, an array an ArrayList, a number a Double, a string a String, and
 * true or false a Boolean. Unlike the other responses it does not extend CommonResponse, and no
 * field has @Expose, so it needs a Gson that does not filter on that annotation.
 */
package nudge.payment.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * Implements Serializable. A setter given a non-serializable value makes Java serialization of the
 * whole response throw NotSerializableException.
 */
public class PayInvoiceResponse implements Serializable {

    @SerializedName("account_country")
    private String accountCountry;

    @SerializedName("account_name")
    private String accountName;

    /**
     * Object rather than a list: a JSON array here becomes an ArrayList and JSON null leaves it
     * null, so callers test with instanceof before casting.
     */
    @SerializedName("account_tax_ids")
    private Object accountTaxIds;

    /**
     * amountDue, amountPaid and amountRemaining are ints: 1999 parses, but 19.99 or a number past
     * 2147483647 makes Gson throw, and the whole invoice fails to parse.
     */
    @SerializedName("amount_due")
    private int amountDue;

    @SerializedName("amount_paid")
    private int amountPaid;

    @SerializedName("amount_remaining")
    private int amountRemaining;

    @SerializedName("application")
    private String application;

    @SerializedName("application_fee_amount")
    private int applicationFeeAmount;

    @SerializedName("attempt_count")
    private int attemptCount;

    @SerializedName("attempted")
    private boolean attempted;

    @SerializedName("auto_advance")
    private boolean autoAdvance;

    @SerializedName("billing_reason")
    private String billingReason;

    /**
     * A plain string in the JSON comes back as a String and an object as a Map, so code reading
     * charge has to handle both.
     */
    @SerializedName("charge")
    private Object charge;

    @SerializedName("collection_method")
    private String collectionMethod;

    @SerializedName("created")
    private int created;

    @SerializedName("currency")
    private String currency;

    @SerializedName("custom_fields")
    private Object customFields;

    @SerializedName("customer")
    private String customer;

    @SerializedName("customer_address")
    private Object customerAddress;

    @SerializedName("customer_email")
    private String customerEmail;

    @SerializedName("customer_name")
    private String customerName;

    @SerializedName("customer_phone")
    private Object customerPhone;

    @SerializedName("customer_shipping")
    private Object customerShipping;

    @SerializedName("customer_tax_exempt")
    private String customerTaxExempt;

    /**
     * Each element is built by the same Object rules: objects become Maps and numbers become
     * Doubles.
     */
    @SerializedName("customer_tax_ids")
    private List<Object> customerTaxIds;

    @SerializedName("default_payment_method")
    private String defaultPaymentMethod;

    @SerializedName("default_source")
    private Object defaultSource;

    @SerializedName("default_tax_rates")
    private List<Object> defaultTaxRates;

    @SerializedName("description")
    private Object description;

    @SerializedName("discount")
    private Object discount;

    @SerializedName("discounts")
    private List<Object> discounts;

    /**
     * Object: a numeric due_date arrives as a Double, so 1700000000 comes back as 1.7E9 and needs
     * longValue() to recover the whole number.
     */
    @SerializedName("due_date")
    private Object dueDate;

    /**
     * Typed Object, so a JSON 1500 arrives as Double 1500.0, not Integer. Casting
     * getEndingBalance() to Integer throws ClassCastException, while ((Number) value).intValue()
     * gives 1500.
     */
    @SerializedName("ending_balance")
    private Object endingBalance;

    @SerializedName("footer")
    private Object footer;

    /**
     * A URL string arrives as a String and JSON null as null. The getter returns Object, so
     * callers cast after an instanceof String check.
     */
    @SerializedName("hosted_invoice_url")
    private Object hostedInvoiceUrl;

    @SerializedName("id")
    private String id;

    @SerializedName("invoice_pdf")
    private Object invoicePdf;

    @SerializedName("last_finalization_error")
    private Object lastFinalizationError;

    @SerializedName("object")
    private String object;

    /**
     * Setters store the argument as given, with no range or sign check, so setAmountPaid(-5) is
     * accepted.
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

    /**
     * The getter returns the same Map or value that Gson built, not a copy, so changes made
     * through it affect this response.
     */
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
     * Stores the caller's list itself, so later changes to that list show up here, and
     * getDiscounts hands the same list back.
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

    /**
     * Null after parsing unless the JSON carries a value; when that value is an object, Gson
     * builds a Map keyed by its field names.
     */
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

    /**
     * created is an int; a value beyond 2147483647 cannot be stored and would already have failed
     * during parsing.
     */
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

    /**
     * object is a plain String taken from the "object" key. Unlike the Object-typed fields, a
     * non-string scalar here is converted to its text.
     */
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

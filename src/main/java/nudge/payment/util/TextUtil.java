/*
 * Groups static string helpers for currency symbols, MD5 hashing, digit extraction, month-year
 * date parsing, word capitalization, shuffling and random strings. Static initializers fill
 * lowercase currency-code sets and a country-to-locale map once at class load, and afterwards they
 * are only read, so the methods hold no other state. getDateForString chains getDigitsOnlyString
 * and getDateFormatForLength, while capitalize relies on isBlank and isDelimiter.
 */
package nudge.payment.util;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.Size;

import java.security.MessageDigest;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Random;
import java.util.Set;

public class TextUtil {

    /**
     * Each set groups lowercase currency codes that share one symbol; no code appears in two sets,
     * so lookup order cannot change a result.
     */
    private static final Set<String> dollarSign;
    private static final Set<String> poundSign;
    private static final Set<String> euroSign;
    private static final Set<String> yenSign;
    private static final Set<String> kronaSign;
    private static final Set<String> rupeeSign;

    /**
     * Returns the MD5 of the UTF-8 bytes as 32 lowercase hex characters, two per digest byte; any
     * exception, including from a null input, yields null.
     */
    public static String md5(final String s) {

        try {
            // Create MD5 Hash
            MessageDigest digest = java.security.MessageDigest
                    .getInstance("MD5");
            digest.update(s.getBytes("UTF-8"));
            byte messageDigest[] = digest.digest();

            // Create Hex String
            StringBuffer hexString = new StringBuffer();
            // Masking with 0xFF turns a negative byte such as -1 into 255, so every byte prints as
            // exactly two hex digits, here "ff".
            for (int i = 0; i < messageDigest.length; i++)
                hexString.append(String.format("%02x", 0xFF & messageDigest[i]));
            return hexString.toString();

        } catch (Exception e) {
        }
        return null;
    }

    static {
        Set<String> tmpDollarSign = new HashSet<String>();
        tmpDollarSign.add("usd");
        tmpDollarSign.add("cad");
        tmpDollarSign.add("aud");
        tmpDollarSign.add("ars");
        tmpDollarSign.add("bsd");
        tmpDollarSign.add("bbd");
        tmpDollarSign.add("bmd");
        tmpDollarSign.add("bnd");
        tmpDollarSign.add("kyd");
        tmpDollarSign.add("clp");
        tmpDollarSign.add("cop");
        tmpDollarSign.add("xcd");
        tmpDollarSign.add("svc");
        tmpDollarSign.add("fjd");
        tmpDollarSign.add("gyd");
        tmpDollarSign.add("hkd");
        tmpDollarSign.add("lrd");
        tmpDollarSign.add("mxn");
        tmpDollarSign.add("nad");
        tmpDollarSign.add("nzd");
        tmpDollarSign.add("sgd");
        tmpDollarSign.add("sbp");
        tmpDollarSign.add("srd");
        tmpDollarSign.add("tvd");
        tmpDollarSign.add("brl");
        dollarSign = tmpDollarSign;

        Set<String> tmpPoundSign = new HashSet<String>();
        tmpPoundSign.add("gbp");
        tmpPoundSign.add("gip");
        tmpPoundSign.add("imp");
        tmpPoundSign.add("jep");
        tmpPoundSign.add("lbp");
        tmpPoundSign.add("egp");
        tmpPoundSign.add("fkp");
        tmpPoundSign.add("ggp");
        tmpPoundSign.add("shp");
        poundSign = tmpPoundSign;

        Set<String> tmpEuroSign = new HashSet<String>();
        tmpEuroSign.add("eur");
        tmpEuroSign.add("fim");
        euroSign = tmpEuroSign;

        Set<String> tmpYenSign = new HashSet<String>();
        tmpYenSign.add("jpy");
        tmpYenSign.add("cny");
        yenSign = tmpYenSign;

        Set<String> tmpKronaSign = new HashSet<String>();
        tmpKronaSign.add("sek");
        tmpKronaSign.add("nok");
        tmpKronaSign.add("dkk");
        tmpKronaSign.add("isk");
        kronaSign = tmpKronaSign;

        Set<String> tmpRupeeSign = new HashSet<String>();
        tmpRupeeSign.add("inr");
        rupeeSign = tmpRupeeSign;
    }

    public static boolean isBlank(@Nullable @Size(min = 0) String str) {
        // Whitespace-only text counts as blank: "  " gives true, while " a " gives false.
        return str == null || str.trim().length() == 0;
    }

    @NonNull
    public static String getDigitsOnlyString(@NonNull String string, boolean allowDecimal) {
        StringBuilder numericOnly = new StringBuilder();
        char[] chars = string.toCharArray();
        for (char c : chars) {
            String val = String.valueOf(c);
            // Dots are kept however many there are, so "1.2.3" with allowDecimal stays "1.2.3";
            // without it "$12.50" becomes "1250".
            if (Character.isDigit(c) || (allowDecimal && ".".equals(val))) {
                numericOnly.append(c);
            }
        }

        return numericOnly.toString();
    }


    @Nullable
    public static Date getDateForString(@NonNull String string) {
        // Separators are stripped first, so "13/30" becomes "1330"; only 4 or 6 remaining digits
        // select a format, and any other length returns null.
        String strippedDate = getDigitsOnlyString(string, false);
        SimpleDateFormat dateFormat = getDateFormatForLength(strippedDate.length());

        if (dateFormat == null) {
            return null;
        }

        try {
            // Strict parsing rejects out-of-range fields, so month 13 in "1330" throws and null is
            // returned instead of rolling over into the next year.
            dateFormat.setLenient(false);
            return dateFormat.parse(strippedDate);
        } catch (ParseException parseEx) {
            return null;
        }
    }

    @Nullable
    public static SimpleDateFormat getDateFormatForLength(int length) {
        if (length == 4) {
            // Two-digit years are placed by SimpleDateFormat in a century window around the
            // current time; the parsed Date is midnight on the first of the month in the default
            // time zone.
            return new SimpleDateFormat("MMyy");
        } else if (length == 6) {
            return new SimpleDateFormat("MMyyyy");
        }

        return null;
    }

    /**
     * Changes the first letter after each delimiter (and at the start) to title case as per
     * {@link Character#toTitleCase(char)}. No other letters are changed.
     * <p/>
     * <p>With {@code null} delimiters, whitespace as defined by {@link Character#isWhitespace(char)}
     * separates words.</p>
     * <p/>
     * <p>A blank input String, or an empty delimiter array, returns the input unchanged.</p>
     *
     * @param str the String to capitalize, may be null
     * @return the capitalized String, {@code null} if null String input
     */
    @Nullable
    public static String capitalize(@Nullable String str, char... delimiters) {
        // A null delimiter array gives -1, not 0, so it skips the early return and words are split
        // on whitespace instead.
        int delimCount = delimiters == null ? -1 : delimiters.length;
        if (isBlank(str) || delimCount == 0) {
            return str;
        }
        char[] buffer = str.toCharArray();
        boolean capitalizeNext = true;
        for (int i = 0; i < buffer.length; i++) {
            char ch = buffer[i];
            if (isDelimiter(ch, delimiters)) {
                // A run of delimiters keeps the flag set, so "a--b" with '-' becomes "A--B", and
                // only the first letter after the run changes.
                capitalizeNext = true;
            } else if (capitalizeNext) {
                buffer[i] = Character.toTitleCase(ch);
                capitalizeNext = false;
            }
        }
        return new String(buffer);
    }

    /**
     * Shuffles a String using random approach.
     */
    public static String shuffle(String s) {
        List<Character> characters = new ArrayList<Character>();
        for (char c : s.toCharArray()) {
            characters.add(c);
        }
        StringBuilder output = new StringBuilder(s.length());
        while (characters.size() != 0) {
            // Drawing a random index in [0, size) and removing it uses each character exactly
            // once, so the output is a permutation of the input; for "abc" the first pick is one
            // of three, then one of two.
            int randPicker = (int) (Math.random() * characters.size());
            output.append(characters.remove(randPicker));
        }

        return output.toString();
    }

    /**
     * Removes the characters that matches the regex.
     */
    public static String removeCharacters(String str, String regex) {
        // The pattern is a regular expression, so "." removes every character while "\\." removes
        // only dots.
        return str.replaceAll(regex, "");
    }

    /**
     * Used by the capitalize method.
     *
     * @param ch         the character to check
     * @param delimiters the delimiters
     * @return true if it is a delimiter
     */
    private static boolean isDelimiter(char ch, char[] delimiters) {
        if (delimiters == null) {
            return Character.isWhitespace(ch);
        }
        for (char delimiter : delimiters) {
            if (ch == delimiter) {
                return true;
            }
        }
        return false;
    }

    public static String getCurrencySymbolForCurrencyCode(String currencyCode) {
        // Lookups are case-sensitive against lowercase codes: "usd" gives "$", but "USD", null or
        // an unlisted code falls through to the empty string.
        if (dollarSign.contains(currencyCode)) {
            return "$";
        }
        if (poundSign.contains(currencyCode)) {
            return "£";
        }
        if (euroSign.contains(currencyCode)) {
            return "€";
        }
        if (yenSign.contains(currencyCode)) {
            return "¥";
        }
        if (kronaSign.contains(currencyCode)) {
            return "kr";
        }
        if (rupeeSign.contains(currencyCode)) {
            return "₹";
        }
        return "";
    }

    /**
     * Gets random string of given str length size.
     */
    static public String getRandomString(int stringSize) {
        StringBuilder stringBuilder = new StringBuilder();
        Random random = new Random();
        // Each pass appends one of the 62 letters and digits; nextFloat is below 1, so the index
        // stays within 0..61, and a size of zero or less yields an empty string.
        while(stringBuilder.length() < stringSize){
            int index = (int)( random.nextFloat() * "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz1234567890".length());
            stringBuilder.append("ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz1234567890".charAt(index));
        }
        return stringBuilder.toString();
    }

    /** Mapping country code to setup locale.
     */
    private static final HashMap<String, String> languageCodes;
    static {
        // Keys are uppercase two-letter country codes; six map to an English tag with a region,
        // such as "en_GB", and the other six to plain "en".
        languageCodes = new HashMap<>();
        languageCodes.put("AU","en_AU");
        languageCodes.put("BE","en_BE");
        languageCodes.put("CA","en_CA");
        languageCodes.put("IE","en_IE");
        languageCodes.put("GB","en_GB");
        languageCodes.put("US","en_US");

        languageCodes.put("FI","en");
        languageCodes.put("FR","en");
        languageCodes.put("DE","en");
        languageCodes.put("LU","en");
        languageCodes.put("NL","en");
        languageCodes.put("ES","en");
    }

}

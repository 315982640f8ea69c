/*
 * Formats numbers in the default locale, with either zero or two decimal places.
 */
package nudge.payment.util;

import java.math.BigDecimal;
import java.text.NumberFormat;

public class NumberFormatUtil {

    public static NumberFormat getNumberFormatter(boolean noDecimal){
        NumberFormat nf = NumberFormat.getInstance();
        if(noDecimal){
            nf.setMinimumFractionDigits(0);
            nf.setMaximumFractionDigits(0);
        }
        return nf;
    }

    public static String formatNumberForCurrency(BigDecimal val, boolean noDecimal){
        String format = "%.0f";
        if(!noDecimal)
            format = "%.2f";
        // String.format rounds a BigDecimal half up with no grouping, so 12.345 gives "12.35" and,
        // with noDecimal, 2.5 gives "3".
        return String.format(format,val);
    }
}

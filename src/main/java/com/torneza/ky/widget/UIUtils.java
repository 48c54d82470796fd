package com.torneza.ky.widget;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

/**
 * 界面工具
 */
public class UIUtils {

    /** A number format of this pattern, with "." as decimal point whatever the locale, so its text parses back. */
    public static DecimalFormat format(String pattern) {
        return new DecimalFormat(pattern, DecimalFormatSymbols.getInstance(Locale.US));
    }
}

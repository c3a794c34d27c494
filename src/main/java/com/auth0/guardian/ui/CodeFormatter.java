package com.auth0.guardian.ui;

/**
 * Prepares generated codes for display.
 */
public class CodeFormatter {

    /**
     * Splits the code in two halves with a space between them, so "123456" reads "123 456" and
     * "12345678" reads "1234 5678". An odd length puts the extra digit in the first half. The copy
     * actions remove the space again.
     *
     * @param code the code as generated.
     * @return the code spaced for display.
     */
    public String format(String code) {
        int half = (code.length() + 1) / 2;
        return code.substring(0, half) + " " + code.substring(half);
    }
}

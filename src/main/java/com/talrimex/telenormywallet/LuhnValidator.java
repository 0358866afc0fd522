package com.talrimex.telenormywallet;

/**
 * The Luhn (mod 10) checksum of card numbers.
 */
public final class LuhnValidator {

    private LuhnValidator() {
    }

    /**
     * True when the digits' Luhn sum is a multiple of 10. Any character other than 0-9 makes the
     * number invalid.
     */
    public static boolean isValid(String number) {
        int sum = 0;
        boolean doubled = false;
        // Works from the rightmost digit, doubling every second one. 9 is taken off a doubled
        // digit above 9, so 7 gives 14, then 5.
        for (int i = number.length() - 1; i >= 0; i--) {
            char c = number.charAt(i);
            if (c < '0' || c > '9') {
                return false;
            }
            int digit = c - '0';
            if (doubled) {
                digit *= 2;
                if (digit > 9) {
                    digit -= 9;
                }
            }
            sum += digit;
            doubled = !doubled;
        }
        // Example: 79927398713 sums to 70, so it is valid. An empty string sums to 0 and passes.
        return sum % 10 == 0;
    }
}

package ch.sic.ibantool;

/**
 * String helpers shared by all handlers. Each returns a new buffer and leaves its argument as it
 * was.
 */
class MainToolbox {

    /** Uebertrag-Tabelle der rekursiven Modulo-10-Pruefziffer */
    private static final int[] Mod10Tabelle = {0, 9, 4, 6, 8, 2, 7, 1, 3, 5};

    /**
     * Removes every occurrence of c.
     */
    StringBuffer EliminateChar(char c, StringBuffer in) {
        StringBuffer Result = new StringBuffer();
        for (int i = 0; i < in.length(); i++) {
            if (in.charAt(i) != c) {
                Result.append(in.charAt(i));
            }
        }
        return Result;
    }

    StringBuffer EliminateLeadingZero(StringBuffer in) {
        int i = 0;
        while (i < in.length() && in.charAt(i) == '0') {
            i++;
        }
        return new StringBuffer(in.substring(i));
    }

    /**
     * Removes the leading characters that are no letter or digit.
     */
    StringBuffer EliminateLeadingSC(StringBuffer in) {
        int i = 0;
        while (i < in.length() && !Character.isLetterOrDigit(in.charAt(i))) {
            i++;
        }
        return new StringBuffer(in.substring(i));
    }

    /**
     * Keeps only letters and digits.
     */
    StringBuffer EliminateSpecialChar(StringBuffer in) {
        StringBuffer Result = new StringBuffer();
        for (int i = 0; i < in.length(); i++) {
            if (Character.isLetterOrDigit(in.charAt(i))) {
                Result.append(in.charAt(i));
            }
        }
        return Result;
    }

    /**
     * Pads with leading zeros up to length; a longer text stays as it is.
     */
    StringBuffer FillZeroLeft(StringBuffer in, int length) {
        StringBuffer Result = new StringBuffer(in.toString());
        while (Result.length() < length) {
            Result.insert(0, '0');
        }
        return Result;
    }

    /**
     * True when the text is not empty and holds digits only.
     */
    boolean isNumber(StringBuffer in) {
        return in.toString().matches("[0-9]+");
    }

    /**
     * True when the last digit is the recursive modulo-10 check digit of the digits before it.
     */
    boolean CalcPZ_Mod10(StringBuffer in) {
        if (!isNumber(in)) {
            return false;
        }
        int uebertrag = 0;
        for (int i = 0; i < in.length() - 1; i++) {
            uebertrag = Mod10Tabelle[(uebertrag + in.charAt(i) - '0') % 10];
        }
        return (10 - uebertrag) % 10 == in.charAt(in.length() - 1) - '0';
    }

    /**
     * The two IBAN check digits (ISO 13616, modulo 97-10) for a country code and a BBAN of
     * letters and digits.
     */
    StringBuffer CalcIBANPruefziffer(String landcode, StringBuffer bban) {
        String zahl = bban.toString().concat(landcode).concat("00");
        int rest = 0;
        for (int i = 0; i < zahl.length(); i++) {
            int wert = Character.digit(zahl.charAt(i), 36);   // A = 10 ... Z = 35
            rest = (rest * (wert < 10 ? 10 : 100) + wert) % 97;
        }
        return FillZeroLeft(new StringBuffer(String.valueOf(98 - rest)), 2);
    }
}

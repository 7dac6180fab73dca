package ch.sic.ibantool;

import java.util.HashMap;

/**
 * Rules of the PHOENIX IBAN: the customer number's check digit and the currency codes.
 */
class SW_Phoenix {

    MainToolbox tb = new MainToolbox();

    boolean testCheckDigit(StringBuffer kundennummer) {
        return tb.CalcPZ_Mod10(kundennummer);
    }

    /**
     * ISO 4217: letter code to three-digit number.
     */
    HashMap<String, String> getCurrencyCodes() {
        HashMap<String, String> codes = new HashMap<String, String>();
        codes.put("CHF", "756");
        codes.put("EUR", "978");
        codes.put("USD", "840");
        codes.put("GBP", "826");
        codes.put("JPY", "392");
        codes.put("CAD", "124");
        codes.put("AUD", "036");
        codes.put("SEK", "752");
        codes.put("NOK", "578");
        codes.put("DKK", "208");
        return codes;
    }
}

package ch.sic.ibantool;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Second try for an account written with the bank's own BC number in front, such as
 * "8390-123456789".
 */
class Spec_2ndChance {

    MainBCStamm bcs;

    /** BC-Nummer, Trenner, Konto */
    static final Pattern BCVorKonto = Pattern.compile("^([0-9]{3,5})[.\\- ](.*)$");

    Spec_2ndChance(MainBCStamm bcs_in) {
        this.bcs = bcs_in;
    }

    /**
     * The account after the BC number and its separator (".", "-" or a space) when that BC
     * number is in the directory with the record's AlgorithmusKtoPropr; else KoZE unchanged.
     */
    StringBuffer Calc2ndChance(MainIBANRecord rec) {
        Matcher m = BCVorKonto.matcher(rec.KoZE);
        if (m.matches()) {
            MainBCRecord bc = bcs.GetBCRecordbyBCNumber(Integer.parseInt(m.group(1)));
            if (bc != null && bc.AlgorithmusKtoPropr.equals(rec.bcrecord.AlgorithmusKtoPropr)) {
                return new StringBuffer(m.group(2));
            }
        }
        return new StringBuffer(rec.KoZE.toString());
    }
}

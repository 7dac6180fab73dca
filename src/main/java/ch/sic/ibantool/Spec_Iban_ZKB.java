/*
 * Validates the account part of a 21-character IBAN, from index 9 on, by its two-digit prefix. The
 * whole IBAN must fit the prefix pattern, otherwise the flag is 21 with a message. For three
 * prefix groups a single-digit mod-11 check is then run through Spec_Toolbox_ZKB, and a failure
 * sets flag 22.
 */
package ch.sic.ibantool;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

class Spec_Iban_ZKB extends MainBANInterface {

    Spec_Toolbox_ZKB tb_zkb = new Spec_Toolbox_ZKB();

    /**
     * The argument is ignored; no BC data is kept.
     */
    Spec_Iban_ZKB(MainBCStamm bcs_in) throws Exception {

    }

    /**
     * Bankspezifischer Teil
     */
    MainIBANRecord ComputeBAN(MainIBANRecord rec) throws Exception {

        StringBuffer tmpIBAN = new StringBuffer(rec.KoZE.toString());
        StringBuffer tmpBAN = new StringBuffer(rec.KoZE.toString().substring(9));

        // Nine free characters, a listed prefix, a digit 0–5 and nine further digits, 21
        // characters in all. On a match, tmpBAN is therefore exactly 12 digits.
        Pattern ZKB = Pattern.compile("^.{9}(07|08|13|14|26|11|16|18|19|34|35|36|06|12|24|33|53|72)[0-5][0-9][0-9]{8}$"); //ZKB
        Matcher ZW_ZKB = ZKB.matcher(tmpIBAN);

        if ( (!ZW_ZKB.matches())){
            /* Zahlenkombination falsch */
            rec.VFlag = 21;
            rec.KoZe_modifiziert= new StringBuffer("HBZW falsch");
        }

        if (rec.VFlag < 10) {
            ZKB = Pattern.compile("^11$");
            ZW_ZKB = ZKB.matcher(tmpBAN.substring(0, 2));

            if (ZW_ZKB.matches()) {
                // Prefix 11 checks 11 digits, indexes 0–3 and 5–11, skipping index 4, which must
                // itself be '0'. That position rule is tested last, so its flag 20 overrides a 22
                // from the check digit.
                StringBuffer konto = new StringBuffer().append(tmpBAN.substring(0, 4)).append(tmpBAN.substring(5, 12));

                if (!tb_zkb.CalcPZModulo11_einstellig(konto)) {
                    rec.VFlag = 22;
                }
                if (tmpBAN.charAt(4) != '0') {
                    rec.VFlag = 20;
                    rec.KoZe_modifiziert = new StringBuffer("an 5. stelle muss eine 0 sein");
                }
            } else {

                ZKB = Pattern.compile("^26$"); //ZKB
                ZW_ZKB = ZKB.matcher(tmpBAN.substring(0, 2));
                if ( (ZW_ZKB.matches()) ){
                    // Prefix 26 checks the 10 digits at indexes 2–11.
                    StringBuffer konto = new StringBuffer(tmpBAN.substring(2,12));
                    if (!tb_zkb.CalcPZModulo11_einstellig(konto)) {
                        rec.VFlag = 22;
                    }
                } else {

                    ZKB  = Pattern.compile("^(07|08|13|14|34|35|36)$");
                    ZW_ZKB = ZKB.matcher(tmpBAN.substring(0, 2));

                    if ((ZW_ZKB.matches())) {
                        // These prefixes check only indexes 4–11. Other prefixes accepted by the
                        // first pattern get no check-digit test.
                        StringBuffer konto = new StringBuffer(tmpBAN.substring(4, 12));

                        if (!tb_zkb.CalcPZModulo11_einstellig(konto)) {
                            rec.VFlag = 22;
                        }
                    }
                }
            }
        }
        return rec;
    }
}

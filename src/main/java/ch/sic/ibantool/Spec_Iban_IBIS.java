/*
 * Validates an IBAN held in rec.KoZE against bank-specific account rules, chosen by the record's
 * algorithm key or institution number. Results go into rec.VFlag, rec.res3 and
 * rec.KoZe_modifiziert. For five keys it hands the last 12 IBAN characters to a per-key Bank_
 * class, restores the full IBAN, maps the delegate's flag and returns early. Otherwise, unless the
 * institution-number pattern has already accepted the record, it checks the two-digit code at IBAN
 * indexes 10–11 and then a two-digit check number, both through Spec_Toolbox_IBIS. A VBBE key is
 * handled last by its own delegate and overwrites the flag.
 */
package ch.sic.ibantool;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

class Spec_Iban_IBIS extends MainBANInterface {

    MainToolbox tb = new MainToolbox();
    MainBCStamm bcs;
    /**
     * Supplies the code whitelist, the check parameters and the check-number routine used by the
     * generic checks below.
     */
    Spec_Toolbox_IBIS tb_ibis;


    Spec_Iban_IBIS(MainBCStamm bcs_in) throws Exception {

        this.bcs = bcs_in;
        this.tb_ibis = new Spec_Toolbox_IBIS();
    }


    /**
     * Bankspezifischer Teil
     */
    MainIBANRecord ComputeBAN(MainIBANRecord rec) throws Exception {


        // Unmodified copy of the incoming IBAN, so the generic checks read the original text at
        // indexes 10 onward.
        StringBuffer tmpIBAN = new StringBuffer(rec.KoZE.toString());

                /* KBAG, AKB, MIGROS, BL, BS */



                if(rec.bcrecord.AlgorithmusKtoPropr.equals("KBAG") ||
                        rec.bcrecord.AlgorithmusKtoPropr.equals("AKB") ||
                        rec.bcrecord.AlgorithmusKtoPropr.equals("MIGROS") ||
                        rec.bcrecord.AlgorithmusKtoPropr.equals("BL") ||
                        rec.bcrecord.AlgorithmusKtoPropr.equals("BS")) {

                    // Each per-key block swaps rec.KoZE for its last 12 characters so the delegate
                    // sees only those. For a 21-character IBAN that is indexes 9–20. The saved
                    // IBAN is put back afterwards, so callers still see the full IBAN.
                    if (rec.bcrecord.AlgorithmusKtoPropr.equals("MIGROS")) {

                        StringBuffer tmpKoZe = new StringBuffer(rec.KoZE.toString());

                        // Leading zeros are stripped here and in the AKB block, while the KBAG and
                        // BL blocks pass all 12 characters unchanged.
                        rec.KoZE = this.tb.EliminateLeadingZero(new StringBuffer(rec.KoZE.substring(rec.KoZE.length() - 12, rec.KoZE.length())));
                        Bank_MIGROS bank_migros = new Bank_MIGROS();
                        rec = bank_migros.ComputeBAN(rec);
                        rec.KoZE = tmpKoZe;
                        // Delegate flags below 10 become 3 and everything else becomes 21; each
                        // block repeats this mapping.
                        if (rec.VFlag < 10) {
                            rec.VFlag = 3;
                        } else {
                            rec.VFlag = 21;
                        }
                    }

                    if (rec.bcrecord.AlgorithmusKtoPropr.equals("KBAG")) {

                        StringBuffer tmpKoZe = new StringBuffer(rec.KoZE.toString());
                        rec.KoZE = new StringBuffer(rec.KoZE.substring(rec.KoZE.length() - 12, rec.KoZE.length()));
                        Bank_KBAG bank_kbag = new Bank_KBAG();
                        rec = bank_kbag.ComputeBAN(rec);
                        rec.KoZE = tmpKoZe;
                        if (rec.VFlag < 10) {
                            rec.VFlag = 3;
                        } else {
                            rec.VFlag = 21;
                        }
                    }
                    if (rec.bcrecord.AlgorithmusKtoPropr.equals("AKB")) {

                        StringBuffer tmpKoZe = new StringBuffer(rec.KoZE.toString());
                        rec.KoZE = this.tb.EliminateLeadingZero(new StringBuffer(rec.KoZE.substring(rec.KoZE.length() - 12, rec.KoZE.length())));
                        Bank_AKB bank_akb = new Bank_AKB();
                        rec = bank_akb.ComputeBAN(rec);
                        rec.KoZE = tmpKoZe;
                        if (rec.VFlag < 10) {
                            rec.VFlag = 3;
                        } else {
                            rec.VFlag = 21;
                        }
                    }
                    if (rec.bcrecord.AlgorithmusKtoPropr.equals("BS")) {


                        StringBuffer tmpKoZe = new StringBuffer(rec.KoZE.toString());
                        // The pattern is twelve digits with a '2' at index 8, tested on the
                        // zero-stripped value. On a match the 12 characters are passed as they
                        // are; otherwise leading zeros are removed first.
                        Pattern AVQ = Pattern.compile("^[0-9]{8}[2]{1}[0-9]{3}$");
                        Matcher m_avq = AVQ.matcher(this.tb.EliminateLeadingZero(new StringBuffer(rec.KoZE.substring(rec.KoZE.length() - 12, rec.KoZE.length()))));

                        if (m_avq.matches()) {
                            rec.KoZE = new StringBuffer(rec.KoZE.substring(rec.KoZE.length() - 12, rec.KoZE.length()));

                        } else {
                            rec.KoZE = this.tb.EliminateLeadingZero(new StringBuffer(rec.KoZE.substring(rec.KoZE.length() - 12, rec.KoZE.length())));

                        }

                        Bank_BS bank_bs = new Bank_BS();
                        rec = bank_bs.ComputeBAN(rec);

                        StringBuffer compareBan = new StringBuffer(rec.KoZE.toString());  // erstellter Ban wird vor Zurückschreiben des orig Iban's gespeichert.
                        rec.KoZE = tmpKoZe;   // Original Iban wird zurückgeschrieben.


                        if (rec.VFlag < 10) {
                            rec.VFlag = 3;
                            // Applies when the delegate set rec.Ban to something other than
                            // rec.KoZE as the delegate left it. The tail of the restored IBAN is
                            // then replaced by the new Ban, and the flag is set to 8. For example,
                            // a 21-character IBAN with a 12-character Ban keeps its first 9
                            // characters.
                            if ((!rec.Ban.toString().equals(compareBan.toString()))) {
                                rec.KoZE = new StringBuffer(rec.KoZE.substring(0,rec.KoZE.length()-rec.Ban.length())).append(rec.Ban);
                                rec.VFlag=8;
                            }
                        } else {
                            rec.VFlag = 21;
                        }

                    } else {

                        if (rec.bcrecord.AlgorithmusKtoPropr.equals("BL")) {

                            StringBuffer tmpKoZe = new StringBuffer(rec.KoZE.toString());
                            rec.KoZE = new StringBuffer(rec.KoZE.substring(rec.KoZE.length() - 12, rec.KoZE.length()));
                            Bank_BL bank_bl = new Bank_BL();
                            rec = bank_bl.ComputeBAN(rec);
                            rec.KoZE = tmpKoZe;
                            if (rec.VFlag < 10) {
                                rec.VFlag = 3;
                            } else {
                                rec.VFlag = 21;
                            }
                        }
                    }
                    // Set for all five keys, whatever the flag value.
                    rec.res3 = new StringBuffer("AvaloqOK");
                    if(rec.VFlag == 3){
                        // A passing result is downgraded to 8 when InBC and IID_BC differ as text.
                        if (!rec.InBC.toString().equals(rec.IID_BC.toString())) {
                            rec.VFlag = 8;
                        }
                    }
                    return rec;

                }

                // For institution numbers 6300 and 6690, the last 12 characters with leading zeros
                // removed are tested. They must start with a listed prefix and continue with 6 to
                // 9 digits; for example "42123456" matches. A match gives flag 3 plus the res3
                // marker, which skips the generic checks below. A non-match leaves the flag
                // untouched.
                if (rec.bcrecord.IID == 6300 || rec.bcrecord.IID == 6690){
                    Pattern Valiant = Pattern.compile("^(10|16|18|20|22|41|42|43|82|83|84|85){1}[0-9]{6,9}$");
                    Matcher m_VALIANT= Valiant.matcher(this.tb.EliminateLeadingZero(new StringBuffer(rec.KoZE.substring(rec.KoZE.length()-12, rec.KoZE.length()))));
                        if (m_VALIANT.matches()){
                            rec.VFlag = 3;
                            rec.res3 = new StringBuffer("AvaloqOK");
                        }
                }



        /* Zahlenkombination von Stelle 11 und 12 */
        if(rec.VFlag < 10 && !rec.res3.toString().equals("AvaloqOK")) {
            // Reached only while the flag is below 10 and res3 carries no marker. tmpIBAN indexes
            // 10 and 11 must form a whitelisted code: "42" passes, while "11" fails with flag 21.
            if(!tb_ibis.Zahlenkombination(new StringBuffer(tmpIBAN.substring(10, 12))))
            {
                /* Zahlenkombination falsch */
                rec.VFlag = 21;
                rec.KoZe_modifiziert = new StringBuffer("Zahlenkombination stimmt nicht");
            }


        /* Jetzt die Konstante und damit PZ pruefen */
        if(rec.VFlag < 10) {
            // The string has the form "divisor;factor;constant;...". Pattern.split drops trailing
            // empty strings, so the default "11;1;0;" splits into exactly [11, 1, 0].
            StringBuffer tmpkonstanten = tb_ibis.Konstante(rec);

            Pattern splitter = Pattern.compile("[;]");
            String[] tmpkonstante = splitter.split(tmpkonstanten);

            boolean ok = false;

                int tmpdivisor = Integer.parseInt(tmpkonstante[0]);
                int tmpfaktor = Integer.parseInt(tmpkonstante[1]);

                // Each constant from index 2 onward is tried against the 11 characters from IBAN
                // index 10. One match is enough; only when none matches is the flag set to 22.
                for(int i = 2; i <= tmpkonstante.length - 1; i++) {

                    if(tb_ibis.CalcPZModuloXX_zweistellig(new StringBuffer(tmpIBAN.substring(10)), tmpdivisor, Integer.parseInt(tmpkonstante[i]), tmpfaktor)) {
                        ok = true;
                        break;
                    }
                }

            if(!ok) {
                rec.VFlag = 22;
                rec.KoZe_modifiziert = new StringBuffer("PZ prop stimmt nicht");
            }
        }

        }


        // Sits outside the early-return block, so for a VBBE key it runs after the generic checks
        // and replaces whatever flag they produced.
        if(rec.bcrecord.AlgorithmusKtoPropr.equals("VBBE")) {

            StringBuffer orig_IBAN = new StringBuffer(rec.KoZE.toString());
            // Indexes 9–20 are passed with leading zeros stripped. Only delegate flags 1 and 2
            // count as success (3); any other value, including other values below 10, gives 21.
            rec.KoZE = this.tb.EliminateLeadingZero(new StringBuffer(rec.KoZE.substring(9, 21)));

            Bank_VBBE bank_vbbe = new Bank_VBBE();
            rec = bank_vbbe.ComputeBAN(rec);
            rec.KoZE = orig_IBAN;

            if (rec.VFlag == 1 || rec.VFlag == 2) {

                rec.VFlag = 3;
            } else {
                rec.VFlag = 21;
            }
            return rec;
        }
            return rec;

    }
}

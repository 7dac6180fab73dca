/*
 * Sets flag 23 when the five characters just before the IBAN's last character are all '0', and
 * leaves the flag unchanged otherwise. intern() makes the == comparison with the literal a content
 * comparison.
 */
package ch.sic.ibantool;

class Spec_Iban_TGKB extends MainBANInterface {

    MainBCStamm bcs;


    Spec_Iban_TGKB(MainBCStamm bcs_in) throws Exception {

        this.bcs = bcs_in;
    }

    MainIBANRecord ComputeBAN(MainIBANRecord rec) throws Exception {

        // Fuenf Nullen vor der letzten Stelle sind nicht erlaubt

        if (rec.KoZE.substring(rec.KoZE.length() - 6
                , rec.KoZE.length() - 1).intern() == "00000") {
            rec.VFlag = 23;

        }

        return rec;
    }

}

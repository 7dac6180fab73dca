/*
 * Checks that the three characters at IBAN indexes 9–11, read as a number, equal rec.bcrecord's
 * institution number. On a mismatch it looks up the record for the number taken from the IBAN. If
 * that record's algorithm key equals the literal tested below, that record replaces rec.bcrecord
 * and IID_BC with flag 8; otherwise the flag becomes 27.
 */
package ch.sic.ibantool;

class Spec_Iban_UBS extends MainBANInterface {

    MainBCStamm bcs;


    public Spec_Iban_UBS(MainBCStamm bcs_in) throws Exception {

        this.bcs = bcs_in;
    }

    MainIBANRecord ComputeBAN(MainIBANRecord rec) throws Exception {

        //bc Nummer aus IBAN auslesen

        StringBuffer bc_iban = new StringBuffer(rec.KoZE.substring(9,12));
        boolean BCOK = false;


        try {

        // For example, "012" parses to 12. Non-digit text throws, and the catch turns that into
        // flag 21.
        int bc_aus_iban = Integer.parseInt(bc_iban.toString());
        int bc_aus_bcstamm = rec.bcrecord.IID;

            if (bc_aus_iban == bc_aus_bcstamm){
                BCOK = true;
            }

            // Bei abweichender bc Nummer das UBS-Record aus der IBAN verwenden
            MainBCRecord FI = this.bcs.GetBCRecordbyBCNumber(bc_aus_iban);
            String Algo_aus_Iban = FI.AlgorithmusKtoPropr;

            if (!BCOK && Algo_aus_Iban != null && Algo_aus_Iban.intern() == "UBS") {
                BCOK = true;
                rec.bcrecord = FI;
                rec.IID_BC = new StringBuffer(String.valueOf(FI.IID));
                rec.VFlag = 8;
            }

            if (!BCOK) {
                rec.VFlag = 27;
            }
        }

       catch (Exception e) {
            rec.VFlag = 21;
        }

        return rec;
    }

}

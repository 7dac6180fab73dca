package ch.sic.ibantool;

/**
 * Takes every record of an SVR2 bank: a coding line of 16, 17 or 27 digits (spaces aside) goes
 * to the Raiffeisen coding-line rule and a success becomes 5; anything else is an account
 * number for Bank_RAIFFEISEN.
 */
class SW_SVR2fine extends MainBANInterface {

    MainToolbox tb = new MainToolbox();

    MainIBANRecord ComputeBAN(MainIBANRecord rec) throws Exception {

        StringBuffer tmpkoze = tb.EliminateChar(' ', rec.KoZE);

        if (tmpkoze.toString().matches("^[0-9]{27}$|^[0-9]{17}$|^[0-9]{16}$")) {
            StringBuffer origKoze = rec.KoZE;
            rec.KoZE = tmpkoze;
            rec = new Spec_ESCodierzeile_Raiffeisen().ComputeBAN(rec);
            rec.KoZE = origKoze;
            if (rec.VFlag < 10) {
                rec.VFlag = 5;
            }
        } else {
            rec = new Bank_RAIFFEISEN().ComputeBAN(rec);
        }
        return rec;
    }
}

package ch.sic.ibantool;

/**
 * One query: the two input fields, what the lookup and the handlers found, and the result code
 * VFlag (-1 while nothing is decided; below 10 is success).
 */
class MainIBANRecord {

    /** Feld 2: IID, postal account or BIC, as entered */
    StringBuffer InBC = new StringBuffer();
    /** Feld 3: account number, coding line or IBAN */
    StringBuffer KoZE = new StringBuffer();
    StringBuffer KoZe_modifiziert = new StringBuffer();
    StringBuffer Ban = new StringBuffer();
    StringBuffer Iban = new StringBuffer();
    StringBuffer IID_BC = new StringBuffer();
    StringBuffer res2 = new StringBuffer();
    StringBuffer res3 = new StringBuffer();
    int VFlag = -1;
    int Feld2Typ = 0;
    int Feld3Typ = 0;
    MainBCRecord bcrecord = null;

    private MainToolbox tb = new MainToolbox();

    /**
     * Takes konto, without leading zeros, as the account when its length lies within the bank's
     * KtoNrMin and KtoNrMax (and 12): Ban and KoZe_modifiziert = konto, VFlag = vflag. Else 20.
     */
    void SetBan(StringBuffer konto, int vflag) {
        konto = tb.EliminateLeadingZero(konto);
        if (konto.length() >= bcrecord.KtoNrMin && konto.length() <= bcrecord.KtoNrMax && konto.length() <= 12) {
            Ban = konto;
            KoZe_modifiziert = konto;
            VFlag = vflag;
        } else {
            VFlag = 20;
        }
    }

    /**
     * Builds Iban from the result: for 1, 2, 4, 5 and 9 from the bank's Landcode, IID_BC and Ban;
     * for 3 and 8 from the given IBAN (KoZE) with its check digits computed afresh. Otherwise it
     * stays empty.
     */
    void ComputeIban() {
        if (VFlag == 1 || VFlag == 2 || VFlag == 4 || VFlag == 5 || VFlag == 9) {
            StringBuffer bban = tb.FillZeroLeft(IID_BC, 5).append(tb.FillZeroLeft(Ban, 12));
            Iban = new StringBuffer(bcrecord.Landcode).append(tb.CalcIBANPruefziffer(bcrecord.Landcode, bban)).append(bban);
        } else if (VFlag == 3 || VFlag == 8) {
            StringBuffer bban = new StringBuffer(KoZE.substring(4));
            Iban = new StringBuffer(KoZE.substring(0, 2)).append(tb.CalcIBANPruefziffer(KoZE.substring(0, 2), bban)).append(bban);
        }
    }
}

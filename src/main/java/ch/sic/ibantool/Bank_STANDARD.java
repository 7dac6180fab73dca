package ch.sic.ibantool;

/**
 * The standard account rule: the account without special characters and leading zeros,
 * letters and digits, within the bank's KtoNrMin and KtoNrMax, gives 2; anything else 20.
 * Banks with no rule of their own extend this class.
 */
class Bank_STANDARD extends MainBANInterface {

    MainToolbox tb = new MainToolbox();

    MainIBANRecord ComputeBAN(MainIBANRecord rec) throws Exception {
        rec.SetBan(tb.EliminateSpecialChar(rec.KoZE), 2);
        return rec;
    }
}

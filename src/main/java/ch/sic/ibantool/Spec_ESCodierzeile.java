package ch.sic.ibantool;

/**
 * The general coding-line rule: the account is every digit but the last (the check digit, or
 * the zero that MainInit appended), without leading zeros. Within the bank's KtoNrMin and
 * KtoNrMax it gives 1, which MainInit turns into 5, 9 or 22; else 20. Coding-line handlers with
 * no rule of their own extend this class; those whose code MainInit keeps (DoNot) give 5.
 */
class Spec_ESCodierzeile extends MainBANInterface {

    MainIBANRecord ComputeBAN(MainIBANRecord rec) throws Exception {
        return ComputeBAN(rec, 1);
    }

    MainIBANRecord ComputeBAN(MainIBANRecord rec, int vflag) throws Exception {
        rec.SetBan(new StringBuffer(rec.KoZE.substring(0, rec.KoZE.length() - 1)), vflag);
        return rec;
    }
}

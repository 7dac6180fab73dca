package ch.sic.ibantool;

/**
 * Finds the bank of a record from field 2 (InBC: IID, postal account or BIC) or, when that is
 * empty, from field 3 (KoZE: IBAN or postal account). Sets Feld2Typ and Feld3Typ; an error
 * sets VFlag 10 to 13, success leaves it at -1.
 */
class MainBCLookup {

    private MainBCStamm bcs;
    private MainToolbox tb = new MainToolbox();

    MainBCLookup(MainBCStamm bcs_in) {
        bcs = bcs_in;
    }

    MainIBANRecord ComputeBC(MainIBANRecord rec) throws Exception {

        MainBCRecord bc;
        StringBuffer tmpkoze = tb.EliminateChar(' ', rec.KoZE);

        if (Spec_PF.PCNr.matcher(rec.KoZE).matches()) {
            rec.Feld3Typ = 10;
        }

        if (rec.InBC.length() == 0) {
            rec.Feld2Typ = 0;
            if (tmpkoze.toString().matches("^(CH|LI)[0-9]{7}.*")) {
                // IID der IBAN an Stelle 5 bis 9
                bc = bcs.GetBCRecordbyBCNumber(Integer.parseInt(tmpkoze.substring(4, 9)));
            } else if (rec.Feld3Typ == 10) {
                bc = bcs.GetBCRecordbyBCNumber(9000);
            } else {
                rec.VFlag = 10;
                return rec;
            }
        } else if (Spec_PF.PCNr.matcher(rec.InBC).matches()) {
            rec.Feld2Typ = 10;
            bc = bcs.GetBCRecordbyBCNumber(9000);
        } else if (rec.InBC.toString().matches("^[0-9]{3,5}$")) {
            rec.Feld2Typ = 1;
            bc = bcs.GetBCRecordbyBCNumber(Integer.parseInt(rec.InBC.toString()));
        } else if (tb.isNumber(rec.InBC)) {
            rec.VFlag = 13;
            return rec;
        } else if (rec.InBC.toString().matches("^[A-Z]{6}[A-Z0-9]{2}([A-Z0-9]{3})?$")) {
            rec.Feld2Typ = 5;
            bc = bcs.GetBCRecordbyBIC(rec.InBC);
        } else {
            rec.VFlag = 10;
            return rec;
        }

        if (bc == null) {
            rec.VFlag = 12;
        } else if (!bc.TeilnahmeIBAN) {
            rec.VFlag = 11;
        } else {
            if (bc.IID == 9000 && (rec.Feld2Typ == 1 || rec.Feld2Typ == 5)) {
                rec.Feld2Typ = 6;
            }
            rec.bcrecord = bc;
            rec.IID_BC = new StringBuffer(String.valueOf(bc.IID));
        }
        return rec;
    }
}

package ch.sic.ibantool;

/**
 * Checks an IBAN given in KoZE: its check digits, then the rule of the bank's
 * AlgorithmusKtoPropr. Success is 3.
 */
class Spec_Iban {

    MainToolbox tb = new MainToolbox();
    MainBCStamm bcs;

    Spec_Iban(MainBCStamm bcs_in) {
        this.bcs = bcs_in;
    }

    MainIBANRecord ComputeIBAN(MainIBANRecord rec) throws Exception {

        // Die Spec_Iban_* Klassen lesen feste Stellen
        rec.KoZE = tb.EliminateChar(' ', rec.KoZE);
        rec.IID_BC = tb.EliminateLeadingZero(new StringBuffer(rec.KoZE.substring(4, 9)));

        if (!tb.CalcIBANPruefziffer(rec.KoZE.substring(0, 2), new StringBuffer(rec.KoZE.substring(4))).toString().equals(rec.KoZE.substring(2, 4))) {
            rec.VFlag = 26;
            return rec;
        }
        rec.VFlag = 3;

        String algo = rec.bcrecord.AlgorithmusKtoPropr;
        // Diese Regeln pruefen die IID selbst
        if (algo.equals("UBS")) {
            return new Spec_Iban_UBS(bcs).ComputeBAN(rec);
        }
        if (algo.matches("KBAG|AKB|MIGROS|BL|BS|BE|BUND|JURA|VBBE")) {
            return new Spec_Iban_IBIS(bcs).ComputeBAN(rec);
        }
        if (algo.equals("PHOENIX")) {
            return new Spec_Iban_Phoenix(bcs).ComputeBAN(rec);
        }

        if (!rec.IID_BC.toString().equals(String.valueOf(rec.bcrecord.IID))) {
            rec.VFlag = 27;
        } else if (algo.equals("ZKB")) {
            rec = new Spec_Iban_ZKB(bcs).ComputeBAN(rec);
        } else if (algo.equals("TGKB")) {
            rec = new Spec_Iban_TGKB(bcs).ComputeBAN(rec);
        }
        return rec;
    }
}

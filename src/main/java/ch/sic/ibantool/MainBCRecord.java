package ch.sic.ibantool;

/**
 * One row of the bank directory (bcstamm.csv).
 */
class MainBCRecord {

    int BCNummer;
    int IID;
    String BIC;
    String Landcode;
    boolean TeilnahmeIBAN;
    String AlgorithmusKtoPropr;
    /** 0 means the bank has no coding-line rule. */
    int AlgorithmusESCod;
    int KtoNrMin;
    int KtoNrMax;
}

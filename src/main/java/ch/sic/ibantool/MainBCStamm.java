package ch.sic.ibantool;

import java.io.BufferedReader;
import java.io.FileReader;
import java.util.HashMap;

/**
 * The bank directory, read once from a semicolon-separated file with a header line and the
 * columns BCNummer;IID;BIC;Landcode;TeilnahmeIBAN;AlgorithmusKtoPropr;AlgorithmusESCod;KtoNrMin;KtoNrMax.
 */
class MainBCStamm {

    private HashMap<Integer, MainBCRecord> byBCNummer = new HashMap<Integer, MainBCRecord>();
    private HashMap<String, MainBCRecord> byBIC = new HashMap<String, MainBCRecord>();

    /**
     * A missing or unreadable file throws.
     */
    MainBCStamm(String file) throws Exception {

        BufferedReader in = new BufferedReader(new FileReader(file));
        try {
            String line = in.readLine();   // Kopfzeile
            while ((line = in.readLine()) != null) {
                if (line.trim().length() == 0) {
                    continue;
                }
                String[] col = line.split(";", -1);
                MainBCRecord bc = new MainBCRecord();
                bc.BCNummer = Integer.parseInt(col[0].trim());
                bc.IID = Integer.parseInt(col[1].trim());
                bc.BIC = col[2].trim();
                bc.Landcode = col[3].trim();
                bc.TeilnahmeIBAN = Boolean.parseBoolean(col[4].trim());
                bc.AlgorithmusKtoPropr = col[5].trim();
                bc.AlgorithmusESCod = Integer.parseInt(col[6].trim());
                bc.KtoNrMin = Integer.parseInt(col[7].trim());
                bc.KtoNrMax = Integer.parseInt(col[8].trim());
                byBCNummer.put(Integer.valueOf(bc.BCNummer), bc);
                if (bc.BIC.length() > 0) {
                    byBIC.put(bc.BIC, bc);
                }
            }
        } finally {
            in.close();
        }
    }

    /**
     * The record of this BC number, or null.
     */
    MainBCRecord GetBCRecordbyBCNumber(int bcnummer) {
        return byBCNummer.get(Integer.valueOf(bcnummer));
    }

    /**
     * The record of this BIC, or null.
     */
    MainBCRecord GetBCRecordbyBIC(StringBuffer bic) {
        return byBIC.get(bic.toString());
    }
}

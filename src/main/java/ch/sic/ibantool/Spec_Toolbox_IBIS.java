/*
 * Supplies the generic account checks used by Spec_Iban_IBIS. These are a whitelist of two-digit
 * codes, check parameters per algorithm key packed as "divisor;factor;constant;..." strings, a
 * length quantifier per key, and the weighted two-digit check-number calculation that uses those
 * parameters. The caller splits the Konstante string and calls CalcPZModuloXX_zweistellig once per
 * constant until one succeeds.
 */
package ch.sic.ibantool;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

class Spec_Toolbox_IBIS {

    /**
     * Methode 'Zahlenkombination' prueft die Positionen 11 und 12
     */

    boolean Zahlenkombination(StringBuffer in) throws Exception {
        boolean Result = false;
        // The whole input must be exactly one of these codes; the same codes head the 6300/6690
        // pattern in Spec_Iban_IBIS.
        Pattern IBIS = Pattern.compile("^(10|16|18|20|22|41|42|43)$");
        Matcher m_IBIS = IBIS.matcher(in);

        if (m_IBIS.matches()) {
            Result = true;
        }

        return Result;
    }



    /**
     * The first field is the divisor and the second selects the weight table. Each further field
     * is an alternative constant, and any one of them may satisfy the check. Unlisted keys fall
     * back to divisor 11, table 1 and constant 0.
     */
    StringBuffer Konstante(MainIBANRecord rec) throws Exception {
        StringBuffer tmpKonstante;

        /* AKB */
        if (rec.bcrecord.AlgorithmusKtoPropr.equals("AKB")) {
            tmpKonstante = new StringBuffer("99;0;2;");
        }
        /* BE */
        else if (rec.bcrecord.AlgorithmusKtoPropr.equals("BE")) {
            tmpKonstante = new StringBuffer("99;0;35;45;111;121;65;109;142;97;130;107;173;183;149;193;137;202");
        }
        /* BL */
        else if (rec.bcrecord.AlgorithmusKtoPropr.equals("BL")) {
            tmpKonstante = new StringBuffer("99;0;14;");
        }
        else if (rec.bcrecord.AlgorithmusKtoPropr.equals("BS")) {
            tmpKonstante = new StringBuffer("99;2;0;");
        }
        /* BUND */
        else if (rec.bcrecord.AlgorithmusKtoPropr.equals("BUND")) {
            tmpKonstante = new StringBuffer("99;0;63;");
        }
        /* JURA */
        else if (rec.bcrecord.AlgorithmusKtoPropr.equals("JURA")) {
            tmpKonstante = new StringBuffer("99;0;49;172;205");
        }
        /* KBAG */
        else if (rec.bcrecord.AlgorithmusKtoPropr.equals("KBAG")) {
            tmpKonstante = new StringBuffer("99;0;21;31;41;51;61;71;81;91;");
        }
        /* Default: Divisor 11, Faktor 1, Konstante 0 */
        else {
            tmpKonstante = new StringBuffer("11;1;0;");
        }

        return tmpKonstante;
    }

    /**
     * Returns a regex repetition count for the key, such as "{7,9}"; unlisted keys get "{6,9}".
     */
    StringBuffer Laenge(MainIBANRecord rec) throws Exception {
        StringBuffer tmplaenge;

        /* KBAG, BUND und BS 7-9 */
        if(rec.bcrecord.AlgorithmusKtoPropr.equals("KBAG") || rec.bcrecord.AlgorithmusKtoPropr.equals("BUND") || rec.bcrecord.AlgorithmusKtoPropr.equals("BS")) {
            tmplaenge = new StringBuffer("{7,9}");
        }
        /* JURA und MIGROS 8-9 */
        else if(rec.bcrecord.AlgorithmusKtoPropr.equals("JURA") || rec.bcrecord.AlgorithmusKtoPropr.equals("MIGROS")) {
            tmplaenge = new StringBuffer("{8,9}");
        }
        /* BE, AKB und BL 9 */
        else if(rec.bcrecord.AlgorithmusKtoPropr.equals("AKB") || rec.bcrecord.AlgorithmusKtoPropr.equals("BE") || rec.bcrecord.AlgorithmusKtoPropr.equals("BL")) {
            tmplaenge = new StringBuffer("{9}");
        }
        /* Default: 6-9 */
        else {
            tmplaenge = new StringBuffer("{6,9}");
        }

        return tmplaenge;
    }


    /**
     * Weights the first in.length()-2 digits with the table chosen by faktor and adds konstante.
     * It then compares divisor minus the remainder with the last two digits read as a number. The
     * tables have 9 entries, so in must be at most 11 digit characters. Example with divisor 11,
     * faktor 1 and "42000000109": only the 1 at index 8 counts (weight 2), giving sum 2, remainder
     * 2 and PZ 9. The check "09" is 9, so it passes.
     */
    boolean CalcPZModuloXX_zweistellig(StringBuffer in, int divisor, int konstante, int faktor) throws Exception {
        boolean Result = false;
        int PZ;
        int[] PosWert;          /* positionale Wertigkeit */
        int rest;               /* Restwert vom Divisionsresultat */
        int dividend;           /* Dividend */
        int check;

        // Table 0 weights every position, while tables 1 and 2 give the first two digits weight 0,
        // so those digits never affect the result.
        if(faktor == 0) {
            PosWert = new int[9];

            PosWert[0] = 1;
            PosWert[1] = 5;
            PosWert[2] = 3;
            PosWert[3] = 6;
            PosWert[4] = 4;
            PosWert[5] = 8;
            PosWert[6] = 2;
            PosWert[7] = 7;
            PosWert[8] = 9;
        }
        else if(faktor == 1) {
            PosWert = new int[9];

            PosWert[0] = 0;
            PosWert[1] = 0;
            PosWert[2] = 8;
            PosWert[3] = 7;
            PosWert[4] = 6;
            PosWert[5] = 5;
            PosWert[6] = 4;
            PosWert[7] = 3;
            PosWert[8] = 2;
        }
        else {
            PosWert = new int[9];

            PosWert[0] = 0;
            PosWert[1] = 0;
            PosWert[2] = 3;
            PosWert[3] = 6;
            PosWert[4] = 4;
            PosWert[5] = 8;
            PosWert[6] = 2;
            PosWert[7] = 7;
            PosWert[8] = 9;
        }

        /* Produktsumme ermitteln */
        dividend = 0;
        for(int i = 0; i < in.length() - 2; i++) {
            dividend = dividend + (Integer.parseInt(String.valueOf(in.charAt(i))) * PosWert[i]);
        }

        dividend = dividend + konstante;

        /* Divisionsrest */
        rest = dividend % divisor;

        PZ = divisor - rest;

        // With divisor 11, a remainder of 0 would give 11; mapping it to 0 keeps the result within
        // 0–10.
        if(PZ == 11 && divisor == 11) {
            PZ = 0;
        }

        /* PZ Vergleichswert extrahieren */
        check = Integer.parseInt(in.substring(in.length() - 2, in.length()));

        // Only for table 2 is 99 (remainder 0 with divisor 99) mapped to 0; with the other tables
        // that case needs a check value of 99.
        if(faktor == 2 && PZ == 99) {
            PZ = 0;
        }

        if(PZ == check) {
            Result = true;
        }

        return Result;
    }

}

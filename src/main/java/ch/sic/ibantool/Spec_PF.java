/*
 * Recognises and validates a PC number found either in rec.KoZE or in rec.InBC. The source is
 * chosen by the field types Feld2Typ and Feld3Typ, or by the number 9000. A matching number is
 * padded to 9 digits by PCFormater, then checked by MainToolbox.CalcPZ_Mod10 and by Vorziffern. On
 * success it is stored in rec.Ban with flag 4, or flag 3 for an IBAN ending in the InBC number. A
 * failed check digit gives 22 and other failures give 20; a flag still at -1 at the end also
 * becomes 20, so -1 is treated as "no result yet".
 */
package ch.sic.ibantool;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

class Spec_PF extends MainBANInterface {

    MainToolbox tb;
    MainBCStamm bcs;
    boolean checkerIBAN = false;

    /* Expliziter Aufbau einer PC-Nr.: 01-234-5 */
    static final Pattern PCNr = Pattern.compile("^\\d{2}-\\d{1,6}-\\d{1}$|^[1-9]{1}[0-9]{8}$|^90[0-9]{7}$");

    Spec_PF(MainBCStamm bcs_in) {

        super();
        tb = new MainToolbox();
        this.bcs = bcs_in;
    }

    /**
     * Bankspezifischer Teil
     */
    MainIBANRecord ComputeBAN(MainIBANRecord rec) {

        StringBuffer tmpkoze = new StringBuffer(rec.KoZE.toString());

        // Case 1: KoZE holds the number. If it does not match PCNr, the flag stays -1 and becomes
        // 20 at the end.
        if ((rec.Feld3Typ == 10) && (rec.Feld2Typ == 0 || rec.Feld2Typ == 6 || rec.Feld2Typ == 7)) {   //Feld 3 enthält ein 10er Muster
            Matcher m_PC = PCNr.matcher(tmpkoze);

            if (m_PC.matches()) {

                tmpkoze = this.PCFormater(tmpkoze);

                if (this.tb.CalcPZ_Mod10(tmpkoze)) {
                    if (this.Vorziffern(tmpkoze)) {
                        rec.Ban = tmpkoze;
                        rec.VFlag = 4;
                    } else {
                        rec.VFlag = 20;
                    }
                } else{
                    rec.VFlag = 22;}
            }
        } else {
            // Case 2: KoZE is validated only for errors and never becomes the Ban here; InBC then
            // decides the result.
            if (rec.Feld2Typ == 10) {   //KoZE enthält ein 10er muster
                Matcher m_PC = PCNr.matcher(tmpkoze);

                if (m_PC.matches()) {
                    tmpkoze = this.PCFormater(tmpkoze);

                    if (this.tb.CalcPZ_Mod10(tmpkoze)) {
                        if (!this.Vorziffern(tmpkoze)) {
                            rec.VFlag = 20;
                        }
                    } else{
                        rec.VFlag = 22;
                    }
                }

                Matcher m_PCIID = PCNr.matcher(rec.InBC);
                // Runs only when the KoZE step left no error, so a 20 or 22 from above takes
                // precedence.
                if (m_PCIID.matches() && (rec.VFlag == -1)) {    //InBC ist eine PC-Nr. und bisher kein Fehler
                    StringBuffer PCFormatIID = this.PCFormater(rec.InBC);   //PCFormater bekommt InBC übergeben



                    if (this.tb.CalcPZ_Mod10(PCFormatIID)) {
                        if (this.Vorziffern(PCFormatIID)) {
                            // There are three ways to accept. First, KoZE is normalised to the
                            // same 9 digits as InBC and field 3 is of type 10. Second, KoZE is
                            // empty (it cannot match PCNr, so it stays empty) and InBC alone
                            // becomes the Ban. Third, KoZE is a 21-character IBAN starting "CH" or
                            // "LI" whose last 9 characters equal the InBC number, which gives flag
                            // 3 instead of 4.
                            if (tmpkoze.toString().contentEquals(PCFormatIID) && rec.Feld3Typ == 10) { //vergleichen KoZE mit InBC
                                 rec.Ban = tmpkoze;
                                 rec.VFlag = 4;
                            } else if (rec.VFlag == -1 && tmpkoze.length() == 0 && m_PCIID.matches() && (rec.Feld3Typ == 10 || rec.Feld2Typ == 10)) {
                                rec.Ban = PCFormatIID;
                                rec.VFlag = 4;
                            }  else if (rec.VFlag == -1 && tmpkoze.length() == 21 && m_PCIID.matches() && (tmpkoze.substring(0,2).equals("CH") || tmpkoze.substring(0,2).equals("LI"))) {
                                StringBuffer Iban_letz9 = new StringBuffer(tmpkoze.substring(tmpkoze.length()-9));
                                if (rec.VFlag == -1 && ((PCFormatIID.toString().contentEquals(Iban_letz9) && this.tb.CalcPZ_Mod10(Iban_letz9)))) {
                                    rec.Ban = PCFormatIID;
                                    rec.VFlag = 3;
                                }
                            }
                        } else{
                            rec.VFlag = 20;}
                    } else {
                        rec.VFlag = 22;
                    }
                }
            } else if (rec.InBC.toString().intern() == "9000" || rec.bcrecord.IID == 9000) {

                Matcher m_PC = PCNr.matcher(tmpkoze);
                if (m_PC.matches()) {

                    tmpkoze = this.PCFormater(tmpkoze);

                    if (this.tb.CalcPZ_Mod10(tmpkoze)) {
                        if (this.Vorziffern(tmpkoze)) {
                            rec.Ban = tmpkoze;
                            rec.VFlag = 4;
                        } else{
                            rec.VFlag = 20;}
                    } else {
                        rec.VFlag = 22;
                    }
                }
            } else {
                rec.VFlag = 20;
            }
        }
        // Catches every path that set nothing, such as case 2 when InBC is not a PC number.
        if (rec.VFlag == -1) {
            rec.VFlag = 20;
        }
        return rec;
    }

    /**
     * Reads the first two characters as a number and accepts 10 to 94 inclusive, so at least two
     * digit characters are required. For example, "800000025" gives 80 and passes, while
     * "010002345" gives 1 and fails.
     */
    boolean Vorziffern(StringBuffer PCFormat) {

        boolean result = false; //Variable mit false vorbelegen

        if ((Integer.parseInt(PCFormat.substring(0, 2)) >= 10) && (Integer.parseInt(PCFormat.substring(0, 2)) <= 94)) { //Vorziffern müssen zwischen 10 und 94 liegen
            result = true;  //result true wenn Bedingungen erfüllt
        }

        return result;
    }

    /**
     * Removes hyphens and spaces, then inserts zeros after the first two digits until the value is
     * 9 long. For example, "80-2-5" becomes "8025" and then "800000025". An empty value stays
     * empty, and every PCNr match has at least four digits, so insert(2) always has room.
     */
    StringBuffer PCFormater(StringBuffer tmpkoze) {

        /* Bindestriche und Leerzeichen entfernen */
        tmpkoze = this.tb.EliminateChar('-', tmpkoze);

        tmpkoze = this.tb.EliminateChar(' ', tmpkoze);

        /* Nach den Vorziffern mit Nullen auf 9 Stellen auffuellen */
        if (tmpkoze.length() > 0) {
            while (tmpkoze.length() < 9) {
                tmpkoze.insert(2, "0");
            }
        }

        return tmpkoze;
    }
}

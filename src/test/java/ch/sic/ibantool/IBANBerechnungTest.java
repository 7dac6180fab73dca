/*
 * Checks IBAN calculation without a window, along the same steps the window takes. The master data
 * file is loaded once into a shared MainBCStamm, MainBCLookup fills in the bank for a record,
 * MainInit chooses the bank's handling and computes the account part, and ComputeIban sets flag
 * and IBAN. Each case compares the string of flag, space and IBAN; a failed calculation leaves the
 * IBAN empty, so only the flag and a trailing space remain. Cases are grouped by input kind:
 * account numbers, entered IBANs, postal accounts, coding lines and the IID field.
 */
package ch.sic.ibantool;

import static org.junit.Assert.assertEquals;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The path of the window's calculate button: MainBCStamm("bcstamm.csv"), MainBCLookup.ComputeBC,
 * MainInit.ComputeBAN, MainIBANRecord.ComputeIban.
 */
public class IBANBerechnungTest {

    static MainBCStamm bcstamm;

    @BeforeClass
    public static void stamm() throws Exception {
        // Loaded once for the class, so every test reads the same instance.
        bcstamm = new MainBCStamm("bcstamm.csv");
    }

    /** The record with its bank looked up, as the window builds it. */
    static MainIBANRecord gesucht(String iid, String konto) throws Exception {
        MainIBANRecord rec = new MainIBANRecord();
        rec.InBC = new StringBuffer(iid);
        // Uppercased and trimmed like the window's input, so lower case or trailing blanks give
        // the same result, as the window test with "123456.78k " shows.
        rec.KoZE = new StringBuffer(konto.toUpperCase().trim());
        return new MainBCLookup(bcstamm).ComputeBC(rec);
    }

    /** Returns "VFlag IBAN". */
    static String ergebnis(MainIBANRecord rec) throws Exception {
        rec.ComputeIban();
        return rec.VFlag + " " + rec.Iban;
    }

    static String berechne(String iid, String konto) throws Exception {
        // Lookup, account-part calculation and IBAN step run in this order, each taking the record
        // the previous one returns.
        return ergebnis(new MainInit(bcstamm).ComputeBAN(gesucht(iid, konto)));
    }

    @Test
    public void ubsKonto() throws Exception {
        assertEquals("1 CH950023023012345678K", berechne("230", "123456.78K"));
        // The same account with A instead of K as its final letter gives flag 22 and no IBAN.
        assertEquals("22 ", berechne("230", "123456.78A"));
        // without a BC directory (Init not called) a BC in the account text is not looked up
        assertEquals("2 CH0400230230230123456", ergebnis(new Bank_UBS().ComputeBAN(gesucht("230", "230123456"))));
        // With a space after the bank number, the account with the K ending gives flag 1 even
        // without the BC directory.
        assertEquals("1 CH950023023012345678K", ergebnis(new Bank_UBS().ComputeBAN(gesucht("230", "230 123456.78K"))));
    }

    @Test
    public void standardKonto() throws Exception {
        assertEquals("2 CH4703100001234567890", berechne("3100", "1234567890"));
        // A 13-digit account is refused with flag 20.
        assertEquals("20 ", berechne("3100", "1234567890123"));
        // second chance: the bank's own BC number in front
        assertEquals("2 CH4703100001234567890", berechne("3100", "3100-1234567890"));
        // another bank's BC number in front is no second chance
        assertEquals("20 ", berechne("3100", "3090-1234567890"));
    }

    @Test
    public void ibanJeRegel() throws Exception {
        // An entered IBAN keeps flag 3 and comes back with its spaces removed; the last case shows
        // that an empty IID still works for an LI IBAN.
        assertEquals("3 CH950023023012345678K", berechne("230", "CH950023023012345678K"));
        assertEquals("3 CH7200700260123456009", berechne("700", "CH72 0070 0260 1234 5600 9"));
        assertEquals("3 CH7804150000012345678", berechne("4150", "CH7804150000012345678"));
        assertEquals("3 CH1403730000123456789", berechne("3730", "CH1403730000123456789"));
        assertEquals("3 CH7203210016123456757", berechne("3210", "CH7203210016123456757"));
        assertEquals("3 CH3704290123456500756", berechne("4290", "CH3704290123456500756"));
        assertEquals("3 CH4703100001234567890", berechne("3100", "CH4703100001234567890"));
        assertEquals("3 LI5103830000123456789", berechne("", "LI51 0383 0000 1234 5678 9"));
    }

    @Test
    public void ibanFehler() throws Exception {
        // The same digits as the valid IBAN with check digits 47 but written with 48 give flag 26.
        assertEquals("26 ", berechne("3100", "CH4803100001234567890"));
        assertEquals("21 ", berechne("3830", "CH1403730000123456789"));
        // An IBAN valid under IID 3730 entered under 3830 gives 21, and one valid under 3100
        // entered under 3090 gives 27.
        assertEquals("27 ", berechne("3090", "CH4703100001234567890"));
        // the banks' own rules
        assertEquals("22 ", berechne("700", "CH2400700260123456000"));
        assertEquals("23 ", berechne("4150", "CH3504150000000000001"));
        assertEquals("26 ", berechne("4290", "CH7204290123456500999"));
    }

    @Test
    public void postkonto() throws Exception {
        // 80-2-2 becomes 800000022: the middle part 2 is padded to six digits between the 80 and
        // the final 2. The same IBAN results with the account in the account field, in the IID
        // field, or already in nine-digit form after a letter identifier.
        assertEquals("4 CH1409000000800000022", berechne("9000", "80-2-2"));
        assertEquals("4 CH1409000000800000022", berechne("", "80-2-2"));
        assertEquals("4 CH1409000000800000022", berechne("80-2-2", ""));
        assertEquals("4 CH1409000000800000022", berechne("PFXXCHZZ000", "800000022"));
        // Changing the final digit to 3 gives flag 22, whichever field holds the account.
        assertEquals("22 ", berechne("9000", "80-2-3"));
        assertEquals("22 ", berechne("80-2-3", ""));
    }

    @Test
    public void codierzeile() throws Exception {
        // The 27-character line yields the digits 123456789012 after the bank number; under 9000
        // the same line gives another IBAN because the bank number differs.
        assertEquals("5 CH3200230123456789012", berechne("230", "000000000000001234567890128"));
        assertEquals("5 CH6109000123456789012", berechne("9000", "000000000000001234567890128"));
        // handlers whose code MainInit keeps (DoNot): ZKB, IBIS, OLYMPIC
        assertEquals("5 CH7500700098765432101", berechne("700", "000000000000000987654321017"));
        assertEquals("5 CH7603210098765432101", berechne("3210", "000000000000000987654321017"));
        assertEquals("5 CH5703050098765432101", berechne("3050", "000000000000000987654321017"));
        // SVR2: coding line and account number both through SW_SVR2fine
        assertEquals("5 CH0781234123456789012", berechne("81234", "00000000000000123456789012 9"));
        assertEquals("2 CH2481234000012345678", berechne("81234", "12345678"));
    }

    @Test
    public void iidFeld() throws Exception {
        // Flags for the IID field: 12 for the unknown number 9999, 11 for 299, 10 for letters or
        // an empty field with a plain account, 13 for six digits; letters in front of 230 still
        // resolve like IID 230.
        assertEquals("12 ", berechne("9999", "1234567890"));
        assertEquals("1 CH950023023012345678K", berechne("UBSXCHZZ230", "123456.78K"));
        assertEquals("11 ", berechne("299", "123456.78K"));
        assertEquals("10 ", berechne("Bank", "1234567890"));
        assertEquals("13 ", berechne("123456", "1234567890"));
        assertEquals("10 ", berechne("", "1234567890"));
    }

    @Test(expected = java.io.FileNotFoundException.class)
    public void stammFehlt() throws Exception {
        // A missing master data file makes the constructor throw FileNotFoundException.
        new MainBCStamm("fehlt.csv");
    }
}

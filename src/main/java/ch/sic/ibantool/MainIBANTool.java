package ch.sic.ibantool;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.PrintWriter;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Start of the program.
 * <pre>
 *   MainIBANTool [D|E|F|I] [-erweitert]    single query window (language D when none is given)
 *   MainIBANTool INFILE OUTFILE            batch run with the statistics window
 * </pre>
 * After the expiry date the program computes nothing and shows its expiry dialog instead.
 */
class MainIBANTool {

    /** Ablaufdatum (dd.MM.yyyy) */
    static final String ExpiryDate = "31.12.2010";

    public static void main(String[] args) throws Exception {

        boolean expired = new Date().after(new SimpleDateFormat("dd.MM.yyyy").parse(ExpiryDate));

        if (args.length == 2 && !args[1].equals("-erweitert")) {
            int anzahl = 0;
            BufferedReader in = new BufferedReader(new FileReader(args[0]));
            while (in.readLine() != null) {
                anzahl++;
            }
            in.close();
            // Abgelaufen: das Fenster zeigt den Dialog, verarbeitet wird nichts
            MainStatisticsGUI gui = new MainStatisticsGUI(anzahl, new StringBuffer(args[0]), new StringBuffer(args[1]), expired, new StringBuffer(ExpiryDate));
            if (!expired) {
                Verarbeite(args[0], args[1], gui);
            }
            return;
        }

        String sprache = "D";
        boolean erweitert = false;
        for (int i = 0; i < args.length; i++) {
            if (args[i].equals("-erweitert")) {
                erweitert = true;
            } else {
                sprache = args[i];
            }
        }
        new MainEinzelabfrageGUI(new StringBuffer(sprache), erweitert, expired, new StringBuffer(ExpiryDate));
    }

    /**
     * Runs every line "IID;account" of inFile the way the window's calculate button does and
     * writes "IID;account;IBAN;IID;VFlag" to outFile; a line without ";" gets 29 and no lookup.
     * The window is updated after every record.
     */
    static RecordTotal Verarbeite(String inFile, String outFile, MainStatisticsGUI gui) throws Exception {

        MainBCStamm bcstamm = new MainBCStamm("bcstamm.csv");
        MainBCLookup bcLookup = new MainBCLookup(bcstamm);
        MainInit banlookup = new MainInit(bcstamm);
        RecordTotal total = new RecordTotal();

        BufferedReader in = new BufferedReader(new FileReader(inFile));
        PrintWriter out = new PrintWriter(new FileWriter(outFile));
        String line;
        while ((line = in.readLine()) != null) {
            MainIBANRecord tmprec = new MainIBANRecord();
            int trenner = line.indexOf(';');
            String konto = "";
            if (trenner < 0) {
                tmprec.InBC = new StringBuffer(line);
                tmprec.VFlag = 29;
            } else {
                konto = line.substring(trenner + 1);
                tmprec.InBC = new StringBuffer(line.substring(0, trenner));
                tmprec.KoZE = new StringBuffer(konto.toUpperCase().trim());
                try {
                    tmprec = bcLookup.ComputeBC(tmprec);
                    tmprec = banlookup.ComputeBAN(tmprec);
                    tmprec.ComputeIban();
                } catch (Exception e) {
                    // wie im Fenster: jeder Fehler gilt als 20
                    tmprec.VFlag = 20;
                    tmprec.Iban = new StringBuffer();
                }
            }
            out.println(tmprec.InBC + ";" + konto + ";" + tmprec.Iban + ";" + tmprec.IID_BC + ";" + tmprec.VFlag);
            total.Count(tmprec.VFlag);
            gui.updateGUI(total);
        }
        in.close();
        out.close();
        return total;
    }
}

package ch.sic.ibantool;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Start of the program.
 * <pre>
 *   MainIBANTool [D|E|F|I] [-erweitert]    single query window (language D when none is given)
 * </pre>
 * After the expiry date the program computes nothing and shows its expiry dialog instead.
 */
class MainIBANTool {

    /** Ablaufdatum (dd.MM.yyyy) */
    static final String ExpiryDate = "31.12.2010";

    public static void main(String[] args) throws Exception {

        boolean expired = new Date().after(new SimpleDateFormat("dd.MM.yyyy").parse(ExpiryDate));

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
}

/*
 * Drives MainEinzelabfrageGUI through its private AWT fields. Text is typed into the IID and
 * account fields, buttons are pressed by sending ActionEvents, and results are read back from
 * labels, text components and the background colour of the state panel. Every helper goes through
 * feld, so the tests depend on the window's field names. Each test stores the window it builds in
 * gui, which the reading helpers use, and all windows are disposed after each test.
 */
package ch.sic.ibantool;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.awt.Button;
import java.awt.Color;
import java.awt.Component;
import java.awt.Dialog;
import java.awt.Frame;
import java.awt.Label;
import java.awt.Panel;
import java.awt.TextArea;
import java.awt.TextField;
import java.awt.Toolkit;
import java.awt.Window;
import java.awt.datatransfer.DataFlavor;
import java.awt.event.ActionEvent;
import java.lang.reflect.Field;

import org.junit.After;
import org.junit.Test;

/**
 * MainEinzelabfrageGUI driven as a user drives it: text typed into its fields, buttons pressed,
 * its fields read.
 */
public class EinzelabfrageGUITest {

    MainEinzelabfrageGUI gui;

    @After
    public void schliessen() {
        // Disposing every window, not only gui, also closes the frames and dialog opened by
        // MainIBANTool.main, so a later test's visibility checks do not find windows left over
        // from an earlier one.
        for (Window w : Window.getWindows()) {
            w.dispose();
        }
    }

    /**
     * getDeclaredField looks only at fields declared by the runtime class itself, not inherited
     * ones, and an unknown name throws NoSuchFieldException; setAccessible lets private fields be
     * read.
     */
    static Object feld(Object o, String name) throws Exception {
        Field f = o.getClass().getDeclaredField(name);
        f.setAccessible(true);
        return f.get(o);
    }

    static void druecke(Button b) {
        // dispatchEvent delivers the event on the calling thread, so the button's listeners have
        // finished when this returns and results can be read at once.
        b.dispatchEvent(new ActionEvent(b, ActionEvent.ACTION_PERFORMED, b.getLabel()));
    }

    void berechne(String iid, String konto) throws Exception {
        ((TextField) feld(gui, "tf_BC")).setText(iid);
        ((TextField) feld(gui, "tf_KoZe")).setText(konto);
        druecke((Button) feld(gui, "bt_Calc"));
    }

    String text(String name) throws Exception {
        Object o = feld(gui, name);
        // Labels and text components both offer getText but share no type that declares it, hence
        // the two casts.
        return o instanceof Label ? ((Label) o).getText() : ((java.awt.TextComponent) o).getText();
    }

    Color status() throws Exception {
        return ((Panel) feld(gui, "pa_State")).getBackground();
    }

    @Test
    public void erfolgGruenUndZwischenablage() throws Exception {
        gui = new MainEinzelabfrageGUI(new StringBuffer("D"), false, false, new StringBuffer("31.12.2010"));
        berechne("230", "123456.78k ");
        assertEquals("CH950023023012345678K", text("tf_IBAN"));
        assertEquals("230", text("tf_IID_BC"));
        assertEquals("1: IBAN mit Konto-Nr. errechnet", text("ta_Mess"));
        // On success the state panel turns pure green, the IBAN is selected in its field and
        // copied to the system clipboard.
        assertEquals(new Color(0, 255, 0), status());
        assertEquals("CH950023023012345678K", ((TextField) feld(gui, "tf_IBAN")).getSelectedText());
        assertEquals("CH950023023012345678K", Toolkit.getDefaultToolkit().getSystemClipboard().getData(DataFlavor.stringFlavor));
        // With the second constructor argument false, Label12 shows a dash instead of the flag.
        assertEquals("-", text("Label12"));

        // A failed calculation clears the previous IBAN and turns the panel pure red.
        berechne("230", "123456.78A");
        assertEquals("", text("tf_IBAN"));
        assertEquals("22: Konto-Nr. ist fehlerhaft", text("ta_Mess"));
        assertEquals(new Color(255, 0, 0), status());
    }

    @Test
    public void erweitertZeigtFeld3Typ() throws Exception {
        gui = new MainEinzelabfrageGUI(new StringBuffer("D"), true, false, new StringBuffer("31.12.2010"));
        berechne("230", "123456.78K");
        // With that argument true, Label12 shows the flag of the last calculation.
        assertEquals("1", text("Label12"));
        // an error inside the calculation (PHOENIX IBAN with an unknown IID)
        berechne("4290", "CH2209999123456500756");
        assertEquals("---", text("tf_IBAN"));
        assertEquals("Keine Berechnung m\u00f6glich, wegen eines Errors", text("ta_Mess"));
    }

    @Test
    public void sprachknoepfe() throws Exception {
        gui = new MainEinzelabfrageGUI(new StringBuffer("D"), false, false, new StringBuffer("31.12.2010"));
        // Each row holds a language button, the expected caption of Label3 and the message for the
        // unknown IID 9999 in that language; only the text changes, the flag number stays 12.
        String[][] erwartet = {
            {"bt_LangD", "Konto-Nummer Kunde", "12: IID unbekannt"},
            {"bt_LangE", "Customer Account No.", "12: Unknown IID"},
            {"bt_LangF", "No de compte du client", "12: IID inconnu"},
            {"bt_LangI", "N. del conto del cliente", "12: IID sconosciuto"}};
        for (String[] e : erwartet) {
            druecke((Button) feld(gui, e[0]));
            assertEquals(e[1], text("Label3"));
            berechne("9999", "1234567890");
            assertEquals(e[2], text("ta_Mess"));
        }
    }

    @Test
    public void gestartetZeigtAblaufdialog() throws Exception {
        // main with E opens the window; the visible MainEinzelabfrageGUI among all frames is taken
        // as gui.
        MainIBANTool.main(new String[] {"E"});
        for (Frame f : Frame.getFrames()) {
            if (f instanceof MainEinzelabfrageGUI && f.isVisible()) {
                gui = (MainEinzelabfrageGUI) f;
            }
        }
        assertEquals("Date of expiration: " + MainIBANTool.ExpiryDate, text("Labelexp"));
        ((TextField) feld(gui, "tf_BC")).setText("230");
        ((TextField) feld(gui, "tf_KoZe")).setText("123456.78K");
        final Button calc = (Button) feld(gui, "bt_Calc");
        // The press runs on its own thread because it does not return while the dialog is open;
        // the join below expects it to end only after the dialog's button has been pressed.
        Thread klick = new Thread(new Runnable() {
            public void run() {
                druecke(calc);
            }
        });
        klick.start();
        Dialog dialog = null;
        // Polls up to 100 times at 50 ms, about five seconds, for a visible dialog; if none shows,
        // dialog stays null and the title check fails.
        for (int i = 0; i < 100 && dialog == null; i++) {
            Thread.sleep(50);
            for (Window w : Window.getWindows()) {
                if (w instanceof Dialog && w.isVisible()) {
                    dialog = (Dialog) w;
                }
            }
        }
        assertEquals("Runtime expired", dialog.getTitle());
        StringBuffer texte = new StringBuffer();
        // The dialog's labels in component order, each followed by a bar, must give the expiry
        // message and then the expiry date.
        for (Component c : dialog.getComponents()) {
            if (c instanceof Label) {
                texte.append(((Label) c).getText()).append('|');
            }
        }
        assertEquals("Runtime of the program has expired!|" + MainIBANTool.ExpiryDate + "|", texte.toString());
        // No IBAN has been written while the dialog is open.
        assertEquals("", text("tf_IBAN"));
        for (Component c : dialog.getComponents()) {
            if (c instanceof Button) {
                druecke((Button) c);
            }
        }
        // Waits at most five seconds; the thread must have finished, showing the press returned
        // once the dialog was closed.
        klick.join(5000);
        assertTrue(!klick.isAlive());
    }
}

/*
 * Writes six account lines to a temporary file, runs them through MainIBANTool.Verarbeite with a
 * MainStatisticsGUI attached, then checks the output file line by line and the window's counter
 * labels. Each output line is the input line followed by IBAN, bank number and flag, each left
 * empty where nothing was found.
 */
package ch.sic.ibantool;

import static org.junit.Assert.assertEquals;

import java.awt.Label;
import java.io.File;
import java.io.FileWriter;
import java.nio.file.Files;
import java.util.Arrays;

import org.junit.Test;

/**
 * A file run through the batch's processing method, with its statistics window.
 */
public class BatchTest {

    @Test
    public void dateiMitStatistik() throws Exception {
        File in = File.createTempFile("iban", ".in");
        File out = File.createTempFile("iban", ".out");
        FileWriter w = new FileWriter(in);
        w.write("230;123456.78K\n3100; 1234567890\n;CH47 0310 0001 2345 6789 0\n9000;80-2-2\n9999;1234567890\nkein Trenner\n");
        w.close();
        MainStatisticsGUI gui = new MainStatisticsGUI(6, new StringBuffer(in.getPath()), new StringBuffer(out.getPath()), false, new StringBuffer("31.12.2010"));
        try {
            MainIBANTool.Verarbeite(in.getPath(), out.getPath(), gui);
            // The 9999 line gets flag 12 with empty IBAN and bank number, and the line without a
            // semicolon gets flag 29 with all three empty.
            assertEquals(Arrays.asList(
                "230;123456.78K;CH950023023012345678K;230;1",
                "3100; 1234567890;CH4703100001234567890;3100;2",
                ";CH47 0310 0001 2345 6789 0;CH4703100001234567890;3100;3",
                "9000;80-2-2;CH1409000000800000022;9000;4",
                "9999;1234567890;;;12",
                "kein Trenner;;;;29"), Files.readAllLines(out.toPath()));
            // Counters are read in this order (total, OK, not OK, then the single flags) and each
            // is followed by a space, hence the trailing blank; flag 20 stays 0 because no line
            // produced it.
            StringBuffer zaehler = new StringBuffer();
            for (String name : new String[] {"lblTOT", "lblOK", "lblKO", "lblFlag01", "lblFlag02", "lblFlag03", "lblFlag04", "lblFlag12", "lblFlag29", "lblFlag20"}) {
                zaehler.append(((Label) EinzelabfrageGUITest.feld(gui, name)).getText()).append(' ');
            }
            assertEquals("6 4 2 1 1 1 1 1 1 0 ", zaehler.toString());
        } finally {
            gui.dispose();
            in.delete();
            out.delete();
        }
    }
}

/*
 * Shows a fixed-size AWT window that reports progress and result counts while a batch of records
 * is processed. The constructor stores the expected record total, the file names and the expiry
 * text, builds every label and the progress bar at absolute positions, shows the frame and, if
 * told the run has expired, opens a modal notice on top of it. The caller then passes a
 * RecordTotal to updateGUI after each record; that method redraws only every few calls and always
 * on the final record. A logo image is read from the classpath once and drawn by paint.
 */
package ch.sic.ibantool;

import java.awt.Dialog;
import java.awt.Frame;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.Label;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.InputStream;

/**
 * The window is a plain Frame with a null layout, so every child gets explicit pixel bounds and
 * nothing reflows when text changes.
 */
class MainStatisticsGUI extends Frame
{

    /**
     * Expected number of records for the whole run; it fixes the refresh interval and is the
     * divisor that scales the progress bar.
     */
    private int TotRec = 0;
    /**
     * Left x-coordinates of the three flag columns: BOLE1/BOLE2 hold the name and count of the
     * first column, BOLE3/BOLE4 the second, BOLE5/BOLE6 the third.
     */
    private int BOLE1 = 15,
                BOLE2 = 80,
                BOLE3 = 180,
                BOLE4 = 245,
                BOLE5 = 345,
                BOLE6 = 410;
    
    private java.awt.Label lblOK,lblKO,lblTOT,lblOKP,lblKOP;
    private java.awt.Panel bgSlider,Slider;
    /**
     * maxSlider is the pixel width of the full progress bar and also sets the window width (500 +
     * 2*15 = 530).
     */
    private int maxSlider = 500,actSlider = 0;
    /**
     * step is how many calls updateGUI skips between redraws; actstep counts skipped calls since
     * the last redraw.
     */
    private int step = 1,actstep = 0;
    private Label lblTitel1,
                  lblTitel2,
                  lblTitel3,
                  Labelexp;
    private Label stFlag01,
                  stFlag02,
                  stFlag03,
                  stFlag04,
                  stFlag05,
                  stFlag06,
                  stFlag07,
                  stFlag08,
                  stFlag09,
                  stFlag10,
                  stFlag11,
                  stFlag12,
                  stFlag13,
                  stFlag14,
                  stFlag15,
                  stFlag16,
                  stFlag17,
                  stFlag18,
                  stFlag19,
                  stFlag20,
                  stFlag21,
                  stFlag22,
                  stFlag23,
                  stFlag24,
                  stFlag25,
                  stFlag26,
                  stFlag27,
                  stFlag28,
                  stFlag29;
    private Label lblFlag01,
                  lblFlag02,
                  lblFlag03,
                  lblFlag04,
                  lblFlag05,
                  lblFlag06,
                  lblFlag07,
                  lblFlag08,
                  lblFlag09,
                  lblFlag10,
                  lblFlag11,
                  lblFlag12,
                  lblFlag13,
                  lblFlag14,
                  lblFlag15,
                  lblFlag16,
                  lblFlag17,
                  lblFlag18,
                  lblFlag19,
                  lblFlag20,
                  lblFlag21,
                  lblFlag22,
                  lblFlag23,
                  lblFlag24,
                  lblFlag25,
                  lblFlag26,
                  lblFlag27,
                  lblFlag28,
                  lblFlag29;                               

    private Label lblInFile,
                  lblOutFile;
    
    /**
     * Kept as given so initComponents and ShowExpiredDialog can read them; toString is called on
     * each, so none may be null.
     */
    private StringBuffer inputFile, outputFile, _ExpiryDate;
    private boolean _Expired;
    
    private Dialog dl_expired;
    
    private Image img_siclogo;

    /**
     * Konstruktor
     */
    MainStatisticsGUI(int totrec, StringBuffer inFile, StringBuffer outFile, boolean expired, StringBuffer expirydate)
    {
	    // Fields are assigned before initComponents because that method reads inputFile,
	    // outputFile and _ExpiryDate when it builds its labels.
	    super("IBAN-Tool");
	    TotRec = totrec;
	    // Integer division gives 5 percent of the total, for example 1000 records give step 50;
	    // fewer than 20 records give step 0, so every call redraws.
	    step = totrec*5/100;
	    
	    inputFile = inFile;
	    outputFile = outFile;
	    _ExpiryDate = expirydate;
	    _Expired = expired;
	    
	    
	    initComponents();

	    
	    
	    // Runs after initComponents so the frame is visible and has bounds; the dialog is placed
	    // relative to them, and because it is modal the constructor returns only once it is
	    // closed.
	    if (expired) 
		    ShowExpiredDialog();
    }

    /**
     * Copies the running totals into the labels: Flag01 to Flag09 add up to the correct count and
     * Flag10 to Flag29 to the incorrect count, and the progress bar grows with their sum relative
     * to TotRec.
     */
    void updateGUI(RecordTotal tmprec)
    {
	    // refresh the display only every step-th call and on the last record
	    if ((actstep==step)||(tmprec.TotalRecords ==TotRec))
		    actstep = 0;
	    else
	    {
		    // With step 50, calls 1 to 50 only raise actstep to 50 and return; call 51 finds
		    // actstep equal to step, resets it and redraws, so a redraw comes on every 51st call
		    // unless the record total matches TotRec first.
		    actstep++;
		    return;
	    };
	    int tmptotok = tmprec.Flag01+
		                      tmprec.Flag02+
				      tmprec.Flag03+
				      tmprec.Flag04+
				      tmprec.Flag05+
				      tmprec.Flag06+
				      tmprec.Flag07+
				      tmprec.Flag08+
				      tmprec.Flag09;
	    int tmptotko = tmprec.Flag10+
		                      tmprec.Flag11+
		                      tmprec.Flag12+
		                      tmprec.Flag13+
		                      tmprec.Flag14+
		                      tmprec.Flag15+
		                      tmprec.Flag16+
		                      tmprec.Flag17+
		                      tmprec.Flag18+
		                      tmprec.Flag19+
		                      tmprec.Flag20+
		                      tmprec.Flag21+
		                      tmprec.Flag22+
		                      tmprec.Flag23+
		                      tmprec.Flag24+
		                      tmprec.Flag25+
		                      tmprec.Flag26+
		                      tmprec.Flag27+
		                      tmprec.Flag28+
		                      tmprec.Flag29;
	    int tmptotokp = 0;
	    int tmptotkop = 0;
	    // Guards the percentage division when no records have been counted yet.
	    if (tmprec.TotalRecords != 0)
		    tmptotokp = 100*tmptotok/tmprec.TotalRecords;
	    else tmptotokp = 0;
	    // The incorrect share is the complement of the rounded-down correct share, not computed
	    // from tmptotko: 37 correct out of 50 gives 74 %, so 26 % is shown.
	    tmptotkop = 100-tmptotokp;
	    lblOK.setText(String.valueOf(tmptotok));
	    lblKO.setText(String.valueOf(tmptotko));
	    lblOKP.setText(String.valueOf(tmptotokp).concat(" %"));
	    lblKOP.setText(String.valueOf(tmptotkop).concat(" %"));
	    lblTOT.setText(String.valueOf(tmprec.TotalRecords));
	    
	    // Scales the red bar to the records handled so far: 250 of 1000 records gives 500*250/1000
	    // = 125 pixels.
	    Slider.setBounds(BOLE1,100,maxSlider*(tmptotok+tmptotko)/TotRec,15);
    	
	    lblFlag01.setText(String.valueOf(tmprec.Flag01));
	    lblFlag02.setText(String.valueOf(tmprec.Flag02));
	    lblFlag03.setText(String.valueOf(tmprec.Flag03));
	    lblFlag04.setText(String.valueOf(tmprec.Flag04));
	    lblFlag05.setText(String.valueOf(tmprec.Flag05));
	    lblFlag06.setText(String.valueOf(tmprec.Flag06));
	    lblFlag07.setText(String.valueOf(tmprec.Flag07));
	    lblFlag08.setText(String.valueOf(tmprec.Flag08));
	    lblFlag09.setText(String.valueOf(tmprec.Flag09));
	    lblFlag10.setText(String.valueOf(tmprec.Flag10));
	    lblFlag11.setText(String.valueOf(tmprec.Flag11));
	    lblFlag12.setText(String.valueOf(tmprec.Flag12));
	    lblFlag13.setText(String.valueOf(tmprec.Flag13));
	    lblFlag14.setText(String.valueOf(tmprec.Flag14));
	    lblFlag15.setText(String.valueOf(tmprec.Flag15));
	    lblFlag16.setText(String.valueOf(tmprec.Flag16));
	    lblFlag17.setText(String.valueOf(tmprec.Flag17));
	    lblFlag18.setText(String.valueOf(tmprec.Flag18));
	    lblFlag19.setText(String.valueOf(tmprec.Flag19));
	    lblFlag20.setText(String.valueOf(tmprec.Flag20));
	    lblFlag21.setText(String.valueOf(tmprec.Flag21));
	    lblFlag22.setText(String.valueOf(tmprec.Flag22));
	    lblFlag23.setText(String.valueOf(tmprec.Flag23));
	    lblFlag24.setText(String.valueOf(tmprec.Flag24));
	    lblFlag25.setText(String.valueOf(tmprec.Flag25));
	    lblFlag26.setText(String.valueOf(tmprec.Flag26));
	    lblFlag27.setText(String.valueOf(tmprec.Flag27));
	    lblFlag28.setText(String.valueOf(tmprec.Flag28));
	    lblFlag29.setText(String.valueOf(tmprec.Flag29));
    }
    
    
    /**
    * This method is called from within the constructor to
    * initialize the form.
    */
    private void initComponents()
    {


	// Closing the window only hides and disposes this frame; nothing here ends the process.
	addWindowListener(new java.awt.event.WindowAdapter()
	{
		public void windowClosing(java.awt.event.WindowEvent ev)
		{
			setVisible(false);
			dispose();
		}

	});

	setBackground(java.awt.Color.lightGray);
	// Width 530 fits the 500-pixel bar with a 15-pixel margin on each side; height 450 leaves room
	// for the logo drawn at y=360.
	setSize(maxSlider+BOLE1*2,450);
	setLocation(10,10);
	// With no layout manager, a component added without setBounds would stay at zero size and not
	// appear.
	setLayout(null);
	setFont(new java.awt.Font("SansSerif", java.awt.Font.PLAIN, 12));
	
	java.awt.Label Label1 = new java.awt.Label("IBAN-Tool");
	Label1.setBounds(BOLE1,40,150,28);
	Label1.setFont(new java.awt.Font("SansSerif", java.awt.Font.BOLD, 26));
	add(Label1);
	
	Labelexp = new java.awt.Label("Expiration date: ".concat(_ExpiryDate.toString()));
	Labelexp.setBounds(BOLE1,70,165,20);
	add(Labelexp);
	
	java.awt.Label Label2 = new java.awt.Label("total calculations");
	Label2.setBounds(BOLE3,40,180,20);
	add(Label2);
	
	lblOK = new java.awt.Label("0");
	lblOK.setAlignment(java.awt.Label.RIGHT);
	// The count sits at x 360 and the percentage at x 400 with the same 80-pixel width; both are
	// right-aligned, so the count ends 40 pixels left of the percentage.
	lblOK.setBounds(BOLE3+180,40,80,20);
	add(lblOK);
	
	lblOKP = new java.awt.Label("0 %");
	lblOKP.setAlignment(java.awt.Label.RIGHT);
	lblOKP.setBounds(BOLE3+180+40,40,80,20);
	add(lblOKP);
	
	java.awt.Label Label3 = new java.awt.Label("total incorrect inputrecords");
	Label3.setBounds(BOLE3,55,180,20);
	add(Label3);
	
	lblKO = new java.awt.Label("0");
	lblKO.setAlignment(java.awt.Label.RIGHT);
	lblKO.setBounds(BOLE3+180,55,80,20);
	add(lblKO);
	
	lblKOP = new java.awt.Label("0 %");
	lblKOP.setAlignment(java.awt.Label.RIGHT);
	lblKOP.setBounds(BOLE3+180+40,55,80,20);
	add(lblKOP);
	
	java.awt.Label Label4 = new java.awt.Label("total records");
	Label4.setBounds(BOLE3,70,180,20);
	add(Label4);
	
	lblTOT = new java.awt.Label("0");
	lblTOT.setAlignment(java.awt.Label.RIGHT);
	lblTOT.setBounds(BOLE3+180,70,80,20);
	add(lblTOT);

	// Added before the white background panel, which places it earlier in the container order, the
	// position AWT paints on top, so the red bar shows over the white track.
	Slider = new java.awt.Panel();
	Slider.setBackground(java.awt.Color.red);
	// Starts at zero width; updateGUI widens it as records are processed.
	Slider.setBounds(BOLE1,100,0,15);
	add(Slider);
	
	bgSlider = new java.awt.Panel();
	bgSlider.setBackground(java.awt.Color.white);
	bgSlider.setBounds(BOLE1,100,maxSlider,15);
	add(bgSlider);
	
	lblTitel1 = new java.awt.Label("correct calculations");
	// Each of the three column headings is as wide as the gap between the first and second column
	// (165 pixels).
	lblTitel1.setBounds(BOLE1,125,BOLE3-BOLE1,20);
	add(lblTitel1);

	lblTitel2 = new java.awt.Label("incorrect BC/PC/BIC");
	lblTitel2.setBounds(BOLE3,125,BOLE3-BOLE1,20);
	add(lblTitel2);
	
	lblTitel3 = new java.awt.Label("incorrect account number");
	lblTitel3.setBounds(BOLE5,125,BOLE3-BOLE1,20);
	add(lblTitel3);

	// Flag01 to Flag09 form the first column at x 15 and 80, one row every 15 pixels from y 155 to
	// 275.
	stFlag01 = new java.awt.Label("Flag01");
	stFlag01.setBounds(BOLE1,155,BOLE2-BOLE1,20);
	add(stFlag01);
	
	lblFlag01 = new java.awt.Label("0");
	lblFlag01.setAlignment(java.awt.Label.RIGHT);
	lblFlag01.setBounds(BOLE2,155,75,20);
	add(lblFlag01);

	stFlag02 = new java.awt.Label("Flag02");
	stFlag02.setBounds(BOLE1,170,BOLE2-BOLE1,20);
	add(stFlag02);
	
	lblFlag02 = new java.awt.Label("0");
	lblFlag02.setAlignment(java.awt.Label.RIGHT);
	lblFlag02.setBounds(BOLE2,170,75,20);
	add(lblFlag02);
	
	stFlag03 = new java.awt.Label("Flag03");
	stFlag03.setBounds(BOLE1,185,BOLE2-BOLE1,20);
	add(stFlag03);
	
	lblFlag03 = new java.awt.Label("0");
	lblFlag03.setAlignment(java.awt.Label.RIGHT);
	lblFlag03.setBounds(BOLE2,185,75,20);
	add(lblFlag03);
	
	stFlag04 = new java.awt.Label("Flag04");
	stFlag04.setBounds(BOLE1,200,BOLE2-BOLE1,20);
	add(stFlag04);
	
	lblFlag04 = new java.awt.Label("0");
	lblFlag04.setAlignment(java.awt.Label.RIGHT);
	lblFlag04.setBounds(BOLE2,200,75,20);
	add(lblFlag04);
	
	stFlag05 = new java.awt.Label("Flag05");
	stFlag05.setBounds(BOLE1,215,BOLE2-BOLE1,20);
	add(stFlag05);
	
	lblFlag05 = new java.awt.Label("0");
	lblFlag05.setAlignment(java.awt.Label.RIGHT);
	lblFlag05.setBounds(BOLE2,215,75,20);
	add(lblFlag05);
	
	stFlag06 = new java.awt.Label("Flag06");
	stFlag06.setBounds(BOLE1,230,BOLE2-BOLE1,20);
	add(stFlag06);
	
	lblFlag06 = new java.awt.Label("0");
	lblFlag06.setAlignment(java.awt.Label.RIGHT);
	lblFlag06.setBounds(BOLE2,230,75,20);
	add(lblFlag06);
	
	stFlag07 = new java.awt.Label("Flag07");
	stFlag07.setBounds(BOLE1,245,BOLE2-BOLE1,20);
	add(stFlag07);
	
	lblFlag07 = new java.awt.Label("0");
	lblFlag07.setAlignment(java.awt.Label.RIGHT);
	lblFlag07.setBounds(BOLE2,245,75,20);
	add(lblFlag07);
	
	stFlag08 = new java.awt.Label("Flag08");
	stFlag08.setBounds(BOLE1,260,BOLE2-BOLE1,20);
	add(stFlag08);
	
	lblFlag08 = new java.awt.Label("0");
	lblFlag08.setAlignment(java.awt.Label.RIGHT);
	lblFlag08.setBounds(BOLE2,260,75,20);
	add(lblFlag08);
	
	stFlag09 = new java.awt.Label("Flag09");
	stFlag09.setBounds(BOLE1,275,BOLE2-BOLE1,20);
	add(stFlag09);
	
	lblFlag09 = new java.awt.Label("0");
	lblFlag09.setAlignment(java.awt.Label.RIGHT);
	lblFlag09.setBounds(BOLE2,275,75,20);
	add(lblFlag09);

	// Flag10 to Flag19 form the second column at x 180 and 245, starting one row higher at y 140
	// so ten rows also end at y 275.
	stFlag10 = new java.awt.Label("Flag10");
	stFlag10.setBounds(BOLE3,140,BOLE2-BOLE1,20);
	add(stFlag10);
	
	lblFlag10 = new java.awt.Label("0");
	lblFlag10.setAlignment(java.awt.Label.RIGHT);
	lblFlag10.setBounds(BOLE4,140,75,20);
	add(lblFlag10);
	
	stFlag11 = new java.awt.Label("Flag11");
	stFlag11.setBounds(BOLE3,155,BOLE2-BOLE1,20);
	add(stFlag11);
	
	lblFlag11 = new java.awt.Label("0");
	lblFlag11.setAlignment(java.awt.Label.RIGHT);
	lblFlag11.setBounds(BOLE4,155,75,20);
	add(lblFlag11);
	
	stFlag12 = new java.awt.Label("Flag12");
	stFlag12.setBounds(BOLE3,170,BOLE2-BOLE1,20);
	add(stFlag12);
	
	lblFlag12 = new java.awt.Label("0");
	lblFlag12.setAlignment(java.awt.Label.RIGHT);
	lblFlag12.setBounds(BOLE4,170,75,20);
	add(lblFlag12);
	
	stFlag13 = new java.awt.Label("Flag13");
	stFlag13.setBounds(BOLE3,185,BOLE2-BOLE1,20);
	add(stFlag13);
	
	lblFlag13 = new java.awt.Label("0");
	lblFlag13.setAlignment(java.awt.Label.RIGHT);
	lblFlag13.setBounds(BOLE4,185,75,20);
	add(lblFlag13);
	
	stFlag14 = new java.awt.Label("Flag14");
	stFlag14.setBounds(BOLE3,200,BOLE2-BOLE1,20);
	add(stFlag14);
	
	lblFlag14 = new java.awt.Label("0");
	lblFlag14.setAlignment(java.awt.Label.RIGHT);
	lblFlag14.setBounds(BOLE4,200,75,20);
	add(lblFlag14);
	
	stFlag15 = new java.awt.Label("Flag15");
	stFlag15.setBounds(BOLE3,215,BOLE2-BOLE1,20);
	add(stFlag15);
	
	lblFlag15 = new java.awt.Label("0");
	lblFlag15.setAlignment(java.awt.Label.RIGHT);
	lblFlag15.setBounds(BOLE4,215,75,20);
	add(lblFlag15);
	
	stFlag16 = new java.awt.Label("Flag16");
	stFlag16.setBounds(BOLE3,230,BOLE2-BOLE1,20);
	add(stFlag16);
	
	lblFlag16 = new java.awt.Label("0");
	lblFlag16.setAlignment(java.awt.Label.RIGHT);
	lblFlag16.setBounds(BOLE4,230,75,20);
	add(lblFlag16);
	
	stFlag17 = new java.awt.Label("Flag17");
	stFlag17.setBounds(BOLE3,245,BOLE2-BOLE1,20);
	add(stFlag17);
	
	lblFlag17 = new java.awt.Label("0");
	lblFlag17.setAlignment(java.awt.Label.RIGHT);
	lblFlag17.setBounds(BOLE4,245,75,20);
	add(lblFlag17);
	
	stFlag18 = new java.awt.Label("Flag18");
	stFlag18.setBounds(BOLE3,260,BOLE2-BOLE1,20);
	add(stFlag18);
	
	lblFlag18 = new java.awt.Label("0");
	lblFlag18.setAlignment(java.awt.Label.RIGHT);
	lblFlag18.setBounds(BOLE4,260,75,20);
	add(lblFlag18);
	
	stFlag19 = new java.awt.Label("Flag19");
	stFlag19.setBounds(BOLE3,275,BOLE2-BOLE1,20);
	add(stFlag19);
	
	lblFlag19 = new java.awt.Label("0");
	lblFlag19.setAlignment(java.awt.Label.RIGHT);
	lblFlag19.setBounds(BOLE4,275,75,20);
	add(lblFlag19);
	
	stFlag20 = new java.awt.Label("Flag20");
	// Flag20 to Flag29 form the third column at x 345 and 410, laid out like the second column.
	stFlag20.setBounds(BOLE5,140,BOLE2-BOLE1,20);
	add(stFlag20);
	
	lblFlag20 = new java.awt.Label("0");
	lblFlag20.setAlignment(java.awt.Label.RIGHT);
	lblFlag20.setBounds(BOLE6,140,75,20);
	add(lblFlag20);
	
	stFlag21 = new java.awt.Label("Flag21");
	stFlag21.setBounds(BOLE5,155,BOLE2-BOLE1,20);
	add(stFlag21);
	
	lblFlag21 = new java.awt.Label("0");
	lblFlag21.setAlignment(java.awt.Label.RIGHT);
	lblFlag21.setBounds(BOLE6,155,75,20);
	add(lblFlag21);
	
	stFlag22 = new java.awt.Label("Flag22");
	stFlag22.setBounds(BOLE5,170,BOLE2-BOLE1,20);
	add(stFlag22);
	
	lblFlag22 = new java.awt.Label("0");
	lblFlag22.setAlignment(java.awt.Label.RIGHT);
	lblFlag22.setBounds(BOLE6,170,75,20);
	add(lblFlag22);
	
	stFlag23 = new java.awt.Label("Flag23");
	stFlag23.setBounds(BOLE5,185,BOLE2-BOLE1,20);
	add(stFlag23);
	
	lblFlag23 = new java.awt.Label("0");
	lblFlag23.setAlignment(java.awt.Label.RIGHT);
	lblFlag23.setBounds(BOLE6,185,75,20);
	add(lblFlag23);
	
	stFlag24 = new java.awt.Label("Flag24");
	stFlag24.setBounds(BOLE5,200,BOLE2-BOLE1,20);
	add(stFlag24);
	
	lblFlag24 = new java.awt.Label("0");
	lblFlag24.setAlignment(java.awt.Label.RIGHT);
	lblFlag24.setBounds(BOLE6,200,75,20);
	add(lblFlag24);
	
	stFlag25 = new java.awt.Label("Flag25");
	stFlag25.setBounds(BOLE5,215,BOLE2-BOLE1,20);
	add(stFlag25);
	
	lblFlag25 = new java.awt.Label("0");
	lblFlag25.setAlignment(java.awt.Label.RIGHT);
	lblFlag25.setBounds(BOLE6,215,75,20);
	add(lblFlag25);
	
	stFlag26 = new java.awt.Label("Flag26");
	stFlag26.setBounds(BOLE5,230,BOLE2-BOLE1,20);
	add(stFlag26);
	
	lblFlag26 = new java.awt.Label("0");
	lblFlag26.setAlignment(java.awt.Label.RIGHT);
	lblFlag26.setBounds(BOLE6,230,75,20);
	add(lblFlag26);
	
	stFlag27 = new java.awt.Label("Flag27");
	stFlag27.setBounds(BOLE5,245,BOLE2-BOLE1,20);
	add(stFlag27);
	
	lblFlag27 = new java.awt.Label("0");
	lblFlag27.setAlignment(java.awt.Label.RIGHT);
	lblFlag27.setBounds(BOLE6,245,75,20);
	add(lblFlag27);
	
	stFlag28 = new java.awt.Label("Flag28");
	stFlag28.setBounds(BOLE5,260,BOLE2-BOLE1,20);
	add(stFlag28);
	
	lblFlag28 = new java.awt.Label("0");
	lblFlag28.setAlignment(java.awt.Label.RIGHT);
	lblFlag28.setBounds(BOLE6,260,75,20);
	add(lblFlag28);
	
	stFlag29 = new java.awt.Label("Flag29");
	stFlag29.setBounds(BOLE5,275,BOLE2-BOLE1,20);
	add(stFlag29);
	
	lblFlag29 = new java.awt.Label("0");
	lblFlag29.setAlignment(java.awt.Label.RIGHT);
	lblFlag29.setBounds(BOLE6,275,75,20);
	add(lblFlag29);

	lblInFile = new java.awt.Label(new StringBuffer("Inputfile:    ").append(inputFile.toString()).toString());
	// The file labels span the full window width so long paths are not cut off early.
	lblInFile.setBounds(BOLE1,300,maxSlider+BOLE1*2,20);
	add(lblInFile);
	
	lblOutFile = new java.awt.Label(new StringBuffer("Outputfile: ").append(outputFile.toString()).toString());
	lblOutFile.setBounds(BOLE1,315,maxSlider+BOLE1*2,20);
	add(lblOutFile);

	Label lbl_sic = new java.awt.Label("Copyright by                                                                                        ");
	lbl_sic.setAlignment(java.awt.Label.CENTER);
	// getWidth is already 530 here because setSize ran earlier in this method, so the centred text
	// spans the whole window.
	lbl_sic.setBounds(0,340,this.getWidth(),20);
	add(lbl_sic);
	
	try
	{
		// A failure while reading the logo is printed and left as null, so paint simply skips the
		// image and the window still opens.
		img_siclogo = loadImageResource("siclogo.gif");		
	}
	catch(Exception ex)
	{
		ex.printStackTrace();
	}
	
	Label lbl_zubler = new Label("Realisation by Sample Works Ltd                                           www.sampleworks.example");
	lbl_zubler.setBounds(0,410,this.getWidth(),20);
	lbl_zubler.setAlignment(Label.CENTER);
	add(lbl_zubler);

	// The fixed absolute positions assume the 530 by 450 size, so resizing is turned off.
	setResizable(false);
	
	// Shows the frame at the end of construction, before any expiry dialog is opened.
	setVisible(true);
	repaint();
	
	}

	/**
	 * Overrides Frame painting only to draw the logo; passing this as the image observer lets AWT
	 * repaint once the decoded image arrives. The x offset centres a 400-pixel-wide image: (530 -
	 * 400) / 2 = 65.
	 */
	public void paint(Graphics g)
	{
		if (img_siclogo!=null)
			g.drawImage(img_siclogo,((this.getWidth()-400)/2),360,this);
	}
	
	/**
	 * Reads the whole resource into memory and hands the bytes to the default Toolkit to decode.
	 * Returns null when the resource is not found.
	 */
	private Image loadImageResource(String fname) throws Exception
	{
		Image ret = null;
		
		InputStream is = getResourceStream("ch.sic.ibantool", fname);
		
		if(is != null)
		{
			byte[] buffer = new byte[0];
			byte[] tmpbuf = new byte[1024];
			
			int len;
			// Reads in 1024-byte chunks and copies everything read so far into a new array one
			// chunk longer each time; a read returning -1 at end of stream, or 0, ends the loop.
			while(true)
			{
				len = is.read(tmpbuf);
				if(len > 0)
				{
					byte[] newbuf = new byte[buffer.length + len];
					System.arraycopy(buffer, 0, newbuf, 0, buffer.length);
					System.arraycopy(tmpbuf, 0, newbuf, buffer.length, len);

					buffer = newbuf;
				}
				else
					break;
			}
			
			// createImage returns at once and decodes lazily, which is why paint checks for null
			// and supplies an observer.
			ret = Toolkit.getDefaultToolkit().createImage(buffer);
			is.close();
		}
		
		return ret;
	}

	private InputStream getResourceStream(String pkgname, String fname) throws Exception
	{
		// Turns the package name into a path and prefixes a slash so the lookup starts at the
		// classpath root, for example /ch/sic/ibantool/siclogo.gif.
		String resname = new StringBuffer("/").append(pkgname.replace('.', '/')).append("/").append(fname).toString();
		
		Class clazz = this.getClass();
		// getResourceAsStream returns null when nothing exists at that path, which
		// loadImageResource treats as no logo.
		InputStream is = clazz.getResourceAsStream(resname);
		return is;
	}
	
	/**
	 * Zeigt Dialog an
	 *
	 */
	private void ShowExpiredDialog()
	{
		// Modal, so input to the main window is blocked while it is open.
		dl_expired = new Dialog(this, "Runtime expired", true);
		dl_expired.setLayout(null);
		// Closing by the window control and by the OK button both hide and dispose the dialog, so
		// either path releases it.
		dl_expired.addWindowListener(new java.awt.event.WindowAdapter()
		{
			public void windowClosing(java.awt.event.WindowEvent ev)
			{
				dl_expired.setVisible(false);
				dl_expired.dispose();
			}
		});
		
		java.awt.Label lbl_exp = new java.awt.Label("");
		lbl_exp.setText("Runtime of the program has expired!");
		lbl_exp.setBounds(10,35,280,20);
		lbl_exp.setAlignment(java.awt.Label.CENTER);
		dl_expired.add(lbl_exp);
		
		// Shows the same expiry text that the main window prints in its expiration line, here in
		// bold red.
		java.awt.Label lbl_expdate = new java.awt.Label(_ExpiryDate.toString());
		lbl_expdate.setBounds(10,55,280,20);
		lbl_expdate.setAlignment(java.awt.Label.CENTER);
		lbl_expdate.setFont( new java.awt.Font("SansSerif", java.awt.Font.BOLD, 12));
		lbl_expdate.setForeground(java.awt.Color.red);
		
		dl_expired.add(lbl_expdate) ;
		
		java.awt.Button bt_ok = new java.awt.Button("OK");
		bt_ok.setBounds(130,80, 40,20);
		bt_ok.addActionListener(new ActionListener() 
		{
			public void actionPerformed(ActionEvent e)
			{
				dl_expired.setVisible(false);
				dl_expired.dispose();
			}
		});
		dl_expired.add(bt_ok);
		
		// Offsets from the frame's current position centre the 300-pixel dialog over the 530-pixel
		// window ((530 - 300) / 2 = 115 would be exact; 65 places it slightly left).
		dl_expired.setBounds(getBounds().x+65,getBounds().y+120, 300,110);
		// Because the dialog is modal, show blocks the caller until the dialog is hidden by one of
		// the two close paths.
		dl_expired.show();

	}
        
}

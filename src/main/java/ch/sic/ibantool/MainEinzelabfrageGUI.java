/*
 * Builds a fixed-layout AWT window where the user types a BC value and a customer account number,
 * computes an IBAN and IID, and shows a status message in German, English, French or Italian. The
 * constructor lays out the components, fills the four message tables, takes the system clipboard
 * and applies the starting language through SetLang, which also sets actLang. CalcIBAN and the
 * expiry dialog both read actLang, so SetLang has to run before either of them. On each button
 * press CalcIBAN passes one MainIBANRecord through MainBCLookup.ComputeBC, MainInit.ComputeBAN and
 * ComputeIban, then shows the record's Iban, IID_BC and the message for its VFlag. If the expired
 * flag is set, a modal dialog is shown instead of calculating.
 */
package ch.sic.ibantool;

import java.awt.Button;
import java.awt.Color;
import java.awt.Dialog;
import java.awt.Frame;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.Label;
import java.awt.Panel;
import java.awt.TextArea;
import java.awt.TextField;
import java.awt.datatransfer.Clipboard;
import java.awt.datatransfer.StringSelection;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import java.awt.event.TextEvent;
import java.awt.event.TextListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.InputStream;

/**
 * A Frame with a null layout, so every component sits at the absolute position given to setBounds
 * in initComponents.
 */
class MainEinzelabfrageGUI extends Frame
{

  /**
   * Status texts indexed by the record's VFlag, 30 entries each (indexes 0 to 29); an index
   * outside that range throws, and the exception is handled by CalcIBAN's catch block.
   */
  private String[] MessageD = null;
  private String[] MessageE = null;
  private String[] MessageF = null;
  private String[] MessageI = null;
  
  /**
   * Set in the constructor after the window is built; CalcIBAN writes the computed IBAN here on
   * success.
   */
  private Clipboard clipboard = null;

  /**
   * Input for the BC value, cut to 11 characters by tf_BC_Valid.
   */
  private TextField tf_BC	 = null;
  /**
   * Input for the account number, cut to 35 characters by tf_KoZe_Valid; CalcIBAN uppercases and
   * trims it.
   */
  private TextField tf_KoZe	 = null;

  /**
   * Read-only output for the record's IID_BC.
   */
  private TextField tf_IID_BC	 = null;
  /**
   * Read-only output for the computed IBAN; it stays focusable so its focus handlers can select
   * the text.
   */
  private TextField tf_IBAN	 = null;

  /**
   * Read-only status message taken from the table for the active language.
   */
  private TextArea ta_Mess	 = null;

  private Button bt_Calc		 = null;
  private Button bt_LangD		 = null;
  private Button bt_LangE		 = null;
  private Button bt_LangF		 = null;
  private Button bt_LangI		 = null;
  
  /**
   * Small square whose background turns green or red after a calculation.
   */
  private Panel pa_State		 = null;

//------------------------------------------------------------

  	private int BOLE1 = 20;
	/**
	 * Left edge of the input and output column; BOLE1 (20) is the left edge of the labels.
	 */
	private int BOLE2 = 170; // kleinere Boleiste fuer rechte Spalte
        /**
         * Left edge of the second legend column (Label12 to Label14), beside the labels at BOLE1.
         */
        private int BOLE3 = 240; // kleinere Boleiste fuer rechte Spalte

	/**
	 * Vertical pitch between rows; each Zn value below is a y coordinate built from it.
	 */
	private int ZS = 22;     // Zeilenabstand fuer alle Felder
        /**
         * Z0 = 90, Z1 = 112, Z2 = 134: the rows for the input labels and fields.
         */
        private int Z0 = 90;
	private int Z1 = 90 + ZS;
	private int Z2 = 90 + 2 * ZS;

	// Abstand nach Berechnungsbutton
	private int Z3 = 115 + 2 * ZS;
	/**
	 * Z4 = 118 + 66 = 184, which puts the IBAN row 25 pixels below the button at Z3 = 115 + 44 =
	 * 159.
	 */
	private int Z4 = 118 + 3 * ZS;
	/**
	 * Z5 = 206 (IID row).
	 */
	private int Z5 = 118 + 4 * ZS;

	/**
	 * Z6 = 228; Z7 = 250 is the top of the 60-pixel message area and of Label7, with Label7X at
	 * 272.
	 */
	private int Z6 = 118 + 5 * ZS;
	private int Z7 = 118 + 6 * ZS;

        /**
         * Z8 = 316 leaves three row pitches after Z7 so the message area (250 to 310) fits above
         * the legend heading.
         */
        private int Z8 = 118 + 9 * ZS;
        /**
         * Z9 = 338, Z10 = 360, Z11 = 382: the three legend rows in both columns.
         */
        private int Z9 = 118 + 10 * ZS;
        private int Z10 = 118 + 11 * ZS;
        private int Z11 = 118 + 12 * ZS;


        /**
         * Z12 = 404.
         */
        private int Z12 = 118 + 13 * ZS;
	/**
	 * Z13 = 90 + 330 = 420.
	 */
	private int Z13 = 90 + 15 * ZS; // Copyright
	/**
	 * Z14 = 442; paint draws the logo image with its top-left corner at (BOLE1, Z14).
	 */
	private int Z14 = 90 + 16 * ZS;  // Logo
        /**
         * Z15 = 495, 53 pixels below the logo top, inside the 525-pixel window height.
         */
        private int Z15 = 90 + 16 * ZS + 53;	 // Realisiert durch

	/**
	 * With BOLE2 = 170, wide fields end at x = 430, 20 pixels short of the 450-pixel window width;
	 * pa_State is placed at that right edge.
	 */
	private int TBL = 260; // Breite des TextField

   /**
    * Label showing the expiry date, filled by SetLang.
    */
   private Label	Labelexp	 = null;

   private Label	Label1		 = null;
   private Label	Label2		 = null;
   private Label	Label2X		 = null;
   private Label	Label3		 = null;
   private Label	Label4		 = null;
   private Label	Label5		 = null;
   private Label	Label6		 = null;
   private Label	Label7		 = null;
   private Label	Label7X		 = null;
   private Label	Label8		 = null;
   private Label	Label9		 = null;
   private Label	Label10		 = null;
   private Label	Label11		 = null;
   private Label	Label12		 = null;
   private Label	Label13		 = null;
   private Label	Label14		 = null;
   private Label	Label15		 = null;
   private Label	Label16		 = null;
   private Label	Label17		 = null;

   /**
    * Logo loaded once in the constructor; stays null when the resource is missing or loading
    * fails, and paint then draws nothing.
    */
   private Image        img1                = null;

    /**
     * Active language code, "D", "E", "F" or "I", written only by SetLang; it stays unchanged
     * (null before the first match) when SetLang gets any other code.
     */
    private StringBuffer actLang = null;

    /**
     * Extended mode: on success Label12 shows the record's Feld3Typ, and on failure a fixed German
     * error text is shown instead of the per-language message 20.
     */
    private boolean _erweitert;
    /**
     * When true, CalcIBAN does no calculation and only opens the expiry dialog.
     */
    private boolean _expired;

    /**
     * Rebuilt on every ShowExpiredDialog call; the field lets the anonymous listeners reach the
     * current instance.
     */
    private Dialog dl_expired;
    /**
     * Expiry date text shown in Labelexp and in the expiry dialog.
     */
    private StringBuffer _ExpiryDate;


    /** Creates new form MainEinzelabfrage */
    MainEinzelabfrageGUI(StringBuffer sprache, boolean erweitert, boolean expired, StringBuffer expirydate)
    {
      // Window title; the frame itself becomes visible at the end of initComponents.
      super("IBAN-Tool");
      
      _erweitert = erweitert;
      _ExpiryDate = expirydate;
      _expired = expired;
	
	  // The labels and buttons must exist before SetLang writes their texts, and SetLang must run
	  // before any click reaches CalcIBAN, which reads actLang.
	  initComponents ();
	  initMessageList();
      clipboard = getToolkit().getSystemClipboard(); 
	  // Sets actLang and all visible texts for the starting language.
	  SetLang(sprache);

         // A failed logo load is only printed; the window works without the image.
         try {
           img1 = loadImageResource("siclogo.gif");
         } catch(Exception ex) {ex.printStackTrace();}

      // The frame was already shown inside initComponents before the logo was loaded, so it is
      // repainted to draw the image.
      repaint();

    }
        /**
         * Passing the frame as the image observer causes repaints while the asynchronously created
         * image is still being decoded.
         */
        public void paint(Graphics g) {

          if (img1 != null) g.drawImage(img1, BOLE1, Z14, this);

        }
    /**
     * Creates and positions every component with absolute bounds, wires the focus, text and button
     * listeners, and then shows the frame. The labels start empty and get their text from SetLang.
     */
    private void initComponents ()
    {
          // Closing hides and disposes only this frame; no exit call is made here.
          this.addWindowListener (new WindowAdapter ()
          {
                public void windowClosing (WindowEvent ev)
                {
                        setVisible(false);
                        dispose();
                }
          });

          setBackground(java.awt.Color.lightGray);
          setSize(450, 525);
          setLocation(10, 10);
          // Null layout, so the setBounds calls below decide positions and sizes.
          setLayout(null);

          // Default font for every child that does not set its own, such as Label1 and Label8.
          setFont(new java.awt.Font("SansSerif", java.awt.Font.PLAIN, 12));

        // Title label at 26-point bold.
        Label1 = new java.awt.Label("");
        Label1.setBounds(BOLE1, 40, 150, 28);
	Label1.setFont(new java.awt.Font("SansSerif", java.awt.Font.BOLD, 26));
        add(Label1);

        Labelexp = new java.awt.Label("");
        // Expiry line at Z1 - 44 = 68, between the title and the first input row.
        Labelexp.setBounds(BOLE1, Z1 - 44, 250, 20);
        add(Labelexp);

	Label2 = new java.awt.Label("");
	Label2.setBounds(BOLE1, Z0, 150, 20);
	add(Label2);

	Label2X = new java.awt.Label("");
	Label2X.setBounds(BOLE1, Z1, 150, 20);
	add(Label2X);

	Label3 = new java.awt.Label("");
	Label3.setBounds(BOLE1, Z2, 150, 20);
	add(Label3);

	Label4 = new java.awt.Label("");
	Label4.setBounds(BOLE1, Z4, 150, 20);
	add(Label4);

	Label5 = new java.awt.Label("");
	Label5.setBounds(BOLE1, Z5, 150, 20);
	add(Label5);

// ------------------------------------------

        Label7 = new java.awt.Label("");
        Label7.setBounds(BOLE1, Z7, 150, 20);
        add(Label7);

        Label7X = new java.awt.Label("");
        Label7X.setBounds(BOLE1, Z7 + 22, 150, 20);
        add(Label7X);

        Label8 = new java.awt.Label("");
        Label8.setBounds(BOLE1, Z8, 150, 20);
	Label8.setFont(new java.awt.Font("SansSerif", java.awt.Font.BOLD, 13));
        add(Label8);

        Label9 = new java.awt.Label("");
        Label9.setBounds(BOLE1, Z9, 200, 20);
        add(Label9);

        Label10 = new java.awt.Label("");
        Label10.setBounds(BOLE1, Z10, 200, 20);
        add(Label10);

        Label11 = new java.awt.Label("");
        Label11.setBounds(BOLE1, Z11, 200, 20);
        add(Label11);

	Label12 = new java.awt.Label("");
	Label12.setBounds(BOLE3, Z9, 200, 20);
	add(Label12);

	Label13 = new java.awt.Label("");
	Label13.setBounds(BOLE3, Z10, 200, 20);
	add(Label13);

	Label14 = new java.awt.Label("");
	Label14.setBounds(BOLE3, Z11, 200, 20);
	add(Label14);

        Label16 = new java.awt.Label("");
        Label16.setBounds(BOLE1, Z13, 400, 20);
        add(Label16);

       Label17 = new java.awt.Label("");
       Label17.setBounds(BOLE1, Z15, 400, 20);
       add(Label17);

	tf_BC = new TextField();
        // Two separate FocusAdapters, one overriding focusGained and one overriding focusLost;
        // both stay registered.
        tf_BC.addFocusListener(new FocusAdapter()
        {
          public void focusGained(FocusEvent evt) 		{
            tf_BCFocusGained(evt);
          }
        });
        tf_BC.addFocusListener(new FocusAdapter()
        {
          public void focusLost(FocusEvent evt) 		{
            tf_BCFocusLost(evt);
          }
        });

        // Checks the length after each change and truncates the text.
        tf_BC.addTextListener(new TextListener()
           {
               public void textValueChanged(TextEvent e)
               { tf_BC_Valid(e); }
           });

        // y = Z1 - 2 raises the field 2 pixels relative to its label; 90 pixels is enough for 11
        // characters.
        tf_BC.setBounds(BOLE2, Z1-2, 90, 20);
	add(tf_BC);

	tf_KoZe = new TextField();
	tf_KoZe.addFocusListener(new FocusAdapter()
        {
          public void focusGained(FocusEvent evt) 	{
            tf_KoZeFocusGained(evt);
          }
        });
        tf_KoZe.addFocusListener(new FocusAdapter()
        {
          public void focusLost(FocusEvent evt) 	{
            tf_KoZeFocusLost(evt);
          }
        });

           tf_KoZe.addTextListener(new TextListener()
           {
               public void textValueChanged(TextEvent e)
               { tf_KoZe_Valid(e); }
           });

        tf_KoZe.setBounds(BOLE2, Z2-2, TBL, 20);
	add(tf_KoZe);

        // Initial caption; SetLang replaces it with the text for the chosen language.
        bt_Calc = new Button("Calculate IBAN");
        bt_Calc.setBounds(BOLE2, Z3, 130, 20);
	bt_Calc.addActionListener(new ActionListener()
        {
          public void actionPerformed(ActionEvent e) {
            CalcIBAN();
          }
        });
	add(bt_Calc);

         // The four language buttons form a 2 by 2 block at x 270 and 350, y 35 and 56.
         bt_LangD = new Button("Deutsch");
         bt_LangD.setBounds(270, 35, 80, 20);
         bt_LangD.addActionListener(new ActionListener() 
         {
           public void actionPerformed(ActionEvent e) {
             // SetLang compares codes by content, so a fresh StringBuffer per click is matched.
             SetLang(new StringBuffer("D"));
           }
         });
         add(bt_LangD);
         bt_LangE = new Button("English");
         bt_LangE.setBounds(350, 35, 80, 20);
         bt_LangE.addActionListener(new ActionListener() 
         {
           public void actionPerformed(ActionEvent e) {
             SetLang(new StringBuffer("E"));
           }
         });
         add(bt_LangE);
         bt_LangF = new Button("Français");
         bt_LangF.setBounds(270, 56, 80, 20);
         bt_LangF.addActionListener(new ActionListener() 
         {
           public void actionPerformed(ActionEvent e) {
             SetLang(new StringBuffer("F"));
           }
         });
         add(bt_LangF);
         bt_LangI = new Button("Italiano");
         bt_LangI.setBounds(350, 56, 80, 20);
         bt_LangI.addActionListener(new ActionListener() 
         {
           public void actionPerformed(ActionEvent e) {
             SetLang(new StringBuffer("I"));
           }
         });
         add(bt_LangI);


	tf_IBAN = new TextField();
        tf_IBAN.setBounds(BOLE2, Z4-2, TBL, 20);
	// Not editable, but focusable, so the focus handlers can select the IBAN for manual copying.
	tf_IBAN.setEditable(false);
        tf_IBAN.addFocusListener(new FocusAdapter()
        {
          public void focusGained(FocusEvent evt) 	{
            tf_IBANFocusGained(evt);
          }
        });
        tf_IBAN.addFocusListener(new FocusAdapter()
        {
          public void focusLost(FocusEvent evt) 	{
            tf_IBANFocusLost(evt);
          }
        });
	add(tf_IBAN);

	tf_IID_BC = new TextField();
        tf_IID_BC.setBounds(BOLE2, Z5-2, TBL, 20);
	tf_IID_BC.setEditable(false);
        tf_IID_BC.addFocusListener(new FocusAdapter()
        {
          public void focusGained(FocusEvent evt) 	{
            tf_IID_BCFocusGained(evt);
          }
        });
        tf_IID_BC.addFocusListener(new FocusAdapter()
        {
          public void focusLost(FocusEvent evt) 	{
            tf_IID_BCFocusLost(evt);
          }
        });
	add(tf_IID_BC);

         // Under the null layout the row and column hints do not size the area; setBounds gives it
         // 260 by 60 pixels.
         ta_Mess = new TextArea("", 40, 5, TextArea.SCROLLBARS_NONE);
         ta_Mess.setBounds(BOLE2, Z7, TBL, 60);
         ta_Mess.setEditable(false);
	 add(ta_Mess);

         pa_State = new Panel();
         // Placed at x = 170 + 260 - 20 = 410, y = Z3 = 159, 18 by 18 pixels, level with the
         // calculate button.
         pa_State.setBounds(BOLE2 + TBL - 20, Z3, ZS-4, ZS-4);
	 add(pa_State);

          // The frame is shown here, so the texts set afterwards by SetLang appear in a window
          // that is already visible.
          setResizable(false);
          setVisible(true);
    }

   /**
    * Handles the calculate button. It runs the lookup chain on the two inputs, fills the output
    * fields and message, colours the status panel and, on success, copies the IBAN to the
    * clipboard. Any exception ends in the catch block, which shows "---" and an error text.
    */
   private void CalcIBAN()
   {
   try {
  
     // When expired, only the dialog is shown and the fields keep their previous content.
     if(!_expired)
     {
        // The CSV is read again on every click, so a missing or unreadable file ends in the catch
        // block of that calculation.
        MainBCStamm bcstamm = new MainBCStamm("bcstamm.csv");
        MainBCLookup bcLookup = new MainBCLookup(bcstamm);

        // Both lookups share the same MainBCStamm instance.
        MainInit banlookup = new MainInit(bcstamm);

        // A fresh record per click, so values from the previous calculation are not carried over.
        MainIBANRecord tmprec = new MainIBANRecord();


        // The BC text is taken as typed; the account number is uppercased and trimmed, for example
        // " ab12 " becomes "AB12".
        tmprec.InBC = new StringBuffer(tf_BC.getText());
        tmprec.KoZE = new StringBuffer(tf_KoZe.getText().toUpperCase().trim());

        // The order is fixed: ComputeBC, then ComputeBAN, then ComputeIban on the returned record;
        // each call works on the record returned by the previous step.
        tmprec = bcLookup.ComputeBC(tmprec);

        tmprec = banlookup.ComputeBAN(tmprec);

        tmprec.ComputeIban();

	// A null Iban or IID_BC here throws, which leads to the catch branch.
	tf_IBAN.setText(tmprec.Iban.toString());
	tf_IID_BC.setText(tmprec.IID_BC.toString());

       // intern() lets == match the string literals by content; if actLang matches none of the
       // four codes, ta_Mess keeps its old text.
       if( actLang.toString().intern() == "D") ta_Mess.setText(MessageD[tmprec.VFlag]);
       else
       if( actLang.toString().intern() == "E") ta_Mess.setText(MessageE[tmprec.VFlag]);
       else
       if( actLang.toString().intern() == "F") ta_Mess.setText(MessageF[tmprec.VFlag]);
       else
       if( actLang.toString().intern() == "I") ta_Mess.setText(MessageI[tmprec.VFlag]);
    

	// VFlag values 0 to 9 count as success and 10 and up as failure; for example, VFlag 3 gives
	// green and VFlag 12 gives red.
	if(tmprec.VFlag < 10)
	   {
	    // Selects the result so it is highlighted when the field gets focus.
	    tf_IBAN.selectAll();
            pa_State.setBackground(Color.green);

		// copy IBAN to clipboard (contents)
            StringSelection data = new StringSelection(tf_IBAN.getText());
            // The StringSelection serves as both the contents and the clipboard owner.
            clipboard.setContents(data, data);

            if(_erweitert)
	     	{
	     	 	// Overwrites the "-" that SetLang put in Label12; the next language change resets
	     	 	// it.
	     	 	Label12.setText(String.valueOf(tmprec.Feld3Typ));
	     	}
	    }
	else
	  pa_State.setBackground(Color.red);

     }
     else
     {
       // Blocks here until the modal dialog is closed.
       ShowExpiredDialog();
     }
   }
   catch (Exception e)
   {
	// Reached on any exception from loading, lookup, a null result or an out-of-range VFlag;
	// tf_IID_BC and pa_State keep their values from the previous run.
	if (_erweitert) {
	  tf_IBAN.setText("---");
	  // Extended mode always uses this German text, whatever the active language.
	  ta_Mess.setText("Keine Berechnung m\u00f6glich, wegen eines Errors");
        }
	else {
	  tf_IBAN.setText("---");
       // Otherwise message 20 is shown in the active language.
       if( actLang.toString().intern() == "D") ta_Mess.setText(MessageD[20]);
       else
       if( actLang.toString().intern() == "E") ta_Mess.setText(MessageE[20]);
       else
       if( actLang.toString().intern() == "F") ta_Mess.setText(MessageF[20]);
       else
       if( actLang.toString().intern() == "I") ta_Mess.setText(MessageI[20]);

        }

    }
   }

  /**
   * Selecting all on focus lets typing replace the whole value; losing focus clears the selection
   * with select(0, 0).
   */
  private void tf_BCFocusGained(FocusEvent e)
  {
    tf_BC.selectAll();

  }
  private void tf_BCFocusLost(FocusEvent e)
  {
    tf_BC.select(0, 0);
  }

  private void tf_KoZeFocusGained(FocusEvent e)
  {
    tf_KoZe.selectAll();
  }
  private void tf_KoZeFocusLost(FocusEvent e)
  {
    tf_KoZe.select(0, 0);
  }

  private void tf_IBANFocusGained(FocusEvent e)
  {
    tf_IBAN.selectAll();
  }
  private void tf_IBANFocusLost(FocusEvent e)
  {
    tf_IBAN.select(0, 0);
  }

 private void tf_IID_BCFocusGained(FocusEvent e)
  {
    tf_IID_BC.selectAll();
  }
  private void tf_IID_BCFocusLost(FocusEvent e)
  {
    tf_IID_BC.select(0, 0);
  }

  /**
   * Enforces an 11-character limit: a 12-character paste such as "123456789012" becomes
   * "12345678901". The setText call fires this listener again, but then the length is within the
   * limit, so nothing else happens.
   */
  private  void tf_BC_Valid(TextEvent e)
  {
         int tbLE	 = 11;

    TextField tf = (TextField) e.getSource();

    if (tf.getText().length() > tbLE)
     {
       tf.setText(tf.getText().substring(0, Math.min(tbLE, tf.getText().length())));
       // Moves the selection start to the end of the shortened text.
       tf.setSelectionStart(tbLE);
       return;
     }
  }

  /**
   * Same truncation as tf_BC_Valid, with a 35-character limit.
   */
  private  void tf_KoZe_Valid(TextEvent e)
  {
         int tbLE	 = 35;

    TextField tf = (TextField) e.getSource();

    if (tf.getText().length() > tbLE)
     {
       tf.setText(tf.getText().substring(0, Math.min(tbLE, tf.getText().length())));
       tf.setSelectionStart(tbLE);
       return;
     }
  }

   /**
    * Sets actLang and relabels every text component for the language whose code matches by
    * content. Any other code changes nothing. Each branch also resets Label12 to Label14 to "-",
    * which clears a Feld3Typ shown by an earlier calculation.
    */
   private void SetLang(StringBuffer lang)   {

       if( lang.toString().intern() == "D") {
          actLang = new StringBuffer("D");
          // The expiry date passed to the constructor, with a prefix in the chosen language.
          Labelexp.setText("Ablaufdatum: ".concat(_ExpiryDate.toString()));
          Label1.setText("IBAN-Tool");
          Label2.setText("");
          Label2X.setText("IID");
          Label3.setText("Konto-Nummer Kunde");
          Label4.setText("IBAN");
          Label5.setText("IID");
          Label7.setText("OK-Meldung oder");
          Label7X.setText("Fehler-Hinweis");
          Label8.setText("Legende");
          Label9.setText("IID   =  Instituts Identifikation");
          Label10.setText("PC   =  Postkonto");
          Label11.setText("BIC  =  SWIFT-Adresse");
          Label12.setText("-");
          Label13.setText("-");
          Label14.setText("-");
          Label16.setText("Copyright by                                                                                        ");
          Label17.setText("Realisiert durch Muster Informatik GmbH                                     www.muster-informatik.example");
          bt_Calc.setLabel("IBAN-Berechnung");
       }
      else
       if( lang.toString().intern() == "E") {
          actLang = new StringBuffer("E");
          Labelexp.setText("Date of expiration: ".concat(_ExpiryDate.toString()));
          Label1.setText("IBAN-Tool");
          Label2.setText("");
          Label2X.setText("IID");
          Label3.setText("Customer Account No.");
          Label4.setText("IBAN");
          Label5.setText("IID");
          Label7.setText("OK or");
          Label7X.setText("error message");
          Label8.setText("Legend");
          Label9.setText("IID   =  Institution Identification");
          Label10.setText("PC   =  Postal account");
          Label11.setText("BIC  =  SWIFT Address");
          Label12.setText("-");
          Label13.setText("-");
          Label14.setText("-");
          Label16.setText("Copyright by                                                                                        ");
          Label17.setText("Created by Muster Informatik GmbH                                              www.muster-informatik.example");
          bt_Calc.setLabel("Calculate IBAN");
       }
      else
       if( lang.toString().intern() == "F") {
          actLang = new StringBuffer("F");
          Labelexp.setText("Date d'expiration: ".concat(_ExpiryDate.toString()));
          Label1.setText("IBAN-Tool");
          Label2.setText("");
          Label2X.setText("IID");
          Label3.setText("No de compte du client");
          Label4.setText("IBAN");
          Label5.setText("IID");
          Label7.setText("OK  ou");
          Label7X.setText("message d'erreur");
          Label8.setText("Legende");
          Label9.setText("IID   =  Identification d'établissement");
          Label10.setText("CP   =  Compte Postal");
          Label11.setText("BIC  =  Adresse SWIFT");
          Label12.setText("-");
          Label13.setText("-");
          Label14.setText("-");
          Label16.setText("Copyright by                                                                                        ");
          Label17.setText("Réalisé par Muster Informatik GmbH                                             www.muster-informatik.example");
          bt_Calc.setLabel("Calculation IBAN");
       }
      else
       if( lang.toString().intern() == "I") {
          actLang = new StringBuffer("I");
          Labelexp.setText("Data di scadenza: ".concat(_ExpiryDate.toString()));
          Label1.setText("IBAN-Tool");
          Label2.setText("");
          Label2X.setText("IID");
          Label3.setText("N. del conto del cliente");
          Label4.setText("IBAN");
          Label5.setText("IID");
          Label7.setText("OK  o");
          Label7X.setText("messaggio d'errore");
          Label8.setText("Leggenda");
          Label9.setText("IID   =  Clearing Bancario");
          Label10.setText("CP   =  Conto Postale");
          Label11.setText("BIC  =  Indirizzo SWIFT");
          Label12.setText("-");
          Label13.setText("-");
          Label14.setText("-");
          Label16.setText("Copyright by                                                                                        ");
          Label17.setText("Realizzato da Muster Informatik GmbH                                          www.muster-informatik.example");
          bt_Calc.setLabel("Calcolo IBAN");
       }
   }


   /**
    * Builds the four message tables with the same 30 indexes; each text starts with its own index,
    * so codes with no wording still show their number. Entry 0 uses the same English text in all
    * four tables.
    */
   private void initMessageList() {

     MessageD = new String[30];
     MessageD[0] = "0: General Format Error";
     MessageD[1] = "1: IBAN mit Konto-Nr. errechnet";
     MessageD[2] = "2: IBAN mit Konto-Nr. errechnet";
     MessageD[3] = "3: IBAN ist korrekt";
     MessageD[4] = "4: IBAN aus Postkonto errechnet";
     MessageD[5] = "5: IBAN aufgrund Codierzeile errechnet";
     MessageD[6] = "6: ";
     MessageD[7] = "7: ";
     MessageD[8] = "8: IID in IBAN korrigiert";
     MessageD[9] = "9: IBAN mit Konto-Nr.errechnet";
     MessageD[10] = "10: IID/PC-Nr. oder BIC ungueltig";
     MessageD[11] = "11: fuer diese BC-/Postkonto-Nummer kann keine IBAN errechnet werden" +
                  " (Grund: Bank nimmt generell nicht an dieser Dienstleistung teil oder verkettete" +
                  " BC-Nummer mit neuer Kontonummer nach Fusion";
     MessageD[12] = "12: IID unbekannt";
     MessageD[13] = "13: IID ungueltig";
     MessageD[14] = "14: ";
     MessageD[15] = "15: ";
     MessageD[16] = "16: ";
     MessageD[17] = "17: ";
     MessageD[18] = "18: ";
     MessageD[19] = "19: ";
     // Index 20 also serves as the generic failure text in CalcIBAN's catch block.
     MessageD[20] = "20: Konto-Nr. ungueltig";
     MessageD[21] = "21: eingegebene IBAN ist ungueltig";
     MessageD[22] = "22: Konto-Nr. ist fehlerhaft";
     MessageD[23] = "23: Konto-Nr. ungueltig";
     MessageD[24] = "24: ";
     MessageD[25] = "25: Kontoart fuer IBAN ausgeschlossen";
     MessageD[26] = "26: IBAN ist fehlerhaft";
     MessageD[27] = "27: IBAN stimmt nicht mit IID der Bank ueberein";
     MessageD[28] = "28: ";
     MessageD[29] = "29: Formatfehler in Input-Record";

     MessageE = new String[30];
     MessageE[0] = "0: General Format Error";
     MessageE[1] = "1: IBAN calculated with Account No.";
     MessageE[2] = "2: IBAN calculated with Account No.";
     MessageE[3] = "3: IBAN is correct";
     MessageE[4] = "4: IBAN calculated with Postal Account";
     MessageE[5] = "5: IBAN calculated with code line";
     MessageE[6] = "6: ";
     MessageE[7] = "7: ";
     MessageE[8] = "8: Clearing No in IBAN adjusted";
     MessageE[9] = "9: IBAN calculated with Account No.";
     MessageE[10] = "10: Invalid IID/Postal Account or BIC";
     MessageE[11] = "11: No IBAN can be generated for this IID/Post account number" +
                  " (reason: The bank generally does not participate in this service or" +
                  " concatenated BC number with new account number after a merger).";
     MessageE[12] = "12: Unknown IID";
     MessageE[13] = "13: Invalid IID";
     MessageE[14] = "14: ";
     MessageE[15] = "15: ";
     MessageE[16] = "16: ";
     MessageE[17] = "17: ";
     MessageE[18] = "18: ";
     MessageE[19] = "19: ";
     MessageE[20] = "20: Invalid account number";
     MessageE[21] = "21: Invalid IBAN";
     MessageE[22] = "22: Incorrect account number";
     MessageE[23] = "23: Invalid account number";
     MessageE[24] = "24: ";
     MessageE[25] = "25: Type of account is not allowed for IBAN";
     MessageE[26] = "26: Incorrect IBAN";
     MessageE[27] = "27: IBAN does not agree with the banks IID or postal account";
     MessageE[28] = "28: ";
     MessageE[29] = "29: Incorrect format";
      
     MessageF = new String[30];
     MessageF[0] = "0: General Format Error";
     MessageF[1] = "1: IBAN calculé d'après No de compte";
     MessageF[2] = "2: IBAN calculé d'après No de compte";
     MessageF[3] = "3: IBAN correct";
     MessageF[4] = "4: IBAN calculé d'après le compte postal";
     MessageF[5] = "5: IBAN calculé d'après ligne de codage";
     MessageF[6] = "6: ";
     MessageF[7] = "7: ";
     MessageF[8] = "8: IID corrigé dans l'IBAN";
     MessageF[9] = "9: IBAN calculé d'après No de compte";
     MessageF[10] = "10: IID / CP ou BIC non valable";
     MessageF[11] = "11: Aucun IBAN ne peut être calculé pour cet IID/compte postal" +
                  " (raison: la banque ne participe généralement pas à cette prestation ou a concaténé" +
                  " le numéro de CB avec le nouveau numéro de compte après une fusion).";
     MessageF[12] = "12: IID inconnu";
     MessageF[13] = "13: IID non valable";
     MessageF[14] = "14: ";
     MessageF[15] = "15: ";
     MessageF[16] = "16: ";
     MessageF[17] = "17: ";
     MessageF[18] = "18: ";
     MessageF[19] = "19: ";
     MessageF[20] = "20: No de compte non valable";
     MessageF[21] = "21: IBAN non valable";
     MessageF[22] = "22: Faux No de compte";
     MessageF[23] = "23: No de compte non valable";
     MessageF[24] = "24: ";
     MessageF[25] = "25: Genre de compte non admis pour l'IBAN";
     MessageF[26] = "26: IBAN incorrect";
     MessageF[27] = "27: IBAN non correspondant au  IID / CP de la banque";
     MessageF[28] = "28: ";
     MessageF[29] = "29: Format incorrect";

     MessageI = new String[30];
     MessageI[0] = "0: General Format Error";
     MessageI[1] = "1: IBAN calcolato col N. del conto";
     MessageI[2] = "2: IBAN calcolato col N. del conto";
     MessageI[3] = "3: IBAN corretto";
     MessageI[4] = "4: IBAN calcolato col conto postale";
     MessageI[5] = "5: IBAN calcolato secondo la linea di codice";
     MessageI[6] = "6: ";
     MessageI[7] = "7: ";
     MessageI[8] = "8: IID a stato corretto nell'IBAN";
     MessageI[9] = "9: IBAN calcolato col N. del conto";
     MessageI[10] = "10: IID/ CP o BIC non valido";
     MessageI[11] = "11: Per questo IID/conto postale non a possibile calcolare l'IBAN" +
                  " (motivo: in genere la banca non partecipa a questo servizio oppure si tratta di un numero di CB" +
                  " concatenato con un nuovo numero di conto dopo una fusione)";
     MessageI[12] = "12: IID sconosciuto";
     MessageI[13] = "13: IID non valido";
     MessageI[14] = "14: ";
     MessageI[15] = "15: ";
     MessageI[16] = "16: ";
     MessageI[17] = "17: ";
     MessageI[18] = "18: ";
     MessageI[19] = "19: ";
     MessageI[20] = "20: N. del conto non valido";
     MessageI[21] = "21: IBAN non valido";
     MessageI[22] = "22: N. del conto scorretto";
     MessageI[23] = "23: N. del conto non valido";
     MessageI[24] = "24: ";
     MessageI[25] = "25: Genere di conto non a ammesso per l'IBAN";
     MessageI[26] = "26: IBAN scorretto";
     MessageI[27] = "27: IBAN non corrisponde al IID/CP della banca";
     MessageI[28] = "28: ";
     MessageI[29] = "29: Formato non valido";

  }

    /**
     *
     * Loads an image from inside the package of this class.
     * @param fname  The filename to load
     * @return the loaded image or <code>null</code>.
     */
    private Image loadImageResource(String fname) throws Exception {
        // Reads the resource in 1024-byte chunks and grows the buffer by copying it each time. A
        // 2500-byte file is read as 1024, 1024 and 452 bytes, giving buffers of 1024, 2048 and
        // 2500. Returns null when the resource is not found.
        Image ret = null;
        InputStream is = getResourceStream("ch.sic.ibantool", fname);
        if(is != null) {
            byte[] buffer = new byte[0];
            byte[] tmpbuf = new byte[1024];
            int len;
            // The loop ends when read returns 0 or -1; len and not the chunk size decides how much
            // is appended.
            while((len=is.read(tmpbuf))>0) {
                byte[] newbuf=new byte[buffer.length+len];
                System.arraycopy(buffer, 0, newbuf, 0, buffer.length);
                System.arraycopy(tmpbuf, 0, newbuf, buffer.length, len);
                buffer = newbuf;
            }

            // Toolkit.createImage decodes the bytes asynchronously, which is why paint passes the
            // frame as image observer.
            ret = java.awt.Toolkit.getDefaultToolkit().createImage(buffer);
            is.close();
        }
        return(ret);
    }
    /**
     * Tries to get the inputstream of a resource file for a given package
     * @param pkgname  The package to load the resource file from
     * @param fname	 The name of the Fileresource to load.
     * @return the <code>InputStream</code> element or <code>null</code> if not found
     */
    private InputStream getResourceStream(String pkgname, String fname) throws Exception {
        // Builds an absolute path such as "/ch/sic/ibantool/siclogo.gif"; the leading slash makes
        // getResourceAsStream resolve it from the classpath root instead of relative to this
        // class.
        String resname = new StringBuffer().append("/").append(pkgname.replace('.','/')).append("/").append(fname).toString();
        Class clazz = getClass();
        InputStream is = clazz.getResourceAsStream(resname);
        return(is);
    }

/**
 * Opens a modal dialog with the expiry message in the active language and the expiry date in red.
 * A new dialog is built on each call, and the OK button and the window close button both dispose
 * it.
 */
private void ShowExpiredDialog()
{
   dl_expired = new Dialog(this, "Runtime expired", true);

   //--- Initialize components
   // Set the initial layout manager
   dl_expired.setLayout(null);

   dl_expired.addWindowListener(new WindowAdapter()
   {
        public void windowClosing(WindowEvent ev)
        {
              dl_expired.setVisible(false);
              dl_expired.dispose();
        }
   });

   Label lbl_exp = new Label("");
   // The "I" branch shows the English sentence; with no matching code the label stays empty.
   if( actLang.toString().intern() == "D") lbl_exp.setText("Die Laufzeit des Programms ist abgelaufen!");
   else
   if( actLang.toString().intern() == "E") lbl_exp.setText("Runtime of the program has expired!");
   else
   if( actLang.toString().intern() == "F") lbl_exp.setText("Expiration du programme!");
   else
   if( actLang.toString().intern() == "I") lbl_exp.setText("Runtime of the program has expired!");

   lbl_exp.setBounds(10, 35, 280, 20);
   lbl_exp.setAlignment(Label.CENTER);
   dl_expired.add(lbl_exp);

   // The date is shown as given, bold and red, below the message.
   Label lbl_expdate = new Label(_ExpiryDate.toString());
   lbl_expdate.setBounds(10, 55, 280, 20);
   lbl_expdate.setAlignment(Label.CENTER);
   lbl_expdate.setFont(new java.awt.Font("SansSerif", java.awt.Font.BOLD, 12));
   lbl_expdate.setForeground(java.awt.Color.red);
   dl_expired.add(lbl_expdate);

   Button bt_ok = new Button("OK");
   bt_ok.setBounds(130, 80, 40, 20);
   bt_ok.addActionListener(new ActionListener()
   {
     public void actionPerformed(ActionEvent e)
     {
       dl_expired.setVisible(false);
       dl_expired.dispose();
     }
   });
   dl_expired.add(bt_ok);


   //---Display Dialog box
   dl_expired.setBounds(getBounds().x + 65, getBounds().y + 120, 300, 110);
   // The dialog is positioned relative to the frame's current bounds, and because it is modal,
   // show() does not return until the dialog is hidden.
   dl_expired.show();
}

 

 }

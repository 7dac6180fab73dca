/*
 * Derives a bank account number (BAN) for UBS accounts from the free-text account field of a
 * MainIBANRecord and records the outcome in VFlag, Feld3Typ, Ban and KoZe_modifiziert. ComputeBAN
 * cleans the text, then tries a fixed order of shapes: an IBAN-like string, three SBG shapes
 * checked by CalcPZ, three SBV shapes, and finally the anchored patterns run through
 * PatternFabric. At each shape FindBCinKoZe or PatternFabric may take a bank clearing number (BC)
 * from around or in front of the account and check it against the MainBCStamm directory given to
 * Init. CalcPZ uses the three HelpList tables that FillHelpLists builds in the constructor. VFlag
 * -1 is treated as "no verdict yet", and each later stage runs only while it still holds.
 */
package ch.sic.ibantool;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The tables are filled once per instance and only read afterwards, while _bcs changes only
 * through Init.
 */
class Bank_UBS extends MainBANInterface
{
    
    /**
     * Helper for the cleaning steps (leading zeros, single characters, special characters) and the
     * numeric test in CalcPZ.
     */
    private MainToolbox tb = new MainToolbox();
    /**
     * Weight table for the seventh character in CalcPZ. It has 23 entries, and a character not
     * listed (N to Z) looks up as "0".
     */
    private HelpList Wert7;
    /**
     * Weight table for the sixth and eighth characters in CalcPZ, covering digits and A to Z.
     */
    private HelpList Wert68;
    /**
     * Maps the CalcPZ sum, which is always in 1..23, to the expected check character.
     */
    private HelpList PZWert;
    /**
     * Null until Init is called. FindBCinKoZe and PatternFabric skip every BC lookup while it is
     * null.
     */
    private MainBCStamm _bcs;
    
           
    /**
     * The lookup tables must exist before CalcPZ runs, so they are built here rather than lazily.
     */
    Bank_UBS()
    {
        FillHelpLists();        
    }
         
    void Init(MainBCStamm bcs)
    {
      // Without a BC directory, needtofindbcinkoze stays false in ComputeBAN and no BC in the
      // account text is looked up.
      this._bcs = bcs;        
    }
    
    
    /**
     * Returns the same rec, changed in place. Only the first shape that sets hasMatch decides the
     * result. If no stage matches, VFlag ends as 20. The SBG and SBV matchers search anywhere in
     * the cleaned text, while the PatternFabric stage matches the whole uncleaned rec.KoZE.
     */
    MainIBANRecord ComputeBAN(MainIBANRecord rec) throws Exception
    {
        //BAN Berechnung für UBS Konten                                              

        boolean hasMatch = false;    //Matchvariable a -> n      
        // True only when no IBAN-like string was found, a BC directory is set, and Feld2Typ is
        // neither 1 nor 5. In that case a missing BC gives VFlag 23.
        boolean needtofindbcinkoze = false;     //benötigen wir BC im Konto?
        
        // Works on a copy, so rec.KoZE stays unchanged for the PatternFabric stage further down.
        StringBuffer tmpKoze = new StringBuffer(rec.KoZE.toString());
        tmpKoze = tb.EliminateLeadingZero(tmpKoze);
        tmpKoze = tb.EliminateChar(' ', tmpKoze);

        //UBS im Anfang des Kontenstring killen

      
        //Regex -> wenn String mit UBS beginnt
		
        StringBuffer Iban1 = new StringBuffer("^".concat("UBS").concat(".{0,35}$"));
        // Matches only text that starts with "UBS" and is at most 38 characters long in total.
        // Longer text keeps its prefix.
        Pattern p_Iban = Pattern.compile(Iban1.toString());
        Matcher m_Iban = p_Iban.matcher(tmpKoze);
        if (m_Iban.matches())
        {
           // Drops just the three prefix characters. For example, "UBS 0012345678K" becomes "
           // 0012345678K", which the next two steps clean again.
           tmpKoze = new StringBuffer(tmpKoze.substring(3,tmpKoze.length()));   //UBS killen
        }
        
        // Repeated because zeros or spaces can follow the removed "UBS" prefix and would otherwise
        // shift every match below.
        tmpKoze = tb.EliminateLeadingZero(tmpKoze);  //doppelt
        tmpKoze = tb.EliminateChar(' ',tmpKoze);      
        
		//a) IBAN                                                                           
   
        Iban1 = new StringBuffer("^[A-Z]{2}[0-9]{7}[0-9A-Z]{8,16}$");
        // Two letters, seven digits, then 8 to 16 letters or digits, anchored on both ends.
        // Because of the anchors, find() here only succeeds on a full-length match.
        p_Iban = Pattern.compile(Iban1.toString());
        m_Iban = p_Iban.matcher(tb.EliminateSpecialChar(tmpKoze));
        if (m_Iban.find())
        {
            //No real IBAN -> no validation;
            hasMatch = true;
            // An IBAN-like input is flagged 21 with res2 "99". Every later stage is then skipped
            // because hasMatch is true.
            rec.VFlag = 21;
            rec.res2 = new StringBuffer("99");
        }
                
                
        //Ab hier ist String mit evBC_im_String gekürzt - wenn weiter verarbeiten, ansonsten Original String wieder holen
     
        //BC_im_String separat, nur wenn wir müssen
     
        if ((hasMatch == false) && (this._bcs != null))
        {
            //wir sind hier nur, wenn der Client ein InstBStamm gesetzt hat
            
            if ((rec.Feld2Typ != 1) && (rec.Feld2Typ != 5)) //pkt. e: Ausnahme nach BC ist zwingend
            {
                // Feld2Typ 1 and 5 are the exceptions where no BC in the text is demanded.
                needtofindbcinkoze = true;
            }
        }

        //Spezialfall UBS

        //Pakt. c) SBG Konto              

        StringBuffer KontoSBG3 = new StringBuffer("\\d{6}[\\.|,|\\s]{0,1}[A-Z]{3}");
        // Three SBG shapes, each with nine non-separator characters: SBG3 is six digits then three
        // letters, SBG2 is digits-letter-digit-letter, and SBG1 is eight digits then a letter.
        // Separators are optional between the groups.
        StringBuffer KontoSBG2 = new StringBuffer("\\d{3}[\\.|\\s]{0,1}\\d{3}[\\.|,|\\s|-]{0,1}[A-Z]{1}\\d{1}\\s{0,1}[A-Z]{1}");
        StringBuffer KontoSBG1 = new StringBuffer("\\d{3}[\\.|,|\\s]{0,1}\\d{3}[\\.|,|\\s|-]{0,1}\\d{2}[\\.|\\s]{0,1}[A-Z]{1}");

        Matcher m_KontoSBG1 = null;
        Matcher m_KontoSBG2 = null;
        Matcher m_KontoSBG3 = null;

        // The matchers are only created when no IBAN-like string matched. Otherwise they stay
        // null, and the hasMatch test before each find() keeps them from being used.
        if (hasMatch == false)
        {
            Pattern p_KontoSBG1 = Pattern.compile(KontoSBG1.toString());
            m_KontoSBG1 = p_KontoSBG1.matcher(tmpKoze);

            Pattern p_KontoSBG2 = Pattern.compile(KontoSBG2.toString());
            m_KontoSBG2 = p_KontoSBG2.matcher(tmpKoze);

            Pattern p_KontoSBG3 = Pattern.compile(KontoSBG3.toString());
            m_KontoSBG3 = p_KontoSBG3.matcher(tmpKoze);
        }

        // SBG3 is tried before SBG2 and SBG1, and the first shape found wins. This order matters
        // because these patterns are not anchored and can overlap in the same text.
        if ((hasMatch == false) && (m_KontoSBG3.find()))
        {
            hasMatch = true;

            // Can set IID_BC and bcrecord from a BC next to the match, or set VFlag 23 when a BC
            // was required and none was found. In the second case the account is left unchecked.
            rec = FindBCinKoZe(rec, tmpKoze, m_KontoSBG3.start(), m_KontoSBG3.end(), needtofindbcinkoze); //evBC

            //erst wenn wir Aktionsmöglichkeit für FI gefunden haben
            if (rec.VFlag == -1)
            {
                // Keeps only the matched span: it first cuts after the match end, then cuts from
                // the match start. For "X123456ABCY" this leaves "123456ABC".
                tmpKoze = new StringBuffer(tmpKoze.substring(0, m_KontoSBG3.end()));
                tmpKoze = new StringBuffer(tmpKoze.substring(m_KontoSBG3.start(), tmpKoze.length()));
                tmpKoze = tb.EliminateSpecialChar(tmpKoze);

                // Only exactly nine characters after cleaning are checked. Any other length is
                // flagged 20.
                if (tmpKoze.length() == 9)
                {
                    // The ninth character is the check character that CalcPZ must reproduce.
                    StringBuffer PZ = new StringBuffer(tmpKoze.substring(8, 9));
                    // Interned strings compared with == behave like equals. For example, for
                    // "12345678" followed by a ninth character, CalcPZ gives "K", so only
                    // "12345678K" passes.
                    if (PZ.toString().intern() == CalcPZ(tmpKoze).toString().intern())
                    {
                        // The BAN is the institution ID in IID_BC followed by the nine account
                        // characters. IID_BC comes from FindBCinKoZe or from the record as it was
                        // passed in.
                        rec.Ban = new StringBuffer(rec.IID_BC.toString().concat(tmpKoze.toString()));
                        rec.VFlag = 1;
                        rec.Feld3Typ = 3;
                        rec.KoZe_modifiziert = tmpKoze;
                    }
                    else
                    {
                        // A wrong check character still stores the cleaned account and shape type,
                        // but no Ban is set.
                        rec.VFlag = 22;
                        rec.Feld3Typ = 3;
                        rec.KoZe_modifiziert = tmpKoze;
                    }
                }
                else
                {
                    // The match span did not clean down to nine characters.
                    rec.VFlag = 20; //'KoZe zu lang / kurz
                }
            }
        }

        //Pakt. c) SBG Konto

        if ((hasMatch == false) && (m_KontoSBG2.find()))
        {
            // Same flow as SBG3 above, but it stores Feld3Typ 2 for this shape.
            hasMatch = true;

            rec = FindBCinKoZe(rec, tmpKoze, m_KontoSBG2.start(), m_KontoSBG2.end(), needtofindbcinkoze); //evBC

            //erst wenn wir Aktionsmöglichkeit für FI gefunden haben
            if (rec.VFlag == -1)
            {
                tmpKoze = new StringBuffer(tmpKoze.substring(0, m_KontoSBG2.end()));
                tmpKoze = new StringBuffer(tmpKoze.substring(m_KontoSBG2.start(), tmpKoze.length()));
                tmpKoze = tb.EliminateSpecialChar(tmpKoze);

                if (tmpKoze.length() == 9)
                {
                    StringBuffer PZ = new StringBuffer(tmpKoze.substring(8, 9));
                    if (PZ.toString().intern() == CalcPZ(tmpKoze).toString().intern())
                    {
                        rec.Ban = new StringBuffer(rec.IID_BC.toString().concat(tmpKoze.toString()));
                        rec.VFlag = 1;
                        rec.Feld3Typ = 2;
                        rec.KoZe_modifiziert = tmpKoze;
                    }
                    else
                    {
                        rec.VFlag = 22;
                        rec.Feld3Typ = 2;
                        rec.KoZe_modifiziert = tmpKoze;
                    }
                }
                else
                {
                    rec.VFlag = 20; //'KoZe zu lang / kurz
                }
            }
        }

        //Pakt. c) SBG Konto

        if ((hasMatch == false) && (m_KontoSBG1.find()))
        {
            // Same flow as SBG3, with Feld3Typ 1. This is the last SBG shape tried.
            hasMatch = true;

            rec = FindBCinKoZe(rec, tmpKoze, m_KontoSBG1.start(), m_KontoSBG1.end(), needtofindbcinkoze); //evBC

            //erst wenn wir Aktionsmöglichkeit für FI gefunden haben
            if (rec.VFlag == -1)
            {
                tmpKoze = new StringBuffer(tmpKoze.substring(0, m_KontoSBG1.end()));
                tmpKoze = new StringBuffer(tmpKoze.substring(m_KontoSBG1.start(), tmpKoze.length()));
                tmpKoze = tb.EliminateSpecialChar(tmpKoze);

                if (tmpKoze.length() == 9)
                {
                    StringBuffer PZ = new StringBuffer(tmpKoze.substring(8, 9));
                    if (PZ.toString().intern() == CalcPZ(tmpKoze).toString().intern())
                    {
                        rec.Ban = new StringBuffer(rec.IID_BC.toString().concat(tmpKoze.toString()));
                        rec.VFlag = 1;
                        rec.Feld3Typ = 1;
                        rec.KoZe_modifiziert = tmpKoze;
                    }
                    else
                    {
                        rec.VFlag = 22;
                        rec.Feld3Typ = 1;
                        rec.KoZe_modifiziert = tmpKoze;
                    }
                }
                else
                {
                    rec.VFlag = 20; //'KoZe zu lang / kurz
                }
            }
        }

        //Pakt. c) SBV Konto              

        Matcher m_KontoSBV1 = null;
        // SBV1_1 accepts two letters, or a letter followed by 0, where SBV1 has a letter, optional
        // separator, and one digit.
        Matcher m_KontoSBV1_1 = null;


        // A letter, a digit, then 3+3+1 digits with optional separators. That gives nine
        // non-separator characters.
        StringBuffer Konto_SBV1 = new StringBuffer("([A-Z]{1}[\\s|-]{0,1}[0-9]{1})[\\.|\\s|-]{0,1}\\d{3}[\\.|,|-]{0,1}\\d{3}([\\.|-]{0,1}\\d{1})");
        StringBuffer Konto_SBV1_1 = new StringBuffer("([A-Z]{2}|[A-Z]{1}[0]{1})[\\.|\\s|-]{0,1}\\d{3}[\\.|,|-]{0,1}\\d{3}[\\.|-]{0,1}\\d{1}");
        
        if (hasMatch == false)
        {           
            Pattern p_KontoSBV1 = Pattern.compile(Konto_SBV1.toString());
            m_KontoSBV1 = p_KontoSBV1.matcher(tmpKoze);

            Pattern p_KontoSBV1_1 = Pattern.compile(Konto_SBV1_1.toString());
            m_KontoSBV1_1 = p_KontoSBV1_1.matcher(tmpKoze);        
        }

        // Unlike the SBG blocks, hasMatch is set only inside the inner test. So when the BC check
        // fails or the text starts with "CH", the following SBV shapes and the PatternFabric stage
        // still get a chance.
        if ((hasMatch == false) && (m_KontoSBV1.find()))
        {
            rec = FindBCinKoZe(rec, tmpKoze, m_KontoSBV1.start(), m_KontoSBV1.end(), needtofindbcinkoze); //evBC

            //erst wenn wir Aktionsmöglichkeit für FI gefunden haben
            if ((rec.VFlag == -1) && (tmpKoze.substring(0, 2).intern() != "CH"))
            {
                // The "CH" test looks at the start of the whole cleaned text, not at the match
                // start.
                hasMatch = true;
                tmpKoze = new StringBuffer(tmpKoze.substring(0, m_KontoSBV1.end()));
                tmpKoze = new StringBuffer(tmpKoze.substring(m_KontoSBV1.start(), tmpKoze.length()));
                tmpKoze = tb.EliminateSpecialChar(tmpKoze);

                if (tmpKoze.length() == 9)
                {
                    //SV Regeln / KoZe Spec
                    rec.Ban = new StringBuffer(rec.IID_BC.toString().concat(tmpKoze.toString()));
                    // SBV shapes get VFlag 2 without any check-character test.
                    rec.VFlag = 2;
                    rec.Feld3Typ = 10;
                    rec.KoZe_modifiziert = tmpKoze;
                }
                else
                {
                    rec.VFlag = 20; //'KoZe zu lang / kurz
                    rec.Feld3Typ = 10;
                }
            }
        }
        
        // Runs when SBV1 was not found or did not lead to a match, and follows the same steps with
        // Feld3Typ 10.
        if ((hasMatch == false) && (m_KontoSBV1_1.find() ))
        {
            rec = FindBCinKoZe(rec, tmpKoze, m_KontoSBV1_1.start(), m_KontoSBV1_1.end(), needtofindbcinkoze); //evBC

            //erst wenn wir Aktionsmöglichkeit für FI gefunden haben
            if ((rec.VFlag == -1) && (tmpKoze.substring(0, 2).intern() != "CH"))
            {
                hasMatch = true;
                tmpKoze = new StringBuffer(tmpKoze.substring(0, m_KontoSBV1_1.end()));
                tmpKoze = new StringBuffer(tmpKoze.substring(m_KontoSBV1_1.start(), tmpKoze.length()));
                tmpKoze = tb.EliminateSpecialChar(tmpKoze);

                if (tmpKoze.length() == 9)
                {
                    //SV Regeln / KoZe Spec
                    rec.Ban = new StringBuffer(rec.IID_BC.toString().concat(tmpKoze.toString()));
                    rec.VFlag = 2;
                    rec.Feld3Typ = 10;
                    rec.KoZe_modifiziert = tmpKoze;
                }
                else
                {
                    rec.VFlag = 20; //'KoZe zu lang / kurz
                    rec.Feld3Typ = 10;
                }
            }
        }
            
        //Pakt. c) SBV Konto              

        Matcher m_KontoSBV2 = null;

        // A digit, a letter, then 3+3+1 digits, with separators allowed only at fixed places (just
        // a dot between the two digit groups).
        StringBuffer Konto_SBV2 = new StringBuffer("[0-9]{1}[\\s]{0,1}[A-Z]{1}[\\s|\\.|-]{0,1}[0-9]{3}[\\.]{0,1}[0-9]{3}[\\.|-]{0,1}[0-9]{1}");
        if (hasMatch == false)
        {
                
            Pattern p_KontoSBV2 = Pattern.compile(Konto_SBV2.toString());
            m_KontoSBV2 = p_KontoSBV2.matcher(tmpKoze);
        }

        // No "CH" exclusion here, unlike the other two SBV shapes.
        if ((hasMatch == false) && (m_KontoSBV2.find()))
        {
            rec = FindBCinKoZe(rec, tmpKoze, m_KontoSBV2.start(), m_KontoSBV2.end(), needtofindbcinkoze); //evBC

            //erst wenn wir Aktionsmöglichkeit für FI gefunden haben
            if (rec.VFlag == -1)
            {
                hasMatch = true;
                tmpKoze = new StringBuffer(tmpKoze.substring(0, m_KontoSBV2.end()));
                tmpKoze = new StringBuffer(tmpKoze.substring(m_KontoSBV2.start(), tmpKoze.length()));
                tmpKoze = tb.EliminateSpecialChar(tmpKoze);

                if (tmpKoze.length() == 9)
                {
                    //SV Regeln / KoZe Spec
                    rec.Ban = new StringBuffer(rec.IID_BC.toString().concat(tmpKoze.toString()));
                    rec.VFlag = 2;
                    rec.Feld3Typ = 11;
                    rec.KoZe_modifiziert = tmpKoze;
                }
                else
                {
                    // This branch leaves Feld3Typ unchanged, unlike the SBV1 length failure.
                    rec.VFlag = 20; //'KoZe zu lang / kurz
                }
            }
        }
           
            
        //Pakt. c ab hier Schichtspezifisch, aber doch ähnlich

        //wir verwenden immer rec.KOZE, nicht tmpKoze


            if (hasMatch == false)
            {
                // Each call runs only while VFlag is still -1. Once a pattern sets VFlag 2, or a
                // failed required BC sets 23, every later pattern is skipped.
                if (rec.VFlag == -1)
                {
                    // With replacebc true, a pattern applies only after a leading UBS BC has been
                    // accepted. Without one, these first three patterns never match.
                    rec = PatternFabric(rec, new StringBuffer("^[0-9]{8}(\\.|\\s|-){1}[0-9]{1}$"), 101, true, needtofindbcinkoze);
                }

                if (rec.VFlag == -1)
                {
                    rec = PatternFabric(rec, new StringBuffer("^[0-9]{6}(\\.|\\s|-){1}[0-9]{3}$"), 103, true, needtofindbcinkoze);
                }

                if (rec.VFlag == -1)
                {
                    // For example, "230123456789" with 230 accepted as a BC leaves "123456789",
                    // which this pattern takes as Feld3Typ 107.
                    rec = PatternFabric(rec, new StringBuffer("^[0-9]{9}$"), 107, true, needtofindbcinkoze);
                }

                if (rec.VFlag == -1)
                {
                    // With replacebc false and no required BC, this and the following patterns
                    // apply to the whole rec.KoZE, for example "12-345,678.9".
                    rec = PatternFabric(rec, new StringBuffer("^[0-9]{2}(\\.|\\s|-){1}[0-9]{3},[0-9]{3}(\\.|\\s|-){1}[0-9]{1}$"), 117, false, needtofindbcinkoze);                  
                }

                if (rec.VFlag == -1)
                {
                    rec = PatternFabric(rec, new StringBuffer("^[0-9]{2}(\\.|\\s|-){1}[0-9]{6}(\\.|\\s|-){1}[0-9]{1}$"), 118, false, needtofindbcinkoze);                 
                }

                if (rec.VFlag == -1)
                {
                    rec = PatternFabric(rec, new StringBuffer("^[0-9]{2}(\\.|\\s|-){1}[0-9]{3}(\\.|\\s|-){1}[0-9]{3}(\\.|\\s|-){1}[0-9]{1}$"), 119, false, needtofindbcinkoze);
                }

                if (rec.VFlag == -1)
                {
                    // Same shape as pattern 107, but without needing a leading BC. So a bare
                    // nine-digit account ends here.
                    rec = PatternFabric(rec, new StringBuffer("^[0-9]{9}$"), 120, false, needtofindbcinkoze);
                }

                if (rec.VFlag == -1)
                {
                    // Ten digits starting with 0. The whole ten-digit span becomes the account,
                    // since PatternFabric does not trim leading zeros.
                    rec = PatternFabric(rec, new StringBuffer("^[0]{1}[0-9]{9}$"), 122, false, needtofindbcinkoze);
                }
                    
                if (rec.VFlag == -1)
                {
                    rec = PatternFabric(rec, new StringBuffer("^[0-9]{2}-[0-9]{7}$"), 125, false, needtofindbcinkoze);
                }

                if (rec.VFlag == -1)
                {
                    // Same shape as pattern 101, reached without a leading BC.
                    rec = PatternFabric(rec, new StringBuffer("^[0-9]{8}(\\.|\\s|-){1}[0-9]{1}$"), 127, false, needtofindbcinkoze);
                }

                // Each PatternFabric code 101..127 falls inside 100..131, so a value in this range
                // marks a match from this stage.
                if ((rec.Feld3Typ > 99) && (rec.Feld3Typ < 132))
                {
                    hasMatch = true;
                }
            }

        // Reached when no stage set hasMatch, including the SBV or PatternFabric paths where a
        // failed required BC had set VFlag 23, which is replaced here by 20.
        if (hasMatch == false)
        {
            rec.VFlag = 20; //'KoZe zu lang / kurz
        }

        //BAN berechnet - oder noch nicht berechnet
        return rec;
    }

    /**
     * Looks for a UBS BC with IBAN participation first in the text before the account match, then
     * after it. On success it sets rec.bcrecord and rec.IID_BC. If none is found and required is
     * true, it sets VFlag 23.
     */
    private MainIBANRecord FindBCinKoZe(MainIBANRecord rec,StringBuffer tmpKoze, int start, int end, boolean required) throws Exception
    {
        // Set only by a directory hit whose algorithm is "UBS" and whose TeilnahmeIBAN is true. A
        // BC found in the text but failing that test counts as not found.
        boolean hasBCinKoze = false;

        //wir schauen, ob eine BC vorne oder hinten am String ist
        //KoZe_mod bleibt quasi identisch

        Pattern p_BC_vorne = Pattern.compile("[2]{1}[0-9]{2}");
        Matcher m_BC_vorne = null;

        // The search before the match runs only when a BC directory is set and at least 3
        // characters precede the account match.
        if ((start > 2) && (_bcs != null))
        {
            // Only the text before the match start is searched, so digits of the account itself
            // can't be taken as a BC.
            StringBuffer bcvorne = new StringBuffer(tmpKoze.substring(0, start));
            m_BC_vorne = p_BC_vorne.matcher(bcvorne);
            MainBCRecord FI;

            // find(i) restarts the search at each index in turn, so every three-digit group
            // starting with 2 is looked up, some more than once. For "230x250", 250 is the last
            // hit and is kept if valid.
            for (int i = 0; m_BC_vorne.find(i); i++)
            {
                StringBuffer evBC = new StringBuffer(m_BC_vorne.group());

                // The group is always three digits, so parseInt can't fail here.
                FI = _bcs.GetBCRecordbyBCNumber(Integer.parseInt(evBC.toString()));
                if ((FI != null))
                {
                    if ((FI.AlgorithmusKtoPropr != null))
                    {
                        // AlgorithmusKtoPropr is compared by interned identity, which works like
                        // equals for strings.
                        if ((FI.AlgorithmusKtoPropr.intern() == "UBS") && (FI.TeilnahmeIBAN == true)) //mit Berücksichtigung von Teilnahme IBAN und Algorithmus
                        {
                            rec.bcrecord = FI;
                            rec.IID_BC = new StringBuffer(String.valueOf(FI.IID));
                            hasBCinKoze = true; //letzter Treffer gewinnt
                        }
                    }
                }
            }
        }

        if (hasBCinKoze == false)
        {
            // Allows one leading 0, so "0230" parses to 230.
            Pattern p_BC_hinten = Pattern.compile("[0]{0,1}[2]{1}[0-9]{2}"); // 3 oder 4 digit
            Matcher m_BC_hinten = null;

            // The search after the match runs only when a BC directory is set and at least 3
            // characters follow it. For example, with a length of 12 and an end of 9, 3 remain.
            if ((end < tmpKoze.length()-2) && (_bcs != null))
            {
                //offenes Ende, muss größer als 2 digit sein, um BC, sonst keine Prüfziffer
                StringBuffer bchinten = new StringBuffer(tmpKoze.substring(end, tmpKoze.length()));
                // Searches only the text after the match end. For example, with "12345678K 230",
                // this is " 230".
                m_BC_hinten = p_BC_hinten.matcher(bchinten);

                MainBCRecord FI;

                // Unlike the search before the match, the first valid BC after the match wins.
                while (m_BC_hinten.find())
                {
                    StringBuffer evBC = new StringBuffer(m_BC_hinten.group());

                    FI = _bcs.GetBCRecordbyBCNumber(Integer.parseInt(evBC.toString()));
                    if ((FI != null))
                    {
                        if ((FI.AlgorithmusKtoPropr != null))
                        {
                            if ((FI.AlgorithmusKtoPropr.intern() == "UBS") && (FI.TeilnahmeIBAN == true)) //mit Berücksichtigung von Teilnahme IBAN und Algorithmus
                            {
                                rec.bcrecord = FI;
                                rec.IID_BC = new StringBuffer(String.valueOf(FI.IID));
                                hasBCinKoze = true; //wir retournieren den evBC in das result
                                break;
                            }
                        }
                    }
                }
            }
        }
        if (hasBCinKoze == false)
        {
            // Without a BC the record is left as it was. The callers' VFlag -1 check then lets
            // processing go on with IID_BC from the record.
            if (required == true)
            {
                rec.VFlag = 23; //Vorschriftserfüllung nicht erfüllt
            }
        }
        return rec;
    }
      
    /**
     * Computes the expected ninth character for a nine-character SBG account. It returns an empty
     * buffer when the length is not 9 or the first five characters are not numeric, and an empty
     * result never equals the one-character check value.
     */
    private StringBuffer CalcPZ(StringBuffer in) throws Exception
    {
        StringBuffer Result = new StringBuffer("");
        int modulo = 0;
        int total = 0;
        if ((in.length() == 9) && (tb.isNumber(new StringBuffer(in.substring(0, 5)))))
        {
            //zuerst mal alles ausrechnen
            total = total + (Integer.parseInt(in.substring(0, 1)) * 3);
            // The first five digits are weighted 3, 4, 5, 6 and 7.
            total = total + (Integer.parseInt(in.substring(1, 2)) * 4);
            total = total + (Integer.parseInt(in.substring(2, 3)) * 5);
            total = total + (Integer.parseInt(in.substring(3, 4)) * 6);
            total = total + (Integer.parseInt(in.substring(4, 5)) * 7);
            // The sixth character is weighted 8 through Wert68. An unknown character counts as 0,
            // because getElementbyName returns "0" when nothing matches.
            total = total + (Integer.parseInt(Wert68.getElementbyName(new StringBuffer(in.substring(5, 6))).toString()) * 8);
            // The seventh character goes through Wert7 with weight 1. Letters N to Z are not in
            // Wert7 and count as 0.
            total = total + (Integer.parseInt(Wert7.getElementbyName(new StringBuffer(in.substring(6, 7))).toString()));
            total = total + (Integer.parseInt(Wert68.getElementbyName(new StringBuffer(in.substring(7, 8))).toString()) * 2);
            // Shifts the remainder into 1..23, so every sum has a PZWert entry. For example,
            // "12345678" sums to 157: 157 % 23 is 19, plus 1 is 20, which maps to "K".
            modulo = 1 + (total % 23);
            Result = PZWert.getElementbyName(new StringBuffer(String.valueOf(modulo)));
        }
        else
        {
            Result = new StringBuffer("");
        }
        return Result;
    }
         
    /**
     * Called once from the constructor. Each list's capacity is set to its entry count, since add
     * ignores anything past the capacity.
     */
    private void FillHelpLists()
    {
        // 23 keys: digits 0 to 9 and letters A to M.
        Wert7 = new HelpList(23);
     
        Wert7.add(new ListElement(new StringBuffer("0"), new StringBuffer("1")));
        Wert7.add(new ListElement(new StringBuffer("1"), new StringBuffer("5")));
        Wert7.add(new ListElement(new StringBuffer("2"), new StringBuffer("6")));
        Wert7.add(new ListElement(new StringBuffer("3"), new StringBuffer("10")));
        Wert7.add(new ListElement(new StringBuffer("4"), new StringBuffer("19")));
        Wert7.add(new ListElement(new StringBuffer("5"), new StringBuffer("21")));
        Wert7.add(new ListElement(new StringBuffer("6"), new StringBuffer("7")));
        Wert7.add(new ListElement(new StringBuffer("7"), new StringBuffer("8")));
        Wert7.add(new ListElement(new StringBuffer("8"), new StringBuffer("17")));
        Wert7.add(new ListElement(new StringBuffer("9"), new StringBuffer("9")));
        Wert7.add(new ListElement(new StringBuffer("A"), new StringBuffer("4")));
        Wert7.add(new ListElement(new StringBuffer("B"), new StringBuffer("3")));
        Wert7.add(new ListElement(new StringBuffer("C"), new StringBuffer("9")));
        Wert7.add(new ListElement(new StringBuffer("D"), new StringBuffer("21")));
        Wert7.add(new ListElement(new StringBuffer("E"), new StringBuffer("11")));
        Wert7.add(new ListElement(new StringBuffer("F"), new StringBuffer("14")));
        Wert7.add(new ListElement(new StringBuffer("G"), new StringBuffer("6")));
        Wert7.add(new ListElement(new StringBuffer("H"), new StringBuffer("18")));
        Wert7.add(new ListElement(new StringBuffer("I"), new StringBuffer("20")));
        Wert7.add(new ListElement(new StringBuffer("J"), new StringBuffer("2")));
        Wert7.add(new ListElement(new StringBuffer("K"), new StringBuffer("6")));
        Wert7.add(new ListElement(new StringBuffer("L"), new StringBuffer("2")));
        Wert7.add(new ListElement(new StringBuffer("M"), new StringBuffer("22")));

        // 36 keys: digits 0 to 9 and letters A to Z.
        Wert68 = new HelpList(36);
        Wert68.add(new ListElement(new StringBuffer("0"), new StringBuffer("0")));        
        Wert68.add(new ListElement(new StringBuffer("1"), new StringBuffer("1")));
        Wert68.add(new ListElement(new StringBuffer("2"), new StringBuffer("2")));
        Wert68.add(new ListElement(new StringBuffer("3"), new StringBuffer("3")));
        Wert68.add(new ListElement(new StringBuffer("4"), new StringBuffer("4")));
        Wert68.add(new ListElement(new StringBuffer("5"), new StringBuffer("5")));
        Wert68.add(new ListElement(new StringBuffer("6"), new StringBuffer("6")));
        Wert68.add(new ListElement(new StringBuffer("7"), new StringBuffer("7")));
        Wert68.add(new ListElement(new StringBuffer("8"), new StringBuffer("8")));
        Wert68.add(new ListElement(new StringBuffer("9"), new StringBuffer("9")));
        Wert68.add(new ListElement(new StringBuffer("A"), new StringBuffer("6")));
        Wert68.add(new ListElement(new StringBuffer("B"), new StringBuffer("7")));
        Wert68.add(new ListElement(new StringBuffer("C"), new StringBuffer("8")));
        Wert68.add(new ListElement(new StringBuffer("D"), new StringBuffer("9")));
        Wert68.add(new ListElement(new StringBuffer("E"), new StringBuffer("10")));
        Wert68.add(new ListElement(new StringBuffer("F"), new StringBuffer("11")));
        Wert68.add(new ListElement(new StringBuffer("G"), new StringBuffer("12")));
        Wert68.add(new ListElement(new StringBuffer("H"), new StringBuffer("13")));
        Wert68.add(new ListElement(new StringBuffer("I"), new StringBuffer("14")));
        Wert68.add(new ListElement(new StringBuffer("J"), new StringBuffer("15")));
        Wert68.add(new ListElement(new StringBuffer("K"), new StringBuffer("0")));
        Wert68.add(new ListElement(new StringBuffer("L"), new StringBuffer("1")));
        Wert68.add(new ListElement(new StringBuffer("M"), new StringBuffer("2")));
        Wert68.add(new ListElement(new StringBuffer("N"), new StringBuffer("3")));
        Wert68.add(new ListElement(new StringBuffer("O"), new StringBuffer("4")));
        Wert68.add(new ListElement(new StringBuffer("P"), new StringBuffer("5")));
        Wert68.add(new ListElement(new StringBuffer("Q"), new StringBuffer("6")));
        Wert68.add(new ListElement(new StringBuffer("R"), new StringBuffer("7")));
        Wert68.add(new ListElement(new StringBuffer("S"), new StringBuffer("8")));
        Wert68.add(new ListElement(new StringBuffer("T"), new StringBuffer("9")));
        Wert68.add(new ListElement(new StringBuffer("U"), new StringBuffer("10")));
        Wert68.add(new ListElement(new StringBuffer("V"), new StringBuffer("11")));
        Wert68.add(new ListElement(new StringBuffer("W"), new StringBuffer("12")));
        Wert68.add(new ListElement(new StringBuffer("X"), new StringBuffer("13")));
        Wert68.add(new ListElement(new StringBuffer("Y"), new StringBuffer("14")));
        Wert68.add(new ListElement(new StringBuffer("Z"), new StringBuffer("15")));
                     
        // Keys "1" to "23", which is the exact range CalcPZ can produce.
        PZWert = new HelpList(23);
        PZWert.add(new ListElement(new StringBuffer("1"), new StringBuffer("U")));
        PZWert.add(new ListElement(new StringBuffer("2"), new StringBuffer("B")));
        PZWert.add(new ListElement(new StringBuffer("3"), new StringBuffer("A")));
        PZWert.add(new ListElement(new StringBuffer("4"), new StringBuffer("E")));
        PZWert.add(new ListElement(new StringBuffer("5"), new StringBuffer("V")));
        PZWert.add(new ListElement(new StringBuffer("6"), new StringBuffer("M")));
        PZWert.add(new ListElement(new StringBuffer("7"), new StringBuffer("N")));
        PZWert.add(new ListElement(new StringBuffer("8"), new StringBuffer("C")));
        PZWert.add(new ListElement(new StringBuffer("9"), new StringBuffer("X")));
        PZWert.add(new ListElement(new StringBuffer("10"), new StringBuffer("L")));
        PZWert.add(new ListElement(new StringBuffer("11"), new StringBuffer("D")));
        PZWert.add(new ListElement(new StringBuffer("12"), new StringBuffer("R")));
        PZWert.add(new ListElement(new StringBuffer("13"), new StringBuffer("F")));
        PZWert.add(new ListElement(new StringBuffer("14"), new StringBuffer("H")));
        PZWert.add(new ListElement(new StringBuffer("15"), new StringBuffer("T")));
        PZWert.add(new ListElement(new StringBuffer("16"), new StringBuffer("G")));
        PZWert.add(new ListElement(new StringBuffer("17"), new StringBuffer("Z")));
        PZWert.add(new ListElement(new StringBuffer("18"), new StringBuffer("P")));
        PZWert.add(new ListElement(new StringBuffer("19"), new StringBuffer("W")));
        PZWert.add(new ListElement(new StringBuffer("20"), new StringBuffer("K")));
        PZWert.add(new ListElement(new StringBuffer("21"), new StringBuffer("Q")));
        PZWert.add(new ListElement(new StringBuffer("22"), new StringBuffer("J")));
        PZWert.add(new ListElement(new StringBuffer("23"), new StringBuffer("Y")));
                
    }
      
    /**
     * A fixed-size lookup list of key/value pairs, searched in order.
     */
    class HelpList
    {             
        private ListElement[] theList;
        private int nextElement = 0;
        private int maxElements;

        HelpList(int Size)
        {
            maxElements = Size;
            theList = new ListElement[Size];
        }

        /**
         * Elements past the capacity given to the constructor are dropped silently.
         */
        void add(ListElement e)
        {
            if (nextElement < maxElements)
            {
                theList[nextElement] = e;
                nextElement++;
            }            
        }

        /**
         * A linear search that returns the value of the first matching key. When no key matches,
         * it returns a new "0", which CalcPZ then reads as weight zero.
         */
        StringBuffer getElementbyName(StringBuffer search) throws Exception
        {
            StringBuffer Result = new StringBuffer("0");
            for (int i = 0; i < nextElement; i++)
            {
                // Compares keys through interned strings, which works like equals.
                if (theList[i].Value1.toString().intern() == search.toString().intern())
                {
                    // Returns the stored buffer itself rather than a copy, so a caller that
                    // changes it would change the table.
                    Result = theList[i].Value2;
                    break;
                }             
            }
            return Result;
        }            
    }

     /**
      * A key/value pair. Both parts are kept as StringBuffers and compared through toString.
      */
     class ListElement
    {    
        StringBuffer Value1;
        StringBuffer Value2;
        
        ListElement(StringBuffer v1, StringBuffer v2)
        {
            Value1 = v1;
            Value2 = v2;
        }
    }
     
    /**
     * Tries one anchored account pattern against the original rec.KoZE. If the pattern matches and
     * the BC condition holds, it sets Ban, VFlag 2, Feld3Typ = feld3typ and KoZe_modifiziert.
     * Otherwise rec is returned unchanged, or with VFlag 23 when a required leading BC was
     * invalid.
     */
    private MainIBANRecord PatternFabric(MainIBANRecord rec, StringBuffer KontoSpec1, int feld3typ, boolean replacebc, boolean needtofindbc) throws Exception
        {
           
            // Starts again from the uncleaned account text, not from ComputeBAN's cleaned copy.
            StringBuffer tmpKoze = new StringBuffer(rec.KoZE.toString());

            //wir erzeugen die BAN in VFLAG 2
            StringBuffer tmp_IID_BC  = null;
            MainBCRecord FI = null;

            boolean hasMatch = false;

            // With no BC to replace or require, the pattern is applied to the whole text directly.
            if ((replacebc == false) && (needtofindbc == false))
            {
                hasMatch = true;   //wir brauchen uns nicht um die IBANKOMPONENTE NUMMER kümmern
            }
            else
            {
                Pattern p_temp;
                Matcher m_temp;

                // Matches only a BC at the very start, followed by at most one dot, dash or space.
                p_temp = Pattern.compile("^[2]{1}[0-9]{2}[\\.|-|\\s]{0,1}");
                m_temp = p_temp.matcher(tmpKoze);

                if ((_bcs != null) && (m_temp.find()))  // nur den ersten suchen
                {
                    // Without a BC directory no leading BC is cut off or looked up, so the pattern
                    // is skipped. Only the BC and one optional separator are cut off. For example,
                    // "230-123456.789" leaves "123456.789" for pattern 103.
                    tmpKoze = new StringBuffer(tmpKoze.toString().substring(m_temp.end(), tmpKoze.length())); //direkt gekürzt
                    tmpKoze = tb.EliminateLeadingSC(tmpKoze); //TriPunkt rund um BC weg

                    // The first three characters of the group are the BC digits, whatever
                    // separator follows them.
                    StringBuffer origbc = new StringBuffer(m_temp.group().substring(0, 3));
                    FI = _bcs.GetBCRecordbyBCNumber(Integer.parseInt(origbc.toString()));
                    
                    // The BC counts only if it is in the directory, has algorithm "UBS" and takes
                    // part in IBAN.
                    if ((FI != null) && (FI.AlgorithmusKtoPropr != null) && (FI.AlgorithmusKtoPropr.intern() == "UBS") && (FI.TeilnahmeIBAN == true)) //mit Berücksichtigung von Teilnahme IBAN und Algorithmus
                    {
                        tmp_IID_BC = new StringBuffer(String.valueOf(FI.IID)); //wir retournieren die evBC in das result
                        hasMatch = true;
                    }
                    else
                    {
                        //die BC ist nicht im BC Verzeichnis oder keine UBS BC mit Teilnahme IBAN
                        if (needtofindbc == true)
                        {
                            // A leading BC that is present but not accepted fails only when a BC
                            // is required. Otherwise hasMatch stays false, and this pattern simply
                            // does not apply.
                            rec.VFlag = 23; //Vorschriftserfüllung nicht erfüllt
                        }
                    }
                }
            }

            //evBC_im_String, separat in String oben, wenn wir müssen

            Matcher m_KontoSpec1 = null;

            Pattern p_KontoSpec1 = Pattern.compile(KontoSpec1.toString());
            m_KontoSpec1 = p_KontoSpec1.matcher(tmpKoze);

            // Both conditions are needed: the BC rule and a match of the account pattern in the
            // possibly shortened text.
            if ((hasMatch == true) && (m_KontoSpec1.find()))
            {
                //BC eventuell oben gepackt

                if (FI != null)
                {
                    //Konto spezifisch und BC
                    rec.bcrecord = FI;
                    // tmp_IID_BC is set together with FI, so this always copies the accepted BC's
                    // IID.
                    if (tmp_IID_BC != null)
                    {
                        rec.IID_BC = new StringBuffer(String.valueOf(FI.IID)); //wir retournieren den evBC in das result
                    }
                }

                //durchgehende Regeln SV
                tmpKoze = new StringBuffer(tmpKoze.substring(0, m_KontoSpec1.end()));
                // Keeps only the matched span, in the same two cuts ComputeBAN uses.
                tmpKoze = new StringBuffer(tmpKoze.substring(m_KontoSpec1.start(), tmpKoze.length()));
                // The Ban built next reads rec.bcrecord.IID. So rec.bcrecord must be non-null:
                // either it was set above from the leading BC, or it was already on rec when
                // ComputeBAN was called.
                tmpKoze = tb.EliminateSpecialChar(tmpKoze);

                //SV Regeln / KoZe Spec.
                rec.Ban = new StringBuffer(String.valueOf(rec.bcrecord.IID).concat(tb.EliminateSpecialChar(tmpKoze).toString()));
                rec.VFlag = 2;
                // Records which of ComputeBAN's pattern codes (101 to 127) produced the BAN.
                // ComputeBAN later tests this range.
                rec.Feld3Typ = feld3typ;
                rec.KoZe_modifiziert = tmpKoze;         
            }

            // VFlag stays -1 when nothing applied, which lets ComputeBAN try its next pattern.
            return rec;
        }
     
//endof class   
}

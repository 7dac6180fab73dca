/*
 * Turns the account text in a MainIBANRecord (KoZE) into a bank account number, using the bank
 * data in rec.bcrecord to pick one handler. The stages run in a fixed order. First a typed CH or
 * LI IBAN goes to Spec_Iban. SVR2 banks go to SW_SVR2fine. Otherwise an all-digit coding line goes
 * to a Spec_ESCodierzeile_* handler chosen by AlgorithmusESCod, certain Feld2Typ values go to
 * Spec_PF, and anything else goes to a Bank_* handler chosen by AlgorithmusKtoPropr. The local
 * flag verarbeitet records that a stage has claimed the record, and every later stage checks it,
 * so the first stage that claims the record wins. A result in VFlag above 19 gets one retry:
 * Spec_2ndChance proposes new text, ComputeBAN calls itself on it, and res2 is set to "99" so that
 * neither the coding-line stage nor the retry runs again.
 */
package ch.sic.ibantool;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Holds one toolbox, the bank master data and one second-chance helper. ComputeBAN keeps all
 * per-record state in locals and builds every other handler fresh on each call.
 */
class MainInit extends MainBANInterface { 
   /**
    * Supplies the space removal, zero fill, leading-zero and mod-10 helpers called on working
    * copies of KoZE below.
    */
   MainToolbox tb =  new MainToolbox(); 
   /**
    * Bank master data supplied by the caller and handed on to Spec_Iban, Spec_PF, Bank_CS,
    * Bank_UBS and the second-chance helper.
    */
   MainBCStamm bcs; 
   /**
    * Built once in the constructor from the same bcs, and used only in the retry step at the end
    * of ComputeBAN.
    */
   Spec_2ndChance secch; 
   MainInit(MainBCStamm bcs_in) {
	// The field must be set before secch is built on the next line, because Spec_2ndChance
	// receives this field and would otherwise get null.
	bcs = bcs_in;
	secch = new Spec_2ndChance(bcs);
   } 
   /**
    * Works on rec and returns it, but each handler's return value replaces rec, so callers must
    * use the returned object. The stages only run when VFlag is nonzero and below 10; the retry
    * enters with -1, which passes that test. Any other incoming VFlag skips every stage, and only
    * the second-chance check at the end can still act on it.
    */
   MainIBANRecord ComputeBAN(MainIBANRecord rec) throws Exception {
       // Becomes true as soon as one stage claims the record. The later stages test it, so they
       // never overwrite a result that an earlier stage produced.
       boolean verarbeitet = false; 
      // IBAN und sonstige Kontonummer schon hier vorgegeben? 
       if (rec.VFlag < 10 && rec.VFlag != 0) {
           // A typed IBAN must be 21 to 34 characters long and start with CH or LI. The length
           // test comes first, so substring(0,2) is never applied to text shorter than two
           // characters.
           if ( (rec.KoZE.length() > 20 && rec.KoZE.length() < 35) && (rec.KoZE.substring(0,2).equals("CH") || rec.KoZE.substring(0,2).equals("LI"))) {  
              // The IBAN prefix must match the country code of the bank record. A CH IBAN for an
              // LI bank, or the reverse, is rejected with VFlag 21 and nothing else is tried.
              if (( rec.KoZE.substring(0,2).equals("CH") && rec.bcrecord.Landcode.equals("CH")) || (rec.KoZE.substring(0,2).equals("LI") && rec.bcrecord.Landcode.equals("LI"))) {
                  StringBuffer tmp = new StringBuffer(rec.KoZE.toString());
                  // This works on a copy, so removing spaces leaves KoZE itself unchanged.
                  tmp =  tb.EliminateChar(' ',tmp);
                  // After removing spaces the text must be exactly 21 characters: the country
                  // code, seven digits, then twelve letters or digits. For example "CH12 3456 7890
                  // 1234 5678 9" is 25 characters with spaces; it collapses to CH followed by 19
                  // digits and matches.
                  Pattern IBANZeile = Pattern.compile("^(CH|LI)\\d{7}[a-zA-Z0-9]{12}$");      
                  Matcher m_IBANZeile = IBANZeile.matcher(tmp);
                  // Records with Feld2Typ 10 never take the IBAN route, even when the pattern
                  // matches. Such records, and any text that fails the pattern, continue to the
                  // later stages with verarbeitet still false.
                  if ( m_IBANZeile.matches() && rec.Feld2Typ != 10) {  
                       // Spec_Iban is built with the master data, unlike most of the coding-line
                       // handlers further down, whose constructors take no arguments.
                       Spec_Iban spec_iban = new Spec_Iban(bcs);  
                       rec = spec_iban.ComputeIBAN(rec);
                       // The record counts as handled whatever Spec_Iban reports, so a rejected
                       // IBAN is never reread as a coding line or as a bank-internal account
                       // number.
                       verarbeitet = true;
                   }
               } else {
                  rec.VFlag = 21;
                  // Claiming the record here keeps the coding-line, account-type and bank stages
                  // from replacing the 21 with a result of their own.
                  verarbeitet = true;
               }
            }
      // Spezialversion SVR-Codierzeile?
            if (rec.bcrecord.AlgorithmusKtoPropr.equals("SVR2") && !verarbeitet) {
                 // SVR2 banks that reach this point unclaimed are handled by SW_SVR2fine alone.
                 // The coding-line, account-type and bank stages all sit in the else branch that
                 // follows.
                 SW_SVR2fine sw_svr2fine = new SW_SVR2fine();   
    		 // For SVR2 this result is final, because the second-chance retry at the end also
    		 // excludes SVR2 banks.
    		 rec = sw_svr2fine.ComputeBAN(rec);
                 verarbeitet = true;
            }
            else {
      // Codierzeile ? Codierzeilencodierung anwählen und durchführen      
            if (!verarbeitet && rec.bcrecord.AlgorithmusESCod != 0 && rec.res2.toString().intern() != "99")   {  
           // Speziell-Verarbeitung fuer SVR-Filialen von  Raiffeisen (Laenge 5-stellig)
                if (rec.bcrecord.AlgorithmusESCod == 5) {
                    // The coding-line stage runs only when no IBAN was taken, AlgorithmusESCod is
                    // nonzero and res2 is not "99". The intern() comparison acts as a text test
                    // here, and because the retry sets res2 to "99", a retried record skips this
                    // whole stage. For code 5 the space-free text first has the branch identifier
                    // IID_BC cut from its ends.
                    StringBuffer SVRspezial = new StringBuffer(rec.KoZE.toString());
                    SVRspezial = tb.EliminateChar(' ',SVRspezial); 
                    // Only text of at least 27 characters after removing spaces is trimmed.
                    // Shorter text reaches the digit-pattern test below unchanged, spaces
                    // included.
                    if (SVRspezial.length() >= 27) {
                    // Lets only the first matching rule below trim KoZE. The rules go from the
                    // whole IID_BC down to its last single character. For each width the order is:
                    // prefix and suffix together, then prefix alone, then suffix alone.
                    boolean svrcheck = false;
               // IID_VZ + IID_BC 
                    if (SVRspezial.substring(0,5).equals(rec.IID_BC.toString()) && SVRspezial.substring(SVRspezial.length()-5,SVRspezial.length()).equals(rec.IID_BC.toString())) {
                        // Prefix and suffix both match. With IID_BC "81234" and a 32-character
                        // line made of "81234", 22 digits and "81234", KoZE becomes the 22 middle
                        // digits. KoZe_modifiziert keeps the untrimmed text, spaces included.
                        rec.KoZe_modifiziert = new StringBuffer(rec.KoZE.toString());
                        rec.KoZE = new StringBuffer(SVRspezial.substring(5, SVRspezial.length()-5));
                        svrcheck = true;    
                    }
               // IID_VZ 
                    if (!svrcheck && SVRspezial.substring(0,5).equals(rec.IID_BC.toString())) {
                        // Prefix only. Because five characters are compared with the whole IID_BC,
                        // this rule and the two beside it can match only when IID_BC is exactly
                        // five characters long.
                        rec.KoZe_modifiziert = new StringBuffer(rec.KoZE.toString());
                        rec.KoZE = new StringBuffer(SVRspezial.substring(5, SVRspezial.length()));
                        svrcheck = true;    
                    } 
               // IID_BC 
                    if (!svrcheck && SVRspezial.substring(SVRspezial.length()-5,SVRspezial.length()).equals(rec.IID_BC.toString())) {
                        // Suffix only: the last five characters are removed and the front of the
                        // line is kept as the new KoZE.
                        rec.KoZe_modifiziert = new StringBuffer(rec.KoZE.toString());
                        rec.KoZE = new StringBuffer(SVRspezial.substring(0, SVRspezial.length()-5));
                        svrcheck = true;    
                    } 
               // 4-stelliges IID_VZ + IID_BC 
                    if (!svrcheck && SVRspezial.substring(0,4).equals(rec.IID_BC.substring(rec.IID_BC.length()-4,rec.IID_BC.length()))
                    &&  SVRspezial.substring(SVRspezial.length()-4,SVRspezial.length()).equals(rec.IID_BC.substring(rec.IID_BC.length()-4,rec.IID_BC.length())) ) {
                        // From here on only the tail of IID_BC is compared, so these rules need an
                        // IID_BC of at least four characters; a shorter one makes substring throw.
                        // KoZE loses four characters at each end that matches.
                        rec.KoZe_modifiziert = new StringBuffer(rec.KoZE.toString());
                        rec.KoZE = new StringBuffer(SVRspezial.substring(4, SVRspezial.length()-4));
                        svrcheck = true;    
                    }
               // 4-stelliges IID_VZ
                    if (!svrcheck && SVRspezial.substring(0,4).equals(rec.IID_BC.substring(rec.IID_BC.length()-4,rec.IID_BC.length()))) {
                        // Four-character prefix only. KoZE keeps everything after the first four
                        // characters of the space-free text.
                        rec.KoZe_modifiziert = new StringBuffer(rec.KoZE.toString());
                        rec.KoZE = new StringBuffer(SVRspezial.substring(4, SVRspezial.length()));
                        svrcheck = true;    
                    } 
               // 4-stelliges IID_BC
                    if (!svrcheck && SVRspezial.substring(SVRspezial.length()-4,SVRspezial.length()).equals(rec.IID_BC.substring(rec.IID_BC.length()-4,rec.IID_BC.length()))) {
                        // Four-character suffix only. KoZE keeps everything except the last four
                        // characters.
                        rec.KoZe_modifiziert = new StringBuffer(rec.KoZE.toString());
                        rec.KoZE = new StringBuffer(SVRspezial.substring(0, SVRspezial.length()-4));
                        svrcheck = true;    
                    } 
               // 3-stelliges IID_VZ + IID_BC 
                    if (!svrcheck && SVRspezial.substring(0,3).equals(rec.IID_BC.substring(rec.IID_BC.length()-3,rec.IID_BC.length()))
                    &&  SVRspezial.substring(SVRspezial.length()-3,SVRspezial.length()).equals(rec.IID_BC.substring(rec.IID_BC.length()-3,rec.IID_BC.length())) ) {
                        // The same three rules using the last three characters of IID_BC. Because
                        // the wider rules come first, a line that carries the full IID_BC never
                        // falls through to these shorter ones.
                        rec.KoZe_modifiziert = new StringBuffer(rec.KoZE.toString());
                        rec.KoZE = new StringBuffer(SVRspezial.substring(3, SVRspezial.length()-3));
                        svrcheck = true;    
                    }
               // 3-stelliges IID_VZ 
                    if (!svrcheck && SVRspezial.substring(0,3).equals(rec.IID_BC.substring(rec.IID_BC.length()-3,rec.IID_BC.length()))) {
                        rec.KoZe_modifiziert = new StringBuffer(rec.KoZE.toString());
                        rec.KoZE = new StringBuffer(SVRspezial.substring(3, SVRspezial.length()));
                        svrcheck = true;    
                    } 
               // 3-stelliges IID_BC 
                    if (!svrcheck && SVRspezial.substring(SVRspezial.length()-3,SVRspezial.length()).equals(rec.IID_BC.substring(rec.IID_BC.length()-3,rec.IID_BC.length()))) {
                        rec.KoZe_modifiziert = new StringBuffer(rec.KoZE.toString());
                        rec.KoZE = new StringBuffer(SVRspezial.substring(0, SVRspezial.length()-3));
                        svrcheck = true;    
                    } 
               // 2-stelliges IID_VZ + IID_BC 
                    if (!svrcheck && SVRspezial.substring(0,2).equals(rec.IID_BC.substring(rec.IID_BC.length()-2,rec.IID_BC.length()))
                    &&  SVRspezial.substring(SVRspezial.length()-2,SVRspezial.length()).equals(rec.IID_BC.substring(rec.IID_BC.length()-2,rec.IID_BC.length())) ) {
                        // The two-character rules compare only the last two characters of IID_BC
                        // with two characters at either end of the line.
                        rec.KoZe_modifiziert = new StringBuffer(rec.KoZE.toString());
                        rec.KoZE = new StringBuffer(SVRspezial.substring(2, SVRspezial.length()-2));
                        svrcheck = true;    
                    }
               // 2-stelliges IID_VZ 
                    if (!svrcheck && SVRspezial.substring(0,2).equals(rec.IID_BC.substring(rec.IID_BC.length()-2,rec.IID_BC.length()))) {
                        rec.KoZe_modifiziert = new StringBuffer(rec.KoZE.toString());
                        rec.KoZE = new StringBuffer(SVRspezial.substring(2, SVRspezial.length()));
                        svrcheck = true;    
                    } 
               // 2-stelliges IID_BC 
                    if (!svrcheck && SVRspezial.substring(SVRspezial.length()-2,SVRspezial.length()).equals(rec.IID_BC.substring(rec.IID_BC.length()-2,rec.IID_BC.length()))) {
                        rec.KoZe_modifiziert = new StringBuffer(rec.KoZE.toString());
                        rec.KoZE = new StringBuffer(SVRspezial.substring(0, SVRspezial.length()-2));
                        svrcheck = true;    
                    } 
               // 1-stelliges IID_VZ + IID_BC 
                    if (!svrcheck && SVRspezial.substring(0,1).equals(rec.IID_BC.substring(rec.IID_BC.length()-1,rec.IID_BC.length()))
                    &&  SVRspezial.substring(SVRspezial.length()-1,SVRspezial.length()).equals(rec.IID_BC.substring(rec.IID_BC.length()-1,rec.IID_BC.length())) ) {
                        // The one-character rules match whenever the first or the last character
                        // equals the last character of IID_BC. If no rule matches at all, KoZE
                        // stays as typed and KoZe_modifiziert is not touched.
                        rec.KoZe_modifiziert = new StringBuffer(rec.KoZE.toString());
                        rec.KoZE = new StringBuffer(SVRspezial.substring(1, SVRspezial.length()-1));
                        svrcheck = true;    
                    }
               // 1-stelliges IID_VZ 
                    if (!svrcheck && SVRspezial.substring(0,1).equals(rec.IID_BC.substring(rec.IID_BC.length()-1,rec.IID_BC.length()))) {
                        rec.KoZe_modifiziert = new StringBuffer(rec.KoZE.toString());
                        rec.KoZE = new StringBuffer(SVRspezial.substring(1, SVRspezial.length()));
                        svrcheck = true;    
                    } 
               // 1-stelliges IID_BC 
                    if (!svrcheck && SVRspezial.substring(SVRspezial.length()-1,SVRspezial.length()).equals(rec.IID_BC.substring(rec.IID_BC.length()-1,rec.IID_BC.length()))) {
                        rec.KoZe_modifiziert = new StringBuffer(rec.KoZE.toString());
                        rec.KoZE = new StringBuffer(SVRspezial.substring(0, SVRspezial.length()-1));
                        svrcheck = true;    
                    } 
                    }
                }
                // ESVariante1 is set true here, so the matchers come from the first branch. They
                // accept only an all-digit KoZE of exactly 27, 17 or 16 characters. The test runs
                // on KoZE itself, so any space makes the line fail.
                boolean ESVariante1 = true;
                // Working copy that may be zero-filled and shifted before a handler sees it.
                // rec.KoZE itself is restored once the handler returns.
                StringBuffer tmpkoze = new StringBuffer(rec.KoZE.toString());
                // PZ records that the mod-10 test accepted the line. DoNot marks handlers whose
                // VFlag must not be remapped after they return.
                boolean PZ = false, DoNot = false;    
                Matcher m_ESCodierzeile,m_ESCodierzeile2;
                if (ESVariante1) {
                    Pattern ESCodierzeile = Pattern.compile("^[0-9]{27}$|^[0-9]{17}$|^[0-9]{16}$");      
                    m_ESCodierzeile = ESCodierzeile.matcher(rec.KoZE); 
                    Pattern ESCodierzeile2 = Pattern.compile("."); 
                    m_ESCodierzeile2 = ESCodierzeile2.matcher(rec.KoZE); 
                } else {
                    tmpkoze = tb.EliminateLeadingZero(tmpkoze); 
                    Pattern ESCodierzeile = Pattern.compile("^[0-9]{"+(rec.bcrecord.KtoNrMin + 1)+",27}$");      
                    m_ESCodierzeile = ESCodierzeile.matcher(tmpkoze); 
                    Pattern ESCodierzeile2 = Pattern.compile("^[0-9]{16}$");      
                    m_ESCodierzeile2 = ESCodierzeile2.matcher(rec.KoZE); 
                }

                // A line of the wrong shape skips this stage entirely with verarbeitet false, so
                // it can still be claimed by the account-type and bank stages.
                if (m_ESCodierzeile.matches() || (m_ESCodierzeile2.matches() && !ESVariante1)) {  
                  // For every bank except SVR1, SVR2, KBVS and SOBA the copy is zero-filled on the
                  // left to 27 digits. A 16-digit line gains 11 leading zeros and a 17-digit line
                  // gains 10.
                  if(!rec.bcrecord.AlgorithmusKtoPropr.equals("SVR1") && !rec.bcrecord.AlgorithmusKtoPropr.equals("SVR2") && !rec.bcrecord.AlgorithmusKtoPropr.equals("KBVS") && !rec.bcrecord.AlgorithmusKtoPropr.equals("SOBA")) {
                            tmpkoze = tb.FillZeroLeft(tmpkoze,27);
                            }
                    // The line is accepted if tb.CalcPZ_Mod10 passes on the copy, or if the typed
                    // line has 16 or 17 digits. A 27-digit line that fails the test ends in the
                    // else branch with VFlag 22.
                    if ( (ESVariante1 && ((tb.CalcPZ_Mod10(tmpkoze) || rec.KoZE.length() == 16 || rec.KoZE.length() == 17))) ||
                             (!ESVariante1 && (tb.CalcPZ_Mod10(tmpkoze) || rec.KoZE.length() == 16 || rec.bcrecord.KtoNrMin != rec.bcrecord.KtoNrMax)  ) ) {
                         // PZ is set only for a passing line that is not 16 digits long. A
                         // 16-digit line is shifted below even when the test passes.
                         if ((tb.CalcPZ_Mod10(tmpkoze) && ESVariante1 && rec.KoZE.length() != 16) || (tb.CalcPZ_Mod10(tmpkoze) && !ESVariante1) ) {
                             PZ = true; }
                         else { 
                         if(!rec.bcrecord.AlgorithmusKtoPropr.equals("SVR1") && !rec.bcrecord.AlgorithmusKtoPropr.equals("SVR2") && !rec.bcrecord.AlgorithmusKtoPropr.equals("KBVS") && !rec.bcrecord.AlgorithmusKtoPropr.equals("SOBA")) {
                            // Dropping the first character keeps the length at 27. A 17-digit line
                            // padded with 10 zeros becomes 9 zeros, the 17 digits and a trailing
                            // 0.
                            tmpkoze = new StringBuffer(tmpkoze.substring(1) + "0");  // KoZe mod. 10 nicht ok, dann eine Null anhängen
                         }
                         }
                         // Koze_vor_ES refers to the typed line while the handlers read the
                         // prepared copy through rec.KoZE. The restore after the dispatch puts the
                         // typed line back whatever a handler left in KoZE.
                         StringBuffer Koze_vor_ES = rec.KoZE;
                         rec.KoZE = tmpkoze;
                         if ( rec.bcrecord.AlgorithmusESCod == 2 ) {
                                     Spec_ESCodierzeile_UBS spec_es = new Spec_ESCodierzeile_UBS(); 
                                     rec = spec_es.ComputeBAN(rec);
                             }
                         else if ( rec.bcrecord.AlgorithmusESCod == 25 ) {
			      // For code 25, a typed line of 17 digits is rejected with VFlag 20 without
			      // calling Spec_ESCodierzeile_CS.
			      if (Koze_vor_ES.length() != 17) {
				     Spec_ESCodierzeile_CS spec_es = new Spec_ESCodierzeile_CS();
				     rec = spec_es.ComputeBAN(rec);
			      } else {
				  rec.VFlag = 20;
			      }
			     } else if ( rec.bcrecord.AlgorithmusESCod == 3 ) {
                                     // ZKB receives the typed line in KoZe_modifiziert. DoNot
                                     // keeps the VFlag returned by Spec_ESCodierzeile_ZKB from
                                     // being remapped to 5, 22 or 9.
                                     rec.KoZe_modifiziert = Koze_vor_ES;  
                                     Spec_ESCodierzeile_ZKB spec_es = new Spec_ESCodierzeile_ZKB(); 
                                     DoNot = true; 
                                     rec = spec_es.ComputeBAN(rec);
                             } else if ( rec.bcrecord.AlgorithmusESCod == 5 ) {
                                     // For code 5 the copy is built from the IID_BC-trimmed text,
                                     // and it is zero-filled only when the bank is not SVR1, SVR2,
                                     // KBVS or SOBA.
                                     Spec_ESCodierzeile_Raiffeisen spec_es = new Spec_ESCodierzeile_Raiffeisen();
                                     rec = spec_es.ComputeBAN(rec);
                             } else if ( rec.bcrecord.AlgorithmusESCod == 15 ) {
                                     Spec_ESCodierzeile_LGT spec_es = new Spec_ESCodierzeile_LGT();
                                     rec = spec_es.ComputeBAN(rec);
                             } else if ( rec.bcrecord.AlgorithmusESCod == 20 ) {
                                     Spec_ESCodierzeile_ABN spec_es = new Spec_ESCodierzeile_ABN();
                                     rec = spec_es.ComputeBAN(rec);
                             } else if ( rec.bcrecord.AlgorithmusESCod == 17 ) {
                                     Spec_ESCodierzeile_COOP spec_es = new Spec_ESCodierzeile_COOP();
                                     rec = spec_es.ComputeBAN(rec);
                             } else if ( rec.bcrecord.AlgorithmusESCod == 21 ) {
                                     // Linth also receives the typed line in KoZe_modifiziert, but
                                     // unlike ZKB its VFlag goes through the usual remapping
                                     // afterwards.
                                     rec.KoZe_modifiziert = Koze_vor_ES; 
                                     Spec_ESCodierzeile_Linth spec_es = new Spec_ESCodierzeile_Linth();
                                     rec = spec_es.ComputeBAN(rec);
                             } else if ( rec.bcrecord.AlgorithmusESCod == 23 ) {
                                     Spec_ESCodierzeile_VP spec_vp = new Spec_ESCodierzeile_VP();
                                     rec = spec_vp.ComputeBAN(rec);
                             }
                             else if   (rec.bcrecord.AlgorithmusKtoPropr.equals("SKWI") || rec.bcrecord.AlgorithmusKtoPropr.equals("CASG") ||  rec.bcrecord.AlgorithmusKtoPropr.equals("SRB") || rec.bcrecord.AlgorithmusKtoPropr.equals("ARB") ||   rec.bcrecord.AlgorithmusKtoPropr.equals("BZSD") || rec.bcrecord.AlgorithmusKtoPropr.equals("ABS") || rec.bcrecord.AlgorithmusKtoPropr.equals("EKII") || rec.bcrecord.AlgorithmusKtoPropr.equals("EEK") || rec.bcrecord.AlgorithmusKtoPropr.equals("SLBU") || rec.bcrecord.AlgorithmusKtoPropr.equals("AXA") || rec.bcrecord.AlgorithmusKtoPropr.equals("AEKS") || rec.bcrecord.AlgorithmusKtoPropr.equals("EKRU") || rec.bcrecord.AlgorithmusKtoPropr.equals("BBOB") || rec.bcrecord.AlgorithmusKtoPropr.equals("AEKT") || rec.bcrecord.AlgorithmusKtoPropr.equals("BKTH") || rec.bcrecord.AlgorithmusKtoPropr.equals("SLFF") || rec.bcrecord.AlgorithmusKtoPropr.equals("RSOS") ) {
                                   // This branch is reached only when the code is none of 2, 25,
                                   // 3, 5, 15, 20, 17, 21 or 23. Any bank whose
                                   // AlgorithmusKtoPropr is in this list then uses
                                   // Spec_ESCodierzeile_Esprit whatever its code, ahead of the
                                   // code checks that follow.
                                   Spec_ESCodierzeile_Esprit ESEsprit = new Spec_ESCodierzeile_Esprit();
                                   rec.KoZe_modifiziert = Koze_vor_ES;
                                   rec = ESEsprit.ComputeBAN(rec);
                            } else if ( rec.bcrecord.AlgorithmusESCod == 24 || rec.bcrecord.AlgorithmusKtoPropr.equals("JURA") ) {
                                   // Code 24, or a JURA bank, goes first to
                                   // Spec_ESCodierzeile_IBIS with the typed line in
                                   // KoZe_modifiziert. If that leaves VFlag above 19, a second
                                   // handler chosen by AlgorithmusKtoPropr gets the same record.
                                   rec.KoZe_modifiziert = Koze_vor_ES;
                                   Spec_ESCodierzeile_IBIS spec_es = new Spec_ESCodierzeile_IBIS();
                                   rec = spec_es.ComputeBAN(rec);
				   // RBA banks fall back to Spec_ESCodierzeile_Finnova, except BCNummer 6168,
				   // which keeps the IBIS result.
				   if (rec.VFlag > 19 && rec.bcrecord.AlgorithmusKtoPropr.equals("RBA") && rec.bcrecord.BCNummer != 6168) {
				     Spec_ESCodierzeile_Finnova spec_es2 = new Spec_ESCodierzeile_Finnova();
				     rec = spec_es2.ComputeBAN(rec);
				  } else if (rec.VFlag > 19 && rec.bcrecord.AlgorithmusKtoPropr.equals("BL")) {
				     // BL and AKB both fall back to Spec_ESCodierzeile_Avaloq, and BSZ falls back
				     // to Spec_ESCodierzeile_BSZ. Each fallback runs only if IBIS failed.
				     Spec_ESCodierzeile_Avaloq spec_es2 = new Spec_ESCodierzeile_Avaloq();
				     rec = spec_es2.ComputeBAN(rec);  
				   } else if (rec.VFlag > 19 && rec.bcrecord.AlgorithmusKtoPropr.equals("BSZ")) {
				     Spec_ESCodierzeile_BSZ spec_es2 = new Spec_ESCodierzeile_BSZ();
				     rec = spec_es2.ComputeBAN(rec);
				   } else if (rec.VFlag > 19 && rec.bcrecord.AlgorithmusKtoPropr.equals("AKB")) {
				     Spec_ESCodierzeile_Avaloq spec_es2 = new Spec_ESCodierzeile_Avaloq();
				     rec = spec_es2.ComputeBAN(rec);  
				   } else if (rec.VFlag > 19 && rec.bcrecord.AlgorithmusKtoPropr.equals("JURA") && rec.KoZE.length() == 27){
				      // For a JURA bank whose KoZE is still 27 characters, the text in
				      // KoZe_modifiziert loses its last character and then goes through
				      // tb.EliminateLeadingZero. For example "12345678901234567" first becomes
				      // "1234567890123456". The result goes to the bank-internal Bank_JURA
				      // handler.
				      rec.KoZE = new StringBuffer(rec.KoZe_modifiziert.substring(0,rec.KoZe_modifiziert.length() -1));
				      rec.KoZE = tb.EliminateLeadingZero(rec.KoZE);
				      Bank_JURA bank_jura = new Bank_JURA();
				       rec = bank_jura.ComputeBAN(rec);
				       // A Bank_JURA result of 1 is reported as 5, the value the coding-line stage
				       // gives a line whose mod-10 test passed.
				       if (rec.VFlag == 1) {
					   rec.VFlag = 5;
				       }
				   }
                                   // The IBIS path and all of its fallbacks keep their own VFlag,
                                   // because DoNot skips the remapping below.
                                   DoNot = true;
                            } else if ( rec.bcrecord.AlgorithmusESCod == 4 || rec.bcrecord.AlgorithmusESCod == 12 || rec.bcrecord.AlgorithmusESCod == 11 ) {
                                   // Codes 4, 12 and 11 call Spec_ESCodierzeile_OLYMPIC only when
                                   // the typed line is not 16 digits. A 16-digit line keeps its
                                   // incoming VFlag unremapped, and it counts as handled unless
                                   // that value is -1.
                                   if (Koze_vor_ES.length() != 16 ) {
                                   Spec_ESCodierzeile_OLYMPIC spec_olympic = new Spec_ESCodierzeile_OLYMPIC();
                                   rec = spec_olympic.ComputeBAN(rec);  
                                   }
                                   DoNot = true;    
                            } else if ( rec.bcrecord.AlgorithmusESCod == 7 || rec.bcrecord.AlgorithmusESCod == 13 || rec.bcrecord.AlgorithmusESCod == 8 )  {
                                  // Codes 7, 13 and 8 share Spec_ESCodierzeile_UNICIBLE.
                                  Spec_ESCodierzeile_UNICIBLE spec_unicible = new Spec_ESCodierzeile_UNICIBLE();
                                  rec = spec_unicible.ComputeBAN(rec);  
                            } else if ( rec.bcrecord.AlgorithmusESCod == 6 )  {
                                  // Each of the codes 6, 10, 14, 18, 9, 27, 28, 29, 31, 32, 33, 34
                                  // and 40 below maps to one handler of its own. Their VFlag is
                                  // remapped afterwards like the rest.
                                  Spec_ESCodierzeile_KBVS spec_kbvs = new Spec_ESCodierzeile_KBVS();
                                  rec = spec_kbvs.ComputeBAN(rec);
                            } else if ( rec.bcrecord.AlgorithmusESCod == 10 )  {
                                  Spec_ESCodierzeile_GEKB spec_gekb = new Spec_ESCodierzeile_GEKB();
                                  rec = spec_gekb.ComputeBAN(rec);
                            } else if ( rec.bcrecord.AlgorithmusESCod == 14 )  {
                                  Spec_ESCodierzeile_SOBA spec_soba = new Spec_ESCodierzeile_SOBA();
                                  rec = spec_soba.ComputeBAN(rec);  
                            } else if ( rec.bcrecord.AlgorithmusESCod == 18 )  {
                                  Spec_ESCodierzeile_BTVA spec_btva = new Spec_ESCodierzeile_BTVA();
                                  rec = spec_btva.ComputeBAN(rec);   
                            } else if ( rec.bcrecord.AlgorithmusESCod == 9 )  {
                                  Spec_ESCodierzeile_ZUG spec_zug = new Spec_ESCodierzeile_ZUG();
                                  rec = spec_zug.ComputeBAN(rec);               
                            } else if ( rec.bcrecord.AlgorithmusESCod == 27 )  {
                                  Spec_ESCodierzeile_AGI spec_agi = new Spec_ESCodierzeile_AGI();
                                  rec = spec_agi.ComputeBAN(rec);      
                            } else if ( rec.bcrecord.AlgorithmusESCod == 28 ) {
                                     Spec_ESCodierzeile_CERMI spec_cermi = new Spec_ESCodierzeile_CERMI();
                                     rec = spec_cermi.ComputeBAN(rec);
                             } 
                             else if ( rec.bcrecord.AlgorithmusESCod == 29 ) {
                                     Spec_ESCodierzeile_DEPO spec_depo = new Spec_ESCodierzeile_DEPO();
                                     rec = spec_depo.ComputeBAN(rec);
                             } 
                            else if ( rec.bcrecord.AlgorithmusESCod == 31 ) {
                                     Spec_ESCodierzeile_CBLU spec_cblu = new Spec_ESCodierzeile_CBLU();
                                     rec = spec_cblu.ComputeBAN(rec);  
                             }
                             else if ( rec.bcrecord.AlgorithmusESCod == 26 ) {
                                     // Code 26 uses Spec_ESCodierzeile_Esprit as well, with the
                                     // typed line in KoZe_modifiziert.
                                     rec.KoZe_modifiziert = Koze_vor_ES; 
                                     Spec_ESCodierzeile_Esprit spec_esprit = new Spec_ESCodierzeile_Esprit();
                                     rec = spec_esprit.ComputeBAN(rec); 
                                     // This compares references, not text. PZ becomes true when
                                     // the handler stored a different StringBuffer object in
                                     // KoZe_modifiziert, even one with the same characters, and a
                                     // result below 10 then becomes 5.
                                     if (Koze_vor_ES != rec.KoZe_modifiziert) {
                                         PZ = true;
                                     }    
                             }
                             else if ( rec.bcrecord.AlgorithmusESCod == 32 ) {
                                     Spec_ESCodierzeile_GBKB spec_gbkb = new Spec_ESCodierzeile_GBKB();
                                     rec = spec_gbkb.ComputeBAN(rec);     
                             }
                               else if ( rec.bcrecord.AlgorithmusESCod == 33 ) {
                                     Spec_ESCodierzeile_CIAL spec_cial = new Spec_ESCodierzeile_CIAL();
                                     rec = spec_cial.ComputeBAN(rec);     
                             }
                                 else if ( rec.bcrecord.AlgorithmusESCod == 34 ) {
                                     Spec_ESCodierzeile_HBL spec_hbl = new Spec_ESCodierzeile_HBL();
                                     rec = spec_hbl.ComputeBAN(rec);         
                             }
                                  else if ( rec.bcrecord.AlgorithmusESCod == 40 ) {
                                     Spec_ESCodierzeile_COBA spec_coba = new Spec_ESCodierzeile_COBA();
                                     rec = spec_coba.ComputeBAN(rec);         
                             }
                                  else if ( rec.bcrecord.AlgorithmusESCod == 41 ) {
                                     // Code 41 goes to Spec_ESCodierzeile_Avaloq with the typed
                                     // line in KoZe_modifiziert.
                                     rec.KoZe_modifiziert = Koze_vor_ES; 
                                     Spec_ESCodierzeile_Avaloq spec_avaloq = new Spec_ESCodierzeile_Avaloq();
				     rec = spec_avaloq.ComputeBAN(rec);
                             }
                             else if ( rec.bcrecord.AlgorithmusESCod == 99 ) {
                                   // Code 99 goes to Spec_ESCodierzeile_PF. Any other nonzero code
                                   // not listed uses the generic Spec_ESCodierzeile.
                                   Spec_ESCodierzeile_PF spec_pf = new Spec_ESCodierzeile_PF();
                                   rec = spec_pf.ComputeBAN(rec);    
                            } else if ( rec.bcrecord.AlgorithmusESCod != 0) {
                                   Spec_ESCodierzeile spec_es = new Spec_ESCodierzeile();
                                   rec = spec_es.ComputeBAN(rec);
                            } else if (!rec.bcrecord.AlgorithmusKtoPropr.equals("bord") && !rec.bcrecord.AlgorithmusKtoPropr.equals("wart")) {
                                           rec.VFlag = 20;  
                            }
                            // Restores the line that entered this stage, so the padded or shifted
                            // copy never leaves it. For code 5 that line is the IID_BC-trimmed
                            // text; the untrimmed text stays in KoZe_modifiziert.
                            rec.KoZE = Koze_vor_ES;
                            // A result below 10 is remapped unless DoNot is set. It becomes 5 when
                            // the mod-10 test passed, and 22 when it did not and the line is not
                            // 16 digits (unless the code is 1); otherwise it becomes 9. For
                            // example, a 17-digit line that fails the test gets 22, and a 16-digit
                            // line gets 9.
                            if ( rec.VFlag < 10 && !DoNot) {
                                if (PZ) {
                                    rec.VFlag = 5;  }
                                else if (ESVariante1 && rec.KoZE.length() != 16 && rec.bcrecord.AlgorithmusESCod != 1) {
                                    rec.VFlag = 22; }  
                                else {    
                                      rec.VFlag = 9; }  
                            }  
                            // VFlag can still be -1 here only when DoNot skipped the remapping.
                            // Such a record stays unclaimed and moves on to the account-type and
                            // bank stages.
                            if ( rec.VFlag != -1) { 
                               verarbeitet = true;  }
                         } else { 
                            // A well-formed line that fails the test is marked 22 but not claimed.
                            // The account-type or bank stage may still handle it and overwrite
                            // that flag.
                            rec.VFlag = 22;
                            }  
                } 
          }
         //  T-Konti und PF-Konti 
           if (!verarbeitet && ( (rec.Feld2Typ >= 6  && rec.Feld2Typ <= 10) || rec.Feld2Typ == 0 ) ) {
                  // Feld2Typ 0 or 6 to 10 sends any unclaimed record to Spec_PF before the bank
                  // stage, so within this call such a record never reaches the bank-internal
                  // handlers.
                  Spec_PF spec_pf = new Spec_PF(bcs);
                  rec = spec_pf.ComputeBAN(rec);
                  verarbeitet = true;
           }	  
        //  Bankeninterne Kennzeichnung
         if  (!verarbeitet && rec.KoZE.length() != 0 ){  
            // Last stage: a nonempty KoZE that is still unclaimed goes to the handler picked by
            // the exact, case-sensitive AlgorithmusKtoPropr string. Each branch builds a fresh
            // handler and claims the record. A code that matches no branch leaves verarbeitet
            // false.
            if (rec.bcrecord.AlgorithmusKtoPropr.equals("RBA")) {
                    Bank_RBA bank_rba = new Bank_RBA();
                    rec = bank_rba.ComputeBAN(rec);
                    verarbeitet = true;
            } 
            else if (rec.bcrecord.AlgorithmusKtoPropr.equals("ZKB")) {
                    Bank_ZKB bank_zkb = new Bank_ZKB();
                    rec = bank_zkb.ComputeBAN(rec);  
                    verarbeitet = true; 
            }     
            else if (rec.bcrecord.AlgorithmusKtoPropr.equals("CS")) {
                    // Bank_CS is the only handler in this chain that gets the master data through
                    // its constructor.
                    Bank_CS bank_cs = new Bank_CS(bcs);
                    rec = bank_cs.ComputeBAN(rec);
                    verarbeitet = true;
            }   
            else if (rec.bcrecord.AlgorithmusKtoPropr.equals("UBS")) {       
                    // Bank_UBS receives the master data through Init rather than its constructor,
                    // and Init runs before ComputeBAN on the fresh instance.
                    Bank_UBS bank_ubs = new Bank_UBS();
                    bank_ubs.Init(bcs); 
                    rec = bank_ubs.ComputeBAN(rec);
                    verarbeitet = true;
            }       
            else if (rec.bcrecord.AlgorithmusKtoPropr.equals("SVR1") ||  rec.bcrecord.AlgorithmusKtoPropr.equals("SVR2") || rec.bcrecord.AlgorithmusKtoPropr.equals("SVR3") ) {       
                    // SVR1, SVR2 and SVR3 all map to the one handler Bank_RAIFFEISEN.
                    Bank_RAIFFEISEN bank_raiff = new Bank_RAIFFEISEN();
                    rec = bank_raiff.ComputeBAN(rec); 
                    verarbeitet = true;
            }   
            else if (rec.bcrecord.AlgorithmusKtoPropr.equals("BL")) {       
                    Bank_BL bank_bl = new Bank_BL();
                    rec = bank_bl.ComputeBAN(rec);
                    verarbeitet = true;
            }
            else if (rec.bcrecord.AlgorithmusKtoPropr.equals("BS")) {       
                    Bank_BS bank_bs = new Bank_BS();
                    rec = bank_bs.ComputeBAN(rec); 
                    verarbeitet = true;
            }
            else if (rec.bcrecord.AlgorithmusKtoPropr.equals("TGKB")) {       
                    Bank_TGKB bank_tgkb = new Bank_TGKB();
                    rec = bank_tgkb.ComputeBAN(rec);
                    verarbeitet = true;
            }   
            else if (rec.bcrecord.AlgorithmusKtoPropr.equals("COOP")) {       
                    Bank_COOP bank_coop = new Bank_COOP();
                    rec = bank_coop.ComputeBAN(rec);
                    verarbeitet = true;
            }   
            else if (rec.bcrecord.AlgorithmusKtoPropr.equals("FR")) {       
                    Bank_FR bank_fr = new Bank_FR();
                    rec = bank_fr.ComputeBAN(rec);
                    verarbeitet = true;
            }   
            else if (rec.bcrecord.AlgorithmusKtoPropr.equals("GL")) {       
                    Bank_GLARNER bank_glarner = new Bank_GLARNER();
                    rec = bank_glarner.ComputeBAN(rec); 
                    verarbeitet = true;
            }  
            else if (rec.bcrecord.AlgorithmusKtoPropr.equals("GUY")) {       
                    Bank_GUY bank_guy = new Bank_GUY();
                    rec = bank_guy.ComputeBAN(rec);            
                    verarbeitet = true;
            }   
            else if (rec.bcrecord.AlgorithmusKtoPropr.equals("HBL")) {       
                    Bank_HBL bank_hbl = new Bank_HBL();
                    rec = bank_hbl.ComputeBAN(rec);  
                    verarbeitet = true;
            } 
            else if (rec.bcrecord.AlgorithmusKtoPropr.equals("LLBLI")) {       
                    Bank_LI bank_li = new Bank_LI();    // gleicher Algorithmus wie 'LLBCH'
                    rec = bank_li.ComputeBAN(rec); 
                    verarbeitet = true;
            }   
            else if (rec.bcrecord.AlgorithmusKtoPropr.equals("LLBCH")) {       
                    Bank_LI bank_li = new Bank_LI();    // gleicher Algorithmus wie 'LLBLI'
                    rec = bank_li.ComputeBAN(rec);
                    verarbeitet = true;
            } 
            else if (rec.bcrecord.AlgorithmusKtoPropr.equals("LINTH")) {       
                    Bank_LINTH bank_linth = new Bank_LINTH();
                    rec = bank_linth.ComputeBAN(rec);  
                    verarbeitet = true;
            }    
             else if (rec.bcrecord.AlgorithmusKtoPropr.equals("MIGROS")) {       
                    Bank_MIGROS bank_migros = new Bank_MIGROS();
                    rec = bank_migros.ComputeBAN(rec); 
                    verarbeitet = true;
            }    
           else if (rec.bcrecord.AlgorithmusKtoPropr.equals("VP")) {       
                    Bank_VP bank_vp = new Bank_VP();
                    rec = bank_vp.ComputeBAN(rec); 
                    verarbeitet = true;
            }    
               else if (rec.bcrecord.AlgorithmusKtoPropr.equals("ZUG")) {       
                    Bank_ZUG bank_zug = new Bank_ZUG();
                    rec = bank_zug.ComputeBAN(rec);   
                    verarbeitet = true;
            } 
             else if (rec.bcrecord.AlgorithmusKtoPropr.equals("GBKB")) {       
                    Bank_GB bank_gb = new Bank_GB();
                    rec = bank_gb.ComputeBAN(rec);  
                    verarbeitet = true;
            }    
            else if (rec.bcrecord.AlgorithmusKtoPropr.equals("KBSG")) {       
                    Bank_SG bank_sg = new Bank_SG();
                    rec = bank_sg.ComputeBAN(rec);    
                    verarbeitet = true;
            } 
            else if (rec.bcrecord.AlgorithmusKtoPropr.equals("KBAG")) {       
                    Bank_KBAG bank_kbag = new Bank_KBAG();
                    rec = bank_kbag.ComputeBAN(rec);   
                    verarbeitet = true;
            } 
           else if (rec.bcrecord.AlgorithmusKtoPropr.equals("BE")) {       
                    Bank_BE bank_be = new Bank_BE();
                    rec = bank_be.ComputeBAN(rec);    
                    verarbeitet = true;
            } 
           else if (rec.bcrecord.AlgorithmusKtoPropr.equals("WIR")) {       
                    Bank_WIR bank_wir = new Bank_WIR();
                    rec = bank_wir.ComputeBAN(rec);  
                    verarbeitet = true;
            } 
           else if (rec.bcrecord.AlgorithmusKtoPropr.equals("EEK")) {       
                    Bank_EEK bank_eek = new Bank_EEK();
                    rec = bank_eek.ComputeBAN(rec);      
                    verarbeitet = true;
            }   
           else if (rec.bcrecord.AlgorithmusKtoPropr.equals("CBLU")) {       
                    Bank_CBLU bank_cblu = new Bank_CBLU();
                    rec = bank_cblu.ComputeBAN(rec);    
                    verarbeitet = true;
            }   
           else if (rec.bcrecord.AlgorithmusKtoPropr.equals("OBWK")) {       
                    Bank_OBWK bank_obwk = new Bank_OBWK();
                    rec = bank_obwk.ComputeBAN(rec); 
                    verarbeitet = true;
            }   
           else if (rec.bcrecord.AlgorithmusKtoPropr.equals("AIKA")) {       
                    Bank_AIKA bank_aika = new Bank_AIKA();
                    rec = bank_aika.ComputeBAN(rec); 
                    verarbeitet = true;
            }    
           else if (rec.bcrecord.AlgorithmusKtoPropr.equals("URKN")) {       
                    Bank_URKN bank_urkn = new Bank_URKN();
                    rec = bank_urkn.ComputeBAN(rec);   
                    verarbeitet = true;
            }  
           else if (rec.bcrecord.AlgorithmusKtoPropr.equals("NIKA")) {       
                    Bank_NIKA bank_nika = new Bank_NIKA();
                    rec = bank_nika.ComputeBAN(rec);    
                    verarbeitet = true;
            }  
           else if (rec.bcrecord.AlgorithmusKtoPropr.equals("LGT")) {       
                    Bank_LGT bank_lgt = new Bank_LGT();
                    rec = bank_lgt.ComputeBAN(rec);    
                    verarbeitet = true;
            }    
            else if (rec.bcrecord.AlgorithmusKtoPropr.equals("DRES")) {       
                    Bank_DRES bank_dres = new Bank_DRES();
                    rec = bank_dres.ComputeBAN(rec);   
                    verarbeitet = true;
            }    
            else if (rec.bcrecord.AlgorithmusKtoPropr.equals("BUND")) {       
                    Bank_BUND bank_bund = new Bank_BUND();
                    rec = bank_bund.ComputeBAN(rec);          
                    verarbeitet = true;
            }  
            else if (rec.bcrecord.AlgorithmusKtoPropr.equals("DEPO")) {       
                    Bank_DEPO bank_depo = new Bank_DEPO();
                    rec = bank_depo.ComputeBAN(rec);     
                    verarbeitet = true;
            }  
            else if (rec.bcrecord.AlgorithmusKtoPropr.equals("JURA")) {       
                    Bank_JURA bank_jura = new Bank_JURA();
                    rec = bank_jura.ComputeBAN(rec);    
                    verarbeitet = true;
            }    
            else if (rec.bcrecord.AlgorithmusKtoPropr.equals("AKB")) {       
                    Bank_AKB bank_akb = new Bank_AKB();
                    rec = bank_akb.ComputeBAN(rec);      
                    verarbeitet = true;
            }  
            else if (rec.bcrecord.AlgorithmusKtoPropr.equals("VBBE")) {       
                    Bank_VBBE bank_vbbe = new Bank_VBBE();
                    rec = bank_vbbe.ComputeBAN(rec);   
                    verarbeitet = true;
            }  
          else if (rec.bcrecord.AlgorithmusKtoPropr.equals("COBA")) {       
                    Bank_COBA bank_coba = new Bank_COBA();
                    rec = bank_coba.ComputeBAN(rec);  
                    verarbeitet = true;
            }   
          else if (rec.bcrecord.AlgorithmusKtoPropr.equals("NYON")) {       
                    Bank_NYON bank_nyon = new Bank_NYON();
                    rec = bank_nyon.ComputeBAN(rec); 
                    verarbeitet = true;
            }   
          else if (rec.bcrecord.AlgorithmusKtoPropr.equals("GRAF")) {       
                    Bank_GRAF bank_graf = new Bank_GRAF();
                    rec = bank_graf.ComputeBAN(rec);  
                    verarbeitet = true;
            } 
          else if (rec.bcrecord.AlgorithmusKtoPropr.equals("HTH")) {       
                    Bank_HTH bank_hth = new Bank_HTH();
                    rec = bank_hth.ComputeBAN(rec); 
                    verarbeitet = true;
            }  
          else if (rec.bcrecord.AlgorithmusKtoPropr.equals("DOMI")) {       
                    Bank_DOMI bank_domi = new Bank_DOMI();
                    rec = bank_domi.ComputeBAN(rec);   
                    verarbeitet = true;
            } 
          else if (rec.bcrecord.AlgorithmusKtoPropr.equals("MAEB")) {       
                    Bank_MAEB bank_maeb = new Bank_MAEB();
                    rec = bank_maeb.ComputeBAN(rec);  
                    verarbeitet = true;
            } 
         else if (rec.bcrecord.AlgorithmusKtoPropr.equals("BTVA")) {       
                    Bank_BTVA bank_btva = new Bank_BTVA();
                    rec = bank_btva.ComputeBAN(rec); 
                    verarbeitet = true;
            } 
         else if (rec.bcrecord.AlgorithmusKtoPropr.equals("SOLB")) {       
                    Bank_SOLB bank_solb = new Bank_SOLB();
                    rec = bank_solb.ComputeBAN(rec);  
                    verarbeitet = true;
            } 
         else if (rec.bcrecord.AlgorithmusKtoPropr.equals("MIRA")) {       
                    Bank_MIRA bank_mira = new Bank_MIRA();
                    rec = bank_mira.ComputeBAN(rec);  
                    verarbeitet = true;
            } 
        else if (rec.bcrecord.AlgorithmusKtoPropr.equals("WYNIGEN")) {       
                    Bank_WYNIGEN bank_wynigen = new Bank_WYNIGEN();
                    rec = bank_wynigen.ComputeBAN(rec);  
                    verarbeitet = true;
            } 
        else if (rec.bcrecord.AlgorithmusKtoPropr.equals("SEBA")) {       
                    Bank_SEBA bank_seba = new Bank_SEBA();
                    rec = bank_seba.ComputeBAN(rec);  
                    verarbeitet = true;
            }  
        else if (rec.bcrecord.AlgorithmusKtoPropr.equals("SPEI")) {       
                    Bank_Spei bank_spei = new Bank_Spei();
                    rec = bank_spei.ComputeBAN(rec);  
                    verarbeitet = true;
            }  
       else if (rec.bcrecord.AlgorithmusKtoPropr.equals("FRGB")) {       
                    Bank_FRGB bank_frgb = new Bank_FRGB();
                    rec = bank_frgb.ComputeBAN(rec);  
                    verarbeitet = true;
            }  
       else if (rec.bcrecord.AlgorithmusKtoPropr.equals("AHOR")) {       
                    Bank_AHOR bank_ahor = new Bank_AHOR();
                    rec = bank_ahor.ComputeBAN(rec);  
                    verarbeitet = true;
            }  
       else if (rec.bcrecord.AlgorithmusKtoPropr.equals("BARC")) {       
                    Bank_BARC bank_barc = new Bank_BARC();
                    rec = bank_barc.ComputeBAN(rec);  
                    verarbeitet = true;
            }  
       else if (rec.bcrecord.AlgorithmusKtoPropr.equals("ROTA")) {       
                    Bank_ROTA bank_rota = new Bank_ROTA();
                    rec = bank_rota.ComputeBAN(rec);  
                    verarbeitet = true;
            }
       else if (rec.bcrecord.AlgorithmusKtoPropr.equals("BLFL")) {       
                    Bank_BLFL bank_blfl = new Bank_BLFL();
                    rec = bank_blfl.ComputeBAN(rec);  
                    verarbeitet = true;
            } 
       else if (rec.bcrecord.AlgorithmusKtoPropr.equals("GEBA")) {       
                    Bank_GEBA bank_geba = new Bank_GEBA();
                    rec = bank_geba.ComputeBAN(rec);  
                    verarbeitet = true;
            } 
       else if (rec.bcrecord.AlgorithmusKtoPropr.equals("DEUT")) {       
                    Bank_DEUT bank_deut = new Bank_DEUT();
                    rec = bank_deut.ComputeBAN(rec);  
                    verarbeitet = true;
            } 
       else if (rec.bcrecord.AlgorithmusKtoPropr.equals("SNB")) {       
                    Bank_SNB bank_snb = new Bank_SNB();
                    rec = bank_snb.ComputeBAN(rec);  
                    verarbeitet = true;
            }
       else if (rec.bcrecord.AlgorithmusKtoPropr.equals("BOPS")) {       
                    Bank_BOPS bank_bops = new Bank_BOPS();
                    rec = bank_bops.ComputeBAN(rec);  
                    verarbeitet = true;
            } 
        else if (rec.bcrecord.AlgorithmusKtoPropr.equals("CLAR")) {       
                    Bank_CLAR bank_clar = new Bank_CLAR();
                    rec = bank_clar.ComputeBAN(rec);  
                    verarbeitet = true;
            } 
       else if (rec.bcrecord.AlgorithmusKtoPropr.equals("CIAL")) {       
                    Bank_CIAL bank_cial = new Bank_CIAL();
                    rec = bank_cial.ComputeBAN(rec);  
                    verarbeitet = true;
            }
       else if (rec.bcrecord.AlgorithmusKtoPropr.equals("RAHN")) {       
                    Bank_RAHN bank_rahn = new Bank_RAHN();
                    rec = bank_rahn.ComputeBAN(rec);  
                    verarbeitet = true;
            } 
       else if (rec.bcrecord.AlgorithmusKtoPropr.equals("BBRU")) {       
                    Bank_BBRU bank_bbru = new Bank_BBRU();
                    rec = bank_bbru.ComputeBAN(rec);  
                    verarbeitet = true;
            } 
       else if (rec.bcrecord.AlgorithmusKtoPropr.equals("ABN")) {       
                    Bank_ABN bank_abn = new Bank_ABN();
                    rec = bank_abn.ComputeBAN(rec);  
                    verarbeitet = true;
            }  
       else if (rec.bcrecord.AlgorithmusKtoPropr.equals("SCHROB")) {       
                    Bank_SCHROB bank_schrob = new Bank_SCHROB();
                    rec = bank_schrob.ComputeBAN(rec);  
                    verarbeitet = true;
            }   
       else if (rec.bcrecord.AlgorithmusKtoPropr.equals("ALPSA")) {       
                    Bank_ALPSA bank_alpsa = new Bank_ALPSA();
                    rec = bank_alpsa.ComputeBAN(rec);  
                    verarbeitet = true;
            }   
       else if (rec.bcrecord.AlgorithmusKtoPropr.equals("LEMAN")) {       
                    Bank_LEMAN bank_leman = new Bank_LEMAN();
                    rec = bank_leman.ComputeBAN(rec);  
                    verarbeitet = true;
            }  
      else if (rec.bcrecord.AlgorithmusKtoPropr.equals("BYLA")) {       
                    Bank_BYLA bank_byla = new Bank_BYLA();
                    rec = bank_byla.ComputeBAN(rec);  
                    verarbeitet = true;
            } 
      else if (rec.bcrecord.AlgorithmusKtoPropr.equals("EKII")) {       
                    Bank_EKII bank_ekii = new Bank_EKII();
                    rec = bank_ekii.ComputeBAN(rec);  
                    verarbeitet = true;
            } 
      else if (rec.bcrecord.AlgorithmusKtoPropr.equals("KBSZ")) {       
                    Bank_KBSZ bank_kbsz = new Bank_KBSZ();
                    rec = bank_kbsz.ComputeBAN(rec);  
                    verarbeitet = true;
            } 
      else if (rec.bcrecord.AlgorithmusKtoPropr.equals("AXA")) {       
                    Bank_AXA bank_axa = new Bank_AXA();
                    rec = bank_axa.ComputeBAN(rec);  
                    verarbeitet = true;
            } 
       else if (rec.bcrecord.AlgorithmusKtoPropr.equals("ABS")) {       
                    Bank_ABS bank_abs = new Bank_ABS();
                    rec = bank_abs.ComputeBAN(rec);  
                    verarbeitet = true;
            } 
       else if (rec.bcrecord.AlgorithmusKtoPropr.equals("BZSD")) {       
                    Bank_BZSD bank_bzsd = new Bank_BZSD();
                    rec = bank_bzsd.ComputeBAN(rec);  
                    verarbeitet = true;
            } 
       else if (rec.bcrecord.AlgorithmusKtoPropr.equals("SLBU")) {       
                    Bank_SLBU bank_slbu = new Bank_SLBU();
                    rec = bank_slbu.ComputeBAN(rec);  
                    verarbeitet = true;
            } 
       else if (rec.bcrecord.AlgorithmusKtoPropr.equals("AEKS")) {       
                    Bank_AEKS bank_aeks = new Bank_AEKS();
                    rec = bank_aeks.ComputeBAN(rec);  
                    verarbeitet = true;
            } 
       else if (rec.bcrecord.AlgorithmusKtoPropr.equals("EKRU")) {       
                    Bank_EKRU bank_ekru = new Bank_EKRU();
                    rec = bank_ekru.ComputeBAN(rec);  
                    verarbeitet = true;
            } 
       else if (rec.bcrecord.AlgorithmusKtoPropr.equals("BBOB")) {       
                    Bank_BBOB bank_bbob = new Bank_BBOB();
                    rec = bank_bbob.ComputeBAN(rec);  
                    verarbeitet = true;
            } 
       else if (rec.bcrecord.AlgorithmusKtoPropr.equals("AEKT")) {       
                    Bank_AEKT bank_aekt = new Bank_AEKT();
                    rec = bank_aekt.ComputeBAN(rec);  
                    verarbeitet = true;
            } 
       else if (rec.bcrecord.AlgorithmusKtoPropr.equals("BKTH")) {       
                    Bank_BKTH bank_bkth = new Bank_BKTH();
                    rec = bank_bkth.ComputeBAN(rec);  
                    verarbeitet = true;
            } 
      else if (rec.bcrecord.AlgorithmusKtoPropr.equals("SBTI")) {       
                    Bank_SBTI bank_sbti = new Bank_SBTI();
                    rec = bank_sbti.ComputeBAN(rec);  
                    verarbeitet = true;
            } 
       else if (rec.bcrecord.AlgorithmusKtoPropr.equals("SLFF")) {       
                    Bank_SLFF bank_slff = new Bank_SLFF();
                    rec = bank_slff.ComputeBAN(rec);  
                    verarbeitet = true;
            } 
       else if (rec.bcrecord.AlgorithmusKtoPropr.equals("RSOS")) {       
                    Bank_RSOS bank_rsos = new Bank_RSOS();
                    rec = bank_rsos.ComputeBAN(rec);  
                    verarbeitet = true;
            } 
       else if (rec.bcrecord.AlgorithmusKtoPropr.equals("SHKB")) {       
                    Bank_SHKB bank_shkb = new Bank_SHKB();
                    rec = bank_shkb.ComputeBAN(rec);  
                    verarbeitet = true;
            } 
       else if (rec.bcrecord.AlgorithmusKtoPropr.equals("BODENSEE")) {       
                    Bank_BODENSEE bank_bodensee = new Bank_BODENSEE();
                    rec = bank_bodensee.ComputeBAN(rec);  
                    verarbeitet = true;
            } 
      else if (rec.bcrecord.AlgorithmusKtoPropr.equals("AUBONNE")) {       
                    Bank_AUBONNE bank_aubonne = new Bank_AUBONNE();
                    rec = bank_aubonne.ComputeBAN(rec);  
                    verarbeitet = true;
            } 
       else if (rec.bcrecord.AlgorithmusKtoPropr.equals("ALBERG")) {       
                    Bank_ALBERG bank_alberg = new Bank_ALBERG();
                    rec = bank_alberg.ComputeBAN(rec);  
                    verarbeitet = true;
            } 
      else if (rec.bcrecord.AlgorithmusKtoPropr.equals("GUERB")) {       
                    Bank_GUERB bank_guerb = new Bank_GUERB();
                    rec = bank_guerb.ComputeBAN(rec);  
                    verarbeitet = true;
            } 
      else if (rec.bcrecord.AlgorithmusKtoPropr.equals("DCBE")) {       
                    Bank_DCBE bank_dcbe = new Bank_DCBE();
                    rec = bank_dcbe.ComputeBAN(rec);  
                    verarbeitet = true;
            } 
     else if (rec.bcrecord.AlgorithmusKtoPropr.equals("ERPAGNE")) {       
                    Bank_ERPAGNE bank_erpagne = new Bank_ERPAGNE();
                    rec = bank_erpagne.ComputeBAN(rec);  
                    verarbeitet = true;
            } 
    else if (rec.bcrecord.AlgorithmusKtoPropr.equals("AMNIS")) {       
                    // AMNIS is served by Bank_STANDARD rather than by a class of its own.
                    Bank_STANDARD bank_standard = new Bank_STANDARD();
                    rec = bank_standard.ComputeBAN(rec);  
                    verarbeitet = true;
            } 
    else if (rec.bcrecord.AlgorithmusKtoPropr.equals("ANK")) {       
                    Bank_ANKER bank_anker = new Bank_ANKER(); 
                    rec = bank_anker.ComputeBAN(rec);  
                    verarbeitet = true;
            } 
     else if (rec.bcrecord.AlgorithmusKtoPropr.equals("BORD")) {       
                    Bank_BORDIER bank_bordier = new Bank_BORDIER(); 
                    rec = bank_bordier.ComputeBAN(rec);  
                    verarbeitet = true;
            } 
    else if (rec.bcrecord.AlgorithmusKtoPropr.equals("UBP")) {       
                    Bank_UBP bank_ubp = new Bank_UBP();
                    rec = bank_ubp.ComputeBAN(rec);  
                    verarbeitet = true;
            } 
     else if (rec.bcrecord.AlgorithmusKtoPropr.equals("ING")) {       
                    Bank_ING bank_ing = new Bank_ING();
                    rec = bank_ing.ComputeBAN(rec);  
                    verarbeitet = true;
            } 
    else if (rec.bcrecord.AlgorithmusKtoPropr.equals("COUT")) {       
                    // COUT maps to Bank_COUTTSVONERNST. Throughout this chain the code string and
                    // the class name need not match, so the code is the key to look up.
                    Bank_COUTTSVONERNST bank_COUTTS = new Bank_COUTTSVONERNST();
                    rec = bank_COUTTS.ComputeBAN(rec);  
                    verarbeitet = true;
            } 
  else if (rec.bcrecord.AlgorithmusKtoPropr.equals("WART")) {       
                    Bank_WARBURG bank_war = new Bank_WARBURG();
                    rec = bank_war.ComputeBAN(rec);  
                    verarbeitet = true;
            } 
         else if (rec.bcrecord.AlgorithmusKtoPropr.equals("AIG")) {       
                    Bank_AIG bank_aig = new Bank_AIG();
                    rec = bank_aig.ComputeBAN(rec);  
                    verarbeitet = true;
            } 
        else if (rec.bcrecord.AlgorithmusKtoPropr.equals("BPS")) {       
                    Bank_BPS bank_bps = new Bank_BPS();
                    rec = bank_bps.ComputeBAN(rec);  
                    verarbeitet = true;
            } 
 else if (rec.bcrecord.AlgorithmusKtoPropr.equals("KBTI")) {       
                    Bank_KBTI bank_kbti = new Bank_KBTI();
                    rec = bank_kbti.ComputeBAN(rec);  
                    verarbeitet = true;
            } 
   else if (rec.bcrecord.AlgorithmusKtoPropr.equals("BCN")) {       
                    Bank_BCN bank_bcn = new Bank_BCN();
                    rec = bank_bcn.ComputeBAN(rec);  
                    verarbeitet = true;
            } 
   else if (rec.bcrecord.AlgorithmusKtoPropr.equals("BCV")) {       
                    Bank_BCV bank_bcv = new Bank_BCV();
                    rec = bank_bcv.ComputeBAN(rec);  
                    verarbeitet = true;
            } 
 else if (rec.bcrecord.AlgorithmusKtoPropr.equals("KBVS")) {       
                    Bank_KBVS bank_kbvs = new Bank_KBVS();
                    rec = bank_kbvs.ComputeBAN(rec);  
                    verarbeitet = true;
            } 
  else if (rec.bcrecord.AlgorithmusKtoPropr.equals("GEKB")) {       
                    Bank_GEKB bank_gekb = new Bank_GEKB();
                    rec = bank_gekb.ComputeBAN(rec);  
                    verarbeitet = true;
            } 
       else if (rec.bcrecord.AlgorithmusKtoPropr.equals("SEMP")) {       
                    Bank_SEMP bank_semp = new Bank_SEMP();
                    rec = bank_semp.ComputeBAN(rec);  
                    verarbeitet = true;
            } 
       else if (rec.bcrecord.AlgorithmusKtoPropr.equals("SOBA")) {       
                    Bank_SOBA bank_soba = new Bank_SOBA();
                    rec = bank_soba.ComputeBAN(rec);  
                    verarbeitet = true;
            } 
      else if (rec.bcrecord.AlgorithmusKtoPropr.equals("LUKB")) {       
                    Bank_LUKB bank_lukb = new Bank_LUKB();
                    rec = bank_lukb.ComputeBAN(rec);  
                    verarbeitet = true;
            } 
     else if (rec.bcrecord.AlgorithmusKtoPropr.equals("CERMI")) {       
                    Bank_CERMI bank_cermi = new Bank_CERMI();
                    rec = bank_cermi.ComputeBAN(rec);  
                    verarbeitet = true;
            } 
     else if (rec.bcrecord.AlgorithmusKtoPropr.equals("DEPO")) {       
                    Bank_DEPO bank_depo = new Bank_DEPO();
                    rec = bank_depo.ComputeBAN(rec);  
                    verarbeitet = true;
            } 
      else if (rec.bcrecord.AlgorithmusKtoPropr.equals("VEVEY")) {       
                    Bank_VEVEY bank_vevey = new Bank_VEVEY();
                    rec = bank_vevey.ComputeBAN(rec);  
                    verarbeitet = true;
            } 
      else if (rec.bcrecord.AlgorithmusKtoPropr.equals("HERI")) {       
                    Bank_HERITAGE bank_heritage = new Bank_HERITAGE();
                    rec = bank_heritage.ComputeBAN(rec);  
                    verarbeitet = true;
            } 
   else if (rec.bcrecord.AlgorithmusKtoPropr.equals("SARA")) {       
                    Bank_SARA bank_sara = new Bank_SARA();
                    rec = bank_sara.ComputeBAN(rec);  
                    verarbeitet = true;
            } 
    else if (rec.bcrecord.AlgorithmusKtoPropr.equals("SCOB")) {       
                    Bank_SCOB bank_scob = new Bank_SCOB();
                    rec = bank_scob.ComputeBAN(rec);  
                    verarbeitet = true;
            } 
     else if (rec.bcrecord.AlgorithmusKtoPropr.equals("SKWI")) {       
                    Bank_SKWI bank_skwi = new Bank_SKWI();
                    rec = bank_skwi.ComputeBAN(rec);  
                    verarbeitet = true;
            } 
      else if (rec.bcrecord.AlgorithmusKtoPropr.equals("CASG")) {       
                    Bank_CASG bank_casg = new Bank_CASG();
                    rec = bank_casg.ComputeBAN(rec);  
                    verarbeitet = true;
            } 
     else if (rec.bcrecord.AlgorithmusKtoPropr.equals("SRB")) {       
                    Bank_SRB bank_srb = new Bank_SRB();
                    rec = bank_srb.ComputeBAN(rec);  
                    verarbeitet = true;
            } 
     else if (rec.bcrecord.AlgorithmusKtoPropr.equals("ARB")) {       
                    Bank_ARB bank_arb = new Bank_ARB();
                    rec = bank_arb.ComputeBAN(rec);  
                    verarbeitet = true;
            } 
    else if (rec.bcrecord.AlgorithmusKtoPropr.equals("VZDB")) {       
                    Bank_VZDB bank_vzdb = new Bank_VZDB();
                    rec = bank_vzdb.ComputeBAN(rec);  
                    verarbeitet = true;
            } 
   else if (rec.bcrecord.AlgorithmusKtoPropr.equals("NBK")) {       
                    Bank_NBK bank_nbk = new Bank_NBK();
                    rec = bank_nbk.ComputeBAN(rec);  
                    verarbeitet = true;
            } 
   else if (rec.bcrecord.AlgorithmusKtoPropr.equals("JPM")) {       
                    Bank_JPM bank_jpm = new Bank_JPM();
                    rec = bank_jpm.ComputeBAN(rec);  
                    verarbeitet = true;
            } 
	else if (rec.bcrecord.AlgorithmusKtoPropr.equals("BSZ")) {
		Bank_BSZ bank_bsz = new Bank_BSZ();
		rec = bank_bsz.ComputeBAN(rec);  
		verarbeitet = true;
	} 
	else if (rec.bcrecord.AlgorithmusKtoPropr.equals("GEMB")) {
		Bank_GEMB bank_gemb = new Bank_GEMB();
		rec = bank_gemb.ComputeBAN(rec);  
		verarbeitet = true;
	} 
	else if (rec.bcrecord.AlgorithmusKtoPropr.equals("DUBA")) {
		Bank_DUBA bank_duba = new Bank_DUBA();
		rec = bank_duba.ComputeBAN(rec);  
		verarbeitet = true;
	} 
	else if (rec.bcrecord.AlgorithmusKtoPropr.equals("BCP")) {
		Bank_BCP bank_bcp = new Bank_BCP();
		rec = bank_bcp.ComputeBAN(rec);  
		verarbeitet = true;
	} 
	else if (rec.bcrecord.AlgorithmusKtoPropr.equals("SPHR")) {
		// SPHR maps to Bank_Hochrhein.
		Bank_Hochrhein bank_hochrhein = new Bank_Hochrhein();
		rec = bank_hochrhein.ComputeBAN(rec);  
		verarbeitet = true;
	} 
	else if (rec.bcrecord.AlgorithmusKtoPropr.equals("SPLR")) {
		Bank_SPLR bank_splr = new Bank_SPLR();
		rec = bank_splr.ComputeBAN(rec);  
		verarbeitet = true;
	} 
	else if (rec.bcrecord.AlgorithmusKtoPropr.equals("VBHR")) {
		Bank_VBHR bank_vbhr = new Bank_VBHR();
		rec = bank_vbhr.ComputeBAN(rec);  
		verarbeitet = true;
	} 
	else if (rec.bcrecord.AlgorithmusKtoPropr.equals("VBRW")) {
		// VBRW reuses Bank_VBHR, the same handler that VBHR uses.
		Bank_VBHR bank_vbhr = new Bank_VBHR();
		rec = bank_vbhr.ComputeBAN(rec);  
		verarbeitet = true;
	} 
	else if (rec.bcrecord.AlgorithmusKtoPropr.equals("JPMS")) {
            Bank_JPMorgan bank_JPMorgan = new Bank_JPMorgan();
            rec = bank_JPMorgan.ComputeBAN(rec);  
	    verarbeitet = true;
        }
        else if (rec.bcrecord.AlgorithmusKtoPropr.equals("CCB")) {       
            Bank_CCB bank_CCB = new Bank_CCB();
            rec = bank_CCB.ComputeBAN(rec);  
            verarbeitet = true;
        } 
        else if (rec.bcrecord.AlgorithmusKtoPropr.equals("VPB")) {       
            Bank_VPB bank_VPB = new Bank_VPB();
            rec = bank_VPB.ComputeBAN(rec);  
            verarbeitet = true;
        } 
        else if (rec.bcrecord.AlgorithmusKtoPropr.equals("STST")) {       
            Bank_STST bank_STST = new Bank_STST();
            rec = bank_STST.ComputeBAN(rec);  
            verarbeitet = true;
        } 
        else if (rec.bcrecord.AlgorithmusKtoPropr.equals("CRAM")) {       
            Bank_Cramer bank_Cramer = new Bank_Cramer();
            rec = bank_Cramer.ComputeBAN(rec);  
            verarbeitet = true;
        }
	else if (rec.bcrecord.AlgorithmusKtoPropr.equals("MGF")) {
	    Bank_MGF bank_Mgf = new Bank_MGF();
            rec = bank_Mgf.ComputeBAN(rec);  
            verarbeitet = true;
        }     
	else if (rec.bcrecord.AlgorithmusKtoPropr.equals("KENDRA")) {
	    // KENDRA is the last code tested. A record with any code not found in this chain leaves
	    // the bank stage unclaimed.
	    Bank_Kendra bank_Kendra = new Bank_Kendra();
            rec = bank_Kendra.ComputeBAN(rec);  
            verarbeitet = true;
        }        	
    }
  }
 }
    // The second chance sits outside the VFlag entry test. A failed result (above 19) gets one
    // retry when res2 is still empty, KoZE is longer than the bank's KtoNrMin, and the bank is not
    // SVR2.
    if (rec.VFlag > 19 && rec.res2.length() == 0 && rec.KoZE.length() > rec.bcrecord.KtoNrMin && !rec.bcrecord.AlgorithmusKtoPropr.equals("SVR2") ) { 
        // Setting res2 to "99" before recursing stops this block from running again inside the
        // retry, because res2 is no longer empty. It also makes the retry skip the coding-line
        // stage.
        rec.res2 = new StringBuffer("99");
        // The typed text and the failing flag are saved so the caller gets back its own KoZE and,
        // if the retry also fails, the first error code.
        StringBuffer origKoze = new StringBuffer(rec.KoZE.toString());
        int origVFlag = rec.VFlag; 
        // Spec_2ndChance builds a replacement account text from the whole record.
        rec.KoZE =  secch.Calc2ndChance(rec); 
         // The intern() comparison acts as a text comparison. When the proposal equals the
         // original there is nothing new to try, and the record keeps its failing VFlag while
         // still counting as handled.
         if (rec.KoZE.toString().intern() != origKoze.toString().intern()) { 
            // -1 passes the entry test of ComputeBAN, being nonzero and below 10, so the retry
            // runs the IBAN, account-type and bank stages on the new text.
            rec.VFlag = -1;
            rec = ComputeBAN(rec);
            // The text the retry ended with goes into KoZe_modifiziert, while KoZE returns to what
            // the caller supplied.
            rec.KoZe_modifiziert = rec.KoZE;
            rec.KoZE = origKoze; 
            // A retry that ends at 10 or above counts as failed, and the first error code is
            // restored. Only a retry result below 10 survives: for example, a first result of 22
            // with a retry result of 20 gives 22 again.
            if (rec.VFlag > 9) {
               rec.VFlag = origVFlag; 
            } 
      }   
         // Claims the record even when no retry was made, so the fallback below cannot replace the
         // error code.
         verarbeitet = true;
   } 
   // An unclaimed record that still carries -1 gets 20. Other unclaimed flags, such as an incoming
   // 0 or 10, are returned unchanged.
   if (!verarbeitet && rec.VFlag == -1) {
      rec.VFlag = 20;  
   }  
     return rec;
}//end ComputeBAN
} // end MainInit

/*
 * Validates the last digit of an 8-, 10- or 11-digit number as a weighted modulo-11 check digit,
 * with weights aligned from the first digit. Any length other than 8 or 11 uses the 10-digit
 * weights.
 */
package ch.sic.ibantool;

class Spec_Toolbox_ZKB
{
  boolean CalcPZModulo11_einstellig(StringBuffer in) throws Exception
  {
    int i;
    int dividend;
    int PZ;
    int check;
    boolean Result=false;

    int PosWert[]; // Array mit den Multiplikatoren pro Stelle.

    if (in.length() == 8)
    // Multiplikatoren für 8 stellige BC-Nummer
    {
      PosWert=new int[7];
      PosWert[0]=2;
      PosWert[1]=7;
      PosWert[2]=6;
      PosWert[3]=5;
      PosWert[4]=4;
      PosWert[5]=3;
      PosWert[6]=2;
    }
    else if (in.length() == 11)
    // Multiplikatoren für 11 stellige BC-Nummer
    {
      PosWert=new int[10];
      PosWert[0]=5;
      PosWert[1]=4;
      PosWert[2]=3;
      PosWert[3]=2;
      PosWert[4]=7;
      PosWert[5]=6;
      PosWert[6]=5;
      PosWert[7]=4;
      PosWert[8]=3;
      PosWert[9]=2;
    }
    else // sonst: Multiplikatoren für 10 stellige BC-Nummer
    {
      PosWert=new int[9];
      PosWert[0]=4;
      PosWert[1]=3;
      PosWert[2]=2;
      PosWert[3]=7;
      PosWert[4]=6;
      PosWert[5]=5;
      PosWert[6]=4;
      PosWert[7]=3;
      PosWert[8]=2;
    }

    dividend=0;
    for (i=0; i<in.length()-1; i++) // Alle Zahlen ausser der letzten
    // (die ist die PZ)
    {
      // A non-digit character makes Integer.parseInt throw NumberFormatException. For example,
      // "12345674" gives 2+14+18+20+20+18+14 = 106, remainder 7, check digit 11-7 = 4, which
      // matches.
      dividend+=(Integer.parseInt(String.valueOf(in.charAt(i))) * PosWert[i]);
    }

    int rest=dividend % 11;
    // Remainder 1 would need check digit 10, so such numbers are always rejected.
    if (rest !=1)
    {
      PZ=11-rest;
      // Remainder 0 maps to check digit 0.
      if (PZ==11)
      {
        PZ=0;
      }

      check=Integer.parseInt(in.substring(in.length()-1, in.length()));
      if (PZ==check) Result=true;
    }
    return Result;
  }

}

/*
 * Adds up the results of a batch run. Verarbeite calls Count once for each output line and then
 * hands the same object to the statistics window.
 */
package ch.sic.ibantool;

/**
 * Totals of a batch run: the records read and one counter per result code.
 */
class RecordTotal {

    /**
     * Grows on every call of Count, whatever the code, so it can exceed the sum of the Flag
     * counters.
     */
    int TotalRecords = 0;
    /**
     * FlagNN counts records with result code NN, for 1 to 29; Java starts each at 0.
     */
    int Flag01, Flag02, Flag03, Flag04, Flag05, Flag06, Flag07, Flag08, Flag09, Flag10,
        Flag11, Flag12, Flag13, Flag14, Flag15, Flag16, Flag17, Flag18, Flag19, Flag20,
        Flag21, Flag22, Flag23, Flag24, Flag25, Flag26, Flag27, Flag28, Flag29;

    /**
     * Counts one record with this result code.
     */
    void Count(int vflag) {
        // Counted before the switch, so records with an unknown code still count toward the total.
        TotalRecords++;
        switch (vflag) {
            case 1: Flag01++; break;
            case 2: Flag02++; break;
            case 3: Flag03++; break;
            case 4: Flag04++; break;
            case 5: Flag05++; break;
            case 6: Flag06++; break;
            case 7: Flag07++; break;
            case 8: Flag08++; break;
            case 9: Flag09++; break;
            case 10: Flag10++; break;
            case 11: Flag11++; break;
            case 12: Flag12++; break;
            case 13: Flag13++; break;
            case 14: Flag14++; break;
            case 15: Flag15++; break;
            case 16: Flag16++; break;
            case 17: Flag17++; break;
            case 18: Flag18++; break;
            case 19: Flag19++; break;
            case 20: Flag20++; break;
            case 21: Flag21++; break;
            case 22: Flag22++; break;
            case 23: Flag23++; break;
            case 24: Flag24++; break;
            case 25: Flag25++; break;
            case 26: Flag26++; break;
            case 27: Flag27++; break;
            case 28: Flag28++; break;
            case 29: Flag29++; break;
            // A code outside 1 to 29, such as the undecided -1, is counted only in TotalRecords.
            default: break;
        }
    }
}

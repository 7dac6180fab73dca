package ch.sic.ibantool;

/**
 * Totals of a batch run: the records read and one counter per result code.
 */
class RecordTotal {

    int TotalRecords = 0;
    int Flag01, Flag02, Flag03, Flag04, Flag05, Flag06, Flag07, Flag08, Flag09, Flag10,
        Flag11, Flag12, Flag13, Flag14, Flag15, Flag16, Flag17, Flag18, Flag19, Flag20,
        Flag21, Flag22, Flag23, Flag24, Flag25, Flag26, Flag27, Flag28, Flag29;
}

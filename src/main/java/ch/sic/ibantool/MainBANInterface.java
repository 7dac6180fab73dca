package ch.sic.ibantool;

/**
 * Common type of every handler that turns the account part of a record into a BAN. The result
 * travels in rec.VFlag; the returned record replaces the one handed in.
 */
abstract class MainBANInterface {

    abstract MainIBANRecord ComputeBAN(MainIBANRecord rec) throws Exception;
}

/*
 * Spec_ESCodierzeile's rule, except that a valid account gives 5 instead of 1.
 */
package ch.sic.ibantool;

class Spec_ESCodierzeile_OLYMPIC extends Spec_ESCodierzeile {

    MainIBANRecord ComputeBAN(MainIBANRecord rec) throws Exception {
        return ComputeBAN(rec, 5);
    }
}

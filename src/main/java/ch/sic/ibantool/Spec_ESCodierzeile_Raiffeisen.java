/*
 * Spec_ESCodierzeile's rule unchanged; SW_SVR2fine turns each success it gets from here into 5.
 */
package ch.sic.ibantool;

class Spec_ESCodierzeile_Raiffeisen extends Spec_ESCodierzeile {
}

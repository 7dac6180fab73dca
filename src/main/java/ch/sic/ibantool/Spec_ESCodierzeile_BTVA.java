/*
 * Spec_ESCodierzeile's rule unchanged: every digit but the last forms the account, giving 1.
 */
package ch.sic.ibantool;

class Spec_ESCodierzeile_BTVA extends Spec_ESCodierzeile {
}

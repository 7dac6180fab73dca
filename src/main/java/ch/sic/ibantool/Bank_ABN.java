/*
 * Applies Bank_STANDARD's rule unchanged; an account within the length limits gives 2.
 */
package ch.sic.ibantool;

class Bank_ABN extends Bank_STANDARD {
}

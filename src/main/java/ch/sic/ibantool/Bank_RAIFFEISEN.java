/*
 * Applies Bank_STANDARD's rule unchanged; SW_SVR2fine sends its non-coding-line input here.
 */
package ch.sic.ibantool;

class Bank_RAIFFEISEN extends Bank_STANDARD {
}

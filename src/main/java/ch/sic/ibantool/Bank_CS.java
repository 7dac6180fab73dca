/*
 * Applies Bank_STANDARD's account rule; its constructor takes the bank directory as argument.
 */
package ch.sic.ibantool;

class Bank_CS extends Bank_STANDARD {

    Bank_CS(MainBCStamm bcs) {
    }
}

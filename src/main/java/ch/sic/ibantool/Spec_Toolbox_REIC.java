/*
 * Builds a fixed lookup table that maps two-digit codes to single characters and answers lookups
 * by code. The constructor fills the table once through FillHelpLists. After that,
 * getElementbyName scans the entries in insertion order and returns the character stored with the
 * first matching code. A code with no entry yields a fresh "0", so callers cannot tell a miss
 * apart from the codes "00" and "90", which also map to "0".
 */
package ch.sic.ibantool;

class Spec_Toolbox_REIC {

    /**
     * Lookup table read through getElementbyName; it is built only in the constructor.
     */
    HelpList alpha;

    /**
     * Constructor that initializes the alpha List
     */
    Spec_Toolbox_REIC() {
        // Build up the global HelpList
        FillHelpLists();
    }

    /**
     * Fills the alpha List.
     */
    private void FillHelpLists() {
        // The capacity of 37 matches the number of add calls below exactly, so any extra entry
        // would be dropped without an error.
        alpha = new HelpList(37);

        // Order matters only for duplicate keys, because a lookup returns the first match. The
        // keys here are all distinct, while the value "0" is stored for both "00" and "90".
        alpha.add(new ListElement(new StringBuffer("00"), new StringBuffer("0")));
        alpha.add(new ListElement(new StringBuffer("10"), new StringBuffer("A")));
        alpha.add(new ListElement(new StringBuffer("11"), new StringBuffer("B")));
        alpha.add(new ListElement(new StringBuffer("21"), new StringBuffer("C")));
        alpha.add(new ListElement(new StringBuffer("12"), new StringBuffer("D")));
        alpha.add(new ListElement(new StringBuffer("31"), new StringBuffer("E")));
        alpha.add(new ListElement(new StringBuffer("22"), new StringBuffer("F")));
        alpha.add(new ListElement(new StringBuffer("13"), new StringBuffer("G")));

        alpha.add(new ListElement(new StringBuffer("14"), new StringBuffer("H")));
        alpha.add(new ListElement(new StringBuffer("41"), new StringBuffer("I")));
        alpha.add(new ListElement(new StringBuffer("15"), new StringBuffer("J")));
        alpha.add(new ListElement(new StringBuffer("16"), new StringBuffer("K")));
        alpha.add(new ListElement(new StringBuffer("17"), new StringBuffer("L")));
        alpha.add(new ListElement(new StringBuffer("20"), new StringBuffer("M")));
        alpha.add(new ListElement(new StringBuffer("23"), new StringBuffer("N")));
        alpha.add(new ListElement(new StringBuffer("19"), new StringBuffer("O")));

        alpha.add(new ListElement(new StringBuffer("24"), new StringBuffer("P")));
        alpha.add(new ListElement(new StringBuffer("25"), new StringBuffer("Q")));
        alpha.add(new ListElement(new StringBuffer("18"), new StringBuffer("R")));
        alpha.add(new ListElement(new StringBuffer("30"), new StringBuffer("S")));
        alpha.add(new ListElement(new StringBuffer("40"), new StringBuffer("T")));
        alpha.add(new ListElement(new StringBuffer("50"), new StringBuffer("U")));
        alpha.add(new ListElement(new StringBuffer("60"), new StringBuffer("V")));
        alpha.add(new ListElement(new StringBuffer("70"), new StringBuffer("W")));

        alpha.add(new ListElement(new StringBuffer("75"), new StringBuffer("X")));
        alpha.add(new ListElement(new StringBuffer("80"), new StringBuffer("Y")));
        alpha.add(new ListElement(new StringBuffer("85"), new StringBuffer("Z")));
        alpha.add(new ListElement(new StringBuffer("90"), new StringBuffer("0")));
        alpha.add(new ListElement(new StringBuffer("91"), new StringBuffer("1")));
        alpha.add(new ListElement(new StringBuffer("92"), new StringBuffer("2")));
        alpha.add(new ListElement(new StringBuffer("93"), new StringBuffer("3")));
        alpha.add(new ListElement(new StringBuffer("94"), new StringBuffer("4")));

        alpha.add(new ListElement(new StringBuffer("95"), new StringBuffer("5")));
        alpha.add(new ListElement(new StringBuffer("96"), new StringBuffer("6")));
        alpha.add(new ListElement(new StringBuffer("97"), new StringBuffer("7")));
        alpha.add(new ListElement(new StringBuffer("98"), new StringBuffer("8")));
        alpha.add(new ListElement(new StringBuffer("99"), new StringBuffer("9")));
    }

    /**
     * Implementation of a simple HelpList, based on a fixed-size array
     */
    class HelpList {

        /**
         * Slots at or above nextElement stay null and are never read.
         */
        private ListElement[] theList;
        /**
         * Holds the count of filled slots and the index of the next free one; getElementbyName
         * searches only below it.
         */
        private int nextElement = 0;
        private int maxElements;


        HelpList(int Size) {
            maxElements = Size;
            theList = new ListElement[Size];
        }

        /**
         * Adds one entry.
         *
         * @param e (StringBuffer, StringBuffer) - key and value.
         */
        void add(ListElement e) {
            // A full list drops the element silently instead of growing or throwing.
            if (nextElement < maxElements) {
                theList[nextElement] = e;
                nextElement = nextElement + 1;
            }
        }

        /**
         * Returns the value that was added with the given key.
         *
         * @param search StringBuffer - the key of the entry.
         * @return StringBuffer - the value for the key, or "0" if the key is not found.
         * @throws Exception
         */
        StringBuffer getElementbyName(StringBuffer search) throws Exception {
            // This is the default result when no key matches; it is a new buffer on each call.
            StringBuffer Result = new StringBuffer("0");
            for (int i = 0; i < nextElement; i++) {
                // Interning both strings makes the == check equal to a content comparison, so any
                // StringBuffer with the same characters as a key matches it.
                if (theList[i].Value1.toString().intern() == search.toString().intern()) {
                    // The stored buffer itself is returned, not a copy, so a caller that modifies
                    // the result changes the table for later lookups.
                    Result = theList[i].Value2;
                    break;
                }
            }

            return Result;
        }
    }

    /**
     * This class describes a simple ListElement for a simple data structure
     */
    class ListElement {
        /**
         * Key, compared by content in getElementbyName.
         */
        StringBuffer Value1;
        /**
         * Value that getElementbyName returns for that key.
         */
        StringBuffer Value2;

        ListElement(StringBuffer v1, StringBuffer v2)
        {
            Value1 = v1;
            Value2 = v2;
        }
    }
}

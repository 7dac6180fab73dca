/*
 * Accepts an IBAN with flag 3 only when three conditions hold, and sets flag 26 otherwise. The
 * 7-character customer number at indexes 9–15 must pass SW_Phoenix's check digit. The BC record
 * looked up from indexes 4–8 must have rec.bcrecord's algorithm key. The three characters at
 * indexes 18–20 must be one of SW_Phoenix's currency-code values.
 */
package ch.sic.ibantool;

class Spec_Iban_Phoenix extends MainBANInterface {

	private MainBCStamm bcs;

	public Spec_Iban_Phoenix(MainBCStamm bcs) {

		this.bcs = bcs;
	}

	@Override
	MainIBANRecord ComputeBAN(MainIBANRecord rec) throws Exception {

		SW_Phoenix phoenix = new SW_Phoenix();

		String bcNumber = rec.KoZE.substring(4, 9);
		String customerNumber = rec.KoZE.substring(9, 16);
		String currencyNumber = rec.KoZE.substring(18, 21);

		MainBCRecord bcr = this.bcs.GetBCRecordbyBCNumber(Integer.parseInt(bcNumber));

		if (phoenix.testCheckDigit(new StringBuffer(customerNumber)) &&
			bcr.AlgorithmusKtoPropr.equals(rec.bcrecord.AlgorithmusKtoPropr) &&
			phoenix.getCurrencyCodes().containsValue(currencyNumber)) {

			rec.VFlag = 3;
		} else {

			rec.VFlag = 26;
		}

		return rec;
	}
}

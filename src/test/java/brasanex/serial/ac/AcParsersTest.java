/*
 * Checks how ParserQG and ParserOF number the bits of a digit string. Both count from the lowest
 * bit of the last digit, four bits per digit, so bit n lies in digit n/4 from the end. word builds
 * strings of zeros with one chosen digit.
 */
package brasanex.serial.ac;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import brasanex.event.ConstTrap;
import brasanex.serial.ac.command.ParserOF;
import brasanex.serial.ac.command.ParserQG;

public class AcParsersTest {

	/**
	 * Returns digits characters, all '0' except c at index pos; for example word(5, 1, '2') is
	 * 02000.
	 */
	private static String word(int digits, int pos, char c) {
		StringBuffer sb = new StringBuffer();
		for (int i = 0; i < digits; i++) {
			sb.append(i == pos ? c : '0');
		}
		return sb.toString();
	}

	@Test
	public void qgBitsCountFromTheLowestBitOfTheLastDigit() {
		// Digit 99 is the last one, so the value 2 sets bit 1; acInputUnderVolt reads as set and
		// acInputOverVolt as clear.
		ParserQG qg = new ParserQG(word(100, 99, '2'));
		assertTrue(qg.eventHappened(new Integer(ConstTrap.ID_acInputUnderVolt)));
		assertFalse(qg.eventHappened(new Integer(ConstTrap.ID_acInputOverVolt)));
		// branch 3 over current is bit 186: digit 46 from the end, value 4
		qg.setValue(word(100, 53, '4'));
		assertTrue(qg.eventHappened(new Integer(ConstTrap.ID_acBranchOverCurrent), 3));
		assertFalse(qg.eventHappened(new Integer(ConstTrap.ID_acBranchOverCurrent), 2));
		assertFalse(qg.eventHappened(new Integer(ConstTrap.ID_acBranchOverVolt), 3));
		assertFalse(qg.eventHappened(new Integer(ConstTrap.ID_ushaCommunicationLost), 1));
		// With 99 digits, index 53 is only 45 digits from the end, so bit 186 is no longer set.
		qg.setValue(word(99, 53, '4'));
		assertFalse(qg.eventHappened(new Integer(ConstTrap.ID_acBranchOverCurrent), 3));
	}

	@Test
	public void ofBranchOneIsTheLowestBitOfTheLastDigit() {
		// A last digit of 1 sets bit 0, which is branch 1.
		ParserOF of = new ParserOF(word(30, 29, '1'));
		assertEquals(ParserOF.STATUS_SHIELD, of.getSpurStatus(1));
		assertEquals(ParserOF.STATUS_OK, of.getSpurStatus(2));
		// Index 0 of 30 digits is 29 from the end, and 8 is its bit 3: bit 29*4+3 = 119, branch
		// 120. Branch 121 lies past the 120 bits and reads as unknown.
		of.setValue(word(30, 0, '8'));
		assertEquals(ParserOF.STATUS_SHIELD, of.getSpurStatus(120));
		assertEquals(ParserOF.STATUS_UNKNOWN, of.getSpurStatus(121));
	}
}

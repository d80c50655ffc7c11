/*
 * Feeds PduParser hand-built hex PDUs and checks the sender, decoded text, time stamp and
 * alphabet. The cases cover UCS2, GSM 7-bit with extension characters, concatenated parts in both
 * alphabets, and 8-bit data.
 */
package com.lanvivo.pduUtils.gsm3040;

import static org.junit.Assert.*;

import org.junit.Test;

/**
 * SMS-DELIVER PDUs made by hand from the standard's layout, SMSC part first.
 */
public class PduParserTest {
	private final PduParser parser=new PduParser();

	@Test
	public void ucs2FromInternationalSender() {
		// The trailing CRLF checks that parsePdu trims before converting.
		Pdu pdu=parser.parsePdu("0891683108100005F0040D91683108108300F0000862216101035400144F60597DFF0C4ECA665A4E0370B95F004F1A3002\r\n");
		assertEquals("+8613800138000",pdu.getAddress());
		assertEquals("你好，今晚七点开会。",pdu.getDecodedText());
		assertEquals("2026-12-16 10:30:45",pdu.getRece_date());
		assertFalse(pdu.isBinary());
	}

	@Test
	public void gsm7bitWithExtensionTable() {
		Pdu pdu=parser.parsePdu("0891683108100005F00405810180F600006221619051000028C8329BFD0699E5EF36888E2E83DA6F72B9AD036D50F4F29CBE4981C6EF397D0EAA6DCA");
		assertEquals("10086",pdu.getAddress());
		// The braces and the euro sign can only come from the extension table after an escape
		// septet.
		assertEquals("Hello from the modem: {test} costs 5€",pdu.getDecodedText());
		assertEquals("2026-12-16 09:15:00",pdu.getRece_date());
	}

	@Test
	public void concatenatedPartsSkipTheirHeader() {
		// 7-bit: the 6-octet header and one fill bit take 7 septets
		assertEquals("Part one of two",parser.parsePdu(
				"0891683108100005F0440D91683108108300F0000062216101035400160500032A0201A061391DF47697416F33887E7F03").getDecodedText());
		assertEquals("第二部分",parser.parsePdu(
				"0891683108100005F04405810180F60008622161010354000E0500032A02027B2C4E8C90E85206").getDecodedText());
	}

	@Test
	public void binaryDataWithoutHeader() {
		// The expected bytes leave out the header, which shows the 8-bit branch skips it just as
		// the UCS2 branch does.
		Pdu pdu=parser.parsePdu("0891683108100005F04405810180F6000462216101035400090500032A01014869E9");
		assertTrue(pdu.isBinary());
		assertArrayEquals(new byte[]{0x48,0x69,(byte)0xE9},pdu.getUserDataAsBytes());
		pdu.setDataBytes(pdu.getUserDataAsBytes());
		// 8-bit data decodes one byte to one char, so 0xE9 becomes é.
		assertEquals("Hié",pdu.getDecodedText());
	}
}

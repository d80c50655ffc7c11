/*
 * Checks the exact hex that getPdus makes for a short text, with and without an SMSC number, and
 * how a long text splits into parts that join back to the original.
 */
package com.lanvivo.service;

import static org.junit.Assert.*;

import java.util.List;

import org.junit.Test;

public class OutboundMessageTest {

	@Test
	public void shortTextIsOneUcs2Pdu() {
		OutboundMessage msg=new OutboundMessage("+8613800138000","你好");
		msg.setEncoding(Message.MessageEncodings.ENCUCS2);
		// SMSC 00, SUBMIT 01, MR 00, 13 digits international, PID 00, DCS 08, 4 octets
		assertEquals("[0001000D91683108108300F0000804"+"4F60597D]",msg.getPdus("",0).toString());
		// an SMSC number, and a national recipient with an odd number of digits
		assertEquals("0891683108100005F0"+"0100"+"0B813119325476F8"+"0008"+"06"+"010000410042",
				new OutboundMessage(" 13912345678","\u0100AB").getPdus("+8613800100500",0).get(0));
	}

	@Test
	public void longTextGoesInPartsOf67WithConcatenationHeader() {
		String text="";
		// 150 letters make (150+66)/67 = 3 parts of 67, 67 and 16 characters.
		for(int i=0;i<150;i++) text+=(char)('a'+i%26);
		List<String> pdus=new OutboundMessage("10086",text).getPdus("",-2);
		assertEquals(3,pdus.size());
		String joined="";
		for(int i=0;i<3;i++){
			String pdu=pdus.get(i);
			// header flag set; reference FE from -2, 3 parts, this part's number
			assertTrue(pdu.startsWith("00410005810180F60008"));
			// The UDL octet is the 6 header octets plus two per character: 140 for a full part, 38
			// for the last.
			assertEquals(i<2?6+67*2:6+16*2,Integer.parseInt(pdu.substring(20,22),16));
			assertEquals("050003FE030"+(i+1),pdu.substring(22,34));
			for(int k=34;k<pdu.length();k+=4) joined+=(char)Integer.parseInt(pdu.substring(k,k+4),16);
		}
		assertEquals(text,joined);
		// Exactly 70 characters still fit in one PDU.
		assertEquals(1,new OutboundMessage("10086",text.substring(0,70)).getPdus("",-2).size());
	}
}

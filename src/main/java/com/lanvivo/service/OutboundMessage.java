/*
 * Builds the hex PDUs that a modem in PDU mode takes after AT+CMGS, one per part. For each part,
 * getPdus joins the SMSC part, the SMS-SUBMIT first octet, the recipient address, the PID and DCS,
 * and the UCS2 user data. address and hex are the field encoders it shares. The DCS is always 08,
 * and the encoding held by Message is not read.
 */
package com.lanvivo.service;

import java.util.ArrayList;
import java.util.List;

/**
 * 待发送的短信，按 PDU 模式编码为 SMS-SUBMIT，内容为 UCS2
 */
public class OutboundMessage extends Message {
	private String recipient;
	private String text;

	public OutboundMessage(String recipient,String text){
		// The recipient is trimmed here, so a leading space never reaches the address digits.
		this.recipient=recipient.trim();
		this.text=text;
	}

	/**
	 * Gives one hex PDU per part, each led by the SMSC part ("00": the modem's own SMSC). Up to 70
	 * characters make one PDU; a longer text goes in parts of 67 behind a concatenation header
	 * whose reference is the low octet of mpRefNo.
	 */
	public List<String> getPdus(String smscNumber,int mpRefNo){
		List<String> pdus=new ArrayList<String>();
		// the SMSC part, the same for every part: its length in octets, then its address
		String smsc="";
		if(smscNumber!=null&&!"".equals(smscNumber)) smsc=address(smscNumber);
		// With no SMSC number the length octet is 00 and nothing follows it. "+8613800100500" has
		// 13 digits, padded to 7 octets, plus the type octet, which gives the length 08.
		smsc=hex(smsc.length()/2)+smsc;
		// A part of 67 fits behind the 6-octet header: 6+67*2 = 140 octets, the same as 70
		// characters alone. For example, 150 characters give (150+66)/67 = 3 parts.
		int parts=text.length()<=70?1:(text.length()+66)/67;
		for(int i=0;i<parts;i++){
			StringBuilder ud=new StringBuilder();
			if(parts>1)
				ud.append("050003").append(hex(mpRefNo&0xFF)).append(hex(parts)).append(hex(i+1));
			String part=parts==1?text:text.substring(i*67,Math.min(text.length(),(i+1)*67));
			// Each char goes out as four hex digits, its UTF-16 code unit.
			for(int k=0;k<part.length();k++)
				ud.append(String.format("%04X",(int)part.charAt(k)));

			StringBuilder pdu=new StringBuilder(smsc);
			// SMS-SUBMIT, with the header flag for parts; message reference 0
			pdu.append(parts>1?"41":"01").append("00");
			// This length field counts digits, not octets, and leaves out the plus sign.
			pdu.append(hex(recipient.replace("+","").length())).append(address(recipient));
			// PID 0, DCS 8 (UCS2), then the user data length in octets
			pdu.append("0008").append(hex(ud.length()/2)).append(ud);
			pdus.add(pdu.toString());
		}
		return pdus;
	}

	/**
	 * Type of address (91 international for a leading +, else 81) and the digits as swapped
	 * semi-octets, F-padded. For example "+8613" gives "916831F3".
	 */
	private static String address(String number){
		String digits=number.replace("+","");
		StringBuilder sb=new StringBuilder(number.startsWith("+")?"91":"81");
		// An odd count gets an F filler, so the swap loop always has a pair.
		if(digits.length()%2==1) digits=digits+"F";
		for(int i=0;i<digits.length();i+=2)
			sb.append(digits.charAt(i+1)).append(digits.charAt(i));
		return sb.toString();
	}

	private static String hex(int octet){
		return String.format("%02X",octet);
	}
}

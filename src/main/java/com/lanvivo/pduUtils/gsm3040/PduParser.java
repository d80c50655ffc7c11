/*
 * Turns the hex text of one SMS-DELIVER into a Pdu by moving a single cursor p through the octets:
 * the SMSC part, the first octet, the sender, PID and DCS, the time stamp, then the user data.
 * Each step advances p by exactly the width it read, so a misread field shifts every later one.
 */
package com.lanvivo.pduUtils.gsm3040;

import java.util.Arrays;

/**
 * 解析 PDU 模式下 AT+CMGL 给出的 SMS-DELIVER (短信中心部分在前)
 */
public class PduParser {

	public Pdu parsePdu(String pduStr){
		pduStr=pduStr.trim();
		// Integer division drops an odd trailing hex digit.
		byte[] b=new byte[pduStr.length()/2];
		for(int i=0;i<b.length;i++)
			b[i]=(byte)Integer.parseInt(pduStr.substring(2*i,2*i+2),16);
		Pdu pdu=new Pdu();
		// skips the SMSC part, whose first octet is its length
		int p=(b[0]&0xFF)+1;
		boolean hasHeader=(b[p++]&0x40)!=0;

		// sender: number of digits, type of address (0x1_ international), swapped semi-octets
		int digits=b[p++]&0xFF;
		StringBuilder address=new StringBuilder((b[p++]&0x70)==0x10?"+":"");
		for(int i=0;i<digits;i++)
			address.append(Character.forDigit((b[p+i/2]>>(i%2*4))&0x0F,16));
		pdu.address=address.toString();
		p+=(digits+1)/2;

		// PID, then DCS: general group bits 3-2, or bit 2 of the F0 group
		int dcs=b[++p]&0xFF;
		// For example, DCS 0x08 is in the general group and gives (0x08>>2)&3 = 2, UCS2; DCS 0x00
		// gives 0, 7-bit.
		pdu.alphabet=(dcs&0xC0)==0?(dcs>>2)&3:(dcs&0xF0)==0xF0?(dcs>>2)&1:0;
		// In the general group the value 3 is reserved, and it is read here as 7-bit.
		if(pdu.alphabet==3) pdu.alphabet=0;

		// time stamp: yy MM dd hh mm ss as swapped semi-octets, then the time zone
		String[] t=new String[6];
		for(int i=0;i<6;i++)
			t[i]=""+(b[p+1+i]&0x0F)+((b[p+1+i]>>4)&0x0F);
		pdu.rece_date="20"+t[0]+"-"+t[1]+"-"+t[2]+" "+t[3]+":"+t[4]+":"+t[5];
		// Eight octets, the DCS plus the seven time-stamp octets including the zone, move p onto
		// the user data length.
		p+=8;

		// user data length counts septets for 7-bit and octets otherwise, header included
		int udl=b[p++]&0xFF;
		int headerLength=hasHeader?(b[p]&0xFF)+1:0;
		if(pdu.alphabet==0){
			byte[] septets=new byte[udl];
			for(int i=0;i<udl;i++){
				int bit=i*7;
				int v=(b[p+bit/8]&0xFF)>>(bit%8);
				// A septet spans two octets whenever its bit offset is above 1. For example,
				// septet 1 starts at bit 7, so it takes one bit from octet 0 and six bits from
				// octet 1.
				if(bit%8>1) v|=(b[p+bit/8+1]&0xFF)<<(8-bit%8);
				septets[i]=(byte)(v&0x7F);
			}
			// the header fills whole septets, padding included
			int skip=(headerLength*8+6)/7;
			pdu.dataBytes=Arrays.copyOfRange(septets,Math.min(skip,udl),udl);
		}else{
			// For 8-bit and UCS2 data, udl counts octets including the header, so the slice ends
			// at p+udl.
			pdu.dataBytes=Arrays.copyOfRange(b,p+headerLength,p+udl);
		}
		return pdu;
	}
}

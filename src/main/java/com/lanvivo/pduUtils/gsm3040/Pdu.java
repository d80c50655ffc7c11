/*
 * Holds one received SMS as PduParser fills it: the sender, the service-centre time stamp, an
 * alphabet code, and the user data with any header already removed. PduParser writes the
 * package-private fields directly, and the getters only read them. getDecodedText turns the bytes
 * into text according to the alphabet code, mapping 7-bit septets through the default and
 * extension tables.
 */
package com.lanvivo.pduUtils.gsm3040;

import java.nio.charset.StandardCharsets;

/**
 * 由 PduParser 解析所得的短信 (SMS-DELIVER)
 */
public class Pdu {
	/**
	 * GSM 7-bit default alphabet, indexed by septet. 0x1B escapes to the extension table.
	 */
	private static final String GSM_CHARS="@£$¥èéùìòÇ\nØø\rÅåΔ_ΦΓΛΩΠΨΣΘΞ\u001bÆæßÉ !\"#¤%&'()*+,-./0123456789:;<=>?"
			+"¡ABCDEFGHIJKLMNOPQRSTUVWXYZÄÖÑÜ§¿abcdefghijklmnopqrstuvwxyzäöñüà";
	/**
	 * Extension table: the septet after the escape, and the character it stands for below it.
	 */
	private static final String EXT_SEPTETS="\n\u0014()/<=>@e";
	/**
	 * EXT_SEPTETS and EXT_CHARS must keep the same length and order, since a septet's index in one
	 * picks the character at that same index in the other.
	 */
	private static final String EXT_CHARS="\f^{}\\[~]|€";

	/**
	 * The defaults are empty, 7-bit, with no data, so a Pdu the parser has not filled decodes to
	 * an empty string.
	 */
	String address="";
	String rece_date="";
	/**
	 * 0 GSM 7-bit, 1 8-bit data, 2 UCS2
	 */
	int alphabet=0;
	/**
	 * User data without its header: septets for 7-bit, octets otherwise.
	 */
	byte[] dataBytes=new byte[0];

	/**
	 * 发送方号码，国际号码前带 +
	 */
	public String getAddress() {
		return address;
	}

	/**
	 * 短信中心时间戳，格式 yyyy-MM-dd HH:mm:ss
	 */
	public String getRece_date() {
		return rece_date;
	}

	public boolean isBinary() {
		return alphabet==1;
	}

	public byte[] getUserDataAsBytes() {
		return dataBytes;
	}

	public void setDataBytes(byte[] dataBytes) {
		this.dataBytes = dataBytes;
	}

	/**
	 * UCS2 as UTF-16BE, 8-bit data one character a byte (ISO-8859-1), else the GSM alphabet. An
	 * escape before a septet that the extension table lacks gives the default character.
	 */
	public String getDecodedText() {
		if(alphabet==2) return new String(dataBytes,StandardCharsets.UTF_16BE);
		if(alphabet==1) return new String(dataBytes,StandardCharsets.ISO_8859_1);
		StringBuilder sb=new StringBuilder();
		for(int i=0;i<dataBytes.length;i++){
			// An escape that is the last septet has no follower, so it falls to the else branch
			// and prints the default table's entry for the escape itself.
			if(dataBytes[i]==0x1B&&i+1<dataBytes.length){
				// The pre-increment consumes the escaped septet, so the loop does not print it a
				// second time.
				int ext=EXT_SEPTETS.indexOf(dataBytes[++i]);
				sb.append(ext>-1?EXT_CHARS.charAt(ext):GSM_CHARS.charAt(dataBytes[i]&0x7F));
			}else{
				sb.append(GSM_CHARS.charAt(dataBytes[i]&0x7F));
			}
		}
		return sb.toString();
	}
}

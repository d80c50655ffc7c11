/*
 * Common base of messages; it holds only an encoding, UCS2 by default and the sole option.
 */
package com.lanvivo.service;

/**
 * 短信基类
 */
public class Message {

	public enum MessageEncodings {
		ENCUCS2
	}

	private MessageEncodings encoding=MessageEncodings.ENCUCS2;

	public void setEncoding(MessageEncodings encoding) {
		this.encoding = encoding;
	}
}

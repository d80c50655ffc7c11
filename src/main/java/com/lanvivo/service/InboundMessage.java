/*
 * A received message; it adds only the class names used to filter a listing.
 */
package com.lanvivo.service;

/**
 * 收到的短信
 */
public class InboundMessage extends Message {

	/**
	 * 未读，已读，全部
	 */
	public enum MessageClasses {
		UNREAD, READ, ALL
	}
}

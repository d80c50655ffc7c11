/*
 * A mutable record for one SMS message: mobile, content, send port, send time, suffix, user id and
 * an id, each with a getter and setter, plus a static table name that every instance shares.
 */
package com.lanvivo.web.model;

import com.lanvivo.util.DateUtil;

public class Message {

	/**
	 * The string fields start non-null, so their getters return a value before any setter runs.
	 */
	private String h_id = "";
	private String mobile = "";
	private String content = "";
	private String send_port = "";
	/**
	 * Evaluated at each construction, so a Message not given setSend_time keeps the time it was
	 * created.
	 */
	private String send_time = DateUtil.getNowDateTime();
	private String sms_suffix = "";
	private String user_id = "";
	
	/**
	 * Public and static, so setModuleTable or a direct write changes the table name for all
	 * Message objects at once.
	 */
	public static String moduleTable = "lanvivo_message";

	public String getH_id() {
		return h_id;
	}

	public void setH_id(String h_id) {
		this.h_id = h_id;
	}

	public String getMobile() {
		return mobile;
	}

	public void setMobile(String mobile) {
		this.mobile = mobile;
	}

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public String getSend_port() {
		return send_port;
	}

	public void setSend_port(String send_port) {
		this.send_port = send_port;
	}

	public String getSend_time() {
		return send_time;
	}

	public void setSend_time(String send_time) {
		this.send_time = send_time;
	}

	public String getSms_suffix() {
		return sms_suffix;
	}

	public void setSms_suffix(String sms_suffix) {
		this.sms_suffix = sms_suffix;
	}

	public String getUser_id() {
		return user_id;
	}

	public void setUser_id(String user_id) {
		this.user_id = user_id;
	}

	public static String getModuleTable() {
		return moduleTable;
	}

	public static void setModuleTable(String moduleTable) {
		Message.moduleTable = moduleTable;
	}

}

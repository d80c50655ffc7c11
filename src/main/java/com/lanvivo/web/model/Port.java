/*
 * Holds the settings and status of one serial port entry: port name, baud rate, manufacturer,
 * enable flags, signal, SIM and serial values, a message and a failure count, each reached through
 * a getter and setter. It also keeps two static members that every Port shares: the table name and
 * one gnu.io SerialPort handle. No method here checks or converts a value.
 */
package com.lanvivo.web.model;

import gnu.io.SerialPort;

public class Port {

	private String h_id = "";
	private String gw_id = "";
	private String com_port = "";
	/**
	 * Starts at 9600 until setBaud_rate replaces it.
	 */
	private int baud_rate = 9600;
	private String manufacturer = "";
	/**
	 * Both enable and auto_enable start false, so a new Port counts as disabled until set.
	 */
	private boolean enable = false;
	private boolean auto_enable = false;
	private String csq = "";
	private String sim_no = "";
	private String sn = "";
	private String msg = "";
	/**
	 * Starts at 0; in this class only setFail_num changes it.
	 */
	private int fail_num = 0;

	public static String moduleTable = "lanvivo_port";

	/**
	 * Static, so one SerialPort reference is shared by every Port instance rather than held per
	 * port; it stays null until setSp is called, and each setSp call replaces it for all
	 * instances.
	 */
	public static SerialPort sp = null;

	public String getH_id() {
		return h_id;
	}

	public void setH_id(String h_id) {
		this.h_id = h_id;
	}

	public String getGw_id() {
		return gw_id;
	}

	public void setGw_id(String gw_id) {
		this.gw_id = gw_id;
	}

	public String getCom_port() {
		return com_port;
	}

	public void setCom_port(String com_port) {
		this.com_port = com_port;
	}

	public int getBaud_rate() {
		return baud_rate;
	}

	public void setBaud_rate(int baud_rate) {
		this.baud_rate = baud_rate;
	}

	public String getManufacturer() {
		return manufacturer;
	}

	public void setManufacturer(String manufacturer) {
		this.manufacturer = manufacturer;
	}

	public boolean isEnable() {
		return enable;
	}

	public void setEnable(boolean enable) {
		this.enable = enable;
	}

	public boolean isAuto_enable() {
		return auto_enable;
	}

	public void setAuto_enable(boolean auto_enable) {
		this.auto_enable = auto_enable;
	}

	public String getCsq() {
		return csq;
	}

	public void setCsq(String csq) {
		this.csq = csq;
	}

	public String getSim_no() {
		return sim_no;
	}

	public void setSim_no(String sim_no) {
		this.sim_no = sim_no;
	}

	public String getSn() {
		return sn;
	}

	public void setSn(String sn) {
		this.sn = sn;
	}

	public int getFail_num() {
		return fail_num;
	}

	public void setFail_num(int fail_num) {
		this.fail_num = fail_num;
	}

	public static SerialPort getSp() {
		return sp;
	}

	public static void setSp(SerialPort sp) {
		Port.sp = sp;
	}

	public String getMsg() {
		return msg;
	}

	public void setMsg(String msg) {
		this.msg = msg;
	}

	public static String getModuleTable() {
		return moduleTable;
	}

	/**
	 * Static, so a new name applies to every Port at once.
	 */
	public static void setModuleTable(String moduleTable) {
		Port.moduleTable = moduleTable;
	}

}

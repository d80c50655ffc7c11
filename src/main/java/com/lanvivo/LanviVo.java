/*
 * Contract for driving the modem: send through a given or default port, list stored messages by
 * class, delete them, and process new messages from a serial port.
 */
package com.lanvivo;

import com.lanvivo.web.model.Port;

import gnu.io.SerialPort;

import java.util.List;

/**
 * 短信猫操作接口
 */
public interface LanviVo {

	public boolean sendSms(Port port,String mobile,String content);

	public boolean sendSms(String mobile,String content);

	public List listSms(String msgClass);

	public void delSms(String index);

	public void processNewMsg(SerialPort serialPort);
}

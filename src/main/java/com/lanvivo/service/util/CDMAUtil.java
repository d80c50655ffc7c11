/*
 * Sends one text to each listed number through a CDMA modem in text mode, opening and closing the
 * serial port within the call. It opens the named port, sets the speed and RTS/CTS input flow
 * control, and drains any waiting output. It then checks the firmware reply and, for each number,
 * issues AT+CMGS followed by the UCS2 text. command writes a line, waits 200 ms, then reads until
 * the receive timeout, so each exchange takes at least that long. Failures are printed, not
 * thrown.
 */
package com.lanvivo.service.util;

import com.lanvivo.util.Util;

import gnu.io.CommPortIdentifier;
import gnu.io.SerialPort;

import java.io.InputStream;
import java.io.OutputStream;

/**
 * CDMA 短信猫：文本模式，号码与内容均为 UCS2 十六进制
 */
public class CDMAUtil {

	public static void sendSms(String comPort,int baudRate,String mobile,String content){
		SerialPort serialPort=null;
		try {
			CommPortIdentifier portId = CommPortIdentifier.getPortIdentifier(comPort);
			// The owner name joins Util.getSerailNO, a fixed tag and the port name; open waits up
			// to 2000 ms for the port.
			serialPort = (SerialPort) portId.open(Util.getSerailNO()+"_VOSMSCDMA"+comPort,2000);
			serialPort.setFlowControlMode(SerialPort.FLOWCONTROL_RTSCTS_IN);
			serialPort.setSerialPortParams(baudRate, SerialPort.DATABITS_8,
					SerialPort.STOPBITS_1, SerialPort.PARITY_NONE);
			serialPort.enableReceiveTimeout(1000);
			InputStream inStream = serialPort.getInputStream();
			OutputStream outStream = serialPort.getOutputStream();
			// Draining first keeps stale output from being read as the reply to the first command.
			read(inStream);

			// As LanviVoImpl does, the demo suffix goes on unless the firmware answers as the maker's.
			String wsvn=command(inStream,outStream,"AT+WSVN?\r");
			if(wsvn.indexOf("+WSVN:")<0||wsvn.substring(wsvn.indexOf("+WSVN:")+5).indexOf("69")<0)
				content=content+"    \n\t\t【示例平台】";

			command(inStream,outStream,"AT+CMGF=1\r"); //文本模式
			command(inStream,outStream,"AT+CSCS=\"UCS2\"\r");
			// Numbers may be separated by commas or semicolons; blank entries are skipped below.
			String[] mobileArr=mobile.split("[,;]");
			for(int i=0;i<mobileArr.length;i++){
				if("".equals(mobileArr[i].trim())) continue;
				// The number is sent as UCS2 hex too, since AT+CSCS set that character set for
				// every string argument.
				command(inStream,outStream,"AT+CMGS=\""+ucs2(mobileArr[i].trim())+"\"\r");
				// the text after the > prompt, ended by Ctrl-Z
				String res=command(inStream,outStream,ucs2(content)+(char)26);
				// Success is judged only by +CMGS: in the reply, and the loop moves on to the next
				// number either way.
				System.out.println(comPort+" CDMA 发送短信到 "+mobileArr[i]+(res.indexOf("+CMGS:")>-1?" 成功":" 失败,"+res.trim()));
			}
		} catch (Exception e) {
			System.out.println(comPort+" port has exception:"+ e.getMessage());
			e.printStackTrace();
		} finally {
			// The port is closed on every path, including after an exception.
			if(serialPort!=null) serialPort.close();
		}
	}

	private static String command(InputStream inStream,OutputStream outStream,String at) throws Exception{
		outStream.write(at.getBytes());
		Thread.sleep(200);
		return read(inStream);
	}

	/**
	 * Reads until the 1 s receive timeout gives -1.
	 */
	private static String read(InputStream inStream) throws Exception{
		String response="";
		// Each byte becomes one char, so the reply is read as single-byte text.
		for (int c = inStream.read(); c != -1; c = inStream.read())
			response=response+(char) c;
		return response;
	}

	private static String ucs2(String str){
		StringBuilder sb=new StringBuilder();
		for(int i=0;i<str.length();i++)
			sb.append(String.format("%04X",(int)str.charAt(i)));
		return sb.toString();
	}
}

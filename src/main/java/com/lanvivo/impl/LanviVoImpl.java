/*
 * Drives a modem over a serial port with AT commands, sending SMS in PDU mode and listing and
 * deleting stored messages, and hands modems whose manufacturer mentions CDMA to CDMAUtil.
 * Settings come from modem.properties or from a Port. Sending, listing and deleting each open a
 * connection through getConnction, which configures the modem and points the inStream and
 * outStream fields at it. Each then reads replies until a read returns -1 and closes the port
 * itself. The sending methods synchronize on the instance because they share these fields, while
 * listSms, delSms and processNewMsg do not.
 */
package com.lanvivo.impl;

import com.lanvivo.LanviVo;
import com.lanvivo.log.LogService;
import com.lanvivo.pduUtils.gsm3040.Pdu;
import com.lanvivo.pduUtils.gsm3040.PduParser;
import com.lanvivo.service.InboundMessage;
import com.lanvivo.service.Message;
import com.lanvivo.service.OutboundMessage;
import com.lanvivo.service.util.CDMAUtil;
import com.lanvivo.util.Util;
import com.lanvivo.web.model.Port;

import gnu.io.CommPortIdentifier;
import gnu.io.SerialPort;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.StringReader;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;
import java.util.Random;

/**
 * Connection settings and streams belong to each instance; the signature prefix is static, so
 * every instance shares it.
 */
public class LanviVoImpl implements LanviVo { 
	public static final String MSG_FILE_PATH="modem.properties";
	private Port port=null;
	private  CommPortIdentifier portId;
	private  String comPort = "COM3";
	private  int baudRate = 9600;//波特率  
	private  String manufacturer="";
	private InputStream inStream;
	private OutputStream outStream; 
	/**
	 * Holds the last reply read by delSms; getConnction reads into a local variable of the same
	 * name instead.
	 */
	private String response="";
	/**
	 * Last character read, shared by send, listSms and delSms; -1 ends each of their read loops.
	 */
	private  int readChar=0;
    private static String prefix="";
	{
		//载入消息中心信息配置 	 	 		
		Properties properties = new Properties(); 
		// Only IOException is caught, so a missing file or a missing baudRate key stops
		// construction.
		InputStream instream = LanviVoImpl.class.getResourceAsStream(MSG_FILE_PATH); 
	 	try {
	 		properties.load(instream);
	 		// Keys missing from the file set comPort and manufacturer to null, replacing the
	 		// defaults above.
	 		comPort=properties.getProperty("comPort");
	 	    baudRate=Integer.parseInt(properties.getProperty("baudRate"));
	 	    manufacturer=properties.getProperty("manufacturer");
		} catch (IOException e1) {
			e1.printStackTrace();
		}
	}
	
	public LanviVoImpl() {
	}
	
	/**
	 * The instance initializer has already loaded modem.properties, so these assignments override
	 * the file's values.
	 */
	public LanviVoImpl(Port port) {
		comPort=port.getCom_port();
		baudRate =port.getBaud_rate();
		manufacturer =port.getManufacturer();
		this.port=port;
	}
	
	public SerialPort getConnction(){
        synchronized(this){ 
        	SerialPort serialPort=null;
            try {
            	 int c=0;
                 portId = CommPortIdentifier.getPortIdentifier(comPort);
                 // The owner name combines a serial number, a fixed tag and the port name; open
                 // waits up to 2000 ms if the port is busy.
                 serialPort = (SerialPort) portId.open(Util.getSerailNO()+"_VOSMSCONN"+comPort,2000);
                 //设置流控制方式
                 serialPort.setFlowControlMode(SerialPort.FLOWCONTROL_RTSCTS_IN); 
                 // Set connection parameters
                 serialPort.setSerialPortParams(baudRate, SerialPort.DATABITS_8,
                         SerialPort.STOPBITS_1, SerialPort.PARITY_NONE);
            	 inStream = serialPort.getInputStream();
          	     outStream = serialPort.getOutputStream();
          	     // With this one-second timeout, each read loop below gathers a whole reply and
          	     // stops once the modem stays silent.
          	     serialPort.enableReceiveTimeout(1000);
          	     
          	     // Discards any input left over, so the reply gathered after the setup commands
          	     // belongs to them.
          	     for (c = inStream.read(); c != -1; c = inStream.read()) {                 			       
          	     }
		          outStream.write(("ATE0\r").getBytes()); //回显关闭
		          Thread.sleep(200);	
		           
		          // Asks the modem to report new messages with +CMTI indications, which
		          // processNewMsg parses.
		          outStream.write(("AT+CNMI=2,1,0,0,0\r").getBytes());//来消息提示 
		          Thread.sleep(200);	
		          
		          outStream.write(("AT+CMGF=0\r").getBytes()); //PDU模式
		          Thread.sleep(200);	
		          String response="";
		          for (c = inStream.read(); c != -1; c = inStream.read()) { 
		 			   response=response+(char) c;                					  
		          }
		          
		          // The OK can come from any of the three commands, since their replies are read
		          // together.
		          if(response.indexOf("OK")>=0){
			          outStream.write(("AT+WSVN?\r").getBytes());	 
			          Thread.sleep(500);  
					  response="";
					  for (c = inStream.read(); c != -1; c = inStream.read()) { 
						  response=response+(char) c;
					  } 
					  
					  boolean flag=false;
					  if(response.indexOf("+WSVN:")>-1){
						  // Everything after "+WSVN" is kept, including the colon, and the check
						  // below looks for "69" anywhere in it.
						  String WSVN=response.substring(response.indexOf("+WSVN:")+5).trim();
						  if(WSVN.indexOf("69")>-1){
							  flag=true;
						  }  
							  
					  }
					  
					  // prefix is static and this is its only assignment, so once set it is
					  // appended to every later message from every instance.
					  if(!flag) prefix="    \n\t\t【示例平台】";
		          }
		          
            } catch (Exception e) { 
                 System.out.println(comPort+" port has exception:"+ e.getMessage());
		         // On any failure the port is closed and null is returned, which sendSms reports
		         // as false.
		         if(serialPort!=null) serialPort.close();
		         serialPort=null;
  	             e.printStackTrace();
            } 
	        return serialPort;
        } 
	  } 
	

	/**
	 * manufacturer is not taken from port here, so the CDMA choice in sendSms uses the value set
	 * earlier.
	 */
	public boolean sendSms(Port port,String mobile,String content){
		   synchronized(this){  
			    try{ 	
			    	this.port=port;
			        comPort=port.getCom_port();
			        baudRate =port.getBaud_rate();
			        inStream = Port.getSp().getInputStream();
			        outStream = Port.getSp().getOutputStream();
			        return sendSms(mobile,content); 
			    }catch(Exception e){
			    	try{
			    		// Failure closes the port shared through Port.getSp() and clears
			    		// this.port.
			    		Port.getSp().getInputStream().close();
			    		Port.getSp().getOutputStream().close();
			    		Port.getSp().removeEventListener();
			    		Port.getSp().close();
			    		this.port=null; 
			    	}catch(Exception eel){
			    		eel.printStackTrace();
			    	} 
			    	String error=e.getMessage();
			    	LogService.log(port.getCom_port()+" 端口出错"+error);
			    	return false;
			    } 
		   }
	}

	public boolean sendSms(String mobile,String content){
		   synchronized(this){
	        boolean iRet=true;
		    // Only lowercase "cdma" or uppercase "CDMA" selects the CDMA path, and that path
		    // reports true whatever CDMAUtil does.
		    if(!"".equalsIgnoreCase(manufacturer)&&(manufacturer.indexOf("cdma")>-1||manufacturer.indexOf("CDMA")>-1)){//CDMA 处理
 					CDMAUtil.sendSms(comPort,baudRate,mobile, content);
 					return true;
			}else{
				SerialPort serialPort=getConnction();
				if(serialPort!=null){
					// Numbers are split on commas or semicolons; for "a, ;b" the blank middle
					// entry is skipped, and each kept entry is passed on untrimmed.
					String[] mobileArr=mobile.split("[,;]");
					for(int i=0;i<mobileArr.length;i++){
						if(!"".equals(mobileArr[i].trim())){
		 			   	    // send comes first, so a failed number does not stop the rest.
		 			   	    iRet=send(serialPort,mobileArr[i],content+prefix)&&iRet;
		 			   	    try {
								Thread.sleep(1000);
							} catch (InterruptedException e) {
							} 
						}
					}
					// One connection serves every number and is closed after the last one.
					if(serialPort!=null) serialPort.close(); 
		 			return iRet;
				}else{
					return false;
				}
			}

		   }
	}

	private boolean send(SerialPort serialPort,String mobile,String content) {	
	       synchronized(this){
			boolean iRet=false;
			try {
				String res="";
				int tpduLength;
				// The reply to this AT is not read here and is collected with the CMGS reply
				// below.
				serialPort.getOutputStream().write(("AT"+"\r").getBytes());
	  		    //需要发送的短消息内容 
				OutboundMessage msg=new OutboundMessage(mobile,content);
			    msg.setEncoding(Message.MessageEncodings.ENCUCS2);	//指定消息编码格式    
			    //获取以PDU方式表示的短消息内容,可能返回多个PDU
			    List<String> pdus=msg.getPdus("", getRefNo()); 
			    for(String pdu:pdus){
			    	 // The hex PDU has two characters per octet, and AT+CMGS counts only the TPDU,
			    	 // leaving out the leading SMSC octet; a 40-character PDU gives 20 octets and
			    	 // so AT+CMGS=19.
			    	 tpduLength=(pdu.length()) / 2 - 1;
	             	 String cmgs="AT+CMGS=\"_1_\"\r"; 
	             	 // Regex replacement of the quoted placeholder turns the command into, for
	             	 // example, AT+CMGS=19 followed by a carriage return.
	             	 cmgs=cmgs.replaceAll("\"_1_\"",tpduLength+"");
	                 serialPort.getOutputStream().write(cmgs.getBytes());
			    		  
			  		 res="";
					 readChar=serialPort.getInputStream().read();
					 // Leaves only after a ">" prompt or an ERROR has arrived and a read has then
					 // timed out.
					 while(readChar!=-1||"".equals(res)||res.indexOf(">")<0&&res.indexOf("ERROR")<0){
						res=res+(char)readChar;
						readChar=serialPort.getInputStream().read();
						res=res.trim();
					 }
					          
					 //输入PDU串; without a prompt res keeps the ERROR and the send is retried
					 if(res.indexOf(">")>-1){
			             res="";
			             serialPort.getOutputStream().write(pdu.getBytes());
			             // Character 26 is Ctrl-Z, which ends the PDU input and starts
			             // transmission.
			             serialPort.getOutputStream().write(26);			          
				  		 Thread.sleep(200);
			  		 
				  		 readChar=serialPort.getInputStream().read();
				  		 // Keeps reading until at least 10 characters have come and a read times
				  		 // out; the reply is not checked for +CMGS here.
				  		 while(readChar!=-1||"".equals(res)||res.length()<10){
				  			res=res+(char)readChar;
				  			readChar=serialPort.getInputStream().read();
				  			res=res.trim();
				  		}
					 }
			  							  		 
			  		// A non-empty reply without ERROR counts as success for this PDU.
			  		if((!"".equals(res))&&res.indexOf("ERROR")<=-1){
					        continue;
			  		}else{
					  System.out.println(comPort+" 发送短信:"+content+" 到  "+mobile+" 失败,"+res+" 尝试重发...");
					  boolean retry=true;
			      	  int retry_number=1;
			      	  // Each attempt waits 3 s and repeats the same CMGS command and PDU. Success
			      	  // needs a non-empty reply that either lacks ERROR or contains +CMGS:.
			      	  while(retry){
						   Thread.sleep(3000);
			               serialPort.getOutputStream().write(cmgs.getBytes());
			               readChar=serialPort.getInputStream().read();
			               String eres="";
			  		       while(readChar!=-1||"".equals(eres)||eres.indexOf(">")<0&&eres.indexOf("ERROR")<0){
					          eres=eres+(char)readChar;
			  		          readChar=serialPort.getInputStream().read();
			  		          eres=eres.trim();
			  		       }
					    
			              if(eres.indexOf(">")>-1){
				              eres="";
				              serialPort.getOutputStream().write(pdu.getBytes());
				              serialPort.getOutputStream().write(26);			          
				  		      Thread.sleep(500);
				  		      while(readChar!=-1||"".equals(eres)||eres.length()<10){
				  		        eres=eres+(char)readChar;
				  		        readChar=serialPort.getInputStream().read();
				  		        eres=eres.trim();
				  		      }
			              }
			  		    
			  		      if((!"".equals(eres))&&(eres.indexOf("ERROR")<=-1||eres.indexOf("+CMGS:")>=0)){
						      	System.out.println(comPort+" 重新发送短信:"+content+" 到 :"+mobile+"成功");
						      	retry=false; 
			  		      }else{ 
						      // retry_number starts at 1 and rises after each failure, so the
						      // third failed retry triggers the reset.
						      if(retry_number>2){//3次
			  		        	System.out.println(comPort+"发送失败超过3次，正在重启...");
			  		        	// Resets the modem, restores factory settings and sets full
			  		        	// functionality, then waits 10 s and reports failure without
			  		        	// sending any remaining PDUs.
			  		        	serialPort.getOutputStream().write(("ATZ"+"\r").getBytes()); 
			  		        	serialPort.getOutputStream().write(("AT&F"+"\r").getBytes());	
			  		        	serialPort.getOutputStream().write(("AT+CFUN=1"+"\r").getBytes());		  		        	
			  		        	Thread.sleep(10000);
			  		        	return false;
			  		        } 
			  		      	retry_number++;
			  		      }	  
			      	   }
			  		}
	        	 
			    }  
				// Reached only after every PDU has passed; any exception leaves iRet false.
				iRet=true;
			    System.out.println("成功发送短信:"+content+" 到 :"+mobile);  
			   
			} catch (Exception e) { 
				e.printStackTrace(); 
			}    
			return iRet;
	       }
		} 
	
	
    /**
     * Returns a new array holding src followed by add, for example {1,2} and {3} giving {1,2,3}.
     */
    private static byte[] byteAdd(byte[] src,byte[] add){
        byte[] dst=new byte[src.length+add.length];
        for(int i=0;i<src.length;i++){
            dst[i]=src[i];
        }
        for(int i=0;i<add.length;i++){
            dst[src.length+i]= add[i];
        }
        return dst;
    }
    

 
    
    //处理收到的新短信
    public void processNewMsg(SerialPort serialPort){
    	try{
			int c=serialPort.getInputStream().read();
			String eres="";
			while(c!=-1){ 			
    			eres=eres+(char)c; 			
    		    c=serialPort.getInputStream().read();
    		}
    		String new_msg_key="+CMTI:";
    		// Puts OK on its own line so that each reported line can be read separately.
    		eres=eres.replaceAll("\\s+OK\\s+" , "\nOK");
    		if(eres.indexOf(new_msg_key)>-1){
    			
    			ArrayList al=new ArrayList();
    			String line= "";
    		  BufferedReader reader = new BufferedReader(new StringReader(eres));
    		  while ((line=reader.readLine()) != null) {
    			  // Every line containing a comma counts, not only +CMTI lines; from a line
    			  // "+CMTI: "SM",3" the text after the first comma, "3", becomes the index.
    			  if(line.indexOf(",")>-1)
    			     al.add(line.substring(line.indexOf(",")+1).trim());
    		  }
    		  
      		  for(int i=0;i<al.size();i++){
               	   String id=(String)al.get(i);
                   // Each new message is deleted as soon as it is reported. delSms opens its own
                   // connection rather than using serialPort.
                   delSms(id);
  				}
    			
    		}
    		
    	}catch(Exception e){
    		e.printStackTrace();
    	}
    }

	public static int  getRefNo(){
		Random rd=new Random();
		// The remainder keeps the sign of nextInt, so the result lies between -65535 and 65535.
		return rd.nextInt()%65536;
	}
 
	/**
	 * @param msgClass:"UNREAD","READ","ALL"[未读，已读，ALL]
	 */
	public List listSms(String msgClass){
		   List msgList=new ArrayList();
		   String at="AT+CMGL=4\r"; 
		   InboundMessage.MessageClasses msgClassic=null;
		   
		   // In PDU mode the AT+CMGL status 0 lists received unread messages, 1 received read
		   // messages and 4 all of them; any other msgClass lists all.
		   if(msgClass.equalsIgnoreCase("UNREAD")) at="AT+CMGL=0\r"; 
		   else if(msgClass.equalsIgnoreCase("READ")) at="AT+CMGL=1\r";
		   else  at="AT+CMGL=4\r"; 
		   
		   String response="";
		   PduParser parser=new PduParser();
		   SerialPort serialPort=null;
			try {
				serialPort=getConnction();
	 			// Both commands are sent without a pause, and their replies are read together
	 			// until a read times out.
	 			outStream.write(("AT+CMGF=0\r").getBytes());
				outStream.write(at.getBytes()); 
				
				readChar=inStream.read();
				while(readChar!=-1){
					response=response+(char)readChar;
					readChar=inStream.read(); 
				} 
				response=response.replaceAll("\\s+OK\\s+" , "\nOK\n"); 
				  BufferedReader reader = new BufferedReader(new StringReader(response));
				  String line= "";   String pduStr="";  String mobile="";
				  
				  // Skips leading blank lines and consumes the first non-blank one, which the
				  // parsing loop below does not examine.
				  while ((line= reader.readLine()) != null) {
					  line=line.trim();
					    if(line.length()>0) break;	
					} 
				 
				  // Parsing stops at the first blank line, OK or ERROR.
				  while ((line= reader.readLine()) != null) {
				    line=line.trim();
				    if(line.length()<=0) break;	
				    if(line.equalsIgnoreCase("OK")) break; 
				    if(line.length()<=0) break;	
				    if(line.equalsIgnoreCase("ERROR")) break;				    

				    if(line.indexOf("+CMGL:")>-1){ 
				    	com.lanvivo.web.model.Message msg=new com.lanvivo.web.model.Message();
				    	//id
				    	msg.setH_id(line.substring(line.indexOf("+CMGL:")+"+CMGL:".length(),line.indexOf(",")).trim()); 
					    pduStr=reader.readLine();
					    Pdu pdu=parser.parsePdu(pduStr);
					    if(pdu.isBinary())
			                pdu.setDataBytes(pdu.getUserDataAsBytes());
					    //address 
					    mobile=pdu.getAddress();
					    // A leading country code, "86" or "+86", is removed from the sender.
					    if(!"".equals(mobile)&&mobile.startsWith("86"))
					    	 mobile=mobile.substring(2);
					    else if(!"".equals(mobile)&&mobile.startsWith("+86"))
					    	 mobile=mobile.substring(3);
					    msg.setMobile(mobile); 
					    //content
					    msg.setContent(pdu.getDecodedText());
                        msg.setSend_time(pdu.getRece_date());
                        msgList.add(msg);
				    } 
				  }
				  reader.close();
				  serialPort.close(); 
			} catch (Exception e) {
				if(serialPort!=null) serialPort.close(); 
				e.printStackTrace();
			} 	
			return msgList; 
	}
	/**
	 * @param index 短信序号，或 "read" 删除全部已读短信
	 */
	public void delSms(String index){
		   String at="AT+CMGD";
		   InboundMessage.MessageClasses msgClassic=null;
		   // "read" sends AT+CMGD=1,1, which deletes all read messages whatever the index. Any
		   // other value is sent as the index.
		   if(index.equalsIgnoreCase("read"))
			   at="AT+CMGD=1,1";
		   else
			   at="AT+CMGD="+index;
		   at=at+"\r";	
		   SerialPort serialPort=null;
			try {
				serialPort=getConnction();
				outStream.write(at.getBytes());
				response="";
				readChar=inStream.read();
				while(readChar!=-1){
					response=response+(char)readChar;
					readChar=inStream.read(); 
				} 
			 
				// Without OK nothing is reported.
				if(response.indexOf("OK")>-1){
					System.out.println("短信删除成功!");
				}
				 // The port is closed on both the success and the failure path.
				 serialPort.close();
				 return;
			} catch (Exception e) {
				 if(serialPort!=null) serialPort.close();
				 e.printStackTrace();
			} 	

	}
	

	public static void main(String[] args) {
		// Builds an instance from modem.properties and lists read messages, discarding the result.
		LanviVoImpl lanvivo=new LanviVoImpl();
		lanvivo.listSms("read");
	}




}

/*
 * Exercises LanviVoImpl end to end against a python3 process running stubs/modem.py on a
 * pseudo-terminal at a temporary path. The process is given stubs/sim.txt and an outbox file, and
 * the tests read each accepted message from the outbox as a line of number, tab, text. The port
 * path is registered once per class. Each test starts a fresh process, clears the outbox, and
 * builds a LanviVoImpl on a Port for that path. Two tests instead call the private send method
 * over a scripted mock port, to control every modem reply exactly.
 */
package com.lanvivo.impl;

import static org.junit.Assert.*;
import static org.mockito.Mockito.*;

import com.lanvivo.web.model.Message;
import com.lanvivo.web.model.Port;

import gnu.io.SerialPort;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.io.PrintStream;
import java.lang.reflect.Method;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Each job of LanviVoImpl through the stand-in modem (stubs/modem.py) on a pseudo-terminal.
 */
public class LanviVoImplTest {
	/** The demo suffix, as the outbox writes it: not the maker's modem. */
	private static final String SUFFIX="    \\n\t\t【示例平台】";
	private static File dir;
	private static String link;
	private Process modem;
	private Port port;
	private LanviVoImpl lanvivo;

	@BeforeClass
	public static void setUpClass() throws Exception {
		dir=Files.createTempDirectory("lanvivo").toFile();
		link=new File(dir,"modem").getPath();
		// RXTX reads this property for extra port names, so it is set once, before any test opens
		// a port.
		System.setProperty("gnu.io.rxtx.SerialPorts",link);
	}

	@Before
	public void setUp() throws Exception {
		// Deleting the outbox first means each test sees only the lines its own sends produced.
		new File(dir,"outbox").delete();
		modem=new ProcessBuilder("python3","stubs/modem.py",link,"stubs/sim.txt",new File(dir,"outbox").getPath())
				.redirectErrorStream(true).redirectOutput(new File(dir,"modem.log")).start();
		// Waits up to 5 s (50 × 100 ms) for the process to create the link; if the link is still
		// missing, the test fails later when the port opens, not here.
		for(int i=0;i<50&&!new File(link).exists();i++) Thread.sleep(100);
		port=new Port();
		port.setCom_port(link);
		lanvivo=new LanviVoImpl(port);
	}

	@After
	public void tearDown() throws Exception {
		modem.destroy();
		// waitFor lets the process release the link before the next setUp starts another.
		modem.waitFor();
	}

	private List<String> outbox() throws Exception {
		File f=new File(dir,"outbox");
		// A missing outbox means nothing was sent, so it reads as an empty list.
		return f.exists()?Files.readAllLines(f.toPath(),StandardCharsets.UTF_8):new ArrayList<String>();
	}

	private List<String> ids(List list) {
		List<String> ids=new ArrayList<String>();
		for(Object o:list) ids.add(((Message)o).getH_id());
		return ids;
	}

	@Test
	public void sendSmsToEachNumberWithLongTextInParts() throws Exception {
		String text="";
		// Eight 12-character chunks make 96 characters, so with the suffix the text takes two
		// parts of at most 67.
		for(int i=0;i<8;i++) text+="短信分段测试 part"+i;
		assertTrue(text.length()>70);
		// The list mixes ; and , separators, a blank entry that must be skipped, and a leading +
		// for an international number.
		assertTrue(lanvivo.sendSms("13800138000;, ;+8613900139000",text));
		List<String> lines=outbox();
		// Two numbers times two parts gives four outbox lines.
		assertEquals(4,lines.size());
		// A second part's line repeats the number and tab, 12 chars for 11 digits and 15 for the +
		// form, so dropping that prefix and joining the lines must give the whole message.
		assertEquals("13800138000\t"+text+SUFFIX,lines.get(0)+lines.get(1).substring(12));
		assertEquals("+8613900139000\t"+text+SUFFIX,lines.get(2)+lines.get(3).substring(15));
	}

	@Test
	public void sendSmsGoesOnAfterAFailedNumber() throws Exception {
		// the dashes make a PDU that the modem refuses, on every retry
		assertFalse(lanvivo.sendSms("138-0013-8000;13800138000","号码有误"));
		// Only the valid number reaches the outbox, yet the call returns false because one number
		// failed.
		assertEquals("[13800138000\t号码有误"+SUFFIX+"]",outbox().toString());
	}

	@Test
	public void instancesKeepTheirOwnPorts() throws Exception {
		Port other=new Port();
		other.setCom_port("COM9");
		// The test expects a second instance built on COM9 to leave lanvivo sending through its
		// own port.
		new LanviVoImpl(other);
		assertTrue(lanvivo.sendSms("13800138000","两个端口"));
		assertEquals("13800138000\t两个端口"+SUFFIX,outbox().get(0));
	}

	/** A port whose modem gives each reply in turn, each ended by a read timeout. */
	private SerialPort scripted(ByteArrayOutputStream written,final String... replies) throws Exception {
		SerialPort sp=mock(SerialPort.class);
		when(sp.getOutputStream()).thenReturn(written);
		when(sp.getInputStream()).thenReturn(new InputStream(){
			int reply=0,pos=0;
			public int read(){
				if(reply>=replies.length) return -1;
				if(pos<replies[reply].length()) return replies[reply].charAt(pos++);
				// When a reply is used up, read returns -1 once and moves to the next reply,
				// standing for the timeout that ends each read loop; after the last reply every
				// read gives -1.
				reply++;
				pos=0;
				return -1;
			}
		});
		return sp;
	}

	private boolean send(SerialPort sp,String content) throws Exception {
		// send is private, so it is reached through reflection, always with the same number.
		Method send=LanviVoImpl.class.getDeclaredMethod("send",SerialPort.class,String.class,String.class);
		send.setAccessible(true);
		return (Boolean)send.invoke(lanvivo,sp,"13800138000",content);
	}

	/**
	 * The timeout ends the test if a retry loop never stops once the replies run out.
	 */
	@Test(timeout=60000)
	public void sendRetriesAFailedPartAndGivesUpWithoutPrompt() throws Exception {
		// the first part fails once, its retry goes through, and the second part is still sent
		String text="";
		for(int i=0;i<8;i++) text+="短信分段测试 part"+i;
		ByteArrayOutputStream written=new ByteArrayOutputStream();
		assertTrue(send(scripted(written,"\r\nOK\r\n\r\n> ","\r\n+CMS ERROR: 500\r\n","\r\n> ",
				"\r\n+CMGS: 1\r\n\r\nOK\r\n","\r\n> ","\r\n+CMGS: 2\r\n\r\nOK\r\n"),text));
		// Splitting with limit -1 keeps trailing empties, so the count is exactly the number of
		// Ctrl-Z characters: three PDUs, for part one, its retry and part two.
		assertEquals(3,written.toString().split("\u001a",-1).length-1);

		// the modem refuses AT+CMGS itself: no PDU is written, and after the retries it gives up
		written=new ByteArrayOutputStream();
		String refused="\r\n+CMS ERROR: 330\r\n";
		// Every attempt gets the refusal and never a > prompt.
		assertFalse(send(scripted(written,"\r\nOK"+refused,refused,refused,refused),"短信"));
		assertFalse(written.toString().contains("\u001a"));
	}

	@Test
	public void sendSmsThroughPortUsesItsComPortAndFailsWithoutOpenPort() throws Exception {
		Port other=new Port();
		other.setCom_port("COM9");
		lanvivo=new LanviVoImpl(other);
		try{
			// With a mock set through Port.setSp, sendSms(port,...) is expected to go out through
			// port's own path even though this instance was built on COM9, and the outbox line
			// shows it did.
			Port.setSp(mock(SerialPort.class));
			assertTrue(lanvivo.sendSms(port,"13800138000","端口发送"));
			assertEquals("13800138000\t端口发送"+SUFFIX,outbox().get(0));

			// With null set, the call must fail, log a timestamped line naming the port, and send
			// nothing.
			Port.setSp(null);
			PrintStream out=System.out;
			ByteArrayOutputStream log=new ByteArrayOutputStream();
			// System.out is captured in UTF-8 to read the log line, and restored in finally so
			// later output prints normally.
			System.setOut(new PrintStream(log,true,"UTF-8"));
			try{
				assertFalse(lanvivo.sendSms(port,"13800138000","端口发送"));
			}finally{
				System.setOut(out);
			}
			// The pattern follows the LogService format: date and time, a space, then the message.
			assertTrue(log.toString("UTF-8").matches("(?s)\\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d:\\d\\d "+link+" 端口出错.*"));
			assertEquals(1,outbox().size());
		}finally{
			// Clearing the static value keeps the mock from reaching other tests.
			Port.setSp(null);
		}
	}

	@Test
	public void cdmaManufacturerSendsInTextMode() throws Exception {
		port.setManufacturer("CDMA");
		lanvivo=new LanviVoImpl(port);
		assertTrue(lanvivo.sendSms("13800138000,13900139000","CDMA 短信"));
		assertEquals("13800138000\tCDMA 短信"+SUFFIX,outbox().get(0));
		assertEquals("13900139000\tCDMA 短信"+SUFFIX,outbox().get(1));
		// Text mode shows in the modem log as AT+CMGF=1, and each number gets its own outbox line.
		assertTrue(new String(Files.readAllBytes(new File(dir,"modem.log").toPath())).contains("AT+CMGF=1"));
	}

	@Test
	public void listSmsByClassMarksUnreadAsRead() {
		List unread=lanvivo.listSms("UNREAD");
		// Two unread messages are expected; listing them marks them read, so READ afterwards
		// returns all four.
		assertEquals(2,unread.size());
		Message first=(Message)unread.get(0);
		assertEquals("1",first.getH_id());
		assertEquals("13800138000",first.getMobile());
		assertEquals("你好，今晚七点开会。",first.getContent());
		assertEquals("2026-12-16 10:30:45",first.getSend_time());
		assertEquals("Hello from the modem: {test} costs 5€",((Message)unread.get(1)).getContent());

		assertEquals("[1, 2, 3, 4]",ids(lanvivo.listSms("READ")).toString());
	}

	@Test
	public void delSmsByIndexAndRead() {
		// Index 9 does not exist and must be ignored, and "read" removes every read message, so
		// only message 2, still unread, remains.
		lanvivo.delSms("1");
		lanvivo.delSms("9");
		lanvivo.delSms("read");
		assertEquals("[2]",ids(lanvivo.listSms("ALL")).toString());
	}

	@Test
	public void processNewMsgDeletesTheNotifiedMessage() throws Exception {
		SerialPort notices=mock(SerialPort.class);
		// A single +CMTI notice for index 3; processing it must delete that message and leave the
		// others.
		when(notices.getInputStream()).thenReturn(new ByteArrayInputStream("\r\n+CMTI: \"SM\",3\r\n".getBytes()));
		lanvivo.processNewMsg(notices);
		assertEquals("[1, 2, 4]",ids(lanvivo.listSms("ALL")).toString());
	}
}

/*
 * Pins down the Util helpers that the rest of the code relies on. These cover setting fields from
 * string maps by reflection, setting static fields, writes and reads under a file lock, and the
 * string, HTML and conversion helpers. The public static fields rate and ratio, and the nested
 * Bean, serve as targets for the reflection tests. The lock tests each use a fresh temporary
 * directory.
 */
package com.lanvivo.util;

import static org.junit.Assert.*;

import com.sun.management.UnixOperatingSystemMXBean;

import java.io.File;
import java.io.RandomAccessFile;
import java.lang.management.ManagementFactory;
import java.nio.channels.FileLock;
import java.nio.file.Files;
import java.util.Date;
import java.util.HashMap;

import org.junit.Test;

public class UtilTest {
	public static Double rate;
	public static double ratio;

	public static class Bean {
		private Date send_date;
		private int count;
		public void setSend_date(Date send_date) { this.send_date = send_date; }
		public void setCount(int count) { this.count = count; }
	}

	@Test
	public void setFieldValueReadsDatesThroughDateUtil() throws Exception {
		Bean bean=new Bean();
		HashMap map=new HashMap();
		map.put("send_date","2026-12-16 10:30:45");
		map.put("count","5");
		// Map keys match field names: the date text goes through DateUtil.parseDate, and the count
		// text is parsed to int.
		Util.setFieldValue(bean,map,"");
		assertEquals("2026-12-16 10:30:45",Util.DateToString(bean.send_date,"yyyy-MM-dd HH:mm:ss"));
		assertEquals(5,bean.count);

		// a value that parses as neither form leaves the field as it was
		map.put("send_date","17/12/2026");
		// An empty count must also leave the int unchanged rather than setting it to zero.
		map.put("count","");
		Util.setFieldValue(bean,map,"");
		assertEquals("2026-12-16 10:30:45",Util.DateToString(bean.send_date,"yyyy-MM-dd HH:mm:ss"));
		assertEquals(5,bean.count);

		map.put("send_date","2026-12-17");
		map.put("count","6");
		// The two-argument form is expected to behave the same, and date-only text gives midnight.
		Util.setFieldValue(bean,map);
		assertEquals("2026-12-17 00:00:00",Util.DateToString(bean.send_date,"yyyy-MM-dd HH:mm:ss"));
		assertEquals(6,bean.count);

		// a value that does not parse is skipped there too
		map.put("count","x");
		Util.setFieldValue(bean,map);
		assertEquals(6,bean.count);
	}

	@Test
	public void setStaticFieldValueSetsSysContsFields() throws Exception {
		String id=SysConts.DEFAULT_SYSCONF_ID;
		try{
			// Static fields are set from text and converted to the field's type, here String and
			// int.
			Util.setStaticFieldValue(SysConts.class.getField("DEFAULT_SYSCONF_ID"),"other");
			Util.setStaticFieldValue(SysConts.class.getField("PM_APPRAISAL_STATUS_WAIT"),"7");
			assertEquals("other",SysConts.DEFAULT_SYSCONF_ID);
			assertEquals(7,SysConts.PM_APPRAISAL_STATUS_WAIT);
		}finally{
			// Restoring in finally keeps the changed constants from reaching other tests.
			SysConts.DEFAULT_SYSCONF_ID=id;
			SysConts.PM_APPRAISAL_STATUS_WAIT=0;
		}
		String separator=SysConts.FILE_SEPARATOR;
		// FILE_SEPARATOR is expected to keep its value, and the test reads it back through
		// reflection.
		Util.setStaticFieldValue(SysConts.class.getField("FILE_SEPARATOR"),"|");
		assertEquals(separator,SysConts.class.getField("FILE_SEPARATOR").get(null));

		// The boxed Double and the primitive double are both filled from the same text.
		Util.setStaticFieldValue(UtilTest.class.getField("rate"),"0.1");
		Util.setStaticFieldValue(UtilTest.class.getField("ratio"),"0.1");
		assertEquals(Double.valueOf(0.1),rate);
		assertEquals(0.1,ratio,0);
	}

	@Test
	public void lockWriteAndLockRead() throws Exception {
		File dir=Files.createTempDirectory("lock").toFile();
		String file=new File(dir,"a.txt").getPath();
		assertTrue(Util.lockWrite(file,"longer text".getBytes()));
		// A plain write replaces the whole file, even when the old content is longer, and passing
		// true appends, giving "short" then "+1".
		assertTrue(Util.lockWrite(file,"short".getBytes()));
		assertTrue(Util.lockWrite(file,"+1".getBytes(),true));
		assertEquals("short+1",new String(Util.lockRead(file)));

		// Directory b does not exist yet, so the write must create it.
		String nested=new File(dir,"b"+SysConts.FILE_SEPARATOR+"c.txt").getPath();
		assertTrue(Util.lockWrite(nested,new StringBuffer("sb"),"UTF-8"));
		assertEquals("sb",Util.readAll(new File(nested)));
		// A null buffer is reported as a failure.
		assertFalse(Util.lockWrite(nested,null,"UTF-8"));
		assertTrue(Util.lockWrite(nested,new StringBuffer("短信"),"GBK"));
		// The charset argument decides which bytes are written, and the test compares them with
		// the GBK encoding directly.
		assertArrayEquals("短信".getBytes("GBK"),Util.lockRead(nested));

		// readAll leaves no file open behind it
		UnixOperatingSystemMXBean os=(UnixOperatingSystemMXBean)ManagementFactory.getOperatingSystemMXBean();
		// Fifty reads may raise the open descriptor count by fewer than ten, which allows for
		// unrelated files the JVM opens.
		long open=os.getOpenFileDescriptorCount();
		for(int i=0;i<50;i++) Util.readAll(new File(nested));
		assertTrue(os.getOpenFileDescriptorCount()<open+10);

		// a write that fails under the lock (the disk is full) is reported
		assertFalse(Util.lockWrite("/dev/full","x".getBytes(),true));
	}

	@Test
	public void lockWriteAppendsAfterWhatAnotherWriterAddedMeanwhile() throws Exception {
		final String file=new File(Files.createTempDirectory("lock").toFile(),"a.txt").getPath();
		Util.lockWrite(file,"start".getBytes());
		Thread writer=new Thread(new Runnable(){
			public void run(){
				Util.lockWrite(file,"B".getBytes(),true);
			}
		});
		// The test holds an exclusive lock while the writer thread starts, so the thread's append
		// waits; it must then land after A, giving startAB, not overwrite it.
		try(RandomAccessFile raf=new RandomAccessFile(file,"rw");FileLock fl=raf.getChannel().lock()){
			writer.start();
			// The 500 ms pause lets the writer reach its lock attempt before A is written.
			Thread.sleep(500);
			raf.seek(raf.length());
			raf.write("A".getBytes());
		}
		writer.join();
		assertEquals("startAB",new String(Util.lockRead(file)));
	}

	@Test
	public void stringHelpers() {
		// Replaced text is not scanned again, so each a becomes aa once.
		assertEquals("aaaa",Util.replace("aa","a","aa"));
		// A null replacement removes the match.
		assertEquals("b",Util.replace("ab","a",null));
		// supertrim strips any of the listed characters from both ends, and supertrim_right strips
		// them only from the right.
		assertEquals("a",Util.supertrim(",,a;,",",;"));
		assertEquals("",Util.supertrim(",;,",",;"));
		assertEquals(";a",Util.supertrim_right(";a;,;",",;"));
		// Each item is quoted, and an inner single quote is doubled.
		assertEquals("'a','b''c'",Util.string2Sql("a;b'c"));
		// An empty middle item is kept, while the trailing separator adds none.
		assertEquals("[a, , b]",Util.string2ArrayList("a,,b;").toString());
		// Duplicates are removed and the rest sorted as strings, so 10 comes before 2.
		assertEquals("1,10,2",Util.getRemoveDuplicate("10,2,1,2"));
		assertFalse(Util.stringinarr("a, b","b"));
		assertTrue(Util.checkNameVaild("a-b_c.1"));
		assertFalse(Util.checkNameVaild("a b"));
		assertEquals(1,Util.getArrayElementIndex(new String[]{"a","b"},"b"));
		// The expected value is the index of the largest element: 5 sits at index 3 here and at
		// index 0 below.
		assertEquals(3,Util.getArrayMaxValue(new int[]{1,3,2,5}));
		assertEquals(0,Util.getArrayMaxValue(new int[]{5,1,2}));
		// The trimmed text "null" is expected to count as empty.
		assertTrue(Util.isEmpty(" null ".trim()));
	}

	@Test
	public void htmlHelpers() {
		// With all three flags true, the expected output turns spaces into &nbsp; and CRLF into
		// <br/>, and escapes the existing &lt; again.
		assertEquals("&lt;a&nbsp;href=&quot;x&quot;&gt;&amp;lt;&#39;<br/>&nbsp;b",
				Util.htmlspecialchars("<a href=\"x\">&lt;'\r\n b",true,true,true));
		// With the flags false, the apostrophe becomes &apos;.
		assertEquals("it&apos;s &amp;",Util.htmlspecialchars("it's &",false,false));
		// The one-argument form escapes angle brackets but leaves & as it is.
		assertEquals("&lt;b&gt;&",Util.htmlspecialchars("<b>&"));
		assertEquals("bold",Util.Html2Text("<B class='x'>bold</b>"));
		assertEquals("/img/a.png",Util.getImgSrc("<img src=\"/img/a.png\" alt=\"\">"));
		assertEquals("≤ €",Util.getWordCleanContent("&le; &euro;"));
		assertEquals("°“·–¡→⌈⌉⌊⌋",Util.getWordCleanContent("&deg;&ldquo;&middot;&ndash;&iexcl;&rarr;&lceil;&rceil;&lfloor;&rfloor;"));
	}

	@Test
	public void conversionHelpers() {
		// Text that is not a number gives 0.
		assertEquals(0,Util.getInt4String("x"));
		assertEquals(12,Util.getInt4String((Object)"12"));
		assertTrue(Util.getBool4String("ON"));
		// Only some words count as true: ON does, yes does not.
		assertFalse(Util.getBool4String("yes"));
		assertEquals("2KB",Util.getFileSize("2048"));
		// Sizes round down to the unit, so 3 MB plus 5 bytes prints 3MB.
		assertEquals("3MB",Util.getFileSize(String.valueOf(3L*1024*1024+5)));
		assertEquals("1900-01-02",Util.changeNumToDate("3"));
		assertEquals("txt",Util.getExtensionName("a.b.txt"));
		// Matching ignores case for an extension given with its dot; a file name falls back to
		// text/html.
		assertEquals("application/pdf",Util.getcontentType(".PDF"));
		assertEquals("text/html",Util.getcontentType("a.pdf"));
	}
}

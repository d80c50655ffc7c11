/*
 * Console logger used as a static helper; each line is prefixed with the seconds-resolution time
 * from DateUtil.
 */
package com.lanvivo.log;

import com.lanvivo.util.DateUtil;

/**
 * 日志输出
 */
public class LogService {

	/**
	 * Writes the line to standard output behind the current time.
	 */
	public static void log(String msg){
		System.out.println(DateUtil.getNowDateTime()+" "+msg);
	}
}

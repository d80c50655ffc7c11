/*
 * Date helpers built on one text format; the output of getNowDateTime is the first form that
 * parseDate tries.
 */
package com.lanvivo.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class DateUtil {

	/**
	 * 当前时间，格式 yyyy-MM-dd HH:mm:ss
	 */
	public static String getNowDateTime(){
		return Util.DateToString(new Date(),"yyyy-MM-dd HH:mm:ss");
	}

	/**
	 * Reads "yyyy-MM-dd HH:mm:ss" or "yyyy-MM-dd". Any other text throws ParseException.
	 */
	public static Date parseDate(String str) throws ParseException{
		try{
			return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(str);
		}catch(ParseException e){
			// Date-only text gives midnight of that day, as UtilTest expects.
			return new SimpleDateFormat("yyyy-MM-dd").parse(str);
		}
	}
}

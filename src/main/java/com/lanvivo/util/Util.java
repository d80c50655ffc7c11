/*
 * Static helpers for a web application, in four groups. Lenient converters turn strings and
 * objects into numbers, booleans and dates, using a default instead of throwing. Reflection
 * helpers copy values from objects or lowercase-keyed maps into a bean's fields through its
 * setters. Text helpers escape HTML, replace substrings and trim. File helpers read and write
 * under an exclusive FileLock with bounded retries, copy files and directories, and download URLs.
 * The HTML escapers rely on replace, and the map-based setters rely on getHashKey. The only
 * mutable shared state is the serial counter behind m_syncObj.
 */
package com.lanvivo.util;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.RandomAccessFile;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.channels.FileChannel;
import java.nio.channels.FileLock;
import java.nio.charset.Charset;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Random;
import java.util.Set;
import java.util.TreeSet;

/**
 * Every member is static, so callers use the class name directly and never create an instance.
 */
public class Util {
    /**
     * Monitor that getSerailNO holds while it reads and updates m_iSerail and m_lStart, so
     * concurrent callers never see the same step.
     */
    private static Object m_syncObj = new Object();
    /**
     * Step counter for getSerailNO, kept between 1 and 20000001 by the reset there.
     */
    private static int m_iSerail = 0;
    /**
     * Running serial value, seeded with the class-load time in milliseconds and only ever
     * increased by getSerailNO.
     */
    private static long m_lStart = System.currentTimeMillis();

    /**
     * Accepts only ASCII letters, digits, '-', '_' and '.'. An empty string passes because the
     * loop never runs, while "a b" fails at the space and a null returns false.
     */
    public static boolean checkNameVaild(String str) {
        if (str == null)
            return false;
        char c[] = str.toCharArray();
        if (c == null)
            return false;
        // Any character outside the four allowed ranges ends the check at once, so non-ASCII
        // letters such as accented ones are rejected too.
        for (int i = 0; i < c.length; i++)
            if (c[i] != '-' && c[i] != '_' && c[i] != '.'
                    && (c[i] < '0' || c[i] > '9')
                    && (c[i] < 'A' || c[i] > 'Z')
                    && (c[i] < 'a' || c[i] > 'z'))

                return false;
        return true;
    }

    /**
     * The whole lowercased argument is compared, so it must be the extension alone with its dot,
     * for example ".PDF" gives application/pdf. A full name such as "a.pdf" matches nothing and
     * falls through to text/html, and a null argument throws on toLowerCase.
     */
    public static String getcontentType(String fileName) {
        String ext = fileName.toLowerCase();
        if (ext.equals(".xls"))
            return "application/vnd.ms-excel";
        if (ext.equals(".doc"))
            return "application/msword";
        if (ext.equals(".txt"))
            return "text/plain";
        if (ext.equals(".pdf"))
            return "application/pdf";
        if (ext.equals(".jpg") || ext.equals(".jpeg"))
            return "image/jpeg";
        if (ext.equals(".ppt"))
            return "application/vnd.ms-powerpoint";
        if (ext.equals(".gif"))
            return "image/gif";
        else
            return "text/html";
    }

    /**
     * Any parse failure gives 0, including null, an empty string, surrounding spaces, decimals
     * such as "1.5" and values beyond the int range. Callers therefore cannot tell a real 0 from
     * bad input.
     */
    public static int getInt4String(String str) {
        int i = 0;
        try {
            i = Integer.parseInt(str);
        } catch (Exception e) {
            i = 0;
        }
        return i;
    }

    /*
     * @function 返回传入参数的int类型数据
     * @param Object
     * @return int
     */
    public static int getInt4String(Object obj) {
        // String.valueOf turns a null obj into the text "null", which fails to parse and yields 0.
        int i = 0;
        try {
            i = Integer.parseInt(String.valueOf(obj));
        } catch (Exception e) {
            i = 0;
        }
        return i;
    }

    /**
     * Only "true" or "on", in any letter case, give true, so "on" from an HTML checkbox counts as
     * checked. "1", "yes" and null all give false.
     */
    public static boolean getBool4String(Object obj) {
        if (obj == null)
            return false;
        boolean b = false;
        String str = String.valueOf(obj).toLowerCase();
        if (str.equals("true") || str.equals("on"))
            b = true;
        return b;
    }

    /**
     * Same lenient rule as getInt4String, with the long range; for example "3000000000" parses
     * here but would give 0 in getInt4String.
     */
    public static long getLong4String(Object obj) {
        long i = 0;
        try {
            i = Long.parseLong(String.valueOf(obj));
        } catch (Exception e) {
            i = 0;
        }
        return i;
    }

    /**
     * Float.parseFloat accepts surrounding whitespace and forms such as "1e3", so " 2.5 " gives
     * 2.5f. Anything unparsable, null included, gives 0.0f.
     */
    public static float getFloat4String(Object obj) {
        float f = 0.0f;
        try {
            f = Float.parseFloat(String.valueOf(obj));
        } catch (Exception e) {
            f = 0.0f;
        }
        return f;
    }

    /**
     * Same as getFloat4String at double precision; an unparsable or null value gives 0.0.
     */
    public static double getDouble4String(Object obj) {
        double d = 0.0;
        try {
            d = Double.parseDouble(String.valueOf(obj));
        } catch (Exception e) {
            d = 0.0;
        }
        return d;
    }

    /**
     * Uppercase form; getStr4Bool_lc gives the lowercase form that Boolean.parseBoolean reads
     * back.
     */
    public static String getStr4Bool(boolean b) {
        if (b)
            return "TRUE";
        else
            return "FALSE";
    }

    public static String getStr4Bool_lc(boolean b) {
        if (b)
            return "true";
        else
            return "false";
    }

    /**
     * Each call adds the incremented counter to the running value, so results strictly increase.
     * From a start of 1000, three calls return "1001", "1003" and "1006". The synchronized block
     * keeps the counter step and the sum together across threads.
     */
    public static String getSerailNO() {
        synchronized (m_syncObj) {
            // Once the counter passes 20000000 it restarts at 0 and the next step is 1. m_lStart
            // is not reset, so later values still grow.
            if (m_iSerail > 20000000)
                m_iSerail = 0;
            m_iSerail++;
            m_lStart = m_lStart + m_iSerail;
            return String.valueOf(m_lStart);
        }
    }

    /**
     * Each of the number iterations appends a decimal value from 0 to 24, so the result has
     * between number and 2×number digits. For example number=2 can give "7" followed by "13", that
     * is "713". Zero or a negative number gives "".
     */
    public static String getRandom(int number) {
        StringBuffer sb = new StringBuffer();
        Random rnd = new Random();

        for (int i = 0; i < number; i++) {
            // nextInt(25) returns 0 to 24 inclusive; one-digit and two-digit values are appended
            // without padding.
            int j = rnd.nextInt(25);
            sb.append(j);
        }
        return sb.toString();
    }

    /**
     * Values are read from valobj and written into bean, for each field declared directly on
     * bean's class. Inherited fields are not covered.
     */
    public static void setObjectPropert(Object bean, Object valobj)
            throws IllegalArgumentException, IllegalAccessException {
        Field[] targetList;
        // Throws NullPointerException for a null bean before anything is copied.
        Class cls = bean.getClass();
        try {
            targetList = cls.getDeclaredFields();
            // Each field is copied on its own. A field missing on valobj, or of an incompatible
            // type, is printed and skipped while the rest still copy.
            for (int i = 0; i < targetList.length; i++)
                setFieldValue(bean, valobj, targetList[i].getName());

        } catch (SecurityException e) {
            e.printStackTrace();
        }
    }

    /**
     * Reads the same-named field declared on valobj's class and writes it into bean's field of
     * that name. setAccessible lets private fields be used on both sides, and any failure is
     * printed and ignored.
     */
    private static void setFieldValue(Object bean, Object valobj,
            String fieldName) {
        try {
            Field valf = valobj.getClass()
                    .getDeclaredField(fieldName);
            valf.setAccessible(true);
            Object value = valf.get(valobj);

            Field field = bean.getClass().getDeclaredField(fieldName);
            field.setAccessible(true);
            field.set(bean, value);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 获取对象所包含的变量数组
     * 
     * @param srcobj
     * @return
     * @throws IllegalArgumentException
     * @throws IllegalAccessException
     */
    public static ArrayList getObjectPropertList(Object srcobj)
            throws IllegalArgumentException, IllegalAccessException {
        // The list holds field names only, in getDeclaredFields order, which the platform does not
        // guarantee to be declaration order. Inherited fields are left out.
        ArrayList al = new ArrayList();
        Field[] targetList;
        Class cls = srcobj.getClass();
        try {
            targetList = cls.getDeclaredFields();
            for (int i = 0; i < targetList.length; i++)
                al.add(targetList[i].getName());

        } catch (SecurityException e) {
            e.printStackTrace();
        }
        return al;
    }

    /**
     * 根据变量名称获取属性的实际值
     * 
     * @return
     */
    public static Object getFieldValueByName(String fieldName, Object o) {
        // Only fields declared directly on o's class are found. An unknown name, or a null o,
        // prints the error and returns null, which looks the same as a field whose value is null.
        try {
            Field field = o.getClass().getDeclaredField(fieldName);
            field.setAccessible(true);
            return field.get(o);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Fills bean from valMap through public setters. Each map key must be the lowercased field
     * name, as getHashKey produces. Empty or null values leave the field untouched, and fields of
     * an unlisted type are skipped without notice.
     */
    public static void setFieldValue(Object bean, HashMap valMap,
            String except_column) {

        Class<?> cls = bean.getClass();
        Method[] methods = cls.getDeclaredMethods();
        Field[] fields = cls.getDeclaredFields();

        // Each field runs in its own try, so one bad value, for example "abc" for an int, prints a
        // trace and the loop goes on to the next field.
        for (Field field : fields) {
            Method fieldSetMet = null;

            try {
                String fieldSetName = parSetName(field.getName());
                // Exclusion is by substring, so an except_column of "userid,name" also skips a
                // field named "id". A null except_column throws here and is printed for every
                // field.
                if (except_column.indexOf(field.getName()) > -1) {
                    continue;
                }
                // checkSetMet matches by name only. getMethod then needs a public setter whose
                // single parameter is exactly the field's type, otherwise NoSuchMethodException is
                // printed.
                if (!checkSetMet(methods, fieldSetName)) {
                    continue;
                }
                fieldSetMet = cls.getMethod(fieldSetName, field.getType());

                String value = "";
                // A non-String map value makes the cast throw ClassCastException, and the fallback
                // uses its text instead, so an Integer 5 arrives as "5".
                try {
                    value = (String) valMap.get(Util.getHashKey(field.getName()));
                } catch (Exception e) {
                    value = String.valueOf(valMap.get(Util.getHashKey(field.getName())));
                }

                if (null != value && !"".equals(value)) {
                    String fieldType = field.getType().getSimpleName();

                    // Types are chosen by simple name. "Integer" and "int" share one branch, while
                    // equalsIgnoreCase lets "long", "double" and "boolean" primitives share the
                    // wrapper branch, and Method.invoke unboxes the wrapper.
                    if ("String".equals(fieldType)) {
                        fieldSetMet.invoke(bean, value);
                    } else if ("Date".equals(fieldType)) {
                        Date temp = DateUtil.parseDate(value);
                        fieldSetMet.invoke(bean, temp);
                    } else if ("Integer".equals(fieldType) || "int".equals(fieldType)) {
                        Integer intval = Integer.parseInt(value);
                        fieldSetMet.invoke(bean, intval);
                    } else if ("Long".equalsIgnoreCase(fieldType)) {
                        Long temp = Long.parseLong(value);
                        fieldSetMet.invoke(bean, temp);
                    } else if ("Double".equalsIgnoreCase(fieldType)) {
                        Double temp = Double.parseDouble(value);
                        fieldSetMet.invoke(bean, temp);
                    } else if ("Boolean".equalsIgnoreCase(fieldType)) {
                        // Boolean.parseBoolean gives true only for "true" in any case, so "on" or
                        // "1" set false here, unlike getBool4String.
                        Boolean temp = Boolean.parseBoolean(value);
                        fieldSetMet.invoke(bean, temp);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }

    /**
     * Unlike the overload above, the raw map value is used and only null is skipped. An empty
     * string therefore still reaches the converters and makes a numeric parse throw.
     */
    public static void setFieldValue(Object bean, HashMap valMap) {
        Field[] fields;
        Class<?> cls = bean.getClass();
        Method[] methods = cls.getDeclaredMethods();
        fields = cls.getDeclaredFields();

        for (Field field : fields) {
            Method fieldSetMet = null;

            try {
                String fieldSetName = parSetName(field.getName());
                if (!checkSetMet(methods, fieldSetName)) {
                    continue;
                }
                // If no matching public setter exists, getMethod throws and fieldSetMet stays
                // null, so the fallback in the catch also fails on invoke and prints that second
                // error.
                fieldSetMet = cls.getMethod(fieldSetName, field.getType());

                Object value = valMap.get(Util.getHashKey(field.getName()));
                if (null != value) {
                    String fieldType = field.getType().getSimpleName();

                    if ("String".equals(fieldType)) {
                        // The value is passed without conversion, so a non-String map value makes
                        // invoke throw IllegalArgumentException. The catch then retries the value
                        // as an int.
                        fieldSetMet.invoke(bean, value);
                    } else if ("Date".equals(fieldType)) {
                        Date temp = DateUtil.parseDate(value.toString());
                        fieldSetMet.invoke(bean, temp);
                    } else if ("Integer".equals(fieldType) || "int".equals(fieldType)) {
                        Integer intval = Integer.parseInt(value.toString());
                        fieldSetMet.invoke(bean, intval);
                    } else if ("Long".equalsIgnoreCase(fieldType)) {
                        Long temp = Long.parseLong(value.toString());
                        fieldSetMet.invoke(bean, temp);
                    } else if ("Double".equalsIgnoreCase(fieldType)) {
                        Double temp = Double.parseDouble(value.toString());
                        fieldSetMet.invoke(bean, temp);
                    } else if ("Boolean".equalsIgnoreCase(fieldType)) {
                        Boolean temp = Boolean.parseBoolean(value.toString());
                        fieldSetMet.invoke(bean, temp);
                    } else {
                        // Fields of other types are reported on standard output and left
                        // unchanged.
                        System.out.println("not supper type" + fieldType);
                    }
                }
            } catch (Exception e) {
                // Second attempt after any failure. It casts the map value to String and parses it
                // as an int, which succeeds only for an int-typed setter and a numeric string
                // value.
                try {
                    Integer intval = Integer
                            .parseInt((String) valMap.get(Util.getHashKey(field
                                    .getName())));
                    fieldSetMet.invoke(bean, intval);
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        }

    }

    /**
     * 
     * @param field
     *            要设置的字段
     * @param value
     *            要设置的值
     */
    public static void setStaticFieldValue(Field field, String value) {
        // The conversions use the lenient helpers, so an unparsable "abc" sets an int field to 0
        // and a Boolean field to false instead of failing. Types outside the list receive the raw
        // string.
        String fieldType = field.getType().getSimpleName();
        try {
            field.setAccessible(true);

            Object objValue = null;

            if ("String".equals(fieldType)) {
                objValue = value;
            } else if ("Date".equals(fieldType)) {
                objValue = DateUtil.parseDate(value);
            } else if ("Integer".equals(fieldType) || "int".equals(fieldType)) {
                objValue = Util.getInt4String(value);
            } else if ("Long".equalsIgnoreCase(fieldType)) {
                objValue = Util.getLong4String(value);
            } else if ("Double".equalsIgnoreCase(fieldType)) {
                objValue = Util.getDouble4String(value);
            } else if ("Boolean".equalsIgnoreCase(fieldType)) {
                objValue = Util.getBool4String(value);
            } else {
                objValue = value;
            }

            // The FINAL bit is cleared on this Field's modifiers so that Field.set does not reject
            // a final static field. Java 12 and later hide "modifiers", so there only fields that
            // are not final can be set.
            if (Modifier.isFinal(field.getModifiers())) {
                Field modifiersField = Field.class.getDeclaredField("modifiers");
                modifiersField.setAccessible(true);
                modifiersField.setInt(field, field.getModifiers()
                        & ~Modifier.FINAL);
            }
            // Passing null as the target works only for a static field; an instance field makes
            // set throw, which is printed.
            field.set(null, objValue);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Linear search of declared methods by exact name, ignoring parameters and visibility;
     * overloads and private methods with that name also match.
     */
    private static boolean checkSetMet(Method[] methods, String fieldSetMet) {
        for (Method met : methods) {
            if (fieldSetMet.equals(met.getName())) {
                return true;
            }
        }
        return false;
    }

    /**
     * Getter counterpart of checkSetMet, with the same name-only match.
     */
    private static boolean checkGetMet(Method[] methods, String fieldGetMet) {
        for (Method met : methods) {
            if (fieldGetMet.equals(met.getName())) {
                return true;
            }
        }
        return false;
    }

    /**
     * Capitalises only the first character, so "name" gives "getName". A null or empty name gives
     * null.
     */
    private static String parGetName(String fieldName) {
        if (null == fieldName || "".equals(fieldName)) {
            return null;
        }
        return "get" + fieldName.substring(0, 1).toUpperCase()
                + fieldName.substring(1);
    }

    /**
     * "userName" gives "setUserName". A null or empty name returns null, and checkSetMet would
     * then throw on that null inside the caller's try.
     */
    private static String parSetName(String fieldName) {
        if (null == fieldName || "".equals(fieldName)) {
            return null;
        }

        return "set" + fieldName.substring(0, 1).toUpperCase()
                + fieldName.substring(1);
    }

    /*
     * 将字符串中的html标签转义
     * 
     * @parm in 需要转义的字符串
     * 
     * @parm nl2br 是否替换换行符
     * 
     * @parm space2nbsp 是否替换空格符
     * 
     * @return
     */
    public static String htmlspecialchars(String in, boolean nl2br,
            boolean space2nbsp) {

        // Delegates with bIE false, so apostrophes become "&apos;".
        return htmlspecialchars(in, nl2br, space2nbsp, false);
    }

    /**
     * 
     * @param in
     *            需要转义的字符串
     * @param nl2br
     *            是否替换换行符
     * @param space2nbsp
     *            是否替换空格符
     * @param bIE
     *            是否IE浏览器
     * @return
     */
    public static String htmlspecialchars(String in, boolean nl2br,
            boolean space2nbsp, boolean bIE) {
        // Null input gives "" instead of null, so the result can go straight into markup.
        if (in == null) {
            return "";
        }
        String instr = in;
        // '&' is escaped first; escaping it later would turn the '&' of every '&lt;', '&gt;' or
        // '&quot;' made here into '&amp;', for example '&amp;lt;'.
        instr = replace(instr, "&", "&amp;");
        instr = replace(instr, "\"", "&quot;");
        instr = replace(instr, "<", "&lt;");
        instr = replace(instr, ">", "&gt;");
        // bIE picks the numeric form "&#39;", which also works in HTML4 parsers that do not know
        // the named "&apos;" entity.
        if (bIE) {
            instr = replace(instr, "'", "&#39;");
        } else {
            instr = replace(instr, "'", "&apos;");
        }

        // '\r' is removed before '\n' is replaced, so both "\r\n" and "\n" give one "<br/>" and a
        // lone "\r" vanishes.
        if (nl2br) {
            instr = replace(instr, "\r", "");
            instr = replace(instr, "\n", "<br/>");
        }
        // Spaces are replaced last. None of the entities or "<br/>" added above contain a space,
        // so only spaces from the input are affected, for example "a b" becomes "a&nbsp;b".
        if (space2nbsp) {
            instr = replace(instr, " ", "&nbsp;");
        }
        return instr;
    }

    /**
     * A null str or org returns str unchanged, and a null value deletes each occurrence.
     * Replacement is literal text, not a regular expression.
     */
    public static String replace(String str, String org, String value) {
        if (str == null) {
            return str;
        }

        if (org == null) {
            return str;
        }

        if (value == null) {
            value = "";
        }

        int i_len = org.length();
        int i_1 = 0;

        String temp_str = str;
        /*
         * 先把要被替换的字符串在字符串中的位置找到，并用str_1记录下来，再用,str_2记录剩余的字符串 然后在中间加上替换后的字符串，就构成了替换后的新字符串
         * 新str = str_1 + new_sub + str_2 再从新的的新str的后面部分
         * 继续寻找被替换的字符串(也就是原来的str剩下的字符串)
         */
        int i = 0;
        int len = value.length();
        while (true) {
            i_1 = temp_str.indexOf(org, i); // find the string from index i.
            if (i_1 == -1) {
                break;
            }
            String str_1 = temp_str.substring(0, i_1); // string from start to
            // index
            String str_2 = temp_str.substring(i_1 + i_len); // string from index
            // + substr len
            temp_str = str_1 + value + str_2;
            // The search resumes after the inserted text, so the replacement is never rescanned.
            // Replacing "a" with "aa" in "aa" finds index 0, resumes at 2, finds the second "a"
            // there and gives "aaaa".
            i = i_1 + len; // new index
        }
        return temp_str;
    }

    /**
     * Reads the whole file while holding an exclusive lock so no cooperating writer changes it
     * mid-read. Returns null if the file is missing, cannot be opened after 4 attempts, or cannot
     * be locked after 7. The file is opened "rw" because FileChannel.tryLock takes an exclusive
     * lock, which needs a writable channel.
     */
    public static byte[] lockRead(final String filename) {
        RandomAccessFile rfMsg = null;
        byte[] bsRet = null;

        try {
            int iTryOpen = 3;

            for (int k = 0;;) {
                FileChannel fc = null;
                FileLock fl = null;

                try {
                    rfMsg = new RandomAccessFile(filename, "rw");
                } catch (Exception ee) {
                    // A missing file returns null at once. An existing file that fails to open is
                    // retried after 1 s waits, and the 4th failure makes k reach 4 and return
                    // null.
                    File f = new File(filename);
                    if (!f.exists()) {
                        return null;
                    }
                    k++;
                    if (k > iTryOpen) {
                        return null;
                    }
                    Thread.sleep(1000);
                    continue;
                }

                try {
                    fc = rfMsg.getChannel();
                    fl = null;
                    int iTry = 5;
                    int i = 0;
                    // tryLock gives null while another process holds the lock. Attempts at i=0
                    // through 6 fail with five 2 s waits in between, and the 7th failure returns
                    // null after closing the channel and file.
                    while ((fl = getFileLock(fc)) == null) {
                        if (i > iTry) {
                            closeFileChannel(fc);
                            rfMsg.close();
                            return null;
                        }
                        i++;
                        Thread.sleep(2000);
                    }

                    // The length is read under the lock and cast to int, so the buffer is sized
                    // for files under 2 GB. One read call fills it.
                    long m_lSize = rfMsg.length();
                    bsRet = new byte[(int) m_lSize];

                    rfMsg.read(bsRet);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                releaseFileLock(fl);
                closeFileChannel(fc);
                rfMsg.close();
                // Nulling rfMsg stops the final block from closing it a second time.
                rfMsg = null;
                break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            if (rfMsg != null)
                rfMsg.close();
        } catch (Exception e) {
        }
        return bsRet;
    }

    public static boolean lockWrite(String filename, byte[] bsContent) {
        // Overwrite mode: the file is truncated under the lock before the bytes are written.
        return lockWrite(filename, bsContent, false);
    }

    /**
     * filename must contain SysConts.FILE_SEPARATOR, otherwise substring throws. The parent
     * directory is created first, and the file is then overwritten, not appended, with the text
     * in charset.
     */
    public static boolean lockWrite(String filename, StringBuffer sb,
            String charset) {
        if (sb == null)
            return false;
        // Throws StringIndexOutOfBoundsException when filename has no separator, because
        // lastIndexOf returns -1. An unknown charset name throws from Charset.forName.
        String targetPath = filename.substring(0,
                filename.lastIndexOf(SysConts.FILE_SEPARATOR));
        checkCreateDir(targetPath);
        return lockWrite(filename, sb.toString().getBytes(Charset.forName(charset)), false);
    }

    /**
     * Returns false when the file cannot be opened after 4 attempts or cannot be locked after 7,
     * or when writing under the lock fails; that error is printed.
     */
    public static boolean lockWrite(String filename, byte[] bsContent,
            boolean bAppend) {
        // Open and lock retries follow the same counts and waits as lockRead. A file that does not
        // exist yet is created by the "rw" open, so the existence check runs only after an open
        // has failed.
        RandomAccessFile raf = null;
        FileChannel fc = null;
        FileLock fl = null;
        boolean bRet = true;
        try {
            int iTryOpen = 3;
            int k = 0;

            for (;;) {
                k++;
                try {
                    raf = new RandomAccessFile(filename, "rw");
                } catch (Exception ee) {
                    File f = new File(filename);
                    if (!f.exists()) {
                        return false;
                    }
                    if (k > iTryOpen) {
                        return false;
                    }
                    Thread.sleep(1000);
                    continue;
                }
                fc = raf.getChannel();

                fl = null;
                int iTry = 5;
                int i = 0;
                while ((fl = getFileLock(fc)) == null) {
                    if (i > iTry) {
                        closeFileChannel(fc);
                        raf.close();
                        return false;
                    }
                    i++;
                    Thread.sleep(2000);
                }
                if (bAppend) {
                    // In append mode the write position is the file length read under the lock.
                    raf.seek(raf.length());
                } else {
                    // Truncating before the write removes the old bytes; otherwise shorter new
                    // content would leave the tail of the previous file behind it.
                    fc.truncate(0);
                }

                raf.write(bsContent);
                break;
            }
        } catch (Exception e) {
            e.printStackTrace();
            bRet = false;
        }
        // Releasing the lock before closing the channel it belongs to; all three helpers tolerate
        // null, so this also runs when the open or lock step failed.
        releaseFileLock(fl);
        closeFileChannel(fc);
        try {
            if (raf != null)
                raf.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return bRet;
    }

    /**
     * Same steps as the byte[] overload. sb is encoded with the platform default charset, so the
     * bytes written can differ between machines for non-ASCII text.
     */
    public static boolean lockWrite(String filename, StringBuffer sb,
            boolean bAppend) {
        RandomAccessFile raf = null;
        FileChannel fc = null;
        FileLock fl = null;
        boolean bRet = true;
        try {
            int iTryOpen = 3;
            int k = 0;

            for (;;) {
                k++;
                try {
                    raf = new RandomAccessFile(filename, "rw");
                } catch (Exception ee) {
                    File f = new File(filename);
                    if (!f.exists()) {
                        return false;
                    }
                    if (k > iTryOpen) {
                        return false;
                    }
                    Thread.sleep(1000);
                    continue;
                }
                fc = raf.getChannel();

                fl = null;
                int iTry = 5;
                int i = 0;
                while ((fl = getFileLock(fc)) == null) {
                    if (i > iTry) {
                        closeFileChannel(fc);
                        raf.close();
                        return false;
                    }
                    i++;
                    Thread.sleep(2000);
                }
                if (bAppend) {
                    raf.seek(raf.length());
                } else {
                    fc.truncate(0);
                }

                // A null sb throws here; the catch prints it and the method returns false.
                raf.write(sb.toString().getBytes());
                break;
            }
        } catch (Exception e) {
            e.printStackTrace();
            bRet = false;
        }
        releaseFileLock(fl);
        closeFileChannel(fc);
        try {
            if (raf != null)
                raf.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return bRet;
    }

    /**
     * tryLock returns null when another process holds the file. An OverlappingFileLockException,
     * raised when this JVM already holds the lock, is caught and also gives null, so callers
     * simply retry.
     */
    public static FileLock getFileLock(FileChannel fc) {
        if (fc == null)
            return null;
        FileLock fl = null;
        try {
            fl = fc.tryLock();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return fl;
    }

    /**
     * Errors on release are swallowed, so cleanup code can call this without its own try.
     */
    public static void releaseFileLock(FileLock fl) {
        if (fl == null)
            return;
        try {
            fl.release();
        } catch (Exception e) {
        }
    }

    /**
     * Closing the channel also releases any lock still held through it.
     */
    public static void closeFileChannel(FileChannel fc) {
        if (fc == null)
            return;
        try {
            fc.close();
        } catch (Exception e) {
        }
    }

    /**
     * Null-tolerant quiet close, matching releaseFileLock and closeFileChannel.
     */
    public static void closeRandomAccessFile(RandomAccessFile raf) {
        if (raf == null)
            return;
        try {
            raf.close();
        } catch (Exception e) {
        }
    }

    /**
     * Repeatedly strips any character in trimtokens from both ends until a full pass removes
     * nothing. For example supertrim(",a;", ",;") gives "a". Any exception, such as an empty str
     * making charAt(-1) fail, returns the original str.
     */
    public static String supertrim(String str, String trimtokens) {
        String strTemp = new String(str);
        int iLen = 0;
        try {
            boolean bHasTrim = false;
            for (;;) {
                for (int i = 0; i < trimtokens.length(); i++) {

                    // On each pass, token i is checked first against the last character and then
                    // against the first, so one pass can remove several characters.
                    if (strTemp.charAt(strTemp.length() - 1) == trimtokens
                            .charAt(i)) {
                        strTemp = strTemp.substring(0, strTemp.length() - 1);
                        bHasTrim = true;
                    }

                    iLen = strTemp.length();

                    // Both the right-hand cut and the one-character case below return "" at once,
                    // so the string never becomes empty before a charAt call.
                    if (iLen == 0)
                        return "";
                    if (strTemp.charAt(0) == trimtokens.charAt(i)) {
                        if (iLen <= 1)
                            return "";
                        else {
                            strTemp = strTemp.substring(1, strTemp.length());
                            bHasTrim = true;
                        }
                    }
                }
                if (!bHasTrim) {
                    break;
                } else {
                    bHasTrim = false;
                }
            }
        } catch (Exception e) {
            strTemp = str;
        }
        return strTemp;
    }

    /**
     * Right-only form of supertrim; the length guard in the loop stops at an empty string, so
     * ",,," with "," gives "".
     */
    public static String supertrim_right(String str, String trimtokens) {
        String strTemp = new String(str);
        try {
            boolean bHasTrim = false;
            for (;;) {
                for (int i = 0; i < trimtokens.length() && strTemp.length() > 0; i++) {
                    if (strTemp.charAt(strTemp.length() - 1) == trimtokens
                            .charAt(i)) {
                        strTemp = strTemp.substring(0, strTemp.length() - 1);
                        bHasTrim = true;
                    }
                }
                if (!bHasTrim) {
                    break;
                } else {
                    bHasTrim = false;
                }
            }
        } catch (Exception e) {
            strTemp = str;
        }
        return strTemp;
    }

    /**
     * Returns the first index whose element equals str exactly. A str that isEmpty rejects, such
     * as null, "  " or "null", always gives -1, as do a null or empty array.
     */
    public static int getArrayElementIndex(String[] arr, String str) {
        int index = -1;
        if (arr == null || arr.length < 1)
            return -1;
        for (int i = 0; i < arr.length; i++) {
            if (!isEmpty(str) && str.equals(arr[i])) {
                index = i;
                break;
            }
        }
        return index;
    }

    public static ArrayList string2ArrayList(String str) {
        // Splits on both ',' and ';'. String.split drops trailing empty parts, so "a;b;" gives [a,
        // b], while an inner empty part such as in "a,,b" stays as "".
        String[] arr = str.split("[,;]");

        ArrayList al = new ArrayList();
        for (int i = 0; i < arr.length; i++)
            al.add(arr[i]);
        return al;
    }

    public static String string2Sql(String str) {
        // Builds an SQL IN-list body; for example "a,b'c" gives "'a','b''c'". An empty str gives
        // one empty literal "''".
        String[] arr = str.split("[,;]");

        String inSql = "";
        for (int i = 0; i < arr.length; i++) {
            // escape single quotes so values stay inside the SQL literal
            inSql = inSql + "'" + arr[i].replace("'", "''") + "',";
        }
        // Cuts the trailing comma left by the loop.
        if (inSql.length() > 1)
            inSql = inSql.substring(0, inSql.length() - 1);
        return inSql;
    }

    /**
     * True when any element, read leniently, is at most val. Non-numeric elements count as 0, so
     * "x" matches any val of 0 or more.
     */
    public static boolean compareInArr(String[] arr, int val) {
        boolean iRet = false;
        for (int i = 0; i < arr.length; i++) {

            if (Util.getInt4String(arr[i]) <= val) {
                iRet = true;
                break;
            }
        }
        return iRet;
    }

    /**
     * Lowercases the key; the map-based setFieldValue overloads look fields up through this, so
     * map keys must be stored in lowercase.
     */
    public static String getHashKey(String key) {
        return key.toLowerCase();
    }

    public static String DateToString(Date date, String format) {
        // A new SimpleDateFormat per call keeps instances from being shared, as the class is not
        // thread-safe. An invalid pattern throws IllegalArgumentException.
        SimpleDateFormat sdf = new SimpleDateFormat(format);
        return sdf.format(date);
    }

    /**
     * Counts s minus 2 days from 1900-01-01, so "3" gives "1900-01-02". A non-numeric or null s
     * gives "1900-01-01".
     */
    public static String changeNumToDate(String s) {
        String rtn = "1900-01-01";

        try {

            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
            Date date1 = format.parse("1900-01-01");
            long i1 = date1.getTime();
            // Works in whole seconds, adding (s − 2) × 86400 to the base instant before converting
            // back to milliseconds.
            i1 = i1 / 1000 + (Long.parseLong(s) - 2) * 24L * 3600;
            date1.setTime(i1 * 1000);
            rtn = format.format(date1);

        } catch (Exception e) {
            rtn = "1900-01-01";
        }
        return rtn;

    }

    /**
     * Returns the index of the first largest value, since only a strictly greater element moves
     * it. [3, 7, 7] gives 1, and an empty array gives 0.
     */
    public static int getArrayMaxValue(int[] arr) {
        int index = 0;
        for (int i = 0; i < arr.length - 1; i++) {
            if (arr[i + 1] > arr[index]) {
                index = i + 1;
            }
        }
        return index;
    }

    public static void copyFile(InputStream fis, OutputStream fos) {
        // The resource list closes both passed-in streams when copying ends, even on failure, so
        // callers must not use them afterwards. Errors are printed, not thrown.
        try (fis; fos) {
            int i = 0;
            byte[] bsTemp = new byte[2048];
            while ((i = fis.read(bsTemp)) != -1) {
                fos.write(bsTemp, 0, i);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void checkCreateDir(String path) {
        File file = new File(path);
        if (!file.exists()) {
            file.mkdirs();
        }
    }

    /**
     * Recurses into each subdirectory and creates missing target directories with mkdirs. A
     * missing or empty source leaves only the created target directory.
     */
    public static void copyDirectory(String sourceDir, String targetDir) {
        File targetFile = new File(targetDir);
        if (!targetFile.exists()) {
            targetFile.mkdirs();
        }
        File[] file = (new File(sourceDir)).listFiles();
        if (file == null || file.length < 1)
            return;
        for (int i = 0; i < file.length; i++) {
            if (file[i].isFile()) {
                targetFile = new File(targetDir + SysConts.FILE_SEPARATOR
                        + file[i].getName());
                copyFile(file[i].getAbsolutePath(), targetFile.getAbsolutePath());
            }
            if (file[i].isDirectory()) {
                String sourceDir1 = sourceDir + SysConts.FILE_SEPARATOR
                        + file[i].getName();
                String targetDir1 = targetDir + SysConts.FILE_SEPARATOR
                        + file[i].getName();
                copyDirectory(sourceDir1, targetDir1);
            }
        }
    }

    /**
     * target must contain SysConts.FILE_SEPARATOR, otherwise substring throws
     * StringIndexOutOfBoundsException, which neither catch handles. Any existing target is
     * overwritten.
     */
    public static void copyFile(String source, String target) {
        try {
            String targetPath = target.substring(0,
                    target.lastIndexOf(SysConts.FILE_SEPARATOR));
            checkCreateDir(targetPath);
            File fsource = new File(source);
            File ftarget = new File(target);
            if (!ftarget.exists()) {
                ftarget.createNewFile();
            }

            try (FileInputStream in = new FileInputStream(fsource);
                    FileOutputStream out = new FileOutputStream(ftarget)) {
                copyFile(in, out);
            }

        } catch (FileNotFoundException e) {
            e.printStackTrace();

        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * 保存远程文件
     * 
     * @param url
     * @param target
     * @return
     */
    public static boolean saveRemoteFile(String url, String target) {
        try {
            // setFollowRedirects is a JVM-wide static setting, so redirects stay off for later
            // connections too. Here a 3xx reply fails the 200 check and returns false.
            HttpURLConnection.setFollowRedirects(false);
            URL u = new URL(url);
            HttpURLConnection conn = (HttpURLConnection) u.openConnection();
            if (conn.getResponseCode() != HttpURLConnection.HTTP_OK) {
                return false;
            }

            // The target's parent directory must already exist; otherwise FileOutputStream fails
            // and false is returned.
            File savetoFile = new File(target);

            try (InputStream is = conn.getInputStream();
                    OutputStream os = new FileOutputStream(savetoFile)) {
                int b;
                // Copies one byte per read call on the unbuffered streams.
                while ((b = is.read()) != -1) {
                    os.write(b);
                }
            }

            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * 
     * @param filepath
     *            文件路径,包括文件名
     * @return 删除成功返回true, 否则返回false
     */
    public static boolean delFile(String filepath) {
        // Returns false for a missing path or a failed delete. A directory is deleted only when
        // empty.
        boolean iRet = false;
        File file = new File(filepath);
        if (file.exists()) {
            iRet = file.delete();
        }
        return iRet;
    }

    /**
     * "a.txt" gives "txt". A name with no dot, or ending in a dot such as "a.", is returned
     * unchanged, and null returns null.
     */
    public static String getExtensionName(String filename) {
        if ((filename != null) && (filename.length() > 0)) {
            int dot = filename.lastIndexOf('.');
            if ((dot > -1) && (dot < (filename.length() - 1))) {
                return filename.substring(dot + 1);
            }
        }
        return filename;
    }

    /**
     * 
     * @function 获取文件大小
     * @param obj
     * @return
     */
    public static String getFileSize(Object obj) {
        // obj must not be null, since toString is called on it. An unparsable value reads as 0 and
        // gives "0B".
        long i = 0;
        String sizeStr = "";
        long fileSize = Util.getLong4String(obj.toString());
        // Each step divides by 1024 with integer truncation. 1536 gives "1KB", 1048576 gives
        // "1MB", 1023 gives "1023B".
        if (fileSize >= 1024) {
            i = fileSize / 1024;
            sizeStr = i + "KB";
            if (i >= 1024) {
                i = i / 1024;
                sizeStr = i + "MB";
                if (i >= 1024) {
                    i = i / 1024;
                    sizeStr = i + "GB";
                }
            }
        } else {
            sizeStr = fileSize + "B";
        }

        return sizeStr;
    }

    /**
     * 
     * @function 读写文件
     * @param f
     * @param out
     */
    public static void readWriteFile(File f, OutputStream out) {
        // The caller owns out: it is written to but never flushed or closed here. fin is closed on
        // both the normal and the error path.
        byte[] buf = new byte[1024];
        int iRead = 0;
        FileInputStream fin = null;
        try {
            fin = new FileInputStream(f);
            while (true) {
                iRead = fin.read(buf);
                if (iRead == -1)
                    break;
                out.write(buf, 0, iRead);
            }
            fin.close();

        } catch (Exception e) {
            e.printStackTrace();
            try {
                if (fin != null)
                    fin.close();
            } catch (IOException e1) {
                e1.printStackTrace();
            }
        }
    }

    /**
     * Re-interprets text: encodes it with charset os, then decodes the bytes as charset browser.
     * An unknown charset name leaves str unchanged, and null becomes "".
     */
    public static String formatRequest(String str, String os, String browser) {
        if (str == null)
            str = "";
        if (str.equals(""))
            return "";
        try {
            byte[] bs = str.getBytes(os);
            str = new String(bs, browser);
        } catch (Exception e) {
        }
        return str;
    }

    /***
     * 
     * @param arrStr
     * @param str
     * @返回boolean isin--true 在arrStr中找到该str
     *              isin--false 在arrStr中未找到该str
     */
    public static boolean stringinarr(String arrStr, String str) {
        // Exact, case-sensitive match against the comma-separated parts. Spaces are not trimmed,
        // so "a, b" does not contain "b".
        String arr[] = arrStr.split(",");
        boolean iRet = false;
        for (String temp : arr) {
            if (temp.equals(str)) {
                iRet = true;
                break;
            }
        }
        return iRet;
    }

    /**
     * 清空目录 功能：删除目录下的文件及空的子目录。 参数1 目录
     * 
     * 
     */
    public static void cleanDir(File file) throws IOException {

        // Deletes the files directly inside file and any subdirectories that are already empty.
        // File.delete does not recurse, so non-empty subdirectories stay. A path that is not a
        // directory makes listFiles return null, and nothing happens.
        try {
            File[] files = file.listFiles();
            File temp_file = null;

            if (files == null)
                return;

            for (int i = 0; i < files.length; i++) {
                temp_file = files[i];

                if (temp_file.exists() && temp_file.isDirectory()) {
                    // delFile and the next delete both call File.delete on the same directory; the
                    // second call matters only if the first one failed.
                    delFile(temp_file.getAbsolutePath());
                    temp_file.delete();

                }
                if (temp_file.exists() && temp_file.isFile()) {
                    temp_file.delete();
                }
            }

        } catch (Exception ex) {
            ex.printStackTrace();
        }

    }

    /**
     * 读取一个txt文件中的全部内容
     * 
     * @param file
     * @return
     */
    public static String readAll(File file) {
        StringBuffer sb = new StringBuffer();

        // Lines are decoded as UTF-8 and joined without line breaks. Any read error is swallowed,
        // and the text read so far, possibly "", is returned.
        try (FileInputStream fis = new FileInputStream(file);
                InputStreamReader isr = new InputStreamReader(fis, "UTF-8");
                BufferedReader br = new BufferedReader(isr)) {
            String str = br.readLine();
            while (str != null) {
                sb.append(str);
                str = br.readLine();
            }
        } catch (Exception e) {
        }
        return sb.toString();

    }

    /**
     * 
     * @param obj
     * @return 判断为空,返回true;否则返回false
     */
    public static boolean isEmpty(Object obj) {
        // Treats null, "", whitespace-only text and the word "null" in any case as empty. The
        // "".equals check works with a null obj, so it can come first.
        if ("".equals(obj)) {
            return true;
        }

        if (obj == null) {
            return true;
        }

        if ("null".equalsIgnoreCase(obj.toString())) {
            return true;
        }

        if ("".equals(obj.toString().trim())) {
            return true;
        }

        return false;
    }

    /**
     * Maps null, "" and "null" to "", but unlike isEmpty keeps whitespace-only text as it is.
     */
    public static String getString(Object obj) {
        if ("".equals(obj)) {
            return "";
        }

        if (obj == null) {
            return "";
        }

        if ("null".equalsIgnoreCase(obj.toString())) {
            return "";
        }
        return String.valueOf(obj);

    }

    /**
     * 
     * @param htmlStr
     * @return 将html转成文本
     */
    public static String Html2Text(String htmlStr) {
        java.util.regex.Pattern p_html;
        java.util.regex.Matcher m_html;

        // Removes every run from '<' to the next '>', so entities such as "&amp;" stay as they are
        // and a lone '<' with no later '>' is kept.
        String regEx_html = "<[^>]+>"; // 定义HTML标签的正则表达式

        p_html = java.util.regex.Pattern.compile(regEx_html,
                java.util.regex.Pattern.CASE_INSENSITIVE);
        m_html = p_html.matcher(htmlStr);
        return m_html.replaceAll("");
    }

    /**
     * 获取从start到end的字符串列表,每项为"0"加上数字,例如start=1,end=3,返回01,02,03
     * 
     * @param start
     *            起始数值
     * @param end
     *            最大数值
     * @return
     */
    public static ArrayList getOrderNumber(int start, int end) {
        // The "0" is always prepended, so 10 gives "010", not "10". start greater than end gives
        // an empty list.
        ArrayList al = new ArrayList();
        for (int i = start; i <= end; i++) {
            al.add("0" + i);
        }
        return al;
    }

    /**
     * TreeSet removes duplicates and sorts as strings, so "10,9,10" gives "10,9". Parts that
     * isEmpty rejects are dropped from the result.
     */
    public static String getRemoveDuplicate(String str) {
        String[] arr = str.split(",");

        Set set = new TreeSet();
        for (int i = 0; i < arr.length; i++) {
            set.add(arr[i]);
        }
        arr = (String[]) set.toArray(new String[0]);

        StringBuffer sb = new StringBuffer();
        for (int i = 0; i < arr.length; i++) {
            if (!Util.isEmpty(arr[i]))
                sb.append("," + arr[i]);
        }
        str = sb.toString();
        if (str.length() > 1)
            str = str.substring(1);
        return str;
    }

    public static void main(String[] args) {
        // 去除重复项
        String aa = "1,2,3,4,2,4,1,5";
        aa = getRemoveDuplicate(aa);
        System.out.println(aa);
        System.out.println(replace("pwidget.BulletinManList({'h_id':'-2'})",
                "'", "''"));
    }

    public static void putHashTable(Hashtable ht, String key, String value) {
        // Each non-empty comma part becomes its own key mapped to the same value, replacing any
        // earlier value under that key.
        String[] arr = key.split(",");
        for (int i = 0; i < arr.length; i++) {
            if (!Util.isEmpty(arr[i])) {
                ht.put(arr[i], value);
            }
        }
    }

    /**
     * 将<img..标签tag中的src中的路径抽选出来
     * 
     * @param icoImgSrc
     * @return
     */
    public static String getImgSrc(String icoImgSrc) {
        String ico_img_src = "";
        // Text after src=" runs to the second-to-last character, which drops the tag's closing
        // '>', and is then cut at the next quote. `<img src="a.png">` gives "a.png". A tag with no
        // src gives "".
        if (icoImgSrc.indexOf("src=\"") > -1) {
            ico_img_src = icoImgSrc.substring(icoImgSrc.indexOf("src=\"") + 5,
                    icoImgSrc.length() - 1);
            if (ico_img_src.indexOf("\"") > 0)
                ico_img_src = ico_img_src
                        .substring(0, ico_img_src.indexOf("\""));
        } else if (icoImgSrc.indexOf("src='") > -1) {
            ico_img_src = icoImgSrc.substring(icoImgSrc.indexOf("src='") + 5,
                    icoImgSrc.length() - 1);
            if (ico_img_src.indexOf("'") > 0)
                ico_img_src = ico_img_src
                        .substring(0, ico_img_src.indexOf("'"));
        }
        return ico_img_src;
    }

    /**
     * 
     * 将特殊字符转义
     */
    public static String htmlspecialchars(String in) {
        // Escapes only '"', '<' and '>'. '&' and apostrophes are left as they are, so an existing
        // "&amp;" is not double-escaped.
        if (in == null) {
            return "";
        }
        String instr = in;
        instr = replace(instr, "\"", "&quot;");
        instr = replace(instr, "<", "&lt;");
        instr = replace(instr, ">", "&gt;");
        return instr;
    }

    /**
     * An existing local path becomes a file: URL; otherwise the text is parsed as a URL. Malformed
     * input prints the error and returns null.
     */
    public static URL getWSDLURL(String url) {
        URL wsdlURL = null;

        File wsdlFile = new File(url);
        try {
            if (wsdlFile.exists()) {
                wsdlURL = wsdlFile.toURI().toURL();
            } else {
                wsdlURL = new URL(url);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return wsdlURL;
    }

    /**
     * 将word复制内容中的转义符进行清理，还原
     * 
     * @param content
     * @return
     */
    public static String getWordCleanContent(String content) {
        String arr1[] = { "&le;", "&ge;", "&times;", "&divide;", "&minus;",
                "&plusmn;", "&ne;", "&sup1;", "&sup2;", "&sup3;", "&frac12;",
                "&frac14;", "&frac14;", "&frac34;", "&permil;", "&deg;",
                "&radic;", "&infin;", "&curren;", "&#36;", "&cent;",
                "&pound;", "&yen;", "&euro;", "&copy;", "&reg;", "&trade;",
                "&ldquo;", "&rdquo;", "&lsquo;", "&rsquo;", "&laquo;",
                "&raquo;", "&lsaquo;", "&rsaquo;", "&sect;", "&para;",
                "&bull;", "&middot;", "&hellip;", "&#124;", "&brvbar;",
                "&ndash;", "&mdash;", "&uarr;", "&hearts;", "&spades;",
                "&clubs;", "&diams;", "&loz;", "&dagger;", "&Dagger;", "&iexcl;",
                "&iquest;", "&larr;", "&uarr;", "&rarr;", "&darr;",
                "&harr;", "&crarr;", "&rarr;", "&lceil;", "&rceil;",
                "&lfloor;", "&rfloor;" };
        String arr2[] = { "≤", "≥", "×", "÷", "−", "±", "≠", "¹", "²", "³", "½",
                "¼", "¼", "¾", "‰", "°", "√", "∞", "¤", "$", "¢", "£", "¥",
                "€", "©", "®", "™", "“", "”", "‘", "’", "«", "»", "‹", "›",
                "§", "¶", "•", "·", "…", "|", "¦", "–", "—", "↑", "♥", "♠",
                "♣", "♦", "◊", "†", "‡", "¡", "¿", "←", "↑", "→", "↓", "↔",
                "↵", "⌈", "⌈", "⌉", "⌊", "⌋" };
        // arr2[i] replaces arr1[i], so both arrays must stay in the same order and arr2 must be at
        // least as long as arr1. An entity listed twice uses its first pairing, since later
        // entries find nothing left to replace.
        for (int i = 0; i < arr1.length; i++) {
            content = Util.replace(content, arr1[i], arr2[i]);
        }
        return content;
    }
}

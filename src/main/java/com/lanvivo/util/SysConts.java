/*
 * Holds the program's shared constants: string and integer codes for form field types, portal
 * resource kinds, role and permission codes, document workflow states, user types, log types and
 * notification channels, plus settings such as charset names, table name prefixes, HTML regexes
 * and search index names. The class declares no methods; other code reads its static fields
 * directly. Fields declared final with literal values are compile-time constants, so other classes
 * embed the value and must be recompiled after it changes. The many non-final fields are shared
 * mutable state that any code can reassign at runtime for the whole JVM. FILE_SEPARATOR is read
 * from the system properties once, when the class is initialized.
 */
package com.lanvivo.util;

/**
 * <p>
 * Title: 系统常量类
 * </p>
 * <p>
 * Description: 系统常量设置
 * </p>
 */
public class SysConts {
	
	/**
	 * The two platform codes are distinct final ints with literal values, so they are compile-time
	 * constants and can be used as switch case labels.
	 */
	public static final int OS_WIN32 = 1;
	
	public static final int OS_LINUX = 2;

	/**
	 * GBK2312字符编码
	 */
	public static String GBK2312_CHARSET = "GB2312";

	/**
	 * UTF-8 字符编码
	 */
	public static String UTF8_CHARSET = "UTF-8";

	/**
	 * 操作系统文件分隔符
	 */
	public static final String FILE_SEPARATOR = System
			.getProperty("file.separator");

	/**
	 * 通用分割字符串
	 */
	public static final String COMMON_SEPARATOR = "_SEPARATOR";
	
	/**
	 * 默认的系统配置ID
	 */
	public static String DEFAULT_SYSCONF_ID = "default";

	// ------------------------------------ 组织机构 --------------------------
	public static String PORTAL_ORG_TYPE = "O";

	/**
	 * Like PORTAL_ORG_TYPE above, this one-letter code is non-final, so it cannot be a switch case
	 * label and any code can overwrite it globally; match stored values against it with equals.
	 */
	public static String PORTAL_DEPT_TYPE = "D";
	
	//--------------------------- 定义数据库存储的表单类型 -----------------------------------
	public static final String FORM_TYPE_RES = "res";
	
	/**
	 * The same "wfm" text is also held by PORTAL_FORM_WFM, PORTAL_FORM_WFM_AUDIT and
	 * BULLETIN_AUDIT_PROCESS_WFM, and "res" above by PORTAL_RES and PORTAL_FORM_RES, so a stored
	 * value alone cannot show which constant produced it; the meaning comes from the field or
	 * column it sits in.
	 */
	public static final String FORM_TYPE_WFM = "wfm";
	
	public static final String FORM_TYPE_TEXT = "text";
	
	public static final String FORM_TYPE_TEXTAREA = "textarea";
	
	public static final String FORM_TYPE_DTEXT = "dtext";
	
	public static final String FORM_TYPE_TTEXT = "ttext";
	
	public static final String FORM_TYPE_NTEXT = "ntext";
	
	public static final String FORM_TYPE_SELECT = "select";
	
	public static final String FORM_TYPE_CHECK = "check";
	
	public static final String FORM_TYPE_RADIO = "radio";
	
	public static final String FORM_TYPE_EDITOR = "editor";
	
	public static final String FORM_TYPE_ATTACH = "attach";
	
	/**
	 * Concatenating a field key after this prefix gives a name such as "col_" + "title" =
	 * "col_title".
	 */
	public static final String FORM_COLUMN_PREFIX = "col_";
	
	// -----------------------通用流程操作类型设置-----------------------------------------
	public static final String COMMON_INPUT = "input";
	public static final String COMMON_EDIT = "edit";
	public static final String COMMON_AUDIT = "audit";
	
	// -----------------------通用选择框地址设置--------------------------------------------
	/**
	 * 单选框
	 */
	public static final String SELECT_SINGLE_MODEL = "s";
	/**
	 * 多选框
	 */
	public static final String SELECT_MULTIPLE_MODEL = "m";
	/**
	 * 自定义模式
	 */
	public static final String SELECT_USER_DEFINE_MODEL ="d";
	
	
	// ----------------------- 数据库设置 ---------------------------------------------------
	public static final String DB_ROWID_KEY = "ROWNUM_";
	
	/**
	 * The prefix is 8 characters long, so name.substring(DB_PREFIX.length()) turns "lanvivo_user"
	 * into "user".
	 */
	public static final String DB_PREFIX = "lanvivo_";
	
	/**
	 * This prefix and the next one both begin with DB_PREFIX, so a test for names starting with
	 * "lanvivo_" also matches log tables and auto-created tables.
	 */
	public static final String DB_LOG_PREFIX = "lanvivo_log_";
	
	/**
	 * This prefix is 20 characters; a name such as "lanvivo_auto_create_x" matches all three
	 * prefixes, so a classifier must test this one and DB_LOG_PREFIX before DB_PREFIX or every
	 * such table falls into the general case.
	 */
	public static final String DB_AUTO_CREATE_TABLE_PREFIX ="lanvivo_auto_create_";

	// ----------------------- 数据库设置 ---------------------------------------------------

	// ----------------------- 门户配置 -----------------------------------------------------

	public static final String PORTAL_TYPE_INNER = "inner"; // 内部使用的Portal类型

	public static final String PORTAL_TYPE_CUST = "cust"; // 客户设定Portal类型

	public static final String PORTAL_BULLETIN = "bulletin";// 通知公告索引

	public static final String PORTAL_DOC = "doc";// 组织机构索引 电子档案索引

	public static final String PORTAL_WORK_DATUM = "wd";// 工作资料索引

	public static final String PORTAL_DOCUMENT = "document";// 公文索引

	public static final String PORTAL_SHAREDLIB = "sharedlib";// 文档索引

	public static final String PORTAL_MENU = "menu";// 菜单索引

	public static final String PORTAL_FORUM = "forum";//论坛文件

	/**
	 * Shares its value "res" with FORM_TYPE_RES and PORTAL_FORM_RES.
	 */
	public static final String PORTAL_RES = "res";// 文件中心索引

	public static final String PORTAL_COMPONENT = "component";// 模块

	public static final String PORTAL_URL = "url";// 资源类型为url的

	/**
	 * Holds the same "cust" text as PORTAL_TYPE_CUST, so equals cannot tell the two apart.
	 */
	public static final String PORTAL_CUST = "cust";

	public static final String PORTAL_FORM = "form";// 表单(不包括数据文件)

	public static final String PORTAL_FORM_RES = "res";// 表单项数据文件类型为res的

	public static final String PORTAL_FORM_DR = "dr";// 表单项资源类型为dr的

	public static final String PORTAL_FORM_WFM = "wfm";// 表单项资源类型为wfm的

	/**
	 * "inner" is also the value of PORTAL_TYPE_INNER and PORTAL_NULTIMEDIA_PLAY_WAY_INNER, and
	 * "wfm" on the next constant repeats PORTAL_FORM_WFM.
	 */
	public static final String PORTAL_FORM_INNER_AUDIT = "inner";// 表单内置审批

	public static final String PORTAL_FORM_WFM_AUDIT = "wfm";// 表单外置审批

	public static final String PORTAL_APP_PARA_USERNAME = "username";

	public static final String PORTAL_APP_PARA_SUSERNAME = "susername";

	public static final String PORTAL_APP_PARA_SPWD = "spwd";

	public static final String PORTAL_APP_PARA_CUSTSET = "custset";

	public static final String PORTAL_APP_PARA_FIX = "fix";

	// 多媒体播放方式
	// ----------------------------------------------------------

	public static final String PORTAL_NULTIMEDIA_PLAY_WAY_INNER = "inner";// 多媒体内置播放

	public static final String PORTAL_NULTIMEDIA_PLAY_WAY_WEBSERVER = "webserver";// 多媒体通过web服务播放

	public static final String PORTAL_NULTIMEDIA_PLAY_WAY_RTMPSERVER = "rtmpserver";// 多媒体通过rtmp服务播放
	
	// ---------------------------- 门户使用范围设置 -----------------------------------------
	public static final String PORTAL_USE_RANGE_ALL = "ALL";
	
	/**
	 * The range codes are upper case and String.equals is case-sensitive, so a stored "auth" would
	 * not match this constant.
	 */
	public static final String PORTAL_USE_RANGE_AUTH_VIEW ="AUTH";
	
	public static final String PORTAL_USE_RANGE_NO_AUTH_VIEW = "NO_AUTH";
	// -------------------------- 信息发布管理模块相关约束设置 -------------------------------
	// 检测是否有敏感词
	public static int BULLETIN_SENSITIVEWORD_CHECK_DONOTHING = 0; // 不进行检测

	/**
	 * The four check levels run 0 to 3 without gaps, so a stored level can be range-checked with 0
	 * <= v <= 3; the fields are non-final and can be changed at runtime.
	 */
	public static int BULLETIN_SENSITIVEWORD_CHECK_INFO = 1; // 只检测提示

	public static int BULLETIN_SENSITIVEWORD_CHECK_REPLACE = 2; // 替换掉敏感词

	public static int BULLETIN_SENSITIVEWORD_CHECK_DELETE = 3; // 输入字符加黑

	// 信息审核中的审核方式
	public static String BULLETIN_AUDIT_PROCESS_FREE = "free"; // 自由流程审核

	public static String BULLETIN_AUDIT_PROCESS_WFM = "wfm"; // 使用工作流程审核

	// 新闻的发布样式
	public static String BULLETIN_PUBLISH_STYLE_DEFAULT = "d"; // 默认的样式

	public static String BULLETIN_PUBLISH_STYLE_TOP = "t"; // 标题在上面

	public static String BULLETIN_PUBLISH_STYLE_LEFT = "l"; // 标题在左边

	public static String BULLETIN_PUBLISH_STYLE_RIGHT = "r"; // 标题在右面

	public static String BULLETIN_PUBLISH_STYLE_MAG = "m"; // 杂志样式

	// 信息发布单位
	public static String BULLETIN_PUBLISH_INFO_FROM = "市直机关工委";

	// 论坛级别
	public static final String FORUM_LEVEL_PRIMARY = "0"; // 初级论坛

	/**
	 * Forum levels are single-digit strings, so string order and numeric order agree ("0" < "3");
	 * a level of "10" would sort before "2".
	 */
	public static final String FORUM_LEVEL_SECONDARY = "1"; // 中级论坛

	public static final String FORUM_LEVEL_SENIOR = "2"; // 高级论坛

	public static final String FORUM_LEVEL_SUPER = "3"; // 超级论坛

	// 检测是否有敏感词
	public static int FORUM_SENSITIVEWORD_CHECK_DONOTHING = 0; // 不进行检测

	/**
	 * These mirror the bulletin check codes value for value but are separate fields, so
	 * reassigning one set leaves the other unchanged.
	 */
	public static int FORUM_SENSITIVEWORD_CHECK_INFO = 1; // 只检测提示

	public static int FORUM_SENSITIVEWORD_CHECK_REPLACE = 2; // 替换掉敏感词

	public static int FORUM_SENSITIVEWORD_CHECK_DELETE = 3; // 输入字符加黑

	// ----------------------------- 流程审核模式设置 --------------------------------
	/**
	 * 权限模块范围
	 */
	public static final String SYS_DOCUMENT = "document";

	// ----------------------------- 权限模块设置 ---------------------------------------

	public static final String ROLE_OPERATE_READ = "R";// 拥有读类操作的权限

	public static final String ROLE_OPERATE_WRITE = "W";// 拥有编辑操作的权限

	public static final String ROLE_OPERATE_CONTROL = "C";// 拥有控制的权限

	/**
	 * ROLE_EXTENDS_PARENT and AUTHORIZATION_WAY_EXT_PARENT both hold "ep".
	 */
	public static final String ROLE_EXTENDS_PARENT = "ep";// 路径权限可继承

	public static final String ROLE_SRC = "role";// 系统角色

	public static final String ROLE_USER = "user";// 用户角色

	public static final String ROLE_ORG = "org";// 部门角色

	public static final String ROLE_GROUP = "group";// 群组角色

	// 相关权限管理模块设置
	public static final String ROLE_TYPE_DOC = "sysdoc";// 组织架构

	public static final String ROLE_TYPE_BULLETIN = "sysbulletin"; // 信息发布

	public static final String ROLE_TYPE_PM_WC = "pm_work_classify"; // 目标责任管理分类类型

	public static final String ROLE_TYPE_OF = "onlineoffice"; // 在线办公

	public static final String ROLE_TYPE_MENU = "sysmenu"; // 系统菜单频道

	public static final String PORTAL_TYPE_RES = "sysres"; // 系统存储资源
	
	public static final String ROLE_TYPE_JS="JavaScript";

	// 相关权限管理模块设置
	// ------------------------------------相关设置
	// ------- -----------------------------------------

	public static final int MAX_PAGESIZE = 100000; //最大的页面返回大小

	/**
	 * The leading space lets the fragment be appended straight to a query: "select * from t" +
	 * COMMON_ORDERBY gives "select * from t order by sort_no"; without it the words would run
	 * together.
	 */
	public static final String COMMON_ORDERBY = " order by sort_no"; // 通用的查询排序标记

	// 公文 处理状态
	public static final int DOCUMENT_STATUS_REEDIT = -4;// 不同意，重新编辑

	public static final int DOCUMENT_STATUS_DRAFT = -3;// 草稿

	public static final int DOCUMENT_STATUS_NUCLEAR = -2;// 送核稿

	public static final int DOCUMENT_STATUS_EDIT = -1;// 编辑

	/**
	 * Statuses run from -4 to 4; every pre-audit state is negative, the in-audit state is 0 and
	 * later states are positive, so the sign alone separates the phases.
	 */
	public static final int DOCUMENT_STATUS_AUDIT = 0;// 审核中

	public static final int DOCUMENT_STATUS_AUDIT_PASS = 1; // 书目批准

	public static final int DOCUMENT_STATUS_AUDIT_NO_PASS = 2; // 书目不批准

	public static final int DOCUMENT_STATUS_DISTRIBUTE = 3; // 已经分发

	public static final int DOCUMENT_STATUS_READ = 4;// 已经阅读

	// 审核方式
	public static final String DOCUMENT_AUDIT_WAY_DEFAULT = "D"; // 默认方式

	/**
	 * Audit ways are one-letter, upper-case codes compared with equals.
	 */
	public static final String DOCUMENT_AUDIT_WAY_CIRCULATION = "C"; // 串行传阅方式

	public static final String DOCUMENT_AUDIT_WAY_WFM = "W"; // 工作流审核方式

	public static final String DOCUMENT_AUDIT_WAY_INSPECTION = "O"; // 巡回传递审核方式
	
	// 收文接收类型
	public static final String DOCUMENT_RCPT_TYPE_TO = "to";//主送

	public static final String DOCUMENT_RCPT_TYPE_CC = "cc";//抄送

	public static final String DOCUMENT_RCPT_TYPE_BCC = "bcc";//内部抄送

	// 公文安全级别
	public static final String DOCUMENT_SEC_LEVEL_SEC1 = "SEC1";
	
	/**
	 * Security levels are the four strings "SEC1" to "SEC4"; as strings they order correctly only
	 * while the digit stays single.
	 */
	public static final String DOCUMENT_SEC_LEVEL_SEC2 = "SEC2";
	
	public static final String DOCUMENT_SEC_LEVEL_SEC3 = "SEC3";
	
	public static final String DOCUMENT_SEC_LEVEL_SEC4 = "SEC4";
	
	// Document 类型
	public static final String DOCUMENT_TYPE_SEND = "S"; // 发送

	public static final String DOCUMENT_TYPE_RCPT = "R"; // 接收

	public static final String DOCUMENT_TYPE_MEETING = "M"; // 会议
	
	// 公文的紧急程度
	public static final String PRIORITIES_EXTRAURGENT = "DPE"; // 特急
	
	public static final String PRIORITIES_DISPATCH = "DPD"; //平件
	
	// 用户在线标记
	public static final String USER_SESSION_TAG = "hy_user";
	
	/**
	 * Both values are plain key names, for example for session attributes; renaming one detaches
	 * any value already stored under the old key.
	 */
	public static final String SESSION_SECURITY_TAG = "SESSION_SECURITY_CODE";


	// 人员类型设置
	public static String PM_USER_TYPE = "P"; // 人才用户

	/**
	 * User type codes differ in length, from "P" to "IFM", so they are compared whole with equals
	 * rather than by prefix.
	 */
	public static String IM_USER_TYPE = "IFM"; // 信息用户

	public static String OM_USER_TYPE = "OM"; // 进行考试的用户

	public static String PBM_USER_TYPE = "BM"; // 信息发布用户

	public static String PMM_USER_TYPE = "PM"; // 目标责任用户

	public static String PDM_USER_TYPE = "DM"; // 绩效考核用户

	public static String LM_USER_TYPE = "LM"; // 劳教用户

	public static String U_USER_TYPE = "U"; // 普通用户

	// 知会方式
	public static String REMIND_SMS = "sms";

	public static String REMIND_MAIL = "mail";

	public static String REMIND_IM = "im";

	public static String REMIND_PM = "pm";

	public static String REMIND_DN = "dn";

	// 接收方式
	public static String RECEIPT_WAY_MANUAL = "m";

	public static String RECEIPT_WAY_AUTO = "a";

	// 授权方式
	public static String AUTHORIZATION_WAY_EXT_PARENT = "ep";

	public static String AUTHORIZATION_WAY_CUST = "ct";

	public static String AUTHORIZATION_WAY_DEFAULT = "auth";
	
	public static String AUTHORIZATION_WAY_PUBLIC = "public";

	// 短信服务状态
	public static String SMS_STAER = "starting";

	/**
	 * The SMS states are non-final strings, so a state check compares text with equals.
	 */
	public static String SMS_SENDING = "sending";

	public static String SMS_SENT = "sent";

	public static String SMS_SHUTDOWN = "shutdown";

	// 打开方式
	public static String OPEN_WAY_TAB = "tab";

	/**
	 * "_top" and "_blank" are reserved HTML target names: "_top" loads in the whole window and
	 * "_blank" in a new one, while "tab" above is not reserved and names an ordinary window.
	 */
	public static String OPEN_WAY_REPLACE = "_top";

	public static String OPEN_WAY_BLANK = "_blank";

	// ---------------------- 目标责任晒绩提交考核表和工作圈信息状态设置
	// -------------------------
	// 目标晒绩发布状态
	public static int PM_APPRAISAL_STATUS_PUBLISH = -1; // 发布状态 --- 质询前

	/**
	 * Appraisal statuses run -1 to 4, with the published, not-yet-queried state alone below zero.
	 */
	public static int PM_APPRAISAL_STATUS_WAIT = 0; // 等待审核

	public static int PM_APPRAISAL_STATUS_PASS = 1; // 审核通过 -- 质询后

	public static int PM_APPRAISAL_STATUS_NOPASS = 2; // 审核不通过 -- 质询后

	public static int PM_APPRAISAL_STATUS_APPLY_REEDIT = 3; // 打开申请重新编辑

	public static int PM_APPRAISAL_STATUS_REEDIT = 4; // 重新编辑申请被允许 同意 -- 质询后

	// 目标晒绩发布样式 - Office文件类型信息判断
	public static String PM_OFFICE_STATUS_NORMAL = "office"; // 可以正常修改并且保存 默认为会审状态

	public static String PM_OFFICE_STATUS_NR = "nav_read";

	/**
	 * The three Office modes are distinct strings: "office", "nav_read" and "nav_office".
	 */
	public static String PM_OFFICE_STATUS_NO = "nav_office";

	// --------------------门户审核状态设置------------------------------------
	public static int PORTAL_AUDIT_STATUS_PASS = -1;// 通过

	/**
	 * Pass is -1 and no-pass is 1, so 0 matches neither constant.
	 */
	public static int PORTAL_AUDIT_STATUS_NOPASS = 1; // 未通过状态

	// ----------------------- 日志类型 -------------------------
	public static String LOG_TYPE_LOGIN = "login"; // 登录日志

	public static String LOG_TYPE_CA_LOGIN = "ca_login"; // 登录日志

	public static String LOG_TYPE_DOC = "doc"; // 机构日志

	public static String LOG_TYPE_BULLETIN = "bulletin"; // 信息发布模块

	public static String LOG_TYPE_HR = "hr"; // 人事日志

	public static String LOG_TYPE_FORUM = "forum"; // 论坛日志

	public static String LOG_TYPE_DOCUMENT = "document"; // 公文日志

	public static String LOG_TYPE_PM = "pm"; // 目标责任日志

	public static String LOG_TYPE_ORG = "org"; // 组织机构日志

	// ----------------------- 日志操作类型 -------------------
	public static String LOG_OP_ADD = "新增";

	/**
	 * The log operation values are Chinese words, not codes; the source must be compiled with the
	 * encoding it is saved in, or these literals are garbled.
	 */
	public static String LOG_OP_DEL = "删除";

	public static String LOG_OP_UPDATE = "修改";

	// -----------------------------------公用设置----------------------------------
	public static String PORTAL_BULLETIN_VIDEO_IMG_TAG = "video.png";// 视频文件的图标

	public static String PORTAL_BULLETIN_AUDIO_IMG_TAG = "audio.png";// 音频文件的图标

	/**
	 * Group 1 captures the src value between single or double quotes; for <img class="a"
	 * src='x.png' /> it yields x.png. The greedy [^>]+ makes the last "src" in the tag win, and an
	 * unquoted src does not match.
	 */
	public static String PORTAL_BULLETIN_IMG_REGULAR_EXPRESSION = "<img[^>]+src\\s*=\\s*['\"]([^'\"]+)['\"][^>]*>";// 获得图像标签的正则表达式

	/**
	 * Here the quote is optional and no spaces are allowed around "=": the lazy group stops at the
	 * first quote, ">" or whitespace, so <img src=a.png alt=""> yields a.png and <img src="b.png">
	 * yields b.png, with group 2 holding the terminator.
	 */
	public static String PORTAL_BULLETIN_IMG_SRC_REGULAR_EXPRESSION = "<img[^>]+src=\"?(.*?)(\"|>|\\s+)";// 获取图像地址的正则表达式

	public static String PORTAL_EDITOR_SEPARATOR = "ue_separate_ue";// 编辑器默认的分割字符串

	/**
	 * The separator is exactly two spaces.
	 */
	public static String PORTAL_PROMPT_SEPARATOR = "  "; // 客户提示信息之间的分割字符串

	public static String PORTAL_FILE_IMG = "img";// 文件为图片类型

	public static String PORTAL_FILE_VIDEO = "video";// 文件为视频类型

	public static String PORTAL_FILE_AUDIO = "audio";// 文件为音频类型

	public static String PORTAL_FILE_ATT = "att";// 文件为附件类型

	public static String PORTAL_PM_FILE_ATT = "pm_att";// 目标责任文件

	public static String PORTAL_PM_PO_TYPE_IMPORT_WORK = "iw"; // 重要工作

	public static String PORTAL_PM_PO_TYPE_ELIGIBLEUNITS = "eu"; // 考核部门

	/**
	 * "user" is also the value of ROLE_USER and PORTAL_SUMMARY_USER.
	 */
	public static final String PORTAL_USER = "user";// 查询类型

	// -----------------------------------公用设置结束------------------------------

	// -----------------------------------索引库设置--------------------------------
	public static int PORTAL_BUFFER_SIZE = 512; // 索引库缓冲长度

	/**
	 * The index node, name and type are non-final strings, so they can be set at startup before
	 * any index access reads them.
	 */
	public static String PORTAL_INDEX_NODE = "gwsearch"; // 节点名称名称

	public static String PORTAL_INDEX_NAME = "gwindex"; // 主键名称

	public static String PORTAL_INDEX_TYPE = "info";// 索引类型
	// ---------------------------------索引库设置结束--------------------------------

	// ----------------------------信息发布管理汇总页面设置---------------------------
	public static final String PORTAL_SUMMARY_BULLETIN = "bulletin"; // 近期发布

	public static final String PORTAL_SUMMARY_DEPT = "dept"; // 本部门

	public static final String PORTAL_SUMMARY_USER = "user"; // 本人

	public static final String PORTAL_SUMMARY_YEAY = "year"; // 年度

	public static final String PORTAL_SUMMARY_MONTH = "month"; // 月度

	/**
	 * Summary ranges are lower-case words matched with equals; the year one is spelled
	 * PORTAL_SUMMARY_YEAY.
	 */
	public static final String PORTAL_SUMMARY_TODAY = "today"; // 当日

	// --------------------------个人办公交流管理设置---------------------------
	// 传递类型
	public static String PORTAL_TRANS_TYPE_SEND = "send";// 发送

	public static String PORTAL_TRANS_TYPE_RCPT = "rcpt";// 接收

	// 回复性是否公开
	public static String PORTAL_TRANS_REPLY_WAY_PRIVATE = "private";// 私有

	/**
	 * "public" is also the value of AUTHORIZATION_WAY_PUBLIC and PORTAL_ADDRESS_BOOK_TYPE_PUBLIC.
	 */
	public static String PORTAL_TRANS_REPLY_WAY_PUBLIC = "public";// 公开

	// 通讯簿分类
	public static String PORTAL_ADDRESS_BOOK_TYPE_PUBLIC = "public"; // 公共通讯簿

	public static String PORTAL_ADDRESS_BOOK_TYPE_PERSONAL = "personal"; // 个人通讯簿

	// 短信配置文件
	public static String SMS_CONF_FILE = "sms.properties";

	// 串口类型

	public static String PORT_TYPE_GSM = "gsm";

	/**
	 * Port types are lower-case strings, "gsm" and "cdma", compared case-sensitively.
	 */
	public static String PORT_TYPE_CDMA = "cdma";

}

/*
 * Sends one text to two numbers, separated by a semicolon, through a LanviVoImpl built with no
 * arguments, then prints every stored message.
 */
import com.lanvivo.impl.LanviVoImpl;
import com.lanvivo.web.model.Message;

/**
 * 示例：发一条短信到两个号码，再列出全部短信
 */
public class SendAndList {
	public static void main(String[] args) {
		LanviVoImpl lanvivo=new LanviVoImpl();
		System.out.println("sent: "+lanvivo.sendSms("13800138000;13900139000","你好，这是一条测试短信"));
		for(Object o:lanvivo.listSms("ALL")){
			Message msg=(Message)o;
			System.out.println(msg.getH_id()+" "+msg.getMobile()+" "+msg.getSend_time()+" "+msg.getContent());
		}
	}
}

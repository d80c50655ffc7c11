/*
 * Wraps a StringBuilder, either a new one or one passed in and then shared with the caller, and
 * adds in-place replacement of every occurrence of a search string.
 */
package com.lanvivo.helper;

//对 StringBuilder 的包装，提供一些额外功能 
public class ExtStringBuilder {
   final  StringBuilder sb;
   
   public ExtStringBuilder(){
	   sb= new StringBuilder();
	
   }
   
   public ExtStringBuilder(String initial){
	   sb= new StringBuilder(initial);
	
   }
   
   public ExtStringBuilder(StringBuilder mySb){
	   sb= mySb;
	
   }
	//功能：全部替换字符串。
	 
	//参数说明： search:要被替换的字符 replace:要被替换成的字符串  
	public void replaceAll(String search,int replace) {
		replaceAll(search,String.valueOf(replace));
	}
	
	//参数说明： search:要被替换的字符 replace:要被替换成的字符串 
	public void replaceAll(String search,String replace) {
	 int index=0,len=search.length();
	 //从替换后的文本之后继续查找，避免替换串中含有查找串时重复替换
	 for(index=sb.indexOf(search);index!=-1;index=sb.indexOf(search,index+replace.length())){
		 // Example: on "a-a" with search "a" and replace "ba", index 0 gives "ba-a", the next
		 // search starts at 2 and finds 3, giving "ba-ba", and the search from 5 ends the loop.
		 sb.replace(index,index+len,replace); 
	 }
	}
	
	public String toString(){
		return sb.toString();
	}

}

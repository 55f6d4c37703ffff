/*
 * Splits long strings into 4000-character pieces before logging them.
 */
package net.mironia.dgmobile.util;

import android.util.Log;

/**
 * 日志工具类
 * @ClassName: LogUtil 
 * @Description: 用以分段打印日志
 */
public class LogUtil {

	/**
	 * @Description 打印超长的LOG，超过4000字符时分段打印
	 * @param TAG
	 * @param responseInfo void
	 */
	public static void showBigLog(String TAG, String responseInfo){
		if (responseInfo.length()>4000) 
		{
			// 按每段不超过4000字符分段打印
			Log.v(TAG, "responseInfo.length = "+responseInfo.length());
			// For length 9000, i runs 0 to 2, giving pieces 0–4000 and 4000–8000, then 8000 to the
			// end via the single-argument substring.
			for (int i = 0; i <= responseInfo.length()/4000; i ++ ) 
			{
				int max = 4000*(i+1);
				if (max>=responseInfo.length()) {
					Log.d(TAG, responseInfo.substring(4000*i));
				}else {
					Log.d(TAG, responseInfo.substring(4000*i, max));
				}
				
			}
		}else {
			Log.d(TAG, responseInfo.toString());
		}
	}
}

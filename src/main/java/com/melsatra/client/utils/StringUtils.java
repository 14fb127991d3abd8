/*
 * Static string helpers: null and blank tests, digit and 16-digit serial checks, hex encoding, XOR
 * with a repeating key, regex group lookup and short display forms of objects. Blank tests mostly
 * go through isNullOrEmpty, which trims, so input made only of spaces counts as empty there but
 * not in isNotEmpty.
 */
package com.melsatra.client.utils;

import java.util.Formatter;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONException;
import org.json.JSONObject;

public class StringUtils {
	private static final String WHITE_SPACE = " ";
	
    private StringUtils(){
        super();
    }
	
    public static String reverse(String str) {
		// Blank input such as "  " returns null instead of a reversed string.
		if (isNullOrEmpty(str)) return null;
		return new StringBuilder(str).reverse().toString();
	}
    
    /**
     * Only the first match is used, and null is returned when there is none; group 0 is the whole
     * match.
     */
    public static String getMatcher(String regex, String source, int group) {  
        Pattern pattern = Pattern.compile(regex);  
        Matcher matcher = pattern.matcher(source);  
        if (matcher.find()) {  
            return matcher.group(group);  
        }
        return null;
    } 
    
    public static boolean isNotEmpty(String str) {
    	return !(str == null || str.isEmpty());
    }
    
    public static boolean isNullOrEmpty(String str) {
    	return (str == null || str.trim().isEmpty());
    }
    
    public static boolean isNumeric(String str){ 
    	final char[] chars = str.toCharArray();
		for (char c : chars) {
			if (!Character.isDigit(c)) {
				return false;
			}
		}
    	
        return true;
    }
   
    public static boolean isNumericRegex(String str){ 
    	if(isNullOrEmpty(str)) {
    		return false;
    	}
        // The whole string must be an optional sign followed by digits: "-7" passes, while "1.5"
        // and " 12" fail.
        Pattern pattern = Pattern.compile("[+-]?\\d+");   
        Matcher isNum = pattern.matcher(str);
        return isNum.matches();
    }
    
    /**
     * camera ID: must be 16 digits
     * @param serialNo
     * @param storeDetail
     * @return
     */
    public static boolean assertSerialNumberNotNull(final String serialNo, final String storeDetail) {
        return !isNullOrEmpty(serialNo) && 16 == serialNo.length() && isNumeric(serialNo);
    }
    
    static public String byteToHexString(byte[] array) {
    	Formatter formatter = new Formatter();
    	for (byte b : array) {
    	    // Each byte becomes two lowercase hex digits and negative bytes are treated as
    	    // unsigned, so {1, -1} gives "01ff".
    	    formatter.format("%02x", b);
    	}
    	String result = formatter.toString();
    	formatter.close();
    	return result;
    }
    
    public static boolean containsWhiteSpacesFrontAndBack(String str) {
    	// Null or blank input counts as true; only the space character is tested, not tabs.
    	if (isNullOrEmpty(str)) return true;
    	else if (str.startsWith(WHITE_SPACE) || str.endsWith(WHITE_SPACE)) {
    		return true;
    	}
    	
    	return false;
    }

    public static String check(final Object obj) {
        return null == obj ? "N" : "Y";
    }

    public static String checkString(final Object obj) {
        return null == obj ? "N" : obj.toString();
    }
    
    public static String xor(String source, String key) {
        char[] msg = source.toCharArray();
        char[] keys = key.toCharArray();
        StringBuilder out = new StringBuilder();
        for(int i=0; i<msg.length;i++){
            // The key index wraps with modulo, so a five-character source with a two-character key
            // uses key positions 0,1,0,1,0; XORing the result again with the same key restores the
            // source.
            out.append((char)(keys[i % keys.length] ^ msg[i]));
        }
        return out .toString();
    }
    
    public static String jsonPretty(final JSONObject obj) throws JSONException {
        return obj.toString();
    }

    public static String preferNotNull(final String str, final String strIfNull) {
        return !isNullOrEmpty(strIfNull) ? strIfNull : str;
    }

    public static String getShortString(final String str, final int length) {
        // Keeps the last length characters: ("ABCDEFG", 3) gives "EFG".
        return (null == str || str.length() < length) ? str : str.substring(str.length() - length);
    }

    public static String getClassSimpleName(final Object obj) {
        return null == obj ? "-" : obj.getClass().getSimpleName();
    }
    
    public static String dump(final Object value) {
        String result =  (value == null) ? null : value.toString();
        if (result != null && result.contains("@")) {
            // Keeps the text from the last '@' on, so "Foo@1a2b" becomes "@1a2b".
            result = result.substring(result.lastIndexOf("@"));
        }
        return result;
    }
}

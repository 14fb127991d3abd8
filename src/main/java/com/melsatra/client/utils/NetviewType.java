/*
 * Provides byte-array helpers for a binary format: slicing, joining and comparing arrays, packing
 * ints, longs and IPv4 addresses into bytes and back, and hex encoding. Byte order varies by
 * method: ip2byte, byte2ip, byte2uint, uint2byte and bytes2long are big-endian, while int2byte,
 * byte2int, the 2-byte sbyte methods, toLong and longTo8bytes are little-endian. The dotted-string
 * IP methods read four bytes in reverse. subarray and arrayCopySafe report a bad range through
 * their return value instead of throwing.
 */
package com.melsatra.client.utils;

import java.util.Formatter;

public class NetviewType {
    /**
     * Returns null rather than throwing when start+len runs past the end, but a negative start
     * still throws from System.arraycopy.
     */
    public static byte[] subarray(byte[] header, int start, int len) {
        if(header.length<(start+len)) {
            return null;
        }
        byte[] newbuf = new byte[len];
        System.arraycopy(header, start, newbuf, 0, len);
        return newbuf;
    }

    /**
     * The result is len1 bytes of hd followed by len2 bytes of data.
     */
    public static byte[] catarray(byte[] hd, int start1, int len1, byte[] data, int start2, int len2) {
        byte[] newbuf = new byte[len1 + len2];
        System.arraycopy(hd, start1, newbuf, 0, len1);
        System.arraycopy(data, start2, newbuf, len1, len2);
        return newbuf;
    }

    /**
     * Different lengths compare unequal without either array being read.
     */
    public static boolean equalarray(byte[] a, int a_start, int a_len, byte[] b, int b_start, int b_len) {
        if(a_len != b_len)
            return false;
        for(int i=0;i< a_len;i++)
            if(a[a_start+i] != b[b_start+i])
                return false;
        return true;
    }

    /**
     * Returns false and copies nothing when either array is null, a position is negative, or the
     * range overruns src or dest.
     */
    public static boolean arrayCopySafe(byte[] src ,int srcPos ,byte[] dest, int destPos, int length) {
        if(src == null || dest == null || srcPos < 0 || destPos < 0 || (srcPos+length)> src.length ||(destPos+length)>dest.length ) {
            return  false;
        }
        System.arraycopy(src,srcPos,dest, destPos, length);
        return true;
    }

    /**
     * Big-endian: 0x0A000001 is written as 0A 00 00 01.
     */
    public static void ip2byte(int ip, byte[] head, int start) {
        head[start] = (byte) ((ip >> 24) & 0xff);
        head[start + 1] = (byte) ((ip >> 16) & 0xff);
        head[start + 2] = (byte) ((ip >> 8) & 0xff);
        head[start + 3] = (byte) (ip & 0xff);
    }

    public static byte[] ip2byte(int ip){
        byte[] ipbuf = new byte[4];
        ip2byte(ip, ipbuf, 0);
        return ipbuf;
    }

    /**
     * Inverse of ip2byte. The result is a signed int, so a first byte of 0x80 or more gives a
     * negative value.
     */
    public static int byte2ip(byte[] head, int start) {
        int ip = (head[start] & 0xff);
        ip = (ip << 8) + (head[start + 1] & 0xff);
        ip = (ip << 8) + (head[start + 2] & 0xff);
        ip = (ip << 8) + (head[start + 3] & 0xff);
        return ip;
    }

    public static int byte2ip(byte[] head){
        return byte2ip(head, 0);
    }

    /**
     * Same big-endian read as byte2ip but into a long, giving 0..4294967295 with no sign.
     */
    public static long byte2uint(byte[] head, int start) {
        long u= (head[start] & 0xff);
        u = (u << 8) + (head[start + 1] & 0xff);
        u = (u << 8) + (head[start + 2] & 0xff);
        u = (u << 8) + (head[start + 3] & 0xff);
        return u;
    }

    public static void uint2byte(long value, byte[] head, int start) {
        head[start] = (byte) ((value >> 24) & 0xff);
        head[start + 1] = (byte) ((value >> 16) & 0xff);
        head[start + 2] = (byte) ((value >> 8) & 0xff);
        head[start + 3] = (byte) (value & 0xff);
    }

    /**
     * Little-endian counterpart of byte2uint: head[start] holds the lowest byte.
     */
    public static long byte2uintLittle(byte[] head, int start) {
        long u= (head[start + 3] & 0xff);
        u = (u << 8) + (head[start + 2] & 0xff);
        u = (u << 8) + (head[start + 1] & 0xff);
        u = (u << 8) + (head[start] & 0xff);
        return u;
    }

    public static void uint2byteLittle(long value, byte[] head, int start) {
        head[start + 3] = (byte) ((value >> 24) & 0xff);
        head[start + 2] = (byte) ((value >> 16) & 0xff);
        head[start + 1] = (byte) ((value >> 8) & 0xff);
        head[start] = (byte) (value & 0xff);
    }

    /**
     * intSize is clamped to 1..4, and only that many low-order bytes are written, lowest first:
     * int2byte(0x1234, buf, 0, 2) writes 34 12.
     */
    public static void int2byte(int value, byte[] head, int start, int intSize){
        int underrun_check_intSize = intSize < 1 ? 1 : intSize;
        int overrun_check_intSize = underrun_check_intSize > 4 ? 4 : underrun_check_intSize;

        //little endian
        for (int i=0; i<overrun_check_intSize; i++){
            head[start + i] = (byte) ((value >> (i * 8)) & 0xff);
        }
    }

    public static void int2byte(int value, byte[] head, int start) {
        int2byte(value, head, start, 4);
    }

    /**
     * Little-endian 8-byte read, the inverse of longTo8bytes.
     */
    public static long toLong(byte[] head, int start){
        long value = (head[start + 7] & 0xff);
        value = (value << 8) + (head[start + 6] & 0xff);
        value = (value << 8) + (head[start + 5] & 0xff);
        value = (value << 8) + (head[start + 4] & 0xff);
        value = (value << 8) + (head[start + 3] & 0xff);
        value = (value << 8) + (head[start + 2] & 0xff);
        value = (value << 8) + (head[start + 1] & 0xff);
        value = (value << 8) + (head[start] & 0xff);
        return value;
    }

    public static byte[] int2byte(int value){
        byte[] ipbuf = new byte[4];
        int2byte(value, ipbuf, 0);
        return ipbuf;

    }

    /**
     * Reads intSize bytes, clamped to 1..4, lowest first. The bytes occupy separate bit ranges, so
     * the sum equals a bitwise OR: 34 12 gives 0x1234.
     */
    public static int byte2int(byte[] head, int start, int intSize){
        int underrun_check_intSize = intSize < 1 ? 1 : intSize;
        int overrun_check_intSize = underrun_check_intSize > 4 ? 4 : underrun_check_intSize;

        //little endian
        int value = 0;

        for (int i=0; i<overrun_check_intSize; i++){
            value += (((head[i + start] & 0xff) << (8*i)));
        }

        return value;
    }

    /**
     * Fixed 4-byte little-endian read, the inverse of the 4-byte int2byte.
     */
    public static int byte2int(byte[] head, int start) {
        int value = (head[start + 3] & 0xff);
        value = (value << 8) + (head[start + 2] & 0xff);
        value = (value << 8) + (head[start + 1] & 0xff);
        value = (value << 8) + (head[start] & 0xff);
        return value;
    }

    public static int byte2int(byte[] head){
        return byte2int(head, 0);
    }

    /**
     * The low 16 bits are written little-endian, and higher bits are dropped.
     */
    public static void int2sbyte(int value, byte[] head, int start) {
        head[start] = (byte) (value & 0xff);
        head[start + 1] = (byte) ((value >> 8) & 0xff);
    }

    public static byte[] int2sbyte(int value) {
        byte sbuf[] = new byte[2];
        sbuf[0] = (byte) (value & 0xff);
        sbuf[1] = (byte) ((value >> 8) & 0xff);
        return sbuf;
    }

    public static int sbyte2int(byte[] head) {
        return sbyte2int(head, 0);
    }

    /**
     * The result is unsigned, 0..65535.
     */
    public static int sbyte2int(byte[] head, int start) {
        return ((head[start+1]&0xff) << 8) + (head[start]&0xff);
    }

    /**
     * Bytes are printed from start+3 down to start, so an address stored little-endian reads in
     * dotted order.
     */
    public static String byte2ipstr(byte[] ip, int start) {
        return (ip[start + 3]&0xff) + "."
                + (ip[start + 2]&0xff) + "."
                + (ip[start + 1]&0xff) + "."
                + (ip[start]&0xff);
    }

    public static String byte2ipstr(byte[] ip) {
        return byte2ipstr(ip, 0);
    }

    /**
     * Clears from start to the end; a start at or past the end does nothing.
     */
    public static void zero(byte[] in, int start) {
        if(start < in.length) {
            for(int i=start;i<in.length;i++)
                in[i] = 0;
        }
    }

    /**
     * Masking after the sign-extending shift keeps each nibble in 0..15, so b2c never yields '?'
     * here.
     */
    public static String oct2hex(byte[] in) {
        String hex = "";
        for(int i=0;i < in.length; i++) {
            hex += (b2c((byte) ((in[i] >> 4) & 0xf)));
            hex += (b2c((byte) (in[i] & 0xf)));
        }
        return hex;
    }

    /**
     * Only lowercase hex digits are understood, and an odd final character is ignored. Example
     * "a5": (10 << 4) & 0xff is 0xA0, plus 5 gives 0xA5.
     */
    public static byte[] hex2oct(String hex) {
        byte[] oct = new byte[hex.length()/2];
        for(int i=0;i<(hex.length()/2);i++) {
            oct[i] = (byte) (((c2b(hex.charAt(i*2)))<<4)&0xff);
            oct[i] += (byte) ((c2b(hex.charAt(i*2+1)))&0xff);
        }
        return oct;
    }

    public static String ip2string(byte[] ip, int start) {
        return String.format("%d.%d.%d.%d",
                ip[start + 3]&0xff,
                ip[start + 2]&0xff,
                ip[start + 1]&0xff,
                ip[start]&0xff);
    }

    public static String ip2string(int ip) {
        return ip2string(ip2byte(ip), 0);
    }

    public static int string2ip(String ipstr) {
        String [] ips = ipstr.split("[.]");
        byte[] ipbuf = new byte[4];
        ipbuf[3] = (byte)((Integer.parseInt(ips[0])&0xff));
        ipbuf[2] = (byte)((Integer.parseInt(ips[1])&0xff));
        ipbuf[1] = (byte)((Integer.parseInt(ips[2])&0xff));
        ipbuf[0] = (byte)((Integer.parseInt(ips[3])&0xff));
        return byte2ip(ipbuf);
    }

    /**
     * Big-endian 8-byte read: bytes[start] becomes the top byte.
     */
    public static long bytes2long(byte[] bytes, int start){
        long data = 0;

        //big endian
        for (int i=0; i<8; i++){
            data = (data << 8) | (bytes[i + start] & 0xff);

        }

        return data;
    }

    /**
     * Reads b[1]..b[8] and skips b[0], so b needs at least 9 bytes. bBigEnding decides whether
     * b[1] is the highest or lowest byte.
     */
    public static long getLong(byte[] b, boolean bBigEnding) {
        byte[] data = new byte[8];
        for (int i = 0; i< data.length; i++)
            data[i] = b[1+i];

        long e = 0;
        if(!bBigEnding){
            for(int i=7;i>=0;i--)
                e = (e<<8) | (data[i]&0xff);

        }else{
            for(int i=0;i<8;i++)
                e = (e<<8) | (data[i]&0xff);
        }

        return e;
    }


    /**
     * Little-endian: the lowest byte goes to buf[start].
     */
    public static void longTo8bytes(long value, byte[] buf, int start){
        //little-endian

        buf[start] = (byte) (value & 0xff);
        buf[start + 1] = (byte) ((value >> 8) & 0xff);
        buf[start + 2] = (byte) ((value >> 16) & 0xff);
        buf[start + 3] = (byte) ((value >> 24) & 0xff);
        buf[start + 4] = (byte) ((value >> 32) & 0xff);
        buf[start + 5] = (byte) ((value >> 40) & 0xff);
        buf[start + 6] = (byte) ((value >> 48) & 0xff);
        buf[start + 7] = (byte) ((value >> 56) & 0xff);
    }

    public static byte[] longTo8bytes(long value){
        byte[] buf = new byte[8];
        longTo8bytes(value, buf, 0);
        return buf;
    }

    public static String bytes2string(byte[] values){
        return bytes2string(values, 0);
    }

    /**
     * Copies from start to the end and decodes with the platform default charset, so non-ASCII
     * text can differ between machines.
     */
    public static String bytes2string(byte[] values, int start){
        int strLen = (values.length - start);
        byte[] result = new byte[strLen];
        for(int i=0; i<strLen; i++)
            result[i] = values[i + start];

        return new String(result);

    }

    public static String bytes2HexString(byte[] data){
        return bytes2HexString(data, 0, data == null ? 0 : data.length, false);
    }

    /**
     * Formats from index 0 and adds a newline after every 16th byte.
     */
    public static String bytes2HexString(byte[] data, int length){
        return bytes2HexString(data, 0, length, true);
    }

    /**
     * length is clamped to data's size and acts as an end index counted from 0, not from
     * startIndex: startIndex 2 with length 5 formats bytes 2 to 4. %02x prints each byte as two
     * lowercase digits, so -1 prints as ff. Null data prints nothing.
     */
    public static String bytes2HexString(byte[] data, int startIndex, int length, boolean breakLine){
        StringBuilder sb = new StringBuilder();
        Formatter f = new Formatter(sb);

        int i = MathUtils.max(0, startIndex);
        int j = MathUtils.max(0, MathUtils.min(length, data == null ? 0 : data.length));
        int k = 0;
        while(i < j){
            String format = "%02x";
            // k counts bytes written, so a newline follows bytes 16, 32 and so on.
            if(breakLine && k % 16 == 15)
                format += "\n";
            f.format(format, data[i]);
            i++;
            k++;
        }

        f.close();

        return sb.toString();
    }

    /**
     * Maps 0..15 to a lowercase hex digit and anything else to '?'.
     */
    private static char b2c(byte b){
        switch(b){
            case 0:
                return '0';
            case 1:
                return '1';
            case 2:
                return '2';
            case 3:
                return '3';
            case 4:
                return '4';
            case 5:
                return '5';
            case 6:
                return '6';
            case 7:
                return '7';
            case 8:
                return '8';
            case 9:
                return '9';
            case 10:
                return 'a';
            case 11:
                return 'b';
            case 12:
                return 'c';
            case 13:
                return 'd';
            case 14:
                return 'e';
            case 15:
                return 'f';
            default:
                return '?';
        }
    }

    /**
     * Inverse of b2c for lowercase digits only; any other character, uppercase included, gives -1.
     */
    private static byte c2b(char c) {
        switch(c) {
            case 'a':
                return (byte) 10;
            case 'b':
                return (byte) 11;
            case 'c':
                return (byte) 12;
            case 'd':
                return (byte) 13;
            case 'e':
                return (byte) 14;
            case 'f':
                return (byte) 15;
            case '0':
                return (byte) 0;
            case '1':
                return (byte) 1;
            case '2':
                return (byte) 2;
            case '3':
                return (byte) 3;
            case '4':
                return (byte) 4;
            case '5':
                return (byte) 5;
            case '6':
                return (byte) 6;
            case '7':
                return (byte) 7;
            case '8':
                return (byte) 8;
            case '9':
                return (byte) 9;
            default:
                return (byte) -1;
        }
    }
}

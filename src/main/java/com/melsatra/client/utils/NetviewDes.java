/*
 * Encrypts and decrypts byte arrays with DES using a key set at construction or through setDesKey,
 * with one Cipher per instance that each method re-initialises before use. desEncrypt and
 * desDecrypt form a pair that frames data in 8-byte blocks and ends with a pad-length byte.
 * encrypt and decrypt make a single doFinal call and rely only on the cipher's own padding. Calls
 * on one instance must not overlap, since they share the same Cipher.
 */
package com.melsatra.client.utils;

import java.security.InvalidKeyException;
import java.security.Key;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.spec.SecretKeySpec;

public class NetviewDes {

    public static final int DES_KEY_SIZE = 10;
    private static final int DES_BLOCK_SIZE = 8;
    private static final String NETVIEW_DES_STR = "DES";
    static final int version=1;

    /**
     * The int constructor selects a row of this table by index, and each row is one 8-byte key.
     */
    public static final byte[][] deskey = {
            {0, 0, 0, 0, 0, 0, 0, 0},
            {0, 0, 0, 0, 0, 0, 0, 0},
            {0, 0, 0, 0, 0, 0, 0, 0},
            {0, 0, 0, 0, 0, 0, 0, 0},
            {0, 0, 0, 0, 0, 0, 0, 0},
            {0, 0, 0, 0, 0, 0, 0, 0},
            {0, 0, 0, 0, 0, 0, 0, 0},
            {0, 0, 0, 0, 0, 0, 0, 0},
            {0, 0, 0, 0, 0, 0, 0, 0},
            {0, 0, 0, 0, 0, 0, 0, 0},
    };

    private Key desKey = null;
    private Cipher desCipher = null;

    /**
     * desKey is left null, so setDesKey must be called before any encrypt or decrypt method.
     */
    public NetviewDes() {
        try {
            desCipher = Cipher.getInstance(NETVIEW_DES_STR);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * An index outside the table, or any cipher set-up failure, surfaces as IllegalStateException.
     */
    public NetviewDes(int index) {
        try {
            desCipher = Cipher.getInstance(NETVIEW_DES_STR);
            byte[] raw = deskey[index];
            desKey = new SecretKeySpec(raw, 0, raw.length, NETVIEW_DES_STR);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Only the first 8 bytes of key are used. A shorter array makes SecretKeySpec throw; the error
     * is printed and desKey stays null.
     */
    public NetviewDes(byte[] key) {
        try {
            desCipher = Cipher.getInstance(NETVIEW_DES_STR);
            desKey = new SecretKeySpec(key, 0, DES_BLOCK_SIZE, NETVIEW_DES_STR);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns false instead of throwing when key is null or shorter than 8 bytes, and keeps the
     * previous key in that case.
     */
    public boolean setDesKey(byte[] key) {
        try {
            desKey = new SecretKeySpec(key, 0, DES_BLOCK_SIZE, NETVIEW_DES_STR);
        } catch (Exception e) {
            return false;
        }
        return true;
    }

    /**
     * A successful result is (input.length/8 + 1)*8 bytes. Full blocks are encrypted one by one,
     * then a final block holds the leftover bytes, zero fill and, in its last byte, the count 8
     * minus leftover. Example: 13 bytes give one full block plus 5 leftover bytes with last byte
     * 3, so 16 bytes come back. 16 bytes give a final block of seven zeros and 8, 24 bytes in all.
     */
    public byte[] desEncrypt(byte[] input) {
        byte[] lastInput = new byte[8];
        int plainBlkLen = input.length / DES_BLOCK_SIZE;
        byte[] buf = new byte[(plainBlkLen + 1) * DES_BLOCK_SIZE];
        int tbufLen = 0;
        byte[] tBuf;

        try {
            desCipher.init(Cipher.ENCRYPT_MODE, desKey);
            for (int i = 0; i < plainBlkLen; i++) {
                tBuf = desCipher.update(NetviewType.subarray(input, i * DES_BLOCK_SIZE, desCipher.getBlockSize()));
                // update may return null when it has no output yet, and tbufLen counts only blocks
                // actually written, so later blocks stay contiguous.
                if (tBuf != null) {
                    NetviewType.arrayCopySafe(tBuf, 0, buf, tbufLen * DES_BLOCK_SIZE, tBuf.length);
                    tbufLen++;
                }
            }

            NetviewType.zero(lastInput, 0);
            NetviewType.arrayCopySafe(input, plainBlkLen * DES_BLOCK_SIZE, lastInput, 0, input.length % DES_BLOCK_SIZE);
            lastInput[DES_BLOCK_SIZE - 1] = (byte) ((DES_BLOCK_SIZE - (input.length % DES_BLOCK_SIZE)) & 0x00FF);
            tBuf = desCipher.update(lastInput);
            if (tBuf != null) {
                NetviewType.arrayCopySafe(tBuf, 0, buf, tbufLen * desCipher.getBlockSize(), tBuf.length);
                tbufLen++;
            }
            // arrayCopySafe writes this block only when it fits in buf, and buf has no room past
            // the final padded block, so bytes from doFinal are not copied.
            tBuf = desCipher.doFinal();
            if (tBuf != null) {
                NetviewType.arrayCopySafe(tBuf, 0, buf, tbufLen * desCipher.getBlockSize(), desCipher.getBlockSize());
            }

            return buf;

        } catch (Exception e) {
            System.out.println("unable to encrypt..");
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Expects input in desEncrypt's format, a multiple of 8 bytes; bytes past the last full block
     * are ignored.
     */
    public byte[] desDecrypt(byte[] input) {
        int plainBlkLen = input.length / DES_BLOCK_SIZE;
        byte[] out = new byte[plainBlkLen * DES_BLOCK_SIZE];
        byte[] tBuf;

        try {
            desCipher.init(Cipher.DECRYPT_MODE, desKey);
            tBuf = desCipher.update(NetviewType.subarray(input, 0, DES_BLOCK_SIZE));
            // The first update's output is not stored. Inside the loop j runs one behind i, so
            // slots 0..plainBlkLen-2 fill here and the last slot is filled by the update below.
            for (int i = 1, j = 0; i < plainBlkLen; i++) {
                tBuf = desCipher.update(NetviewType.subarray(input, i * DES_BLOCK_SIZE, DES_BLOCK_SIZE));
                if (tBuf != null) {
                    NetviewType.arrayCopySafe(tBuf, 0, out, j * DES_BLOCK_SIZE, tBuf.length);
                    j++;
                }
            }
            // feeding the first block again makes the cipher release the last buffered block
            tBuf = desCipher.update(NetviewType.subarray(input, 0, DES_BLOCK_SIZE));
            if (tBuf != null) {
                NetviewType.arrayCopySafe(tBuf, 0, out, (plainBlkLen - 1) * DES_BLOCK_SIZE, tBuf.length);
            }

            /* remove padding_size */
            int padding_size = 0x00ff & out[out.length - 1];
            return NetviewType.subarray(out, 0, out.length - padding_size);

        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Unlike desEncrypt, it adds no pad-length byte of its own, and key, block-size and padding
     * errors are printed and give null.
     */
    public byte[] encrypt(byte[] input) {
        try {
            desCipher.init(Cipher.ENCRYPT_MODE, this.desKey);
            return desCipher.doFinal(input);
        } catch (InvalidKeyException e) {
            e.printStackTrace();
        } catch (IllegalBlockSizeException e) {
            e.printStackTrace();
        } catch (BadPaddingException e) {
            e.printStackTrace();
        }
        return null;
    }

    public byte[] decrypt(byte[] input) {
        try {
            desCipher.init(Cipher.DECRYPT_MODE, this.desKey);
            return desCipher.doFinal(input);
        } catch (InvalidKeyException e) {
            e.printStackTrace();
        } catch (IllegalBlockSizeException e) {
            e.printStackTrace();
        } catch (BadPaddingException e) {
            e.printStackTrace();
        }
        return null;
    }
}

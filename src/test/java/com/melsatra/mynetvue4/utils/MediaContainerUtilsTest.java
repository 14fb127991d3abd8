/*
 * Writes a synthetic MPEG transport stream to the app cache and checks what
 * MediaContainerUtils.getFormat reads from it. Three helpers build the 188-byte packets. packet
 * sets the common header, sectionPacket adds a PSI table with its CRC, and audioPacket adds a PCR,
 * a PES header with a PTS and an ADTS header.
 */
package com.melsatra.mynetvue4.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.google.android.exoplayer2.util.Util;
import com.melsatra.client.media.ContainerFormat;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class MediaContainerUtilsTest {

    @Test
    public void getFormatReadsTheAudioTrackAndDurationOfATsFile() throws Exception {
        // PAT, PMT and 800 packets of AAC audio (44.1 kHz stereo), each with a PCR 0.1 s after
        // the last: more than the 112800 bytes the TS duration reader reads at the end of a file.
        ByteArrayOutputStream ts = new ByteArrayOutputStream();
        // The PAT maps program 1 to the PMT on PID 0x1000, the PID of the next packet.
        ts.write(sectionPacket(0x0000, 0x00, new int[]{0x00, 0x01, 0xC1, 0x00, 0x00, 0x00, 0x01, 0xF0, 0x00}));
        // The PMT gives PCR PID 0x100 and one stream of type 0x0F, AAC, on PID 0x100, where the
        // audio packets go.
        ts.write(sectionPacket(0x1000, 0x02, new int[]{0x00, 0x01, 0xC1, 0x00, 0x00, 0xE1, 0x00, 0xF0, 0x00,
                0x0F, 0xE1, 0x00, 0xF0, 0x00}));
        for (int i = 0; i < 800; i++) {
            ts.write(audioPacket(i));
        }
        Context context = RuntimeEnvironment.getApplication();
        File file = new File(context.getCacheDir(), "clip.ts");
        Files.write(file.toPath(), ts.toByteArray());

        ContainerFormat format = MediaContainerUtils.INSTANCE.getFormat(context, file.getPath());

        assertTrue(format.getHasAudio());
        assertEquals(44100, format.getAudioSampleRate());
        assertEquals(2, format.getAudioChannel());
        // The PCRs run from 0 to 799 × 9000 ticks of the 90 kHz clock, which is 79.9 s, reported
        // as 79900.
        assertEquals(79900, format.getDuration());
    }

    private static byte[] sectionPacket(int pid, int tableId, int[] body) {
        byte[] p = packet(pid, 0x10);
        // section_length counts the body plus the 4 CRC bytes that follow it.
        int length = body.length + 4;
        p[4] = 0; // pointer_field
        p[5] = (byte) tableId;
        // 0xB0 sets the syntax indicator and reserved bits, and the low nibble takes the top bits
        // of the 12-bit length.
        p[6] = (byte) (0xB0 | (length >> 8));
        p[7] = (byte) length;
        for (int i = 0; i < body.length; i++) {
            p[8 + i] = (byte) body[i];
        }
        int end = 8 + body.length;
        // The CRC-32 covers the table id through the end of the body and starts from 0xFFFFFFFF.
        // It is written big-endian after the body, and the rest of the packet stays 0xFF stuffing.
        int crc = Util.crc32(p, 5, end, 0xFFFFFFFF);
        for (int i = 0; i < 4; i++) {
            p[end + i] = (byte) (crc >> (24 - 8 * i));
        }
        return p;
    }

    private static byte[] audioPacket(int i) {
        // 0x30 marks an adaptation field plus payload, and the continuity counter cycles from 0 to
        // 15.
        byte[] p = packet(0x100, 0x30 | (i & 0x0F));
        // 9000 ticks of the 90 kHz clock is 0.1 s per packet, and the same value serves as both
        // the PCR base and the PTS.
        long base = i * 9000L;
        int[] rest = {
                7, 0x10, // adaptation field with a PCR
                (int) (base >> 25), (int) (base >> 17), (int) (base >> 9), (int) (base >> 1),
                (int) (((base & 1) << 7) | 0x7E), 0x00,
                0x00, 0x00, 0x01, 0xC0, 0x00, 0x00, 0x80, 0x80, 0x05, // PES header with a PTS
                (int) (0x21 | ((base >> 29) & 0x0E)), (int) (base >> 22), (int) (((base >> 14) & 0xFE) | 1),
                (int) (base >> 7), (int) (((base << 1) & 0xFE) | 1),
                0xFF, 0xF1, 0x50, 0x80, 0x14, 0x5F, 0xFC // ADTS header: AAC LC, 44.1 kHz, 2 channels, 162 bytes
        };
        for (int j = 0; j < rest.length; j++) {
            p[4 + j] = (byte) rest[j];
        }
        // The 4-byte packet header and the 29 header bytes in rest leave 155 zeros, so 7 + 155
        // makes the 162-byte ADTS frame end exactly with the packet.
        for (int j = 4 + rest.length; j < p.length; j++) {
            p[j] = 0;
        }
        return p;
    }

    private static byte[] packet(int pid, int flags) {
        byte[] p = new byte[188];
        java.util.Arrays.fill(p, (byte) 0xFF);
        // 0x47 is the sync byte, and 0x40 sets payload_unit_start above the top bits of the PID.
        p[0] = 0x47;
        p[1] = (byte) (0x40 | (pid >> 8));
        p[2] = (byte) pid;
        p[3] = (byte) flags;
        return p;
    }
}

/*
 * Reads the audio and video track formats and the duration of an MP4 or TS file, and builds a
 * ContainerFormat from them. getFormat drives an ExoPlayer extractor over the file. The extractor
 * reports tracks, formats and a seek map into InternalExtractorOutput, which creates one
 * InternalTrackOutput per track; each of these reads and discards sample bytes and passes formats
 * back into the output's fields. getDuration tries the player's own duration first, then
 * getFormat, then MediaMetadataRetriever, and hands the first positive value in milliseconds to
 * the callback.
 */
package com.melsatra.mynetvue4.utils

import android.content.Context
import android.media.MediaMetadataRetriever
import android.media.MediaPlayer
import android.net.Uri
import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.Format
import com.google.android.exoplayer2.extractor.DefaultExtractorInput
import com.google.android.exoplayer2.extractor.Extractor
import com.google.android.exoplayer2.extractor.ExtractorOutput
import com.google.android.exoplayer2.extractor.PositionHolder
import com.google.android.exoplayer2.extractor.SeekMap
import com.google.android.exoplayer2.extractor.TrackOutput
import com.google.android.exoplayer2.extractor.mp4.Mp4Extractor
import com.google.android.exoplayer2.extractor.ts.TsExtractor
import com.google.android.exoplayer2.upstream.DataReader
import com.google.android.exoplayer2.upstream.DataSpec
import com.google.android.exoplayer2.upstream.FileDataSource
import com.google.android.exoplayer2.util.MimeTypes
import com.google.android.exoplayer2.util.ParsableByteArray
import com.melsatra.android.utils.RxJavaUtils
import com.melsatra.client.media.ContainerFormat
import com.melsatra.client.media.PixelFormat
import java.io.EOFException
import java.io.File
import kotlin.math.min
import org.slf4j.LoggerFactory

object MediaContainerUtils {
    private val LOG                         = LoggerFactory.getLogger("MediaContainerUtils")
    private const val DEBUG_MEDIA_CONTAINER = false

    /**
     * Blocks until the extractor stops, so the whole read happens on the calling thread; an
     * extension other than .mp4 or .ts throws before the file is opened.
     */
    fun getFormat(context: Context, path: String): ContainerFormat {
        val file                = File(path)
        val uri                 = Uri.fromFile(file)
        val dataSpec            = DataSpec.Builder()
            .setUri(uri)
            .build()
        val dataSource          = FileDataSource()
        val positionHolder      = PositionHolder()
        // A var because a seek replaces it with an input that starts at the new offset.
        var extractorInput      = DefaultExtractorInput(dataSource, 0, file.length())
        val extractor           =
            if (path.endsWith(".mp4"))  Mp4Extractor()
            else if (path.endsWith(".ts"))  TsExtractor()
            else throw IllegalArgumentException("Unknown input format: $path")

        // Only for MP4 does endTracks stop the loop; a TS file stops once both formats are known
        // or the input ends.
        val output              = InternalExtractorOutput(shouldEndTracks = extractor is Mp4Extractor)
        try {
          // The returned byte count is only logged; the input's length comes from file.length().
          val bytesRemaining    = dataSource.open(dataSpec)
          LOG.debug("bytesRemaining: $bytesRemaining, fileLength:${file.length()}")
          extractor.init(output)
          // Read until both track formats are known, the tracks end or the input is exhausted
          while (true) {
              val result        = extractor.read(extractorInput, positionHolder)
              // Checked after each read, so a file with only one kind of track reads until the
              // tracks end or the input runs out.
              if (output.isTracksEnded
                  || ((output.audioFormat != null) && (output.videoFormat != null))
                  || (result == Extractor.RESULT_END_OF_INPUT)
              ) break
              when (result) {
                  Extractor.RESULT_CONTINUE -> {}
                  Extractor.RESULT_SEEK ->  {
                      // The file is opened again at the wanted position, as the TS duration reader
                      // reads the end of the file and then seeks back to its start.
                      val position      = positionHolder.position
                      dataSource.close()
                      dataSource.open(dataSpec.subrange(position))
                      // The offset is passed in so the extractor's notion of its position matches
                      // the real byte offset in the file.
                      extractorInput    = DefaultExtractorInput(dataSource, position, file.length())
                  }
                  else -> throw IllegalStateException("Unknown reading result: $result")
              }
          }

        } finally {
        // Runs even when the extractor throws, so the file handle and extractor are always
        // released.
        LOG.debug("release start")
        dataSource.close()
        extractor.release()
        LOG.debug("release end")
        }
        // Missing tracks map to -1 for bit rate and sample rate and to 0 for counts and sizes;
        // pixFmt is always YUV420P whatever the file holds.
        return ContainerFormat(
            hasAudio                    = output.audioFormat != null,
            hasVideo                    = output.videoFormat != null,
            audioCodec                  = output.audioFormat?.sampleMimeType,
            audioProfile                = output.audioFormat?.codecs,
            audioBitRate                = output.audioFormat?.bitrate            ?: -1,
            audioSampleRate             = output.audioFormat?.sampleRate         ?: -1,
            audioChannel                = output.audioFormat?.channelCount       ?: 0,
            videoCodec                  = output.videoFormat?.sampleMimeType,
            videoProfile                = output.videoFormat?.codecs,
            videoBitRate                = output.videoFormat?.bitrate            ?: -1,
            videoWidth                  = output.videoFormat?.width              ?: 0,
            videoHeight                 = output.videoFormat?.height             ?: 0,
            videoFps                    = output.videoFormat?.frameRate          ?: 0f,
            isH264                      = output.videoFormat?.sampleMimeType == MimeTypes.VIDEO_H264,
            isH265                      = output.videoFormat?.sampleMimeType == MimeTypes.VIDEO_H265,
            pixFmt                      = PixelFormat.YUV420P,
            duration                    = output.duration
        )
    }

    /**
     * Each source is used only when the previous one gave a non-positive value; the callback can
     * receive 0 when every source fails.
     */
    @JvmStatic
    fun getDuration(context: Context, mp: MediaPlayer?, filePath: String, callback: (ms: Int) -> Unit) {
        RxJavaUtils.subscribeOnIO {
            // A null player counts as 0, which moves straight on to reading the container.
            var duration: Int           = (mp?.duration ?: 0)
            if (duration <= 0) {
                // A duration of C.TIME_UNSET from the seek map divides to a large negative number,
                // which this check treats as missing.
                duration                = getFormat(context, filePath).duration.toInt()
                if (duration <= 0) {
                    duration            = getDurationViaMediaMetadataRetriever(filePath)
                }
            }
            callback(duration)
        }
    }

    private fun getDurationViaMediaMetadataRetriever(
        filePath: String
    ): Int {
        val mmr     = MediaMetadataRetriever()
        return try {
            mmr.setDataSource(filePath)
            // A missing key fails the !! and a non-numeric value fails toLong; both land in the
            // catch and give 0.
            val duration: Int   = mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)!!.toLong().toInt()
            LOG.debug("duration: $duration")
            duration
        } catch (ex: Exception) {
            0
        } finally {
            mmr.release()
        }
    }

    class InternalExtractorOutput(
        val shouldEndTracks: Boolean         = false,
        var audioFormat: Format?             = null,
        var videoFormat: Format?             = null,
        var isTracksEnded: Boolean           = false,
        var duration: Long                   = 0
    ): ExtractorOutput
    {
        // Audio and video outputs carry a callback that stores the reported format on this object;
        // other track types get an output without one, so their formats are dropped.
        override fun track(id: Int, type: Int): TrackOutput {
            val (trackName, output) = when (type) {
                C.TRACK_TYPE_AUDIO  -> "audio" to InternalTrackOutput(id, type) { audioFormat = it }
                C.TRACK_TYPE_VIDEO  -> "video" to InternalTrackOutput(id, type) { videoFormat = it }
                else                -> "ignored" to InternalTrackOutput(id, type)
            }
            return output
        }

        // The extractor calls this after reporting all its tracks.
        override fun endTracks() {
            if (shouldEndTracks) isTracksEnded = true
        }

        override fun seekMap(seekMap: SeekMap) {
            // Converts microseconds to milliseconds by integer division, e.g. 12,345,678 µs gives
            // 12,345 ms.
            duration            = (seekMap.durationUs / 1000)
        }
    }

    class InternalTrackOutput(
        val id: Int,
        val type: Int,
        private val onGetFormat: ((format: Format) -> Unit)? = null,
    ): TrackOutput
    {
        // Scratch space for discarding sample bytes; its contents are never read.
        private val readBuffer          = ByteArray(0x1000)

        override fun format(format: Format) {
            LOG.debug("========================= format: $format")
            onGetFormat?.invoke(format)
        }

        override fun sampleData(data: ParsableByteArray, length: Int, sampleDataPart: Int) {
        }

        override fun sampleData(
            input: DataReader,
            length: Int,
            allowEndOfInput: Boolean,
            sampleDataPart: Int
        ): Int {
            // Reads at most 4096 bytes per call and returns the count, so the extractor calls
            // again for the rest; a 10,000-byte sample takes at least three calls.
            val fetchSize   = min(readBuffer.size, length)
            val readSize    = input.read(readBuffer, 0, fetchSize)
            // Following the TrackOutput contract, end of input is returned only when allowed and
            // otherwise raised as EOFException.
            return if (readSize == C.RESULT_END_OF_INPUT) {
                if (allowEndOfInput) C.RESULT_END_OF_INPUT else throw EOFException()
            } else readSize
        }

        // Sample timing and flags are not needed for the format, so they are ignored.
        override fun sampleMetadata(
            timeUs: Long,
            flags: Int,
            size: Int,
            offset: Int,
            cryptoData: TrackOutput.CryptoData?
        ) {
        }
    }
}

// Stand-in for mobile-ffmpeg (com.arthenica:mobile-ffmpeg, not served; its native ffmpeg libraries
// are not here). The one kind of command the app's recording export gives ffmpeg, done in Java:
// a recording's video (the app's NVT frame file) and still images in, a filter graph of lut, scale, overlay and drawtext, and
// an H.264 MP4 out (-c:v libx264, -r). JCodec decodes, encodes and writes the MP4; AWT draws.
package com.arthenica.mobileffmpeg;

import java.awt.AlphaComposite;
import java.awt.Color;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.imageio.ImageIO;

import com.melsatra.client.file.stream.NVTFileInputStream;
import com.melsatra.client.packet.camera.data.NvCameraMediaFrame;

import org.jcodec.api.SequenceEncoder;
import org.jcodec.codecs.h264.H264Decoder;
import org.jcodec.common.model.ColorSpace;
import org.jcodec.common.model.Picture;
import org.jcodec.common.model.Size;
import org.jcodec.scale.AWTUtil;

final class Transcoding {
    private final List<String> inputs = new ArrayList<>();
    private String graph;
    private String output;
    private int frameRate;

    /** The command's parts, or an IllegalArgumentException naming the first option this stand-in has not. */
    Transcoding(String[] arguments) {
        String videoCodec = null;
        for (int i = 0; i < arguments.length; i++) {
            String arg = arguments[i];
            switch (arg) {
                case "-y":
                    break;
                case "-i":
                    inputs.add(arguments[++i]);
                    break;
                case "-filter_complex":
                    graph = arguments[++i];
                    break;
                case "-c:v":
                    videoCodec = arguments[++i];
                    break;
                case "-r":
                    frameRate = Integer.parseInt(arguments[++i]);
                    break;
                // Options that change nothing in a short MP4 of one video stream.
                case "-profile:v":
                case "-level":
                case "-preset":
                case "-vsync":
                case "-movflags":
                case "-c:a":
                case "-bsf:a":
                    i++;
                    break;
                default:
                    if (arg.startsWith("-") || output != null) throw new IllegalArgumentException("option not supported here: " + arg);
                    output = arg;
            }
        }
        if (!"libx264".equals(videoCodec) || output == null || !output.endsWith(".mp4") || inputs.isEmpty()) {
            throw new IllegalArgumentException("only -c:v libx264 to an .mp4 file is supported here");
        }
    }

    private final H264Decoder decoder = new H264Decoder();
    private SequenceEncoder encoder;
    private byte[][] buffer;
    private long firstPts = -1;

    /** Decodes the first input's frames (read by the app's own frame reader), runs each through the graph and encodes the result. */
    void run(TimeZone zone) throws IOException {
        Map<String, BufferedImage> stills = new HashMap<>();
        for (int i = 1; i < inputs.size(); i++) {
            BufferedImage still = ImageIO.read(new File(inputs.get(i)));
            if (still == null) throw new IOException("not an image: " + inputs.get(i));
            stills.put(String.valueOf(i), still);
        }
        NVTFileInputStream.Companion.read(inputs.get(0)).forEach(false, (input, frame) -> {
            int header = NvCameraMediaFrame.HEADER_SIZE;
            if (!frame.isVideoFrame() || frame.getRawDataLength() <= header) return;
            ByteBuffer data = ByteBuffer.wrap(frame.getRawData(), header, frame.getRawDataLength() - header);
            if (buffer == null) {
                if (H264Decoder.probe(data.duplicate()) == 0) return;
                Size size = decoder.getCodecMeta(data.duplicate()).getSize();
                buffer = Picture.create((size.getWidth() + 15) & ~15, (size.getHeight() + 15) & ~15, ColorSpace.YUV420J).getData();
            }
            Picture picture = decoder.decodeFrame(data, buffer);
            if (picture == null) return;
            long pts = frame.getPTS();
            if (firstPts < 0) firstPts = pts;
            Map<String, BufferedImage> streams = new HashMap<>(stills);
            streams.put("0", AWTUtil.toBufferedImage(picture.cropped()));
            BufferedImage result = filter(streams, (pts - firstPts) / 1000.0, zone);
            if (encoder == null) encoder = SequenceEncoder.createSequenceEncoder(new File(output), frameRate);
            encoder.encodeNativeFrame(AWTUtil.fromBufferedImageRGB(result));
            Config.statistics((int) (pts - firstPts));
        });
        if (encoder == null) throw new IOException("no decodable video in " + inputs.get(0));
        encoder.finish();
    }

    /** Runs the graph's chains in order; each takes its labelled inputs and leaves its labelled output. */
    private BufferedImage filter(Map<String, BufferedImage> streams, double time, TimeZone zone) {
        BufferedImage last = null;
        for (String chain : split(graph, ';', false)) {
            List<String> in = new ArrayList<>();
            Matcher label = LABEL_AT_START.matcher(chain);
            while (label.lookingAt()) {
                in.add(label.group(1));
                chain = chain.substring(label.end());
                label = LABEL_AT_START.matcher(chain);
            }
            String out = null;
            Matcher end = LABEL_AT_END.matcher(chain);
            if (end.find()) {
                out = end.group(1);
                chain = chain.substring(0, end.start());
            }
            if (in.isEmpty()) in.add("0");
            List<BufferedImage> images = new ArrayList<>();
            for (String name : in) images.add(streams.get(name));
            BufferedImage image = null;
            for (String filter : split(chain, ',', true)) {
                int eq = filter.indexOf('=');
                String name = eq < 0 ? filter : filter.substring(0, eq);
                Map<String, String> options = options(eq < 0 ? "" : filter.substring(eq + 1));
                image = apply(name, options, images, time, zone);
                images = new ArrayList<>();
                images.add(image);
            }
            if (out != null) streams.put(out, image);
            last = image;
        }
        return last;
    }

    private static final Pattern LABEL_AT_START = Pattern.compile("\\[([^\\]]+)\\]");
    private static final Pattern LABEL_AT_END = Pattern.compile("\\[([^\\]]+)\\]$");

    private BufferedImage apply(String name, Map<String, String> o, List<BufferedImage> in, double time, TimeZone zone) {
        BufferedImage main = in.get(0);
        Map<String, Double> vars = new HashMap<>();
        vars.put("W", (double) main.getWidth());
        vars.put("H", (double) main.getHeight());
        vars.put("a", main.getWidth() / (double) main.getHeight());
        switch (name) {
            case "lut": {
                // Only the alpha plane's expression of val.
                BufferedImage result = argb(main);
                for (int y = 0; y < result.getHeight(); y++) {
                    for (int x = 0; x < result.getWidth(); x++) {
                        int pixel = result.getRGB(x, y);
                        vars.put("val", (double) (pixel >>> 24));
                        int alpha = (int) Math.max(0, Math.min(255, Math.round(eval(o.get("a"), vars))));
                        result.setRGB(x, y, alpha << 24 | (pixel & 0xFFFFFF));
                    }
                }
                return result;
            }
            case "scale": {
                // The height as given, the width through it (oh*a keeps the aspect).
                double h = eval(o.get("h"), vars);
                vars.put("oh", h);
                double w = eval(o.get("w"), vars);
                BufferedImage result = new BufferedImage(Math.max(1, (int) Math.round(w)), Math.max(1, (int) Math.round(h)), BufferedImage.TYPE_INT_ARGB);
                Graphics2D g = result.createGraphics();
                g.setRenderingHint(RenderingHints.KEY_INTERPOLATION, RenderingHints.VALUE_INTERPOLATION_BILINEAR);
                g.drawImage(main, 0, 0, result.getWidth(), result.getHeight(), null);
                g.dispose();
                return result;
            }
            case "overlay": {
                BufferedImage top = in.get(1);
                // Only the overlay's width w is defined here; ffmpeg also gives h, main_w, main_h,
                // overlay_w and overlay_h, so an expression using them fails in this stub.
                vars.put("w", (double) top.getWidth());
                BufferedImage result = rgb(main);
                Graphics2D g = result.createGraphics();
                g.setComposite(AlphaComposite.SrcOver);
                g.drawImage(top, (int) eval(o.get("x"), vars), (int) eval(o.get("y"), vars), null);
                g.dispose();
                return result;
            }
            case "drawtext":
                return drawText(rgb(main), o, vars, time, zone);
            default:
                throw new IllegalArgumentException("filter not supported here: " + name);
        }
    }

    private BufferedImage drawText(BufferedImage image, Map<String, String> o, Map<String, Double> vars, double time, TimeZone zone) {
        Graphics2D g = image.createGraphics();
        g.setRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING, RenderingHints.VALUE_TEXT_ANTIALIAS_ON);
        // fontsize has no default here, where ffmpeg uses 16, and the font is always the
        // platform's sans-serif: fontfile and font are ignored.
        int size = Integer.parseInt(o.get("fontsize"));
        g.setFont(new Font(Font.SANS_SERIF, Font.PLAIN, size));
        // A tab takes the room of four spaces, as in ffmpeg.
        String text = expand(o.get("text"), time, zone).replace("\t", "    ");
        FontMetrics metrics = g.getFontMetrics();
        int x = (int) eval(o.get("x"), vars);
        int y = (int) eval(o.get("y"), vars);
        if ("1".equals(o.get("box"))) {
            int border = Integer.parseInt(o.get("boxborderw"));
            g.setColor(color(o.get("boxcolor")));
            g.fillRect(x - border, y - border, metrics.stringWidth(text) + 2 * border, metrics.getHeight() + 2 * border);
        }
        g.setColor(color(o.get("fontcolor")));
        g.drawString(text, x, y + metrics.getAscent());
        g.dispose();
        return image;
    }

    /** Expands %{pts:localtime|gmtime:BASE:FORMAT} to BASE plus the frame's time, in strftime's format. */
    private static String expand(String text, double time, TimeZone zone) {
        StringBuilder out = new StringBuilder();
        int at = 0;
        for (int open; (open = text.indexOf("%{", at)) >= 0; ) {
            int close = text.indexOf('}', open);
            List<String> args = split(text.substring(open + 2, close), ':', true);
            // Only pts with a base and a format is expanded; ffmpeg's other text functions, such
            // as localtime, n or eif, fail here.
            if (!"pts".equals(args.get(0)) || args.size() < 4) throw new IllegalArgumentException("text expansion not supported here: " + args);
            long seconds = Long.parseLong(args.get(2)) + (long) time;
            SimpleDateFormat date = new SimpleDateFormat(strftime(args.get(3)), Locale.ENGLISH);
            date.setTimeZone("gmtime".equals(args.get(1)) ? TimeZone.getTimeZone("GMT") : zone);
            out.append(text, at, open).append(date.format(new Date(seconds * 1000L)));
            at = close + 1;
        }
        return out.append(text.substring(at)).toString();
    }

    private static String strftime(String format) {
        StringBuilder out = new StringBuilder();
        for (int i = 0; i < format.length(); i++) {
            char c = format.charAt(i);
            if (c != '%' || i + 1 == format.length()) {
                out.append(Character.isLetter(c) ? "'" + c + "'" : c == '\'' ? "''" : String.valueOf(c));
                continue;
            }
            char f = format.charAt(++i);
            String pattern = STRFTIME.get(f);
            // Only the conversions in STRFTIME are known; any other, %% included, fails here,
            // while strftime accepts them all.
            if (pattern == null) throw new IllegalArgumentException("time format not supported here: %" + f);
            out.append(pattern);
        }
        return out.toString();
    }

    private static final Map<Character, String> STRFTIME = new LinkedHashMap<>();
    static {
        STRFTIME.put('Y', "yyyy");
        STRFTIME.put('m', "MM");
        STRFTIME.put('d', "dd");
        STRFTIME.put('H', "HH");
        STRFTIME.put('I', "hh");
        STRFTIME.put('M', "mm");
        STRFTIME.put('S', "ss");
        STRFTIME.put('p', "a");
    }

    /** The filter's options: key=value pairs split at colons, one level of escapes and quotes taken off. */
    private static Map<String, String> options(String text) {
        Map<String, String> options = new LinkedHashMap<>();
        for (String p : split(text, ':', true)) {
            int eq = p.indexOf('=');
            if (eq > 0) options.put(p.substring(0, eq), p.substring(eq + 1));
        }
        return options;
    }

    /**
     * Splits at the delimiters that no backslash escapes and no single quotes enclose, as ffmpeg
     * reads each level of a filter graph; unescape takes that level's backslashes and quotes off.
     */
    private static List<String> split(String text, char delimiter, boolean unescape) {
        List<String> parts = new ArrayList<>();
        StringBuilder part = new StringBuilder();
        boolean quoted = false;
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            if (c == '\\' && !quoted && i + 1 < text.length()) {
                if (!unescape) part.append(c);
                part.append(text.charAt(++i));
            } else if (c == '\'') {
                quoted = !quoted;
                if (!unescape) part.append(c);
            } else if (c == delimiter && !quoted) {
                parts.add(part.toString());
                part.setLength(0);
            } else {
                part.append(c);
            }
        }
        parts.add(part.toString());
        return parts;
    }

    /** A colour by name (white, black), with an optional @alpha. */
    private static Color color(String spec) {
        String[] parts = spec.split("@");
        // Any name but white gives black here, unlike ffmpeg, which knows many colour names and
        // hex values such as red or 0xRRGGBB.
        Color base = "white".equals(parts[0]) ? Color.WHITE : Color.BLACK;
        int alpha = parts.length > 1 ? (int) Math.round(Double.parseDouble(parts[1]) * 255) : 255;
        return new Color(base.getRed(), base.getGreen(), base.getBlue(), alpha);
    }

    private static BufferedImage argb(BufferedImage image) {
        return copy(image, BufferedImage.TYPE_INT_ARGB);
    }

    private static BufferedImage rgb(BufferedImage image) {
        return image.getType() == BufferedImage.TYPE_3BYTE_BGR ? image : copy(image, BufferedImage.TYPE_3BYTE_BGR);
    }

    private static BufferedImage copy(BufferedImage image, int type) {
        BufferedImage copy = new BufferedImage(image.getWidth(), image.getHeight(), type);
        Graphics2D g = copy.createGraphics();
        g.drawImage(image, 0, 0, null);
        g.dispose();
        return copy;
    }

    /** ffmpeg's arithmetic on numbers and the filter's variables: + - * /. */
    private static double eval(String expression, Map<String, Double> vars) {
        return new Object() {
            int at;

            double sum() {
                double v = product();
                while (at < expression.length() && (expression.charAt(at) == '+' || expression.charAt(at) == '-')) {
                    v = expression.charAt(at++) == '+' ? v + product() : v - product();
                }
                return v;
            }

            double product() {
                double v = term();
                while (at < expression.length() && (expression.charAt(at) == '*' || expression.charAt(at) == '/')) {
                    v = expression.charAt(at++) == '*' ? v * term() : v / term();
                }
                return v;
            }

            // No parentheses, functions, spaces or unary minus are parsed here, unlike ffmpeg's
            // expressions; a token starting with a digit is a number, and any other must be a
            // variable set for the filter.
            double term() {
                int start = at;
                while (at < expression.length() && (Character.isLetterOrDigit(expression.charAt(at)) || expression.charAt(at) == '.')) at++;
                String token = expression.substring(start, at);
                if (Character.isDigit(token.charAt(0))) return Double.parseDouble(token);
                Double v = vars.get(token);
                if (v == null) throw new IllegalArgumentException("unknown in expression: " + token);
                return v;
            }
        }.sum();
    }
}

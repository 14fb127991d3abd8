/*
 * Stand-in for Amazon S3, where the cameras keep their event pictures and videos, and which can't
 * be had here. It holds the objects that cameras put (putObject, as a camera's upload does) in
 * their motion bucket (MOTION_BUCKET, the bucket the cloud stand-in names in each device's
 * listing), and answers what the app's S3 client (the served AWS SDK) calls:
 * - ListObjectsV2 (GET /?list-type=2 with prefix and max-keys): the bucket's keys under the
 *   prefix, in key order;
 * - GetObject (GET /{key}, with an optional byte range): the object's bytes, its MD5 as ETag.
 * Each call is signed (AWS Signature Version 4) with credentials that the AWS IoT stand-in handed
 * out through the cloud stand-in's /v1/sts/client. The SDK reaches a bucket of us-east-1 at
 * {bucket}.s3.amazonaws.com on port 443: an HTTPS MockWebServer with this dispatcher listens there,
 * showing tls(), a certificate made for that name (a run points the name at this machine and
 * trusts the certificate, see the README).
 */
package awsiot;

import java.net.URLConnection;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;
import java.util.TreeMap;

import okhttp3.HttpUrl;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.RecordedRequest;
import okhttp3.tls.HandshakeCertificates;
import okhttp3.tls.HeldCertificate;
import okio.Buffer;

public class S3Server extends Dispatcher {
    /** The bucket the cameras put their event pictures in; its name carries its region. */
    public static final String MOTION_BUCKET = "standin-us-east-1";
    /** The name the AWS SDK reaches the bucket at. */
    public static final String HOST = MOTION_BUCKET + ".s3.amazonaws.com";
    private static HeldCertificate certificate;

    /** The bucket's objects by key. */
    private final Map<String, StoredObject> objects = new TreeMap<>();

    /** The certificate the bucket's name shows, for a run to trust. */
    public static synchronized HeldCertificate certificate() {
        if (certificate == null) {
            certificate = new HeldCertificate.Builder().commonName(HOST).addSubjectAlternativeName(HOST).build();
        }
        return certificate;
    }

    /** The bucket's TLS: its certificate for HOST. */
    public static HandshakeCertificates tls() {
        return new HandshakeCertificates.Builder().heldCertificate(certificate()).build();
    }

    /** A camera puts an object (a picture or a clip) into its bucket. */
    public synchronized void putObject(String key, byte[] content) {
        objects.put(key, new StoredObject(content, new Date()));
    }

    @Override
    public synchronized MockResponse dispatch(RecordedRequest request) {
        HttpUrl url = request.getRequestUrl();
        if (!HOST.equals(request.getHeader("Host"))) {
            return error(404, "NoSuchBucket", "The specified bucket does not exist", "");
        }
        if (!AwsIotServer.signedWithIssuedCredentials(request)) {
            return error(403, "SignatureDoesNotMatch", "The request signature we calculated does not match the signature you provided", "");
        }
        if (!"GET".equals(request.getMethod())) {
            return error(405, "MethodNotAllowed", "The specified method is not allowed against this resource", "");
        }
        if ("2".equals(url.queryParameter("list-type"))) {
            return list(url.queryParameter("prefix"), url.queryParameter("max-keys"));
        }
        String key = String.join("/", url.pathSegments());
        StoredObject object = objects.get(key);
        if (object == null) {
            return error(404, "NoSuchKey", "The specified key does not exist.", key);
        }
        return get(key, object, request.getHeader("Range"));
    }

    private MockResponse list(String prefix, String maxKeys) {
        String wanted = prefix == null ? "" : prefix;
        int limit = maxKeys == null ? 1000 : Integer.parseInt(maxKeys);
        StringBuilder contents = new StringBuilder();
        int count = 0;
        boolean truncated = false;
        for (Map.Entry<String, StoredObject> entry : objects.entrySet()) {
            if (!entry.getKey().startsWith(wanted)) {
                continue;
            }
            if (count == limit) {
                truncated = true;
                break;
            }
            StoredObject object = entry.getValue();
            contents.append("<Contents><Key>").append(xml(entry.getKey())).append("</Key><LastModified>")
                    .append(isoTime(object.lastModified)).append("</LastModified><ETag>&quot;").append(object.md5)
                    .append("&quot;</ETag><Size>").append(object.content.length).append("</Size><StorageClass>STANDARD</StorageClass></Contents>");
            count++;
        }
        String body = "<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n<ListBucketResult xmlns=\"http://s3.amazonaws.com/doc/2006-03-01/\">"
                + "<Name>" + MOTION_BUCKET + "</Name><Prefix>" + xml(wanted) + "</Prefix><KeyCount>" + count + "</KeyCount><MaxKeys>"
                + limit + "</MaxKeys><IsTruncated>" + truncated + "</IsTruncated>" + contents + "</ListBucketResult>";
        return new MockResponse().setHeader("Content-Type", "application/xml").setBody(body);
    }

    /** The object, or the bytes of a range "bytes=first-" or "bytes=first-last". */
    private MockResponse get(String key, StoredObject object, String range) {
        int first = 0;
        int last = object.content.length - 1;
        MockResponse response = new MockResponse();
        if (range != null && range.startsWith("bytes=")) {
            String[] bounds = range.substring("bytes=".length()).split("-", -1);
            first = Integer.parseInt(bounds[0]);
            if (!bounds[1].isEmpty()) {
                last = Math.min(last, Integer.parseInt(bounds[1]));
            }
            if (first >= object.content.length) {
                return error(416, "InvalidRange", "The requested range is not satisfiable", key);
            }
            response.setResponseCode(206).setHeader("Content-Range", "bytes " + first + "-" + last + "/" + object.content.length);
        }
        String type = URLConnection.guessContentTypeFromName(key);
        SimpleDateFormat httpTime = new SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss 'GMT'", Locale.US);
        httpTime.setTimeZone(TimeZone.getTimeZone("GMT"));
        return response.setHeader("Content-Type", type == null ? "application/octet-stream" : type)
                .setHeader("ETag", "\"" + object.md5 + "\"")
                .setHeader("Last-Modified", httpTime.format(object.lastModified))
                .setHeader("Accept-Ranges", "bytes")
                .setBody(new Buffer().write(object.content, first, last - first + 1));
    }

    private static MockResponse error(int status, String code, String message, String key) {
        return new MockResponse().setResponseCode(status).setHeader("Content-Type", "application/xml")
                .setBody("<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n<Error><Code>" + code + "</Code><Message>" + message
                        + "</Message><Key>" + xml(key) + "</Key><RequestId>standin</RequestId></Error>");
    }

    private static String xml(String text) {
        return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }

    private static String isoTime(Date time) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US);
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        return format.format(time);
    }

    private static final class StoredObject {
        final byte[] content;
        final Date lastModified;
        final String md5;

        StoredObject(byte[] content, Date lastModified) {
            this.content = content;
            this.lastModified = lastModified;
            try {
                StringBuilder hex = new StringBuilder();
                for (byte b : MessageDigest.getInstance("MD5").digest(content)) {
                    hex.append(String.format("%02x", b));
                }
                this.md5 = hex.toString();
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        }
    }
}

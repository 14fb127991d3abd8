/*
 * Stand-in for Stripe's API servers (billing; not to be had here), which the Stripe Android SDK
 * calls at https://api.stripe.com. It is the request dispatcher of an OkHttp MockWebServer on this
 * machine that a test starts as an HTTPS tunnel proxy with serverSockets(). routeStripeTo points the
 * SDK at it the way a phone's proxy setting would: the JVM routes its connections to *.stripe.com
 * through the stand-in, and the stand-in's own certificate for *.stripe.com is trusted; restore()
 * puts both settings back.
 * It makes a card token (POST /v1/tokens) from the card that a client sends: the number must pass
 * the Luhn check, the expiry must not have passed and the CVC must have 3 or 4 digits, else it
 * answers a card error as Stripe does. A token charges nothing: payments are the app's cloud's, whose
 * billing stand-in never lets one succeed. The SDK's analytics and fingerprint calls are answered
 * empty.
 */
package stripeapi;

import java.io.IOException;
import java.math.BigInteger;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.net.ProxySelector;
import java.net.SocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.KeyStore;
import java.security.cert.Certificate;
import java.security.cert.X509Certificate;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManagerFactory;
import javax.security.auth.x500.X500Principal;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.RecordedRequest;
import okhttp3.mockwebserver.SocketPolicy;

import org.bouncycastle.asn1.x509.Extension;
import org.bouncycastle.asn1.x509.GeneralName;
import org.bouncycastle.asn1.x509.GeneralNames;
import org.bouncycastle.x509.X509V3CertificateGenerator;
import org.json.JSONException;
import org.json.JSONObject;

public class StripeServer extends Dispatcher {
    private static final String HOSTS = "*.stripe.com";
    private final SSLContext serverContext;
    private final SSLContext clientContext;
    private ProxySelector earlierProxies;
    private SSLSocketFactory earlierSockets;

    public StripeServer() throws Exception {
        KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
        generator.initialize(2048);
        KeyPair keys = generator.generateKeyPair();
        X509Certificate certificate = certificate(keys);

        KeyStore serverKeys = KeyStore.getInstance(KeyStore.getDefaultType());
        serverKeys.load(null, null);
        serverKeys.setKeyEntry("stripe", keys.getPrivate(), new char[0], new Certificate[] {certificate});
        KeyManagerFactory keyManagers = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        keyManagers.init(serverKeys, new char[0]);
        serverContext = SSLContext.getInstance("TLS");
        serverContext.init(keyManagers.getKeyManagers(), null, null);

        KeyStore trusted = KeyStore.getInstance(KeyStore.getDefaultType());
        trusted.load(null, null);
        trusted.setCertificateEntry("stripe", certificate);
        TrustManagerFactory trustManagers = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
        trustManagers.init(trusted);
        clientContext = SSLContext.getInstance("TLS");
        clientContext.init(null, trustManagers.getTrustManagers(), null);
    }

    /** The sockets the stand-in's server answers TLS on, with its certificate for *.stripe.com. */
    public SSLSocketFactory serverSockets() {
        return serverContext.getSocketFactory();
    }

    /** Routes the JVM's connections to Stripe's hosts through the stand-in at host and port. */
    public void routeStripeTo(String host, int port) {
        earlierProxies = ProxySelector.getDefault();
        earlierSockets = HttpsURLConnection.getDefaultSSLSocketFactory();
        Proxy proxy = new Proxy(Proxy.Type.HTTP, new InetSocketAddress(host, port));
        ProxySelector.setDefault(new ProxySelector() {
            @Override
            public List<Proxy> select(URI uri) {
                String host = uri.getHost();
                if (host != null && (host.equals("stripe.com") || host.endsWith(".stripe.com"))) {
                    return Collections.singletonList(proxy);
                }
                return earlierProxies == null ? Collections.singletonList(Proxy.NO_PROXY) : earlierProxies.select(uri);
            }

            @Override
            public void connectFailed(URI uri, SocketAddress address, IOException e) {
            }
        });
        HttpsURLConnection.setDefaultSSLSocketFactory(clientContext.getSocketFactory());
    }

    public void restore() {
        ProxySelector.setDefault(earlierProxies);
        HttpsURLConnection.setDefaultSSLSocketFactory(earlierSockets);
    }

    /** Each connection opens with the proxy's CONNECT, after which it turns to TLS. */
    @Override
    public MockResponse peek() {
        return new MockResponse().setSocketPolicy(SocketPolicy.UPGRADE_TO_SSL_AT_END);
    }

    @Override
    public MockResponse dispatch(RecordedRequest request) {
        if ("CONNECT".equals(request.getMethod())) {
            return new MockResponse().setSocketPolicy(SocketPolicy.UPGRADE_TO_SSL_AT_END);
        }
        String path = request.getPath() == null ? "" : request.getPath().replaceAll("\\?.*", "");
        try {
            if ("POST".equals(request.getMethod()) && "/v1/tokens".equals(path)) {
                // No API key is checked: a request without one still gets a token, where Stripe
                // answers 401.
                return cardToken(form(request.getBody().readUtf8()));
            }
            // Any other path, known or not, answers 200 with an empty object; Stripe answers an
            // unknown path with 404 and an invalid_request_error.
            return json(200, new JSONObject());
        } catch (JSONException e) {
            return error(400, "invalid_request_error", null, null, e.getMessage());
        }
    }

    private MockResponse cardToken(Map<String, String> form) throws JSONException {
        String number = form.getOrDefault("card[number]", "").replaceAll("\\s", "");
        int month = parseInt(form.get("card[exp_month]"));
        int year = parseInt(form.get("card[exp_year]"));
        if (year < 100) {
            year += 2000;
        }
        String cvc = form.getOrDefault("card[cvc]", "");
        if (!luhn(number)) {
            return error(402, "card_error", "incorrect_number", "number", "Your card number is incorrect.");
        }
        Calendar now = Calendar.getInstance();
        int thisMonth = now.get(Calendar.YEAR) * 12 + now.get(Calendar.MONTH) + 1;
        // A past expiry year still answers invalid_expiry_month on exp_month; Stripe names
        // invalid_expiry_year for it.
        if (month < 1 || month > 12 || year * 12 + month < thisMonth) {
            return error(402, "card_error", "invalid_expiry_month", "exp_month", "Your card's expiration date is invalid.");
        }
        if (!cvc.matches("\\d{3,4}")) {
            return error(402, "card_error", "invalid_cvc", "cvc", "Your card's security code is invalid.");
        }
        // Country and funding are fixed as US and credit for every card, where Stripe takes them
        // from the card's issuer; the card also has fewer fields than Stripe's card object.
        JSONObject card = new JSONObject()
                .put("id", "card_" + random())
                .put("object", "card")
                .put("brand", brand(number))
                .put("country", "US")
                .put("exp_month", month)
                .put("exp_year", year)
                .put("funding", "credit")
                .put("last4", number.substring(number.length() - 4));
        return json(200, new JSONObject()
                .put("id", "tok_" + random())
                .put("object", "token")
                .put("card", card)
                .put("created", System.currentTimeMillis() / 1000)
                .put("livemode", false)
                .put("type", "card")
                .put("used", false));
    }

    private static boolean luhn(String number) {
        if (!number.matches("\\d{12,19}")) {
            return false;
        }
        int sum = 0;
        for (int i = 0; i < number.length(); i++) {
            int digit = number.charAt(number.length() - 1 - i) - '0';
            if (i % 2 == 1) {
                digit *= 2;
                if (digit > 9) {
                    digit -= 9;
                }
            }
            sum += digit;
        }
        return sum % 10 == 0;
    }

    /**
     * Only four brands are told apart; JCB, Diners Club and UnionPay numbers come back as Unknown,
     * where Stripe names them.
     */
    private static String brand(String number) {
        if (number.startsWith("4")) {
            return "Visa";
        } else if (number.matches("5[1-5].*|2[2-7].*")) {
            return "MasterCard";
        } else if (number.matches("3[47].*")) {
            return "American Express";
        } else if (number.matches("6011.*|65.*")) {
            return "Discover";
        }
        return "Unknown";
    }

    private static X509Certificate certificate(KeyPair keys) throws Exception {
        X500Principal name = new X500Principal("CN=" + HOSTS);
        long now = System.currentTimeMillis();
        X509V3CertificateGenerator generator = new X509V3CertificateGenerator();
        generator.setSerialNumber(BigInteger.valueOf(now));
        generator.setIssuerDN(name);
        generator.setSubjectDN(name);
        generator.setNotBefore(new Date(now - 86_400_000L));
        generator.setNotAfter(new Date(now + 86_400_000L));
        generator.setPublicKey(keys.getPublic());
        generator.setSignatureAlgorithm("SHA256withRSA");
        generator.addExtension(Extension.subjectAlternativeName, false,
                new GeneralNames(new GeneralName(GeneralName.dNSName, HOSTS)));
        return generator.generate(keys.getPrivate());
    }

    private static Map<String, String> form(String body) {
        Map<String, String> form = new LinkedHashMap<>();
        for (String pair : body.split("&")) {
            int equals = pair.indexOf('=');
            if (equals > 0) {
                form.put(URLDecoder.decode(pair.substring(0, equals), StandardCharsets.UTF_8),
                        URLDecoder.decode(pair.substring(equals + 1), StandardCharsets.UTF_8));
            }
        }
        return form;
    }

    private static int parseInt(String value) {
        try {
            return value == null ? 0 : Integer.parseInt(value);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static String random() {
        return UUID.randomUUID().toString().replace("-", "").substring(0, 24);
    }

    private static MockResponse json(int status, JSONObject body) {
        return new MockResponse().setResponseCode(status).setHeader("Content-Type", "application/json").setBody(body.toString());
    }

    private static MockResponse error(int status, String type, String code, String param, String message) {
        try {
            JSONObject error = new JSONObject().put("type", type).put("message", message);
            if (code != null) {
                error.put("code", code).put("param", param);
            }
            return json(status, new JSONObject().put("error", error));
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }
}

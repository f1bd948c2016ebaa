// Backend stand-in for the app's servers (legacy, center and data-collection hosts); not the real service.
package com.zalsalix.stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.security.KeyStore;
import java.security.cert.Certificate;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executors;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

/**
 * Starts the stand-in on an http and an https port. Both hosts of the app share the ports; a
 * request is routed by its path (newMiddle-service/..., teacher-center/..., datacollect/...).
 */
public class StubServer {

    // uc.qbox.me: the storage SDK's (Qiniu) zone query host; its upload host is then legacy.example.
    public static final String HOSTS = "legacy.example center.example datacoll.example uc.qbox.me";
    public static final String STORE_PASSWORD = "stubserver";
    /** The loopback address it listens on and maps the hosts to (another one lets two runs share a machine). */
    public static final String ADDRESS = System.getProperty("stubserver.address", "127.0.0.1");

    private final List<HttpServer> servers = new ArrayList<HttpServer>();
    private final Router router;

    private StubServer(State state) {
        this.router = new Router(state);
    }

    public State state() {
        return router.state;
    }

    /** Starts on the given ports (0 or less skips that port), using the seed data file and a cert in target/stubserver. */
    public static StubServer start(int httpPort, int httpsPort) throws IOException {
        return start(httpPort, httpsPort, prepare(new File("target/stubserver")));
    }

    public static StubServer start(int httpPort, int httpsPort, Setup setup) throws IOException {
        StubServer s = new StubServer(State.load(State.dataFile()));
        HttpHandler h = new HttpHandler() {
            @Override
            public void handle(HttpExchange ex) throws IOException {
                s.serve(ex);
            }
        };
        if (httpPort > 0) {
            HttpServer http = HttpServer.create(new InetSocketAddress(ADDRESS, httpPort), 50);
            http.createContext("/", h);
            s.servers.add(http);
        }
        if (httpsPort > 0) {
            HttpsServer https = HttpsServer.create(new InetSocketAddress(ADDRESS, httpsPort), 50);
            https.setHttpsConfigurator(new HttpsConfigurator(sslContext(setup)));
            https.createContext("/", h);
            s.servers.add(https);
        }
        for (HttpServer server : s.servers) {
            server.setExecutor(Executors.newCachedThreadPool());
            server.start();
        }
        return s;
    }

    public int port(int index) {
        return servers.get(index).getAddress().getPort();
    }

    public void stop() {
        for (HttpServer server : servers) {
            server.stop(0);
        }
        servers.clear();
    }

    /** Paths a caller sets as system properties before any network use. */
    public static class Setup {
        public File hostsFile;
        public File keyStore;
        public File trustStore;
        public String password = STORE_PASSWORD;

        /** Sets jdk.net.hosts.file and javax.net.ssl.trustStore(Password). */
        public void apply() {
            System.setProperty("jdk.net.hosts.file", hostsFile.getAbsolutePath());
            System.setProperty("javax.net.ssl.trustStore", trustStore.getAbsolutePath());
            System.setProperty("javax.net.ssl.trustStorePassword", password);
        }
    }

    /**
     * Writes into dir a hosts file mapping the app's host names to ADDRESS, a key store with a
     * self-signed certificate for them (made by the JDK's keytool) and a trust store holding that
     * certificate. Existing files are kept.
     */
    public static Setup prepare(File dir) throws IOException {
        dir.mkdirs();
        Setup s = new Setup();
        s.hostsFile = new File(dir, "hosts");
        s.keyStore = new File(dir, "server.p12");
        s.trustStore = new File(dir, "truststore.p12");
        FileOutputStream hosts = new FileOutputStream(s.hostsFile);
        hosts.write((ADDRESS + " " + HOSTS + " localhost\n").getBytes(StandardCharsets.UTF_8));
        hosts.close();
        if (!s.keyStore.exists() || !s.trustStore.exists() || !names(s.keyStore).contains("uc.qbox.me")) {
            s.keyStore.delete();
            String keytool = System.getProperty("java.home") + File.separator + "bin" + File.separator + "keytool";
            ProcessBuilder pb = new ProcessBuilder(keytool, "-genkeypair", "-alias", "stub", "-keyalg", "RSA",
                    "-keysize", "2048", "-validity", "3650", "-storetype", "PKCS12",
                    "-keystore", s.keyStore.getAbsolutePath(), "-storepass", STORE_PASSWORD, "-keypass", STORE_PASSWORD,
                    "-dname", "CN=legacy.example",
                    "-ext", "SAN=dns:legacy.example,dns:center.example,dns:datacoll.example,dns:uc.qbox.me,dns:localhost,ip:127.0.0.1");
            pb.redirectErrorStream(true);
            try {
                Process p = pb.start();
                readAll(p.getInputStream());
                if (p.waitFor() != 0) {
                    throw new IOException("keytool failed");
                }
                KeyStore ks = loadStore(s.keyStore);
                Certificate cert = ks.getCertificate("stub");
                KeyStore ts = KeyStore.getInstance("PKCS12");
                ts.load(null, null);
                ts.setCertificateEntry("stub", cert);
                FileOutputStream out = new FileOutputStream(s.trustStore);
                ts.store(out, STORE_PASSWORD.toCharArray());
                out.close();
            } catch (IOException e) {
                throw e;
            } catch (Exception e) {
                throw new IOException(e);
            }
        }
        return s;
    }

    /** The host names a kept certificate covers (a new host name means a new certificate). */
    private static String names(File keyStore) {
        try {
            return String.valueOf(((java.security.cert.X509Certificate) loadStore(keyStore).getCertificate("stub")).getSubjectAlternativeNames());
        } catch (Exception e) {
            return "";
        }
    }

    private static KeyStore loadStore(File f) throws Exception {
        KeyStore ks = KeyStore.getInstance("PKCS12");
        FileInputStream in = new FileInputStream(f);
        ks.load(in, STORE_PASSWORD.toCharArray());
        in.close();
        return ks;
    }

    private static SSLContext sslContext(Setup setup) throws IOException {
        try {
            KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
            kmf.init(loadStore(setup.keyStore), STORE_PASSWORD.toCharArray());
            SSLContext ctx = SSLContext.getInstance("TLS");
            ctx.init(kmf.getKeyManagers(), null, null);
            return ctx;
        } catch (Exception e) {
            throw new IOException(e);
        }
    }

    static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        int n;
        while ((n = in.read(buf)) > 0) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }

    private void serve(HttpExchange ex) throws IOException {
        byte[] body;
        int code = 200;
        String type = "application/json;charset=UTF-8";
        try {
            byte[] in = readAll(ex.getRequestBody());
            Router.Result r = router.route(ex.getRequestMethod(), ex.getRequestURI(), ex.getRequestHeaders(), in);
            code = r.code;
            body = r.body;
            if (r.type != null) {
                type = r.type;
            }
        } catch (Exception e) {
            e.printStackTrace();
            code = 500;
            body = ("{\"returnNo\":\"9999\",\"returnInfo\":\"" + e + "\"}").getBytes(StandardCharsets.UTF_8);
        }
        ex.getResponseHeaders().set("Content-Type", type);
        ex.getResponseHeaders().set("X-Reqid", Integer.toHexString(System.identityHashCode(ex)));
        ex.sendResponseHeaders(code, body.length == 0 ? -1 : body.length);
        OutputStream out = ex.getResponseBody();
        out.write(body);
        out.close();
    }

    static final Gson GSON = new GsonBuilder().serializeNulls().create();

    /** Starts alone: [httpPort [httpsPort [dir]]], defaults 80, 443, target/stubserver. */
    public static void main(String[] args) throws Exception {
        int http = Integer.parseInt(args.length > 0 ? args[0] : System.getProperty("stubserver.http", "80"));
        int https = Integer.parseInt(args.length > 1 ? args[1] : System.getProperty("stubserver.https", "443"));
        File dir = new File(args.length > 2 ? args[2] : "target/stubserver");
        Setup setup = prepare(dir);
        start(http, https, setup);
        System.out.println("Backend stand-in on http " + http + ", https " + https + "; data " + State.dataFile());
        System.out.println("-Djdk.net.hosts.file=" + setup.hostsFile.getAbsolutePath()
                + " -Djavax.net.ssl.trustStore=" + setup.trustStore.getAbsolutePath()
                + " -Djavax.net.ssl.trustStorePassword=" + setup.password);
    }
}

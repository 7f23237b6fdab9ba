// Stand-in for the Quran CDN (cdn.example/alquran): serves real zips of the files under stubs/cdn.
package example.cdn;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.Arrays;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/**
 * Stands in for the Quran CDN (cdn.example/alquran) that the recitation and translation zips are
 * downloaded from. It serves GET /alquran/recitation/&lt;reciter&gt;/&lt;surah&gt;.zip and
 * GET /alquran/trans/&lt;id&gt;.zip as real zips, made on each request from the files it holds in
 * the folder of the same path without ".zip" (stubs/cdn/alquran/trans/2/2.xml becomes trans/2.zip
 * holding 2.xml). The entries are flat, as the app unzips them into one folder. Anything it does
 * not hold is a 404.
 * <p>
 * Run: {@code java stubs/cdn/src/main/java/example/cdn/CdnServer.java [port] [root]} (defaults 8123
 * and stubs/cdn), then point the app at it with the KEY_CDN_URL preference, for example
 * "http://127.0.0.1:8123/alquran".
 */
public class CdnServer {

    private final File root;
    private final HttpServer server;

    public CdnServer(File root, int port) throws IOException {
        this.root = root.getCanonicalFile();
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                serve(exchange);
            }
        });
    }

    public void start() {
        server.start();
    }

    public void stop() {
        server.stop(0);
    }

    /** The port listened on; with port 0 the system picks a free one. */
    public int getPort() {
        return server.getAddress().getPort();
    }

    private void serve(HttpExchange exchange) throws IOException {
        try {
            String path = exchange.getRequestURI().getPath();
            File folder = path.endsWith(".zip")
                    ? new File(root, path.substring(0, path.length() - ".zip".length())).getCanonicalFile()
                    : null;
            File[] files = folder != null && folder.getPath().startsWith(root.getPath() + File.separator)
                    ? folder.listFiles() : null;
            if (!"GET".equals(exchange.getRequestMethod()) || files == null || files.length == 0) {
                exchange.sendResponseHeaders(404, -1);
                return;
            }
            Arrays.sort(files);
            exchange.getResponseHeaders().set("Content-Type", "application/zip");
            exchange.sendResponseHeaders(200, 0);
            try (ZipOutputStream zip = new ZipOutputStream(exchange.getResponseBody())) {
                byte[] buffer = new byte[8192];
                for (File file : files) {
                    if (!file.isFile()) {
                        continue;
                    }
                    zip.putNextEntry(new ZipEntry(file.getName()));
                    try (InputStream in = new FileInputStream(file)) {
                        int count;
                        while ((count = in.read(buffer)) != -1) {
                            zip.write(buffer, 0, count);
                        }
                    }
                    zip.closeEntry();
                }
            }
        } finally {
            exchange.close();
        }
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8123;
        File root = new File(args.length > 1 ? args[1] : "stubs/cdn");
        CdnServer cdn = new CdnServer(root, port);
        cdn.start();
        System.out.println("CDN stand-in serving " + cdn.root + " on http://127.0.0.1:" + cdn.getPort() + "/alquran");
    }
}

/*
 * Stand-in for the recitation server that Download.filepath names, which can't be reached here.
 * It serves the files of one folder under the paths that Download asks for
 * (/data/Alafasy_64kbps/SSSAAA.mp3) and answers 404 for a file that the folder lacks. The app
 * reaches it as the JVM's HTTP proxy (http.proxyHost, http.proxyPort), so the URL stays as written.
 * Run by hand: java stubs/recitation/RecitationServer.java FOLDER [PORT]
 */
package recitation;

import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.file.Files;

public class RecitationServer {

	static final String PATH = "/data/Alafasy_64kbps/";

	public static HttpServer start(File folder, int port) throws IOException {
		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
		server.createContext(PATH, exchange -> {
			File file = new File(folder, exchange.getRequestURI().getPath().substring(PATH.length()));
			if (file.isFile()) {
				byte[] body = Files.readAllBytes(file.toPath());
				exchange.sendResponseHeaders(200, body.length);
				try (OutputStream out = exchange.getResponseBody()) {
					out.write(body);
				}
			} else {
				exchange.sendResponseHeaders(404, -1);
			}
			exchange.close();
		});
		server.start();
		return server;
	}

	public static void main(String[] args) throws IOException {
		start(new File(args[0]), args.length > 1 ? Integer.parseInt(args[1]) : 18089);
	}
}

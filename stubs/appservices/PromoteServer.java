package appservices;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/**
 * Stand-in for the maker's "more games" promotion service (http://appservices.example//newMore.php),
 * which AppInfoManager asks for the list of promoted apps. It answers on 127.0.0.1: newMore.php gives
 * the JSON array of stubs/appservices/apps.json ({base} becomes this server's address), and
 * /icons/NAME gives stubs/appservices/icons/NAME. Paths are relative to the project folder.
 * <p>
 * From code: {@code PromoteServer.start(0)} takes a free port and points the setting
 * {@code promote.service} (the system property AppInfoManager reads) at it. From a shell:
 * {@code java -cp target/classes appservices.PromoteServer [PORT]} prints the setting to pass.
 */
public final class PromoteServer implements HttpHandler {
	private static final File DIR = new File("stubs/appservices");

	public static HttpServer start(int port) throws IOException {
		HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
		server.createContext("/", new PromoteServer());
		server.start();
		System.setProperty("promote.service", "http://127.0.0.1:" + server.getAddress().getPort()
				+ "/newMore.php?appid=");
		return server;
	}

	public static void main(String[] args) throws IOException {
		start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
		System.out.println("-Dpromote.service=" + System.getProperty("promote.service"));
	}

	@Override
	public void handle(HttpExchange exchange) throws IOException {
		String path = exchange.getRequestURI().getPath();
		byte[] body;
		try {
			if (path.startsWith("/icons/")) {
				body = Files.readAllBytes(new File(DIR, "icons/" + new File(path).getName()).toPath());
			} else {
				body = new String(Files.readAllBytes(new File(DIR, "apps.json").toPath()), StandardCharsets.UTF_8)
						.replace("{base}", "http://127.0.0.1:" + exchange.getLocalAddress().getPort())
						.getBytes(StandardCharsets.UTF_8);
			}
		} catch (IOException e) {
			exchange.sendResponseHeaders(404, -1);
			exchange.close();
			return;
		}
		exchange.sendResponseHeaders(200, body.length);
		OutputStream out = exchange.getResponseBody();
		out.write(body);
		out.close();
	}
}

/*
 * Stand-in for the app's backend at backend.example, a server that can't be had here: an HTTPS
 * server on 127.0.0.1:443 that answers the three lists that HomeActivity asks for with
 * {"server_response":[...]}, made from the records stored for each list in a folder, and serves the
 * picture files that the records' img values name (https://backend.example/pictures/NAME).
 *
 * Run from the project's root, after a build made the key store: a process of its own, stopped by
 * whoever started it. It prints "ready" once it listens.
 *   java stubs/backend/Backend.java target/backend.p12 PASSWORD [FOLDER]
 * FOLDER holds doctores.json, mashfa.json and aeadat.json (each a JSON array of records) and the
 * pictures; it is stubs/backend/records when not given.
 */
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.KeyStore;
import java.util.Map;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public class Backend {

	private static final Map<String, String> LISTS = Map.of(
			"/Dctor/doctores.php", "doctores.json",
			"/Dctor/mashfa.php", "mashfa.json",
			"/API/aeadat.php", "aeadat.json");

	public static void main(String[] args) throws Exception {
		char[] password = args[1].toCharArray();
		Path folder = Paths.get(args.length > 2 ? args[2] : "stubs/backend/records");
		KeyStore keyStore = KeyStore.getInstance("PKCS12");
		try (InputStream in = Files.newInputStream(Paths.get(args[0]))) {
			keyStore.load(in, password);
		}
		KeyManagerFactory keys = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
		keys.init(keyStore, password);
		SSLContext ssl = SSLContext.getInstance("TLS");
		ssl.init(keys.getKeyManagers(), null, null);

		HttpsServer server = HttpsServer.create(new InetSocketAddress("127.0.0.1", 443), 0);
		server.setHttpsConfigurator(new HttpsConfigurator(ssl));
		server.createContext("/", exchange -> {
			String path = exchange.getRequestURI().getPath();
			Path file = LISTS.containsKey(path) ? folder.resolve(LISTS.get(path))
					: path.startsWith("/pictures/") ? folder.resolve(Paths.get(path).getFileName().toString()) : null;
			byte[] body;
			if (file == null || !Files.isRegularFile(file)) {
				body = "not found".getBytes(StandardCharsets.UTF_8);
				exchange.sendResponseHeaders(404, body.length);
			}
			else {
				body = Files.readAllBytes(file);
				if (LISTS.containsKey(path)) {
					String records = new String(body, StandardCharsets.UTF_8).trim();
					body = ("{\"server_response\":" + records + "}").getBytes(StandardCharsets.UTF_8);
					exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
				}
				exchange.sendResponseHeaders(200, body.length);
			}
			try (OutputStream out = exchange.getResponseBody()) {
				out.write(body);
			}
		});
		server.start();
		System.out.println("ready");
	}
}

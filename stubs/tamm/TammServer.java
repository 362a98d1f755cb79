// Stand-in for the CSV web service that Store_Tamm reads: serves a CSV file over HTTPS on 127.0.0.1:443
// with the self-signed certificate for events.example in server.p12 (password "changeit").
// Start, from the project's folder: java stubs/tamm/TammServer.java FILE.csv   (the file: a header line, then name;date;kid rows)

import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.FileInputStream;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.KeyStore;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public class TammServer {

	public static void main( final String[] args ) throws Exception {
		final char[] password = "changeit".toCharArray();
		final KeyStore keys = KeyStore.getInstance( "PKCS12" );
		try( FileInputStream in = new FileInputStream( "stubs/tamm/server.p12" ) ) {
			keys.load( in, password );
		}
		final KeyManagerFactory kmf = KeyManagerFactory.getInstance( KeyManagerFactory.getDefaultAlgorithm() );
		kmf.init( keys, password );
		final SSLContext ssl = SSLContext.getInstance( "TLS" );
		ssl.init( kmf.getKeyManagers(), null, null );

		final HttpsServer server = HttpsServer.create( new InetSocketAddress( "127.0.0.1", 443 ), 0 );
		server.setHttpsConfigurator( new HttpsConfigurator( ssl ) );
		server.createContext( "/intern/webservice_geblist.php", exchange -> {
			// The file is read anew for each request, so it can be changed while the server runs.
			final boolean auth = exchange.getRequestHeaders().getFirst( "Authorization" ) != null;
			final byte[] body = auth ? Files.readAllBytes( Path.of( args[0] ) ) : "Login required".getBytes();
			exchange.getResponseHeaders().set( "Content-Type", "text/csv; charset=utf-8" );
			exchange.sendResponseHeaders( auth ? 200 : 401, body.length );
			exchange.getResponseBody().write( body );
			exchange.close();
		} );
		server.start();
		System.out.println( "Serving " + args[0] + " on https://events.example/intern/webservice_geblist.php" );
	}

}

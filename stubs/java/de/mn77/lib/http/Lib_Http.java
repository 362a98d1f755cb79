// Stand-in for the outside library de.mn77.lib: HTTP requests, through the JDK's HTTP client.
package de.mn77.lib.http;

import de.mn77.base.error.Err_Runtime;

import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.Base64;

public class Lib_Http {

	/**
	 * A GET with basic authentication; the body as UTF-8 text. A status other than 200 throws.
	 */
	public static String fetch( final String url, final String[] login, final int timeoutMillis ) throws Exception {
		final Duration timeout = Duration.ofMillis( timeoutMillis );
		final String auth = Base64.getEncoder().encodeToString( (login[0] + ":" + login[1]).getBytes( StandardCharsets.UTF_8 ) );
		final HttpRequest request = HttpRequest.newBuilder( URI.create( url ) ).timeout( timeout ).header( "Authorization", "Basic " + auth ).GET().build();
		final HttpResponse<String> response = HttpClient.newBuilder().connectTimeout( timeout ).build().send( request, HttpResponse.BodyHandlers.ofString( StandardCharsets.UTF_8 ) );
		if( response.statusCode() != 200 )
			throw new Err_Runtime( "HTTP status " + response.statusCode() + " from " + url );
		return response.body();
	}

}

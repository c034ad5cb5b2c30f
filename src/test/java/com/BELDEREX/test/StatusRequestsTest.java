/*
 * Runs AsyncPing, AsyncRequestUID and AsyncRequestNID against an HTTP server on a free local port,
 * which is started once before all tests and stopped after them; each test calls execute, waits on
 * get, and checks the returned text and any field the request left set.
 */
package com.BELDEREX.test;

import static org.junit.Assert.assertEquals;

import com.sun.net.httpserver.HttpServer;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

/** The status requests, against a local URL answering their JSON. */
@RunWith(RobolectricTestRunner.class)
public class StatusRequestsTest {
	private static HttpServer http;
	private static String base;

	@BeforeClass
	public static void serve() throws Exception {
		// Port 0 lets the system pick a free port, which is read back below to build base.
		http = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		http.createContext("/", ex -> {
			String path = ex.getRequestURI().getPath();
			// Only the exact path /ok is accepted; any other, such as /ping or /no, gets result
			// false with its message.
			byte[] body = (path.equals("/ok") ? "{\"result\":true,\"message\":\"fine\",\"title\":\"Welcome\",\"rules\":\"Be kind\"}"
					: "{\"result\":false,\"message\":\"Unknown device\"}").getBytes(StandardCharsets.UTF_8);
			ex.sendResponseHeaders(200, body.length);
			OutputStream out = ex.getResponseBody();
			out.write(body);
			out.close();
		});
		http.start();
		base = "http://localhost:" + http.getAddress().getPort();
	}

	@AfterClass
	public static void stop() {
		http.stop(0);
	}

	@Test
	public void pingReturnsTheBody() throws Exception {
		// The expected text ends in a newline that the server does not send.
		assertEquals("{\"result\":false,\"message\":\"Unknown device\"}\n", new AsyncPing().execute(base + "/ping").get());
	}

	@Test
	public void uidReturnsTheMessage() throws Exception {
		AsyncRequestUID uid = new AsyncRequestUID();
		assertEquals("fine", uid.execute(base + "/ok").get());
		assertEquals(true, uid.flagResult);
	}

	@Test
	public void nidReturnsTheTitleAndKeepsTheRulesOrTheMessageWhenRefused() throws Exception {
		AsyncRequestNID nid = new AsyncRequestNID();
		assertEquals("Welcome", nid.execute(base + "/ok").get());
		assertEquals("Be kind", nid.rules);
		// A new instance, so the null rules checked below cannot be left over from the accepted
		// call.
		AsyncRequestNID refused = new AsyncRequestNID();
		assertEquals("Unknown device", refused.execute(base + "/no").get());
		assertEquals(null, refused.rules);
	}
}

/*
 * Sends an HTTP GET on a background thread and reduces the JSON reply to its "message" string,
 * storing its boolean "result" in flagResult. getUrlData sends the request with 30-second connect
 * and read timeouts, and generateString collects the body line by line. Errors of any kind are
 * swallowed, so the task returns null on failure.
 */
package com.BELDEREX.test;

import android.os.AsyncTask;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.URI;
import java.net.URISyntaxException;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;
import org.json.JSONObject;

public class AsyncRequestUID extends AsyncTask<Object, Void, String> {

	/**
	 * Set from the reply's "result" key and left untouched when the request or parsing fails
	 * before that key is read.
	 */
	boolean flagResult;

	@Override
	protected String doInBackground(Object... param) 
	{
		String status = null;
		
		try 
		{
			String dataString = getUrlData((String)param[0]);
			
			if(dataString == null)
				status = null;
			else
			{
				JSONObject rootToken = new JSONObject(dataString);
				flagResult = rootToken.getBoolean("result");
				// The message is returned whether result is true or false, so only flagResult
				// tells success from failure.
				status = rootToken.getString("message");
			}
		} 
		catch (Exception e) 
		{

		}
		
		return status;
	}
	
	protected String getUrlData(String url) throws IOException, URISyntaxException 
	{
		HttpParams httpParameters = new BasicHttpParams();
		// Set the timeout in milliseconds until a connection is established.
		int timeoutConnection = 30000;
		HttpConnectionParams.setConnectionTimeout(httpParameters, timeoutConnection);
		// Set the default socket timeout (SO_TIMEOUT) 
		// in milliseconds which is the timeout for waiting for data.
		int timeoutSocket = 30000;
		HttpConnectionParams.setSoTimeout(httpParameters, timeoutSocket);

		DefaultHttpClient client = new DefaultHttpClient(httpParameters);

		HttpGet getRequest = new HttpGet(new URI(url));

		HttpResponse getResponse = client.execute(getRequest);

		//get response

		HttpEntity getResponseEntity = getResponse.getEntity();

		// Shutting down in finally frees the connection on both success and error.
		try { return generateString(getResponseEntity.getContent()); } finally { client.getConnectionManager().shutdown(); }

	}

	protected static String generateString(InputStream stream) throws IOException {

		BufferedReader buffer = new BufferedReader(new InputStreamReader(stream));
		StringBuilder sb = new StringBuilder();
		String cur;

		while ((cur = buffer.readLine()) != null) {
			// "\r\n" endings come out as "\n", and a trailing newline is always added.
			sb.append(cur + "\n");
		}

		return sb.toString();
	}
}

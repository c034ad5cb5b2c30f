/*
 * Runs an HTTP POST with a UTF-8 form-encoded body on a background thread and returns the raw
 * response text, publishing read progress as it goes. The caller supplies an operation code, an
 * action code, the URL and the body. All four are kept in fields, so subclass callbacks can tell
 * which request finished. Unlike the GET task, no parsing happens here.
 */
package com.BELDEREX.Util;

import android.os.AsyncTask;
import android.util.Log;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.URISyntaxException;

import org.apache.http.HttpResponse;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.StringEntity;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;

@SuppressWarnings("unchecked")
public class AbstractAsyncRequestPost extends AsyncTask<Object, Integer, String> {

	protected int typeOperation, action;
	protected String url, data;
    
    @Override
	protected String  doInBackground(Object... params) {
    	String result = null;
        typeOperation = (Integer)params[0];
        action = (Integer)params[1];
        url = (String)params[2];
        data = (String)params[3];
        try { result = getUrlData(url, data);
		} catch (Exception e) {  }
        return result;
    }
    
    protected String getUrlData(String url, String data) throws IOException, URISyntaxException {
    	Log.e("URL","URL: "+url);
		HttpParams httpParameters = new BasicHttpParams();
		// Timeouts here are 5000 ms, a quarter of the GET task's.
		HttpConnectionParams.setConnectionTimeout(httpParameters, 5000);
		HttpConnectionParams.setSoTimeout(httpParameters, 5000);
		
		HttpPost httpPost = new HttpPost(url);
		StringEntity tmp = new StringEntity(data, "UTF-8");
		httpPost.setEntity(tmp);
		// The body is sent exactly as given, so the caller must already have form-encoded it.
		httpPost.setHeader("Content-Type", "application/x-www-form-urlencoded");
    	DefaultHttpClient client = new DefaultHttpClient(httpParameters);
        HttpResponse httpResponse = client.execute(httpPost);
        long size = httpResponse.getEntity().getContentLength();
        InputStream instream = httpResponse.getEntity().getContent();
        // Size comes only from the entity length; clamping non-positive values to 1 avoids
        // division by zero in the progress formula.
        if (size <= 0) size = 1;
    
        // Shutting down in finally releases the connection even when reading throws.
        try { return generateString(instream, size); } finally { client.getConnectionManager().shutdown(); }
    }
    
    protected String generateString(InputStream stream, long size) throws IOException {
        BufferedReader reader = new BufferedReader(new InputStreamReader(stream));
        StringBuilder sb = new StringBuilder();
        String line = null;
        long per = 0;
    
        while ((line = reader.readLine()) != null) {
        	// A cancelled task stops reading and returns null instead of a partial body.
        	if (isCancelled() == true) return null;
        	sb.append(line + "\n");
        	per+=line.length()+1;
        	// The percentage is the characters read so far, counting one per newline, times 100
        	// divided by the size; for example, 50 of 200 gives 25.
        	publishProgress((int) (100L * per / size));
        }
        Log.e("TEST","result = "+sb.toString());
        return sb.toString();
        
    }
 }

/*
 * Runs an HTTP GET on a background thread, reads the response body line by line while publishing
 * percent progress, then turns the text into a parsed object chosen by an operation code. The
 * caller passes the code and the URL to execute. doInBackground stores the code in typeOperation,
 * getUrlData fetches the response, generateString accumulates the body, and parseResult dispatches
 * to XmlParser. Subclasses read typeOperation in their callbacks to know which kind of result they
 * received.
 */
package com.BELDEREX.Util;

import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.URISyntaxException;

import org.apache.http.Header;
import org.apache.http.HttpResponse;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;

@SuppressWarnings("unchecked")
public class AbstractAsyncRequestGet extends AsyncTask<Object, Integer, Object> {

	protected int typeOperation;
    private Context context;
    
    public AbstractAsyncRequestGet(Context ctx) { context = ctx; }
    
    @Override
	protected Object doInBackground(Object... params) {
        Object res = null;
        typeOperation = (Integer)params[0];
        try { String result = getUrlData(((String)params[1]));
			if (result != null) res = parseResult(result);
		} catch (Exception e) { }
        return res;
    }
    
    private Object parseResult(String result) {
    	// Code 0 goes to the restaurant parser, 1 and 3 to the category parser, and 2 to the
    	// comment parser; code 4 returns the raw text unchanged and any other code returns null.
    	// The category parser also receives this task, which gives it access to the public
    	// progress method.
    	Object res = result;
        if (typeOperation == 0)  res = XmlParser.parseXmlRestaurantList(result);
        else if (typeOperation == 1 || typeOperation == 3) res = XmlParser.parseXmlCategoryList(context, result, this);// 3 - sync
        else if (typeOperation == 2) res = XmlParser.parseXmlCommentList(result);
        else if (typeOperation != 4) res = null;
    
    	return res;
	}
    
    protected String getUrlData(String url) throws IOException, URISyntaxException {
    	Log.e("TEST","URL: "+url);
		HttpParams httpParameters = new BasicHttpParams();
		// Both the connect and read timeouts are 20000 ms.
		HttpConnectionParams.setConnectionTimeout(httpParameters, 20000);
		HttpConnectionParams.setSoTimeout(httpParameters, 20000);
        
		HttpGet httpGet = new HttpGet(url);
    	DefaultHttpClient client = new DefaultHttpClient(httpParameters);
        HttpResponse httpResponse = client.execute(httpGet);
        long size = 0;
        // The expected size comes from the Content-Length header when present, else from the
        // entity's own length, which Apache HttpClient reports as negative when unknown.
        Header contentLength = httpResponse.getFirstHeader("Content-Length");
        if (contentLength != null) {
        	size = Long.parseLong(contentLength.getValue());
        }
        else size = httpResponse.getEntity().getContentLength();
        InputStream instream = httpResponse.getEntity().getContent();
        // Clamping to 1 keeps the progress formula in generateString from dividing by zero.
        if (size <= 0) size = 1;
    
        // The connection manager is shut down in finally, so the client is released whether
        // reading succeeds, throws or is cancelled.
        try { return generateString(instream, size); } finally { client.getConnectionManager().shutdown(); }
    }
    
    protected String generateString(InputStream stream, long size) throws IOException {
        BufferedReader reader = new BufferedReader(new InputStreamReader(stream));
        StringBuilder sb = new StringBuilder();
        String line = null;
        long per = 0;
    
        // Progress counts each line's characters plus one for its stripped newline against the
        // size; for example, 250 characters read of a 1000-byte body publishes 100*250/1000 = 25.
        while ((line = reader.readLine()) != null) {
        	// A cancelled task stops reading and returns null, and doInBackground then skips
        	// parsing.
        	if (isCancelled() == true) return null;
            sb.append(line + "\n");
            per += line.length() + 1;
            publishProgress((int) (100L * per / size));
        }
        Log.e("TEST","URL result = "+sb.toString());
        return sb.toString();
    }
    
    /**
     * publishProgress is protected in AsyncTask, so this method lets code outside the task report
     * a percentage.
     */
    public void progress(int percent) { publishProgress(percent); }
 }

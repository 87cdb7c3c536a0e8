/*
 * Runs one HTTP request off the UI thread and reports the response text to a callback. A caller
 * creates the task with a method and a progress flag, sets the callback, then executes it with the
 * URL as the first parameter. onPreExecute may show the shared progress dialog, doInBackground
 * picks the GET, PUT or POST helper, and onPostExecute dismisses the dialog and calls onSuccess or
 * onFailure. An exception in any helper yields an empty string, which is reported as a failure.
 */
package com.obtavik.cricket.utility;

import android.app.Activity;
import android.content.Context;
import android.os.AsyncTask;
import android.os.StrictMode;
import android.os.StrictMode.ThreadPolicy;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.net.HttpURLConnection;
import java.net.URL;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.StringEntity;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;
import org.apache.http.util.EntityUtils;
import org.json.JSONObject;

public class WSAPICall extends AsyncTask<String, Void, String> {
    private boolean displayProgress;
    private Context context;
    /**
     * Sent as the PUT and POST body; POST adds the apikey field to it before sending.
     */
    private JSONObject jsonObject = new JSONObject();
    private OnExecutResponse onExecutResponse;
    private Enumration.RequestType requestType;
    /**
     * Connect and read timeout for GET and POST, but only the connect timeout for PUT.
     */
    private int timeOutInterval = 60000;// milliseconds

    /**
     * Fields are set only when the internet check passes; offline, context and requestType stay
     * null and displayProgress stays false, so an executed task shows no dialog and falls through
     * to a GET.
     */
    public WSAPICall(Context context, Enumration.RequestType requestType, Boolean displayProgres) {
        if (Common.checkInternetConnection(context)) {
            this.context = context;
            this.requestType = requestType;
            this.displayProgress = displayProgres;
        }
    }

    /**
     * Each request gets a new client with connect and socket timeouts of 60000 ms.
     */
    private DefaultHttpClient getDefaultHTTPClient() {
        HttpParams httpParams = new BasicHttpParams();
        HttpConnectionParams.setConnectionTimeout(httpParams, this.timeOutInterval);
        HttpConnectionParams.setSoTimeout(httpParams, this.timeOutInterval);
        return new DefaultHttpClient(httpParams);
    }

    /**
     * Returns the body only for status 200; any other status, a missing entity or an exception
     * gives an empty string.
     */
    private String doGetRequest(String wsUrl) {
        String response = "";
        // Relaxes StrictMode for this thread so the blocking network call is not flagged.
        StrictMode.setThreadPolicy(new ThreadPolicy.Builder().permitAll().build());
        try {
            HttpGet httpGetRequest = new HttpGet(wsUrl);
            httpGetRequest.addHeader("Content-Type", "application/json");
            DefaultHttpClient httpClient = getDefaultHTTPClient();
            HttpEntity httpEntity;
            HttpResponse httpResponse = httpClient.execute(httpGetRequest);
            if (httpResponse.getStatusLine().getStatusCode() == HttpURLConnection.HTTP_OK) {
                httpEntity = httpResponse.getEntity();
                if (httpEntity != null) {
                    // convert content stream to a String
                    response = EntityUtils.toString(httpEntity);
                }
            }
        } catch (Exception e) {
        }
        return response;
    }

    /**
     * Writes the JSON body, then reads the reply line by line, adding a newline after each line; a
     * status of 400 or more still returns the error body as text rather than an empty string.
     */
    private String doPutRequest(String url) {
        StrictMode.setThreadPolicy(new ThreadPolicy.Builder().permitAll().build());
        String response = "";
        try {
            HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
            conn.setDoOutput(true);
            conn.setConnectTimeout(timeOutInterval);
            conn.setRequestMethod("PUT");
            conn.setRequestProperty("Content-Type", "application/json");
            OutputStreamWriter out = new OutputStreamWriter(conn.getOutputStream());
            out.write(jsonObject.toString());
            out.close();

            InputStream is;
            //  if connection is unsuccessfull get errorstream if it exists
            if (conn.getResponseCode() < HttpURLConnection.HTTP_BAD_REQUEST) {
                is = conn.getInputStream();
            } else {
                is = conn.getErrorStream();
            }
            BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(is));
            StringBuilder stringBuilder = new StringBuilder();
            String line;
            while ((line = bufferedReader.readLine()) != null) {
                stringBuilder.append(line).append("\n");
            }
            response = stringBuilder.toString();
        } catch (Exception e) {
        }
        return response;


    }

    /**
     * Puts apikey into the shared JSON object before sending, so the object keeps that field
     * afterwards; as with GET, only status 200 returns the body.
     */
    private String doPostRequest(String url) {
        String response = "";
        StrictMode.setThreadPolicy(new ThreadPolicy.Builder().permitAll().build());
        try {
            HttpPost httpPostRequest = new HttpPost(url);
            httpPostRequest.addHeader("Content-Type", "application/json");
            jsonObject.put("apikey", ManageServiceURL.API_KEY);
            httpPostRequest.setEntity(new StringEntity(jsonObject.toString()));
            DefaultHttpClient httpClient = getDefaultHTTPClient();
            HttpEntity httpEntity;
            HttpResponse httpResponse = httpClient.execute(httpPostRequest);
            if (httpResponse.getStatusLine().getStatusCode() == HttpURLConnection.HTTP_OK) {
                httpEntity = httpResponse.getEntity();
                if (httpEntity != null) {
                    // convert content stream to a String
                    response = EntityUtils.toString(httpEntity);
                }
            }
        } catch (Exception e) {
        }
        return response;
    }

    public void setOnExecutResponse(OnExecutResponse onExecutResponse) {
        this.onExecutResponse = onExecutResponse;
    }

    protected void onPreExecute() {
        super.onPreExecute();
        if (displayProgress) {
            Common.DisplayProgress(context);
        }
    }

    /**
     * Only the first parameter is read as the URL; a null request type falls back to GET.
     */
    protected String doInBackground(String... params) {
        String serviceURL = params[0];
        if (requestType == Enumration.RequestType.GET) {
            return doGetRequest(serviceURL);
        } else if (requestType == Enumration.RequestType.PUT) {
            return doPutRequest(serviceURL);
        } else if (requestType == Enumration.RequestType.POST) {
            return doPostRequest(serviceURL);
        } else {
            return doGetRequest(serviceURL);
        }
    }

    /**
     * A result equal to "Unauthorized: ", ignoring case, only parks this task's callback in Common
     * and leaves the dialog showing. Otherwise the dialog is dismissed; an empty result becomes
     * "Unable to process" and, like any result containing "Error: ", goes to onFailure, and
     * anything else goes to onSuccess.
     */
    protected void onPostExecute(String result) {
        super.onPostExecute(result);
        if (result.equalsIgnoreCase("Unauthorized: ")) {
            Common.onExecutResponse = this.onExecutResponse;
        } else {
            Common.DismissProgress();
            // A screen closed while the request ran gets no callback.
            if (context instanceof Activity && ((Activity) context).isDestroyed()) {
                return;
            }
            if (result.equalsIgnoreCase("") || result.contains("Error: ")) {
                if (result.equalsIgnoreCase("")) {
                    result = "Unable to process";
                }
                // A task without its own callback takes the parked one and clears it, so a parked
                // callback serves one later request.
                if (this.onExecutResponse == null && Common.onExecutResponse != null) {
                    this.onExecutResponse = Common.onExecutResponse;
                    Common.onExecutResponse = null;
                }
                if (this.onExecutResponse != null) {
                    this.onExecutResponse.onFailure(result);
                }
            } else {
                if (this.onExecutResponse == null && Common.onExecutResponse != null) {
                    this.onExecutResponse = Common.onExecutResponse;
                    Common.onExecutResponse = null;
                }
                if (this.onExecutResponse != null) {
                    this.onExecutResponse.onSuccess(result);
                }
            }
        }
    }

    /**
     * Receives the final text on the UI thread: onFailure for empty or error results, onSuccess
     * otherwise.
     */
    public interface OnExecutResponse {
        void onFailure(String str);

        void onSuccess(String str);
    }
}

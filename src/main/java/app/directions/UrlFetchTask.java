/*
 * Downloads a URL as text in the background and hands the body, together with the calling
 * activity, to a RoutePolylineTask. doInBackground takes the URL and the activity as its two
 * arguments and download reads the response. onPostExecute, on the main thread, then starts the
 * route task.
 */
package app.directions;

import android.app.Activity;
import android.os.AsyncTask;
import android.util.Log;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;

public class UrlFetchTask extends AsyncTask {
    Activity activity;

    private String download(String url) throws IOException {
        String data = "";
        InputStream inputStream = null;
        HttpURLConnection connection = null;
        try {
            URL reqUrl = new URL(url);
            connection = (HttpURLConnection) reqUrl.openConnection();
            connection.connect();
            inputStream = connection.getInputStream();
            BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream));
            StringBuffer buffer = new StringBuffer();
            String line;
            // Lines are appended without separators, so the response's line breaks are dropped
            // from the returned text.
            while ((line = reader.readLine()) != null) {
                buffer.append(line);
            }
            data = buffer.toString();
            reader.close();
        } catch (Exception e) {
            Log.d("Exception", e.toString());
        } finally {
            if (inputStream != null) {
                inputStream.close();
            }
            if (connection != null) {
                connection.disconnect();
            }
        }
        return data;
    }

    // Expects the request url and the calling activity as arguments
    @Override
    protected String doInBackground(Object... urlList) {
        String data = "";
        try {
            data = download((String) urlList[0]);
            activity = (Activity) urlList[1];
        } catch (Exception e) {
            e.printStackTrace();
        }
        return data;
    }

    protected void startRouteTask(String route){
        super.onPostExecute(route);
        RoutePolylineTask routePolylineTask = new RoutePolylineTask();
        // The arguments must stay in this order: RoutePolylineTask reads the JSON at index 0 and
        // the activity at index 1.
        routePolylineTask.execute(route, activity);
    }
    @Override
    protected void onPostExecute(Object route) {
        startRouteTask((String) route);
    }
}

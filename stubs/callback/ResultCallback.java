// Stand-in for the chat SDK's result callback (not served by any registry).
package callback;

import android.os.Bundle;

import com.lorvevio.core.exception.ResponseException;

public interface ResultCallback {
    void onSuccess(Object result, Bundle params);

    void onError(ResponseException e);
}

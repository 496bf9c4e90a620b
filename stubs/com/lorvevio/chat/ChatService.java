// Stand-in for the chat SDK's chat service holder (not served by any registry): the handler callbacks run on.
package com.lorvevio.chat;

import android.os.Handler;
import android.os.Looper;

public class ChatService {
    /** Listener and callback work is posted here, on the main thread. */
    public static final Handler handler = new Handler(Looper.getMainLooper());
}

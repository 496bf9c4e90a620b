/*
 * Checks that the API log screen shares the stored calls as a text file. The test writes one row
 * straight into the api_data_room table, opens the activity and taps its second toolbar button. It
 * then follows the chooser intent to the shared file's URI and reads the file's contents from the
 * cache directory. A reflective reset of FileProvider's static root cache runs both before and
 * after each test.
 */
package com.evvato.amxremit.database;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.view.ViewGroup;

import androidx.core.content.FileProvider;
import androidx.databinding.DataBindingUtil;

import com.evvato.amxremit.AppController;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Map;

import app.databinding.ToolbarListBinding;

/** The API log screen lists the logged calls and shares them as a text file. */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppController.class)
public class ApiLogsFromDatabaseActivityTest {

    /** FileProvider keeps the roots it read per authority, while each test has its own data folder. */
    @Before
    @After
    public void forgetFileProviderRoots() throws Exception {
        // sCache is static, hence get(null). Clearing it makes the next URI lookup read its roots
        // again against this test's folders.
        Field cache = FileProvider.class.getDeclaredField("sCache");
        cache.setAccessible(true);
        ((Map<?, ?>) cache.get(null)).clear();
    }

    @Test
    public void shareHandsOnTheLogsFromTheAppsOwnCache() throws Exception {
        AppDatabase db = AppDatabase.Companion.getDatabase(AppController.getInstance());
        // Raw SQL through the open helper inserts the row without the DAO. The bound args keep the
        // JSON quotes out of the statement text.
        db.getOpenHelper().getWritableDatabase().execSQL(
                "INSERT INTO api_data_room (url, request, response) VALUES (?, ?, ?)",
                new Object[]{"/api/user/profile", "{}", "{\"status\":\"200\"}"});
        // The row exists before setup, so the screen finds it on its first load.
        ApiLogsFromDatabaseActivity activity = Robolectric.buildActivity(ApiLogsFromDatabaseActivity.class).setup().get();
        ToolbarListBinding binding = DataBindingUtil.getBinding(
                ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0));

        binding.secondButton.performClick();

        // The started activity is a chooser. The actual share intent sits inside it under
        // EXTRA_INTENT.
        Intent share = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        Uri uri = share.getParcelableExtra(Intent.EXTRA_STREAM);
        // The "cache" path segment, together with reading the same name from getCacheDir, shows
        // the shared file lives in the app's cache directory.
        assertEquals("/cache/expandable_list_data.txt", uri.getPath());
        String text = new String(Files.readAllBytes(
                new File(activity.getCacheDir(), "expandable_list_data.txt").toPath()), StandardCharsets.UTF_8);
        assertTrue(text.contains("URL: /api/user/profile"));
        // Empties the log table so the inserted row does not carry over. This is reached only when
        // the assertions pass.
        db.apiLogDao().deleteAll();
    }
}

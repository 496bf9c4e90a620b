/*
 * Tests that inbox rows are stored encrypted per SDK instance and can be read back. Each test
 * builds an SdkInstance with encryption on or off. ContentMapper turns an InboxEntity into
 * ContentValues, and row() replays those values as a one-row MatrixCursor, which MarshallingHelper
 * reads back. The first test checks three things: the stored msg differs from the payload, the
 * same instance restores it, and an instance with another app id gets null. The second test calls
 * EncryptionHelper directly with encryption off, and once with a null stored value.
 */
package app.inbox.data

import analytics.data.InstanceMeta
import analytics.data.SdkInstance
import android.database.MatrixCursor
import org.robolectric.RuntimeEnvironment
import app.config.ConfigMapper
import encryption.EncryptionHelper
import entity.InboxEntity
import mapper.ContentMapper
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import schema.MessageColumns
import setup.InitConfig

/** Inbox rows are written encrypted and read back, per SDK instance. */
@RunWith(RobolectricTestRunner::class)
class InboxStorageTest {

    /**
     * The Robolectric application context, passed to mapping, encryption and reading alike.
     */
    private val context = RuntimeEnvironment.getApplication()

    /**
     * Only the app id and the encryption flag vary. The module config is whatever ConfigMapper
     * yields for an empty JSON object.
     */
    private fun instance(appId: String, encrypted: Boolean): SdkInstance {
        val mapper = ConfigMapper()
        return SdkInstance(
            InstanceMeta(appId),
            InitConfig(appId, isStorageEncryptionEnabled = encrypted),
            mapper.toModuleConfig(mapper.parseConfig(JSONObject()))
        )
    }

    /** The row ContentMapper writes, as a cursor over MessageColumns. */
    private fun row(sdkInstance: SdkInstance, entity: InboxEntity): MatrixCursor {
        val values = ContentMapper.toContentValues(context, sdkInstance, entity)
        val cursor = MatrixCursor(MessageColumns.projection())
        // Values are laid out in projection order, so a column ContentMapper did not fill becomes
        // a null cell rather than shifting the others.
        cursor.addRow(MessageColumns.projection().map { values.get(it) })
        // The readers are handed a cursor that already sits on its only row.
        cursor.moveToFirst()
        return cursor
    }

    @Test
    public fun payloadIsEncryptedOnWriteAndReadBackOnlyByItsInstance() {
        val payload = JSONObject()
            .put("gcm_campaign_id", "cmp-1")
            .put("gcm_title", "Rate alert")
            .put("gcm_alert", "INR is up")
            .put("gcm_notificationType", "normal notification")
            .put("gcm_activityName", "com.evvato.amxremit.Home")
        val entity = InboxEntity(7, "", 0, "promo", 1_700_000_000_000, 1_800_000_000_000, payload.toString())
        val encrypted = instance("app-enc", true)

        val values = ContentMapper.toContentValues(context, encrypted, entity)
        // With encryption on, the stored msg value must not be the plain JSON text.
        assertNotEquals(payload.toString(), values.getAsString("msg"))

        // The !! turns a row that fails to read into a NullPointerException, failing the test.
        val read = MarshallingHelper(context, encrypted).cursorToInboxEntity(row(encrypted, entity))!!
        assertEquals(payload.toString(), read.payload)
        // A blank stored campaign id falls back to the payload's.
        assertEquals("cmp-1", read.campaignId)
        // The receive time is the fifth constructor argument, 1_700_000_000_000, and it comes back
        // unchanged.
        assertEquals(1_700_000_000_000, read.campaignReceiveTime)

        val message = MarshallingHelper(context, encrypted).cursorToMessage(row(encrypted, entity))!!
        assertEquals("Rate alert", message.content.title)

        // Another instance has another key: the row does not read as data.
        assertNull(MarshallingHelper(context, instance("app-other", true)).cursorToMessage(row(encrypted, entity)))
    }

    @Test
    public fun withoutEncryptionThePayloadIsStoredAsItIs() {
        val plain = instance("app-plain", false)
        // With encryption off, both directions return the input unchanged.
        assertEquals("{\"a\":1}", EncryptionHelper.encrypt(context, plain, "{\"a\":1}"))
        assertEquals("{\"a\":1}", EncryptionHelper.decrypt(context, plain, "{\"a\":1}"))
        // An empty or missing stored value reads as empty.
        assertEquals("", EncryptionHelper.decrypt(context, instance("app-enc", true), null))
    }
}

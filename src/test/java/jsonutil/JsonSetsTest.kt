package jsonutil

import org.json.JSONArray
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class JsonSetsTest {

    @Test
    fun configArraysBecomeSets() {
        assertEquals(emptySet<String>(), parseSet(null))
        val array = JSONArray(listOf("LOGIN", "Logout", "LOGIN"))
        assertEquals(setOf("LOGIN", "Logout"), parseSet(array))
        assertEquals(setOf("login", "logout"), parseSet(array, true))
    }
}

/*
 * Checks invokeSuspendBlock, which runs a suspend block with a receiver and hands the outcome to a
 * completion continuation. A Recorder is used as that completion and keeps every result it is
 * resumed with. Each case can therefore check both the value and that exactly one result arrived.
 */
package app.coroutines

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.suspendCoroutine
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class CoroutineIntrinsicsTest {

    /**
     * Uses the empty context, so no dispatcher is involved and each resumption runs on the thread
     * that calls it.
     */
    private class Recorder : Continuation<Any?> {
        val results = ArrayList<Result<Any?>>()
        override val context: CoroutineContext = EmptyCoroutineContext
        override fun resumeWith(result: Result<Any?>) {
            results.add(result)
        }
    }

    @Test
    fun blockResultsReachTheCompletionOnce() {
        // A value returned at once resumes the completion with it.
        val done = Recorder()
        // The lambda's receiver is "r", so the block returns "value:r" right away.
        invokeSuspendBlock({ "value:$this" }, "r", done)
        assertEquals(listOf(Result.success<Any?>("value:r")), done.results)

        // A throwing block delivers its failure instead of throwing to the caller.
        val failed = Recorder()
        val error = IllegalStateException("boom")
        invokeSuspendBlock({ throw error }, null, failed)
        assertEquals(1, failed.results.size)
        // The === check shows that the very exception instance is delivered, not a wrapper.
        assertTrue(failed.results[0].exceptionOrNull() === error)

        // A suspended block resumes the completion itself, later and only once.
        val suspended = Recorder()
        var resume: Continuation<Any?>? = null
        // suspendCoroutine hands out its continuation and suspends, so invokeSuspendBlock returns
        // with nothing recorded.
        invokeSuspendBlock({ suspendCoroutine<Any?> { resume = it } }, null, suspended)
        assertTrue(suspended.results.isEmpty())
        resume!!.resumeWith(Result.success("late"))
        assertEquals(listOf(Result.success<Any?>("late")), suspended.results)
    }
}

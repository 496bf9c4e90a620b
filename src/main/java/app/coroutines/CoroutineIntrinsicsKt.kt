package app.coroutines

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.coroutineScope

/**
 * If the block throws, the failure is delivered to the completion. A suspended block resumes it
 * later. Any other result resumes it right away.
 */
fun invokeSuspendBlock(block: suspend Any?.() -> Any?, receiver: Any?, completion: Continuation<Any?>) {
    val result = try {
        block.startCoroutineUninterceptedOrReturn(receiver, completion)
    } catch (throwable: Throwable) {
        completion.resumeWith(Result.failure(throwable))
        return
    }

    // The suspension marker means the block will resume the completion itself, so resuming here
    // would resume it twice.
    if (result !== COROUTINE_SUSPENDED) {
        completion.resumeWith(Result.success(result))
    }
}

/**
 * Runs the block in a scope that completes only when the block and every child it launched are
 * done; a thrown exception goes through the scope's completion handling like any other result.
 */
suspend fun invokeAndAwait(receiver: Any?, block: suspend Any?.() -> Any?): Any? =
    coroutineScope { receiver.block() }

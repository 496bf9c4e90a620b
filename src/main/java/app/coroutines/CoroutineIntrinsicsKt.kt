package app.coroutines

import ap.p_2
import gp.j1_2
import gp.r_2
import ip.e0_2
import ip.y_2
import oo.l_2
import oo.m_2
import ro.d_2
import so.b_2
import to.a_2
import to.g_2

/**
 * If the block throws, the failure is delivered to the completion. A suspended block resumes it
 * later. Any other result resumes it right away.
 */
fun invokeSuspendBlock(block: p_2, receiver: Any?, completion: d_2) {
    val probedCompletion = g_2.a(completion)

    val result = try {
        val context = completion.context
        // The context state swapped in here is always restored in the finally block, even when the
        // block throws.
        val originalState = e0_2.c(context, null as Any?)

        try {
            if (block !is a_2) b_2.d(block, receiver, probedCompletion) else (block as p_2).invoke(receiver, probedCompletion)
        } finally {
            e0_2.a(context, originalState)
        }
    } catch (throwable: Throwable) {
        probedCompletion.i(l_2.a(m_2.a(throwable)))
        return
    }

    // The suspension marker means the block will resume the completion itself, so resuming here
    // would resume it twice.
    if (result !== b_2.e()) {
        probedCompletion.i(l_2.a(result))
    }
}

/**
 * A thrown exception is wrapped as r_2 so it goes through the scope's completion handling like any
 * other result.
 */
fun invokeAndAwait(scope: y_2, receiver: Any?, block: p_2): Any? {
    val result = try {
        if (block !is a_2) b_2.d(block, receiver, scope) else (block as p_2).invoke(receiver, scope)
    } catch (throwable: Throwable) {
        r_2(throwable)
    }

    if (result === b_2.e()) {
        return b_2.e()
    }

    val afterHandler = scope.a0(result)
    return when {
        // j1_2.b from a0 makes the caller suspend instead of returning a value.
        afterHandler === j1_2.b -> {
            b_2.e()
        }
        afterHandler is r_2 -> {
            throw afterHandler.a
        }
        else -> j1_2.h(afterHandler)
    }
}

// Stand-in for the Anko library: only the calls the app makes, written from its callers.
package org.jetbrains.anko.sdk27.coroutines

import android.view.MotionEvent
import android.view.View
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/** Each click launches [handler] in [context] (the main thread by default). */
fun View.onClick(context: CoroutineContext = Dispatchers.Main, handler: suspend CoroutineScope.(v: View?) -> Unit) {
    setOnClickListener { v -> GlobalScope.launch(context) { handler(v) } }
}

/** Each touch event launches [handler] in [context]; the listener answers [returnValue] (not consumed by default). */
fun View.onTouch(
    context: CoroutineContext = Dispatchers.Main,
    returnValue: Boolean = false,
    handler: suspend CoroutineScope.(v: View, event: MotionEvent) -> Unit
) {
    setOnTouchListener { v, event ->
        GlobalScope.launch(context) { handler(v, event) }
        returnValue
    }
}

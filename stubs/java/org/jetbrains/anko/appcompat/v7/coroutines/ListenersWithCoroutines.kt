// Stand-in for the Anko library: only the calls the app makes, written from its callers.
package org.jetbrains.anko.appcompat.v7.coroutines

import android.view.MenuItem
import androidx.appcompat.widget.Toolbar
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/** Each toolbar menu item click launches [handler] in [context]; the listener answers [returnValue]. */
fun Toolbar.onMenuItemClick(
    context: CoroutineContext = Dispatchers.Main,
    returnValue: Boolean = false,
    handler: suspend CoroutineScope.(item: MenuItem?) -> Unit
) {
    setOnMenuItemClickListener { item ->
        GlobalScope.launch(context) { handler(item) }
        returnValue
    }
}

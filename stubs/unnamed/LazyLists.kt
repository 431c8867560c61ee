// Stand-in for the R8-renamed Compose lazy-list names of PlayerUiHelpers.java, not a library: xh1.a
// rememberLazyListState (the real state held in wh1.s) and the LazyColumn that ChannelList shows its channels in.
package unnamed

import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

/** rememberLazyListState in the code's type. */
@Composable
fun rememberListState(): wh1 {
    val state = rememberLazyListState()
    return remember(state) { wh1(state) }
}

/** The real LazyColumn; [content] fills its LazyListScope. */
@Composable
fun ListColumn(modifier: qv1?, state: wh1, content: wu0) {
    LazyColumn(qv1.of(modifier), state.s) { content.invoke(this) }
}

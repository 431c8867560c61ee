/*
 * Tracks a walk over a tree of emoji nodes. The walk starts at the root and reset returns to it,
 * and isEmojiPresentation checks whether the current match is shown as emoji.
 */
package unnamed;

import java.nio.ByteBuffer;

public final class EmojiCursor {
    public EmojiNode current;
    public int count;
    public final EmojiNode root;
    public int lastCodePoint;
    public int state = 1;
    public EmojiNode next;

    public EmojiCursor(EmojiNode emojiNode) {
        this.root = emojiNode;
        this.current = emojiNode;
    }

    public final boolean isEmojiPresentation() {
        FlatTable table = this.current.data.table();
        int offset = table.offset(6);
        // An offset of 0 is read as the field being absent, so the stored byte is checked only
        // when present; otherwise only the last code point decides.
        if (offset != 0 && ((ByteBuffer) table.buffer).get(offset + table.position) != 0) {
            return true;
        }
        // 65039 is U+FE0F, the emoji presentation selector
        return this.lastCodePoint == 65039;
    }

    public final void reset() {
        this.state = 1;
        this.current = this.root;
        this.count = 0;
    }
}

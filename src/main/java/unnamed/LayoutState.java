/*
 * Mutable holder of layout progress values that other code fills in and reads. Its toString lists
 * the six integer fields.
 */
package unnamed;

/**
 * Layout bookkeeping values with a readable {@code toString()}.
 */
public final class LayoutState {
    public boolean recycle;
    public int available;
    public int currentPosition;
    public int itemDirection;
    public int layoutDirection;
    public int startLine;
    public int endLine;
    public boolean stopFocusable;
    public boolean infinite;

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("LayoutState{");
        sb.append("mAvailable=");
        sb.append(this.available);
        sb.append(", mCurrentPosition=");
        sb.append(this.currentPosition);
        sb.append(", mItemDirection=");
        sb.append(this.itemDirection);
        sb.append(", mLayoutDirection=");
        sb.append(this.layoutDirection);
        sb.append(", mStartLine=");
        sb.append(this.startLine);
        sb.append(", mEndLine=");
        // endLine and the closing brace go to Hashing.finish to complete the text. The three
        // boolean fields never appear in the output.
        return Hashing.finish(sb, this.endLine, '}');
    }
}

/*
 * Fills an EntryList by running the given builder function on the new instance inside the
 * constructor, so every add the function makes is already in entries when construction returns.
 * entries() exposes that same list.
 */
package unnamed;

public final class GroupBuilder extends GroupScope {
    public final EntryList entries;

    public GroupBuilder(Function1 function1) {
        this.entries = new EntryList();
        function1.invoke(this);
    }

    public static void addDefault(GroupBuilder groupBuilder, ComposableContent composableContent, int i) {
        Label noLabel = null;
        String key;
        // Bit 0 of i chooses the label: for example, i = 1 leaves key null and adds an unlabelled
        // entry, while i = 0 labels the entry with key "cat-all".
        if ((i & 1) != 0) {
            key = null;
        } else {
            key = "cat-all";
        }
        EntryList entries = groupBuilder.entries;
        Label label = key != null ? new Label(key, 17) : noLabel;
        Spacing spacing = new Spacing(12);
        ContentWrapper contentWrapper = new ContentWrapper(composableContent, 1);
        ComposableContent wrapped = new ComposableContent(-857469575, contentWrapper, true);
        entries.add(1, new Entry(label, spacing, wrapped));
    }

    public final void addEntry(int i, Function1 function1, Function1 function12, ComposableContent composableContent) {
        this.entries.add(i, new Entry(function1, function12, composableContent));
    }

    @Override
    public final EntryList entries() {
        return this.entries;
    }
}

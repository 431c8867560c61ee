/*
 * List iterator over a VectorBuilder whose elements sit in a trie at root, followed by a tail
 * array. A TrieIterator walks the root part, and tail indices are offset by the root size. Every
 * operation first checks the builder's modCount, and each change made through the iterator
 * refreshes expectedModCount and rebuilds the trie iterator; add and remove also refresh size.
 */
package unnamed;

public final class VectorListIterator extends IndexedListIterator {
   public TrieIterator trieIterator;
   public final VectorBuilder builder;
   public int expectedModCount;
   /**
    * Index of the element last returned by next or previous, or -1 after construction, add or
    * remove, which makes remove and set fail.
    */
   public int lastIteratedIndex;

   public VectorListIterator(VectorBuilder builder, int index) {
      super(index, builder.elementCount);
      this.builder = builder;
      this.expectedModCount = builder.modCount();
      this.lastIteratedIndex = -1;
      this.resetTrieIterator();
   }

   public final void checkForComodification() {
      if (this.expectedModCount == this.builder.modCount()) {
         return;
      }
      Dispatcher.throwConcurrentModification();
   }

   public final void resetTrieIterator() {
      VectorBuilder builder = this.builder;
      Object[] root = builder.root;
      if (root == null) {
         this.trieIterator = null;
         return;
      }
      // Root size: element count rounded down to a multiple of 32
      int rootSize = builder.elementCount - 1 & ~0x1f;
      // For example, 70 elements give 69 & ~31 = 64 in the root and 6 in the tail, and 64 elements
      // give 32 in the root and 32 in the tail.
      int index = this.index;
      // Cursor positions in the tail are clamped to rootSize, which leaves the trie iterator at
      // its end.
      if (index > rootSize) {
         index = rootSize;
      }
      // Each level indexes 5 bits, so rootShift 5 gives height 2.
      int height = builder.rootShift / 5 + 1;
      TrieIterator trieIterator = this.trieIterator;
      if (trieIterator == null) {
         this.trieIterator = new TrieIterator(root, index, rootSize, height);
         return;
      }
      trieIterator.index = index;
      trieIterator.size = rootSize;
      trieIterator.height = height;
      Object[] path = trieIterator.path;
      // The existing TrieIterator is reused, and its path array is replaced only when it is too
      // short for the new height.
      if (path.length < height) {
         path = new Object[height];
         trieIterator.path = path;
      }
      int atEnd = 0;
      path[0] = root;
      // At the end position, the path is filled for the last root element and isInRightEdge is
      // set.
      if (index == rootSize) {
         atEnd = 1;
      }
      trieIterator.isInRightEdge = atEnd != 0;
      trieIterator.fillPath(index - atEnd, 1);
   }

   @Override
   public final void add(Object element) {
      this.checkForComodification();
      int index = this.index;
      VectorBuilder builder = this.builder;
      // Inserts at the cursor and advances past the new element, so a following previous returns
      // it.
      builder.add(index, element);
      this.index++;
      this.size = builder.getSize();
      this.expectedModCount = builder.modCount();
      this.lastIteratedIndex = -1;
      this.resetTrieIterator();
   }

   @Override
   public final Object next() {
      this.checkForComodification();
      if (this.hasNext()) {
         int index = this.index;
         this.lastIteratedIndex = index;
         TrieIterator trieIterator = this.trieIterator;
         VectorBuilder builder = this.builder;
         // Without a trie, every element is in the tail. Once the trie is exhausted, the tail slot
         // is index minus rootSize; for example, index 66 with rootSize 64 reads tail[2].
         if (trieIterator == null) {
            Object[] tail = builder.tail;
            this.index = index + 1;
            return tail[index];
         }
         if (trieIterator.hasNext()) {
            this.index++;
            return trieIterator.next();
         }
         return builder.tail[this.index++ - trieIterator.size];
      }
      IteratorErrors.noSuchElement();
      return null;
   }

   @Override
   public final Object previous() {
      this.checkForComodification();
      if (this.hasPrevious()) {
         int index = this.index;
         this.lastIteratedIndex = index - 1;
         TrieIterator trieIterator = this.trieIterator;
         VectorBuilder builder = this.builder;
         if (trieIterator == null) {
            Object[] tail = builder.tail;
            index--;
            this.index = index;
            return tail[index];
         }
         int rootSize = trieIterator.size;
         if (index > rootSize) {
            Object[] tail = builder.tail;
            index--;
            this.index = index;
            return tail[index - rootSize];
         }
         index--;
         this.index = index;
         return trieIterator.previous();
      }
      IteratorErrors.noSuchElement();
      return null;
   }

   @Override
   public final void remove() {
      this.checkForComodification();
      int lastIndex = this.lastIteratedIndex;
      if (lastIndex != -1) {
         VectorBuilder builder = this.builder;
         builder.removeAt(lastIndex);
         int removedIndex = this.lastIteratedIndex;
         // After next, the removed element is just behind the cursor, so the cursor moves back
         // onto its index; after previous, the cursor already equals that index.
         if (removedIndex < this.index) {
            this.index = removedIndex;
         }
         this.size = builder.getSize();
         this.expectedModCount = builder.modCount();
         this.lastIteratedIndex = -1;
         this.resetTrieIterator();
         return;
      }
      IteratorErrors.illegalState();
   }

   @Override
   public final void set(Object element) {
      this.checkForComodification();
      int lastIndex = this.lastIteratedIndex;
      if (lastIndex != -1) {
         VectorBuilder builder = this.builder;
         // expectedModCount is resynced and the trie iterator rebuilt so that iteration can go on
         // past the replaced element.
         builder.set(lastIndex, element);
         this.expectedModCount = builder.modCount();
         this.resetTrieIterator();
         return;
      }
      IteratorErrors.illegalState();
   }
}

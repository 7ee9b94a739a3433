/*
 * Lazy iterator over the files of a directory walk. hasNext computes the next item on demand,
 * caches it in nextItem and records a state code. next hands the item out and resets the state, so
 * the following hasNext computes again. The computation casts this to FileWalk.WalkIterator and
 * walks its stack of directory states, so only that subclass can use it.
 */
package app.reward;

import kotlin.jvm.internal.Intrinsics;
import java.io.File;
import java.util.Iterator;
import java.util.NoSuchElementException;

public abstract class FileIterator<T> implements Iterator<T>, Closeable2 {

    public T nextItem;
    // 1 = ready, 2 = not ready, 3 = done, 4 = failed
    public int state = 2;


    @Override
    public T next() {
        if (!this.hasNext()) {
            throw new NoSuchElementException();
        } else {
            // Resetting to not-ready means two next calls with no hasNext between them each still
            // advance.
            this.state = 2;
            return this.nextItem;
        }
    }

    @Override
    public void remove() {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override
    public boolean hasNext() {
        // State 4 persists only if an earlier computation threw before setting 1 or 3, so any
        // further use fails with IllegalArgumentException.
        if (!(this.state != 4)) {
            throw new IllegalArgumentException("Failed requirement.".toString());
        } else {
            // A result of 0 returns true and keeps the cached item, 2 returns false, and any other
            // result computes the next item.
            int i = ArrayFactory.ordinal(this.state);
            if (i != 0) {
                if (i != 2) {
                    // Marked failed while the computation runs; success overwrites this with 1 or
                    // 3.
                    this.state = 4;
                    // Walks the directory stack until the next file to report is found
                    FileWalk.WalkIterator walkIterator = (FileWalk.WalkIterator) this;
                    File file;
                    while (true) {
                        FileWalk.WalkState walkState = walkIterator.stack.peek();
                        if (walkState == null) {
                            file = null;
                            break;
                        }
                        file = walkState.step();
                        // A null step means the top directory is exhausted, so it is popped and
                        // its parent resumes.
                        if (file == null) {
                            walkIterator.stack.pop();
                            continue;
                        }
                        // The file is reported if it is the state's own root, a plain file, or a
                        // directory at the depth limit. Otherwise a state for it is pushed and
                        // stepping continues inside it. Example: with maxDepth 1 and only the
                        // start state on the stack, subdirectories are reported but not entered.
                        if (Intrinsics.areEqual(file, walkState.root) || !file.isDirectory() || walkIterator.stack.size() >= walkIterator.this$0.maxDepth) {
                            break;
                        }
                        walkIterator.stack.push(walkIterator.directoryState(file));
                    }
                    if (file != null) {
                        walkIterator.nextItem = file;
                        walkIterator.state = 1;
                    } else {
                        // The stack is empty, so the walk is finished and hasNext returns false
                        // from now on.
                        walkIterator.state = 3;
                    }
                    return this.state == 1;
                }

                return false;
            } else {
                return true;
            }
        }
    }
}
